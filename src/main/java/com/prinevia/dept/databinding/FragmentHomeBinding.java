/*
 * Binds the fragment_home layout, a RelativeLayout root holding an XBanner, an ImageView, two
 * CardViews, four LinearLayouts, three RecyclerViews and two TextViews. Callers reach all thirteen
 * views as final fields. bind walks the thirteen ids in a fixed order and stops at the first one
 * missing, throwing with its resource name. The whole tree must match before a binding exists, and
 * there is no partial result.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;
import com.stx.xhb.androidx.XBanner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCustomer;

  /**
   * Declared as a CardView despite the ll prefix, so the ll_complain view in the layout must be a
   * CardView or its assignment in bind fails.
   */
  @NonNull
  public final CardView llComplain;

  /**
   * Also a CardView, like llComplain, so code that treats the ll-prefixed fields as LinearLayouts
   * must leave this one and llComplain out.
   */
  @NonNull
  public final CardView llConsu;

  @NonNull
  public final LinearLayout llExample;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llPartner;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final RecyclerView recycleExample;

  @NonNull
  public final RecyclerView recyclePartner;

  @NonNull
  public final RecyclerView recycleProduct;

  @NonNull
  public final TextView tvCaseMore;

  @NonNull
  public final TextView tvUnitMore;

  /**
   * Comes from the XBanner library, and it is the last id bind checks.
   */
  @NonNull
  public final XBanner xbanner;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCustomer,
      @NonNull CardView llComplain, @NonNull CardView llConsu, @NonNull LinearLayout llExample,
      @NonNull LinearLayout llFour, @NonNull LinearLayout llPartner,
      @NonNull LinearLayout llProduct, @NonNull RecyclerView recycleExample,
      @NonNull RecyclerView recyclePartner, @NonNull RecyclerView recycleProduct,
      @NonNull TextView tvCaseMore, @NonNull TextView tvUnitMore, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.ivCustomer = ivCustomer;
    this.llComplain = llComplain;
    this.llConsu = llConsu;
    this.llExample = llExample;
    this.llFour = llFour;
    this.llPartner = llPartner;
    this.llProduct = llProduct;
    this.recycleExample = recycleExample;
    this.recyclePartner = recyclePartner;
    this.recycleProduct = recycleProduct;
    this.tvCaseMore = tvCaseMore;
    this.tvUnitMore = tvUnitMore;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the RelativeLayout root, not the parent, is returned and passed to
    // bind. Attaching happens once via addView, and requesting it with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // iv_customer is checked first, so it is the id reported when the tree lacks every expected
      // view, as with an unrelated layout.
      id = R.id.iv_customer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ll_complain;
      // The generic lookup casts to the declared type. A view with this id that is not a CardView
      // therefore throws ClassCastException rather than breaking out.
      CardView llComplain = ViewBindings.findChildViewById(rootView, id);
      if (llComplain == null) {
        break missingId;
      }

      id = R.id.ll_consu;
      CardView llConsu = ViewBindings.findChildViewById(rootView, id);
      if (llConsu == null) {
        break missingId;
      }

      id = R.id.ll_example;
      LinearLayout llExample = ViewBindings.findChildViewById(rootView, id);
      if (llExample == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayout llFour = ViewBindings.findChildViewById(rootView, id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_partner;
      LinearLayout llPartner = ViewBindings.findChildViewById(rootView, id);
      if (llPartner == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.recycle_example;
      RecyclerView recycleExample = ViewBindings.findChildViewById(rootView, id);
      if (recycleExample == null) {
        break missingId;
      }

      id = R.id.recycle_partner;
      RecyclerView recyclePartner = ViewBindings.findChildViewById(rootView, id);
      if (recyclePartner == null) {
        break missingId;
      }

      id = R.id.recycle_product;
      RecyclerView recycleProduct = ViewBindings.findChildViewById(rootView, id);
      if (recycleProduct == null) {
        break missingId;
      }

      id = R.id.tv_case_more;
      TextView tvCaseMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseMore == null) {
        break missingId;
      }

      id = R.id.tv_unit_more;
      TextView tvUnitMore = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitMore == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null, and the RelativeLayout cast is
      // the final check on the tree.
      return new FragmentHomeBinding((RelativeLayout) rootView, ivCustomer, llComplain, llConsu,
          llExample, llFour, llPartner, llProduct, recycleExample, recyclePartner, recycleProduct,
          tvCaseMore, tvUnitMore, xbanner);
    }
    // id is left at the failed lookup. With the first twelve views present and no xbanner, the
    // message ends in the resource name for xbanner, and earlier gaps hide later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

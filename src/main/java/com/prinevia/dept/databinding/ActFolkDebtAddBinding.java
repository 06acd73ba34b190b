/*
 * Holds typed references to the views of the act_folk_debt_add layout, so a screen can reach them
 * without doing its own lookups. Both inflate overloads end in bind. bind looks up fourteen child
 * views by id in a fixed order and throws for the first one that is absent; when all are present
 * it builds the binding. The constructor is private, so instances come only from bind. Every field
 * is final and is set once there, and getRoot hands back the LinearLayout that the caller puts on
 * screen.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;

/**
 * Binds the private lending form of act_folk_debt_add, under a LinearLayout root.
 */
public final class ActFolkDebtAddBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and non-null once bind returns, because bind refuses to build
   * the binding while any of them is missing.
   */
  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final AppCompatEditText etOthername;

  @NonNull
  public final AppCompatEditText etWename;

  @NonNull
  public final LinearLayout llOtherbelongtype;

  @NonNull
  public final LinearLayout llOthertype;

  @NonNull
  public final LinearLayout llOverdue;

  @NonNull
  public final LinearLayout llWebelongtype;

  @NonNull
  public final LinearLayout llWetype;

  @NonNull
  public final AppCompatTextView tvOtherbelongtype;

  @NonNull
  public final AppCompatTextView tvOthertype;

  @NonNull
  public final AppCompatTextView tvOverdue;

  @NonNull
  public final AppCompatTextView tvWebelongtype;

  @NonNull
  public final AppCompatTextView tvWetype;

  /**
   * Private, so bind is the only way in. It only stores views that bind has already found and
   * null-checked, taking them in bind's lookup order.
   */
  private ActFolkDebtAddBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCommit,
      @NonNull AppCompatEditText etAmount, @NonNull AppCompatEditText etOthername,
      @NonNull AppCompatEditText etWename, @NonNull LinearLayout llOtherbelongtype,
      @NonNull LinearLayout llOthertype, @NonNull LinearLayout llOverdue,
      @NonNull LinearLayout llWebelongtype, @NonNull LinearLayout llWetype,
      @NonNull AppCompatTextView tvOtherbelongtype, @NonNull AppCompatTextView tvOthertype,
      @NonNull AppCompatTextView tvOverdue, @NonNull AppCompatTextView tvWebelongtype,
      @NonNull AppCompatTextView tvWetype) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etAmount = etAmount;
    this.etOthername = etOthername;
    this.etWename = etWename;
    this.llOtherbelongtype = llOtherbelongtype;
    this.llOthertype = llOthertype;
    this.llOverdue = llOverdue;
    this.llWebelongtype = llWebelongtype;
    this.llWetype = llWetype;
    this.tvOtherbelongtype = tvOtherbelongtype;
    this.tvOthertype = tvOthertype;
    this.tvOverdue = tvOverdue;
    this.tvWebelongtype = tvWebelongtype;
    this.tvWetype = tvWetype;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes get no LayoutParams. A container that the
   * caller adds the root to later supplies its default LayoutParams instead.
   */
  @NonNull
  public static ActFolkDebtAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFolkDebtAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams only; the root is attached below when asked.
    View root = inflater.inflate(R.layout.act_folk_debt_add, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, parent.addView throws
    // NullPointerException before bind runs. Attaching here rather than during inflation keeps
    // root as the layout's own root, since inflating with attachToRoot true would return the
    // parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind behaves the same whether or not the root was attached, since it only searches below
    // root.
    return bind(root);
  }

  /**
   * Precondition: rootView must itself be a LinearLayout and must carry all fourteen ids among its
   * descendants. A wrong root type fails at the cast in the constructor call with
   * ClassCastException.
   */
  @NonNull
  public static ActFolkDebtAddBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // btn_commit also names buttons in other layouts of this package; the lookup stays below
      // this root, so those never clash.
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // Example: if btn_commit is found but et_amount is not, id still holds R.id.et_amount when
      // the block is left, and the message ends with et_amount's resource name.
      id = R.id.et_amount;
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_othername;
      AppCompatEditText etOthername = ViewBindings.findChildViewById(rootView, id);
      if (etOthername == null) {
        break missingId;
      }

      id = R.id.et_wename;
      AppCompatEditText etWename = ViewBindings.findChildViewById(rootView, id);
      if (etWename == null) {
        break missingId;
      }

      id = R.id.ll_otherbelongtype;
      LinearLayout llOtherbelongtype = ViewBindings.findChildViewById(rootView, id);
      if (llOtherbelongtype == null) {
        break missingId;
      }

      id = R.id.ll_othertype;
      LinearLayout llOthertype = ViewBindings.findChildViewById(rootView, id);
      if (llOthertype == null) {
        break missingId;
      }

      id = R.id.ll_overdue;
      LinearLayout llOverdue = ViewBindings.findChildViewById(rootView, id);
      if (llOverdue == null) {
        break missingId;
      }

      id = R.id.ll_webelongtype;
      LinearLayout llWebelongtype = ViewBindings.findChildViewById(rootView, id);
      if (llWebelongtype == null) {
        break missingId;
      }

      id = R.id.ll_wetype;
      LinearLayout llWetype = ViewBindings.findChildViewById(rootView, id);
      if (llWetype == null) {
        break missingId;
      }

      id = R.id.tv_otherbelongtype;
      AppCompatTextView tvOtherbelongtype = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherbelongtype == null) {
        break missingId;
      }

      id = R.id.tv_othertype;
      AppCompatTextView tvOthertype = ViewBindings.findChildViewById(rootView, id);
      if (tvOthertype == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      AppCompatTextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tv_webelongtype;
      AppCompatTextView tvWebelongtype = ViewBindings.findChildViewById(rootView, id);
      if (tvWebelongtype == null) {
        break missingId;
      }

      id = R.id.tv_wetype;
      AppCompatTextView tvWetype = ViewBindings.findChildViewById(rootView, id);
      if (tvWetype == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a missing view is reported
      // before a wrong root type would be.
      return new ActFolkDebtAddBinding((LinearLayout) rootView, btnCommit, etAmount, etOthername,
          etWename, llOtherbelongtype, llOthertype, llOverdue, llWebelongtype, llWetype,
          tvOtherbelongtype, tvOthertype, tvOverdue, tvWebelongtype, tvWetype);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name; it runs only
    // on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view surfaces as an unchecked NullPointerException, not a
    // checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_person layout: a RelativeLayout root with seven SettingBar rows, a Toolbar
 * and three TextViews, all exposed as final fields. inflate builds the tree and passes its root to
 * bind. bind resolves the eleven ids in a fixed order and throws naming the first id it cannot
 * find, so a binding exists only when every view is present.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.SettingBar;
import com.prinevia.dept.R;

public final class FragmentPersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Seven fields share the SettingBar type. Swapping two of their ids in the layout would still
   * bind without error and would only change which row each field points at.
   */
  @NonNull
  public final SettingBar llAboutUs;

  @NonNull
  public final SettingBar llAddress;

  @NonNull
  public final SettingBar llCallUs;

  @NonNull
  public final SettingBar llOnlinePayment;

  @NonNull
  public final SettingBar llOut;

  @NonNull
  public final SettingBar llProgram;

  @NonNull
  public final SettingBar llRecord;

  @NonNull
  public final TextView loginOut;

  @NonNull
  public final Toolbar toolbar;

  /**
   * tvName here is a TextView, while the same tv_name id is bound as an AppCompatTextView in the
   * list item binding. This works because each bind searches only its own root.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private FragmentPersonBinding(@NonNull RelativeLayout rootView, @NonNull SettingBar llAboutUs,
      @NonNull SettingBar llAddress, @NonNull SettingBar llCallUs,
      @NonNull SettingBar llOnlinePayment, @NonNull SettingBar llOut,
      @NonNull SettingBar llProgram, @NonNull SettingBar llRecord, @NonNull TextView loginOut,
      @NonNull Toolbar toolbar, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llAboutUs = llAboutUs;
    this.llAddress = llAddress;
    this.llCallUs = llCallUs;
    this.llOnlinePayment = llOnlinePayment;
    this.llOut = llOut;
    this.llProgram = llProgram;
    this.llRecord = llRecord;
    this.loginOut = loginOut;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is not forwarded to the inflater, so the returned view is the RelativeLayout root
    // that bind expects. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_about_us;
      SettingBar llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_address;
      SettingBar llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_call_us;
      SettingBar llCallUs = ViewBindings.findChildViewById(rootView, id);
      if (llCallUs == null) {
        break missingId;
      }

      id = R.id.ll_online_payment;
      SettingBar llOnlinePayment = ViewBindings.findChildViewById(rootView, id);
      if (llOnlinePayment == null) {
        break missingId;
      }

      id = R.id.ll_out;
      SettingBar llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.ll_program;
      SettingBar llProgram = ViewBindings.findChildViewById(rootView, id);
      if (llProgram == null) {
        break missingId;
      }

      id = R.id.ll_record;
      SettingBar llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.login_out;
      TextView loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }

      // toolbar is the same id used by the fra_record binding. Lookups are scoped to rootView's
      // children, so the two layouts do not interfere.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all eleven lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new FragmentPersonBinding((RelativeLayout) rootView, llAboutUs, llAddress, llCallUs,
          llOnlinePayment, llOut, llProgram, llRecord, loginOut, toolbar, tvName, tvPhone);
    }
    // Example: a tree with every row but no login_out breaks at that lookup. The message carries
    // login_out's resource name even if toolbar, tv_name or tv_phone are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

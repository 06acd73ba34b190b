/*
 * View binding for a read-only business debt detail whose root is a LinearLayout. It binds the
 * same five ids as the business add form, but as text views and without that form's commit button
 * or containers. inflate builds the tree, and bind checks each id and throws on the first one
 * missing. The private constructor then keeps the found views in final fields.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;

/**
 * Binds the read-only fields of act_business_detail, under a LinearLayout root.
 */
public final class ActBusinessDetailBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as text views despite the et prefix, so the screen only displays values.
   */
  @NonNull
  public final AppCompatTextView etAmount;

  @NonNull
  public final AppCompatTextView etName;

  @NonNull
  public final AppCompatTextView etPhone;

  @NonNull
  public final AppCompatTextView tvLineBackData;

  @NonNull
  public final AppCompatTextView tvWetype;

  /**
   * Private: bind is the only caller and passes only views it has found.
   */
  private ActBusinessDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView etAmount, @NonNull AppCompatTextView etName,
      @NonNull AppCompatTextView etPhone, @NonNull AppCompatTextView tvLineBackData,
      @NonNull AppCompatTextView tvWetype) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvLineBackData = tvLineBackData;
    this.tvWetype = tvWetype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBusinessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBusinessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams only; the root is attached below when asked.
    View root = inflater.inflate(R.layout.act_business_detail, parent, false);
    // Asking to attach with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBusinessDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in alphabetical id order, and the first id missing is the one named.
    missingId: {
      // id is set before each lookup, so a break leaves the failing id in place for the message.
      id = R.id.et_amount;
      AppCompatTextView etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatTextView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_line_back_data;
      AppCompatTextView tvLineBackData = ViewBindings.findChildViewById(rootView, id);
      if (tvLineBackData == null) {
        break missingId;
      }

      id = R.id.tv_wetype;
      AppCompatTextView tvWetype = ViewBindings.findChildViewById(rootView, id);
      if (tvWetype == null) {
        break missingId;
      }

      // Reached only once all five views have been found.
      return new ActBusinessDetailBinding((LinearLayout) rootView, etAmount, etName, etPhone,
          tvLineBackData, tvWetype);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

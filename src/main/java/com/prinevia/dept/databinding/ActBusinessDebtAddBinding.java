/*
 * View binding for an editable business debt form whose root is a LinearLayout. inflate builds the
 * tree and hands it to bind. bind checks each required id in turn and throws on the first one
 * missing. Only a complete set reaches the private constructor, which stores the views in final
 * fields for callers. The same five content ids reappear as plain text views in the business
 * detail binding.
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
 * Binds the business debt form of act_business_debt_add, under a LinearLayout root.
 */
public final class ActBusinessDebtAddBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  /**
   * This and the other et fields are AppCompatEditText, so they accept typed input; text must be
   * read back from them before submitting.
   */
  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhone;

  /**
   * Both ll fields are plain LinearLayout containers that sit alongside the two text views below.
   */
  @NonNull
  public final LinearLayout llLineBackData;

  @NonNull
  public final LinearLayout llWetype;

  @NonNull
  public final AppCompatTextView tvLineBackData;

  @NonNull
  public final AppCompatTextView tvWetype;

  /**
   * Private: only bind calls it, after every view has been found, so no argument is null.
   */
  private ActBusinessDebtAddBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull AppCompatEditText etAmount,
      @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etPhone,
      @NonNull LinearLayout llLineBackData, @NonNull LinearLayout llWetype,
      @NonNull AppCompatTextView tvLineBackData, @NonNull AppCompatTextView tvWetype) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etAmount = etAmount;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llLineBackData = llLineBackData;
    this.llWetype = llWetype;
    this.tvLineBackData = tvLineBackData;
    this.tvWetype = tvWetype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBusinessDebtAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBusinessDebtAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams only; the root is attached below when asked.
    View root = inflater.inflate(R.layout.act_business_debt_add, parent, false);
    // Asking to attach with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBusinessDebtAddBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow alphabetical id order, so when several views are missing the first in that
    // order is the one reported.
    missingId: {
      // id is assigned before each lookup, so a break leaves the failing id behind for the
      // message.
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_line_back_data;
      LinearLayout llLineBackData = ViewBindings.findChildViewById(rootView, id);
      if (llLineBackData == null) {
        break missingId;
      }

      id = R.id.ll_wetype;
      LinearLayout llWetype = ViewBindings.findChildViewById(rootView, id);
      if (llWetype == null) {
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

      // Reached only after all eight lookups succeed.
      return new ActBusinessDebtAddBinding((LinearLayout) rootView, btnCommit, etAmount, etName,
          etPhone, llLineBackData, llWetype, tvLineBackData, tvWetype);
    }
    // Resolves the id to its package:type/entry name, so the message shows the layout's view name
    // rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails as soon as bind runs, so a layout missing a view never yields a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the groud_list_item layout, a LinearLayout root with a button, two image views, two nested
 * LinearLayouts and two text views. All of these are AppCompat widgets apart from the layouts.
 * Either inflate overload builds the row and hands it to bind, which checks the seven ids in order
 * and throws with the resource name of the first one missing. Each instance holds references into
 * one inflated row only.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;

public final class GroudListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDetail;

  @NonNull
  public final AppCompatImageView imgDown;

  @NonNull
  public final AppCompatImageView imgType;

  /**
   * llDetails and llExpand are both LinearLayouts, so an id mix-up between them binds silently. It
   * shows only at runtime, as changes landing on the other section.
   */
  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  private GroudListItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnDetail,
      @NonNull AppCompatImageView imgDown, @NonNull AppCompatImageView imgType,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llExpand,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.imgDown = imgDown;
    this.imgType = imgType;
    this.llDetails = llDetails;
    this.llExpand = llExpand;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroudListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a list container. The three-argument
    // overload with attachToParent false is the form that keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroudListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind gets the row's own LinearLayout. Passing
    // attachToParent true also adds the row to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.groud_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroudListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_detail;
      // Typed as AppCompatButton, so if btn_detail is declared as another widget type, the cast in
      // this assignment throws ClassCastException instead of breaking out.
      AppCompatButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.img_down;
      AppCompatImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_type;
      AppCompatImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new GroudListItemBinding((LinearLayout) rootView, btnDetail, imgDown, imgType,
          llDetails, llExpand, tvName, tvTime);
    }
    // With btn_detail through ll_expand present but tv_name absent, id equals R.id.tv_name here
    // and the thrown message ends with that name. tv_time is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

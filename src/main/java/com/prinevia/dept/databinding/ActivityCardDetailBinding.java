/*
 * Holds typed references to the views of the activity_card_detail layout and builds them either
 * from a fresh inflation or from an already inflated root. Both inflate overloads end in bind,
 * which looks up each required child id in turn and passes the results to the private constructor,
 * so every instance carries non-null views. If any id is not found beneath the root, bind throws
 * instead of returning a partial object. Callers reach the tree through getRoot or the public
 * fields.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

/**
 * Read-only holder: every field is final and is set once by the private constructor, so the view
 * references never change for the life of an instance.
 */
public final class ActivityCardDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which returns it
   * typed as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSign;

  @NonNull
  public final AppCompatEditText etMoney;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout llAddImage;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llCardBottom;

  @NonNull
  public final LinearLayout llCs;

  @NonNull
  public final LinearLayout llLawyer;

  @NonNull
  public final LinearLayout llOverdue;

  @NonNull
  public final LinearLayout llSue;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvBank;

  @NonNull
  public final AppCompatTextView tvCuishou;

  @NonNull
  public final AppCompatTextView tvLawyer;

  @NonNull
  public final AppCompatTextView tvOverdue;

  @NonNull
  public final AppCompatTextView tvSue;

  @NonNull
  public final AppCompatTextView tvTime;

  private ActivityCardDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSign,
      @NonNull AppCompatEditText etMoney, @NonNull AppCompatEditText etName,
      @NonNull AppCompatImageView image, @NonNull LinearLayout llAddImage,
      @NonNull LinearLayout llBank, @NonNull LinearLayout llCardBottom, @NonNull LinearLayout llCs,
      @NonNull LinearLayout llLawyer, @NonNull LinearLayout llOverdue, @NonNull LinearLayout llSue,
      @NonNull LinearLayout llTime, @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvBank,
      @NonNull AppCompatTextView tvCuishou, @NonNull AppCompatTextView tvLawyer,
      @NonNull AppCompatTextView tvOverdue, @NonNull AppCompatTextView tvSue,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.etMoney = etMoney;
    this.etName = etName;
    this.image = image;
    this.llAddImage = llAddImage;
    this.llBank = llBank;
    this.llCardBottom = llCardBottom;
    this.llCs = llCs;
    this.llLawyer = llLawyer;
    this.llOverdue = llOverdue;
    this.llSue = llSue;
    this.llTime = llTime;
    this.titleBar = titleBar;
    this.tvBank = tvBank;
    this.tvCuishou = tvCuishou;
    this.tvLawyer = tvLawyer;
    this.tvOverdue = tvOverdue;
    this.tvSue = tvSue;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for, so the root's own
    // layout params from the layout are not applied and the caller must add the root somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attachToRoot
    // stays false so the call returns the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_card_detail, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return, and falls through
    // to the throw with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order, so with several views absent only the first is reported;
      // if both et_money and tv_time are missing, the exception names et_money and tv_time is
      // never looked up.
      id = R.id.btn_sign;
      // findChildViewById returns null when no view with this id sits beneath the root; the result
      // is cast to the local's type, so a view of another class under this id throws
      // ClassCastException here.
      AppCompatButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.et_money;
      AppCompatEditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_add_image;
      LinearLayout llAddImage = ViewBindings.findChildViewById(rootView, id);
      if (llAddImage == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_card_bottom;
      LinearLayout llCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (llCardBottom == null) {
        break missingId;
      }

      id = R.id.ll_cs;
      LinearLayout llCs = ViewBindings.findChildViewById(rootView, id);
      if (llCs == null) {
        break missingId;
      }

      id = R.id.ll_lawyer;
      LinearLayout llLawyer = ViewBindings.findChildViewById(rootView, id);
      if (llLawyer == null) {
        break missingId;
      }

      id = R.id.ll_overdue;
      LinearLayout llOverdue = ViewBindings.findChildViewById(rootView, id);
      if (llOverdue == null) {
        break missingId;
      }

      id = R.id.ll_sue;
      LinearLayout llSue = ViewBindings.findChildViewById(rootView, id);
      if (llSue == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      AppCompatTextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_cuishou;
      AppCompatTextView tvCuishou = ViewBindings.findChildViewById(rootView, id);
      if (tvCuishou == null) {
        break missingId;
      }

      id = R.id.tv_lawyer;
      AppCompatTextView tvLawyer = ViewBindings.findChildViewById(rootView, id);
      if (tvLawyer == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      AppCompatTextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tv_sue;
      AppCompatTextView tvSue = ViewBindings.findChildViewById(rootView, id);
      if (tvSue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even after every lookup has succeeded.
      return new ActivityCardDetailBinding((LinearLayout) rootView, btnSign, etMoney, etName, image,
          llAddImage, llBank, llCardBottom, llCs, llLawyer, llOverdue, llSue, llTime, titleBar,
          tvBank, tvCuishou, tvLawyer, tvOverdue, tvSue, tvTime);
    }
    // getResourceName gives the id in package:type/entry form, for example ending in id/et_money,
    // so the message names the view by its layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never holds a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives a detail screen typed access to the eight SettingBar rows of act_folk_debt_detail. The two
 * inflate overloads end in bind. bind finds each row by id below the root, in a fixed order, and
 * builds the binding only when all eight exist; otherwise it throws for the first one missing.
 * Fields are final and set once by the private constructor, so the binding stays tied to the view
 * tree it was built from.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.SettingBar;
import com.prinevia.dept.R;

/**
 * Binds the eight SettingBar rows of act_folk_debt_detail, under a LinearLayout root.
 */
public final class ActFolkDebtDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast to LinearLayout in bind fixes its type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * SettingBar comes from the com.hjq.widget library; each row field is non-null after bind
   * returns.
   */
  @NonNull
  public final SettingBar sbAmount;

  @NonNull
  public final SettingBar sbOtherName;

  @NonNull
  public final SettingBar sbOtherType;

  @NonNull
  public final SettingBar sbOtherbelongtype;

  @NonNull
  public final SettingBar sbOverdue;

  @NonNull
  public final SettingBar sbWeName;

  @NonNull
  public final SettingBar sbWebelongtype;

  @NonNull
  public final SettingBar sbWetype;

  /**
   * Only bind calls this, passing rows it has already checked, in lookup order.
   */
  private ActFolkDebtDetailBinding(@NonNull LinearLayout rootView, @NonNull SettingBar sbAmount,
      @NonNull SettingBar sbOtherName, @NonNull SettingBar sbOtherType,
      @NonNull SettingBar sbOtherbelongtype, @NonNull SettingBar sbOverdue,
      @NonNull SettingBar sbWeName, @NonNull SettingBar sbWebelongtype,
      @NonNull SettingBar sbWetype) {
    this.rootView = rootView;
    this.sbAmount = sbAmount;
    this.sbOtherName = sbOtherName;
    this.sbOtherType = sbOtherType;
    this.sbOtherbelongtype = sbOtherbelongtype;
    this.sbOverdue = sbOverdue;
    this.sbWeName = sbWeName;
    this.sbWebelongtype = sbWebelongtype;
    this.sbWetype = sbWetype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a root with no parent and no attaching; the caller then adds getRoot to a
   * container itself.
   */
  @NonNull
  public static ActFolkDebtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFolkDebtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams only; the root is attached below when asked.
    View root = inflater.inflate(R.layout.act_folk_debt_detail, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rows are checked in the order written, and that order alone decides which id is named when
   * several are absent.
   */
  @NonNull
  public static ActFolkDebtDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.sb_amount;
      SettingBar sbAmount = ViewBindings.findChildViewById(rootView, id);
      if (sbAmount == null) {
        break missingId;
      }

      id = R.id.sb_other_name;
      SettingBar sbOtherName = ViewBindings.findChildViewById(rootView, id);
      if (sbOtherName == null) {
        break missingId;
      }

      // Example: if only sb_other_type and sb_overdue are absent, the block is left here with id =
      // R.id.sb_other_type, so only that name reaches the message.
      id = R.id.sb_other_type;
      SettingBar sbOtherType = ViewBindings.findChildViewById(rootView, id);
      if (sbOtherType == null) {
        break missingId;
      }

      id = R.id.sb_otherbelongtype;
      SettingBar sbOtherbelongtype = ViewBindings.findChildViewById(rootView, id);
      if (sbOtherbelongtype == null) {
        break missingId;
      }

      id = R.id.sb_overdue;
      SettingBar sbOverdue = ViewBindings.findChildViewById(rootView, id);
      if (sbOverdue == null) {
        break missingId;
      }

      id = R.id.sb_we_name;
      SettingBar sbWeName = ViewBindings.findChildViewById(rootView, id);
      if (sbWeName == null) {
        break missingId;
      }

      id = R.id.sb_webelongtype;
      SettingBar sbWebelongtype = ViewBindings.findChildViewById(rootView, id);
      if (sbWebelongtype == null) {
        break missingId;
      }

      id = R.id.sb_wetype;
      SettingBar sbWetype = ViewBindings.findChildViewById(rootView, id);
      if (sbWetype == null) {
        break missingId;
      }

      // All eight parameters share the SettingBar type, so a swap in this argument list would
      // still compile; positions must match the constructor exactly.
      return new ActFolkDebtDetailBinding((LinearLayout) rootView, sbAmount, sbOtherName,
          sbOtherType, sbOtherbelongtype, sbOverdue, sbWeName, sbWebelongtype, sbWetype);
    }
    // Resolves id to its resource name for the message; this runs only when a row was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

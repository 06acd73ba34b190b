/*
 * Gives a debt entry screen typed access to twenty-one views of activity_new_dept: seven text
 * fields, an image area, six LinearLayout rows, five text views and a commit button. Both inflate
 * overloads end in bind. bind looks each view up by id below the root, in a fixed order, and
 * throws for the first one missing. When every lookup succeeds, bind passes the views to the
 * private constructor, which stores them in final fields. The binding only holds references; it
 * reads no input and sets no state on any view.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;

/**
 * Binds the debt edit form of activity_new_dept, under a LinearLayout root.
 */
public final class ActivityNewDeptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  /**
   * The seven AppCompatEditText fields are kept as views only; nothing here parses amounts or
   * terms from their text.
   */
  @NonNull
  public final AppCompatEditText etContractMoney;

  @NonNull
  public final AppCompatEditText etGetMoney;

  @NonNull
  public final AppCompatEditText etLoanTerm;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etNotYet;

  @NonNull
  public final AppCompatEditText etPayBack;

  @NonNull
  public final AppCompatEditText etRepaid;

  /**
   * frameAddImage, image and llAddImage are bound as separate views; how they sit on one another
   * is set by the layout, not here.
   */
  @NonNull
  public final FrameLayout frameAddImage;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout llAddImage;

  /**
   * The six LinearLayout fields share one type, so the constructor call in bind must keep them in
   * position; a swap would still compile.
   */
  @NonNull
  public final LinearLayout llBackData;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llLineOverdue;

  @NonNull
  public final LinearLayout llMonthPay;

  @NonNull
  public final LinearLayout llPlatName;

  /**
   * tvTime has no matching ll row in this binding, while tvBackData, tvLineOverdue, tvMonthPay and
   * tvPlatName each pair with an ll field of the same stem.
   */
  @NonNull
  public final AppCompatTextView tvBackData;

  @NonNull
  public final AppCompatTextView tvLineOverdue;

  @NonNull
  public final AppCompatTextView tvMonthPay;

  @NonNull
  public final AppCompatTextView tvPlatName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Twenty-two parameters: the root, then the twenty-one views in bind's lookup order. Only bind
   * calls this.
   */
  private ActivityNewDeptBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCommit,
      @NonNull AppCompatEditText etContractMoney, @NonNull AppCompatEditText etGetMoney,
      @NonNull AppCompatEditText etLoanTerm, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etNotYet, @NonNull AppCompatEditText etPayBack,
      @NonNull AppCompatEditText etRepaid, @NonNull FrameLayout frameAddImage,
      @NonNull AppCompatImageView image, @NonNull LinearLayout llAddImage,
      @NonNull LinearLayout llBackData, @NonNull LinearLayout llData,
      @NonNull LinearLayout llLineOverdue, @NonNull LinearLayout llMonthPay,
      @NonNull LinearLayout llPlatName, @NonNull AppCompatTextView tvBackData,
      @NonNull AppCompatTextView tvLineOverdue, @NonNull AppCompatTextView tvMonthPay,
      @NonNull AppCompatTextView tvPlatName, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etContractMoney = etContractMoney;
    this.etGetMoney = etGetMoney;
    this.etLoanTerm = etLoanTerm;
    this.etName = etName;
    this.etNotYet = etNotYet;
    this.etPayBack = etPayBack;
    this.etRepaid = etRepaid;
    this.frameAddImage = frameAddImage;
    this.image = image;
    this.llAddImage = llAddImage;
    this.llBackData = llBackData;
    this.llData = llData;
    this.llLineOverdue = llLineOverdue;
    this.llMonthPay = llMonthPay;
    this.llPlatName = llPlatName;
    this.tvBackData = tvBackData;
    this.tvLineOverdue = tvLineOverdue;
    this.tvMonthPay = tvMonthPay;
    this.tvPlatName = tvPlatName;
    this.tvTime = tvTime;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams until it
   * is added to a container.
   */
  @NonNull
  public static ActivityNewDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams only; the root is attached below when asked.
    View root = inflater.inflate(R.layout.activity_new_dept, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes up to twenty-one lookups; on failure it adds one getResourceName call to build the
   * message.
   */
  @NonNull
  public static ActivityNewDeptBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_contract_money;
      AppCompatEditText etContractMoney = ViewBindings.findChildViewById(rootView, id);
      if (etContractMoney == null) {
        break missingId;
      }

      id = R.id.et_get_money;
      AppCompatEditText etGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (etGetMoney == null) {
        break missingId;
      }

      id = R.id.et_loan_term;
      AppCompatEditText etLoanTerm = ViewBindings.findChildViewById(rootView, id);
      if (etLoanTerm == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_not_yet;
      AppCompatEditText etNotYet = ViewBindings.findChildViewById(rootView, id);
      if (etNotYet == null) {
        break missingId;
      }

      id = R.id.et_pay_back;
      AppCompatEditText etPayBack = ViewBindings.findChildViewById(rootView, id);
      if (etPayBack == null) {
        break missingId;
      }

      id = R.id.et_repaid;
      AppCompatEditText etRepaid = ViewBindings.findChildViewById(rootView, id);
      if (etRepaid == null) {
        break missingId;
      }

      // Example: with every view present except frame_add_image, the eight lookups before it pass.
      // This one leaves the block, and the message names frame_add_image even if image below is
      // missing too.
      id = R.id.frame_add_image;
      FrameLayout frameAddImage = ViewBindings.findChildViewById(rootView, id);
      if (frameAddImage == null) {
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

      id = R.id.ll_back_data;
      LinearLayout llBackData = ViewBindings.findChildViewById(rootView, id);
      if (llBackData == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_line_overdue;
      LinearLayout llLineOverdue = ViewBindings.findChildViewById(rootView, id);
      if (llLineOverdue == null) {
        break missingId;
      }

      id = R.id.ll_month_pay;
      LinearLayout llMonthPay = ViewBindings.findChildViewById(rootView, id);
      if (llMonthPay == null) {
        break missingId;
      }

      id = R.id.ll_plat_name;
      LinearLayout llPlatName = ViewBindings.findChildViewById(rootView, id);
      if (llPlatName == null) {
        break missingId;
      }

      id = R.id.tv_back_data;
      AppCompatTextView tvBackData = ViewBindings.findChildViewById(rootView, id);
      if (tvBackData == null) {
        break missingId;
      }

      id = R.id.tv_line_overdue;
      AppCompatTextView tvLineOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvLineOverdue == null) {
        break missingId;
      }

      id = R.id.tv_month_pay;
      AppCompatTextView tvMonthPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPay == null) {
        break missingId;
      }

      id = R.id.tv_plat_name;
      AppCompatTextView tvPlatName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast runs only after all twenty-one lookups succeed, so a missing view is reported
      // before a wrong root type would be.
      return new ActivityNewDeptBinding((LinearLayout) rootView, btnCommit, etContractMoney,
          etGetMoney, etLoanTerm, etName, etNotYet, etPayBack, etRepaid, frameAddImage, image,
          llAddImage, llBackData, llData, llLineOverdue, llMonthPay, llPlatName, tvBackData,
          tvLineOverdue, tvMonthPay, tvPlatName, tvTime);
    }
    // Resolves the first missing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

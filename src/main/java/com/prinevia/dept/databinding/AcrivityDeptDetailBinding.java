/*
 * View binding for a read-only debt detail layout. inflate builds the view tree and passes it to
 * bind. bind looks up each required child id in turn and throws on the first one missing. Only
 * when all are found does the private constructor store them in final fields, so callers reach the
 * views without findViewById. getRoot hands back the LinearLayout root.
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

/**
 * Binds the read-only fields of acrivity_dept_detail and its edit button, under a LinearLayout root.
 */
public final class AcrivityDeptDetailBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a layout with any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only button in this layout; all other children are text, an image or a container.
   */
  @NonNull
  public final AppCompatButton btnCommit;

  /**
   * This and the other et-prefixed fields are declared as AppCompatTextView, so they display
   * values and take no typed input.
   */
  @NonNull
  public final AppCompatTextView etContractMoney;

  @NonNull
  public final AppCompatTextView etGetMoney;

  @NonNull
  public final AppCompatTextView etLoanTerm;

  @NonNull
  public final AppCompatTextView etName;

  @NonNull
  public final AppCompatTextView etNotYet;

  @NonNull
  public final AppCompatTextView etPayBack;

  @NonNull
  public final AppCompatTextView etRepaid;

  @NonNull
  public final AppCompatImageView image;

  /**
   * A LinearLayout container, held so callers can add children to it or change its visibility.
   */
  @NonNull
  public final LinearLayout llAddImage;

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
   * Private: only bind creates instances, after it has found every view, so each argument is
   * non-null.
   */
  private AcrivityDeptDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCommit,
      @NonNull AppCompatTextView etContractMoney, @NonNull AppCompatTextView etGetMoney,
      @NonNull AppCompatTextView etLoanTerm, @NonNull AppCompatTextView etName,
      @NonNull AppCompatTextView etNotYet, @NonNull AppCompatTextView etPayBack,
      @NonNull AppCompatTextView etRepaid, @NonNull AppCompatImageView image,
      @NonNull LinearLayout llAddImage, @NonNull AppCompatTextView tvBackData,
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
    this.image = image;
    this.llAddImage = llAddImage;
    this.tvBackData = tvBackData;
    this.tvLineOverdue = tvLineOverdue;
    this.tvMonthPay = tvMonthPay;
    this.tvPlatName = tvPlatName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcrivityDeptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams; pass a parent to keep
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcrivityDeptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams only; the root is attached below when asked.
    View root = inflater.inflate(R.layout.acrivity_dept_detail, parent, false);
    // Asking to attach with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs whether or not the root was attached, so the lookups are the same in both cases.
    return bind(root);
  }

  @NonNull
  public static AcrivityDeptDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in alphabetical id order, so with both et_name and tv_time missing the error
    // names et_name.
    missingId: {
      // id is set before each lookup, so a break leaves the failing id in place for the message.
      id = R.id.btn_commit;
      // Searches only under rootView; returns null when the id is absent or rootView has no
      // children.
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_contract_money;
      AppCompatTextView etContractMoney = ViewBindings.findChildViewById(rootView, id);
      if (etContractMoney == null) {
        break missingId;
      }

      id = R.id.et_get_money;
      AppCompatTextView etGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (etGetMoney == null) {
        break missingId;
      }

      id = R.id.et_loan_term;
      AppCompatTextView etLoanTerm = ViewBindings.findChildViewById(rootView, id);
      if (etLoanTerm == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_not_yet;
      AppCompatTextView etNotYet = ViewBindings.findChildViewById(rootView, id);
      if (etNotYet == null) {
        break missingId;
      }

      id = R.id.et_pay_back;
      AppCompatTextView etPayBack = ViewBindings.findChildViewById(rootView, id);
      if (etPayBack == null) {
        break missingId;
      }

      id = R.id.et_repaid;
      AppCompatTextView etRepaid = ViewBindings.findChildViewById(rootView, id);
      if (etRepaid == null) {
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

      // Reached only when all fifteen lookups have succeeded.
      return new AcrivityDeptDetailBinding((LinearLayout) rootView, btnCommit, etContractMoney,
          etGetMoney, etLoanTerm, etName, etNotYet, etPayBack, etRepaid, image, llAddImage,
          tvBackData, tvLineOverdue, tvMonthPay, tvPlatName, tvTime);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_time yields a name ending
    // in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout out of step with this class fails at bind time
    // instead of on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

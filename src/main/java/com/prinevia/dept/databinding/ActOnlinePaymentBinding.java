/*
 * Gives a payment screen typed access to six views of act_online_payment: an amount field, two
 * check boxes each with a LinearLayout row, and a commit button. The inflate overloads end in
 * bind, which looks each view up by id below the root. bind throws for the first view that is
 * absent, or otherwise builds the binding through the private constructor. The class holds no
 * state beyond these final references.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;

/**
 * Binds the amount, the two pay choices and the button of act_online_payment.
 */
public final class ActOnlinePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  /**
   * cbWechat and cbZhi are two independent AppCompatCheckBox views; nothing here links their
   * checked states.
   */
  @NonNull
  public final AppCompatCheckBox cbWechat;

  @NonNull
  public final AppCompatCheckBox cbZhi;

  @NonNull
  public final AppCompatEditText etAmount;

  /**
   * Bound as plain LinearLayouts; the binding attaches no listeners to them or to any other view.
   */
  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llZhi;

  /**
   * Private; bind is the only caller and passes views already null-checked.
   */
  private ActOnlinePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull AppCompatCheckBox cbWechat,
      @NonNull AppCompatCheckBox cbZhi, @NonNull AppCompatEditText etAmount,
      @NonNull LinearLayout llWechat, @NonNull LinearLayout llZhi) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cbWechat = cbWechat;
    this.cbZhi = cbZhi;
    this.etAmount = etAmount;
    this.llWechat = llWechat;
    this.llZhi = llZhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams until it
   * is added somewhere.
   */
  @NonNull
  public static ActOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams only; the root is attached below when asked.
    View root = inflater.inflate(R.layout.act_online_payment, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a root that has every view but ll_zhi passes five lookups and leaves the block with
   * id = R.id.ll_zhi.
   */
  @NonNull
  public static ActOnlinePaymentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      AppCompatCheckBox cbWechat = ViewBindings.findChildViewById(rootView, id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.cb_zhi;
      AppCompatCheckBox cbZhi = ViewBindings.findChildViewById(rootView, id);
      if (cbZhi == null) {
        break missingId;
      }

      id = R.id.et_amount;
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_zhi;
      LinearLayout llZhi = ViewBindings.findChildViewById(rootView, id);
      if (llZhi == null) {
        break missingId;
      }

      // The two check boxes share a type and so do the two rows, so swapping either pair here
      // would still compile; positions must match the constructor exactly.
      return new ActOnlinePaymentBinding((LinearLayout) rootView, btnCommit, cbWechat, cbZhi,
          etAmount, llWechat, llZhi);
    }
    // Runs only on the failure path, turning id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

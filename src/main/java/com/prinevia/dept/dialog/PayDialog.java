/*
 * Lets the user choose between two payment options. Each option closes the dialog and then calls
 * its own listener method, and cancel only closes it.
 */
package com.prinevia.dept.dialog;

import android.content.Context;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 *    desc   : 支付方式对话框（微信 / 支付宝）
 */
public final class PayDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_pay);
            findViewById(R.id.tv_pay_wx).setOnClickListener(v -> {
                // Dismiss comes first, so the dialog is already closing when the listener runs.
                dismiss();
                if (mListener != null) {
                    mListener.onSelectWx();
                }
            });
            findViewById(R.id.tv_pay_alipay).setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onSelectAlipay();
                }
            });
            // Cancel has no listener method, so closing this way reports nothing.
            findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        void onSelectWx();

        void onSelectAlipay();
    }
}

/*
 * Offers two logout choices plus cancel. Each choice closes the dialog and then calls its own
 * OnListener method, while cancel only closes it.
 */
package com.prinevia.dept.dialog;

import android.content.Context;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 *    desc   : 退出登录对话框（退出登录 / 退出登录并注销）
 */
public final class LoginOutDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_login_out);
            findViewById(R.id.tv_login_out).setOnClickListener(v -> {
                dismiss();
                // tv_login_out maps to onSelectConfirm.
                if (mListener != null) {
                    mListener.onSelectConfirm();
                }
            });
            findViewById(R.id.tv_login_out_cancel).setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    // tv_login_out_cancel maps to onSelectLoginOut, not to a plain cancel; the
                    // button that only closes the dialog is tv_dialog_cancel.
                    mListener.onSelectLoginOut();
                }
            });
            findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        /** 退出登录 */
        void onSelectConfirm();

        /** 退出登录并注销 */
        void onSelectLoginOut();
    }
}

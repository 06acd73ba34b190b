/*
 * A four-option dialog for adding a debt. Each option row closes the dialog and then calls the
 * matching OnListener method, and the cancel row only closes it. The listener can be set after the
 * rows are wired, because each click reads mListener at the moment it happens.
 */
package com.prinevia.dept.util;

import android.content.Context;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 *    desc   : 添加债务的四个选项
 */
public final class MenuDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;

        /**
         * @param cancelable 点击外部或返回键能否关闭
         */
        public Builder(Context context, boolean cancelable) {
            super(context);
            setContentView(R.layout.dialog_menu);
            // With cancelable false, only an option row or the cancel row can close the dialog; an
            // outside tap or the back key cannot.
            setCancelable(cancelable);
            findViewById(R.id.tv_menu_card).setOnClickListener(v -> {
                // The menu is dismissed before the callback, so it is already closed when the
                // listener runs, even if the listener throws.
                dismiss();
                // With no listener set, a tap still closes the menu but does nothing else.
                if (mListener != null) {
                    mListener.onSelectCard();
                }
            });
            findViewById(R.id.tv_menu_dept).setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onSelectDept();
                }
            });
            findViewById(R.id.tv_menu_business).setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onBusiness();
                }
            });
            findViewById(R.id.tv_menu_folk).setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onFolkDept();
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

        /** 信用卡 */
        void onSelectCard();

        /** 网贷 */
        void onSelectDept();

        /** 民间债务 */
        void onFolkDept();

        /** 企业债务 */
        void onBusiness();
    }
}

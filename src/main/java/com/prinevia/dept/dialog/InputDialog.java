/*
 * Collects a real name and an ID-card number from two text fields. Confirm reads and trims both
 * fields, closes the dialog and hands the two strings to the listener. Cancel closes it and calls
 * onCancel. Title and button texts can be replaced through the builder's setters.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 *    desc   : 实名输入对话框（真实姓名、身份证号）
 */
public final class InputDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_input);
            mTitleView = findViewById(R.id.tv_dialog_title);
            mCancelView = findViewById(R.id.tv_dialog_cancel);
            mConfirmView = findViewById(R.id.tv_dialog_confirm);
            // The edit fields are locals captured by the confirm lambda and are not exposed by the
            // builder, so their text leaves only through onConfirm.
            EditText nameView = findViewById(R.id.et_input_name);
            EditText idCardView = findViewById(R.id.et_input_id_card);
            mCancelView.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
            mConfirmView.setOnClickListener(v -> {
                // Both values are read before dismiss. A blank field arrives as an empty string
                // after trim, and no check is made here on either value's content.
                String name = nameView.getText().toString().trim();
                String idCard = idCardView.getText().toString().trim();
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog(), name, idCard);
                }
            });
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog, String name, String idCard);

        /**
         * Optional to implement; cancel still dismisses the dialog when it is not overridden.
         */
        default void onCancel(BaseDialog dialog) {}
    }
}

/*
 * Shows a notice with an icon and a message and either one or two buttons. Confirm closes the
 * dialog and calls onConfirm; cancel only closes it, with no callback. setOneButton picks between
 * the two layouts, hiding cancel when true, and in both modes it sets the confirm button's text.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 *    desc   : 提示对话框（图标、消息、一个或两个按钮）
 */
public final class NotCompletedDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final ImageView mIconView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_not_completed);
            mIconView = findViewById(R.id.iv_dialog_icon);
            mMessageView = findViewById(R.id.tv_dialog_message);
            mCancelView = findViewById(R.id.tv_dialog_cancel);
            mConfirmView = findViewById(R.id.tv_dialog_confirm);
            // Cancel has no listener method, so callers are not told when it is tapped.
            mCancelView.setOnClickListener(v -> dismiss());
            mConfirmView.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            });
        }

        /**
         * id is a drawable resource id passed straight to setImageResource.
         */
        public Builder setIcon(int id) {
            mIconView.setImageResource(id);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        /** true 只有确定按钮，false 有确定和取消两个按钮 */
        public Builder setOneButton(boolean one, CharSequence confirm) {
            // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
            mCancelView.setVisibility(one ? View.GONE : View.VISIBLE);
            mConfirmView.setText(confirm);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);
    }
}

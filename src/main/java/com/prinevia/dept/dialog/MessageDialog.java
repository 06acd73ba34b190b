/*
 * Builds a general message dialog with a title, a message, an optional link line and an optional
 * content block, plus confirm and cancel buttons. Confirm and cancel close the dialog before
 * calling OnListener. Tapping the link line calls OnContentListener and leaves the dialog open.
 * Content can be set or appended, and setMessageMethodContent makes clickable spans inside it
 * respond to touches.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 *    desc   : 消息对话框（标题、消息、可点击的链接文字和内容、确定与取消）
 */
public final class MessageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mLinkView;
        private final TextView mContentView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        /**
         * Both listeners may stay null; every callback site checks before calling.
         */
        private OnListener mListener;
        private OnContentListener mContentListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_message);
            mTitleView = findViewById(R.id.tv_dialog_title);
            mMessageView = findViewById(R.id.tv_dialog_message);
            mLinkView = findViewById(R.id.tv_dialog_link);
            mContentView = findViewById(R.id.tv_dialog_content);
            mCancelView = findViewById(R.id.tv_dialog_cancel);
            mConfirmView = findViewById(R.id.tv_dialog_confirm);

            // There is no dismiss here, so the dialog stays shown while the content listener runs.
            mLinkView.setOnClickListener(v -> {
                if (mContentListener != null) {
                    mContentListener.onListener();
                }
            });
            mCancelView.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
            mConfirmView.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            });
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        /** 可点击的链接文字，点击回调 OnContentListener */
        public Builder setMessageLink(CharSequence text) {
            mLinkView.setText(text);
            // The link and content views are made visible by these setters when text is given to
            // them.
            mLinkView.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setMessageContent(CharSequence text) {
            mContentView.setText(text);
            mContentView.setVisibility(View.VISIBLE);
            return this;
        }

        /** 追加内容（保留其中的 span） */
        public Builder appendMessageContent(CharSequence text) {
            // append adds to the current text instead of replacing it, so separately built pieces
            // can be joined, for example plain text followed by a span-bearing term.
            mContentView.append(text);
            mContentView.setVisibility(View.VISIBLE);
            return this;
        }

        /** 让内容中的 ClickableSpan 可以点击 */
        public Builder setMessageMethodContent() {
            // Without LinkMovementMethod, a ClickableSpan in the content is drawn but does not
            // react to taps. Because it is set on the view, it also covers text set or appended
            // later.
            mContentView.setMovementMethod(LinkMovementMethod.getInstance());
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

        public Builder setContentListener(OnContentListener listener) {
            mContentListener = listener;
            return this;
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        /**
         * Optional to implement; cancel still closes the dialog when it is not overridden.
         */
        default void onCancel(BaseDialog dialog) {}
    }

    public interface OnContentListener {

        void onListener();
    }
}

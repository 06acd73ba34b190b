/*
 * Shows a loading message in a dialog that cannot be cancelled, so code that shows it must also
 * dismiss it.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 *    desc   : 等待加载对话框
 */
public final class WaitDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_wait);
            // Turned off at construction, so the user cannot close the dialog while it waits.
            setCancelable(false);
            mMessageView = findViewById(R.id.tv_dialog_message);
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }
    }
}

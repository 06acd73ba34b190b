/*
 * Shows a version-update notice with a version name and change log. Confirm opens the download URL
 * through an ACTION_VIEW intent. With force update on, the close button is hidden, the dialog
 * cannot be cancelled and it stays open after confirm, so the user cannot get past it.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 *    desc   : 版本更新对话框，强制更新时不可取消
 */
public final class UpdateDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mNameView;
        private final TextView mLogView;
        private final TextView mCloseView;

        private boolean mForceUpdate;
        private String mDownloadUrl;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_update);
            mNameView = findViewById(R.id.tv_update_name);
            mLogView = findViewById(R.id.tv_dialog_message);
            mCloseView = findViewById(R.id.tv_dialog_cancel);
            mCloseView.setOnClickListener(v -> dismiss());
            findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
                // Without a URL, confirm does nothing, and does not even close the dialog.
                if (TextUtils.isEmpty(mDownloadUrl)) {
                    return;
                }
                // A forced update keeps the dialog shown while the download link opens.
                if (!mForceUpdate) {
                    dismiss();
                }
                // 交给浏览器下载新版本
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mDownloadUrl)));
            });
        }

        public Builder setVersionName(CharSequence name) {
            mNameView.setText(name);
            return this;
        }

        public Builder setForceUpdate(boolean force) {
            mForceUpdate = force;
            mCloseView.setVisibility(force ? View.GONE : View.VISIBLE);
            // Cancelable is the inverse of force, and returning setCancelable's result keeps the
            // call chainable.
            return setCancelable(!force);
        }

        public Builder setUpdateLog(CharSequence log) {
            mLogView.setText(log);
            return this;
        }

        public Builder setDownloadUrl(String url) {
            mDownloadUrl = url;
            return this;
        }
    }
}

/*
 * Shows a contact dialog with an avatar loaded by Glide and a phone number. Confirm closes it and
 * opens the phone dialer with that number; cancel just closes it.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 *    desc   : 法务经理对话框（头像、电话、拨号）
 */
public final class LegalManagerDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final ImageView mIconView;
        private final TextView mPhoneView;
        /**
         * Kept apart from the text view because the dial intent is built from this field, so
         * setPhone must be called before confirm for a number to be filled in.
         */
        private String mPhone;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_legal_manager);
            mIconView = findViewById(R.id.iv_dialog_icon);
            mPhoneView = findViewById(R.id.tv_dialog_message);
            findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
            findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
                dismiss();
                // ACTION_DIAL only puts the number into the dialer; the user still places the
                // call.
                getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone)));
            });
        }

        public Builder setIcon(String url) {
            // Glide loads the image asynchronously into the icon view, so the avatar may appear
            // after the dialog is shown.
            Glide.with(getContext()).load(url).into(mIconView);
            return this;
        }

        public Builder setPhone(String phone) {
            mPhone = phone;
            mPhoneView.setText(phone);
            return this;
        }
    }
}

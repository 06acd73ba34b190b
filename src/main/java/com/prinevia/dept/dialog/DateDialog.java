/*
 * Shows a DatePicker dialog with an optional title and reports the chosen date through OnListener.
 * Confirm closes the dialog and passes year, month and day, with the month shifted to start at 1.
 * Cancel closes it and calls onCancel, which does nothing unless overridden.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 *    desc   : 日期选择对话框，月份从 1 开始
 */
public final class DateDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final DatePicker mDatePicker;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_date);
            mTitleView = findViewById(R.id.tv_dialog_title);
            mDatePicker = findViewById(R.id.dp_dialog_date);
            findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
            findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    // DatePicker months run 0 to 11, hence the +1, so listeners get 1 to 12.
                    mListener.onSelected(getDialog(), mDatePicker.getYear(),
                            mDatePicker.getMonth() + 1, mDatePicker.getDayOfMonth());
                }
            });
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        /** 默认日期 "年-月-日"，无法识别时保持今天 */
        public Builder setDate(String date) {
            // A null date gives an empty array and leaves the picker unchanged. Only input with
            // exactly three dash-separated parts is applied; for example, "3-5" is ignored.
            String[] parts = date == null ? new String[0] : date.split("-");
            if (parts.length == 3) {
                try {
                    // The month part is lowered by one for the picker, so a middle part of 3
                    // selects the third month. A non-numeric part throws NumberFormatException,
                    // which is caught and leaves the current date.
                    mDatePicker.updateDate(Integer.parseInt(parts[0].trim()),
                            Integer.parseInt(parts[1].trim()) - 1, Integer.parseInt(parts[2].trim()));
                } catch (NumberFormatException ignored) {
                }
            }
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        void onSelected(BaseDialog dialog, int year, int month, int day);

        default void onCancel(BaseDialog dialog) {}
    }
}

/*
 * A single-choice list dialog built on BaseDialog.Builder. The list, the default text and the
 * listener can be set in any order, because setList and setDefaultString both re-mark the rows
 * whose String.valueOf text equals the default. Tapping a row closes the dialog first and then
 * reports the position and item.
 */
package com.prinevia.dept.util;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 列表选择对话框，默认项标为选中
 */
public final class ListDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final ListView mListView;
        /**
         * The adapter shows this exact list, so it is cleared and refilled in place rather than
         * replaced.
         */
        private final List<Object> mList = new ArrayList<>();
        private String mDefault;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_list);
            mTitleView = findViewById(R.id.tv_dialog_title);
            mListView = findViewById(R.id.lv_dialog_list);
            // ArrayAdapter shows each item's toString text in a single-choice row layout.
            mListView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, mList));
            mListView.setOnItemClickListener((parent, view, position, id) -> {
                dismiss();
                if (mListener != null) {
                    // The item is read from mList when the tap happens, so the listener receives
                    // the current object rather than its text.
                    mListener.onSelected(getDialog(), position, mList.get(position));
                }
            });
            findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            mTitleView.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Marks the matching row straight away; if the list is set later, setList marks it again,
         * so the order of the two calls does not matter.
         */
        public Builder setDefaultString(String text) {
            mDefault = text;
            markDefault();
            return this;
        }

        public Builder setList(List<?> list) {
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
            ((ArrayAdapter<?>) mListView.getAdapter()).notifyDataSetChanged();
            markDefault();
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private void markDefault() {
            for (int i = 0; i < mList.size(); i++) {
                // For example, a default of "否" with ["是", "否"] checks row 1 and unchecks row 0. A
                // null default matches no row, and duplicate texts all get checked.
                mListView.setItemChecked(i, String.valueOf(mList.get(i)).equals(mDefault));
            }
        }
    }

    public interface OnListener {

        void onSelected(BaseDialog dialog, int position, Object data);
    }
}

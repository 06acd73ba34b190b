/*
 * Fills each row with the title and introduction of a HomeDataBean, with no formatting and no
 * click handling.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.HomeDataBean;

public class CaseShowAdapter extends AppAdapter<HomeDataBean> {

    private Context context;

    public CaseShowAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {
        private final TextView tv_title;
        private final TextView tv_content;

        private ViewHolder() {
            super(R.layout.item_case_show);
            tv_title = findViewById(R.id.tv_title);
            tv_content = findViewById(R.id.tv_content);
        }

        @Override
        public void onBindView(int position) {
            // Both texts are written on every bind, so a recycled row never shows the previous
            // item's text.
            tv_title.setText(getItem(position).getTitle());
            tv_content.setText(getItem(position).getIntroduction());


        }
    }
}

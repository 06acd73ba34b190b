/*
 * Binds home-page entries to simple text rows in a RecyclerView through AppAdapter, one row per
 * item. Each row shows the item's title and introduction.
 */
package com.prinevia.dept.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.HomeDataBean;

public class ExampleListAdapter extends AppAdapter<HomeDataBean> {


    public ExampleListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<?>.ViewHolder {

        private final TextView title;
        private final TextView content;

        ViewHolder() {
            super(R.layout.example_view_item);
            title = findViewById(R.id.item_name);
            content = findViewById(R.id.item_content);

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindView(int position) {

            title.setText(getItem(position).getTitle());
            content.setText(getItem(position).getIntroduction());

        }
    }
}

/*
 * Shows one image per HomeDataBean, loaded with Glide from the item's image URL.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.HomeDataBean;

public class CooperationUnitAdapter extends AppAdapter<HomeDataBean> {

    private Context context;

    public CooperationUnitAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {
        private final ImageView ivUnit;

        private ViewHolder() {
            super(R.layout.item_cooperation_unit);
            ivUnit = findViewById(R.id.iv_unit);

        }

        @Override
        public void onBindView(int position) {
            // Glide is tied to the context given at construction. Loading into a recycled
            // ImageView replaces any request still pending for that view, so the row does not end
            // up showing the previous item's image.
            Glide.with(context).load(getItem(position).getImgUrl()).into(ivUnit);

        }
    }
}

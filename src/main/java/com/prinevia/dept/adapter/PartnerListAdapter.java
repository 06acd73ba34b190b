/*
 * Shows partner logos in a RecyclerView through AppAdapter, one rounded image per item. Glide
 * loads each item's image address into the row using the Context kept from the constructor.
 */
package com.prinevia.dept.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.HomeDataBean;

public class PartnerListAdapter extends AppAdapter<HomeDataBean> {


    private Context context;

    public PartnerListAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<?>.ViewHolder {

        private final RoundedImageView item_bg;

        ViewHolder() {
            super(R.layout.partner_item_view);
            item_bg = findViewById(R.id.item_bg);

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindView(int position) {

            Glide.with(context).load(getItem(position).getImgUrl()).into(item_bg);

        }
    }
}

/*
 * Shows a grid or list of image addresses through AppAdapter, loading each one with Glide. The
 * last position is always drawn as an "add image" tile instead of a picture, so the item stored
 * there is never loaded. The Context kept from the constructor is the one handed to Glide.
 */
package com.prinevia.dept.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;

public class ImageListAdapter extends AppAdapter<String> {


    private Context context;

    public ImageListAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<?>.ViewHolder {

        private final ImageView image;
        private final LinearLayout ll_add_image;

        ViewHolder() {
            super(R.layout.image_list_item);
          ll_add_image = findViewById(R.id.ll_add_image);
            image = findViewById(R.id.image);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindView(int position) {
            // Only the final position shows the add tile; with three items, positions 0 and 1 load
            // images and position 2 shows the add tile. With a single item, only the tile appears.
            if (position == getCount()-1){
              ll_add_image.setVisibility(View.VISIBLE);
              image.setVisibility(View.GONE);
            }else {
              ll_add_image.setVisibility(View.GONE);
              image.setVisibility(View.VISIBLE);
              // Visibility is set in both branches because a recycled row may have been the add
              // tile before.
              Glide.with(context).load(getItem(position)).into(image);
            }
        }
    }
}

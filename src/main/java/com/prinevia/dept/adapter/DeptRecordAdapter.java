/*
 * Lists debt records in a RecyclerView through the app's AppAdapter base, one row per record. Each
 * row shows the title, the add time and a status icon. The isFolk flag, fixed at construction,
 * chooses how nonzero statuses map to icons. The row's detail button reports its position through
 * the base adapter's item click listener.
 */
package com.prinevia.dept.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.TimeUtils;
import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.DeptBean;

public class DeptRecordAdapter extends AppAdapter<DeptBean.ListDTO> {
  /**
   * Chosen once in the constructor; when false, every nonzero status shows the same icon.
   */
  private boolean isFolk;
    public DeptRecordAdapter(Context context,boolean isFolk) {
        super(context);
      this.isFolk = isFolk;
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<?>.ViewHolder {

        private final AppCompatTextView title;
        private final AppCompatTextView tvTime;
        private final AppCompatImageView imgType;
        private final AppCompatButton btnDetail;

        ViewHolder() {
            super(R.layout.dept_record_item);
            title = findViewById(R.id.tv_name);
            tvTime = findViewById(R.id.tv_time);
            imgType = findViewById(R.id.img_type);
            btnDetail= findViewById(R.id.btn_detail);

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindView(int position) {
          title.setText(getItem(position).getTitle());
          tvTime.setText(TimeUtils.millis2String(getItem(position).getAddTime(),"yyyy-MM-dd HH:mm:ss"));
          // Status 0 always shows the first icon. With isFolk set, status 1 shows the second and
          // any other value shows the signed icon; without it, every nonzero status shows the
          // second.
          if (getItem(position).getStatus() == 0) {
            imgType.setBackgroundResource(R.mipmap.not_custom_made);
          } else {
            if (isFolk) {
              if (getItem(position).getStatus() == 1) {
                imgType.setBackgroundResource(R.mipmap.custom_made_icon);
              } else {
                imgType.setBackgroundResource(R.mipmap.has_been_sign);
              }
            } else {
              imgType.setBackgroundResource(R.mipmap.custom_made_icon);
            }
          }
          // A new listener is attached on each bind so the captured position matches the row's
          // current item.
          btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              if (mItemClickListener != null) {
                // The RecyclerView argument is passed as null, so the listener must rely on the
                // view and position only.
                mItemClickListener.onItemClick(null, view, position);
              }
            }
          });

        }
    }
}

/*
 * Binds debt entries to rows that show a sort label, a title and the owed amount, in one of two
 * modes fixed at construction. In mode 0 each row offers delete and details actions, which are
 * forwarded by position to an OnChildListener. In any other mode those actions are hidden and a
 * trailing arrow is shown instead.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.util.MyUtils;

public class AddDebtAdapter extends AppAdapter<DeptBean.ListDTO> {

    private Context context;
    private int type = 0;//0 =  添加债务  1= 详情
    /**
     * Optional; while it is null, delete and details taps are dropped.
     */
    private OnChildListener listener;


    public AddDebtAdapter(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public void setListener(OnChildListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks receive only the adapter position of the tapped row, not the item itself.
     */
    public interface OnChildListener {
        void onChildDelete(int position);

        void onChildDetails(int position);
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {
        private final TextView tv_name;
        private final TextView tv_delete;
        private final TextView tv_bank_name;
        private final TextView tv_amount;
        private final TextView tv_details;
        private final ImageView iv_right;

        private ViewHolder() {
            super(R.layout.item_add_debt);
            tv_name = findViewById(R.id.tv_name);
            tv_delete = findViewById(R.id.tv_delete);
            tv_bank_name = findViewById(R.id.tv_bank_name);
            tv_amount = findViewById(R.id.tv_amount);
            tv_details = findViewById(R.id.tv_details);
            iv_right = findViewById(R.id.iv_right);
        }

        @Override
        public void onBindView(int position) {
            // Each text is passed through MyUtils.isEmpty before display, and the amount line
            // wraps the value in a fixed label and a currency suffix.
            tv_name.setText(MyUtils.isEmpty(getItem(position).getSort()));
            tv_bank_name.setText(MyUtils.isEmpty(getItem(position).getTitle()));
            tv_amount.setText("欠款金额：" + MyUtils.isEmpty(getItem(position).getAmount()) + "元");

            // Visibility is set in both branches so a recycled row never keeps views from an
            // earlier bind.
            if (type == 0) {
                tv_delete.setVisibility(View.VISIBLE);
                tv_details.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.GONE);
            } else {
                tv_delete.setVisibility(View.GONE);
                tv_details.setVisibility(View.GONE);
                iv_right.setVisibility(View.VISIBLE);
            }

            // Listeners are recreated on each bind and capture the position passed to that bind.
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onChildDelete(position);

                }
            });

            tv_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onChildDetails(position);
                }
            });


        }
    }


}

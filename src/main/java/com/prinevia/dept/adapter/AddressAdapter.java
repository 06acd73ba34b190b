/*
 * Shows a list of addresses; each row has a prefixed recipient name, the phone number, a checkbox
 * set from the entry's default flag, and the full address.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.AddressBean;

public class AddressAdapter extends AppAdapter<AddressBean> {

    public AddressAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Looks up the row views once at construction, so onBindView only writes text and check state.
     */
    private final class ViewHolder extends AppAdapter<?>.ViewHolder {
        private final TextView tv_name;
        private final LinearLayout ll_default;
        private final TextView tv_phone;
        private final TextView tv_address;
        private final TextView tv_edit;
        private final TextView tv_delete;
        private final CheckBox checkBox;

        private ViewHolder() {
            super(R.layout.item_address_view);
            tv_name = findViewById(R.id.tv_name);
            ll_default = findViewById(R.id.ll_default);
            tv_phone = findViewById(R.id.tv_phone);
            tv_address = findViewById(R.id.tv_address);
            tv_edit = findViewById(R.id.tv_edit);
            tv_delete = findViewById(R.id.tv_delete);
            checkBox = findViewById(R.id.checkbox);

        }

        @Override
        public void onBindView(int position) {
            tv_name.setText("收货人：" + getItem(position).getName());
            tv_phone.setText(getItem(position).getPhone());
            // The check state is written on every bind, so a recycled row shows this item's flag
            // rather than the previous one's.
            checkBox.setChecked(getItem(position).getDefault());
            // Province, city, area and street are joined with no separator: parts A, B, C and D
            // show as ABCD.
            tv_address.setText(getItem(position).getProvince() +
                    getItem(position).getCity() +
                    getItem(position).getArea() +
                    getItem(position).getAddress());


        }
    }
}

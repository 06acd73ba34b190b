/*
 * Renders debt plan items as cards with a title, a fee amount and a status label, each built by a
 * public helper below from the same item. getTitle and getMoney both branch on feeType (0 deposit,
 * 1 service, 2 fulfillment), so the title names the same percentage that getMoney applies to the
 * total. A status of 1 replaces the pay button with a detail button. Pay taps go to
 * OnPayItemClickListener with the item id as text, and detail taps go to the base adapter's item
 * click listener.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.ProgramBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CardDeptListAdapter extends AppAdapter<ProgramBean.ListDTO> {


    /**
     * Optional; while it is null, pay taps are ignored.
     */
    private OnPayItemClickListener payItemClickListener;

    public void setPayItemClickListener(OnPayItemClickListener payItemClickListener) {
        this.payItemClickListener = payItemClickListener;
    }

    public interface OnPayItemClickListener {

        void onPayItemClick(String id, int position);
    }


    public CardDeptListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final AppCompatTextView title;
        private final AppCompatTextView money;
        private final AppCompatTextView type;
        private final AppCompatButton btn;
        private final AppCompatButton btnDetail;


        private ViewHolder() {
            super(R.layout.card_dept_list_item);
            title = findViewById(R.id.tv_title);
            money = findViewById(R.id.tv_money);
            type = findViewById(R.id.tv_type);
            btn = findViewById(R.id.btn);
            btnDetail = findViewById(R.id.btn_detail);
        }

        @Override
        public void onBindView(int position) {
            title.setText(getTitle(position));
            money.setText(getMoney(position));
            type.setText(getTypeString(position));

            // Status 1 shows only the detail button; every other status, including 0 and 2, shows
            // only the pay button.
            if (getItem(position).getStatus() == 1) {
                btn.setVisibility(View.GONE);
                btnDetail.setVisibility(View.VISIBLE);
            } else {
                btn.setVisibility(View.VISIBLE);
                btnDetail.setVisibility(View.GONE);
            }

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != payItemClickListener) {
                        // The numeric id is converted to a string before it is handed to the
                        // listener, along with the position captured at bind time.
                        payItemClickListener.onPayItemClick(String.valueOf(getItem(position).getId()), position);
                    }

                }
            });

            btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mItemClickListener) {
                        mItemClickListener.onItemClick(getRecyclerView(), v, position);
                    }

                }
            });
        }
    }

    /**
     * Builds the title as platform, then plan kind, then fixed text, then fee label. Type 0 picks
     * one plan kind and any other type the other. With feeType 1 and service 5, the fee label is
     * the service label followed by 5%. An unknown feeType keeps the default deposit label with no
     * percentage.
     */
    public String getTitle(int position) {
        String planType = "";
        String feeLabel = "定金";
        ProgramBean.ListDTO item = getItem(position);
        if (getItem(position).getType() == 0) {
            planType = "信用卡";
        } else {
            planType = "网贷";
        }
        if (item.getFeeType() == 1) {
            feeLabel = "服务费" + item.getService() + '%';
        } else if (item.getFeeType() == 2) {
            feeLabel = "履约费" + item.getFulfillment() + '%';
        } else if (item.getFeeType() == 0) {
            feeLabel = "定金" + item.getDeposit() + '%';
        }

        return item.getPlatform() + planType + "债务方案" + feeLabel;
    }


    /**
     * Takes the percentage that matches feeType and applies it to the total: service 5 with a
     * total of 2000 gives 5 × 2000 / 100 = 100.0, shown as 100.00. An unknown feeType yields 0.00.
     */
    public String getMoney(int position) {
        double s;
        ProgramBean.ListDTO item = getItem(position);
        if (item.getFeeType() == 1) {
            s = (item.getService().doubleValue() * item.getTotalAmount().doubleValue()) / 100.0;
        } else if (item.getFeeType() == 2) {
            s = (item.getFulfillment().doubleValue() * item.getTotalAmount().doubleValue()) / 100.0;
        } else if (item.getFeeType() == 0) {
            s = (item.getDeposit().doubleValue() * item.getTotalAmount().doubleValue()) / 100.0;
        } else {
            s = 0.00;
        }
        return format1(s);
    }


    /**
     * new BigDecimal(double) keeps the exact binary value of the double, and HALF_UP then rounds
     * it to two decimals, so 0.125 gives 0.13 and 7 gives 7.00.
     */
    public String format1(double s) {
        return new BigDecimal(s)
                .setScale(2, RoundingMode.HALF_UP)
                .toString();
    }

    /**
     * Statuses 0 and 1 map to fixed labels. Status 2 and any other value show an instalment label,
     * a line break, then payInstalmentsTimes/paidInstalmentsTimes; values 12 and 3 give 12/3 on
     * the second line.
     */
    public String getTypeString(int position) {
        String num = "";

        ProgramBean.ListDTO item = getItem(position);
        switch (item.getStatus()) {
            case 0:
                num = "待支付";
                break;
            case 1:
                num = "已支付";
                break;
            case 2:
            default:
                num = item.getPayInstalmentsTimes() + "/" + item.getPaidInstalmentsTimes();
                num = "分期中" + '\n' + num;
                break;
        }

        return num;
    }
}

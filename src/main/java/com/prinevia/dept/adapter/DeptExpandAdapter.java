/*
 * Shows debt records as an expandable list, with one row per record and one child row per payment
 * order, for an Android ExpandableListView. setData swaps the list and refreshes the view.
 * getGroupView and getChildView reuse row views through holder objects stored in each view's tag.
 * Each bind sets every button's visibility from the record and order status, and rebinds its click
 * handlers. Clicks are passed by position, or by record id, to one optional
 * OnExpandItemClickListener that the host supplies.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.TimeUtils;
import com.prinevia.dept.R;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.util.MyUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class DeptExpandAdapter extends BaseExpandableListAdapter {

    /**
     * Records backing the groups; may be null until setData is called, and the count methods
     * report zero while it is.
     */
    private List<DeptBean.ListDTO> data;
    private Context context;
    /**
     * Optional receiver for all row and button clicks; every handler checks it for null, so clicks
     * are ignored until it is set.
     */
    private OnExpandItemClickListener onExpandItemClickListener;

    public DeptExpandAdapter(Context context) {
      this.context = context;
    }

    /**
     * Replaces the whole list by reference and redraws; the adapter keeps no copy, so later
     * changes to the list show only after another notify.
     */
    public void setData(List<DeptBean.ListDTO> data){
      this.data = data;
      notifyDataSetChanged();
    }

    public List<DeptBean.ListDTO> getData(){
      return data;
    }
    public void setOnExpandItemClickListener(DeptExpandAdapter.OnExpandItemClickListener onExpandItemClickListener){
       this.onExpandItemClickListener = onExpandItemClickListener;
     }
    @Override
    public int getGroupCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Guards only against a null list or null record; the count comes straight from that
        // record's payment orders.
        return data != null && data.get(groupPosition) != null ? data.get(groupPosition).getPayOrders().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override

    public Object getChild(int groupPosition, int childPosition) {

        return data.get(groupPosition).getPayOrders().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so group 3 always has id 3 whatever record sits there.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        final DeptBean.ListDTO dto = data.get(groupPosition);
        // First use inflates the row and caches its views in a holder on the tag; reused rows read
        // the holder back and skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.groud_list_item, parent, false);
            groupViewHolder = new GroupViewHolder(); 
            groupViewHolder.llExpand = convertView.findViewById(R.id.ll_expand);
            groupViewHolder.llDetails = convertView.findViewById(R.id.ll_details);
            groupViewHolder.title = convertView.findViewById(R.id.tv_name);
            groupViewHolder.imgType = convertView.findViewById(R.id.img_type);
            groupViewHolder.tvTime = convertView.findViewById(R.id.tv_time);
            groupViewHolder.btnDetail= convertView.findViewById(R.id.btn_detail);
            groupViewHolder.imgDown = convertView.findViewById(R.id.img_down);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow image follows the expanded state passed in on each bind, so it flips whenever
        // the group opens or closes.
        groupViewHolder.imgDown.setBackgroundResource(isExpanded ? R.mipmap.list_back_one : R.mipmap.list_back);
        // Status 1 means the record is still unsigned: show that icon plus the sign button; any
        // other status hides the button. Both branches set visibility because a recycled row may
        // carry the other state.
        if (dto.getStatus() == 1 ){
          groupViewHolder.imgType.setBackgroundResource(R.mipmap.to_be_sign_icon);
          groupViewHolder.btnDetail.setText("去签约");
          groupViewHolder.btnDetail.setVisibility(View.VISIBLE);
        } else {
          groupViewHolder.imgType.setBackgroundResource(R.mipmap.has_been_sign);
          groupViewHolder.btnDetail.setVisibility(View.GONE);
        }
        groupViewHolder.title.setText(dto.getTitle());
        // The formulation time is epoch milliseconds, shown as a local date and time in the given
        // pattern.
        groupViewHolder.tvTime.setText(TimeUtils.millis2String(dto.getFormulateTime(),"yyyy-MM-dd HH:mm:ss"));
        // Handlers are rebound on every bind, so they capture the current position and record
        // rather than those of the row's earlier use.
        groupViewHolder.llDetails.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (onExpandItemClickListener!= null)
              onExpandItemClickListener.onGroupDetailItemClick(groupPosition,Integer.valueOf(dto.getId()));
          }
        });
        groupViewHolder.llExpand.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (onExpandItemClickListener!= null)
              onExpandItemClickListener.onExpandItemClick(groupPosition);
          }
        });
        // The sign button passes the record id, not a position, as the second argument.
        groupViewHolder.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              if (onExpandItemClickListener!= null)
                onExpandItemClickListener.onSignItemClick(groupPosition,Integer.valueOf(dto.getId()));
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

         // The payment order is fetched before the holder setup; its status and sign status drive
         // which of the two buttons shows.
         DeptBean.PayOrders payOrders = data.get(groupPosition).getPayOrders().get(childPosition);

         DeptBean.ListDTO dto = data.get(groupPosition);
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_list_item, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            childViewHolder.tvMoney = convertView.findViewById(R.id.tv_money);
            childViewHolder.btnDetail = convertView.findViewById(R.id.btn_detail);
            childViewHolder.btnPay = convertView.findViewById(R.id.btn_pay);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // A record with status 0 shows only the detail button. Otherwise an order with status 1
        // shows detail, and any other order hides detail and shows pay only when its sign status
        // is "1". INVISIBLE keeps the pay button's space, while GONE drops it.
        if (dto.getStatus() == 0 ){
          childViewHolder.btnPay.setVisibility(View.GONE);
          childViewHolder.btnDetail.setVisibility(View.VISIBLE);
        } else {
          if (1 == payOrders.getStatus()) {
            childViewHolder.btnPay.setVisibility(View.GONE);
            childViewHolder.btnDetail.setVisibility(View.VISIBLE);
          } else {
            if ("1".equals(payOrders.getSignStatus())) {
              childViewHolder.btnPay.setVisibility(View.VISIBLE);
            } else {
              childViewHolder.btnPay.setVisibility(View.INVISIBLE);
            }
            childViewHolder.btnDetail.setVisibility(View.GONE);
          }
        }
        childViewHolder.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onExpandItemClickListener!= null)
                    onExpandItemClickListener.onPayItemClick(groupPosition,childPosition);
            }
        });
        childViewHolder.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onExpandItemClickListener!= null)
                    onExpandItemClickListener.onDetailItemClick(groupPosition,childPosition);
            }
        });
        childViewHolder.tvTitle.setText(MyUtils.isEmpty(payOrders.getTitle()));
        childViewHolder.tvMoney.setText("金额(元)："+MyUtils.isEmpty(payOrders.getAmount()));
        return convertView;
    }
    /**
     * Rounds half-up to two decimals from the exact binary value of the double; for example 0.125
     * gives "0.13" and 3.14159 gives "3.14".
     */
    public String format1(double d) {
        BigDecimal bigDecimal = new BigDecimal(d);//四舍五入保留2位小数
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return bigDecimal.toString();
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class GroupViewHolder {
        LinearLayout llDetails;
        LinearLayout llExpand;
        private AppCompatTextView title;
        private AppCompatImageView imgType;
        private AppCompatTextView tvTime;
        private AppCompatButton btnDetail;
        private AppCompatImageView imgDown;
    }

    private static class ChildViewHolder {
      TextView tvTitle;
      AppCompatTextView tvMoney;
      AppCompatButton btnDetail;
      AppCompatButton btnPay;
    }
    /**
     * Callbacks from the expandable list; the pid in the last two methods is the record id taken
     * from the group, not a list index.
     */
    public interface OnExpandItemClickListener {
        void onExpandItemClick(int position);
        void onPayItemClick(int groupPosition,int childPosition);
        void onDetailItemClick(int groupPosition,int childPosition);
        void onSignItemClick(int groupPosition,int pid);
        void onGroupDetailItemClick(int groupPosition,int pid);
    }
}

/*
 * Renders solution plans in a RecyclerView through AppAdapter. Each row is a vertical container
 * filled with label and value lines built at bind time. Every row starts with the platform and
 * amount lines, then adds lines chosen by the plan's solution code. The private addView helper
 * inflates one line layout per entry and appends it to the container.
 */
package com.prinevia.dept.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.util.MyUtils;

public class PlanGroupDetailAdapter extends AppAdapter<DeptBean.ListDTO> {

  /**
   * Kept from the constructor but not read in the shown code; addView gets its context from the
   * base adapter's getContext.
   */
  private Context context;

  public PlanGroupDetailAdapter(Context context) {
    super(context);
    this.context = context;
  }


  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder();
  }

  private final class ViewHolder extends BaseAdapter<?>.ViewHolder {

    /**
     * Container rebuilt from scratch on each bind.
     */
    private LinearLayout ll_content;


    ViewHolder() {
      super(R.layout.item_plan_group_detail);
     ll_content=findViewById(R.id.ll_content);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(int position) {
      // Clearing first is required because rows are recycled; without it each rebind would stack a
      // new set of lines under the old ones.
      ll_content.removeAllViews();
      addView(ll_content,"欠款平台", MyUtils.isEmpty(getItem(position).getPlatform()));
      addView(ll_content,"需还款额", MyUtils.isEmpty(getItem(position).getAmount()));
      // Codes "1" to "6" each add a type line, then their own extra lines and a fee line. For
      // example, code "6" adds installment count and monthly payment. Any other code adds nothing
      // beyond the first two lines.
      switch (getItem(position).getSolution()){
        case "1":
          addView(ll_content,"解决方案类型","缓催");
          addView(ll_content,"缓催月份", MyUtils.isEmpty(getItem(position).getMonth()));
          addView(ll_content,"履约费", MyUtils.isEmpty(getItem(position).getFulfillmentAmount()));
          break;
        case "2":
          addView(ll_content,"解决方案类型","停催");
          addView(ll_content,"履约费", MyUtils.isEmpty(getItem(position).getFulfillmentAmount()));
          break;
        case "3":
          addView(ll_content,"解决方案类型","延期");
          addView(ll_content,"延期月份", MyUtils.isEmpty(getItem(position).getMonth()));
          addView(ll_content,"履约费", MyUtils.isEmpty(getItem(position).getFulfillmentAmount()));
          break;
        case "4":
          addView(ll_content,"解决方案类型","减免");
          addView(ll_content,"减免金额", MyUtils.isEmpty(getItem(position).getReductionAmount()));
          addView(ll_content,"履约费", MyUtils.isEmpty(getItem(position).getFulfillmentAmount()));
          break;
        case "5":
          addView(ll_content,"解决方案类型","自由还款");
          addView(ll_content,"履约费", MyUtils.isEmpty(getItem(position).getFulfillmentAmount()));
          break;
        case "6":
          addView(ll_content,"解决方案类型","分期");
          addView(ll_content,"可分期数", MyUtils.isEmpty(getItem(position).getInstallable()));
          addView(ll_content,"月供", MyUtils.isEmpty(getItem(position).getMonthlySupply()));
          addView(ll_content,"履约费", MyUtils.isEmpty(getItem(position).getFulfillmentAmount()));
          break;

      }
    }
  }
  /**
   * Inflates one line with a null root, sets both texts through MyUtils.isEmpty, and appends it,
   * so lines show in call order.
   */
  private void addView(LinearLayout parent ,String leftString,String RightString){
    View contentView = View.inflate(getContext(), R.layout.layout_plan_view,null);
    TextView tv_title = contentView.findViewById(R.id.tv_title);
    TextView tv_content = contentView.findViewById(R.id.tv_content);
    tv_title.setText(MyUtils.isEmpty(leftString));
    tv_content.setText(MyUtils.isEmpty(RightString));
    parent.addView(contentView);
  }
}

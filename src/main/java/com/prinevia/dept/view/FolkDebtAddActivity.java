/*
 * Collects the basic facts of a private debt: the role and kind of each party, both names, the
 * amount and whether the debt is overdue. Each picker stores a code in a String field, and
 * userAdjust reads those fields together with the text inputs into one request map. If a required
 * entry is missing, a dialog appears and nothing is sent. After a 200 reply it opens
 * MainAppActivity and closes. On open, a one-time question asks whether the user is a 四类不受理对象, and
 * the answer is uploaded through setInadmissible.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.HomeFragment;
import com.prinevia.dept.MainAppActivity;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActFolkDebtAddBinding;
import com.prinevia.dept.dialog.MessageDialog;
import com.prinevia.dept.dialog.NotCompletedDialog;
import com.prinevia.dept.event.SelectItemEvent;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.ListDialog;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户基础信息采集
 */

public class FolkDebtAddActivity extends BaseAppActivity {

    private ActFolkDebtAddBinding binding;

    /**
     * Codes chosen in the pickers. Each stays null until its picker is used, and userAdjust treats
     * null as not filled.
     */
    private String weType,weBelongType,otherType,otherBelongType,overdue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActFolkDebtAddBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setToolBar();
        initData();
    }


    private void initData(){
        // Called before the listeners are set, so the one-time question can appear as soon as the
        // screen opens.
        showInadmissDialog();
        binding.btnCommit.setOnClickListener(listener);
        binding.llWetype.setOnClickListener(listener);
        binding.llWebelongtype.setOnClickListener(listener);
        binding.llOthertype.setOnClickListener(listener);
        binding.llOtherbelongtype.setOnClickListener(listener);
        binding.llOverdue.setOnClickListener(listener);
        // Applies MyUtils.lengthFilter to what can be typed into the amount field.
        binding.etAmount.setFilters(new InputFilter[]{MyUtils.lengthFilter});
    }

    /**
     * One listener handles every row by view id. The argument 0 targets the "we" party rows and 1
     * targets the "other" party rows, so two picker methods serve four rows.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_commit:
                    userAdjust();
                    break;
                case R.id.ll_wetype:
                    showWeTypeDialog(0);
                    break;
                case R.id.ll_webelongtype:
                    showWeBelongTypeDialog(0);
                    break;
                case R.id.ll_othertype:
                    showWeTypeDialog(1);
                    break;
                case R.id.ll_otherbelongtype:
                    showWeBelongTypeDialog(1);
                    break;
                case R.id.ll_overdue:
                    showoverdueDialog();
                    break;
            }
        }
    };

    public void userAdjust(){
        HashMap<String,String> map = new HashMap<>();
        map.put("weType",weType);
        map.put("weBelongType",weBelongType);
        map.put("weName",binding.etWename.getText().toString().trim());
        map.put("otherType",otherType);
        map.put("otherBelongType",otherBelongType);
        map.put("otherName",binding.etOthername.getText().toString().trim());
        map.put("amount",binding.etAmount.getText().toString().trim());
        map.put("overdue",overdue);

        // Every entry except amount is required. An empty amount is still sent as "".
        if (TextUtils.isEmpty(map.get("weType")) || TextUtils.isEmpty(map.get("weBelongType")) ||
                TextUtils.isEmpty(map.get("weName")) || TextUtils.isEmpty(map.get("otherType")) ||
                TextUtils.isEmpty(map.get("otherBelongType")) || TextUtils.isEmpty(map.get("otherName")) ||
                TextUtils.isEmpty(map.get("overdue"))){
            showNotCompletedDialog();
            return;
        }

        HttpModule.getInstance().userAdjust(map).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200){
                Toast.makeText(this,"提交成功",Toast.LENGTH_SHORT).show();
                // startMain runs before finish, so MainAppActivity is already launched when this
                // screen closes.
                startMain();
                finish();
            }else if (baseResponse.getCode() == 8001){
                PhoneUtil.startLoginActivity(this);
            }else {
                Toast.makeText(this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
            }
        },throwable -> {
            Log.e("baseResponse",throwable.toString());
        });

    }

    /**
     * 跳转后面页面
     */
    public void startMain(){
        Intent intent = new Intent(this, MainAppActivity.class);
        // Opens MainAppActivity with "index" 2 as an extra and starts it in a new task.
        intent.putExtra("index",2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Posted after startActivity. It carries item 1, which differs from the index 2 extra.
        EventBus.getDefault().post(new SelectItemEvent(1));
    }

    /**
     * 展示选择器
     */
    public void showoverdueDialog(){
        List<String> list = new ArrayList<>();
        list.add("是");
        list.add("否");
        // The current label is passed as the default string for the picker.
        String tvOverdue = binding.tvOverdue.getText().toString();
        new ListDialog.Builder(this)
                .setDefaultString(tvOverdue)
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object data) {
                        binding.tvOverdue.setText(list.get(position));
                        if (position == 0 ){
                            // The codes are inverted relative to list order here: position 0, 是,
                            // stores "1", and position 1, 否, stores "0".
                            overdue = "1";//是
                        }else {
                            overdue = "0";//否
                        }
                    }
                }).show();
    }

    /**
     * 展示选择器
     */
    public void showWeBelongTypeDialog(int type){
        List<String> list = new ArrayList<>();
        list.add("个人");
        list.add("企业");
        // Chooses which label to pass as the default: the "we" label for type 0, the "other" label
        // otherwise.
        String belongString = type == 0 ? binding.tvWebelongtype.getText().toString() : binding.tvOtherbelongtype.getText().toString();
        new ListDialog.Builder(this)
                .setDefaultString(belongString)
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object data) {
                        if (type == 0 ){
                            binding.tvWebelongtype.setText(list.get(position));
                            if (position == 0 ){
                                // Position 0, 个人, stores "0" and position 1, 企业, stores "1".
                                // FolkDebtDetailActivity reads the codes back the same way.
                                weBelongType = "0";//个人
                            }else {
                                weBelongType = "1";//企业
                            }
                        }else {
                            binding.tvOtherbelongtype.setText(list.get(position));
                            if (position == 0 ){
                                otherBelongType = "0";//个人
                            }else {
                                otherBelongType = "1";//企业
                            }
                        }
                    }
                }).show();
    }

    /**
     * 展示选择器
     */
    public void showWeTypeDialog(int type){
        List<String> list = new ArrayList<>();
        list.add("债权方");
        list.add("债务方");
        // Same pattern for the role. 债权方 is "0" and 债务方 is "1", kept separately for each party
        // depending on type.
        String weString = type == 0 ? binding.tvWetype.getText().toString().trim() : binding.tvOthertype.getText().toString().trim();
        new ListDialog.Builder(this)
                .setDefaultString(weString)
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object data) {
                        if (type == 0 ){
                            binding.tvWetype.setText(list.get(position));
                            if (position == 0 ){
                                weType = "0";//债权方
                            }else {
                                weType = "1";//债务方
                            }
                        }else {
                            binding.tvOthertype.setText(list.get(position));
                            if (position == 0 ){
                                otherType = "0";//债权方
                            }else {
                                otherType = "1";//债务方
                            }
                        }
                    }
                }).show();
    }
    /**
     * Tells the user to finish the required entries. Its confirm callback does nothing beyond the
     * dialog's own handling.
     */
    private void showNotCompletedDialog() {
        new NotCompletedDialog.Builder(this)
                .setIcon(R.mipmap.ic_not_completed)
                .setMessage("请将必填项信息完成，才可进行下一步操作！")
                .setOneButton(true,"确定")
                // 设置按钮监听
                .setListener(new NotCompletedDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {

                    }

                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                .show();
    }

    /**
     * 询问是否为四类不受理对象
     */
    public void showInadmissDialog(){
        //如果已经弹出过一次就不在弹出
        if (SPUtils.getInstance().getBoolean("inadmissible",false)){
            return;
        }

        // Yes sends state 1 and No sends state 0. Either choice, once uploaded, sets the flag that
        // stops this dialog from showing again.
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("请确定您是否为")
                .setMessageLink("四类不受理对象")
                // 确定按钮文本
                .setConfirm(getString(R.string.common_yes))
                .setCancel(getString(R.string.common_no))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        setInadmissible(1);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        setInadmissible(0);
                    }
                })
                .setContentListener(new MessageDialog.OnContentListener() {
                    @Override
                    public void onListener() {
                        // The linked content id comes from SharedPreferences. It is not opened
                        // when it is empty or equals HomeFragment.CONTENT_NULL.
                        String id = SPUtils.getInstance().getString("fourContentId");
                        if (TextUtils.isEmpty(id)  || HomeFragment.CONTENT_NULL.equals(id)){
                            return;
                        }
                        Intent intent = new Intent(FolkDebtAddActivity.this, ContentDetailActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * 把内容上传到服务器。
     *
     * @param state 1:是；0：否
     */
    public void setInadmissible(int state) {
        // The flag is stored once the server has the answer. A failed upload leaves it unset, so
        // the prompt shows again for the retry the error toast asks for.
        HttpModule.getInstance().setInadmissible(String.valueOf(state)).subscribe(baseResponse -> {
            // Only a 200 reply stores the "inadmissible" flag. The 8001 login redirect and other
            // error codes leave it unset.
            if (baseResponse.getCode() == 200) {
                SPUtils.getInstance().put("inadmissible",true);
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(FolkDebtAddActivity.this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            // A network error shows a retry toast and leaves the flag unset.
            Toast.makeText(FolkDebtAddActivity.this, "上传失败请重试", Toast.LENGTH_SHORT).show();
        });

    }

}

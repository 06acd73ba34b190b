/*
 * Collects a business debt entry (platform, amount, repayment day, name and phone) and uploads it
 * with type 2. On start it may ask once whether the user is one of four excluded kinds, and it
 * loads platform names into the shared list that the platform picker reads. Submitting checks the
 * required fields, posts the map, then opens MainAppActivity and posts a SelectItemEvent. Both
 * pickers write their choice into text views, and userAdjust reads the values back from those
 * views.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.HomeFragment;
import com.prinevia.dept.MainAppActivity;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.BankBean;
import com.prinevia.dept.databinding.ActBusinessDebtAddBinding;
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
 * 企业上传债务
 */
public class BusinessDebtAddActivity extends BaseAppActivity {

    private ActBusinessDebtAddBinding binding;
    /**
     * Platform names from getPlatformList; empty until that request returns, which showBankDialog
     * checks before opening.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActBusinessDebtAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        initData();
    }

    private void initData() {
        // May show the excluded-person question, then wires the clicks and starts the platform
        // fetch.
        showInadmissDialog();
        binding.btnCommit.setOnClickListener(listener);
        binding.llWetype.setOnClickListener(listener);
        binding.llLineBackData.setOnClickListener(listener);
        binding.etAmount.setFilters(new InputFilter[]{MyUtils.lengthFilter});
        getPlatformList();

    }

    /**
     * One listener serves the commit button and both picker rows, dispatching on the clicked view
     * id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_commit:
                    userAdjust();
                    break;
                case R.id.ll_wetype:
                    showBankDialog();
                    break;
                case R.id.ll_line_back_data:
                    showBackDialog();
                    break;
                default:
            }
        }
    };


    /**
     * 用户上传债务
     */
    public void userAdjust() {
        // Values are read from the displayed text, so the picker choices travel through what the
        // views show.
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", binding.tvWetype.getText().toString());
        map.put("amount", binding.etAmount.getText().toString());
        map.put("repaymentDate", binding.tvLineBackData.getText().toString());
        map.put("realname", binding.etName.getText().toString());
        map.put("contactPhone", binding.etPhone.getText().toString());

        // Platform, amount, name and phone must be non-empty; the repayment day is sent but not
        // checked, so it may go up blank.
        if (TextUtils.isEmpty(map.get("platform")) || TextUtils.isEmpty(map.get("amount")) || TextUtils.isEmpty(map.get("realname")) || TextUtils.isEmpty(map.get("contactPhone"))) {
            showNotCompletedDialog();
            return;
        }
        // Type is set to 2, the same value passed to getPlatformList.
        map.put("type", "2");
        HttpModule.getInstance().setUserDept(map)
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                        startMain();
                        finish();
                    } else {
                        // Code 8001 opens the login screen instead of an error toast; other codes
                        // show the response data as the message.
                        if(baseResponse.getCode() == 8001){
                            PhoneUtil.startLoginActivity(BusinessDebtAddActivity.this);
                        }else{
                            Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, throwable ->
                        Log.e("baseResponse", throwable.toString()));
    }

    public void startMain(){
        Intent intent = new Intent(this, MainAppActivity.class);
        // Opens MainAppActivity with index 2 in a new task, then posts SelectItemEvent with 1 on
        // the default EventBus for any subscribers.
        intent.putExtra("index",2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        EventBus.getDefault().post(new SelectItemEvent(1));
    }

    /**
     * 选择还款日
     */

    public void showBackDialog() {
        // This local list hides the field of the same name, so the platform names are untouched;
        // it holds days 1 to 31, one entry each.
        List<Integer> list = new ArrayList<>();
        for(int i = 1;i<32;i++){
            list.add(i);
        }
        new ListDialog.Builder(this)
                .setTitle("请选择还款日")
                .setDefaultString(binding.tvLineBackData.getText().toString())
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object item) {
                        // The chosen day number is written back as a string, e.g. position 4 gives
                        // 5.
                        binding.tvLineBackData.setText(String.valueOf(list.get(position)));
                    }
                })
                .show();
    }
    /**
     * 获取平台数据
     */
    public void getPlatformList(){
        HttpModule.getInstance().getPlatformList("2")
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        // Names replace the old list only when parsing gives a non-null result; a
                        // null parse keeps whatever was loaded before.
                        List<BankBean> items = new Gson().fromJson(baseResponse.getData(),new TypeToken<List<BankBean>>() {
                        }.getType());
                        if(items!=null){
                            if(list!=null){
                                list.clear();
                            }
                            for (BankBean dataBean : items) {
                                list.add(dataBean.getName());
                            }
                        }

                    } else {
                        if(baseResponse.getCode() == 8001){
                            PhoneUtil.startLoginActivity(BusinessDebtAddActivity.this);
                        }else{
                            Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, throwable ->
                        Log.e("baseResponse", throwable.toString()));
    }

    public void showBankDialog() {
        // Guards against opening the picker before getPlatformList has returned any names, and
        // asks for them again in case the last load failed.
        if (list == null || list.size() == 0) {
            // The user sees a loading toast and must tap again once the names arrive; the reload
            // does not open the dialog.
            Toast.makeText(this, "正在加载请稍后", Toast.LENGTH_SHORT).show();
            getPlatformList();
            return;
        }
        new ListDialog.Builder(this)
                .setDefaultString(binding.tvWetype.getText().toString())
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object item) {
                        // position indexes the same shared list handed to setList, so the chosen
                        // name is written to the platform field.
                        binding.tvWetype.setText(list.get(position));

                    }
                })
                .show();
    }

    /**
     * 未完成弹框
     */
    private void showNotCompletedDialog() {
        // Shown when a required field is blank; its confirm listener is empty.
        new NotCompletedDialog.Builder(this)
                //设置dialog的图标
                .setIcon(R.mipmap.ic_not_completed)
                //设置内容
                .setMessage("请将必填项信息完成，才可进行下一步操作！")
                //设置一个按钮，true 只有一个确定按钮 ，false 有确定和取消两个按钮
                .setOneButton(true, "确定")
                .setListener(new NotCompletedDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {

                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                .show();
    }

    public void showInadmissDialog() {
        // Once either answer is uploaded the flag is true, so this dialog is never shown again.
        if (SPUtils.getInstance().getBoolean("inadmissible",false)) {
            return;
        }

        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("请确定您是否为")
                .setMessageLink("四类不受理对象")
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
                        // fourContentId is read from SPUtils at tap time; nothing opens when it is
                        // empty or equals HomeFragment.CONTENT_NULL.
                        String fourContentId = SPUtils.getInstance().getString("fourContentId");
                        if(TextUtils.isEmpty(fourContentId)||HomeFragment.CONTENT_NULL.equals(fourContentId)){
                            return;
                        }
                        Intent intent = new Intent(BusinessDebtAddActivity.this,ContentDetailActivity.class);
                        intent.putExtra("id",fourContentId);
                        startActivity(intent);
                    }
                })
                .show();

    }

    /**
     * 设置是否受理对象
     */
    public void setInadmissible(int type){
        // The flag is saved once the server has the answer, so after a failed upload the dialog
        // shows again for the retry that the failure toast asks for.
        HttpModule.getInstance().setInadmissible(String.valueOf(type))
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        SPUtils.getInstance().put("inadmissible", true);
                        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                    } else {
                        if(baseResponse.getCode() == 8001){
                            PhoneUtil.startLoginActivity(BusinessDebtAddActivity.this);
                        }else{
                            Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, throwable -> {
                    // Only a network failure shows this retry toast; a non-200 answer shows the
                    // server text or opens login.
                    Toast.makeText(this, "上传失败请重试", Toast.LENGTH_SHORT).show();
                });
    }
}

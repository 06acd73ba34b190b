/*
 * Shows one debt record that arrives as JSON under the "data" extra, filling each read-only field
 * and using the placeholder 未填写 wherever a value is missing. The 修改 button turns the same record
 * back into JSON and hands it to NewDeptAppActivity. A second path, showEditDialog, collects a
 * name and an ID number, sends them through HttpModule.setRealName, and on success stores
 * realNameStatus and opens ContentDetailActivity for this record. Both paths read the bean field,
 * so they rely on getDetailData having parsed it first.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.databinding.AcrivityDeptDetailBinding;
import com.prinevia.dept.dialog.InputDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;

/**
 * 债务记录 详情
 */
public class DeptRecordDetailActivity extends BaseAppActivity {

    AcrivityDeptDetailBinding binding;

    /**
     * Parsed from the "data" extra in getDetailData. It stays null when the extra is absent, and
     * then every field keeps its layout text.
     */
    private DeptBean.ListDTO bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AcrivityDeptDetailBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setToolBar();
        // Runs before the click listener below is set, so bean is already parsed by the time 修改
        // can be tapped.
        getDetailData();
        // 修改: the edit screen gets this record; the records list reloads it on resume.
        binding.btnCommit.setOnClickListener(v -> {
            Intent intent = new Intent(this, NewDeptAppActivity.class);
            intent.putExtra("object", new Gson().toJson(bean));
            startActivity(intent);
            // Closes this screen, so backing out of the edit screen does not return to this copy
            // of the record.
            finish();
        });
    }

    public void getDetailData(){
        Intent intent = getIntent();
        if (intent!= null){
            Gson gson = new Gson();
            bean = gson.fromJson(intent.getStringExtra("data"),DeptBean.ListDTO.class);
        }
        if (bean != null){
            binding.etName.setText(isEmpty(bean.getRealname()));
            binding.tvPlatName.setText(isEmpty(bean.getPlatform()));
            binding.etContractMoney.setText(isEmpty(bean.getAmount()));
            binding.etNotYet.setText(isEmpty(bean.getRemainingAmount()));
            binding.tvLineOverdue.setText(MyUtils.getBooleanEmpty(bean.isOverdue()));
            binding.etGetMoney.setText(isEmpty(bean.getArrivalAmount()));
            binding.etPayBack.setText(isEmpty(bean.getMonthlyAmount()));
            binding.etLoanTerm.setText(isEmpty(bean.getLoanTerm()));
            binding.etRepaid.setText(isEmpty(bean.getRepaidTerm()));

            // loanTime holds epoch milliseconds as a string. The literal text "null" is treated
            // the same as an empty value.
            if (!TextUtils.isEmpty(bean.getLoanTime())&&!"null".equals(bean.getLoanTime())){
                try {
                    // A non-numeric value such as "abc" makes Long.valueOf throw, and the catch
                    // shows the placeholder instead of a date.
                    Long data = Long.valueOf(bean.getLoanTime());
                    binding.tvTime.setText(TimeUtils.millis2String(data,"yyyy-MM-dd"));
                }catch (Throwable e){
                    binding.tvTime.setText("未填写");
                }
            }else {
                binding.tvTime.setText("未填写");
            }
            binding.tvBackData.setText(isEmpty(bean.getRepaymentDate()));
            // "0" shows 否, and any other non-empty value, for example "1" or "2", shows 是. Null or
            // empty shows the placeholder.
            if (TextUtils.isEmpty(bean.getRepaidThisMonth())){
                binding.tvMonthPay.setText("未填写");
            }else {
                binding.tvMonthPay.setText("0".equals(bean.getRepaidThisMonth()) ? "否":"是");
            }

            // The image row is made visible and loaded only when an image URL is present.
            // Otherwise it keeps the visibility the layout gives it.
            if (!TextUtils.isEmpty(bean.getOverdueImg())) {
                binding.llAddImage.setVisibility(View.VISIBLE);
                //加载逾期图片
                Glide.with(this).load(bean.getOverdueImg()).into(binding.image);
            }
        }
    }

    /**
     * Returns the text unchanged when it has at least one character. Null or "" returns the
     * placeholder.
     */
    public static String isEmpty(String data){
        if (!TextUtils.isEmpty(data)){
            return data;
        }else {
            return "未填写";
        }
    }
    /**
     * The confirm callback passes the entered name and ID number to setRealName. Cancel falls
     * through to the listener's default onCancel.
     */
    public void showEditDialog(){
        new InputDialog.Builder(this)
                .setTitle("签约提示")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new InputDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String name, String idCard) {
                        setRealName(name,idCard);

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        InputDialog.OnListener.super.onCancel(dialog);
                    }
                }).show();
    }


    /**
     * 实名认证
     */
    public void setRealName(String name,String idCard){
        // HttpModule takes the ID number first and the name second, the reverse of this method's
        // parameters.
        HttpModule.getInstance().setRealName(idCard,name).subscribe(baseResponse -> {
            // 200 is success and 8001 sends the user to login. Any other code shows the response
            // data as a toast, and a thrown error is only logged.
            if (baseResponse.getCode() == 200){
                SPUtils.getInstance().put("realNameStatus",true);
                startDetail();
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
     * Passes the record id as "deptId", so bean must be non-null, and closes this screen once the
     * next one is started.
     */
    public void startDetail(){
        Intent intent = new Intent(this,ContentDetailActivity.class);
        intent.putExtra("deptId",bean.getId());
        startActivity(intent);
        finish();
    }
}

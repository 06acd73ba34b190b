/*
 * Shows a read-only view of one business debt passed in as JSON under the data extra, filling each
 * field and putting 未填写 where a value is blank.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.databinding.ActBusinessDetailBinding;

/**
 * 企业债务详情
 */
public class BusinessDetailActivity extends BaseAppActivity {
    ActBusinessDetailBinding binding;
    private DeptBean.ListDTO bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActBusinessDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        getDetailData();
    }

    public void getDetailData(){
        Intent intent = getIntent();
        if(intent!=null){
            // The extra is parsed into DeptBean.ListDTO; when the parse gives null, no field is
            // filled.
            bean = new Gson().fromJson(intent.getStringExtra("data"),DeptBean.ListDTO.class);
        }

        if(bean!=null){
            binding.tvWetype.setText(isEmpty(bean.getPlatform()));
            binding.etAmount.setText(isEmpty(bean.getAmount()));
            binding.tvLineBackData.setText(isEmpty(bean.getRepaymentDate()));
            binding.etName.setText(isEmpty(bean.getRealname()));
            binding.etPhone.setText(isEmpty(bean.getContactPhone()));
        }
    }

    /**
     * Returns str when it has text; null or empty gives the placeholder, e.g. null becomes 未填写
     * while 5000 stays 5000.
     */
    public static String isEmpty(String str){
        if(!TextUtils.isEmpty(str)){
            return str;
        }
        return "未填写";
    }

}

/*
 * Shows a saved private-debt record, parsed from the "data" JSON extra, as labelled rows. Each
 * stored code is turned back into text: "0" means 债权方 or 个人, and any other value, null included,
 * means 债务方 or 企业. If the extra is missing, every row keeps its layout text.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.databinding.ActFolkDebtDetailBinding;
import com.prinevia.dept.util.MyUtils;

/**
 * 用户基础信息采集详情
 */

public class FolkDebtDetailActivity extends BaseAppActivity{

    ActFolkDebtDetailBinding binding;

    DeptBean.ListDTO bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActFolkDebtDetailBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setToolBar();

        Intent intent = getIntent();
        if (intent!= null){
            Gson gson = new Gson();
            bean = gson.fromJson(intent.getStringExtra("data"),DeptBean.ListDTO.class);
        }
        if (bean != null){
            // Only the exact string "0" picks the first label. For example, a missing weType shows
            // 债务方.
            if ("0".equals(bean.getWeType())){
                binding.sbWetype.setRightText("债权方");
            }else {
                binding.sbWetype.setRightText("债务方");
            }

            if ("0".equals(bean.getWeBelongType())){
                binding.sbWebelongtype.setRightText("个人");
            }else {
                binding.sbWebelongtype.setRightText("企业");
            }

            // The names and the amount go through MyUtils.isEmpty before display.
            binding.sbWeName.setRightText(MyUtils.isEmpty(bean.getWeName()));

            if ("0".equals(bean.getOtherType())){
                binding.sbOtherType.setRightText("债权方");
            }else {
                binding.sbOtherType.setRightText("债务方");
            }

            if ("0".equals(bean.getOtherBelongType())){
                binding.sbOtherbelongtype.setRightText("个人");
            }else {
                binding.sbOtherbelongtype.setRightText("企业");
            }

            binding.sbOtherName.setRightText(MyUtils.isEmpty(bean.getOtherName()));

            binding.sbAmount.setRightText(MyUtils.isEmpty(bean.getAmount()));

            // overdue is a boolean here, shown as 是 when true and 否 when false.
            if (bean.isOverdue()){
                binding.sbOverdue.setRightText("是");
            }else {
                binding.sbOverdue.setRightText("否");
            }

        }
    }
}

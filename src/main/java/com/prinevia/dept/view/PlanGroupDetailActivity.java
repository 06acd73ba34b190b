/*
 * Fetches the user's full adjust list, looks for the record whose id equals the "id" extra, and
 * gives the adapter a list holding only that record. The extra is read once in onCreate and passed
 * into getPlan.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.prinevia.dept.adapter.PlanGroupDetailAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.databinding.ActivityListBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

import java.util.Collections;

/**
 * 方案详情: the plan of the record whose id is the "id" extra, as a one-item list.
 */
public class PlanGroupDetailActivity extends BaseAppActivity {

    private PlanGroupDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityListBinding binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlanGroupDetailAdapter(this);
        binding.recycle.setAdapter(adapter);
        // If the extra is missing, no record matches and setData is never called.
        getPlan(getIntent().getStringExtra("id"));
    }

    public void getPlan(String id) {
        HttpModule.getInstance().userAdjustList()
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        DeptBean bean = new Gson().fromJson(baseResponse.getData(), DeptBean.class);
                        // A null body or null list ends the handler without touching the adapter.
                        if (bean == null || bean.getList() == null) return;
                        for (DeptBean.ListDTO dto : bean.getList()) {
                            // Ids are compared as strings. The loop does not stop at a match, so
                            // if ids repeat, the last matching record is the one shown.
                            if (String.valueOf(dto.getId()).equals(id)) {
                                adapter.setData(Collections.singletonList(dto));
                            }
                        }
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        // Any code other than 200 and 8001 shows the data string as a toast.
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                });
    }
}

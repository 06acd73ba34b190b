/*
 * Shows the toolbar and puts a new FolkDeptListFragment into the container. replace removes any
 * fragment already there, and this runs on every onCreate, including after recreation.
 */
package com.prinevia.dept.view;

import android.os.Bundle;

import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActivityPlanBinding;

/**
 * 我的方案: hosts FolkDeptListFragment.
 */
public class PlanActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPlanBinding binding = ActivityPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        getSupportFragmentManager().beginTransaction()
                .replace(binding.flContainer.getId(), FolkDeptListFragment.newInstance())
                .commit();
    }
}

/*
 * Pairs a two-page ViewPager with a tab strip above it and keeps them in step both ways. A swipe
 * moves the tab highlight through onPageSelected, and a tab tap moves the pager. The tab labels
 * are added in the same order as the fragments.
 */
package com.prinevia.dept.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hjq.base.FragmentPagerAdapter;
import com.prinevia.dept.adapter.TabAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActivityDeptRecordBinding;

/**
 * 债务记录: the two record lists in tabs, as RecordFragment holds them.
 */
public class DeptRecordActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDeptRecordBinding binding = ActivityDeptRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        TabAdapter tabAdapter = new TabAdapter(this);
        binding.rvTab.setAdapter(tabAdapter);
        // Pages and tabs share positions.
        FragmentPagerAdapter<Fragment> pagerAdapter = new FragmentPagerAdapter<>(this);
        pagerAdapter.addFragment(CardAndDeptRecordListFragment.newInstance(), "机构债务");
        pagerAdapter.addFragment(FolkDeptRecordListFragment.newInstance(), "民间债务");
        binding.vpPager.setAdapter(pagerAdapter);
        // Without this listener a swipe would change the page while the old tab stayed
        // highlighted.
        binding.vpPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabAdapter.setSelectedPosition(position);
            }
        });
        tabAdapter.addItem("机构债务");
        tabAdapter.addItem("民间债务");
        // setCurrentItem also fires onPageSelected above whenever the page actually changes, so a
        // tab tap updates the highlight through that path as well.
        tabAdapter.setOnTabListener((recyclerView, position) -> {
            binding.vpPager.setCurrentItem(position);
            return true;
        });
    }
}

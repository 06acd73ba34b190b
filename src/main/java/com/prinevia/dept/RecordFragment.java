/*
 * Hosts two debt-record lists in a swipeable pager with a matching tab strip and keeps the two in
 * step both ways: swiping selects the tab, and tapping a tab moves the pager. It also listens on
 * the default EventBus for SelectItemEvent, and a type-1 event sends a request through HttpModule.
 * A successful response is parsed into a HandlerBean and shown in a LegalManagerDialog.
 * Registration happens when the view is created, and unregistration only when the fragment itself
 * is destroyed, so one subscription spans every recreation of the view.
 */
package com.prinevia.dept;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;
import com.prinevia.dept.adapter.TabAdapter;
import com.prinevia.dept.bean.HandlerBean;
import com.prinevia.dept.databinding.FraRecordBinding;
import com.prinevia.dept.dialog.LegalManagerDialog;
import com.prinevia.dept.event.SelectItemEvent;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;
import com.prinevia.dept.view.CardAndDeptRecordListFragment;
import com.prinevia.dept.view.FolkDeptRecordListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordFragment extends Fragment {
    private FraRecordBinding binding;
    private TabAdapter mTabAdapter;
    private FragmentPagerAdapter<Fragment> mPagerAdapter;

    public RecordFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView runs again each time the view is recreated while the fragment is still
        // registered, so this check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflated without attaching, because the fragment framework adds the returned root to the
        // container itself.
        binding = FraRecordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this)
                .navigationBarColor(android.R.color.transparent);
        ImmersionBar.setTitleBar(this, binding.toolbar);
        mTabAdapter = new TabAdapter(getContext());
        binding.rvTab.setAdapter(mTabAdapter);
        // The order pages are added here fixes the index that both adapters share: page 0 is the
        // first list and page 1 the second.
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mPagerAdapter.addFragment(CardAndDeptRecordListFragment.newInstance(), "机构债务");
        mPagerAdapter.addFragment(FolkDeptRecordListFragment.newInstance(), "民间债务");
        binding.vpPager.setAdapter(mPagerAdapter);

        binding.vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards against a page callback arriving before the tab adapter has been created.
                if (mTabAdapter == null) {
                    return;
                }
                mTabAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tab labels are added in the same order as the pages, so tab n and page n always name the
        // same list.
        mTabAdapter.addItem("机构债务");
        mTabAdapter.addItem("民间债务");
        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView recyclerView, int position) {
                // Returning true accepts the selection, and the pager's onPageSelected then calls
                // setSelectedPosition with the same index.
                binding.vpPager.setCurrentItem(position);
                return true;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventChangeSuccess(SelectItemEvent event) {
        if (event != null) {
            // Only type 1 opens the dialog; null events and all other types are ignored.
            if (event.getType() == 1) {
                showSuccessDialog();
            }
        }
    }

    private void showSuccessDialog() {
        HttpModule.getInstance().handler()
                .subscribe(baseResponse -> {
                    // Code 200 shows the dialog, code 8001 sends the user to the login screen, and
                    // any other code does nothing.
                    if (baseResponse.getCode() == 200) {
                        Gson gson = new Gson();
                        // Parse the response data into a HandlerBean
                        HandlerBean handlerBean = gson.fromJson(baseResponse.getData(), new TypeToken<HandlerBean>() {
                        }.getType());
                        if (handlerBean != null) {
                            try {
                                new LegalManagerDialog.Builder(getContext())
                                        .setGravity(Gravity.CENTER)
                                        .setAnimStyle(BaseDialog.ANIM_IOS)
                                        .setIcon(handlerBean.getImgUrl())
                                        .setPhone(handlerBean.getPhone())
                                        .show();
                            } catch (Exception e) {
                            }

                        }

                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(getActivity());
                    }
                }, throwable -> {
                    // Network and parse errors only reach the log, and the user sees nothing.
                    Log.e("baseResponse", throwable.toString());
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view, and the binding would otherwise keep
        // the destroyed view hierarchy alive.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

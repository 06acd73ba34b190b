/*
 * Runs the four-tab main screen. A ViewPager's adapter creates each page from a list of fragment
 * classes, and four bottom rows call selectItem with indexes 0 to 3. selectItem lets a user
 * without a saved token stay only on tab 0 and sends them to the login screen for any other tab.
 * onNewIntent reloads the token and jumps to the "index" extra, which PersonFragment sets after
 * logout. onCreate also starts an update check, which may show an UpdateDialog, and onDestroy
 * disposes that request.
 */
package com.prinevia.dept;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.UpdateBean;
import com.prinevia.dept.databinding.ActivityMainBinding;
import com.prinevia.dept.dialog.UpdateDialog;
import com.prinevia.dept.event.RefreshEvent;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.SpecialTab;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.greenrobot.eventbus.EventBus;

public class MainAppActivity extends BaseAppActivity {

    private ActivityMainBinding binding;

    /**
     * Holds classes rather than instances, so the pager creates a fresh fragment each time getItem
     * is called. List order defines tab indexes 0 to 3.
     */
    private ArrayList<Class<? extends Fragment>> mFragments;

    /**
     * Read once in onCreate and again in onNewIntent. selectItem uses its emptiness to decide
     * whether the user is logged in.
     */
    private String token;
    /**
     * Tab requested by the last intent, defaulting to 0.
     */
    private int index;
    // The release check in flight; dropped when the screen goes away.
    private Disposable versionCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        token = SPUtils.getInstance().getString("token");
        // Keeps pages up to two positions away from the current one alive.
        binding.mainPager.setOffscreenPageLimit(2);
        // The class list must exist before the adapter is set, because getCount and getItem read
        // it.
        createFragment();
        selectItem(0);
        binding.mainPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                try {
                    // Reflection needs a public no-argument constructor. If it fails, the adapter
                    // returns null instead of a page.
                    return mFragments.get(position).newInstance();
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });

        binding.llOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(0);
            }
        });


        binding.llTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(1);
            }
        });

        binding.llThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(2);
            }
        });
        binding.llFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(3);
            }
        });

        appVersionInfo();


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent reads the new extras.
        setIntent(intent);
        index = getIntent().getIntExtra("index", 0);
        // The token is reread because PersonFragment clears it before sending this intent.
        token = SPUtils.getInstance().getString("token");
        binding.mainPager.setCurrentItem(index);
        selectItem(index);
    }


    public void createFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(HomeFragment.class);
        mFragments.add(ApplyFragment.class);
        mFragments.add(RecordFragment.class);
        mFragments.add(PersonFragment.class);
    }


    /**
     * Builds a SpecialTab with gray text that turns 0xff009688 when checked, plus a start margin.
     * newItemEnd differs only in using the end margin.
     */
    private BaseTabItem newItemStart(int drawable, int checkedDrawable, String text) {
        SpecialTab normalItemView = new SpecialTab(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(Color.GRAY);
        normalItemView.setTextCheckedColor(0xff009688);
        normalItemView.setStartMargin();
        return normalItemView;
    }

    private BaseTabItem newItemEnd(int drawable, int checkedDrawable, String text) {
        SpecialTab normalItemView = new SpecialTab(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(Color.GRAY);
        normalItemView.setTextCheckedColor(0xff009688);
        normalItemView.setEndMargin();

        return normalItemView;
    }


    /**
     * Switches the pager without animation, then resets all four tab icons and labels and
     * highlights the chosen one. With an empty token, any index other than 0 opens
     * LoginAppActivity and finishes this screen before anything changes. For example, a logged-out
     * tap on llThree (index 2) leads straight to login.
     */
    public void selectItem(int index) {

        if (TextUtils.isEmpty(token)) {
            if (index != 0) {
                startActivity(new Intent(this, LoginAppActivity.class));
                finish();
                return;
            }
        }


        binding.mainPager.setCurrentItem(index, false);
        // Tab 2 posts a RefreshEvent on the default EventBus each time it is selected.
        if (index == 2) {
            EventBus.getDefault().post(new RefreshEvent());
        }


        binding.tvOne.setTextColor(getResources().getColor(R.color.comm_home_unselect_color));
        binding.ivOne.setBackgroundResource(R.mipmap.home);

        binding.tvTwo.setTextColor(getResources().getColor(R.color.comm_home_unselect_color));
        binding.ivTwo.setBackgroundResource(R.mipmap.apply);

        binding.tvThree.setTextColor(getResources().getColor(R.color.comm_home_unselect_color));
        binding.ivThree.setBackgroundResource(R.mipmap.record);

        binding.tvFour.setTextColor(getResources().getColor(R.color.comm_home_unselect_color));
        binding.ivFour.setBackgroundResource(R.mipmap.person);


        // Any index other than 0, 1 or 2 falls into the last branch and highlights tab four.
        if (index == 0) {
            binding.tvOne.setTextColor(getResources().getColor(R.color.comm_home_select_color));
            binding.ivOne.setBackgroundResource(R.mipmap.home_select);
        } else if (index == 1) {
            binding.ivTwo.setBackgroundResource(R.mipmap.apply_select);
            binding.tvTwo.setTextColor(getResources().getColor(R.color.comm_home_select_color));
        } else if (index == 2) {
            binding.ivThree.setBackgroundResource(R.mipmap.record_select);
            binding.tvThree.setTextColor(getResources().getColor(R.color.comm_home_select_color));
        } else {
            binding.ivFour.setBackgroundResource(R.mipmap.person_select);
            binding.tvFour.setTextColor(getResources().getColor(R.color.comm_home_select_color));
        }

    }

    public void appVersionInfo() {
        // The subscription is kept in versionCheck so onDestroy can dispose it.
        versionCheck = HttpModule.getInstance().appVersionInfo()
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                                UpdateBean update = new Gson().fromJson(baseResponse.getData(), UpdateBean.class);
                                if (update != null) {
                                    // Update status 0 means no dialog. Status 1 shows an optional
                                    // update, and any other value forces it; for example, status 2
                                    // gives force = true.
                                    if (update.getUpdateStatus() == 0){
                                        return;
                                    }
                                    boolean force = update.getUpdateStatus() != 1;
                                    new UpdateDialog.Builder(this)
                                            .setVersionName(update.getVersion())
                                            // 是否强制更新
                                            .setForceUpdate(force)
                                            // 更新说明
                                            .setUpdateLog(update.getReason())
                                            .setDownloadUrl(update.getPath())
                                            .show();
                                }
                            }
                },throwable -> {
                    // A failed check is only logged, and no dialog appears.
                    Log.e("baseResponse",throwable.toString());
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops the pending update-check callback so it cannot build a dialog after this
        // activity is destroyed.
        versionCheck.dispose();
    }
}

/*
 * Lists the fee lines of one pay order and lets the user pay an unpaid line. Loading happens in
 * onResume, not onCreate, so the list is filled on first entry and fetched again each time the
 * screen returns to the front. A line's pay button opens a bottom sheet, and each of its two
 * choices calls a PayHelper method with this activity and the line's id.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.adapter.CardDeptListAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.ProgramBean;
import com.prinevia.dept.databinding.ActivityListBinding;
import com.prinevia.dept.dialog.PayDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PayHelper;
import com.prinevia.dept.util.PhoneUtil;

/**
 * Fee lines of the pay order in the "programId" extra; an unpaid line's button pays it.
 */
public class PlanDetailActivity extends BaseAppActivity {

    private CardDeptListAdapter adapter;

    /**
     * One helper lives for the whole screen and is shared by every dialog this screen opens.
     */
    private PayHelper mPayHelper = new PayHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityListBinding binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardDeptListAdapter(this);
        // Only the line's id reaches the dialog; the position is ignored.
        adapter.setPayItemClickListener((id, position) -> showDialog(id));
        binding.recycle.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on return from a payment page.
        getProgramDetail();
    }

    /**
     * The "programId" extra is read again on every call. On 200 the rows are replaced with the
     * parsed ProgramBean's list; a null bean leaves the previous rows in place. Code 8001 opens
     * login, and other codes toast the data string.
     */
    public void getProgramDetail() {
        HttpModule.getInstance().getProgramDetail(getIntent().getStringExtra("programId"))
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        ProgramBean bean = new Gson().fromJson(baseResponse.getData(), ProgramBean.class);
                        if (bean != null) {
                            adapter.setData(bean.getList());
                        }
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                });
    }

    public void showDialog(String id) {
        new PayDialog.Builder(this)
                .setListener(new PayDialog.OnListener() {
                    @Override
                    public void onSelectWx() {
                        // The id is captured from showDialog's argument, so each dialog pays the
                        // line it was opened for.
                        mPayHelper.setHuiJuWxPay(PlanDetailActivity.this, id);
                    }

                    @Override
                    public void onSelectAlipay() {
                        mPayHelper.setHuiJuAliPay(PlanDetailActivity.this, id);
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                .show();
    }
}

/*
 * Runs the profile tab, which shows the stored phone, opens other screens from its rows and
 * handles logout. The logout row is visible only while a token is saved. It opens a bottom dialog
 * whose two choices call loginOut with state 0 or 1, and both send the same setLogout request. A
 * 200 response clears the token and relaunches MainAppActivity with index 1. Code 8001 goes to the
 * login screen, and any other code is shown as a toast.
 */
package com.prinevia.dept;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.databinding.FragmentPersonBinding;
import com.prinevia.dept.dialog.LoginOutDialog;
import com.prinevia.dept.dialog.WaitDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.CommonHpler;
import com.prinevia.dept.util.PhoneUtil;
import com.prinevia.dept.view.AboutMeActivity;
import com.prinevia.dept.view.AddressActivity;
import com.prinevia.dept.view.DeptRecordActivity;
import com.prinevia.dept.view.OnlinePaymentActivity;
import com.prinevia.dept.view.PlanActivity;

public class PersonFragment extends Fragment implements View.OnClickListener {


    private FragmentPersonBinding binding;

    /**
     * Read from SPUtils on each view creation. Its emptiness decides whether the logout row
     * appears.
     */
    private String token;
    private String phone;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPersonBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //透明导航栏
        ImmersionBar.with(this).navigationBarColor(android.R.color.transparent);
        // Pads the toolbar for the status bar so content does not sit underneath it.
        ImmersionBar.setTitleBar(this, binding.toolbar);

        token = SPUtils.getInstance().getString("token");
        if (TextUtils.isEmpty(token)) {
            binding.llOut.setVisibility(View.GONE);
        } else {
            binding.llOut.setVisibility(View.VISIBLE);
        }
        binding.llAddress.setOnClickListener(this);
        binding.llOut.setOnClickListener(this);
        binding.llProgram.setOnClickListener(this);
        binding.llRecord.setOnClickListener(this);
        binding.llAboutUs.setOnClickListener(this);
        binding.llCallUs.setOnClickListener(this);
        binding.llOnlinePayment.setOnClickListener(this);

        phone = SPUtils.getInstance().getString("phone");
        // Shows the phone that LoginAppActivity stored at login, which is empty text if none was
        // saved.
        binding.tvPhone.setText(phone);



    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not keep references to a destroyed view
        // hierarchy.
        binding = null;
    }

    @Override
    public void onClick(View v) {

        // One listener serves every row, dispatching on the clicked view's id. An id not listed
        // here does nothing.
        switch (v.getId()) {
            case R.id.ll_address: {
                startActivity(new Intent(getActivity(), AddressActivity.class));
                break;
            }
            case R.id.ll_out: {
                showDialog();
                break;
            }

            case R.id.ll_program: {
                startActivity(new Intent(getActivity(), PlanActivity.class));
                break;
            }

            case R.id.ll_record: {
                startActivity(new Intent(getActivity(), DeptRecordActivity.class));
                break;
            }

            case R.id.ll_about_us: {
                startActivity(new Intent(getActivity(), AboutMeActivity.class));
                break;
            }
            case R.id.ll_call_us: {
                // Delegates the contact action to CommonHpler's call dialog, using the host
                // activity.
                CommonHpler.getInstance().showCallDialog(getActivity());
                break;
            }

            case R.id.ll_online_payment:{
                startActivity(new Intent(getActivity(), OnlinePaymentActivity.class));
                break;
            }

        }
    }


    /**
     * Shows the logout choices sliding up from the bottom. Both choices call loginOut, with state
     * 0 or 1.
     */
    public void showDialog() {
        new LoginOutDialog.Builder(getActivity())
                .setListener(new LoginOutDialog.OnListener() {
                    @Override
                    public void onSelectConfirm() {
                        loginOut(0);
                    }

                    @Override
                    public void onSelectLoginOut() {
                        loginOut(1);
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                .show();
    }

    /**
     * Sends the logout request behind a wait dialog, which both callbacks hide first. On 200,
     * state 1 adds a toast confirming logout and account cancellation, and both states then call
     * startMain. Code 8001 leads to the login screen, other codes show getData as a toast, and
     * failures are only logged.
     */
    public void loginOut(int state) {
        showLoadDialog();
        HttpModule.getInstance().setLogout()
                .subscribe(baseResponse -> {
                    hideLoadDialog();
                    if (baseResponse.getCode() == 200) {
                        if (state == 1){
                            Toast.makeText(getActivity(), "退出登录成功并已完成注销", Toast.LENGTH_SHORT).show();
                        }
                        startMain();
                    }else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(getActivity());
                    }else {
                        Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    hideLoadDialog();
                    Log.e("baseResponse", throwable.toString());
                });
    }


    // 加载弹窗
    private BaseDialog mWaitDialog;

    public void showLoadDialog() {
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog.Builder(getActivity())
                    .setMessage("正在退出")
                    .create();
        }
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    public void hideLoadDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }


    public void startMain() {
        // The token is cleared before launching, so MainAppActivity reads an empty token. If the
        // intent reaches onNewIntent, selectItem(1) then sends the user to the login screen.
        SPUtils.getInstance().put("token", "");
        Intent intent = new Intent(getActivity(), MainAppActivity.class);
        intent.putExtra("index",1);
        // NEW_TASK lets the intent be started from the fragment's host with the extra index
        // attached.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}

/*
 * Takes a positive amount and starts a payment through one of two PayHelper channels, chosen by
 * type. The channel call reports the new order number back through OnStringListener, and that
 * number is stored in orderNo. Each time the screen resumes, a one-shot timer waits one second and
 * then asks the server for that order's status. A confirmed payment clears the amount and opens
 * PayResultActivity.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActOnlinePaymentBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PayHelper;
import com.prinevia.dept.util.PhoneUtil;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class OnlinePaymentActivity extends BaseAppActivity {

    private ActOnlinePaymentBinding binding;
    private PayHelper mPayHelper = new PayHelper();
    /**
     * Only 0 or 1 is assigned; showView mirrors the value into the two checkboxes so that exactly
     * one is checked.
     */
    private int type=0;//0支付宝 1微信支付
    /**
     * Set by the PayHelper callback and cleared after the next successful status response; while
     * it is empty, payEntrustResult sends no request.
     */
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActOnlinePaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        showView();

        binding.llZhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type =0;

                showView();
            }
        });

        binding.llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type =1;
                showView();
            }
        });

        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payEntrust();//委托支付
            }
        });
        binding.etAmount.setFilters(new InputFilter[]{MyUtils.lengthFilter });
    }

    //委托支付
    public void payEntrust(){
        String amount = binding.etAmount.getText().toString().trim();
        if(StringUtils.isEmpty(amount)){
            ToastUtils.showShort("请输入金额");
            return;
        }

        // compareTo returns 1 only for a value above zero, so zero and negative amounts are
        // rejected. For example, "0.00" compares as 0 and shows the invalid-amount toast.
        BigDecimal bigDecimal = new BigDecimal(amount);
        if(bigDecimal.compareTo(BigDecimal.valueOf(0))!=1){
            ToastUtils.showShort("请输入有效金额");
            return;
        }

        // Type 0 goes to setOnlineAliPay and any other value goes to setOnlineWxPay; both store
        // the returned order number the same way.
        if(type==0){
            if(mPayHelper!=null){
                mPayHelper.setOnlineAliPay(this, amount, new OnStringListener() {
                    @Override
                    public void onString(String orderNo) {
                        OnlinePaymentActivity.this.orderNo = orderNo;

                    }
                });
            }
        }else {
            if(mPayHelper!=null){
                mPayHelper.setOnlineWxPay(this, amount, new OnStringListener() {
                    @Override
                    public void onString(String orderNo) {
                        OnlinePaymentActivity.this.orderNo = orderNo;

                    }
                });
            }

        }


    }

    private void showView(){
        if(type==0){
            binding.cbZhi.setChecked(true);
            binding.cbWechat.setChecked(false);
        }else {
            binding.cbZhi.setChecked(false);
            binding.cbWechat.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The check runs once, one second after each resume, on the Timer's own thread, and the
        // task cancels its timer after that single run.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //真正执行的逻辑
                payEntrustResult();
                timer.cancel();
            }
        }, 1000);

    }

    //委托支付结果
    public void payEntrustResult(){
        // With no pending order number, a resume makes no request.
        if(TextUtils.isEmpty(orderNo)){
            return;
        }

        HttpModule.getInstance().payEntrustResult(orderNo)
                .subscribe(
                        baseResponse -> {
                            // The order number is cleared on every successful response, whatever
                            // its code, so each order is checked at most once. After a request
                            // error it stays set, and the next resume asks again.
                            orderNo = "";
                            if (baseResponse.getCode() == 200) {
                                // Only data equal to "1" counts as paid; any other data leaves the
                                // screen as it is.
                                if("1".equals(baseResponse.getData())){
                                    binding.etAmount.setText("");
                                    Intent intent = new Intent(this, PayResultActivity.class);
                                    startActivity(intent);
                                }
                            } else if (baseResponse.getCode() == 8001) {
                                PhoneUtil.startLoginActivity(this);
                            } else {
                                ToastUtils.showShort(baseResponse.getData());
                            }
                        },
                        e -> {
                            Log.e("baseResponse", e.toString());
                        }
                );
    }


    /**
     * Callback that PayHelper uses to hand back a single string, here the order number.
     */
    public interface OnStringListener {
        void onString(String string);
    }

}

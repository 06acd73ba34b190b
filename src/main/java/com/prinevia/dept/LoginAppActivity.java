/*
 * Runs the phone-number and verification-code login screen. On creation it first shows a one-time
 * consent dialog until the "first_enter" flag is stored, and it forwards straight to
 * MainAppActivity when a token is already saved. Once consent is given, initDatas asks OAIDUtil
 * for a device id, which arrives later through onIdsValid into oaid, and configures EasyConfig for
 * HTTP. Sending a code needs the checkbox to be ticked and starts the countdown on a 200 response.
 * A successful login stores the phone and token in SPUtils and opens the main screen. sendCode
 * uses one lazily created wait dialog, which onDestroy dismisses.
 */
package com.prinevia.dept;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.LoginBean;
import com.prinevia.dept.databinding.ActivityLoginBinding;
import com.prinevia.dept.dialog.MessageDialog;
import com.prinevia.dept.dialog.WaitDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.http.RequestHandler;
import com.prinevia.dept.http.RequestServer;
import com.prinevia.dept.manager.InputTextManager;
import com.prinevia.dept.util.OAIDUtil;
import com.prinevia.dept.util.PhoneUtil;
import com.prinevia.dept.view.ProtocolActivity;
import com.tencent.mmkv.MMKV;

import okhttp3.OkHttpClient;

public class LoginAppActivity extends BaseAppActivity implements OAIDUtil.AppIdsUpdater {

    private ActivityLoginBinding binding;

    private OAIDUtil oaidUtil;
    private String oaid;
    /**
     * Time of the last accepted send-code tap. It starts at 0, so the first tap always passes the
     * one-second throttle.
     */
    private long mLastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The consent check runs before the saved-token redirect, so once consent is stored,
        // initDatas runs on every creation, even when the screen then forwards at once to the main
        // screen.
        showFirstDialog();
        setToolBar();
        // A saved token means the user is already logged in, so this screen hands over to
        // MainAppActivity and closes itself.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            startActivity(new Intent(this, MainAppActivity.class));
            finish();
        }

        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.tran));
        binding.titleBar.setLineSize(0);

        // The code field, phone field and agreement checkbox are registered with InputTextManager,
        // with btnLogin as the main view.
        InputTextManager.with(this)
                .addView(binding.edNum)
                .addPhoneView(binding.edPhone)
                .addCheckBox(binding.checkbox)
                .setMain(binding.btnLogin)
                .build();


        binding.tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An unticked agreement box blocks the request and shows a read-and-agree prompt
                // instead.
                if (binding.checkbox.isChecked()) {
                    // Only taps more than 1000 ms after the last accepted one send a code. With
                    // taps at 5000, 5600 and 6100 ms, the 5600 tap is dropped (600 ms gap). The
                    // 6100 tap is also dropped, because its gap is measured from 5000 and is not
                    // more than 1000. mLastTime moves only when a tap is accepted.
                    if (System.currentTimeMillis() - mLastTime > 1000) {
                        mLastTime = System.currentTimeMillis();
                        sendCode();
                    }
                } else {
                    ToastUtils.showShort("请先阅读并同意协议");
                }
            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        binding.llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginAppActivity.this, ProtocolActivity.class);
                // Opens ProtocolActivity with type 7, the same value used by the first clickable
                // span in the consent dialog.
                intent.putExtra("type", 7);
                startActivity(intent);
            }
        });

        binding.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginAppActivity.this, ProtocolActivity.class);
                // Opens ProtocolActivity with type 8, the same value used by the second clickable
                // span in the consent dialog.
                intent.putExtra("type", 8);
                startActivity(intent);
            }
        });

        listenerEdit();
    }

    public void listenerEdit() {
        binding.edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = s.toString();
                // While the countdown runs, phone edits leave tvSendCode alone, so changing the
                // number cannot re-enable it early.
                if (binding.tvSendCode.isRun()) return;
                // Only a number accepted by PhoneUtil enables the send-code view and gives it the
                // enabled colour; any other text disables it again.
                if (PhoneUtil.isPhoneNumber(phone)) {
                    binding.tvSendCode.setEnabled(true);
                    binding.tvSendCode.setTextColor(getResources().getColor(R.color.tv_code_color_enable));
                } else {
                    binding.tvSendCode.setEnabled(false);
                    binding.tvSendCode.setTextColor(getResources().getColor(R.color.tv_code_color_disable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the code field hides the error text that a failed login left in
                // tvError.
                binding.tvError.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the wait dialog, then requests a code only for a non-empty phone, passing "0" as the
     * second argument. A 200 response starts the countdown and shows a success toast. Any other
     * code shows getData as a toast, and a failure is only logged. Both callbacks hide the dialog
     * first.
     */
    public void sendCode() {
        showLoadDialog();
        String phone = binding.edPhone.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            HttpModule.getInstance().sendCode(phone, "0")
                    .subscribe(baseResponse -> {
                        hideLoadDialog();
                        if (baseResponse.getCode() == 200) {
                            startCountTime();
                            Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> {
                        hideLoadDialog();
                        Log.e("baseResponse", throwable.toString());
                    });
        }
    }

    /**
     * Switches the send-code view to the disabled colour and starts its countdown. While isRun is
     * true, the phone watcher stops changing it.
     */
    public void startCountTime() {
        binding.tvSendCode.setTextColor(getResources().getColor(R.color.tv_code_color_disable));
        binding.tvSendCode.start();
    }

    /**
     * Logs in with the typed phone and code. An empty code shows a toast and sends nothing. The
     * phone is not validated here.
     */
    public void login() {
        String phone = binding.edPhone.getText().toString();
        String code = binding.edNum.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Until onIdsValid has delivered a device id, oaid is null and an empty string is sent in
        // its place.
        HttpModule.getInstance().login(phone, code, BuildConfig.APP_PLATFORM, TextUtils.isEmpty(oaid) ? "" : oaid)
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        // The data is turned into a string and parsed with Gson. Only a non-null
                        // LoginBean leads to storing phone and token and leaving for
                        // MainAppActivity.
                        LoginBean login = new Gson().fromJson(baseResponse.getData().toString(), LoginBean.class);
                        if (login != null) {
                            SPUtils.getInstance().put("phone", phone);
                            SPUtils.getInstance().put("token", login.getToken());
                            startActivity(new Intent(this, MainAppActivity.class));
                            finish();
                        }
                    } else {
                        // A non-200 response shows the server's data text in tvError, where the
                        // next edit of the code field hides it again.
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(baseResponse.getData().toString());
                    }
                }, throwable -> Log.e("baseResponse", throwable.toString()));
    }


    /**
     * With "first_enter" already true, this goes straight to initDatas. Otherwise it builds a
     * consent dialog whose message ends in two clickable agreement titles. Agreeing stores the
     * flag and runs initDatas, while disagreeing closes the activity.
     */
    public void showFirstDialog() {
        if (SPUtils.getInstance().getBoolean("first_enter", false)) {
            initDatas();
        } else {
            SpannableString spSize = new SpannableString("《用户协议》");
            spSize.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(LoginAppActivity.this, ProtocolActivity.class);
                    intent.putExtra("type", 7);
                    startActivity(intent);
                }


                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(R.color.common_accent_color));
                }
            }, 0, spSize.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString spSizeTwo = new SpannableString("《个人信息保护协议》内的所有条款。");
            spSizeTwo.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(LoginAppActivity.this, ProtocolActivity.class);
                    intent.putExtra("type", 8);
                    startActivity(intent);
                }


                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(R.color.common_accent_color));
                }
            }, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            new MessageDialog.Builder(this)
                    .setTitle("用户协议与隐私保护")
                    .setMessage("感谢您选择示例应用！")
                    .setMessageContent("我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必阅读")
                    .appendMessageContent(spSize)

                    .appendMessageContent(spSizeTwo)
                    .setMessageMethodContent()
                    // 确定按钮文本
                    .setConfirm("同意")
                    .setCancel("不同意")
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // The flag is stored before initDatas, so later launches skip the
                            // dialog.
                            SPUtils.getInstance().put("first_enter", true);
                            initDatas();
                            dialog.dismiss();

                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            // Declining ends this screen without running initDatas, so no device
                            // id is requested and EasyConfig is not set up.
                            finish();
                        }
                    })
                    .setOnKeyListener(new BaseDialog.OnKeyListener() {
                        @Override
                        public boolean onKey(BaseDialog dialog, KeyEvent event) {
                            // Returning true consumes every key event, so the back key cannot
                            // close the dialog without a choice.
                            return true;
                        }
                    })
                    .show();
        }
    }


    /**
     * Starts the device-id lookup with this activity as the updater, so the result arrives in
     * onIdsValid. It then sets up HTTP. This runs only after consent has been given.
     */
    private void initDatas() {
        oaidUtil = new OAIDUtil(this);
        oaidUtil.getDeviceIds(this);
        initHttp();
    }

    /**
     * Initializes MMKV and installs a global EasyConfig. It has logging off, RequestServer as the
     * server, RequestHandler as the handler, one retry and an interceptor that adds nothing.
     * into() applies the configuration.
     */
    private void initHttp() {
        MMKV.initialize(getApplication());
        // 初始化 OkHttp
        EasyConfig.with(new OkHttpClient.Builder()
                .build())

                // 关闭日志
                .setLogEnabled(false)
                // 设置服务器配置
                .setServer(new RequestServer())
                // 设置请求处理策略
                .setHandler(new RequestHandler(getApplication()))
                // 设置请求重试次数
                .setRetryCount(1)
                .setInterceptor((api, params, headers) -> {
                })
                // 启用配置
                .into();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a wait dialog that is still showing so it does not outlive the activity
        // window.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * Created on first use by showLoadDialog and reused for every later request.
     */
    private BaseDialog mWaitDialog;


    /**
     * Builds the dialog once, then shows it only if it is not already visible, so repeated calls
     * leave a single dialog on screen.
     */
    public void showLoadDialog() {
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog.Builder(this)
                    .setMessage("加载中")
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

    @Override
    public void onIdsValid(String oaid) {
        // Keeps the id for the next login request. Until this runs, login sends an empty string.
        this.oaid = oaid;
        Log.d("onIdsValid", "oaid = " + this.oaid);
    }

}

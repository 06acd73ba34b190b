/*
 * Asks the server for a payment order and opens the returned result either in a WeChat mini
 * program or in an in-app WebView page. Each public method subscribes to an HttpModule call and
 * reads the response code. On 200 it parses the response data with Gson into a HuiJuAliPayBean. On
 * 8001 it sends the user to login, and on any other code it toasts the data text. Request errors
 * are only logged. The two deposit-based methods also hand the order number to an optional
 * listener before the payment screen opens.
 */
package com.prinevia.dept.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.prinevia.dept.bean.HuiJuAliPayBean;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.view.OnlinePaymentActivity;
import com.prinevia.dept.view.WebviewActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 汇聚支付
 */
public class PayHelper {

    //汇聚微信支付
    public void setHuiJuWxPay(FragmentActivity activity, String uid) {
        HttpModule.getInstance().setPay(uid, "6")
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        HuiJuAliPayBean bean = new Gson().fromJson(baseResponse.getData(), HuiJuAliPayBean.class);
                        // This method reads the result from the bean's top level, while
                        // setOnlineWxPay and openAliPayPage read it from the nested data object.
                        startWxMiniProgram(activity, bean.getRc_Result());
                    } else if (baseResponse.getCode() == 8001) {
                        // This clears the stored token and replaces the current activity with the
                        // login screen, unless the activity is already finishing or destroyed.
                        PhoneUtil.startLoginActivity(activity);
                    } else {
                        // For a non-200, non-8001 code, the data field is shown to the user as
                        // plain message text, not parsed as JSON.
                        Toast.makeText(activity, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    // A failed request is only logged, so the user sees no message and no screen
                    // change.
                    Log.e("baseResponse", error.toString());
                });
    }

    /**
     * If WeChat is missing, only a toast asks the user to install it. Otherwise the result is
     * appended unencoded as the rc_result query parameter of the mini program path. For example,
     * result "abc" gives "/pages/payIndex/payIndex?rc_result=abc".
     */
    private void startWxMiniProgram(Context context, String result) {
        if (!MyUtils.isWeixinAvilible(context)) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        } else {
            MyUtils.startWX(context);
            // 小程序跳转
            IWXAPI api = WXAPIFactory.createWXAPI(context, WxLogin.APP_ID);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
            req.path = "/pages/payIndex/payIndex?rc_result=" + result;
            // The release type opens the published build of the mini program.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        }

    }


    //汇聚支付宝
    public void setHuiJuAliPay(FragmentActivity activity, String uid) {
        HttpModule.getInstance().setPay(uid, "5")
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        HuiJuAliPayBean bean = new Gson().fromJson(baseResponse.getData(), HuiJuAliPayBean.class);
                        openAliPayPage(activity, bean);
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(activity);
                    } else {
                        Toast.makeText(activity, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    Log.e("baseResponse", error.toString());
                });
    }

    //在线支付-支付宝
    public void setOnlineAliPay(FragmentActivity activity, String depositId, OnlinePaymentActivity.OnStringListener listener) {
        HttpModule.getInstance().payEntrust(depositId, "5")
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        HuiJuAliPayBean bean = new Gson().fromJson(baseResponse.getData(), HuiJuAliPayBean.class);
                        // The listener is optional, and a null one is skipped. When present, it
                        // gets the order number before the payment page opens.
                        if (listener != null){
                            listener.onString(bean.getOrderNo());
                        }
                        openAliPayPage(activity, bean);
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(activity);
                    } else {
                        Toast.makeText(activity, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    Log.e("baseResponse", error.toString());
                });
    }


    //在线支付-微信
    public void setOnlineWxPay(FragmentActivity activity, String depositId, OnlinePaymentActivity.OnStringListener listener) {
        HttpModule.getInstance().payEntrust(depositId, "6")
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        HuiJuAliPayBean bean = new Gson().fromJson(baseResponse.getData(), HuiJuAliPayBean.class);
                        if (listener != null){
                            listener.onString(bean.getOrderNo());
                        }
                        // Unlike setHuiJuWxPay, the result is taken from the nested data object,
                        // so a null getData() throws here.
                        startWxMiniProgram(activity, bean.getData().getRc_Result());
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(activity);
                    } else {
                        Toast.makeText(activity, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    Log.e("baseResponse", error.toString());
                });
    }

    /**
     * This opens WebviewActivity with the nested rc_Result under the extra key "url". If
     * bean.getData() returns null, the chained call throws a NullPointerException.
     */
    private void openAliPayPage(FragmentActivity activity, HuiJuAliPayBean bean) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("url", bean.getData().getRc_Result());
        activity.startActivity(intent);
    }
}

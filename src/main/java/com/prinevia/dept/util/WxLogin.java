package com.prinevia.dept.util;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Registers the app with the WeChat SDK under the same placeholder app id PayHelper uses.
 */
public class WxLogin {

    static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static void initWx(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }
}

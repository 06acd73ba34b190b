/*
 * Sets up the whole process when the app starts: the utility library, the default title-bar style
 * and WxLogin. It keeps the application context in a static field and loads the native library
 * "msaoaidsec".
 */
package com.prinevia.dept;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.hjq.bar.TitleBar;
import com.prinevia.dept.title.TitleBarStyle;
import com.prinevia.dept.util.WxLogin;

public class MainApplication extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        TitleBar.setDefaultStyle(new TitleBarStyle());
        WxLogin.initWx(this);
        mContext = this;

        System.loadLibrary("msaoaidsec");

    }

}

/*
 * Checks the shape of a phone number, and handles an expired token by clearing it and moving to
 * the login screen.
 */
package com.prinevia.dept.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.LoginAppActivity;

public class PhoneUtil {
    public static boolean isPhoneNumber(String number) {
        // Null or empty input is rejected. Otherwise only the length of 11 and a leading "1" are
        // checked, so "1abcdefghij" passes.
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            // 11位且以1开头
            return number.length() == 11 && number.startsWith("1");
        }
    }

    /**
     * token失效，清除token并跳转登录页
     */
    public static void startLoginActivity(Activity activity) {
        // A late callback on a closing activity returns here without touching the token or
        // starting anything.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        SPUtils.getInstance().put("token", "");
        Intent intent = new Intent(activity, LoginAppActivity.class);
        try {
            activity.startActivity(intent);
            // Finishing removes the current screen so Back cannot return to it. Any failure to
            // start or finish is swallowed.
            activity.finish();
        } catch (Throwable ignored) {
        }
    }
}

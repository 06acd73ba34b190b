/*
 * Static helpers: an input filter for amounts, display text for empty values and yes/no answers,
 * and a check and launch for WeChat that share one package name.
 */
package com.prinevia.dept.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.text.TextUtils;

/**
 *    desc   : 通用工具
 */
public final class MyUtils {

    private static final String WX_PACKAGE = "com.tencent.mm";

    /**
     * 金额输入：最多 9 位整数、2 位小数，不合规的改动不生效
     */
    public static final InputFilter lengthFilter = (source, start, end, dest, dstart, dend) -> {
        // Builds the text as it would read after the edit: the part of dest before the change,
        // then the new source, then the rest. For example, "12.3" plus a typed "4" gives "12.34",
        // which is allowed, and a further "5" gives "12.345", which is rejected.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // Returning null accepts the edit. Returning the replaced span of dest keeps the old text,
        // so a rejected insert adds nothing and a rejected delete puts back what was removed. The
        // outer optional group lets an empty field match, while "." alone fails.
        return result.matches("(\\d{1,9}(\\.\\d{0,2})?)?") ? null : dest.subSequence(dstart, dend);
    };

    /**
     * null 或空文字显示为“未填写”
     */
    public static String isEmpty(Object data) {
        String text = data == null ? null : String.valueOf(data);
        // Example: 0 shows as "0", while null and "" both show as 未填写.
        return TextUtils.isEmpty(text) ? "未填写" : text;
    }

    public static String getBooleanEmpty(Boolean data) {
        // A null Boolean is handled before the ternary, which would otherwise throw when unboxing.
        if (data == null) {
            return "未填写";
        }
        return data ? "是" : "否";
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // Only NameNotFoundException is read as "not installed"; any other exception is not
            // caught here.
            context.getPackageManager().getPackageInfo(WX_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开微信
     */
    public static void startWX(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WX_PACKAGE);
        if (intent != null) {
            // NEW_TASK lets a non-activity context, such as the application, start the launch
            // intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

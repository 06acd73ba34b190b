/*
 * Default methods that drive the StatusLayout returned by getStatusLayout, which is the only
 * method an implementer must supply. The layout can show a loading animation, an error, or a
 * custom icon with a hint, and can be hidden. showError checks connectivity to choose between a
 * network message and a request-failure message. Both routes go through the resource-id showLayout
 * overload, which resolves the icon and text before calling the Drawable overload.
 */
package com.prinevia.dept.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.prinevia.dept.R;

/**
 *    desc   : 界面状态意图接口
 */

public interface StatusAction {

    /**
     * 获取状态布局管理类
     */
    StatusLayout getStatusLayout();

    /**
     * 显示加载中
     */
    default void showLoading() {
        // R.raw.loading is the default animation when no id is given.
        showLoading(R.raw.loading);
    }

    default void showLoading(int animId) {
        StatusLayout statusLayout = getStatusLayout();
        statusLayout.show();
        statusLayout.setAnimResource(animId);
        // The hint and retry listener are cleared so that no error text or retry action is left
        // from an earlier showLayout.
        statusLayout.setHint("");
        statusLayout.setOnRetryListener(null);
    }

    /**
     * 显示完成
     */
    default void showComplete() {
        StatusLayout statusLayout = getStatusLayout();
        // Only this method tolerates a null layout. The other methods call getStatusLayout()
        // directly and throw if it returns null.
        if (statusLayout != null && statusLayout.isShow()) {
            statusLayout.hide();
        }
    }

    /**
     * 显示错误
     */
    default void showError(StatusLayout.OnRetryListener listener) {
        ConnectivityManager connectivityManager ;
        NetworkInfo info = null;
        connectivityManager = ContextCompat.getSystemService(getStatusLayout().getContext(), ConnectivityManager.class);
        // If the ConnectivityManager is unavailable, the network is not checked and the
        // request-failure layout is shown.
        if (connectivityManager != null) {
            info = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network, which counts as a network
            // error.
            if (info == null || !info.isConnected()) {
                // 网络错误
                showLayout(R.drawable.status_network_ic, R.string.status_layout_error_network, listener);
                return;
            }
        }
        // 请求失败
        showLayout(R.drawable.status_error_ic, R.string.status_layout_error_request, listener);
    }

    /**
     * 显示布局
     */
    default void showLayout(int iconId, int hintId, StatusLayout.OnRetryListener listener) {
        Context context = getStatusLayout().getContext();
        // The icon and hint ids are resolved against the layout's own context.
        showLayout(ContextCompat.getDrawable(context, iconId), context.getString(hintId), listener);
    }

    /**
     * 显示布局
     */
    default void showLayout(Drawable drawable, CharSequence hintText, StatusLayout.OnRetryListener listener) {
        StatusLayout statusLayout = getStatusLayout();
        statusLayout.show();
        statusLayout.setIcon(drawable);
        statusLayout.setHint(hintText);
        statusLayout.setOnRetryListener(listener);
    }

}

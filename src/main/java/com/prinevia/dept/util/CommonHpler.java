/*
 * Two actions shared between pages: a confirm dialog that opens the dialer with the support
 * number, and a launcher that opens ContentDetailActivity for a case with either a linkUrl or an
 * id extra. The single shared instance holds no state.
 */
package com.prinevia.dept.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.prinevia.dept.HomeFragment;
import com.prinevia.dept.R;
import com.prinevia.dept.bean.HomeDataBean;
import com.prinevia.dept.dialog.MessageDialog;
import com.prinevia.dept.view.ContentDetailActivity;

/**
 *    desc   : 首页与个人页共用的操作
 */
public final class CommonHpler {

    private static final CommonHpler INSTANCE = new CommonHpler();

    public static CommonHpler getInstance() {
        return INSTANCE;
    }

    /**
     * 显示客服电话，确定后拨号
     */
    public void showCallDialog(Activity activity) {
        String phone = activity.getString(R.string.customer_service_phone);
        // Confirming opens the dial screen with the number filled in; ACTION_DIAL does not place
        // the call by itself.
        new MessageDialog.Builder(activity)
                .setTitle("联系客服")
                .setMessage(phone)
                .setConfirm("拨打")
                .setCancel(activity.getString(R.string.common_cancel))
                .setListener(dialog -> activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .show();
    }

    /**
     * 打开案例：有链接打开链接，否则打开文章
     */
    public void startExampleContentDetail(Activity activity, HomeDataBean bean) {
        Intent intent = new Intent(activity, ContentDetailActivity.class);
        // String.valueOf turns a null reference into the text "null", so articleId itself is never
        // null here.
        String articleId = String.valueOf(bean.getArticleId());
        // A link takes priority over an article id. When there is no link and the id is empty or
        // equals HomeFragment.CONTENT_NULL, the method returns without opening anything.
        if (!TextUtils.isEmpty(bean.getLinkUrl())) {
            intent.putExtra("linkUrl", bean.getLinkUrl());
        } else if (!TextUtils.isEmpty(articleId) && !HomeFragment.CONTENT_NULL.equals(articleId)) {
            intent.putExtra("id", articleId);
        } else {
            return;
        }
        activity.startActivity(intent);
    }
}

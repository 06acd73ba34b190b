package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActivityContentDetailBinding;
import com.prinevia.dept.http.RequestServer;

/**
 * Web page screen: "linkUrl" as given, else the server's article "id", else the sign page of the
 * record "deptId" for the saved token.
 */
public class ContentDetailActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContentDetailBinding binding = ActivityContentDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        binding.webView.setProgressBar(binding.pbBrowserProgress);
        String url = getUrl();
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    /**
     * The page to load, read from the extras.
     */
    protected String getUrl() {
        Intent intent = getIntent();
        String host = new RequestServer().getHost();
        if (!TextUtils.isEmpty(intent.getStringExtra("linkUrl"))) {
            return intent.getStringExtra("linkUrl");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("id"))) {
            return host + "article?id=" + intent.getStringExtra("id");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("deptId"))) {
            return host + "sign?deptId=" + intent.getStringExtra("deptId") + "&token=" + SPUtils.getInstance().getString("token");
        }
        return null;
    }
}

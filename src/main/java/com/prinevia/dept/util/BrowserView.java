/*
 * A WebView for content pages with JavaScript and DOM storage turned on. setProgressBar connects a
 * caller's progress bar to the page's loading progress.
 */
package com.prinevia.dept.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 *    desc   : 内容页的 WebView，开启 JavaScript，页面在本控件内打开
 */
public class BrowserView extends WebView {

    public BrowserView(Context context) {
        // The one-argument constructor delegates to the other, so both creation paths get the same
        // settings and client.
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient means links that the page follows load in this view instead of
        // being handed to another app.
        setWebViewClient(new WebViewClient());
    }

    /**
     * 把加载进度显示在进度条上，加载完后隐藏
     */
    public void setProgressBar(ProgressBar progressBar) {
        // This replaces any earlier WebChromeClient, so only the bar from the last call is
        // updated.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible below 100 and is hidden at 100. Loading a new page shows
                // it again as the progress restarts.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }
}

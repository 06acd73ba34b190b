package com.prinevia.dept.view;

/**
 * Loads the page of extra "url", e.g. a payment page.
 */
public class WebviewActivity extends ContentDetailActivity {

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }
}

package com.prinevia.dept.app;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

/**
 * Base of the screens that draw their own TitleBar.
 */
public abstract class BaseAppActivity extends AppActivity {

    /**
     * Binds the layout's title_bar, if it has one: the screen's label as title, the left button goes back.
     */
    protected void setToolBar() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        if (titleBar == null) {
            return;
        }
        titleBar.setTitle(getTitle());
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                onBackPressed();
            }
        });
    }
}

package com.prinevia.dept;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ThreadUtils;
import com.prinevia.dept.app.AppActivity;

public class SplashActivity extends AppActivity {

    private final Runnable startLogin = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, LoginAppActivity.class));
            SplashActivity.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        // After 2000 ms opens the login screen and finishes the splash, so Back does not return to
        // it. A splash that is left before then opens nothing.
        ThreadUtils.runOnUiThreadDelayed(startLogin, 2000);

    }

    @Deprecated
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThreadUtils.getMainHandler().removeCallbacks(startLogin);
    }
}

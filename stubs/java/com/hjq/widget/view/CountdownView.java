// Stand-in for the hjq widget library's CountdownView (not served by any registry): only the members this app calls.
package com.hjq.widget.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button that counts 60 seconds down once started, disabled while it runs, then shows its text again.
 */
public class CountdownView extends AppCompatTextView {

    private static final int TOTAL_SECONDS = 60;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CharSequence mText;
    private int mSeconds;
    private boolean mRun;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSeconds == 0) {
                stop();
                return;
            }
            setText(mSeconds + " 秒");
            mSeconds--;
            mHandler.postDelayed(this, 1000);
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (mRun) {
            return;
        }
        mRun = true;
        mText = getText();
        mSeconds = TOTAL_SECONDS;
        setEnabled(false);
        mTick.run();
    }

    public boolean isRun() {
        return mRun;
    }

    private void stop() {
        mHandler.removeCallbacks(mTick);
        mRun = false;
        setText(mText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mRun) {
            stop();
        }
        super.onDetachedFromWindow();
    }
}

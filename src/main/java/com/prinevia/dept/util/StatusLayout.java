/*
 * A status view that starts hidden and, once shown, fills its frame with a centered icon and hint.
 * Tapping anywhere on it passes the layout itself to the retry listener. Callers set the icon,
 * hint and listener, and then use show and hide; isShow reports whether it is currently visible.
 */
package com.prinevia.dept.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 *    desc   : 状态布局（加载中、错误），盖在内容之上，点击重试
 */
public class StatusLayout extends FrameLayout {

    private final ImageView mIconView;
    private final TextView mHintView;
    private OnRetryListener mListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        mIconView = new ImageView(context);
        mHintView = new TextView(context);
        box.addView(mIconView);
        box.addView(mHintView);
        // The icon and hint box wraps its content and is centered, so it sits in the middle
        // whatever size the layout has.
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Setting a click listener makes the whole layout clickable, so while it is shown it
        // consumes taps meant for views beneath it.
        setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRetry(this);
            }
        });
        // Hidden from the start, so it only appears after show is called.
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    public void setIcon(Drawable drawable) {
        mIconView.setImageDrawable(drawable);
    }

    /** 加载中的图（raw 资源） */
    public void setAnimResource(int id) {
        // The raw stream is closed by try-with-resources. If createFromStream cannot decode the
        // data it returns null, which clears the icon just as the IOException path does.
        try (InputStream in = getResources().openRawResource(id)) {
            setIcon(Drawable.createFromStream(in, null));
        } catch (IOException e) {
            setIcon(null);
        }
    }

    public void setHint(CharSequence hint) {
        mHintView.setText(hint);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        mListener = listener;
    }

    public interface OnRetryListener {

        void onRetry(StatusLayout layout);
    }
}

// Stand-in for the hjq title bar library's TitleBar (not served by any registry): only the members this app calls.
package com.hjq.bar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A bar with a back button on the left, a centred title and a bottom line, drawn in the default style.
 */
public class TitleBar extends FrameLayout {

    private static ITitleBarStyle sDefaultStyle;

    private final TextView mTitleView;
    private final View mLineView;
    private OnTitleBarListener mListener;

    public static void setDefaultStyle(ITitleBarStyle style) {
        sDefaultStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    /**
     * In this stub, XML attributes only reach FrameLayout, so a title or line setting given in a
     * layout is ignored; the library's TitleBar reads its own attributes.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(48);
        TextView leftView = new TextView(context);
        leftView.setPadding(dp(15), 0, dp(15), 0);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLeftClick(this);
            }
        });
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START));

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER);
        titleParams.leftMargin = titleParams.rightMargin = dp(56);
        addView(mTitleView, titleParams);

        mLineView = new View(context);
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));

        ITitleBarStyle style = sDefaultStyle;
        if (style != null) {
            if (getBackground() == null) {
                setBackground(style.getBackground(context));
            }
            leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(style.getBackIcon(context), null, null, null);
            mTitleView.setTextColor(style.getTitleColor(context));
            mLineView.setBackgroundColor(style.getLineColor(context));
        }
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    /** Height of the bottom line in pixels; 0 hides it. */
    public void setLineSize(int size) {
        mLineView.getLayoutParams().height = size;
        mLineView.setVisibility(size > 0 ? VISIBLE : GONE);
        mLineView.requestLayout();
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

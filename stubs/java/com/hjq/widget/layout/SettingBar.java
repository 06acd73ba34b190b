// Stand-in for the hjq widget library's SettingBar (not served by any registry): only the members this app calls.
package com.hjq.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: left text from the XML {@code android:text}, right text set in code.
 */
public class SettingBar extends LinearLayout {

    private final TextView mRightView;

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView leftView = new TextView(context);
        leftView.setText(array.getText(0));
        leftView.setTextColor(Color.parseColor("#333333"));
        array.recycle();
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.END);
        mRightView.setTextColor(Color.parseColor("#999999"));
        addView(mRightView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setRightText(CharSequence text) {
        mRightView.setText(text);
    }

    public CharSequence getRightText() {
        return mRightView.getText();
    }
}

/*
 * A ViewPager that never intercepts or consumes touch events, so the user can't swipe between
 * pages. The page changes only through code such as setCurrentItem.
 */
package com.prinevia.dept.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 *    desc   : 不能滑动的 ViewPager，只由底部导航切页
 */
public class MyViewPage extends ViewPager {

    public MyViewPage(Context context) {
        super(context);
    }

    public MyViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false passes touches through to the page's children, so views inside a page still
     * get their taps.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}

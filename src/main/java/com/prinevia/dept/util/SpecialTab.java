/*
 * A tab item for the bottom tab strip, showing an icon stacked over a title. initialize and the
 * two color setters store their values, and setChecked applies them by picking the checked or
 * default drawable and color. setChecked also sets the view's selected state, which the color
 * setters read back to redraw the tab in its current state.
 */
package com.prinevia.dept.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 *    desc   : 底部导航的图标加文字项
 */
public class SpecialTab extends BaseTabItem {

    private final ImageView mIconView;
    private final TextView mTitleView;
    /**
     * Drawable resource ids; they are 0 until initialize runs.
     */
    private int mDefaultDrawable;
    private int mCheckedDrawable;
    private int mDefaultColor;
    private int mCheckedColor;

    public SpecialTab(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        mIconView = new ImageView(context);
        mTitleView = new TextView(context);
        box.addView(mIconView);
        box.addView(mTitleView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitleView.setText(title);
        // Until setTextDefaultColor is called, the default color is 0, which is fully transparent,
        // so the title is invisible.
        setChecked(false);
    }

    public void setTextDefaultColor(int color) {
        mDefaultColor = color;
        // isSelected is kept in step by setChecked, so a color change redraws the tab in its
        // current checked state.
        setChecked(isSelected());
    }

    public void setTextCheckedColor(int color) {
        mCheckedColor = color;
        setChecked(isSelected());
    }

    /** 靠左的项，左边留空 */
    public void setStartMargin() {
        // setPadding replaces all four paddings, so calling setStartMargin and then setEndMargin
        // leaves only the 20dp end padding.
        setPadding(ConvertUtils.dp2px(20), 0, 0, 0);
    }

    /** 靠右的项，右边留空 */
    public void setEndMargin() {
        setPadding(0, 0, ConvertUtils.dp2px(20), 0);
    }

    @Override
    public void setChecked(boolean checked) {
        setSelected(checked);
        mIconView.setImageResource(checked ? mCheckedDrawable : mDefaultDrawable);
        mTitleView.setTextColor(checked ? mCheckedColor : mDefaultColor);
    }
}

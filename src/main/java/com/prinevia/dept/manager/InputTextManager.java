/*
 * Keeps one main view enabled only while every registered input passes. The caller chains addView,
 * addPhoneView, addCheckBox and setMain, and then calls build, which attaches the listeners and
 * runs the first check. Every text or check change reruns notifyChanged over the current state of
 * all the views, so the result never depends on which view changed.
 */
package com.prinevia.dept.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.prinevia.dept.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 输入框都有内容、手机号合规、勾选框已勾选时，主按钮才可点击
 */
public final class InputTextManager implements TextWatcher {

    private final List<TextView> mViews = new ArrayList<>();
    private TextView mPhoneView;
    private CompoundButton mCheckBox;
    private View mMainView;

    public static InputTextManager with(Activity activity) {
        return new InputTextManager();
    }

    public InputTextManager addView(TextView view) {
        mViews.add(view);
        return this;
    }

    /**
     * Holds only one phone view; a later call replaces the stored view, but a view already passed
     * through build keeps its listener.
     */
    public InputTextManager addPhoneView(TextView view) {
        mPhoneView = view;
        return this;
    }

    public InputTextManager addCheckBox(CompoundButton checkBox) {
        mCheckBox = checkBox;
        return this;
    }

    public InputTextManager setMain(View view) {
        mMainView = view;
        return this;
    }

    /**
     * setMain must come before build, because build ends with notifyChanged, which calls
     * setEnabled on the main view. Calling build twice adds each text listener twice.
     */
    public InputTextManager build() {
        for (TextView view : mViews) {
            view.addTextChangedListener(this);
        }
        if (mPhoneView != null) {
            mPhoneView.addTextChangedListener(this);
        }
        if (mCheckBox != null) {
            mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> notifyChanged());
        }
        notifyChanged();
        return this;
    }

    private void notifyChanged() {
        // Starts true when there is no checkbox. For example, two filled fields and a valid phone
        // with the box unchecked gives false.
        boolean enabled = mCheckBox == null || mCheckBox.isChecked();
        for (TextView view : mViews) {
            // Once any field is empty, &= keeps the result false. Text made only of spaces counts
            // as filled, because TextUtils.isEmpty only tests for null or zero length.
            enabled &= !TextUtils.isEmpty(view.getText());
        }
        if (mPhoneView != null) {
            enabled &= PhoneUtil.isPhoneNumber(mPhoneView.getText().toString());
        }
        mMainView.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Only the after-change callback rechecks, so the check sees the text as it ends up.
        notifyChanged();
    }
}

/*
 * Supplies the fixed look that the title bar library asks for through ITitleBarStyle. Each method
 * builds its value on every call, and the context is used only to load the back icon.
 */
package com.prinevia.dept.title;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.hjq.bar.ITitleBarStyle;

/**
 * The app's title bar look: white bar, dark back arrow and title, light grey bottom line.
 */
public class TitleBarStyle implements ITitleBarStyle {

    @Override
    public Drawable getBackground(Context context) {
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public Drawable getBackIcon(Context context) {
        // Loads AppCompat's built-in back arrow through AppCompatResources, which can inflate
        // vector drawables on older API levels.
        return AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
    }

    @Override
    public int getTitleColor(Context context) {
        return Color.parseColor("#333333");
    }

    @Override
    public int getLineColor(Context context) {
        return Color.parseColor("#ECECEC");
    }
}

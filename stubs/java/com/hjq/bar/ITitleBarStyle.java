// Stand-in for the hjq title bar library's style type (not served by any registry): only what TitleBar reads.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Look of every TitleBar: background, back icon, title colour and bottom line colour.
 */
public interface ITitleBarStyle {

    Drawable getBackground(Context context);

    Drawable getBackIcon(Context context);

    int getTitleColor(Context context);

    int getLineColor(Context context);
}

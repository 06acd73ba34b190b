/*
 * Stand-in for me.majiajie.pagerbottomtabstrip.item.BaseTabItem (not served by any registry): only the members this app calls.
 */
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

/**
 *    desc   : 底部导航的一项
 */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    /** 选中或取消选中 */
    public abstract void setChecked(boolean checked);
}

// Stand-in for the hjq title bar library's listener (not served by any registry): only the members this app calls.
package com.hjq.bar;

public interface OnTitleBarListener {

    void onLeftClick(TitleBar titleBar);
}

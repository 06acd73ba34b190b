// Stand-in for XBanner's SimpleBannerInfo (not served by any registry): only the members this app calls.
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {

    @Override
    public String getXBannerTitle() {
        return null;
    }
}

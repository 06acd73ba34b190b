// Stand-in for XBanner's banner-info type (not served by any registry): only the members this app calls.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}

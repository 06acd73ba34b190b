package com.prinevia.dept.bean;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

/**
 * A banner, product, notice, case or partner of the home screen. A tap opens linkUrl, else the
 * article articleId.
 */
public class HomeDataBean extends SimpleBannerInfo {

    private String title;
    private String introduction;
    private String imgUrl;
    private String linkUrl;
    private Integer articleId;

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public Integer getArticleId() {
        return articleId;
    }

    @Override
    public Object getXBannerUrl() {
        return imgUrl;
    }
}

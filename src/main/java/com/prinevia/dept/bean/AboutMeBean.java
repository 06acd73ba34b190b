package com.prinevia.dept.bean;

/**
 * getPlatformInfo: the about-us page as HTML.
 */
public class AboutMeBean {

    private String aboutUs;

    public String getAboutUs() {
        return aboutUs;
    }
}

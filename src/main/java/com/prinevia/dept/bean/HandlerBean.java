package com.prinevia.dept.bean;

/**
 * The legal manager: icon and phone.
 */
public class HandlerBean {

    private String imgUrl;
    private String phone;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPhone() {
        return phone;
    }
}

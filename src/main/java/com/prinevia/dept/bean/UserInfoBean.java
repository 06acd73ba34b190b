package com.prinevia.dept.bean;

/**
 * getUserInfo. inadmissible is a Boolean once the user has answered the prompt, else null.
 */
public class UserInfoBean {

    private String phone;
    private String realname;
    private String idcard;
    private Boolean realNameStatus;
    private Object inadmissible;

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public Boolean getRealNameStatus() {
        return realNameStatus;
    }

    public Object getInadmissible() {
        return inadmissible;
    }
}

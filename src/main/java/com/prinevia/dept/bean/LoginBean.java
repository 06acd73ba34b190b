package com.prinevia.dept.bean;

/**
 * login: the token for later calls.
 */
public class LoginBean {

    private String token;

    public String getToken() {
        return token;
    }
}

package com.prinevia.dept.http;

/**
 * Every answer of the server: code 200 is success, 8001 a missing or unknown token; data is a
 * message, a plain value or JSON text.
 */
public class BaseResponse {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}

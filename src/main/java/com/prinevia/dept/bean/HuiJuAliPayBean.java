package com.prinevia.dept.bean;

/**
 * setPay / payEntrust: the order number and the gateway's pay page, also nested in data.
 */
public class HuiJuAliPayBean {

    private String orderNo;
    private String rc_Result;
    private DataBean data;

    public String getOrderNo() {
        return orderNo;
    }

    public String getRc_Result() {
        return rc_Result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String rc_Result;

        public String getRc_Result() {
            return rc_Result;
        }
    }
}

package com.prinevia.dept.bean;

/**
 * One platform (bank, loan or business platform) of getPlatformList.
 */
public class BankBean {

    private String name;

    public String getName() {
        return name;
    }
}

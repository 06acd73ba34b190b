package com.prinevia.dept.bean;

import java.util.List;

/**
 * One node of the region tree: a province holds cities, a city holds areas.
 */
public class AddressDataBean {

    private String name;
    private List<AddressDataBean> children;

    public String getName() {
        return name;
    }

    public List<AddressDataBean> getChildren() {
        return children;
    }
}

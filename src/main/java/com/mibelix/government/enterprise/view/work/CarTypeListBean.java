package com.mibelix.government.enterprise.view.work;

/**
 * One item of a rule's carTypeList.
 */
public class CarTypeListBean {

    private String name;

    public String getName() {
        return name;
    }
}

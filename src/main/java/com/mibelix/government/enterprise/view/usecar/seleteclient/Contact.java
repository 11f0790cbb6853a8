package com.mibelix.government.enterprise.view.usecar.seleteclient;

/**
 * A name and phone kept in the contact history.
 */
public class Contact {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

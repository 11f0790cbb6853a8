package com.mibelix.government.enterprise.view.usecar.seleteclient;

import java.util.List;

/**
 * Contacts kept as JSON under the "contacts" preference.
 */
public class HistoryContactBean {

    private List<Contact> contacts;

    public List<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }
}

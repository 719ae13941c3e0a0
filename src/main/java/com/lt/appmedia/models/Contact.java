/*
 * Holds an address, email and phone, of which only the address can be read back; email and phone
 * have setters alone.
 */
package com.lt.appmedia.models;

/**
 * One contact entry of an event.
 */
public class Contact {
    private String address;
    private String email;
    private String phone;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

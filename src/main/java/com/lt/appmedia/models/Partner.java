/*
 * Plain holder for one partner; logo, name, partnerid, phone and website can be read back, and the
 * remaining eight fields have setters alone.
 */
package com.lt.appmedia.models;

/**
 * One partner of an event.
 */
public class Partner {
    /**
     * Each getter returns the stored text, or null until its setter runs, since no field has an
     * initialiser.
     */
    private String logo;
    private String name;
    private String partnerid;
    /**
     * phone can be read back while the address fields cannot, so a caller can show a partner's
     * phone but cannot rebuild its address.
     */
    private String phone;
    private String website;
    /**
     * address1 through zipcode, createdby, createddate and locationid included, cannot be read
     * back from this class once set.
     */
    private String address1;
    private String address2;
    private String city;
    private String createdby;
    private String createddate;
    private String locationid;
    private String state;
    private String zipcode;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public void setLocationid(String locationid) {
        this.locationid = locationid;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}

/*
 * Plain holder for one sponsor; level, logo, name, sponsorid and website can be read back, and the
 * other ten fields have setters alone.
 */
package com.lt.appmedia.models;

/**
 * One sponsor of an event, with its level (Platinum, Gold, Silver, Bronze or Supporter).
 */
public class Sponsor {
    /**
     * level is plain text stored as given; nothing here limits it to the listed levels or orders
     * them.
     */
    private String level;
    /**
     * logo and logourl are separate fields, and only logo has a getter, so a value set through
     * setLogourl cannot be read back.
     */
    private String logo;
    private String name;
    private String sponsorid;
    private String website;
    /**
     * address1 through zipcode, along with createddate, createdby and eventid, have setters but no
     * getters.
     */
    private String address1;
    private String address2;
    private String city;
    private String createddate;
    private String createdby;
    private String eventid;
    private String logourl;
    private String phone;
    private String state;
    private String zipcode;

    /**
     * Each getter returns the stored text, or null until its setter runs.
     */
    public String getLevel() {
        return level;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getSponsorid() {
        return sponsorid;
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

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSponsorid(String sponsorid) {
        this.sponsorid = sponsorid;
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

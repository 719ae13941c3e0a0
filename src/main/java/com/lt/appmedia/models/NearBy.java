/*
 * Plain holder for one nearby place; the first ten fields have getters and setters, the last ten
 * only setters.
 */
package com.lt.appmedia.models;

/**
 * One place near an event, of a free-text type.
 */
public class NearBy {
    /**
     * Each getter returns the stored text, or null until its setter runs, since no field has an
     * initialiser.
     */
    private String address1;
    /**
     * address1, city, state and zipcode can be read back but address2 cannot, so a full street
     * address cannot be rebuilt from the getters alone.
     */
    private String city;
    private String logo;
    private String name;
    private String nearbyid;
    private String phone;
    private String state;
    private String type;
    /**
     * website and logo keep the exact text given to their setters, with no check of its form.
     */
    private String website;
    private String zipcode;
    /**
     * address2 through status have setters but no getters, so values written to them cannot be
     * read back from this class.
     */
    private String address2;
    private String contactemail;
    private String contactname;
    private String createdby;
    /**
     * createddate and modifieddate keep the exact text given to their setters; nothing here parses
     * or orders them.
     */
    private String createddate;
    private String description;
    /**
     * Held as text, so comparing two distances as Strings orders them by character, and "10" sorts
     * before "9".
     */
    private String distance;
    private String locationid;
    private String modifieddate;
    private String status;

    public String getAddress1() {
        return address1;
    }

    public String getCity() {
        return city;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getNearbyid() {
        return nearbyid;
    }

    public String getPhone() {
        return phone;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getWebsite() {
        return website;
    }

    public String getZipcode() {
        return zipcode;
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

    public void setContactemail(String contactemail) {
        this.contactemail = contactemail;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLocationid(String locationid) {
        this.locationid = locationid;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setModifieddate(String modifieddate) {
        this.modifieddate = modifieddate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNearbyid(String nearbyid) {
        this.nearbyid = nearbyid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}

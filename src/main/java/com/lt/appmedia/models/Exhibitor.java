/*
 * Plain holder for one exhibitor: the first six fields have getters and setters, the rest only
 * setters.
 */
package com.lt.appmedia.models;

/**
 * One exhibitor of an event.
 */
public class Exhibitor {
    /**
     * exhibitorid, location_address, logo, name, room and website each have a getter that returns
     * the stored text, or null if its setter never ran.
     */
    private String exhibitorid;
    /**
     * location_address is a field of its own, set apart from address1, address2, city, state and
     * zipcode; setting those leaves it unchanged.
     */
    private String location_address;
    private String logo;
    private String name;
    private String room;
    private String website;
    /**
     * address1 through zipcode have setters but no getters, so values written to them cannot be
     * read back from this class.
     */
    private String address1;
    private String address2;
    private String city;
    private String createdby;
    /**
     * createddate keeps the exact text given to its setter; nothing here parses or checks it.
     */
    private String createddate;
    private String locationid;
    private String phone;
    private String state;
    private String zipcode;

    public String getExhibitorid() {
        return exhibitorid;
    }

    public String getLocation_address() {
        return location_address;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getRoom() {
        return room;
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

    public void setExhibitorid(String exhibitorid) {
        this.exhibitorid = exhibitorid;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoom(String room) {
        this.room = room;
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

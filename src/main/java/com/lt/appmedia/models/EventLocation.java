/*
 * Every field has a setter and none has a getter, so nothing written here can be read back through
 * this class.
 */
package com.lt.appmedia.models;

/**
 * One location of an event. Only its setters are used.
 */
public class EventLocation {
    /**
     * No field has an initialiser, so each stays null until its setter runs.
     */
    private String address1;
    private String address2;
    private String city;
    private String contactemail;
    private String contactname;
    private String contactphone;
    /**
     * createdby and modifiedby are separate fields; setting one leaves the other as it was.
     */
    private String createdby;
    private String description;
    /**
     * eventid and locationid are plain text, and nothing here checks that they are set, unique or
     * non-empty.
     */
    private String eventid;
    private String locationid;
    /**
     * logo and url keep exactly the text given to their setters, with no check of its form.
     */
    private String logo;
    private String modifiedby;
    private String name;
    private String state;
    private String status;
    private String url;
    private String zipcode;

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

    public void setContactphone(String contactphone) {
        this.contactphone = contactphone;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public void setLocationid(String locationid) {
        this.locationid = locationid;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setModifiedby(String modifiedby) {
        this.modifiedby = modifiedby;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}

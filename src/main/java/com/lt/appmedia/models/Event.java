/*
 * Plain holder for one event's text fields, set one by one and read back through getters.
 */
package com.lt.appmedia.models;

/**
 * One event of a client's style sheet. All fields are plain Strings with no defaults, so every
 * getter returns null until its setter runs.
 */
public class Event {
    /**
     * contactemail through url each have a getter and a setter, and a setter replaces the previous
     * value outright.
     */
    private String contactemail;
    private String contactphone;
    private String description;
    /**
     * enddate and startdate keep the exact text given to their setters; nothing here parses,
     * orders or checks them.
     */
    private String enddate;
    /**
     * Held as text like every other field; nothing here checks that it is unique or non-empty.
     */
    private String event_id;
    private String event_title;
    /**
     * eventTitleUrl and url are separate fields with separate setters, so setting one leaves the
     * other untouched.
     */
    private String eventTitleUrl;
    private String location;
    private String registerurl;
    private String startdate;
    private String typename;
    private String url;
    /**
     * address1 through zipcode, from here down, have setters but no getters, so values written to
     * them cannot be read back from this class.
     */
    private String address1;
    private String address2;
    private String city;
    private String client_id;
    private String contactname;
    private String createddate;
    private String modifieddate;
    private String state;
    private String status;
    private String zipcode;

    /**
     * Getters return the stored String itself, and since String is immutable a caller cannot
     * change the event through them.
     */
    public String getContactemail() {
        return contactemail;
    }

    public String getContactphone() {
        return contactphone;
    }

    public String getDescription() {
        return description;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getEvent_title() {
        return event_title;
    }

    public String getEventTitleUrl() {
        return eventTitleUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getRegisterurl() {
        return registerurl;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getTypename() {
        return typename;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Setters accept null and empty text alike; a null puts the field back to its initial state.
     */
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setContactemail(String contactemail) {
        this.contactemail = contactemail;
    }

    /**
     * contactname is stored apart from contactemail and contactphone, and unlike them it has no
     * getter.
     */
    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public void setContactphone(String contactphone) {
        this.contactphone = contactphone;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setEvent_title(String event_title) {
        this.event_title = event_title;
    }

    public void setEventTitleUrl(String eventTitleUrl) {
        this.eventTitleUrl = eventTitleUrl;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setModifieddate(String modifieddate) {
        this.modifieddate = modifieddate;
    }

    public void setRegisterurl(String registerurl) {
        this.registerurl = registerurl;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}

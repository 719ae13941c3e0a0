/*
 * Plain holder for one speaker in which every field has both a getter and a setter.
 */
package com.lt.appmedia.models;

import java.io.Serializable;

/**
 * One artist or session speaker. Serializable, since it travels as an Intent extra.
 */
public class Speaker implements Serializable {
    /**
     * No field has an initialiser, so each getter returns null until its setter runs. All fields
     * are Strings, so serializing a speaker, alone or inside an AgendaItem's list, carries every
     * one of them.
     */
    private String city;
    private String country;
    private String createdby;
    private String createddate;
    private String description;
    private String eventid;
    /**
     * firstname and lastname are kept apart and never joined here; a caller wanting a full name
     * must combine them and handle either being null.
     */
    private String firstname;
    /**
     * geo_locationid is stored as given, and nothing here checks it against eventid.
     */
    private String geo_locationid;
    private String lastname;
    private String modifieddate;
    /**
     * photo and weblink keep the exact text given to their setters, with no check of its form.
     */
    private String photo;
    /**
     * speakerid is plain text, and nothing here checks that it is set or unique, so two speakers
     * may share one.
     */
    private String speakerid;
    private String status;
    private String title;
    private String weblink;

    /**
     * Getters return the stored String itself, which is immutable, so reading a speaker never
     * changes it.
     */
    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCreatedby() {
        return createdby;
    }

    public String getCreateddate() {
        return createddate;
    }

    public String getDescription() {
        return description;
    }

    public String getEventid() {
        return eventid;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getGeo_locationid() {
        return geo_locationid;
    }

    public String getLastname() {
        return lastname;
    }

    public String getModifieddate() {
        return modifieddate;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSpeakerid() {
        return speakerid;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getWeblink() {
        return weblink;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setGeo_locationid(String geo_locationid) {
        this.geo_locationid = geo_locationid;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setModifieddate(String modifieddate) {
        this.modifieddate = modifieddate;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSpeakerid(String speakerid) {
        this.speakerid = speakerid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeblink(String weblink) {
        this.weblink = weblink;
    }
}

/*
 * Plain holder for one social media entry's strings: ids, media name and URL, logo, creation date
 * and status, each null until its setter runs.
 */
package com.lt.appmedia.models;

public class Social {
private String socialid;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    private String logo;
    public String getSocialid() {
        return socialid;
    }
    public String getEventid() {
        return eventid;
    }
    public String getMedianame() {
        return medianame;
    }
    /**
     * Reads the field spelled meidaurl, and the getter and setter names follow that spelling.
     */
    public String getMeidaurl() {
        return meidaurl;
    }
    public String getCreateddate() {
        return createddate;
    }
    public String getStatus() {
        return status;
    }
    public void setSocialid(String socialid) {
        this.socialid = socialid;
    }
    public void setEventid(String eventid) {
        this.eventid = eventid;
    }
    public void setMedianame(String medianame) {
        this.medianame = medianame;
    }
    public void setMeidaurl(String meidaurl) {
        this.meidaurl = meidaurl;
    }
    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * All fields are plain strings, and no parsing or validation of dates, URLs or status happens
     * here.
     */
    private String eventid;
    private String medianame;
    private String meidaurl;
    private String createddate;
    private String status;
}

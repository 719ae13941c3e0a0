/*
 * Plain holder for one news item; description, logo, newsid and newsurl can be read back, while
 * createddate, eventid and status have setters alone.
 */
package com.lt.appmedia.models;

/**
 * One news item of an event.
 */
public class News {
    /**
     * No field has an initialiser, so each getter returns null until its setter runs, and a setter
     * replaces the previous value outright.
     */
    private String description;
    private String logo;
    private String newsid;
    private String newsurl;
    private String createddate;
    private String eventid;
    private String status;

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public String getNewsid() {
        return newsid;
    }

    public String getNewsurl() {
        return newsurl;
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

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public void setNewsurl(String newsurl) {
        this.newsurl = newsurl;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Plain holder for one link; linkid, linkname, linkurl and logo can be read back, while
 * createddate, eventid and status have setters alone.
 */
package com.lt.appmedia.models;

/**
 * One web link of an event.
 */
public class Link {
    private String linkid;
    private String linkname;
    /**
     * linkurl keeps the exact text given to its setter, with no check of its form, and is null
     * until that setter runs.
     */
    private String linkurl;
    private String logo;
    private String createddate;
    private String eventid;
    private String status;

    public String getLinkid() {
        return linkid;
    }

    public String getLinkname() {
        return linkname;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public String getLogo() {
        return logo;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Holds one video's details as strings filled in through the setters; the getters read back only
 * the thumbnail, id, name and web address.
 */
package com.lt.appmedia.models;

/**
 * One video of an event: its thumbnail path and its web address.
 */
public class Video {
    private String logo;
    private String videoId;
    private String videoname;
    private String videourl;
    /**
     * Kept as plain text exactly as it is set, with no date parsing here.
     */
    private String createddate;
    private String eventId;
    private String status;

    public String getLogo() {
        return logo;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoname() {
        return videoname;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoname(String videoname) {
        this.videoname = videoname;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }
}

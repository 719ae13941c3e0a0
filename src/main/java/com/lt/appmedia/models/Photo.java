/*
 * Plain holder for one photo; image, logo, photoId and photoname can be read back, while
 * createddate, eventId and status have setters alone.
 */
package com.lt.appmedia.models;

/**
 * One photo of an event: its thumbnail path and the full image address.
 */
public class Photo {
    /**
     * image and logo are set separately, so one may be present while the other is still null.
     */
    private String image;
    private String logo;
    /**
     * photoId is text, and nothing here checks that it is set or unique, so two photos may carry
     * the same id.
     */
    private String photoId;
    private String photoname;
    private String createddate;
    private String eventId;
    private String status;

    public String getImage() {
        return image;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getPhotoname() {
        return photoname;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setPhotoname(String photoname) {
        this.photoname = photoname;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

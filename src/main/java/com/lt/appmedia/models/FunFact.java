/*
 * Plain holder for one fun fact; status has a setter but no getter, and the other four fields have
 * both.
 */
package com.lt.appmedia.models;

/**
 * One fun fact of an event. Keeps the funfatsid spelling of its XML tag.
 */
public class FunFact {
    private String description;
    private String funfatsid;
    /**
     * picture and pictureurl are separate fields, so setting one leaves the other unchanged, and
     * either getter returns null until its own setter runs.
     */
    private String picture;
    private String pictureurl;
    private String status;

    public String getDescription() {
        return description;
    }

    public String getFunfatsid() {
        return funfatsid;
    }

    public String getPicture() {
        return picture;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFunfatsid(String funfatsid) {
        this.funfatsid = funfatsid;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

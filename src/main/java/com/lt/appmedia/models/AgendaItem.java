/*
 * Plain holder for one session's text fields, set through setters and read through getters, plus a
 * speaker list that add and getAgendaspeaker share.
 */
package com.lt.appmedia.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One session of an agenda location. Serializable, since it travels as an Intent extra with its
 * speaker list, which starts empty and is returned live.
 */
public class AgendaItem implements Serializable {
    /**
     * These fields have no initialiser, so each getter returns null until its setter runs.
     */
    private String address;
    private String agendaspeakername;
    private String createddate;
    /**
     * Dates and times keep the exact text given to their setters; nothing here parses, orders or
     * checks them.
     */
    private String date;
    private String description;
    private String enddate;
    private String endtime;
    private String level;
    private String modifieddate;
    private String presentertype;
    private String room;
    private String starttime;
    private String status;
    private String ticketurl;
    private String title;
    /**
     * agendaid, locationid and url have setters but no getters, so values written to them cannot
     * be read back from this class.
     */
    private String agendaid;
    private String locationid;
    private String url;

    /**
     * Created with the object, so getAgendaspeaker never returns null and add needs no null check.
     * Both work on this one list, so a speaker added after a caller took the list shows up in that
     * caller's view. Serializing an item also serializes each speaker in it, which works because
     * Speaker is Serializable.
     */
    private List<Speaker> agendaspeaker = new ArrayList<Speaker>();

    public List<Speaker> getAgendaspeaker() {
        return agendaspeaker;
    }

    /**
     * Appends without checking for duplicates, so adding the same speaker twice lists it twice;
     * the list keeps the order of the calls.
     */
    public void add(Speaker speaker) {
        agendaspeaker.add(speaker);
    }

    public String getAddress() {
        return address;
    }

    public String getAgendaspeakername() {
        return agendaspeakername;
    }

    public String getCreateddate() {
        return createddate;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getLevel() {
        return level;
    }

    public String getModifieddate() {
        return modifieddate;
    }

    public String getPresentertype() {
        return presentertype;
    }

    public String getRoom() {
        return room;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getStatus() {
        return status;
    }

    public String getTicketurl() {
        return ticketurl;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgendaid(String agendaid) {
        this.agendaid = agendaid;
    }

    public void setAgendaspeakername(String agendaspeakername) {
        this.agendaspeakername = agendaspeakername;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLocationid(String locationid) {
        this.locationid = locationid;
    }

    public void setModifieddate(String modifieddate) {
        this.modifieddate = modifieddate;
    }

    public void setPresentertype(String presentertype) {
        this.presentertype = presentertype;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTicketurl(String ticketurl) {
        this.ticketurl = ticketurl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Holds everything known about one event: scalar details as strings, plus lists of agendas,
 * speakers, sponsors, media, links, nearby places, socials, partners, exhibitors, about, fun-fact
 * and contact entries. Each list starts empty and can grow one item at a time through the
 * overloaded add methods. Every list except fun facts can also be replaced whole by a setter.
 * String fields stay null until they are set. Getters return the stored list itself, so anything a
 * caller adds to a returned list is seen by later readers of this object. No validation or
 * conversion happens, and dates, times and URLs are kept exactly as given.
 */
package com.lt.appmedia.models;

import java.util.ArrayList;
import java.util.List;

public class EventDetail {

    /**
     * Social profile strings are kept separately from the socials list, and nothing here links the
     * two.
     */
    private String facebook;
    private String twitter;

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    /**
     * Scalar event fields are all strings, including dates and times. They are stored unparsed, so
     * any formatting is left to whoever sets and reads them.
     */
    private String eventlogo;
    private String event_id;
    private String client_id;
    private String typename;
    private String event_title;
    private String startdate;
    private String starttime;
    private String enddate;
    private String endtime;
    private String address1;
    private String address2;
    private String clientname;

    /**
     * Stores the list reference rather than copying its entries, so later edits to the caller's
     * list show here. Passing null makes getAboutdetails return null and makes add(About) throw
     * NullPointerException.
     */
    public void setAboutdetails(List<About> aboutdetails) {
        this.aboutdetails = aboutdetails;
    }

    /**
     * Follows the same replacement rule as setAboutdetails, applied to contact entries.
     */
    public void setContactdetails(List<Contact> contactdetails) {
        this.contactdetails = contactdetails;
    }

    public void setPartners(List<Partner> partners) {
        this.partners = partners;
    }

    public void setExhibitors(List<Exhibitor> exhibitors) {
        this.exhibitors = exhibitors;
    }

    public String getTokenid() {
        return tokenid;
    }

    public void setTokenid(String tokenid) {
        this.tokenid = tokenid;
    }

    private String tokenid;

    public String getEventlogo() {
        return eventlogo;
    }

    public void setEventlogo(String eventlogo) {
        this.eventlogo = eventlogo;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getTypename() {
        return typename;
    }

    public String getEvent_title() {
        return event_title;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getContactname() {
        return contactname;
    }

    public String getContactemail() {
        return contactemail;
    }

    public String getContactphone() {
        return contactphone;
    }

    public String getCreateddate() {
        return createddate;
    }

    public String getModifieddate() {
        return modifieddate;
    }

    public String getStatus() {
        return status;
    }

    public String getRegisterurl() {
        return registerurl;
    }

    /**
     * Reads the all-lowercase eventtitleurl field, whose name differs in case from this getter and
     * its setter.
     */
    public String getEventTitleUrl() {
        return eventtitleurl;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public List<News> getNewsList() {
        return newsList;
    }

    public List<Speaker> getSpeakers() {
        return speakers;
    }

    public List<Sponsor> getSponsors() {
        return sponsors;
    }

    private String city;
    private String state;
    private String zipcode;
    private String location;
    private String description;
    private String url;

    /**
     * The type id is kept apart from typename, and nothing here keeps the two consistent.
     */
    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    private String typeid;
    private String contactname;
    private String contactemail;
    private String contactphone;
    private String createddate;
    private String modifieddate;

    public String getVenuemap() {
        return venuemap;
    }

    public void setVenuemap(String venuemap) {
        this.venuemap = venuemap;
    }

    private String venuemap;
    private String status;
    private String registerurl;


    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getClientname() {
        return clientname;
    }

    public void setClientname(String clientname) {
        this.clientname = clientname;
    }

    private String eventtitleurl;
    /**
     * Until a setter passes null, each list getter returns a list rather than null, so callers can
     * iterate without a null check.
     */
    private List<Agenda> agendas = new ArrayList<Agenda>();
    private List<Sponsor> sponsors = new ArrayList<Sponsor>();
    private List<Video> videos = new ArrayList<Video>();
    private List<News> newsList = new ArrayList<News>();
    private List<Speaker> speakers = new ArrayList<Speaker>();
    private List<EventLocation> locations = new ArrayList<EventLocation>();


    public List<Agenda> getAgendas() {
        return agendas;
    }

    /**
     * Swaps in the given list object, so items added earlier through add(Agenda) remain only in
     * the discarded list.
     */
    public void setAgendas(List<Agenda> agendas) {
        this.agendas = agendas;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public List<NearBy> getNearbys() {
        return nearbys;
    }

    public void setNearbys(List<NearBy> nearbys) {
        this.nearbys = nearbys;
    }

    private List<Link> links = new ArrayList<Link>();

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public List<Social> getSocials() {
        return socials;
    }

    public void setSocials(List<Social> socials) {
        this.socials = socials;
    }

    private List<NearBy> nearbys = new ArrayList<NearBy>();
    private List<Social> socials = new ArrayList<Social>();

    public List<EventLocation> getLocations() {
        return locations;
    }

    private List<Photo> photos = new ArrayList<Photo>();

    /**
     * Setters for the scalar fields store the value as given, including null or empty strings.
     */
    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setTypename(String typename) {

        this.typename = typename;
    }

    public void setEvent_title(String event_title) {
        this.event_title = event_title;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public void setContactemail(String contactemail) {
        this.contactemail = contactemail;
    }

    public void setContactphone(String contactphone) {
        this.contactphone = contactphone;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public void setModifieddate(String modifieddate) {
        this.modifieddate = modifieddate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRegisterurl(String registerurl) {
        this.registerurl = registerurl;
    }

    /**
     * Writes the lowercase eventtitleurl field that getEventTitleUrl reads.
     */
    public void setEventTitleUrl(String eventtitleurl) {
        this.eventtitleurl = eventtitleurl;
    }

    public void setSponsors(List<Sponsor> sponsors) {
        this.sponsors = sponsors;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public void setNewsList(List<News> newsList) {
        this.newsList = newsList;
    }

    public void setSpeakers(List<Speaker> speakers) {
        this.speakers = speakers;
    }

    public void setLocations(List<EventLocation> locations) {
        this.locations = locations;
    }

    /**
     * Java picks the add overload from the argument's compile-time type. Each overload appends to
     * the end of its own list and accepts duplicates and nulls.
     */
    public void add(Agenda agenda) {
        agendas.add(agenda);
    }

    public void add(Speaker speaker) {
        speakers.add(speaker);
    }

    public void add(Link link) {
        links.add(link);
    }

    public void add(News news) {
        newsList.add(news);
    }

    public void add(Sponsor sponsor) {
        sponsors.add(sponsor);
    }

    public void add(Photo photo) {
        photos.add(photo);
    }

    public void add(Video video) {
        videos.add(video);
    }

    public void add(Social social) {
        socials.add(social);
    }

    public void add(NearBy nerby) {
        nearbys.add(nerby);
    }

    /**
     * Appends one EventLocation to the same list that getLocations returns and setLocations
     * replaces.
     */
    public void add(EventLocation location) {
        locations.add(location);
    }

    /**
     * The partner, exhibitor, about, fun-fact and contact lists follow the same pattern, each
     * declared beside its accessors.
     */
    private List<Partner> partners = new ArrayList<Partner>();


    public List<Partner> getPartners() {
        return partners;
    }

    /**
     * The parameter named partners is a single entry, and this.partners is the list it joins.
     */
    public void add(Partner partners) {
        this.partners.add(partners);
    }

    private List<Exhibitor> exhibitors = new ArrayList<Exhibitor>();

    public List<Exhibitor> getExhibitors() {
        return exhibitors;
    }

    /**
     * As in add(Partner), the argument is one exhibitor, appended to the exhibitors list.
     */
    public void add(Exhibitor exhibitors) {
        this.exhibitors.add(exhibitors);
    }

    private List<About> aboutdetails = new ArrayList<About>();

    public List<About> getAboutdetails()
    {
        return aboutdetails;
    }
    /**
     * The parameter shadows the aboutdetails field, so the this prefix is what reaches the list.
     */
    public void add(About aboutdetails ) {
        this.aboutdetails.add(aboutdetails);
    }

    /**
     * Unlike the other lists, fun facts have no setter. This list object therefore lasts as long
     * as the event object and only grows through add(FunFact) or through edits to the list
     * getFunFacts returns.
     */
    private List<FunFact> funfacts = new ArrayList<FunFact>();

    public List<FunFact> getFunFacts()
    {
        return funfacts;
    }
    public void add(FunFact funfact ) {
        this.funfacts.add(funfact);
    }

    private List<Contact> contactdetails = new ArrayList<Contact>();
    public List<Contact> getContactdetails()
    {
        return contactdetails;
    }
    /**
     * Relies on the same shadowing as add(About): the this prefix selects the list field.
     */
    public void add(Contact contactdetails ) {
        this.contactdetails.add(contactdetails);
    }
}

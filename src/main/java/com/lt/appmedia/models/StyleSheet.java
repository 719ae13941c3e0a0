/*
 * Plain holder for a client's style data, filled field by field through setters and read through
 * getters, with no logic beyond storing values. The fields fall into client details, the event
 * list, seven text-style lists and five blocks of image paths. There is one block per density from
 * ldpi to xxhdpi, each with the same twenty-six names in the same order. A caller picks a density
 * and reads that block's getters, and no getter falls back to another density when its own field
 * is null.
 */
package com.lt.appmedia.models;

import java.util.List;

/**
 * A client's style sheet: its base URL, its events, the text styles (each list holds style, size,
 * r, g and b in that order) and the image path of each background and icon per screen density.
 * Keeps the transperentbg spelling of the handler's calls.
 */
public class StyleSheet {
    /**
     * baseurl is kept as the exact text given to its setter; nothing here checks its form or joins
     * it to any path.
     */
    private String baseurl;
    /**
     * clientname is the only client detail besides baseurl with a getter; the seven fields below
     * it have setters alone.
     */
    private String clientname;
    /**
     * clientid through logo have setters but no getters, so values written to them cannot be read
     * back from this class.
     */
    private String clientid;
    private String createddate;
    private String status;
    private String website;
    private String email;
    private String phone;
    private String logo;
    /**
     * list has no initialiser, so getList returns null until setList runs, unlike AgendaItem's
     * speaker list, which starts empty.
     */
    private List<Event> list;
    /**
     * heading through listweblink hold one text style each. heading, menuname, listheading,
     * listcontent and footer can be read back, while subheading and listweblink have setters
     * alone.
     */
    private List<String> heading;
    private List<String> menuname;
    private List<String> listheading;
    private List<String> listcontent;
    private List<String> footer;
    private List<String> subheading;
    private List<String> listweblink;
    /**
     * The ldpi block starts here with six backgrounds (bg, subbg, innerheadbg, listheadbg, listbg,
     * footerbg). Nineteen screen icons from agenda to funfacts follow, then transperentbg,
     * twenty-six paths in all.
     */
    private String ldpi_bg;
    private String ldpi_subbg;
    private String ldpi_innerheadbg;
    private String ldpi_listheadbg;
    private String ldpi_listbg;
    private String ldpi_footerbg;
    /**
     * The nineteen icon fields, agenda through funfacts, repeat under the same names and in the
     * same order in every later density block.
     */
    private String ldpi_agenda;
    private String ldpi_speakers;
    private String ldpi_sponsors;
    private String ldpi_links;
    private String ldpi_news;
    private String ldpi_photos;
    private String ldpi_videos;
    private String ldpi_social;
    private String ldpi_nearby;
    private String ldpi_search;
    private String ldpi_about;
    private String ldpi_contact;
    private String ldpi_exhibitor;
    private String ldpi_partner;
    private String ldpi_myfavorite;
    private String ldpi_register;
    private String ldpi_intro;
    private String ldpi_settings;
    private String ldpi_funfacts;
    /**
     * transperentbg closes each block after funfacts. A new path added to one block needs the same
     * field and two accessors in all five blocks, ten methods in all, to keep the blocks aligned.
     */
    private String ldpi_transperentbg;
    /**
     * The mdpi block repeats the ldpi names field for field; an mdpi path being set says nothing
     * about its ldpi counterpart.
     */
    private String mdpi_bg;
    private String mdpi_subbg;
    private String mdpi_innerheadbg;
    private String mdpi_listheadbg;
    private String mdpi_listbg;
    private String mdpi_footerbg;
    private String mdpi_agenda;
    private String mdpi_speakers;
    private String mdpi_sponsors;
    private String mdpi_links;
    private String mdpi_news;
    private String mdpi_photos;
    private String mdpi_videos;
    private String mdpi_social;
    private String mdpi_nearby;
    private String mdpi_search;
    private String mdpi_about;
    private String mdpi_contact;
    private String mdpi_exhibitor;
    private String mdpi_partner;
    private String mdpi_myfavorite;
    private String mdpi_register;
    private String mdpi_intro;
    private String mdpi_settings;
    private String mdpi_funfacts;
    private String mdpi_transperentbg;
    /**
     * The hdpi block follows the same twenty-six names. Each field is independent, so a partly
     * filled sheet may have some hdpi paths set and others null.
     */
    private String hdpi_bg;
    private String hdpi_subbg;
    private String hdpi_innerheadbg;
    private String hdpi_listheadbg;
    private String hdpi_listbg;
    private String hdpi_footerbg;
    private String hdpi_agenda;
    private String hdpi_speakers;
    private String hdpi_sponsors;
    private String hdpi_links;
    private String hdpi_news;
    private String hdpi_photos;
    private String hdpi_videos;
    private String hdpi_social;
    private String hdpi_nearby;
    private String hdpi_search;
    private String hdpi_about;
    private String hdpi_contact;
    private String hdpi_exhibitor;
    private String hdpi_partner;
    private String hdpi_myfavorite;
    private String hdpi_register;
    private String hdpi_intro;
    private String hdpi_settings;
    private String hdpi_funfacts;
    private String hdpi_transperentbg;
    /**
     * The xhdpi block again mirrors the same names; 5 blocks of 26 give 130 path fields in total.
     */
    private String xhdpi_bg;
    private String xhdpi_subbg;
    private String xhdpi_innerheadbg;
    private String xhdpi_listheadbg;
    private String xhdpi_listbg;
    private String xhdpi_footerbg;
    private String xhdpi_agenda;
    private String xhdpi_speakers;
    private String xhdpi_sponsors;
    private String xhdpi_links;
    private String xhdpi_news;
    private String xhdpi_photos;
    private String xhdpi_videos;
    private String xhdpi_social;
    private String xhdpi_nearby;
    private String xhdpi_search;
    private String xhdpi_about;
    private String xhdpi_contact;
    private String xhdpi_exhibitor;
    private String xhdpi_partner;
    private String xhdpi_myfavorite;
    private String xhdpi_register;
    private String xhdpi_intro;
    private String xhdpi_settings;
    private String xhdpi_funfacts;
    private String xhdpi_transperentbg;
    /**
     * The xxhdpi block is the last of the five and mirrors the same names.
     */
    private String xxhdpi_bg;
    private String xxhdpi_subbg;
    private String xxhdpi_innerheadbg;
    private String xxhdpi_listheadbg;
    private String xxhdpi_listbg;
    private String xxhdpi_footerbg;
    private String xxhdpi_agenda;
    private String xxhdpi_speakers;
    private String xxhdpi_sponsors;
    private String xxhdpi_links;
    private String xxhdpi_news;
    private String xxhdpi_photos;
    private String xxhdpi_videos;
    private String xxhdpi_social;
    private String xxhdpi_nearby;
    private String xxhdpi_search;
    private String xxhdpi_about;
    private String xxhdpi_contact;
    private String xxhdpi_exhibitor;
    private String xxhdpi_partner;
    private String xxhdpi_myfavorite;
    private String xxhdpi_register;
    private String xxhdpi_intro;
    private String xxhdpi_settings;
    private String xxhdpi_funfacts;
    private String xxhdpi_transperentbg;

    /**
     * Returns the stored text, or null until setBaseurl runs.
     */
    public String getBaseurl() {
        return baseurl;
    }

    /**
     * Replaces any earlier value outright; calling it twice keeps only the second value.
     */
    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    /**
     * Returns null until setClientname runs, since the field has no initialiser.
     */
    public String getClientname() {
        return clientname;
    }

    public void setClientname(String clientname) {
        this.clientname = clientname;
    }

    /**
     * The seven setters from here to setLogo store values that have no matching getter.
     */
    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Returns the same List object passed to setList, not a copy, so changes a caller makes to it
     * show up in this sheet.
     */
    public List<Event> getList() {
        return list;
    }

    /**
     * Stores the caller's List reference as it is, so later changes the caller makes to that list
     * also change what getList returns; a null argument is stored as null.
     */
    public void setList(List<Event> list) {
        this.list = list;
    }

    /**
     * Returns the same list passed to setHeading, or null if it was never set; reading index 4
     * from a shorter list throws IndexOutOfBoundsException.
     */
    public List<String> getHeading() {
        return heading;
    }

    /**
     * Like the other style-list setters, stores the reference without copying, so the caller and
     * this sheet share one list.
     */
    public void setHeading(List<String> heading) {
        this.heading = heading;
    }

    /**
     * Returns the stored menuname list itself, or null until setMenuname runs.
     */
    public List<String> getMenuname() {
        return menuname;
    }

    public void setMenuname(List<String> menuname) {
        this.menuname = menuname;
    }

    /**
     * Returns the stored listheading list itself; nothing here checks that it holds all five
     * entries.
     */
    public List<String> getListheading() {
        return listheading;
    }

    public void setListheading(List<String> listheading) {
        this.listheading = listheading;
    }

    /**
     * Returns the stored listcontent list itself, shared with whoever passed it to setListcontent.
     */
    public List<String> getListcontent() {
        return listcontent;
    }

    public void setListcontent(List<String> listcontent) {
        this.listcontent = listcontent;
    }

    /**
     * Returns the stored footer list itself, or null until setFooter runs.
     */
    public List<String> getFooter() {
        return footer;
    }

    public void setFooter(List<String> footer) {
        this.footer = footer;
    }

    /**
     * subheading has no getter, so a list stored here cannot be read back from this class.
     */
    public void setSubheading(List<String> subheading) {
        this.subheading = subheading;
    }

    /**
     * listweblink has no getter either; the reference is kept but not exposed.
     */
    public void setListweblink(List<String> listweblink) {
        this.listweblink = listweblink;
    }

    /**
     * Each density getter returns the path stored by its own setter, or null until that setter
     * runs; no default path is supplied.
     */
    public String getLdpi_bg() {
        return ldpi_bg;
    }

    /**
     * Each density setter replaces the earlier value outright and accepts null, which clears the
     * path again.
     */
    public void setLdpi_bg(String ldpi_bg) {
        this.ldpi_bg = ldpi_bg;
    }

    public String getLdpi_subbg() {
        return ldpi_subbg;
    }

    public void setLdpi_subbg(String ldpi_subbg) {
        this.ldpi_subbg = ldpi_subbg;
    }

    /**
     * innerheadbg is the third of the six ldpi backgrounds, between subbg and listheadbg; each has
     * its own setter, and none defaults to another.
     */
    public String getLdpi_innerheadbg() {
        return ldpi_innerheadbg;
    }

    public void setLdpi_innerheadbg(String ldpi_innerheadbg) {
        this.ldpi_innerheadbg = ldpi_innerheadbg;
    }

    /**
     * listheadbg and listbg are separate paths, so setting one leaves the other null if it was
     * never set.
     */
    public String getLdpi_listheadbg() {
        return ldpi_listheadbg;
    }

    public void setLdpi_listheadbg(String ldpi_listheadbg) {
        this.ldpi_listheadbg = ldpi_listheadbg;
    }

    public String getLdpi_listbg() {
        return ldpi_listbg;
    }

    public void setLdpi_listbg(String ldpi_listbg) {
        this.ldpi_listbg = ldpi_listbg;
    }

    /**
     * footerbg is the last of the six ldpi backgrounds; the icon paths follow.
     */
    public String getLdpi_footerbg() {
        return ldpi_footerbg;
    }

    public void setLdpi_footerbg(String ldpi_footerbg) {
        this.ldpi_footerbg = ldpi_footerbg;
    }

    /**
     * agenda is the first of the nineteen ldpi icon paths, which run through funfacts.
     */
    public String getLdpi_agenda() {
        return ldpi_agenda;
    }

    public void setLdpi_agenda(String ldpi_agenda) {
        this.ldpi_agenda = ldpi_agenda;
    }

    public String getLdpi_speakers() {
        return ldpi_speakers;
    }

    public void setLdpi_speakers(String ldpi_speakers) {
        this.ldpi_speakers = ldpi_speakers;
    }

    /**
     * sponsors is the ninth ldpi path and third of the icons; like each icon, it has exactly one
     * getter and one setter per density.
     */
    public String getLdpi_sponsors() {
        return ldpi_sponsors;
    }

    public void setLdpi_sponsors(String ldpi_sponsors) {
        this.ldpi_sponsors = ldpi_sponsors;
    }

    public String getLdpi_links() {
        return ldpi_links;
    }

    public void setLdpi_links(String ldpi_links) {
        this.ldpi_links = ldpi_links;
    }

    public String getLdpi_news() {
        return ldpi_news;
    }

    public void setLdpi_news(String ldpi_news) {
        this.ldpi_news = ldpi_news;
    }

    /**
     * photos and videos are separate paths; a null from one says nothing about the other.
     */
    public String getLdpi_photos() {
        return ldpi_photos;
    }

    public void setLdpi_photos(String ldpi_photos) {
        this.ldpi_photos = ldpi_photos;
    }

    public String getLdpi_videos() {
        return ldpi_videos;
    }

    public void setLdpi_videos(String ldpi_videos) {
        this.ldpi_videos = ldpi_videos;
    }

    /**
     * social sits between videos and nearby in every block, and its five density values are stored
     * independently.
     */
    public String getLdpi_social() {
        return ldpi_social;
    }

    public void setLdpi_social(String ldpi_social) {
        this.ldpi_social = ldpi_social;
    }

    public String getLdpi_nearby() {
        return ldpi_nearby;
    }

    public void setLdpi_nearby(String ldpi_nearby) {
        this.ldpi_nearby = ldpi_nearby;
    }

    public String getLdpi_search() {
        return ldpi_search;
    }

    public void setLdpi_search(String ldpi_search) {
        this.ldpi_search = ldpi_search;
    }

    /**
     * about and contact paths are stored independently, each null until its own setter runs.
     */
    public String getLdpi_about() {
        return ldpi_about;
    }

    public void setLdpi_about(String ldpi_about) {
        this.ldpi_about = ldpi_about;
    }

    public String getLdpi_contact() {
        return ldpi_contact;
    }

    public void setLdpi_contact(String ldpi_contact) {
        this.ldpi_contact = ldpi_contact;
    }

    /**
     * Returns the ldpi exhibitor path set through setLdpi_exhibitor; the other four exhibitor
     * paths are separate fields.
     */
    public String getLdpi_exhibitor() {
        return ldpi_exhibitor;
    }

    public void setLdpi_exhibitor(String ldpi_exhibitor) {
        this.ldpi_exhibitor = ldpi_exhibitor;
    }

    public String getLdpi_partner() {
        return ldpi_partner;
    }

    public void setLdpi_partner(String ldpi_partner) {
        this.ldpi_partner = ldpi_partner;
    }

    public String getLdpi_myfavorite() {
        return ldpi_myfavorite;
    }

    public void setLdpi_myfavorite(String ldpi_myfavorite) {
        this.ldpi_myfavorite = ldpi_myfavorite;
    }

    /**
     * register, intro and settings are three independent paths with no shared default.
     */
    public String getLdpi_register() {
        return ldpi_register;
    }

    public void setLdpi_register(String ldpi_register) {
        this.ldpi_register = ldpi_register;
    }

    public String getLdpi_intro() {
        return ldpi_intro;
    }

    public void setLdpi_intro(String ldpi_intro) {
        this.ldpi_intro = ldpi_intro;
    }

    /**
     * settings is the twenty-fourth ldpi path, just before funfacts and transperentbg.
     */
    public String getLdpi_settings() {
        return ldpi_settings;
    }

    public void setLdpi_settings(String ldpi_settings) {
        this.ldpi_settings = ldpi_settings;
    }

    public String getLdpi_funfacts() {
        return ldpi_funfacts;
    }

    public void setLdpi_funfacts(String ldpi_funfacts) {
        this.ldpi_funfacts = ldpi_funfacts;
    }

    /**
     * Returns the last ldpi path; the mdpi accessors begin after it, in the same order as the ldpi
     * ones.
     */
    public String getLdpi_transperentbg() {
        return ldpi_transperentbg;
    }

    public void setLdpi_transperentbg(String ldpi_transperentbg) {
        this.ldpi_transperentbg = ldpi_transperentbg;
    }

    /**
     * mdpi accessors mirror the ldpi ones name for name, so switching density means switching the
     * prefix on every call.
     */
    public String getMdpi_bg() {
        return mdpi_bg;
    }

    public void setMdpi_bg(String mdpi_bg) {
        this.mdpi_bg = mdpi_bg;
    }

    public String getMdpi_subbg() {
        return mdpi_subbg;
    }

    public void setMdpi_subbg(String mdpi_subbg) {
        this.mdpi_subbg = mdpi_subbg;
    }

    /**
     * Returns the mdpi innerheadbg path, the third mdpi field, or null if it was never set.
     */
    public String getMdpi_innerheadbg() {
        return mdpi_innerheadbg;
    }

    public void setMdpi_innerheadbg(String mdpi_innerheadbg) {
        this.mdpi_innerheadbg = mdpi_innerheadbg;
    }

    public String getMdpi_listheadbg() {
        return mdpi_listheadbg;
    }

    public void setMdpi_listheadbg(String mdpi_listheadbg) {
        this.mdpi_listheadbg = mdpi_listheadbg;
    }

    public String getMdpi_listbg() {
        return mdpi_listbg;
    }

    public void setMdpi_listbg(String mdpi_listbg) {
        this.mdpi_listbg = mdpi_listbg;
    }

    /**
     * Returns the mdpi footerbg path, or null until setMdpi_footerbg runs; the ldpi footer path is
     * not consulted.
     */
    public String getMdpi_footerbg() {
        return mdpi_footerbg;
    }

    public void setMdpi_footerbg(String mdpi_footerbg) {
        this.mdpi_footerbg = mdpi_footerbg;
    }

    /**
     * The mdpi icon accessors start here, agenda first, in the ldpi order.
     */
    public String getMdpi_agenda() {
        return mdpi_agenda;
    }

    public void setMdpi_agenda(String mdpi_agenda) {
        this.mdpi_agenda = mdpi_agenda;
    }

    public String getMdpi_speakers() {
        return mdpi_speakers;
    }

    public void setMdpi_speakers(String mdpi_speakers) {
        this.mdpi_speakers = mdpi_speakers;
    }

    public String getMdpi_sponsors() {
        return mdpi_sponsors;
    }

    public void setMdpi_sponsors(String mdpi_sponsors) {
        this.mdpi_sponsors = mdpi_sponsors;
    }

    /**
     * links in mdpi is distinct from ldpi links; reading one never reads or fills the other.
     */
    public String getMdpi_links() {
        return mdpi_links;
    }

    public void setMdpi_links(String mdpi_links) {
        this.mdpi_links = mdpi_links;
    }

    public String getMdpi_news() {
        return mdpi_news;
    }

    public void setMdpi_news(String mdpi_news) {
        this.mdpi_news = mdpi_news;
    }

    public String getMdpi_photos() {
        return mdpi_photos;
    }

    public void setMdpi_photos(String mdpi_photos) {
        this.mdpi_photos = mdpi_photos;
    }

    public String getMdpi_videos() {
        return mdpi_videos;
    }

    public void setMdpi_videos(String mdpi_videos) {
        this.mdpi_videos = mdpi_videos;
    }

    public String getMdpi_social() {
        return mdpi_social;
    }

    public void setMdpi_social(String mdpi_social) {
        this.mdpi_social = mdpi_social;
    }

    /**
     * nearby and search are separate mdpi paths, each set by its own setter.
     */
    public String getMdpi_nearby() {
        return mdpi_nearby;
    }

    public void setMdpi_nearby(String mdpi_nearby) {
        this.mdpi_nearby = mdpi_nearby;
    }

    public String getMdpi_search() {
        return mdpi_search;
    }

    public void setMdpi_search(String mdpi_search) {
        this.mdpi_search = mdpi_search;
    }

    /**
     * Returns the mdpi about path; a null here is not replaced by the ldpi or hdpi about path.
     */
    public String getMdpi_about() {
        return mdpi_about;
    }

    public void setMdpi_about(String mdpi_about) {
        this.mdpi_about = mdpi_about;
    }

    public String getMdpi_contact() {
        return mdpi_contact;
    }

    public void setMdpi_contact(String mdpi_contact) {
        this.mdpi_contact = mdpi_contact;
    }

    /**
     * exhibitor and partner paths are kept apart in each density, so setting one does not set the
     * other.
     */
    public String getMdpi_exhibitor() {
        return mdpi_exhibitor;
    }

    public void setMdpi_exhibitor(String mdpi_exhibitor) {
        this.mdpi_exhibitor = mdpi_exhibitor;
    }

    public String getMdpi_partner() {
        return mdpi_partner;
    }

    public void setMdpi_partner(String mdpi_partner) {
        this.mdpi_partner = mdpi_partner;
    }

    public String getMdpi_myfavorite() {
        return mdpi_myfavorite;
    }

    public void setMdpi_myfavorite(String mdpi_myfavorite) {
        this.mdpi_myfavorite = mdpi_myfavorite;
    }

    public String getMdpi_register() {
        return mdpi_register;
    }

    public void setMdpi_register(String mdpi_register) {
        this.mdpi_register = mdpi_register;
    }

    /**
     * intro is the twenty-third path of each block, so the mdpi intro accessors sit just before
     * settings.
     */
    public String getMdpi_intro() {
        return mdpi_intro;
    }

    public void setMdpi_intro(String mdpi_intro) {
        this.mdpi_intro = mdpi_intro;
    }

    public String getMdpi_settings() {
        return mdpi_settings;
    }

    public void setMdpi_settings(String mdpi_settings) {
        this.mdpi_settings = mdpi_settings;
    }

    public String getMdpi_funfacts() {
        return mdpi_funfacts;
    }

    public void setMdpi_funfacts(String mdpi_funfacts) {
        this.mdpi_funfacts = mdpi_funfacts;
    }

    /**
     * These are the last of the mdpi accessors; the hdpi accessors that follow keep the same
     * order.
     */
    public String getMdpi_transperentbg() {
        return mdpi_transperentbg;
    }

    public void setMdpi_transperentbg(String mdpi_transperentbg) {
        this.mdpi_transperentbg = mdpi_transperentbg;
    }

    /**
     * Returns the hdpi bg path; the mdpi and xhdpi values are not used when this one is null.
     */
    public String getHdpi_bg() {
        return hdpi_bg;
    }

    public void setHdpi_bg(String hdpi_bg) {
        this.hdpi_bg = hdpi_bg;
    }

    public String getHdpi_subbg() {
        return hdpi_subbg;
    }

    public void setHdpi_subbg(String hdpi_subbg) {
        this.hdpi_subbg = hdpi_subbg;
    }

    /**
     * Returns the hdpi innerheadbg path; the same name appears as the third field of every block.
     */
    public String getHdpi_innerheadbg() {
        return hdpi_innerheadbg;
    }

    public void setHdpi_innerheadbg(String hdpi_innerheadbg) {
        this.hdpi_innerheadbg = hdpi_innerheadbg;
    }

    public String getHdpi_listheadbg() {
        return hdpi_listheadbg;
    }

    public void setHdpi_listheadbg(String hdpi_listheadbg) {
        this.hdpi_listheadbg = hdpi_listheadbg;
    }

    public String getHdpi_listbg() {
        return hdpi_listbg;
    }

    public void setHdpi_listbg(String hdpi_listbg) {
        this.hdpi_listbg = hdpi_listbg;
    }

    /**
     * hdpi backgrounds end here with footerbg, and the hdpi icon accessors follow.
     */
    public String getHdpi_footerbg() {
        return hdpi_footerbg;
    }

    public void setHdpi_footerbg(String hdpi_footerbg) {
        this.hdpi_footerbg = hdpi_footerbg;
    }

    /**
     * hdpi icons start here, agenda first, matching the order of the other densities.
     */
    public String getHdpi_agenda() {
        return hdpi_agenda;
    }

    public void setHdpi_agenda(String hdpi_agenda) {
        this.hdpi_agenda = hdpi_agenda;
    }

    public String getHdpi_speakers() {
        return hdpi_speakers;
    }

    public void setHdpi_speakers(String hdpi_speakers) {
        this.hdpi_speakers = hdpi_speakers;
    }

    public String getHdpi_sponsors() {
        return hdpi_sponsors;
    }

    public void setHdpi_sponsors(String hdpi_sponsors) {
        this.hdpi_sponsors = hdpi_sponsors;
    }

    /**
     * Returns the hdpi links path as stored, with no check that it names an existing image.
     */
    public String getHdpi_links() {
        return hdpi_links;
    }

    public void setHdpi_links(String hdpi_links) {
        this.hdpi_links = hdpi_links;
    }

    public String getHdpi_news() {
        return hdpi_news;
    }

    public void setHdpi_news(String hdpi_news) {
        this.hdpi_news = hdpi_news;
    }

    /**
     * Returns the hdpi photos path alone; with five densities there are five separate photos
     * paths.
     */
    public String getHdpi_photos() {
        return hdpi_photos;
    }

    public void setHdpi_photos(String hdpi_photos) {
        this.hdpi_photos = hdpi_photos;
    }

    public String getHdpi_videos() {
        return hdpi_videos;
    }

    public void setHdpi_videos(String hdpi_videos) {
        this.hdpi_videos = hdpi_videos;
    }

    public String getHdpi_social() {
        return hdpi_social;
    }

    public void setHdpi_social(String hdpi_social) {
        this.hdpi_social = hdpi_social;
    }

    public String getHdpi_nearby() {
        return hdpi_nearby;
    }

    public void setHdpi_nearby(String hdpi_nearby) {
        this.hdpi_nearby = hdpi_nearby;
    }

    public String getHdpi_search() {
        return hdpi_search;
    }

    public void setHdpi_search(String hdpi_search) {
        this.hdpi_search = hdpi_search;
    }

    /**
     * hdpi about is the seventeenth field of its block, as about is in every block.
     */
    public String getHdpi_about() {
        return hdpi_about;
    }

    public void setHdpi_about(String hdpi_about) {
        this.hdpi_about = hdpi_about;
    }

    public String getHdpi_contact() {
        return hdpi_contact;
    }

    public void setHdpi_contact(String hdpi_contact) {
        this.hdpi_contact = hdpi_contact;
    }

    public String getHdpi_exhibitor() {
        return hdpi_exhibitor;
    }

    public void setHdpi_exhibitor(String hdpi_exhibitor) {
        this.hdpi_exhibitor = hdpi_exhibitor;
    }

    public String getHdpi_partner() {
        return hdpi_partner;
    }

    public void setHdpi_partner(String hdpi_partner) {
        this.hdpi_partner = hdpi_partner;
    }

    /**
     * myfavorite is one independent path per density, like every other icon.
     */
    public String getHdpi_myfavorite() {
        return hdpi_myfavorite;
    }

    public void setHdpi_myfavorite(String hdpi_myfavorite) {
        this.hdpi_myfavorite = hdpi_myfavorite;
    }

    public String getHdpi_register() {
        return hdpi_register;
    }

    public void setHdpi_register(String hdpi_register) {
        this.hdpi_register = hdpi_register;
    }

    /**
     * Returns the hdpi intro path, or null until setHdpi_intro runs.
     */
    public String getHdpi_intro() {
        return hdpi_intro;
    }

    public void setHdpi_intro(String hdpi_intro) {
        this.hdpi_intro = hdpi_intro;
    }

    public String getHdpi_settings() {
        return hdpi_settings;
    }

    public void setHdpi_settings(String hdpi_settings) {
        this.hdpi_settings = hdpi_settings;
    }

    public String getHdpi_funfacts() {
        return hdpi_funfacts;
    }

    public void setHdpi_funfacts(String hdpi_funfacts) {
        this.hdpi_funfacts = hdpi_funfacts;
    }

    /**
     * This is the last hdpi accessor; the xhdpi accessors below repeat the same twenty-six names.
     */
    public String getHdpi_transperentbg() {
        return hdpi_transperentbg;
    }

    public void setHdpi_transperentbg(String hdpi_transperentbg) {
        this.hdpi_transperentbg = hdpi_transperentbg;
    }

    /**
     * Returns the xhdpi bg path, or null until setXhdpi_bg runs.
     */
    public String getXhdpi_bg() {
        return xhdpi_bg;
    }

    public void setXhdpi_bg(String xhdpi_bg) {
        this.xhdpi_bg = xhdpi_bg;
    }

    public String getXhdpi_subbg() {
        return xhdpi_subbg;
    }

    public void setXhdpi_subbg(String xhdpi_subbg) {
        this.xhdpi_subbg = xhdpi_subbg;
    }

    public String getXhdpi_innerheadbg() {
        return xhdpi_innerheadbg;
    }

    public void setXhdpi_innerheadbg(String xhdpi_innerheadbg) {
        this.xhdpi_innerheadbg = xhdpi_innerheadbg;
    }

    /**
     * Returns the xhdpi listheadbg path, the fourth field of the xhdpi block.
     */
    public String getXhdpi_listheadbg() {
        return xhdpi_listheadbg;
    }

    public void setXhdpi_listheadbg(String xhdpi_listheadbg) {
        this.xhdpi_listheadbg = xhdpi_listheadbg;
    }

    public String getXhdpi_listbg() {
        return xhdpi_listbg;
    }

    public void setXhdpi_listbg(String xhdpi_listbg) {
        this.xhdpi_listbg = xhdpi_listbg;
    }

    /**
     * Last of the six xhdpi backgrounds; the icon accessors follow, starting from agenda.
     */
    public String getXhdpi_footerbg() {
        return xhdpi_footerbg;
    }

    public void setXhdpi_footerbg(String xhdpi_footerbg) {
        this.xhdpi_footerbg = xhdpi_footerbg;
    }

    public String getXhdpi_agenda() {
        return xhdpi_agenda;
    }

    public void setXhdpi_agenda(String xhdpi_agenda) {
        this.xhdpi_agenda = xhdpi_agenda;
    }

    public String getXhdpi_speakers() {
        return xhdpi_speakers;
    }

    public void setXhdpi_speakers(String xhdpi_speakers) {
        this.xhdpi_speakers = xhdpi_speakers;
    }

    /**
     * Returns the xhdpi sponsors path; sponsors stays the ninth field in this block, as in the
     * others.
     */
    public String getXhdpi_sponsors() {
        return xhdpi_sponsors;
    }

    public void setXhdpi_sponsors(String xhdpi_sponsors) {
        this.xhdpi_sponsors = xhdpi_sponsors;
    }

    public String getXhdpi_links() {
        return xhdpi_links;
    }

    public void setXhdpi_links(String xhdpi_links) {
        this.xhdpi_links = xhdpi_links;
    }

    public String getXhdpi_news() {
        return xhdpi_news;
    }

    public void setXhdpi_news(String xhdpi_news) {
        this.xhdpi_news = xhdpi_news;
    }

    /**
     * xhdpi photos, like every path here, keeps the exact text given, with no check of its form.
     */
    public String getXhdpi_photos() {
        return xhdpi_photos;
    }

    public void setXhdpi_photos(String xhdpi_photos) {
        this.xhdpi_photos = xhdpi_photos;
    }

    public String getXhdpi_videos() {
        return xhdpi_videos;
    }

    public void setXhdpi_videos(String xhdpi_videos) {
        this.xhdpi_videos = xhdpi_videos;
    }

    public String getXhdpi_social() {
        return xhdpi_social;
    }

    public void setXhdpi_social(String xhdpi_social) {
        this.xhdpi_social = xhdpi_social;
    }

    /**
     * Returns the xhdpi nearby path, the fifteenth field of the block, or null until it is set.
     */
    public String getXhdpi_nearby() {
        return xhdpi_nearby;
    }

    public void setXhdpi_nearby(String xhdpi_nearby) {
        this.xhdpi_nearby = xhdpi_nearby;
    }

    public String getXhdpi_search() {
        return xhdpi_search;
    }

    public void setXhdpi_search(String xhdpi_search) {
        this.xhdpi_search = xhdpi_search;
    }

    public String getXhdpi_about() {
        return xhdpi_about;
    }

    public void setXhdpi_about(String xhdpi_about) {
        this.xhdpi_about = xhdpi_about;
    }

    /**
     * contact is stored per density, so a sheet can carry an xhdpi contact icon while its xxhdpi
     * path is null.
     */
    public String getXhdpi_contact() {
        return xhdpi_contact;
    }

    public void setXhdpi_contact(String xhdpi_contact) {
        this.xhdpi_contact = xhdpi_contact;
    }

    public String getXhdpi_exhibitor() {
        return xhdpi_exhibitor;
    }

    public void setXhdpi_exhibitor(String xhdpi_exhibitor) {
        this.xhdpi_exhibitor = xhdpi_exhibitor;
    }

    public String getXhdpi_partner() {
        return xhdpi_partner;
    }

    public void setXhdpi_partner(String xhdpi_partner) {
        this.xhdpi_partner = xhdpi_partner;
    }

    public String getXhdpi_myfavorite() {
        return xhdpi_myfavorite;
    }

    public void setXhdpi_myfavorite(String xhdpi_myfavorite) {
        this.xhdpi_myfavorite = xhdpi_myfavorite;
    }

    /**
     * register is the twenty-second path of each block; this getter reads the xhdpi one only.
     */
    public String getXhdpi_register() {
        return xhdpi_register;
    }

    public void setXhdpi_register(String xhdpi_register) {
        this.xhdpi_register = xhdpi_register;
    }

    public String getXhdpi_intro() {
        return xhdpi_intro;
    }

    public void setXhdpi_intro(String xhdpi_intro) {
        this.xhdpi_intro = xhdpi_intro;
    }

    public String getXhdpi_settings() {
        return xhdpi_settings;
    }

    public void setXhdpi_settings(String xhdpi_settings) {
        this.xhdpi_settings = xhdpi_settings;
    }

    public String getXhdpi_funfacts() {
        return xhdpi_funfacts;
    }

    public void setXhdpi_funfacts(String xhdpi_funfacts) {
        this.xhdpi_funfacts = xhdpi_funfacts;
    }

    /**
     * This is the last xhdpi accessor; the xxhdpi block below is the final one.
     */
    public String getXhdpi_transperentbg() {
        return xhdpi_transperentbg;
    }

    public void setXhdpi_transperentbg(String xhdpi_transperentbg) {
        this.xhdpi_transperentbg = xhdpi_transperentbg;
    }

    /**
     * Returns the xxhdpi bg path; xxhdpi is the highest density this sheet holds.
     */
    public String getXxhdpi_bg() {
        return xxhdpi_bg;
    }

    public void setXxhdpi_bg(String xxhdpi_bg) {
        this.xxhdpi_bg = xxhdpi_bg;
    }

    public String getXxhdpi_subbg() {
        return xxhdpi_subbg;
    }

    public void setXxhdpi_subbg(String xxhdpi_subbg) {
        this.xxhdpi_subbg = xxhdpi_subbg;
    }

    public String getXxhdpi_innerheadbg() {
        return xxhdpi_innerheadbg;
    }

    public void setXxhdpi_innerheadbg(String xxhdpi_innerheadbg) {
        this.xxhdpi_innerheadbg = xxhdpi_innerheadbg;
    }

    /**
     * Returns the xxhdpi listheadbg path; like all paths, it is text kept exactly as given.
     */
    public String getXxhdpi_listheadbg() {
        return xxhdpi_listheadbg;
    }

    public void setXxhdpi_listheadbg(String xxhdpi_listheadbg) {
        this.xxhdpi_listheadbg = xxhdpi_listheadbg;
    }

    public String getXxhdpi_listbg() {
        return xxhdpi_listbg;
    }

    public void setXxhdpi_listbg(String xxhdpi_listbg) {
        this.xxhdpi_listbg = xxhdpi_listbg;
    }

    /**
     * Last xxhdpi background; the icon accessors that follow keep the same order as every other
     * block.
     */
    public String getXxhdpi_footerbg() {
        return xxhdpi_footerbg;
    }

    public void setXxhdpi_footerbg(String xxhdpi_footerbg) {
        this.xxhdpi_footerbg = xxhdpi_footerbg;
    }

    public String getXxhdpi_agenda() {
        return xxhdpi_agenda;
    }

    public void setXxhdpi_agenda(String xxhdpi_agenda) {
        this.xxhdpi_agenda = xxhdpi_agenda;
    }

    public String getXxhdpi_speakers() {
        return xxhdpi_speakers;
    }

    public void setXxhdpi_speakers(String xxhdpi_speakers) {
        this.xxhdpi_speakers = xxhdpi_speakers;
    }

    /**
     * Returns the xxhdpi sponsors path, the last of the five sponsors paths by density.
     */
    public String getXxhdpi_sponsors() {
        return xxhdpi_sponsors;
    }

    public void setXxhdpi_sponsors(String xxhdpi_sponsors) {
        this.xxhdpi_sponsors = xxhdpi_sponsors;
    }

    public String getXxhdpi_links() {
        return xxhdpi_links;
    }

    public void setXxhdpi_links(String xxhdpi_links) {
        this.xxhdpi_links = xxhdpi_links;
    }

    public String getXxhdpi_news() {
        return xxhdpi_news;
    }

    public void setXxhdpi_news(String xxhdpi_news) {
        this.xxhdpi_news = xxhdpi_news;
    }

    /**
     * Returns only the xxhdpi photos path, independent of the four lower-density photos paths.
     */
    public String getXxhdpi_photos() {
        return xxhdpi_photos;
    }

    public void setXxhdpi_photos(String xxhdpi_photos) {
        this.xxhdpi_photos = xxhdpi_photos;
    }

    public String getXxhdpi_videos() {
        return xxhdpi_videos;
    }

    public void setXxhdpi_videos(String xxhdpi_videos) {
        this.xxhdpi_videos = xxhdpi_videos;
    }

    public String getXxhdpi_social() {
        return xxhdpi_social;
    }

    public void setXxhdpi_social(String xxhdpi_social) {
        this.xxhdpi_social = xxhdpi_social;
    }

    /**
     * Returns the xxhdpi nearby path, the last of the five nearby fields in density order.
     */
    public String getXxhdpi_nearby() {
        return xxhdpi_nearby;
    }

    public void setXxhdpi_nearby(String xxhdpi_nearby) {
        this.xxhdpi_nearby = xxhdpi_nearby;
    }

    public String getXxhdpi_search() {
        return xxhdpi_search;
    }

    public void setXxhdpi_search(String xxhdpi_search) {
        this.xxhdpi_search = xxhdpi_search;
    }

    public String getXxhdpi_about() {
        return xxhdpi_about;
    }

    public void setXxhdpi_about(String xxhdpi_about) {
        this.xxhdpi_about = xxhdpi_about;
    }

    public String getXxhdpi_contact() {
        return xxhdpi_contact;
    }

    public void setXxhdpi_contact(String xxhdpi_contact) {
        this.xxhdpi_contact = xxhdpi_contact;
    }

    /**
     * exhibitor comes after contact and before partner in every block, xxhdpi included.
     */
    public String getXxhdpi_exhibitor() {
        return xxhdpi_exhibitor;
    }

    public void setXxhdpi_exhibitor(String xxhdpi_exhibitor) {
        this.xxhdpi_exhibitor = xxhdpi_exhibitor;
    }

    public String getXxhdpi_partner() {
        return xxhdpi_partner;
    }

    public void setXxhdpi_partner(String xxhdpi_partner) {
        this.xxhdpi_partner = xxhdpi_partner;
    }

    public String getXxhdpi_myfavorite() {
        return xxhdpi_myfavorite;
    }

    public void setXxhdpi_myfavorite(String xxhdpi_myfavorite) {
        this.xxhdpi_myfavorite = xxhdpi_myfavorite;
    }

    /**
     * Returns the xxhdpi register path; with intro and settings, it comes before the last two
     * fields, funfacts and transperentbg.
     */
    public String getXxhdpi_register() {
        return xxhdpi_register;
    }

    public void setXxhdpi_register(String xxhdpi_register) {
        this.xxhdpi_register = xxhdpi_register;
    }

    public String getXxhdpi_intro() {
        return xxhdpi_intro;
    }

    public void setXxhdpi_intro(String xxhdpi_intro) {
        this.xxhdpi_intro = xxhdpi_intro;
    }

    public String getXxhdpi_settings() {
        return xxhdpi_settings;
    }

    public void setXxhdpi_settings(String xxhdpi_settings) {
        this.xxhdpi_settings = xxhdpi_settings;
    }

    /**
     * funfacts is the last icon path of the block; only transperentbg follows it.
     */
    public String getXxhdpi_funfacts() {
        return xxhdpi_funfacts;
    }

    public void setXxhdpi_funfacts(String xxhdpi_funfacts) {
        this.xxhdpi_funfacts = xxhdpi_funfacts;
    }

    /**
     * This is the last accessor pair of the sheet; the path stays null until
     * setXxhdpi_transperentbg runs.
     */
    public String getXxhdpi_transperentbg() {
        return xxhdpi_transperentbg;
    }

    /**
     * Replaces the stored xxhdpi path outright, null included, like every other setter here.
     */
    public void setXxhdpi_transperentbg(String xxhdpi_transperentbg) {
        this.xxhdpi_transperentbg = xxhdpi_transperentbg;
    }
}

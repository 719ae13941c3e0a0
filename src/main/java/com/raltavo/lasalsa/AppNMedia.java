/*
 * Application subclass that keeps app-wide state shared by the activities: a static instance for
 * shareInstance, analytics trackers created lazily and cached per TrackerName, an in-memory map of
 * starred agenda items, and plain flags. Values that must outlive the process, namely refresh
 * interval, selected id, update time, event id, token and app status, go through the default
 * SharedPreferences; getters read them fresh and setters commit at once. onCreate must run before
 * any of these accessors, since it creates the preferences and editor they use.
 */
package com.raltavo.lasalsa;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.AgendaItem;
import com.lt.appmedia.models.Speaker;

import java.util.HashMap;

public class AppNMedia extends Application
{
	/**
	 * Set only in onCreate, so shareInstance returns null before the application is created.
	 */
	private static AppNMedia instance;
	public static int  GENERAL_TRACKER=0;
	
	private static final String PROPERTY_ID = "UA-00000000-0";
	public String headerColour="#0000ff";
	public String parent_Background="#000000";
	
	public static enum TrackerName 
	{
	    APP_TRACKER,
	    GLOBAL_TRACKER,
	    ECOMMERCE_TRACKER,
	}

	public HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
	
	/**
	 * Starred items kept in memory only and lost when the process ends; adding under an existing
	 * key replaces the earlier item.
	 */
	public HashMap<String,AgendaItem> starItemslist=new HashMap<String,AgendaItem>();
	
	public String eventId, updateTime;
	/**
	 * eventid is held only in this field, while eventId, through getEventId and setEventId, is
	 * persisted; they are separate values.
	 */
	public String tokenId,appstatus,display,eventid;
	
	public Speaker sharedSpeaker;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	public boolean searched;
	public boolean updated;
	public boolean servicestarted;
	
	public boolean updateData;
	
    /**
     * Synchronized so two threads cannot both miss the cache and build separate trackers for one
     * name. Any name other than APP_TRACKER or GLOBAL_TRACKER falls through to the ecommerce
     * configuration.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) 
    {
        if (!mTrackers.containsKey(trackerId)) 
        {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t;

            if (trackerId == TrackerName.APP_TRACKER) 
            {
                t = analytics.newTracker(PROPERTY_ID);
            }
            else if (trackerId == TrackerName.GLOBAL_TRACKER) 
            {
                t = analytics.newTracker(R.xml.global_tracker);
            }
            else
            {
                t = analytics.newTracker(R.xml.ecommerce_tracker);
            }
            mTrackers.put(trackerId, t);
        }
        return mTrackers.get(trackerId);
    }
    
    public boolean isUpdateData() {
		return updateData;
	}

	public void setUpdateData(boolean updateData) {
		System.out.println("zin..AppNMedia...setUpdateData...");
		this.updateData = updateData;
	}

	@Override
	public void onCreate() 
	{
		super.onCreate();
		instance = this;
		
		
		preferences = PreferenceManager.getDefaultSharedPreferences(instance);
		editor = preferences.edit();

			
}

	
	public static AppNMedia shareInstance()
	{
		return instance;
	}
	
	public long getRefresnTime()
	{
		// With no stored value this returns 15*60*1000 = 900000 ms, which is 15 minutes.
		return preferences.getLong(Utils.TIME_INTERVAL_KEY, 15*60*1000);
	}
	public void setRefresnTime(long refreshnTime)
	{
		editor.putLong(Utils.TIME_INTERVAL_KEY, refreshnTime);
		// commit writes synchronously; its boolean result is ignored.
		editor.commit();
	}
	
	public int getSelectedId()
	{
		// Returns 0 when no id has been stored.
		return preferences.getInt(Utils.SELECTED_ID__KEY, 0);
	}
	
	public void setSelectedId(int sId)
	{
		editor.putInt(Utils.SELECTED_ID__KEY, sId);
		editor.commit();
	}
	
	public void add(String key,AgendaItem starItem)
	{
		starItemslist.put(key, starItem);
	}
	
	public HashMap<String,AgendaItem> getStarItemslist()
	{
		// Returns the live map, not a copy, so changes the caller makes alter the shared set of
		// starred items.
		return starItemslist;
	}
	

	public String getUpdateTime() {
		// Returns an empty string when no update time has been saved.
		updateTime = preferences.getString(Utils.UPDATE_TIME, "");
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		editor.putString(Utils.UPDATE_TIME, updateTime);
		editor.commit();
	}

	public boolean isUpdated() {
		return updated;
	}

	public void setUpdated(boolean updated) {
		this.updated = updated;
	}

	public boolean isServicestarted() {
		return servicestarted;
	}

	public void setServicestarted(boolean servicestarted)
	{
		this.servicestarted = servicestarted;
	}

	/**
	 * The getter is named getDisplayString while the setter is setDisplay; both use the display
	 * field.
	 */
	public String getDisplayString() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public String getEventid() {
		return eventid;
	}

	public void setEventid(String eventid) {
		this.eventid = eventid;
		System.out.println("eventid: "+eventid);
	}

	public String getEventId() {
		eventId = preferences.getString(Utils.EVENT_ID, "");
		return eventId;
	}

	public void setEventId(String sEventId) {
		editor.putString(Utils.EVENT_ID, sEventId);
		editor.commit();
	}
	
	public String getTokenId() {
		tokenId = preferences.getString(Utils.APP_TOKEN, "");
		return tokenId;
	}

	public void setTokenId(String toeknId) {
		editor.putString(Utils.APP_TOKEN, toeknId);
		editor.commit();
	}
	
	public String getAppstatus() {
		// Defaults to "on", so until "off" is stored AgendaitemSpeakersActivity downloads speaker
		// images.
		appstatus = preferences.getString(Utils.APP_STATUS_KEY, "on");
		return appstatus;
	}

	public void setAppstatus(String appstatus) {
		editor.putString(Utils.APP_STATUS_KEY, appstatus);
		editor.commit();
	}

	public Speaker getSharedSpeaker() {
		return sharedSpeaker;
	}

	public void setSharedSpeaker(Speaker sharedSpeaker) {
		this.sharedSpeaker = sharedSpeaker;
	}
	
	public boolean isSearched() {
		return searched;
	}

	public void setSearched(boolean searched) {
		this.searched = searched;
	}

	public String getParent_Background() {
		return parent_Background;
	}

	public void setParent_Background(String parent_Background) {
		this.parent_Background = parent_Background;
	}
	
	public String getHeaderColour() {
		return headerColour;
	}

	public void setHeaderColour(String headerColour) {
		this.headerColour = headerColour;
	}

	
}

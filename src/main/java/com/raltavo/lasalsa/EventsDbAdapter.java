/*
 * Stores conference data in an on-device SQLite database made of three FTS3 full-text tables:
 * speakers, agenda items, and date/location pairs. A caller builds the adapter with a Context and
 * calls open() before anything else. It then uses the create methods to insert rows, the search
 * methods to query them, the deleteAll methods to clear a table, and close() when done. Each
 * insert stores every field in its own column and also joins them with spaces into a searchData
 * column. Each search matches the caller's text against that column only, so one term can hit any
 * field of a row.
 */
package com.raltavo.lasalsa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Database access helper for the speaker, agenda and location full-text
 * tables. Searches return a Cursor positioned on the first row.
 */
public class EventsDbAdapter 
{

    /**
     * Column names of the SpeakerInfo table; they must stay equal to the names in the speaker
     * create statement, because createSpeaker uses them as ContentValues keys and an unknown
     * column makes insert return -1.
     */
    public static final String KEY_SPEAKERID = "speakerid";
    public static final String KEY_SPEAKEREVENTID = "speakereventid";
    public static final String KEY_FNAME = "firstname";
    public static final String KEY_LNAME = "lastname";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_PHOTO = "photo";
    public static final String KEY_CITY = "city";
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_STATUS = "status";
    public static final String KEY_SPEAKERCREATEDDATE = "speakercreateddate";
    public static final String KEY_SPEAKERMODIFIEDDATE= "speakermodifieddate";
    public static final String KEY_WEBLINK = "weblink";
    public static final String KEY_CREATEDBY = "createdby";
    public static final String KEY_GEOLOCATIONID = "geolocationid";

    /**
     * Name of the combined full-text column; the same string names it in all three tables, so
     * createAgenda can store its search text under this key although searches on LocationInfo use
     * KEY_LOCATIONSEARCH.
     */
    public static final String KEY_SEARCH = "searchData";
   
    private static final String TAG = "EventsDbAdapter";
    /**
     * Both stay null until open() runs; every insert, search and delete uses mDb directly, so
     * calling them first throws a NullPointerException.
     */
    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    /**
     * Database creation sql statement
     */
    private static final String DATABASE_CREATE =
        "CREATE VIRTUAL TABLE SpeakerInfo USING fts3(speakerid,speakereventid,firstname,lastname,title,description,photo,city,country,status,speakercreateddate,speakermodifieddate,weblink,createdby,geolocationid,searchData, UNIQUE (speakerid));";

    private static final String DATABASE_NAME = "EventsData";
    private static final String FTS_VIRTUAL_TABLE = "SpeakerInfo";
    /**
     * SQLiteOpenHelper compares this with the version stored in the database file; raising it
     * makes the next open run onUpgrade, which wipes all three tables.
     */
    private static final int DATABASE_VERSION = 1;
    private final Context mCtx;
    /**
     * Agenda column names; several share strings with the speaker keys (title, description,
     * status, searchData), so either constant names the same column in either table.
     */
    public static final String KEY_AGENDATITLE= "title";
    public static final String KEY_AGENDADATE= "date";
    public static final String KEY_ENDDATE= "enddate";
    public static final String KEY_STARTTIME= "starttime";
    public static final String KEY_ENDTIME= "endtime";
    public static final String KEY_ADDRESS= "address";
    public static final String KEY_ROOM = "room";
    public static final String KEY_LEVEL = "level";
    public static final String KEY_AGENDASPEAKER = "agendaspeaker";
    public static final String KEY_PRESENTERTYPE = "presentertype";
    public static final String KEY_AGENDADESCRIPTION = "description";
    public static final String KEY_CREATEDDATE = "createddate";
    public static final String KEY_MODIFIEDDATE = "modifieddate";
    public static final String KEY_AGENDASTATUS = "status";
    public static final String KEY_AGENDASEARCH = "searchData";
    /**
     * AgendaInfo create statement; its column list must match the keys used by createAgendaItems
     * and the column list selected in searchAgendaItems.
     */
    private static final String AGENDA_TABLE =
            "CREATE VIRTUAL TABLE AgendaInfo USING fts3(title,date,enddate,starttime,endtime,address,room,level,agendaspeaker,presentertype,description,createddate,modifieddate,status,searchData, UNIQUE (title));";
    
    private static final String FTS_VIRTUAL_TABLE2 = "AgendaInfo";
    
    /**
     * KEY_DATE is also "date", and createAgendaItems uses it for the agenda date column as well as
     * createAgenda for the location table.
     */
    public static final String KEY_DATE= "date";
    public static final String KEY_LOCATION= "location";
    public static final String KEY_LOCATIONSEARCH= "searchData";

    private static final String AGENDA_LOCATION_TABLE = "CREATE VIRTUAL TABLE LocationInfo USING fts3(date,location,searchData, UNIQUE (date));";
    
    private static final String FTS_VIRTUAL_TABLE3 = "LocationInfo";
    
    
    /**
     * Creates or upgrades the EventsData file; getWritableDatabase in open() calls onCreate when
     * the file does not yet exist and onUpgrade when DATABASE_VERSION is higher than the stored
     * version.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }


        /**
         * Creates all three tables in one pass, though only the speaker statement is written to
         * the log.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.w(TAG, DATABASE_CREATE);
            
            db.execSQL(DATABASE_CREATE);
            db.execSQL(AGENDA_TABLE);
            db.execSQL(AGENDA_LOCATION_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            
        	Log.w(TAG, "Upgrading database from version " + oldVersion 
                    + " to "
                    + newVersion + ", which will destroy all old data");
           
            // Drops the three tables and all their rows before onCreate runs the create statements
            // again.
            db.execSQL("DROP TABLE IF EXISTS " + FTS_VIRTUAL_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + FTS_VIRTUAL_TABLE2);
            db.execSQL("DROP TABLE IF EXISTS " + FTS_VIRTUAL_TABLE3);
            
            // Recreates the now empty tables; without this the database would be left with no
            // tables and every later insert and query would fail.
            onCreate(db);
        }
        
      
    }
    
    /**
     * Constructor - takes the context to allow the database to be
     * opened/created
     * 
     * @param ctx the Context within which to work
     */
    public EventsDbAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Open the events database. If it cannot be opened, try to create a new
     * instance of the database. If it cannot be created, throw an exception to
     * signal the failure
     * 
     * @return this (self reference, allowing this to be chained in an
     *         initialization call)
     * @throws SQLException if the database could be neither opened or created
     */
    public EventsDbAdapter open() throws SQLException {
        // A new helper is made on each call, so calling open() twice without close() leaves the
        // earlier helper and its connection open.
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closing the helper also closes mDb; the adapter can be used again only after another open().
     */
    public void close() {
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    /**
     * Insert a new speaker row. All fields are also joined into the search
     * column.
     * 
     * @return rowId or -1 if failed
     */
    public long createSpeaker(String spekerId, String eventId, String firstname, String lastName, String title,
            String desc, String photo, String city, String country, String status, String createdDate,
            String modifiedDate, String weblink, String createdBy, String geoLocationId) {
        
    	ContentValues initialValues = new ContentValues();
        // String.valueOf and StringBuilder.append turn a null argument into the text "null", so
        // missing fields still appear as that word; for example id "7", event "3", first name
        // "Ana" and all else null gives "7 3 Ana null null ..." in searchData.
        String searchValue =
                new StringBuilder(String.valueOf(spekerId)).append(" ").append(eventId).append(" ").append(firstname).append(" ")
                .append(lastName).append(" ").append(title).append(" ").append(desc).append(" ").append(photo).
                append(" ").append(city).append(" ").append(country).append(" ").append(status).append(" ").append(createdDate).
                append(" ").append(modifiedDate).append(" ").append(weblink).append(" ").append(createdBy).append(" ").append(geoLocationId).toString();
        
        initialValues.put(KEY_SPEAKERID, spekerId );
        initialValues.put(KEY_SPEAKEREVENTID, eventId );
        initialValues.put(KEY_FNAME, firstname );
        initialValues.put(KEY_LNAME, lastName );
        initialValues.put(KEY_TITLE, title);
        initialValues.put(KEY_DESCRIPTION, desc);
        initialValues.put(KEY_PHOTO, photo);
        initialValues.put(KEY_CITY, city);
        initialValues.put(KEY_COUNTRY, country);
        initialValues.put(KEY_STATUS, status);
        initialValues.put(KEY_SPEAKERCREATEDDATE, createdDate);
        initialValues.put(KEY_SPEAKERMODIFIEDDATE, modifiedDate);
        initialValues.put(KEY_WEBLINK, weblink);
        initialValues.put(KEY_CREATEDBY, createdBy);
        initialValues.put(KEY_GEOLOCATIONID, geoLocationId);
        initialValues.put(KEY_SEARCH, searchValue);
        
        
        // Returns the new row id, or -1 when SQLite rejects the row.
        return mDb.insert(FTS_VIRTUAL_TABLE, null, initialValues);
    }
    
    /**
     * 
     * New Agenda Item
     * 
     * 
     */
    public long createAgendaItems(String title, String date, String enddate,
            String starttime, String endtime, String address, String room,
            String level, String agendaspeaker, String presentertype,
            String description, String createddate, String modifieddate,
            String status) {

        ContentValues initialValues = new ContentValues();
        // Same space-joined search text as createSpeaker, in parameter order from title to status;
        // description is included, so words of a session description match an agenda search.
        String searchValue =
                new StringBuilder(String.valueOf(title)).append(" ").append(date).append(" ").append(enddate).append(" ")
                .append(starttime).append(" ").append(endtime).append(" ").append(address).append(" ").append(room).
                append(" ").append(level).append(" ").append(agendaspeaker).append(" ").append(presentertype).append(" ").
                append(description).append(" ").append(createddate).append(" ").append(modifieddate).append(" ").append(status).toString();
        
        initialValues.put(KEY_TITLE, title);
        initialValues.put(KEY_DATE, date);
        initialValues.put(KEY_ENDDATE, enddate);
        initialValues.put(KEY_STARTTIME, starttime);
        initialValues.put(KEY_ENDTIME, endtime);
        initialValues.put(KEY_ADDRESS, address);
        initialValues.put(KEY_ROOM, room);
        initialValues.put(KEY_LEVEL, level);
        initialValues.put(KEY_AGENDASPEAKER, agendaspeaker);
        initialValues.put(KEY_PRESENTERTYPE, presentertype);
        initialValues.put(KEY_AGENDADESCRIPTION, description);
        initialValues.put(KEY_CREATEDDATE, createddate);
        initialValues.put(KEY_MODIFIEDDATE, modifieddate);
        initialValues.put(KEY_AGENDASTATUS, status);
        initialValues.put(KEY_AGENDASEARCH, searchValue);
               
        // Return value as for createSpeaker: the row id or -1.
        return mDb.insert(FTS_VIRTUAL_TABLE2, null, initialValues);
        
    }
    
    /**
     * 
     * Date and Location Table
     * 
     */
    public long createAgenda(String date, String location) {
        ContentValues initialValues = new ContentValues();
        // For example date "D1" and location "Main Hall" give "D1 Main Hall"; a null location
        // gives "D1 null".
        String searchValue = new StringBuilder(String.valueOf(date)).append(" ").append(location).toString();
        
        initialValues.put(KEY_DATE, date);
        initialValues.put(KEY_LOCATION, location);
        initialValues.put(KEY_SEARCH, searchValue);
        
        
        return mDb.insert(FTS_VIRTUAL_TABLE3, null, initialValues);
    }
    
    public Cursor searchCustomer(String inputText) throws SQLException 
    {
        Log.w(TAG, inputText);
        // docid is renamed _id because Android's CursorAdapter classes require a column of that
        // name; the input is bound as a parameter, so it is read as FTS query syntax rather than
        // as SQL.
        String query = "SELECT docid as _id,speakerid,speakereventid,firstname,lastname,title,description,photo,city,country,status,speakercreateddate,speakermodifieddate,weblink,createdby,geolocationid from " + FTS_VIRTUAL_TABLE + " where " + KEY_SEARCH + " MATCH ?;";
        Log.w(TAG, query);
        // The cursor holds every matching row and belongs to the caller, who must close it.
        Cursor mCursor = mDb.rawQuery(query, new String[] { inputText });

        // Positions on the first row so callers can read columns at once; with no matches
        // moveToFirst returns false and the cursor has zero rows, which callers should check with
        // getCount before reading.
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    //  This is the search for the agenda table
    public Cursor searchAgendaItems(String inputText) throws SQLException 
    {
        Log.w(TAG, inputText);
        // Same pattern as searchCustomer, for AgendaInfo, selecting every agenda column plus docid
        // as _id.
        String query = "SELECT docid as _id,title,date,enddate,starttime,endtime,address,room,level,agendaspeaker,presentertype,description,createddate,modifieddate,status from " + FTS_VIRTUAL_TABLE2 + " where " + KEY_AGENDASEARCH + " MATCH ?;";
        Log.w(TAG, query);
        System.out.println("Rin: The Query: " + query);
        Cursor mCursor = mDb.rawQuery(query, new String[] { inputText });
        System.out.println("Rin's Count: " + mCursor.getCount());
        if (mCursor != null) 
        {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    public Cursor searchAgenda(String inputText) throws SQLException 
    {
        Log.w(TAG, inputText);
        // Selects only date and location; a MATCH term can hit either because both were joined
        // into searchData by createAgenda.
        String query = "SELECT docid as _id,date,location from " + FTS_VIRTUAL_TABLE3 + " where " + KEY_LOCATIONSEARCH + " MATCH ?;";
        Log.w(TAG, query);
        Cursor mCursor = mDb.rawQuery(query, new String[] { inputText });

        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    /**
     * A null where clause deletes every row in SpeakerInfo; the result is false whenever the table
     * was already empty, not only on failure.
     */
    public boolean deleteAllCustomers() {
        int doneDelete = mDb.delete(FTS_VIRTUAL_TABLE, null , null);
        Log.w(TAG, Integer.toString(doneDelete));
        return doneDelete > 0;
    }
    
    /**
     * Same as deleteAllCustomers, for AgendaInfo.
     */
    public boolean deleteAllAgendaItems() {
        int doneDelete = mDb.delete(FTS_VIRTUAL_TABLE2, null , null);
        Log.w(TAG, Integer.toString(doneDelete));
        return doneDelete > 0;
    }

    /**
     * Same as deleteAllCustomers, for LocationInfo.
     */
    public boolean deleteAllAgendaLocations() {
        int doneDelete = mDb.delete(FTS_VIRTUAL_TABLE3, null , null);
        Log.w(TAG, Integer.toString(doneDelete));
        return doneDelete > 0;
    } 
    /**
     * Returns true when the named table has no rows and false when it has at least one; the name
     * is pasted into the SQL, so it must exactly match one of the three table names, and an
     * unknown name makes rawQuery throw an SQLiteException.
     */
    public boolean checkDb(String TABLE_NAME){
        String count = "SELECT count(*) FROM " + TABLE_NAME + ";";
        Cursor mcursor = mDb.rawQuery(count, null);
        // count(*) always yields exactly one row, so reading column 0 after moveToFirst is valid
        // even for an empty table.
        mcursor.moveToFirst();
        int icount = mcursor.getInt(0);
        mcursor.close();
        if(icount>0)
            return false;
        return true;
    } 
}

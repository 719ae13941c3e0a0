/*
 * Loads event data at startup and then opens HomeActivity or lists the events. From launch extras,
 * connectivity, an app status flag and what is already in memory or in the external cache, it
 * chooses to reuse data, check the server for an update, or download everything. The work runs as
 * chained background tasks: an update check, a download and SAX parse of the style sheet and
 * per-event detail XML, then downloads of density-specific interface images and item pictures.
 * Results sit in static fields that outlive the activity instance, and one progress dialog field
 * passes from task to task.
 */
package com.raltavo.lasalsa;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;
import com.lt.appmedia.customise.EventsAdapter;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.handlers.EventInfoHandler;
import com.lt.appmedia.handlers.StylesheetHandler;
import com.lt.appmedia.models.Event;
import com.lt.appmedia.models.EventDetail;
import com.lt.appmedia.models.Exhibitor;
import com.lt.appmedia.models.FunFact;
import com.lt.appmedia.models.Link;
import com.lt.appmedia.models.NearBy;
import com.lt.appmedia.models.News;
import com.lt.appmedia.models.Partner;
import com.lt.appmedia.models.Photo;
import com.lt.appmedia.models.Social;
import com.lt.appmedia.models.Speaker;
import com.lt.appmedia.models.Sponsor;
import com.lt.appmedia.models.StyleSheet;
import com.lt.appmedia.models.Video;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.io.IOUtils;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Shows the list of events only when more than one is configured; otherwise it just shows progress
 * dialogs and hands over to HomeActivity. Fields set in showSplash (appvalues, metrics, logoPath)
 * must be ready before any task runs, because the tasks read them without checks.
 */
public class EventsListActivity extends ListActivity {
    /**
     * Shared by ReParseTask, ParseTask, DownloadTask and DownloadAllImagesTask: whichever task
     * shows a dialog stores it here, and a later task in the chain may be the one that dismisses
     * it, so the order of the chain decides which dialog is open.
     */
    private ProgressDialog pdialog;
    /**
     * Events read from the style sheet, static so it outlives this activity instance. Its size
     * decides in DownloadAllImagesTask whether a list is shown (more than one event) or
     * HomeActivity opens directly.
     */
    public static List<Event> list;
    /**
     * Parsed detail for each event, in style sheet order. Being static, a non-null value means a
     * load already happened in this process, which showSplash uses to skip reloading; tasks append
     * to whatever list is here, so callers set a new empty list before starting a parse.
     */
    public static List<EventDetail> list_eventdetail;
    private String TAG = "EventsListActivity";
    /**
     * Id of the event last handled by a parse loop; after the loop it holds the last non-null id
     * in the list.
     */
    private String eventid;
    /**
     * Filled in showSplash and read by DownloadTask to pick the image density set.
     */
    private DisplayMetrics metrics;
    private AppNMedia appvalues;
    /**
     * Cache file names: the style sheet is stored under this name, while each event's detail is
     * stored under the event id followed by detailsfile, so event 7 goes to 7Eventdetail.xml.
     * Files ending in detailsfile are the ones removed when an update is found.
     */
    public static String stylesheetfile = "StyleSheet.xml";
    public static String detailsfile = "Eventdetail.xml";
    /**
     * Last parsed style sheet; it supplies the event list, the base URL put in front of every
     * image path, and the per-density image paths. ParseTask leaves it null when the download or
     * parse fails, and its onPostExecute checks for that.
     */
    public static StyleSheet stylesheet;

    public static boolean manualUpdate = false;
    public static boolean autoUpdate = false;
    /**
     * Folder under the external cache dir that holds every downloaded image; created in
     * showSplash, emptied when an update is found, and the only place downloadImage may write.
     */
    public static File logoPath;
    private final int TIMEOUT_CONNECTION = 40000;//40sec
    private final int TIMEOUT_SOCKET = 40000;//40sec

    /**
     * Collects GCM status and received message text, one entry per line.
     */
    private StringBuilder mDisplay = new StringBuilder();
    /**
     * Background server registration started in doGCMWork; set back to null when it completes.
     */
    private AsyncTask<Void, Void, Void> mRegisterTask;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Launch mode read from the flag_update extra: 1 or 2 force an update check whenever the
     * network is up, and any other value goes through the cache-aware decision in showSplash.
     */
    public int flagUpdate = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Bundle b1 = new Bundle();
            Intent i2 = getIntent();
            b1 = i2.getExtras();
            if (b1 != null) {
                // Bundle.getInt returns 0 when flag_update is absent, the same value the catch
                // sets, so a plain launch and a failed read behave alike.
                flagUpdate = b1.getInt("flag_update");
                System.out.println("flag update is : " + flagUpdate);
            }
        } catch (Exception e) {
            flagUpdate = 0;
            e.printStackTrace();
        }
        // Runs before the layout is set, so an exception from the GCM checks ends onCreate before
        // any view exists; it also registers the receiver that onDestroy unregisters.
        doGCMWork();
        setContentView(R.layout.eventslist);
        System.out.println("zin..EventsListActivity..manualUpdate.." + manualUpdate);
        // Starts the load; every branch in showSplash ends in a task, a dialog or a jump to
        // HomeActivity.
        showSplash();
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.out.println("zin..EventsListActivity...onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in doGCMWork; both run once per activity instance.
        unregisterReceiver(mHandleMessageReceiver);
        System.out.println("zin..EventsListActivity...onDestroy");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("zin..EventsListActivity...onBackPressed");
    }

    /**
     * Prepares shared state (app object, screen metrics, image folder, preferences) and then picks
     * the load path. flagUpdate 1 or 2 always asks the server for an update. Otherwise the offline
     * path reuses in-memory data, then cached XML, then gives up with a dialog. The online path
     * checks for an update when data is in memory, reparses cached XML when both files are
     * present, and downloads everything when neither exists.
     */
    private void showSplash() {

        // appvalues is the Application object, so the ids, token and display label the tasks store
        // on it outlive this activity.
        appvalues = (AppNMedia) getApplication();
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The File returned by getExternalCacheDir is turned into its path by string
        // concatenation, giving that folder plus a separator and the subfolder name; mkdirs does
        // nothing when the folder already exists.
        String RootDir = getExternalCacheDir() + File.separator + "RaltaVo";
        logoPath = new File(RootDir);
        logoPath.mkdirs();

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();

        System.out.println("token id : " + appvalues.getTokenId());
        System.out.println("event id :" + appvalues.getEventId());
        // Both forced modes only need the network: CheckParseTask either finds no update and opens
        // HomeActivity, or clears the caches and starts a full ParseTask.
        if(flagUpdate==1) {
            System.out.println("zin..eventListActivity...flag Update: "+flagUpdate);
            if (isNetworkAvailable()) {
                new CheckParseTask().execute("");
            } else {
                // The dialog is the only outcome here; the forced modes never fall back to cached
                // data.
                Utils.showDialog("Network is not available ", EventsListActivity.this, true);
            }
        } else if(flagUpdate==2){
            System.out.println("zin..eventListActivity...flag Update: "+flagUpdate);
            if (isNetworkAvailable()) {
                new CheckParseTask().execute("");
            } else {
                Utils.showDialog("Network is not available ", EventsListActivity.this, true);
            }
        }else{
            // FIRSTTIME_LOADING_KEY is read with a default of true, so until that key is stored
            // the status clause below is false and only connectivity decides. Example: status off,
            // key false, network up gives the offline path; status on with the network up gives
            // the online path; no network gives the offline path whatever the status.
            System.out.println("zin..eventListActivity...flag Update: "+flagUpdate);
            // no network, or app not active and already loaded once: fall back to cached data
            if(!appvalues.getAppstatus().equalsIgnoreCase("on") && !preferences.getBoolean(Utils.FIRSTTIME_LOADING_KEY, true)
                    || !isNetworkAvailable()) {
                System.out.println("zin:::::::::inside else......................");
                Log.e("ELSE BLOCK", "1st Time Loading :" + preferences.getBoolean(Utils.FIRSTTIME_LOADING_KEY, true));
                // Data parsed earlier in this process is reused without touching the disk or the
                // server.
                if(list_eventdetail!=null) {
                    System.out.println("zin:::::::::inside else..........list_eventdetail is not null............");
                    System.out.println("execute only when list is running from recent cache.");
                    Intent in = new Intent(EventsListActivity.this, HomeActivity.class);
                    // CLEAR_TOP clears any activities above an existing HomeActivity, and finish
                    // removes this loader so Back from HomeActivity does not return to it.
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                    finish();
                }else{
                    System.out.println("zin:::::::::inside else..........list_eventdetail is null............");
                    // Both the style sheet and the current event's detail file must exist; the
                    // event id comes from appvalues, so cached files for other events do not
                    // satisfy this test.
                    if ((new File(getExternalCacheDir(), stylesheetfile).exists())
                            && (new File(getExternalCacheDir(), appvalues.getEventId() + detailsfile).exists())) {
                        System.out.println("zin:::::::::inside else..........list_eventdetail is null..........Dir exists..");
                        //xml files exist in the cache dir, so parse data locally
                        Log.i("Inside Else Block: Network is offline>> ", "eventdetail is null " + "but xml files exists in sd card. so parse data locally");
                        System.out.println("bla bla bla");
                        // ReParseTask appends to this list, so it must be an empty list before the
                        // task starts.
                        list_eventdetail = new ArrayList<EventDetail>();
                        // Even on this offline path ReParseTask first asks for an update; with no
                        // network the check yields an empty string and the cache is parsed.
                        new ReParseTask().execute("");
                    } else {
                        System.out.println("zin:::::::::inside else..........list_eventdetail is null..........Dir not exists..");
                        // Nothing in memory, nothing usable in the cache and no network route: the
                        // load stops with a failure dialog.
                        Utils.showDialog("Network Fail ",EventsListActivity.this,true);
                        Log.i("Inside Else else networknot>> ", "eventdetail is null" + appvalues.getAppstatus());
                    }
                }
            }else{
                Log.e("IF BLCOK", "1st Time Loading:" + preferences.getBoolean(Utils.FIRSTTIME_LOADING_KEY, true));
                System.out.println("zin:::::::::inside if......................");
                // Online with nothing in memory: cached XML is preferred over a download, and
                // ReParseTask still checks for an update before using it.
                if (list_eventdetail == null) {
                    System.out.println("zin:::::::::inside if.....list_eventdetail == null");
                    if ((new File(getExternalCacheDir(), stylesheetfile).exists())
                            && (new File(getExternalCacheDir(), appvalues.getEventId() + detailsfile).exists())) {
                        System.out.println("zin:::::::::inside if.....list_eventdetail == null....Dir exists..");
                        Log.i("Inside Else network not offline >> ", "list_eventdetail == null :: eventdetail is null");
                        System.out.println("ReParseTask: AAA");
                        list_eventdetail = new ArrayList<EventDetail>();
                        new ReParseTask().execute("");
                    }else{
                        System.out.println("zin:::::::::inside if.....list_eventdetail == null....Dir not exists..");
                        // ParseTask adds one entry per event whose detail file parses, so it needs
                        // an empty list first.
                        list_eventdetail = new ArrayList<EventDetail>();
                        System.out.println("list_eventdetail == null :: (else block) list of event details: " + list_eventdetail.size());
                        System.out.println("ParseTask: BBB");
                        new ParseTask().execute("ParseTask");
                    }
                } else {
                    System.out.println("zin:::::::::inside if.......list_eventdetail == not null");
                    System.out.println(" list_eventdetail is not null :: (else block) list of event details: " + list_eventdetail.size());
                    Log.i("Inside if ", "eventdetail not null " + appvalues.getTokenId());
                    System.out.println("CheckParseTask: CCC");
                    // Data already in memory: only the update check runs, and with no update
                    // HomeActivity opens on the existing data.
                    new CheckParseTask().execute("");//for checking update
                }
            }
        }
    }

    /**
     * Loads cached XML after asking the server whether an update exists. No update, or a failed
     * check, parses the cached style sheet and each event's cached detail into list_eventdetail;
     * an update deletes the cached XML and images and, in onPostExecute, starts a full ParseTask.
     * Its dialog goes in the shared pdialog field and is dismissed in its own onPostExecute before
     * any further task starts.
     */
    private class ReParseTask extends AsyncTask<String, Void, String>{
    	
    	/**
    	 * Written in doInBackground and read in onPostExecute, which AsyncTask runs after it on
    	 * the main thread.
    	 */
    	boolean update_found = false; 
    	
    	@Override
		protected void onPreExecute() {
			super.onPreExecute();
			System.out.println("zin..EventListActivity...ReParseTask....onPre......");
            pdialog = ProgressDialog.show(EventsListActivity.this, null, "Loading....Please wait");
		}

		@Override
        protected String doInBackground(String... params) {
			Log.e("zin log","ReParsetassk() calling");
			try{
                System.out.println("zin..EventsListActivity...RecheckParse..doin..token id :"+appvalues.getTokenId());
                System.out.println("zin..EventsListActivity...RecheckParse..doin..event id :"+appvalues.getEventId());
                // The current event id and token from appvalues form the query; the reply body
                // alone decides whether the cache is still current.
                String update_status = checkForUpdate("http://www.eventapp.example/mobile/eventinfo.php?id="+appvalues.getEventId()+"&tokenid="+appvalues.getTokenId());
                System.out.println("zin::::ReCheckParseTask:::::update status :"+update_status);
                // An empty status is a failed check (no network): the cached data is used as is.
                if(update_status.equals("<result>noupdate</result>") || update_status.equals("")){
                    System.out.println("zin EventslistActivity..ReCheckParse..No update found");
                    try{
                        // If the style sheet file is missing, list keeps whatever value it already
                        // had from an earlier load.
                        if(new File(getExternalCacheDir(), stylesheetfile).exists()) {
                            System.out.println("zin..EventListActivity...ReParseTask....doInBack.....file exist....");
                            stylesheet = getStyleSheet();
                            list = stylesheet.getList();
                        }
                        // Each event's id is written to appvalues in turn, so afterwards appvalues
                        // holds the last event's id and, if its detail parsed, that event's token.
                        // Example: events 3 and 5 leave id 5. Events with no cached detail file or
                        // unparsable XML are skipped.
                        for(int i=0;i<list.size();i++){
                            Log.i(TAG, "Events ListSize is  " + list.size());
                            eventid = list.get(i).getEvent_id();
                            if (eventid != null) {
                                appvalues.setEventid(eventid);
                                appvalues.setEventId(eventid);
                                System.out.println("Event id II: "+eventid);
                                if (new File(getExternalCacheDir(), eventid + detailsfile).exists()) {
                                    EventDetail eventdetail = getListEventDetails(eventid + detailsfile);
                                    if (eventdetail != null) {
                                        appvalues.setTokenId(eventdetail.getTokenid());
                                        list_eventdetail.add(eventdetail);
                                    }
                                }
                            }
                        }
                    }catch(Exception e){
                        // A failure here leaves list_eventdetail partly filled; onPostExecute only
                        // proceeds if it holds at least one entry.
                        e.printStackTrace();
                    }
                }else{
                    // Deleting the style sheet, every detail file and the images means the
                    // ParseTask started in onPostExecute rebuilds everything from the server
                    // instead of finding stale files.
                    update_found = true;
                    System.out.println("zin..Eventlist..checkParse....update found");
                    File stylesheet_file = new File(getExternalCacheDir(),stylesheetfile);
                    if(stylesheet_file.exists()){
                        stylesheet_file.delete();
                    }
                    // Files are matched by suffix, so the detail file of every event is removed,
                    // not just the current one.
                    for (File event_details_file : getExternalCacheDir().listFiles()) {
                        if (event_details_file.getName().endsWith(detailsfile)) {
                            event_details_file.delete();
                        }
                    }
                    System.out.println("logopath: "+logoPath);
                    // Only the entries directly inside the image folder are deleted; the folder
                    // itself stays for the new downloads.
                    if (logoPath.isDirectory()) {
                        String[] children = logoPath.list();
                        for (int i = 0; i < children.length; i++) {
                            System.out.println("" + new File(logoPath, children[i]).toString());
                            new File(logoPath, children[i]).delete();
                        }
                    }else{
                        System.out.println("path: "+logoPath.toString());
                    }
                }

        	}catch(Exception e){
        		e.printStackTrace();
        	}
        	System.out.println("zin..EventListActivity...ReParseTask....doInBack......");
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            System.out.println("zin..EventListActivity...ReParseTask....onPost......");
            // Dismissed before either outcome, so the dialog that a following ParseTask shows does
            // not stack on this one.
            pdialog.dismiss();
            if(update_found){
                System.out.println("zin..inside CheckParseTask...onPostExecute.....if update found...");
                // A fresh list because ParseTask appends to it.
                list_eventdetail = new ArrayList<EventDetail>();
                System.out.println("ParseTask: UPDATE FOUND");
                new ParseTask().execute("ParseTask");
            }else{
                // Proceeds only with at least one parsed event and an existing image folder; an
                // empty list means the cache held no usable detail file.
                if(list_eventdetail!=null && !list_eventdetail.isEmpty() && logoPath.isDirectory()){
                    System.out.println("zin..EventListActivity...ReParseTask....onPost.....list_eventDetail is not null.");
                    System.out.println("data parsed locally.");
                    Intent in = new Intent(EventsListActivity.this, HomeActivity.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                    finish();
                }else{
                    Utils.showDialog("Network Fail ", EventsListActivity.this, true);
                }
            }
        }
    }
    
    /**
     * Sets up GCM push: checks the device and manifest, registers the message receiver, then
     * registers with GCM when no registration id is stored yet, or retries registration with the
     * app server in the background when GCM has an id but the server does not. If the server
     * registration fails, the GCM registration is dropped, so the next launch starts again from
     * register.
     */
    private void doGCMWork(){
        // Make sure the device has the proper dependencies.
        checkNotNull("http://www.eventapp.example/mobile/eventinfo.php?id=&tokenid=", "SERVER_URL");
        checkNotNull("YOUR_GCM_SENDER_ID", "SENDER_ID");
        // These GCMRegistrar checks throw when the device or the manifest lacks what GCM needs,
        // and nothing here catches them.
        GCMRegistrar.checkDevice(this);
        GCMRegistrar.checkManifest(this);
        // The receiver listens for this action only; its registration is undone in onDestroy.
        registerReceiver(mHandleMessageReceiver,new IntentFilter("com.google.android.gcm.demo.app.DISPLAY_MESSAGE"));

        // An empty string means no registration id is stored, which the equals test below relies
        // on.
        final String regId = GCMRegistrar.getRegistrationId(this);
        System.out.println("zin............device registration id: "+regId);

     // check if it is registered.
        if (regId.equals("")) {
            // GCMRegistrar.register works asynchronously; its outcome does not come back to this
            // method.
            GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
        } else {
            // Device is already registered on GCM
            if (GCMRegistrar.isRegisteredOnServer(this)) {
                // Skips registration.
                Toast.makeText(getApplicationContext(),
                        "Registered", Toast.LENGTH_SHORT).show();
                mDisplay.append(getString(R.string.already_registered)
                        + "\n");

            } else {
                // Try to register again, but not in the UI thread.
                final EventsListActivity activity = this;
                // ServerUtilities.register does network I/O, so it runs off the main thread.
                mRegisterTask = new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {
                        boolean registered =
                                ServerUtilities.register(activity, regId);
                        // Registration with the app server failed, so
                        // unregister the device from GCM.
                        if (!registered) {
                            GCMRegistrar.unregister(activity);
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        // Clearing the reference marks that no registration is in progress.
                        mRegisterTask = null;
                    }

                };
                mRegisterTask.execute(null, null, null);
            }
        }
    }
    
    /**
     * SAX-parses one cached event detail file with EventInfoHandler and returns that handler's
     * result. The byte stream is handed to the parser as ISO-8859-1. Any failure, such as a
     * missing file or malformed XML, is printed and gives null, which every caller skips.
     */
    private EventDetail getListEventDetails(String filename) {
        EventDetail eventdetail = null;
        try {
            EventInfoHandler myHandler = new EventInfoHandler();
            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setNamespaceAware(true);
            SAXParser sp = spf.newSAXParser();

			XMLReader xr = sp.getXMLReader();
			xr.setContentHandler(myHandler);
            
			File sdcard = new File(this.getExternalCacheDir(),filename);
            FileInputStream istr = new FileInputStream(sdcard);
			InputSource is = new InputSource(istr);
			is.setEncoding("ISO-8859-1");

			xr.parse(is);
			istr.close();
			eventdetail = myHandler.getResult();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("XML Pasing Excpetion = " + e);
        }

        return eventdetail;

    }

    /**
     * Downloads the body of strUrl into the external cache under filename. The file is written
     * only for a 200 response; any other status or an I/O error leaves an earlier file of that
     * name in place, so the caller's next parse may read that older copy or find no file. Errors
     * are printed and not reported back.
     */
    private void getData(String strUrl, String filename) {
        URL url;

        try {

            url = new URL(strUrl);

            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);

            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                InputStream in = urlConnection.getInputStream();

                File file = new File(this.getExternalCacheDir(),filename);

                FileOutputStream fileOutput = new FileOutputStream(file);

                // the bytes are kept as sent, line breaks and encoding included
                IOUtils.copy(in, fileOutput);
                fileOutput.close();
                

            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursively removes the image folder held in the static logoPath, so it does nothing until
     * showSplash has set that path; any exception is swallowed and the caller gets no result.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = logoPath;
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Depth-first delete: children go before their folder, because a non-empty folder cannot be
     * deleted. The first failure stops the walk and returns false, leaving the rest in place. For
     * a plain file the loop is skipped and the file itself is deleted. Example: a folder holding
     * a.png and sub/b.png removes each child in list order, emptying sub before deleting it, then
     * removes the folder.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Returns the response body of strUrl decoded as UTF-8, or an empty string for a non-200
     * status, a malformed URL or an I/O error. Callers compare it with the exact text
     * <result>noupdate</result>: that text or the empty string means no update, and any other
     * body, even one differing only by whitespace, counts as an update.
     */
    public String checkForUpdate(String strUrl) {
        URL url;
        String update_status = "";
        try {
            url = new URL(strUrl);

            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = urlConnection.getInputStream();
                StringWriter writer = new StringWriter();
                IOUtils.copy(in, writer, "UTF-8");
                update_status = writer.toString();
                System.out.println("update_status: "+update_status);

                in.close();
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return update_status;
    }

    /**
     * Same SAX setup as getListEventDetails, but reads the style sheet file through
     * StylesheetHandler and returns its getSSheet result, or null on any failure. ParseTask relies
     * on that null to report a failed download.
     */
    private StyleSheet getStyleSheet() {
        StyleSheet sSheet = null;
        try {
            StylesheetHandler myHandler = new StylesheetHandler();
            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setNamespaceAware(true);
            SAXParser sp = spf.newSAXParser();

            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(myHandler);

            // The literal name matches stylesheetfile, the name getData writes the download to.
            File sdcard = new File(this.getExternalCacheDir(), "StyleSheet.xml");
            FileInputStream istr = new FileInputStream(sdcard);
            InputSource is = new InputSource(istr);
            is.setEncoding("ISO-8859-1");
            xr.parse(is);
            istr.close();
            sSheet = myHandler.getSSheet();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("XML Pasing Excpetion = " + e);
        }

        return sSheet;

    }
    
    /**
     * Full download: fetches the style sheet, then for each event its detail XML, parsing each
     * into the static fields. Its progress dialog stays up after it ends; on success DownloadTask
     * dismisses it, on failure onPostExecute does. The detail requests carry an empty token,
     * unlike the update check.
     */
    private class ParseTask extends AsyncTask<String, Void, String>{

        @Override
        protected void onPreExecute() {
        	System.out.println("zin..inside ParseTask...onPreExecute......");
            super.onPreExecute();
            pdialog = ProgressDialog.show(EventsListActivity.this, null, "Loading....Please wait");
        }

        @Override
        protected String doInBackground(String... params) {
        	System.out.println("zin..inside ParseTask...doInback......");
        	try{
                // The style sheet request uses a fixed client id; the events listed in that sheet
                // drive the rest of the load.
                getData("http://eventapp.example/mobile/client.php?id=29",stylesheetfile);
                System.out.println("urlllllllllllll: http://eventapp.example/mobile/client.php?id=29StyleSheet.xml");
                // If the download or parse failed, stylesheet is null and the next line throws;
                // the catch below ends the loop and onPostExecute sees the null.
                stylesheet = getStyleSheet();
        		list = stylesheet.getList();
                Log.e("log","ParseTask() calling");
                // For event id 7 the detail is saved as 7Eventdetail.xml and parsed from there;
                // appvalues ends up with the last event's id and the last parsed token.
                for (int i = 0; i < list.size(); i++) {
                    Log.i(TAG, "Events ListSize is  " + list.size());
                    eventid = list.get(i).getEvent_id();
                    if (eventid != null) {
                        appvalues.setEventid(eventid);
                        appvalues.setEventId(eventid);
                        System.out.println("Event id from server: "+eventid);
                        System.out.println("Event id from app: "+appvalues.getEventid());
                        System.out.println("Event id from shared pref : "+appvalues.getEventId());
                        getData("http://www.eventapp.example/mobile/eventinfo.php?id="+eventid+"&tokenid=",eventid + detailsfile);
                        System.out.println("URLLLLLLLLLLLLLL: http://www.eventapp.example/mobile/eventinfo.php?id="+eventid+"&tokenid=Eventdetail.xml");
                        EventDetail eventdetail = getListEventDetails(eventid + detailsfile);
                        System.out.println("zin..EventListActivity...ParseTask..eventDeatail :"+eventdetail);
                        System.out.println("zin..EventListActivity...ParseTask..eventDeatail token id (be4 save)::"+(eventdetail != null ? eventdetail.getTokenid() : null));
                        if (eventdetail != null) {
                            appvalues.setTokenId(eventdetail.getTokenid());
                            System.out.println("zin..EventListActivity...ParseTask...token id (after save):"+appvalues.getTokenId());
                            list_eventdetail.add(eventdetail);
                        }
                        System.out.println("event_token_id:"+(eventdetail != null ? eventdetail.getTokenid() : null)+" aapvalues_token_id:"+appvalues.getTokenId());
                    }
                    Log.i(TAG, "Event id is  " + list.get(i).getEvent_id());
                }
        	}catch(Exception e){
        		e.printStackTrace();
        	}
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
        	System.out.println("zin..inside ParseTask...onPostExecute......");
            super.onPostExecute(result);
            // A failure after the style sheet parsed, such as a missing detail file, still
            // continues to DownloadTask with whatever details were collected.
            if (stylesheet == null) {
                // the style sheet could not be fetched or read, so there is nothing to download
                pdialog.dismiss();
                Utils.showDialog("Network Fail ", EventsListActivity.this, true);
            } else {
                new DownloadTask("ParseTask").execute("");
            }
        }
    }

    /**
     * Downloads the interface images for the screen density into the image folder, each saved
     * under a name with the density prefix, so only the current density's set is stored. The style
     * sheet's base URL goes in front of every image path. It has no onPreExecute: it runs under
     * the dialog ParseTask left open, dismisses it when done, records the update time and hands
     * over to DownloadAllImagesTask with the same type.
     */
    public class DownloadTask extends AsyncTask<String, Void, String> {

        /**
         * Passed on to DownloadAllImagesTask, which uses it to choose whether to show a dialog and
         * which screen comes next.
         */
        String type;

        public DownloadTask(String type) {
            this.type = type;
            System.out.println("zin..inside DownloadTask constructor... Type: "+type);
        }

        @Override
        protected String doInBackground(String... urls) {

            String response = "";
            // A density outside the five buckets takes the xxhdpi images.
            switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                appvalues.setDisplay("LDPI");
                Log.i("DisplayMetrics is>>>>", "LDPI");
                // Each call fetches one image; downloadImage catches and logs its own failures, so
                // a missing image does not stop the rest of the set.
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_bg(),"ldpi_bg.png");
                // Names ending in .9.png keep the nine-patch suffix in the saved file name.
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_subbg(),"ldpi_subbg.9.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_innerheadbg(),"ldpi_innerheadbg.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_listheadbg(),"ldpi_listheadbg.9.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_listbg(),"ldpi_listbg.9.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_footerbg(),"ldpi_footerbg.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_agenda(),"ldpi_agenda.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_speakers(),"ldpi_speakers.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_sponsors(),"ldpi_sponsors.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_links(),"ldpi_links.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_news(),"ldpi_news.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_photos(),"ldpi_photos.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_videos(),"ldpi_videos.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_social(),"ldpi_social.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_nearby(),"ldpi_nearby.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_search(),"ldpi_search.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_about(), "ldpi_about.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_contact(), "ldpi_contact.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_exhibitor(), "ldpi_exhibitor.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_myfavorite(), "ldpi_myfavorite.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_partner(), "ldpi_partner.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_register(), "ldpi_register.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_intro(), "ldpi_intro.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_settings(), "ldpi_settings.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_funfacts(), "ldpi_funfacts.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getLdpi_transperentbg(), "ldpi_transparentbg.png");
                break;

            case DisplayMetrics.DENSITY_MEDIUM:
                appvalues.setDisplay("MDPI");
                Log.i("DisplayMetrics is>>>>", "MDPI");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_bg(), "mdpi_bg.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_subbg(), "mdpi_subbg.9.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_innerheadbg(), "mdpi_innerheadbg.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_listheadbg(),"mdpi_listheadbg.9.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_listbg(), "mdpi_listbg.9.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_footerbg(),"mdpi_footerbg.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_agenda(), "mdpi_agenda.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_speakers(), "mdpi_speakers.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_sponsors(), "mdpi_sponsors.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_links(), "mdpi_links.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_news(), "mdpi_news.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_photos(), "mdpi_photos.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_videos(), "mdpi_videos.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_social(), "mdpi_social.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_nearby(), "mdpi_nearby.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_search(), "mdpi_search.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_about(), "mdpi_about.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_contact(), "mdpi_contact.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_exhibitor(), "mdpi_exhibitor.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_myfavorite(), "mdpi_myfavorite.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_partner(), "mdpi_partner.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_register(), "mdpi_register.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_intro(), "mdpi_intro.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_settings(), "mdpi_settings.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_funfacts(), "mdpi_funfacts.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getMdpi_transperentbg(), "mdpi_transparentbg.png");
                break;

            case DisplayMetrics.DENSITY_HIGH:
                appvalues.setDisplay("HDPI");
                Log.i("DisplayMetrics is>>>>", "HDPI");
                // Each download is wrapped on its own here, so an exception while building one URL
                // is logged under that image's name and the next image is still tried.
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_bg(), "hdpi_bg.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_bg.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_subbg(), "hdpi_subbg.9.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_subbg.9.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_innerheadbg(), "hdpi_innerheadbg.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_innerheadbg.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_listheadbg(),"hdpi_listheadbg.9.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_listheadbg.9.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_listbg(),"hdpi_listbg.9.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_listbg.9.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_footerbg(),"hdpi_footerbg.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_footerbg.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_agenda(),"hdpi_agenda.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_agenda.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_speakers(),"hdpi_speakers.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_speakers.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_sponsors(),"hdpi_sponsors.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_sponsors.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_links(), "hdpi_links.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_links.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_news(), "hdpi_news.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_news.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_photos(), "hdpi_photos.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_photos.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_videos(), "hdpi_videos.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_videos.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_social(), "hdpi_social.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_social.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_nearby(), "hdpi_nearby.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_nearby.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_search(), "hdpi_search.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_search.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_about(), "hdpi_about.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_about.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_contact(), "hdpi_contact.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_contact.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_exhibitor(), "hdpi_exhibitor.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_exhibitor.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_myfavorite(), "hdpi_myfavorite.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_myfavorite.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_partner(), "hdpi_partner.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_partner.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_register(), "hdpi_register.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_register.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_intro(), "hdpi_intro.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_intro.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_settings(), "hdpi_settings.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_settings.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_funfacts(), "hdpi_funfacts.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_funfacts.png = "+e.getMessage());
                }
                try{
                    downloadImage(stylesheet.getBaseurl() + stylesheet.getHdpi_transperentbg(), "hdpi_transparentbg.png");
                }catch(Exception e){
                    System.out.println("Error: hdpi_transparentbg.png = "+e.getMessage());
                }
                break;

            case DisplayMetrics.DENSITY_XHIGH:
                appvalues.setDisplay("XHIGH");
                Log.i("DisplayMetrics is>>>>", "XHDPI");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_bg(), "xhdpi_bg.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_subbg(), "xhdpi_subbg.9.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_innerheadbg(), "xhdpi_innerheadbg.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_listheadbg(),"xhdpi_listheadbg.9.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_listbg(), "xhdpi_listbg.9.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_footerbg(),"xhdpi_footerbg.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_agenda(), "xhdpi_agenda.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_speakers(), "xhdpi_speakers.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_sponsors(), "xhdpi_sponsors.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_links(),"xhdpi_links.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_news(),"xhdpi_news.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_photos(),"xhdpi_photos.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_videos(),"xhdpi_videos.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_social(),"xhdpi_social.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_nearby(),"xhdpi_nearby.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_search(),"xhdpi_search.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_about(), "xhdpi_about.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_contact(), "xhdpi_contact.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_exhibitor(), "xhdpi_exhibitor.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_myfavorite(), "xhdpi_myfavorite.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_partner(), "xhdpi_partner.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_register(), "xhdpi_register.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_intro(), "xhdpi_intro.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_settings(), "xhdpi_settings.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_funfacts(), "xhdpi_funfacts.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXhdpi_transperentbg(), "xhdpi_transparentbg.png");
                break;

            default:
            case DisplayMetrics.DENSITY_XXHIGH:
                // Any unmatched density also records XXHIGH as the display label, so readers of
                // appvalues see the same label as for a true xxhdpi screen.
                appvalues.setDisplay("XXHIGH");
                Log.i("DisplayMetrics is>>>>", "XHDPI");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_bg(), "xxhdpi_bg.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_subbg(), "xxhdpi_subbg.9.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_innerheadbg(), "xxhdpi_innerheadbg.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_listheadbg(),"xxhdpi_listheadbg.9.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_listbg(),"xxhdpi_listbg.9.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_footerbg(), "xxhdpi_footerbg.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_agenda(), "xxhdpi_agenda.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_speakers(), "xxhdpi_speakers.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_sponsors(), "xxhdpi_sponsors.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_links(), "xxhdpi_links.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_news(), "xxhdpi_news.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_photos(), "xxhdpi_photos.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_videos(), "xxhdpi_videos.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_social(), "xxhdpi_social.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_nearby(), "xxhdpi_nearby.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_search(), "xxhdpi_search.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_about(), "xxhdpi_about.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_contact(), "xxhdpi_contact.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_exhibitor(), "xxhdpi_exhibitor.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_myfavorite(), "xxhdpi_myfavorite.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_partner(), "xxhdpi_partner.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_register(), "xxhdpi_register.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_intro(), "xxhdpi_intro.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_settings(), "xxhdpi_settings.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_funfacts(), "xxhdpi_funfacts.png");
                downloadImage(stylesheet.getBaseurl() + stylesheet.getXxhdpi_transperentbg(), "xxhdpi_transparentbg.png");
                break;
            }

            return response;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Closes the dialog ParseTask opened; DownloadAllImagesTask may show its own next.
            pdialog.dismiss();

            // The update time is recorded once the interface images have been tried, whether or
            // not each one succeeded.
            setUpdatetime();
            new DownloadAllImagesTask(type).execute("");
        }

        /**
         * Stores the current local time in appvalues as text in the yyyy-MM-dd HH:mm:ss pattern, a
         * 24-hour clock with zero-padded fields.
         */
        private void setUpdatetime() {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = df.format(c.getTime());
            Log.i("Formated Date Time is   ", "" + formattedDate);
            appvalues.setUpdateTime(formattedDate);
        }
    }

    /**
     * download an image to SD
     *
     * @param fileURL
     *            = path to the image <br/>
     * @param fileName
     *            = file name to be saved with
     */
    public void downloadImage(String fileURL, String fileName) {
        try {
            System.out.println("zin..EventListActivity...downloadImage.......");
            System.out.println("ziiiiiiiiiiiiiiiiiinn : file name: "+fileName);
            // The name is resolved inside logoPath and rejected if its canonical path leaves that
            // folder, so a name such as ../x.png taken from server data cannot write elsewhere;
            // the IOException is caught below like any other failure.
            File downloadingMediaFile = new File(logoPath.getAbsolutePath(),fileName);
            if (!isInsideDir(logoPath, downloadingMediaFile)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            // fileURL is the base URL joined with a path from the XML; a malformed result throws
            // here and is logged by the outer catch.
            URL url = new URL(fileURL);
            long startTime = System.currentTimeMillis();

            URLConnection ucon = url.openConnection();
            // Both timeouts are 40000 ms, so a stalled server holds the calling task for at most
            // about 40 seconds in the connect phase and 40 seconds per stalled read.
            ucon.setReadTimeout(TIMEOUT_CONNECTION);
            ucon.setConnectTimeout(TIMEOUT_SOCKET);

            InputStream is = ucon.getInputStream();

            // Reads in 5 * 1024 = 5120-byte chunks through a buffer of the same size.
            BufferedInputStream inStream = new BufferedInputStream(is, 1024 * 5);

            FileOutputStream outStream = new FileOutputStream(downloadingMediaFile);

            byte[] buff = new byte[5 * 1024];

            int len;
            try {
                while ((len = inStream.read(buff)) != -1) {
                    outStream.write(buff, 0, len);
                }
            } catch (IOException e) {
                // a broken download leaves no partial file, so a later run fetches it again
                outStream.close();
                downloadingMediaFile.delete();
                throw e;
            }
            // clean up
            outStream.flush();
            outStream.close();
            inStream.close();

        } catch (Exception e) {
            Log.d("Error....", e.toString());
        }
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links. The separator is appended so
     * a sibling sharing the prefix does not pass: with base /c/img, a file at /c/img2/a.png starts
     * with /c/img but not with /c/img/. A path equal to the folder itself also fails.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Downloads the pictures referenced by the first event's detail, one file per item named by
     * type and id, such as Speaker12.png. Files that already exist are skipped, so a later run
     * only fetches what is missing, while an update, which empties the folder, fetches them all
     * again. It then shows the event list or opens HomeActivity, depending on type and the number
     * of events.
     */
    private class DownloadAllImagesTask extends AsyncTask<String, Void, String> {

        String type;

        public DownloadAllImagesTask(String type) {
            System.out.println("zin..EventListActivity..DownloadAllImagesTask..constructor...");
            this.type = type;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            System.out.println("zin..EventListActivity..DownloadAllImagesTask..onPre...");
            // Only a ParseTask run shows this dialog, and only the ParseTask branch of
            // onPostExecute dismisses it.
            if (type.equals("ParseTask")) {
                try {
                    pdialog = ProgressDialog.show(EventsListActivity.this, null, "Gathering Information...");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected String doInBackground(String... params) {
            System.out.println("zin..EventListActivity..DownloadAllImagesTask..doInBack...");
            String response = "";
            downLoadALLImages();
            return response;
        }

        private void downLoadALLImages() {
            System.out.println("zin..EventListActivity..DownloadAllImages()..");
            // Only index 0 is used, so with several events only the first event's pictures are
            // fetched; an empty list skips every download.
            if (list_eventdetail.size() != 0) {
                System.out.println("zin..EventListActivity..DownloadAllImages()....list_eventDetail not zero");
                EventDetail eventDetail = list_eventdetail.get(0);
                File newfile;
                int i;

                List<Speaker> speakersList = eventDetail.getSpeakers();
                for (i = 0; i < speakersList.size(); i++) {
                    Speaker speaker = speakersList.get(i);
                    // The local name is built from the item id, not the server's file name, which
                    // lets the exists test recognise an earlier download of the same item.
                    newfile = new File(logoPath,"Speaker" + speaker.getSpeakerid() + ".png");
                    if (!newfile.exists()) {
                        // Picture paths get the style sheet's base URL in front, the same base
                        // used for the interface images.
                        downloadImage(stylesheet.getBaseurl() + speakersList.get(i).getPhoto(), "Speaker" + speaker.getSpeakerid() + ".png");
                    }
                }

                List<Sponsor> sponsorsList = eventDetail.getSponsors();
                for (i = 0; i < sponsorsList.size(); i++) {
                    Sponsor sponsor = sponsorsList.get(i);
                    newfile = new File(logoPath,"Sponsor" + sponsor.getSponsorid() + ".png");
                    if (!newfile.exists()) {
                        downloadImage(stylesheet.getBaseurl() + sponsorsList.get(i).getLogo(), "Sponsor" + sponsor.getSponsorid() + ".png");
                    }
                }
                List<Video> videosList = eventDetail.getVideos();
                for (i = 0; i < videosList.size(); i++) {
                    Video video = videosList.get(i);
                    newfile = new File(logoPath,"Video" + video.getVideoId() + ".png");
                    if (!newfile.exists()) {
                        downloadImage(stylesheet.getBaseurl() + videosList.get(i).getLogo(), "Video" + video.getVideoId() + ".png");
                    }
                }

                List<Social> socialList = eventDetail.getSocials();
                for (i = 0; i < socialList.size(); i++) {
                    Social social = socialList.get(i);
                    newfile = new File(logoPath,"Social" + social.getSocialid() + ".png");
                    if (!newfile.exists()) {
                        downloadImage(stylesheet.getBaseurl() + socialList.get(i).getLogo(), "Social" + social.getSocialid() + ".png");
                    }
                }

                List<Photo> photosList = eventDetail.getPhotos();
                for (i = 0; i < photosList.size(); i++) {
                    Photo photo = photosList.get(i);
                    newfile = new File(logoPath,"Photo" + photo.getPhotoId() + ".png");
                    if (!newfile.exists()) {
                        downloadImage(stylesheet.getBaseurl() + photosList.get(i).getLogo(), "Photo" + photo.getPhotoId() + ".png");
                    }
                }

                List<Exhibitor> exhibitorList = eventDetail.getExhibitors();
                for (i = 0; i < exhibitorList.size(); i++) {
                    Exhibitor exbitor = exhibitorList.get(i);
                    newfile = new File(logoPath,"Exhibitor" + exbitor.getExhibitorid() + ".png");
                    if (!newfile.exists()) {
                        downloadImage(stylesheet.getBaseurl() + exhibitorList.get(i).getLogo(), "Exhibitor" + exbitor.getExhibitorid() + ".png");
                    }
                }

                List<Partner> partnersList = eventDetail.getPartners();
                for (i = 0; i < partnersList.size(); i++) {
                    Partner partner = partnersList.get(i);
                    newfile = new File(logoPath,"Partner" + partner.getPartnerid() + ".png");
                    if (!newfile.exists()) {
                        downloadImage(stylesheet.getBaseurl() + partnersList.get(i).getLogo(), "Partner" + partner.getPartnerid() + ".png");
                    }
                }

                List<News> newsList = eventDetail.getNewsList();
                for (i = 0; i < newsList.size(); i++) {
                    News news = newsList.get(i);
                    newfile = new File(logoPath,"News" + news.getNewsid() + ".png");
                    if (!newfile.exists()) {
                        downloadImage(stylesheet.getBaseurl() + newsList.get(i).getLogo(), "News" + news.getNewsid() + ".png");
                    }
                }

                List<Link> linksList = eventDetail.getLinks();
                for (i = 0; i < linksList.size(); i++) {
                    Link link = linksList.get(i);
                    newfile = new File(logoPath,"Link" + link.getLinkid() + ".png");
                    if (!newfile.exists()) {
                        downloadImage(stylesheet.getBaseurl() + linksList.get(i).getLogo(), "Link" + link.getLinkid() + ".png");
                    }
                }

                List<NearBy> nearbyList = eventDetail.getNearbys();
                for (i = 0; i < nearbyList.size(); i++) {
                    NearBy nearby = nearbyList.get(i);
                    newfile = new File(logoPath,"Nearby" + nearby.getNearbyid() + ".png");
                    if (!newfile.exists()) {
                        downloadImage(stylesheet.getBaseurl() + nearbyList.get(i).getLogo(), "Nearby" + nearby.getNearbyid() + ".png");
                    }
                }

                List<FunFact> funFactsList = eventDetail.getFunFacts();
                for (i = 0; i < funFactsList.size(); i++) {
                    FunFact fun = funFactsList.get(i);
                    newfile = new File(logoPath,"FunFact" + fun.getFunfatsid() + ".png");
                    if (!newfile.exists()) {
                        // Fun facts take their image from getPicture rather than getLogo; the
                        // naming scheme is the same.
                        downloadImage(stylesheet.getBaseurl() + funFactsList.get(i).getPicture(), "FunFact" + fun.getFunfatsid() + ".png");
                    }
                }

            }
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            System.out.println("zin..EventListActivity..DownloadAllImagesTask..onPost...");
            if (type.equals("ParseTask")) {
                pdialog.dismiss();
                // More than one event shows the list; with one event or none, HomeActivity opens
                // directly. Example: three events give a three-row list, while a single event
                // skips the list.
                if (list.size() > 1) {
                	System.out.println("zin..EventListActivity..DownloadAllImagesTask..onPost type=ParseTask..list not null.");
                    setListAdapter(new EventsAdapter(EventsListActivity.this, 0, list));
                } else {
                    System.out.println("zin..EventListActivity..DownloadAllImagesTask..onPost type=ParseTask..list null.");
                    Intent in = new Intent(EventsListActivity.this, HomeActivity.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                    finish();
                }
            } else if (type.equals("CheckParseTask")) {
                System.out.println("zin..EventListActivity..DownloadAllImagesTask..onPost type=CheckParseTask..");
            	// This branch showed no dialog in onPreExecute, so there is none to dismiss before
            	// opening HomeActivity.
            	finish();
            	Intent in = new Intent(EventsListActivity.this, HomeActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            }
        }
    }
    
    /**
     * Asks the server whether the current event's data changed. With no update, or a failed check,
     * it opens HomeActivity on the existing data; with an update it deletes the cached XML and
     * images and starts ParseTask for a full reload. It keeps its dialog in its own field, since
     * the ParseTask started from onPostExecute overwrites the shared pdialog.
     */
    private class CheckParseTask extends AsyncTask<String, Void, String> {

        ProgressDialog newPdialog;
        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs after it on
         * the main thread.
         */
        boolean update_found = false; 

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            System.out.println("zin..inside CheckParseTask...onPreExecute......");
            newPdialog = ProgressDialog.show(EventsListActivity.this, null, "Loading....Please wait");
        }

        @Override
        protected String doInBackground(String... params) {
            System.out.println("zin..inside CheckParseTask...doInBack......");
            try {
                System.out.println("zin..EventsListActivity...checkParse..doin..token id :"+appvalues.getTokenId());
                System.out.println("zin..EventsListActivity...checkParse..doin..event id from shared pref :"+appvalues.getEventId());
                System.out.println("zin..EventsListActivity...checkParse..doin..event id from app:"+appvalues.getEventid());
                // The query uses the event id and token that the last parse stored in appvalues.
                String update_status = checkForUpdate("http://www.eventapp.example/mobile/eventinfo.php?id="+appvalues.getEventId()+"&tokenid="+appvalues.getTokenId());
                System.out.println("zin::::CheckParseTask:::::update status :"+update_status);
                // An empty status is a failed check (no network): the cached data is kept.
                if(update_status.equals("<result>noupdate</result>") || update_status.equals("")){
                    System.out.println("zin EventslistActivity..CheckParse..No update found");
                }else{
                    update_found = true;
                    System.out.println("zin..Eventlist..checkParse....update found");
                    File stylesheet_file = new File(getExternalCacheDir(),stylesheetfile);
                    if(stylesheet_file.exists()){
                        stylesheet_file.delete();
                    }
                    // listFiles covers the whole external cache dir; only names ending in the
                    // detail file suffix are removed, so other cached files stay.
                    for (File event_details_file : getExternalCacheDir().listFiles()) {
                        if (event_details_file.getName().endsWith(detailsfile)) {
                            event_details_file.delete();
                        }
                    }
                    System.out.println("logopath: "+logoPath);
                    if (logoPath.isDirectory()) {
                        String[] children = logoPath.list();
                        for (int i = 0; i < children.length; i++) {
                            System.out.println("" + new File(logoPath, children[i]).toString());
                            new File(logoPath, children[i]).delete();
                        }
                    }else{
                        System.out.println("path: "+logoPath.toString());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            System.out.println("zin..inside CheckParseTask...onPostExecute......");
            super.onPostExecute(result);
            newPdialog.dismiss();
            if(update_found){
                System.out.println("zin..inside CheckParseTask...onPostExecute.....if update found...");
                // ParseTask appends to list_eventdetail, so the old details are dropped first.
                list_eventdetail = new ArrayList<EventDetail>();
                System.out.println("ParseTask: UPDATE FOUND");
                new ParseTask().execute("ParseTask");
            }else{
                Intent in = new Intent(EventsListActivity.this, HomeActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                finish();
            }
        }
    }

    /**
     * Opens HomeActivity for the tapped event, passing its zero-based row as the position extra:
     * the third row sends 2. Unlike the other routes to HomeActivity, this one leaves this
     * activity open beneath it.
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        Intent intent = new Intent(EventsListActivity.this, HomeActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);

    }

    /**
     * True only when there is an active network and it reports connected; an active network that
     * is still connecting counts as unavailable.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Throws a NullPointerException whose message is the error_config string formatted with name.
     */
    private void checkNotNull(Object reference, String name) {
        if (reference == null) {
            throw new NullPointerException(
                    getString(R.string.error_config, name));
        }
    }


    /**
     * Appends the message extra of each broadcast to mDisplay. It is registered in doGCMWork and
     * unregistered in onDestroy, so it only receives while this activity exists.
     */
    private final BroadcastReceiver mHandleMessageReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String newMessage = intent.getExtras().getString("message");
                    mDisplay.append(newMessage + "\n");
                }
            };
}

/*
 * Shows the artists for one event, picked by the "position" intent extra, and lets the user search
 * them. The event's data comes from static lists on EventsListActivity. The search reads from a
 * local copy of those artists. When checkDb("SpeakerInfo") is true on create, LoadData clears the
 * store through mDbHelper and then writes each of the event's speakers through its own connection.
 * showResults then queries through mDbHelper. The screen is styled from the static stylesheet and
 * from density-prefixed image files under logoPath, and it loads a banner ad and an interstitial
 * ad. mDbHelper must be opened before LoadData or a search runs, and it is closed only in
 * onDestroy.
 */
package com.raltavo.lasalsa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lt.appmedia.customise.SpeakersAdapter;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.Event;
import com.lt.appmedia.models.Speaker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SpeakersActivity extends Activity{
    private ListView speakerListView;
    /**
     * Application object, cast in onCreate. It supplies the service status and holds the app-wide
     * searched flag, which showResults sets and onDestroy clears.
     */
    private AppNMedia appvalues;
    private EditText editSerch;
    private EventsDbAdapter mDbHelper;
    private TextView txt_logo;
    private TextView txtHeader, txtfooter;
    /**
     * Rebuilt from the cursor on every search with rows, so the list view shows only the latest
     * result set.
     */
    private List<Speaker> searchSpeakersList;
    private boolean searched = false;
    /**
     * Index into both EventsListActivity.list and EventsListActivity.list_eventdetail. It is read
     * by initViews, the clear button and LoadData, so all three must refer to the same event.
     */
    private int event_position;
    private ProgressDialog pdialog;
    String serviceStatus;
    static final String TAG = "Artists";
    private InterstitialAd interstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speakers);
        appvalues = ((AppNMedia) getApplication());
        serviceStatus = appvalues.getAppstatus();
        // Only the "position" extra is read from the launching intent. Callers must supply extras,
        // because getExtras() is dereferenced directly.
        event_position = getIntent().getExtras().getInt("position");
        speakerListView = (ListView) findViewById(R.id.searchspeaker_list);
        editSerch = (EditText) findViewById(R.id.editSearch);

        editSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // Only the keyboard's search action runs a query. handled stays false, so the
                // method returns false and the system still gets the action.
                if(actionId==EditorInfo.IME_ACTION_SEARCH)
                {
                    // search key pressed on the soft keyboard
                    String query = v.getText().toString();
                    // The typed text gets a trailing asterisk before it reaches searchCustomer, so
                    // typing "ana" sends "ana*". How the asterisk is matched is decided inside
                    // searchCustomer.
                    showResults(query + "*");
                    InputMethodManager imm = (InputMethodManager)getSystemService(
                            INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard once the search has run, so the results are not
                    // covered.
                    imm.hideSoftInputFromWindow(editSerch.getWindowToken(), 0);
                }
                return handled;
            }
        });
        ImageView search = (ImageView) findViewById(R.id.imagesearchclose);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing restores the event's full speaker list from memory rather than from the
                // database. It uses the same adapter arguments as initViews, while search results
                // use -1 for both.
                editSerch.setText("");

                // The guard covers a null list only. event_position must still be a valid index
                // into list_eventdetail.
                if(speakerListView !=null && EventsListActivity.list_eventdetail!=null)
                {
                    speakerListView.setAdapter(new SpeakersAdapter(SpeakersActivity.this, event_position,0, EventsListActivity.list_eventdetail.get(event_position).getSpeakers()));
                }
            }
        });
        mDbHelper = new EventsDbAdapter(this);
        // Must be opened here, before LoadData is created, because LoadData.onPreExecute calls
        // deleteAllCustomers on this same helper.
        mDbHelper.open();

        // The local copy is rebuilt only when checkDb reports true for "SpeakerInfo". Otherwise
        // the existing stored rows are searched as they are.
        if(mDbHelper.checkDb("SpeakerInfo"))
                new LoadData().execute("");

        // Runs after the task is started. The list itself is filled from memory, so it does not
        // wait for the database load.
        initViews();

        interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        //Create ad request.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // One request object is reused for both the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();


        mAdView.loadAd(adRequest);

        //Begin loading your interstitial.
        interstitial.loadAd(adRequest);

        // The interstitial is shown as soon as it finishes loading. The isLoaded check keeps
        // show() from being called on an ad that is not ready.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });
    }





    /**
     * Fills the list with the event's speakers and binds the header, footer and logo text. It sets
     * text sizes from the stylesheet and picks background images for the screen density.
     */
    private void initViews() {

        if(speakerListView !=null && EventsListActivity.list_eventdetail!=null)
        {
            speakerListView.setAdapter(new SpeakersAdapter(SpeakersActivity.this, event_position,0,EventsListActivity.list_eventdetail.get(event_position).getSpeakers()));
        }



        txtHeader = (TextView) findViewById(R.id.speakers_txtHeader);

        txtfooter = (TextView) findViewById(R.id.speakers_txt_footer);

        txt_logo = (TextView) findViewById(R.id.speakers_txt_logo);
        txt_logo.setClickable(true);
        txt_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Reads EventsListActivity.list, not list_eventdetail, at the same position.
                    // Both lists must be in matching order.
                    Event ev = EventsListActivity.list.get(event_position);
                    // The web page opens only with a connected network. Any exception while
                    // building or starting the intent becomes a short "Invalid Url" toast.
                    if(isNetworkAvailable()){
                        try {
                            Intent webviewIntent = new Intent(SpeakersActivity.this,WebViewActivity.class);
                            webviewIntent.putExtra("url",ev.getUrl());
                            webviewIntent.putExtra("event_position",event_position);
                            webviewIntent.putExtra("artist_name", "Event Title");
                            startActivity(webviewIntent);
                        }
                        catch (Exception e) {
                            Toast.makeText(SpeakersActivity.this, "Invalid Url.....", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(SpeakersActivity.this, "The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT).show();
                    }
                }

        });
        txt_logo.setTag("LaSalsa");
        txtHeader.setText("Artists");
        // The size is the second entry of the stylesheet's menu name list, parsed as an integer. A
        // non-numeric value throws NumberFormatException during onCreate.
        txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(1)));
        txtHeader.setTextColor(Color.BLACK);

        txtfooter.setText(Html.fromHtml("Powered by SampleStudio<sup>TM</sup>"));
        // Same scheme as the header, but using the second entry of the heading list.
        txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(1)));
        txtfooter.setTextColor(Color.BLACK);

        LinearLayout agenda_liLayout1 = (LinearLayout) findViewById(R.id.speakers_linear1);

        LinearLayout agenda_liLayout3 = (LinearLayout) findViewById(R.id.speakers_linear3);

        RelativeLayout rlHeader = (RelativeLayout) findViewById(R.id.agenda_rlHeader);
        LinearLayout backlogo = (LinearLayout)findViewById(R.id.transparentbacklogo);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Only five densities have a case. Any other densityDpi value matches none, so these views
        // keep their layout backgrounds. Each case loads the same five files with its own prefix;
        // for example DENSITY_HIGH loads hdpi_bg.png from logoPath. createFromPath gives null for
        // a file it cannot decode, which clears that view's background.
        switch(metrics.densityDpi){
            case DisplayMetrics.DENSITY_LOW:
                agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_bg.png").getAbsolutePath()));

                // The sub background is a nine-patch, so it is built through Utils from the file
                // name rather than decoded as a plain bitmap.
                agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"ldpi_subbg.9.png"));

                rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_innerheadbg.png").getAbsolutePath()));

                txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_footerbg.png").getAbsolutePath()));

                backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_transparentbg.png").getAbsolutePath()));

                Log.i("Inside>>>>","LDPI>>>>>>>>>>");
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                Log.i("Inside>>>>","MDPI>>>>>>>>>>");
                agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_bg.png").getAbsolutePath()));

                agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"mdpi_subbg.9.png"));

                rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_innerheadbg.png").getAbsolutePath()));

                txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_footerbg.png").getAbsolutePath()));

                backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_transparentbg.png").getAbsolutePath()));

                break;
            case DisplayMetrics.DENSITY_HIGH:
                agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_bg.png").getAbsolutePath()));

                agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"hdpi_subbg.9.png"));

                rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_innerheadbg.png").getAbsolutePath()));

                txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_footerbg.png").getAbsolutePath()));

                backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_transparentbg.png").getAbsolutePath()));

                break;
            case DisplayMetrics.DENSITY_XHIGH:

                agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_bg.png").getAbsolutePath()));

                agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"xhdpi_subbg.9.png"));

                rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_innerheadbg.png").getAbsolutePath()));

                txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_footerbg.png").getAbsolutePath()));

                backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_transparentbg.png").getAbsolutePath()));

                break;
            case DisplayMetrics.DENSITY_XXHIGH:

                agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_bg.png").getAbsolutePath()));

                agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"xxhdpi_subbg.9.png"));

                rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_innerheadbg.png").getAbsolutePath()));

                txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_footerbg.png").getAbsolutePath()));

                backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_transparentbg.png").getAbsolutePath()));

                break;
        }
        // The logo shows the event title and is styled here after the switch, so density never
        // changes its look.
        txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
        txt_logo.setTextSize(16);
        txt_logo.setTextColor(Color.rgb(0, 0, 80));

    }

    /**
     * Runs the database search and copies each row into a Speaker, reading the columns by name. It
     * then shows the results in the list or, when there are none, a toast.
     */
    private void showResults(String query) {

        // A null query is replaced with a fixed placeholder string. The search action above never
        // passes null, because it always appends "*".
        Cursor cursor = mDbHelper.searchCustomer((query != null ? query.toString() : "@@@@"));
        Log.i("CONT of Cursor   >>>> "+cursor.getCount(), "" + cursor.getColumnCount());

        searchSpeakersList = new ArrayList<Speaker>();
        // The cursor must carry every column read below. getColumnIndex gives -1 for a missing
        // name, and getString then fails.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Speaker speaker = new Speaker();
                speaker.setSpeakerid(cursor.getString(cursor.getColumnIndex("speakerid")));
                speaker.setEventid(cursor.getString(cursor.getColumnIndex("speakereventid")));
                speaker.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
                speaker.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
                speaker.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                speaker.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                speaker.setPhoto(cursor.getString(cursor.getColumnIndex("photo")));
                speaker.setCity(cursor.getString(cursor.getColumnIndex("city")));
                speaker.setCountry(cursor.getString(cursor.getColumnIndex("country")));
                speaker.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                speaker.setCreateddate(cursor.getString(cursor.getColumnIndex("speakercreateddate")));
                speaker.setModifieddate(cursor.getString(cursor.getColumnIndex("speakermodifieddate")));
                speaker.setWeblink(cursor.getString(cursor.getColumnIndex("weblink")));
                speaker.setCreatedby(cursor.getString(cursor.getColumnIndex("createdby")));
                speaker.setGeo_locationid(cursor.getString(cursor.getColumnIndex("geolocationid")));

                searchSpeakersList.add(speaker);
            } while (cursor.moveToNext());
            // The search results replace the list's adapter, using -1 for both int arguments.
            speakerListView.setAdapter(new SpeakersAdapter(SpeakersActivity.this , -1, -1,searchSpeakersList));
            SpeakersAdapter speaker = new SpeakersAdapter(SpeakersActivity.this, 0, -1, searchSpeakersList);
            speaker.notifyDataSetChanged();
            // The flag lives on the Application object, so other screens can see that a search
            // happened until onDestroy resets it.
            appvalues.setSearched(true);
            Log.i("  Searched >>>> "+cursor.getCount(), "" + searched);
        } else {
            // With zero rows the list keeps whatever it showed before, and only the toast appears.
            Toast.makeText(getApplicationContext(), "No items Found....", Toast.LENGTH_SHORT).show();
        }
        // Closed on both the found and the not-found path.
        cursor.close();
    }

    /**
     * Closes the activity's own database connection and resets the app-wide searched flag, so a
     * later screen does not see a stale search state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDbHelper != null) {
            mDbHelper.close();
        }
        appvalues.setSearched(false);
    }


    public void gohome(View v) {
        Intent in = new Intent(this, HomeActivity.class);
        // CLEAR_TOP brings an existing HomeActivity in the task forward and finishes the
        // activities above it. setFlags replaces any earlier flags, then NO_HISTORY is added on
        // top.
        in.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        startActivity(in);
    }


    /**
     * Returns true when the active network is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The delete runs on the UI thread in onPreExecute, before doInBackground inserts the rows.
     * The task's connection is opened when the task is constructed in onCreate, and closed after
     * the inserts. The result is always null, and onPostExecute adds nothing beyond the
     * superclass.
     */
    private class LoadData extends AsyncTask<String, Void, String> {

        // The rows go in through the task's own connection, which onDestroy leaves open.
        private final EventsDbAdapter db = new EventsDbAdapter(SpeakersActivity.this).open();

        @Override
        protected void onPreExecute() {
            mDbHelper.deleteAllCustomers();
        }
        @Override
        protected String doInBackground(String... urls) {

            loadData();
            // Closes only the task's own connection. mDbHelper stays open for searches.
            db.close();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

        private void loadData() {
            // Walks the current event's speakers in list order. An empty list inserts nothing and
            // leaves the store empty after the delete.
            for(int i=0;i<EventsListActivity.list_eventdetail.get(event_position).getSpeakers().size();i++) {
                Speaker speaker = EventsListActivity.list_eventdetail.get(event_position).getSpeakers().get(i);

                String speakerId = speaker.getSpeakerid();
                String eventId = speaker.getEventid();
                String firstName = speaker.getFirstname();
                String lastName = speaker.getLastname();
                String title = speaker.getTitle();
                String desc = speaker.getDescription();
                String photo = speaker.getPhoto();
                String city = speaker.getCity();
                String country = speaker.getCountry();
                String status = speaker.getStatus();
                String createddate = speaker.getCreateddate();
                String modifieddate = speaker.getModifieddate();
                String weblink = speaker.getWeblink();
                String createdby = speaker.getCreatedby();
                String geo_locationid = speaker.getGeo_locationid();
                // Writes one row per speaker, with the fields in the order read above. showResults
                // later reads them back by column name.
                db.createSpeaker(speakerId, eventId, firstName, lastName, title, desc, photo, city, country, status, createddate, modifieddate, weblink, createdby, geo_locationid);

            }
        }
    }
}

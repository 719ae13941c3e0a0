/*
 * Runs an event's settings screen: a toggle turns background refresh on or off, a spinner picks
 * the refresh interval in minutes, a button starts a manual update, and a banner and interstitial
 * ad are shown. The toggle and spinner start and stop the DataSynchRefresh service and keep the
 * service-started flag in the shared AppNMedia object in step with those calls. A chain of
 * AsyncTasks also refreshes cached data: CheckParseTask asks the server whether anything changed
 * and clears caches, ParseTask downloads and parses the stylesheet and event details, DownloadTask
 * fetches density-specific theme images, and DownloadAllImagesTask fetches per-item images before
 * returning to HomeActivity. These stages share state through EventsListActivity's static fields
 * and the pdialog field, so each expects the one before it to have finished.
 */
package com.raltavo.lasalsa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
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
import java.io.StringReader;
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
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Registers itself as the click listener for the event title view; onClick checks the view's tag
 * before doing anything.
 */
public  class SettingsActivity extends Activity implements View.OnClickListener{
	/**
	 * View references filled in initViews; the toggle and spinner listeners read them again later,
	 * so initViews must run before either listener can fire.
	 */
	private TextView textToggleBottom, txtHeader, textUpdatetume,
			txtfooter, mTextViewUpdateTime, mTextViewSettingText,txt_logo;
	private ToggleButton toggleButton;
	static final String TAG = "Settings";
	/**
	 * Display metrics captured in onCreate; DownloadTask reads densityDpi from this field to
	 * choose which set of theme images to fetch, so onCreate must have run before any task starts.
	 */
	private DisplayMetrics metrics;
	private Spinner spntime;
	private Button mBtnUpdate;
	/**
	 * Progress dialog shared across tasks: ParseTask shows it, DownloadTask dismisses it, and
	 * DownloadAllImagesTask stores a new dialog in the same field and dismisses that one in turn.
	 */
	private ProgressDialog pdialog;
	private InterstitialAd interstitial;
	/**
	 * Application object holding app-wide state read and written here: online status, refresh
	 * interval, selected spinner index, service-started flag, event id, token id and last update
	 * time.
	 */
	private AppNMedia appvalues;
	/**
	 * Holds the event id of the latest event ParseTask's loop processed; the same value is copied
	 * into appvalues.
	 */
	private String eventid;
	
	/**
	 * Index into EventsListActivity.list for the event whose title and url this screen uses, taken
	 * from the launching intent.
	 */
	private int event_position;
	public static EventDetail eventDetail = null;
	public static StyleSheet stylesheet;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	/**
	 * Refresh interval choices in minutes; the spinner index stored through setSelectedId points
	 * into this array, so index 0 means 15, 1 means 30 and 2 means 60.
	 */
	private static Integer[] update_mins = { 15, 30, 60 };
	/**
	 * Spinner index read from appvalues while the views are built; used to preselect the spinner.
	 */
	private int SELECTED_ID;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		appvalues = (AppNMedia) getApplication();
		
		// getExtras() must be non-null for this call; a missing "position" key reads as 0, the
		// first event. The position is read before initViews because initViews uses it for the
		// title.
		event_position = getIntent().getExtras().getInt("position");
		
		// Filled before initViews and kept in the field so DownloadTask can read the density long
		// after onCreate returns.
		metrics= new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		initViews();
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The banner and the interstitial load with the same request object.
		interstitial.loadAd(adRequest);

		// The interstitial is shown as soon as it reports loaded, with no user action between.
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		});
	}

	/**
	 * Wires views and listeners, reflects the stored online status, then styles text and loads
	 * backgrounds. It reads EventsListActivity.stylesheet and EventsListActivity.list, so both
	 * must already be loaded when this activity opens; a size entry in the stylesheet that is not
	 * a whole number makes Integer.parseInt throw here.
	 */
	private void initViews() {
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		
		SELECTED_ID=appvalues.getSelectedId();
		
		txtHeader = (TextView) findViewById(R.id.settings_txtHeader);
		textUpdatetume = (TextView) findViewById(R.id.settings_txtUpdateTime);
		txtfooter = (TextView) findViewById(R.id.settings_txt_footer);
		txt_logo=(TextView)findViewById(R.id.settings_txt_logo);
		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(this);
		// The tag is what onClick tests, so the tag string here and the one compared there must
		// stay identical.
		txt_logo.setTag("LaSalsa");
		mTextViewUpdateTime=(TextView) findViewById(R.id.settings_txttop);
		mTextViewSettingText=(TextView) findViewById(R.id.settings_txt);
		mBtnUpdate = (Button) findViewById(R.id.btn_update);

		toggleButton = (ToggleButton) findViewById(R.id.toggleButton1);
		
		spntime=(Spinner)findViewById(R.id.spinnertime);
		spntime.setAdapter(new ArrayAdapter< Integer >(this, android.R.layout.simple_spinner_item, update_mins));
		// SELECTED_ID must lie in 0..2, the index range of update_mins, or setSelection has no
		// valid item to select.
		spntime.setSelection(SELECTED_ID);
		spntime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> adpv, View v, int pos, long l) {
				Log.i("Refreshtime is  ", ""+(Integer)adpv.getItemAtPosition(pos));
	                int reTime=(Integer)adpv.getItemAtPosition(pos);
	                long conReTime=Long.valueOf(reTime);
	                long refreshTime=conReTime*60*1000;
			        System.out.println("refresh time is in milli : "+refreshTime);
	                 appvalues.setRefresnTime(refreshTime);
	                
	       // Service changes happen only when the stored status is anything other than "off",
	       // compared ignoring case; offline, the user only gets a toast.
	       if(!(appvalues.getAppstatus().equalsIgnoreCase("off"))){
			System.out.println("zin..SettingsActivity..spinner...is service started..:"+appvalues.isServicestarted());
			 System.out.println("pos of spinner is :"+pos);
			 // Restarts only when the choice really changed. When the spinner reports the index
			 // preselected in initViews, pos equals the stored id and nothing restarts. Otherwise
			 // the stored index is updated, a running service is stopped, and a new start follows
			 // after the interval was stored above.
			 if(pos!=appvalues.getSelectedId()){
				 appvalues.setSelectedId(pos);
				 if(appvalues.isServicestarted()){
					 stopService(new Intent(SettingsActivity.this,DataSynchRefresh.class));
					  appvalues.setServicestarted(false);
				 }
			      startService(new Intent(SettingsActivity.this,DataSynchRefresh.class));
			      // The flag is set right after startService so later stop calls know a service is
			      // running.
			      appvalues.setServicestarted(true);
			 }
                }else{
                	Toast.makeText(SettingsActivity.this, "You are now offline", Toast.LENGTH_LONG).show();
                }
	        
		}
		
       @Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
       });
	
		
	    // An offline status hides the interval controls and update button and stops a running
	    // service, leaving the service flag false.
	    if (appvalues.getAppstatus().equalsIgnoreCase("off")) {
			toggleButton.setChecked(false);
			spntime.setVisibility(View.GONE);
			mBtnUpdate.setVisibility(View.GONE);
			mTextViewUpdateTime.setVisibility(View.GONE);
			if(appvalues.isServicestarted()){
				 stopService(new Intent(SettingsActivity.this, DataSynchRefresh.class));
				 appvalues.setServicestarted(false);
				 Log.i("Inside Settings on/Off is  ", "Service stopping");
			}
		}
	    
	    else {
			// An online status shows the spinner; the update button and its label keep whatever
			// visibility the layout gives them.
			toggleButton.setChecked(true);
			spntime.setVisibility(View.VISIBLE);
		}
				// Set toggle listener
		toggleButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Turning on stops a running service before starting it again, so one
						// start follows and the flag ends true either way.
						if (toggleButton.isChecked()) {
							appvalues.setAppstatus(toggleButton.getText().toString());
							spntime.setVisibility(View.VISIBLE);
							mTextViewUpdateTime.setVisibility(View.VISIBLE);
							mBtnUpdate.setVisibility(View.VISIBLE);
							if(appvalues.isServicestarted()){
								stopService(new Intent(SettingsActivity.this, DataSynchRefresh.class));
								appvalues.setServicestarted(false);
							}
							startService(new Intent(SettingsActivity.this, DataSynchRefresh.class));
							
							appvalues.setServicestarted(true);
							
					} else {
							// Turning off hides the controls and stops the service only when the
							// flag says it runs.
							appvalues.setAppstatus(toggleButton.getText().toString());
							spntime.setVisibility(View.GONE);
							mBtnUpdate.setVisibility(View.GONE);
							mTextViewUpdateTime.setVisibility(View.GONE);
							if(appvalues.isServicestarted()){
								System.out.println("zin..settingsActivity..stop service...");
								stopService(new Intent(SettingsActivity.this,
										DataSynchRefresh.class));
								appvalues.setServicestarted(false);
							}
					}
				}
			});

		txtHeader.setText("Settings");
		// Sizes come from the second entry of each stylesheet list, parsed as a whole number;
		// setTextSize with one argument treats it as scaled pixels.
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(1)));
		txtHeader.setTextColor(Color.BLACK);
		// Shows the time last recorded through setUpdateTime, as whatever text getUpdateTime
		// returns.
		textUpdatetume.setText("Last Update Time :  " + appvalues.getUpdateTime());
		textUpdatetume.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		textUpdatetume.setTextColor(Color.WHITE);

		mTextViewSettingText.setText(R.string.setting_text);
		// This text uses a fixed 14sp size instead of a stylesheet entry.
		mTextViewSettingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mTextViewSettingText.setTextColor(Color.WHITE);
		
		// Html.fromHtml turns the sup tag into superscript text.
		txtfooter.setText(Html.fromHtml("Powered by EventWorks<sup>TM</sup>"));
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);

		LinearLayout agenda_liLayout1 = (LinearLayout) findViewById(R.id.settings_linear1);
		LinearLayout agenda_liLayout3 = (LinearLayout) findViewById(R.id.settings_linear3);
		RelativeLayout rlHeader = (RelativeLayout) findViewById(R.id.agenda_rlHeader);
		LinearLayout backlogo = (LinearLayout) findViewById(R.id.transparentbacklogo);		
		TextView textTop = (TextView) findViewById(R.id.settings_txttop);
		
		textToggleBottom = (TextView) findViewById(R.id.txt_toggle);
		textToggleBottom.setText("Run application online :  ");
		textToggleBottom.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		textToggleBottom.setTextColor(Color.WHITE);
		
		textTop.setText("Information Update Delay(IUD) : \n      In minutes");
		textTop.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));
		textTop.setTextColor(Color.WHITE);
		
		// A local DisplayMetrics hides the field of the same name here; both describe the same
		// display.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Chooses background files by density prefix; the names match those DownloadTask writes
		// into EventsListActivity.logoPath. When a file is missing, BitmapDrawable.createFromPath
		// returns null and that view ends up with no background. Densities other than the five
		// listed, such as 213, take the default branch and keep the layout's own backgrounds.
		switch (metrics.densityDpi) {
		case DisplayMetrics.DENSITY_LOW:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(EventsListActivity.logoPath
							.getAbsolutePath(), "ldpi_bg.png")
							.getAbsolutePath()));
			// The subbg image is a nine-patch, so it goes through Utils.getNinepatchDrawableImage
			// rather than createFromPath.
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,
							"ldpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(EventsListActivity.logoPath
							.getAbsolutePath(), "ldpi_innerheadbg.png")
							.getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_transparentbg.png").getAbsolutePath()));
			Log.i("Inside>>>>", "LDPI>>>>>>>>>>");
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			Log.i("Inside>>>>", "MDPI>>>>>>>>>>");

			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(EventsListActivity.logoPath
							.getAbsolutePath(), "mdpi_bg.png")
							.getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,
							"mdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(EventsListActivity.logoPath
							.getAbsolutePath(), "mdpi_innerheadbg.png")
							.getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_transparentbg.png").getAbsolutePath()));

			break;
		case DisplayMetrics.DENSITY_HIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(EventsListActivity.logoPath
							.getAbsolutePath(), "hdpi_bg.png")
							.getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,
							"hdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(EventsListActivity.logoPath
							.getAbsolutePath(), "hdpi_innerheadbg.png")
							.getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_transparentbg.png").getAbsolutePath()));

			break;
		case DisplayMetrics.DENSITY_XHIGH:

			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(EventsListActivity.logoPath
							.getAbsolutePath(), "xhdpi_bg.png")
							.getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,
							"xhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(EventsListActivity.logoPath
							.getAbsolutePath(), "xhdpi_innerheadbg.png")
							.getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_transparentbg.png").getAbsolutePath()));
			
			break;
			
		case DisplayMetrics.DENSITY_XXHIGH:

			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(EventsListActivity.logoPath
							.getAbsolutePath(), "xxhdpi_bg.png")
							.getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,
							"xxhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(EventsListActivity.logoPath
							.getAbsolutePath(), "xxhdpi_innerheadbg.png")
							.getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_transparentbg.png").getAbsolutePath()));
			
			break;
		default:
			break;
		}
		
		// event_position must be a valid index into EventsListActivity.list, or get throws and the
		// screen fails to open.
		txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(0, 0, 80));
		
	}
	
	/**
	 * CLEAR_TOP returns to an existing HomeActivity by finishing the activities above it, and
	 * NO_HISTORY keeps the started instance off the back stack once the user leaves it.
	 */
	public void gohome(View v) {	
		Intent in = new Intent(this,HomeActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);
        
	}

	
	/**
	 * Manual update: with a connection, stops the refresh service, raises
	 * EventsListActivity.manualUpdate and hands over to EventsListActivity with flag_update set to
	 * 2, then closes this screen. Without a connection only a toast appears and nothing else
	 * changes.
	 */
	public void updatedata(View v) {
		System.out.println("zin:::::::::::::inside upDateData..........");
	if(isNetworkAvailable()){
		if(appvalues.isServicestarted()){
			stopService(new Intent(SettingsActivity.this, DataSynchRefresh.class));
			appvalues.setServicestarted(false);
		}	
		       // The static flag is set before startActivity so it is already in place when
		       // EventsListActivity starts.
		       EventsListActivity.manualUpdate=true;
               Bundle bundle=new Bundle();
               bundle.putInt("flag_update", 2);
               System.out.println("Settings Activity...print manualUpdate::"+EventsListActivity.manualUpdate);
               Intent s=new Intent(this,EventsListActivity.class);
               s.putExtras(bundle);
               startActivity(s);
               // Closing this screen means returning from EventsListActivity does not land back on
               // these settings.
               finish();
		  
	}else{
		Toast.makeText(getApplicationContext(), "No Network available", Toast.LENGTH_SHORT).show();
	  }
	}
	
	@SuppressWarnings("unused")
	private void callService(){
		Intent in = new Intent(SettingsActivity.this,DataSynchRefresh.class);
		appvalues.setUpdateData(true);
		startService(in);
		appvalues.setServicestarted(true);
	}
	
	@SuppressWarnings("unused")
	private void setUpdatetime(){
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String formattedDate = df.format(c.getTime());
		Log.i("Formated Date Time is   ", ""+ formattedDate);
		appvalues.setUpdateTime(formattedDate);
	}

	
	/**
	 * Returns true when the active network is connected.
	 */
	private boolean isNetworkAvailable() {
       ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
       NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
       // getActiveNetworkInfo returns null when there is no default network, which counts as
       // unavailable.
       return activeNetworkInfo != null && activeNetworkInfo.isConnected();
   } 

	@Override
	public void onClick(View v) {
		if ((v.getTag().equals("LaSalsa"))) {				
			Event ev = EventsListActivity.list.get(event_position);
			if (isNetworkAvailable()) {
				try {
					Intent webviewIntent = new Intent(this,	WebViewActivity.class);
					webviewIntent.putExtra("url", ev.getUrl());
					webviewIntent.putExtra("event_position",event_position);
					webviewIntent.putExtra("artist_name", "Event Title");
					startActivity(webviewIntent);
				} catch (Exception e) {
					Toast.makeText(SettingsActivity.this, "Invalid Url.....",Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "The app cannot open the page requested because your device is not connected to the Internet.",Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Fetches urlString and returns the body decoded as UTF-8, or the empty string when the status
	 * is not 200 or a URL or I/O error occurs. CheckParseTask treats that empty result like a
	 * no-update reply. Network I/O runs on the calling thread, which here is CheckParseTask's
	 * background thread.
	 */
	public String checkForUpdate(String urlString) {
		String update_status = "";
		try {
			URL url = new URL(urlString);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();

			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);

			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream inputStream = connection.getInputStream();
				StringWriter writer = new StringWriter();
				// IOUtils.copy reads the whole reply, so the full body is held in memory as one
				// string.
				IOUtils.copy(inputStream, writer, "UTF-8");
				update_status = writer.toString();
				System.out.println("update_status: " + update_status);
				inputStream.close();

			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return update_status;
	}
	
	/**
	 * Downloads fileURL into EventsListActivity.logoPath under fileName, replacing any file of
	 * that name. Every exception, including the invalid-name one thrown below, is caught at the
	 * end and only logged, so callers never see a failure; whether the file exists afterwards is
	 * the only sign of success.
	 */
	public void downloadImage(String fileURL, String fileName) {
		try {

			File downloadingMediaFile = new File(
					EventsListActivity.logoPath.getAbsolutePath(), fileName);
			// The target's canonical path must start with the canonical base plus a separator.
			// Example: "Speaker7.png" resolves inside the folder and passes, while "../x.png"
			// resolves to its parent and is refused before any connection opens.
			String basePath = EventsListActivity.logoPath.getCanonicalPath();
			if (!basePath.endsWith(File.separator)) {
				basePath = basePath + File.separator;
			}
			if (!downloadingMediaFile.getCanonicalPath().startsWith(basePath)) {
				throw new IOException("Invalid file name: " + fileName);
			}

			URL url = new URL(fileURL);
			long startTime = System.currentTimeMillis();
			URLConnection ucon = url.openConnection();
			// Both timeouts are 40,000 ms, that is 40 seconds, one for connecting and one for each
			// read.
			ucon.setReadTimeout(40000);
			ucon.setConnectTimeout(40000);
			InputStream is = ucon.getInputStream();
			// 5 * 1024 gives a 5120-byte stream buffer, the same size as the copy buffer below.
			BufferedInputStream inStream = new BufferedInputStream(is, 1024 * 5);
			FileOutputStream outStream = new FileOutputStream(
					downloadingMediaFile);
			byte[] buff = new byte[5 * 1024];
			int len = 0;
			try {
				// read returns -1 at the end of the stream; each pass writes only the len bytes
				// actually read, so a short last chunk is not padded.
				while ((len = inStream.read(buff)) != -1) {
					outStream.write(buff, 0, len);
				}
			} catch (IOException e) {
				// a broken download leaves no partial file, so a later run fetches it again
				outStream.close();
				downloadingMediaFile.delete();
				throw e;
			}
			outStream.flush();
			outStream.close();
			inStream.close();

		} catch (Exception e) {
			// Errors end here as a debug log entry, with no rethrow.
			Log.d("Error....", e.toString());
		}
	}
	
	/**
	 * Saves the body of a 200 response into the external cache under filename, replacing any
	 * earlier copy, byte for byte. On any other status or an error, the earlier copy stays.
	 */
	private void getData(String urlString, String filename) {


		try {
			URL url = new URL(urlString);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();

			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);

			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream inputStream = connection.getInputStream();

				// The file goes into the external cache directory, the same place
				// getListEventDetails and getStyleSheet read from.
				File file = new File(getExternalCacheDir(), filename);
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				IOUtils.copy(inputStream, fileOutputStream);
				fileOutputStream.close();
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Parses the cached file named filename with EventInfoHandler and returns its result. Any
	 * failure, such as a missing file or malformed XML, is printed and null is returned, so every
	 * caller must check for null.
	 */
	private EventDetail getListEventDetails(String filename){
       EventDetail result = null;
		try {
			EventInfoHandler handler = new EventInfoHandler();
		    final SAXParserFactory spf = SAXParserFactory.newInstance();
		    // Namespace awareness is switched on before the parser is created, since the factory
		    // settings apply to parsers made afterwards.
		    spf.setNamespaceAware(true);
			final SAXParser sp = spf.newSAXParser();
		    final org.xml.sax.XMLReader xr = sp.getXMLReader();
		    xr.setContentHandler(handler);
		    // External entities resolve to nothing
		    xr.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			InputSource inputSource = new InputSource(
				new FileInputStream(new File(getExternalCacheDir(), filename)));
			// The parser is told the bytes are ISO-8859-1 instead of working out the encoding from
			// the document itself.
			inputSource.setEncoding("ISO-8859-1");
			xr.parse(inputSource);
			result = handler.getResult();
		} catch (Exception e) {
			e.printStackTrace();
		    System.out.println("XML Pasing Excpetion = " + e);
		}
		return result;
	}
	
	/**
	 * Same parsing steps for the stylesheet, always reading StyleSheet.xml from the external
	 * cache. ParseTask saves its download under EventsListActivity.stylesheetfile, so that name
	 * must equal this one for the fresh copy to be the one parsed. Returns null on any failure.
	 */
	private StyleSheet getStyleSheet(){
		StyleSheet sSheet = null;
		try {
			StylesheetHandler handler = new StylesheetHandler();
		    final SAXParserFactory spf = SAXParserFactory.newInstance();
		    spf.setNamespaceAware(true);
			final SAXParser sp = spf.newSAXParser();
		    final org.xml.sax.XMLReader xr = sp.getXMLReader();
		    xr.setContentHandler(handler);
		    // External entities resolve to nothing
		    xr.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			
			InputSource inputSource = new InputSource(
					new FileInputStream(new File(getExternalCacheDir(),	"StyleSheet.xml")));
			inputSource.setEncoding("ISO-8859-1");
			xr.parse(inputSource);
			sSheet = handler.getSSheet();
		} catch (Exception e) {
			e.printStackTrace();
		    System.out.println("XML Pasing Excpetion = " + e);
		}
		return sSheet;
	}
	
	/**
	 * First stage of the update check. With no change it refetches the cached event details and
	 * swaps in the new detail only when its token differs; with a change it deletes the cached
	 * stylesheet, details and entries in logoPath and sets update_found. onPostExecute then starts
	 * ParseTask or reports that there is nothing new.
	 */
	private class CheckParseTask extends AsyncTask<String, Void, String> {
		/**
		 * Written in doInBackground and read in onPostExecute; AsyncTask runs the two in that
		 * order, so the read sees the final value.
		 */
		boolean update_found = false;
		/**
		 * Dialog owned by this task alone, kept apart from the shared pdialog that later stages
		 * use.
		 */
		ProgressDialog newPdialog;
		

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			System.out.println("zin..inside.. SettingActivity..CheckParseTask...onPreExecute......");
			newPdialog = ProgressDialog.show(SettingsActivity.this, null, "Loading....Please wait");

		}

		@Override
		protected String doInBackground(String... params) {
			// Always returned empty; the outcome travels to onPostExecute through update_found.
			String data = "";
			System.out.println("zin..inside SettingActivity..CheckParseTask...doInBack......");

			try {
				System.out.println("zin..SettingActivity...checkParseTask...doin...token id :"+appvalues.getTokenId());		
				String update_status = checkForUpdate("http://www.eventworks.example/mobile/eventinfo.php?id="
						+ appvalues.getEventid() + "&tokenid="
						+ appvalues.getTokenId());
						System.out.println("zin::::SettingActivity..CheckParseTask:::::update status :"+update_status);
                        // This body, or the empty string checkForUpdate returns on a non-200
                        // status or an I/O error, counts as "no update". Any other reply takes the
                        // update path below and clears the cached files.
                        if(update_status.equals("<result>noupdate</result>") || update_status.equals("")){
                         System.out.println("zin..SettingsActivity..update not found....");
						 System.out.println("no update");
						 getData("http://www.eventworks.example/mobile/eventinfo.php?id="
								+ appvalues.getEventid()+ "&tokenid=",EventsListActivity.detailsfile);
						 System.out.println("checkForUpdate: "+"http://www.eventworks.example/mobile/eventinfo.php?id="
							+ appvalues.getEventid()+ "&tokenid="+appvalues.getTokenId());
							// Parses what getData just saved; if the download failed, this reads
							// the earlier cached copy instead.
							EventDetail eventdetail = getListEventDetails(EventsListActivity.detailsfile);
							System.out.println("appvalues.getTokenId().equals(eventdetail.getTokenid()):: "+appvalues.getTokenId()+"#"+(eventdetail != null ? eventdetail.getTokenid() : null));
							 	// A null detail, from a failed parse or missing file, leaves
							 	// everything unchanged. Otherwise the detail replaces the list's
							 	// contents only when its token differs from the stored one; with
							 	// equal tokens the existing list stays.
							 	if (eventdetail != null) {									
									// The stored token must be non-null here, or the comparison
									// throws into the catch below and the task ends as if there
									// were no update.
									if(!appvalues.getTokenId().equals(eventdetail.getTokenid())){
									appvalues.setTokenId(eventdetail.getTokenid());
									System.out.println("lllllll: "+(!appvalues.getTokenId().equals(eventdetail.getTokenid())));
									EventsListActivity.list_eventdetail.clear();
									// clear followed by add keeps the same list object, so code
									// holding a reference to it sees the single new entry.
									EventsListActivity.list_eventdetail.add(eventdetail);
									Log.i(TAG, "Data updating>>>>>"); }
								}
									
						}else {
							// Set before the deletes, so an error during cleanup still lets
							// onPostExecute go on to ParseTask.
							update_found = true;
							System.out.println("update found");
							File stylesheet_file = new File(
									getExternalCacheDir(),
									EventsListActivity.stylesheetfile);
							// Removing both cached XML files means the next parse can only read
							// freshly downloaded copies.
							if (stylesheet_file.exists()) {
								stylesheet_file.delete();
							}

							File event_details_file = new File(
									getExternalCacheDir(),
									EventsListActivity.detailsfile);
							if (event_details_file.exists()) {
								event_details_file.delete();
							}
                              
							System.out.println("logopath: "
									+ EventsListActivity.logoPath);
							// Deleting the entries in logoPath makes DownloadAllImagesTask fetch
							// every item image again, since it skips files that already exist.
							// File.delete removes a directory only when it is empty, so a
							// subdirectory holding files would stay.
							if (EventsListActivity.logoPath.isDirectory()) {
								String[] children = EventsListActivity.logoPath
										.list();
								for (int i = 0; i < children.length; i++) {
									System.out.println(""
											+ new File(
													EventsListActivity.logoPath,
													children[i]).toString());
									new File(EventsListActivity.logoPath,
											children[i]).delete();

								}

							} else {
								System.out.println("path: "
										+ EventsListActivity.logoPath
												.toString());
							}

						}
			} catch (Exception e) {
				// An exception raised before the update branch starts leaves update_found false,
				// so onPostExecute reports no updates.
				e.printStackTrace();
			}

			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			System.out.println("zin..inside CheckParseTask...onPostExecute......");
			super.onPostExecute(result);
			newPdialog.dismiss();

			if (update_found) {
				// A fresh empty list replaces the static one before ParseTask fills it with newly
				// parsed details.
				EventsListActivity.list_eventdetail = new ArrayList< EventDetail>();
				System.out.println("ParseTask: UPDATE FOUND");
				
				// ParseTask does not read the argument it is given.
				new ParseTask().execute(new String[] { "ParseTask" });

			}
			else{
                Toast.makeText(SettingsActivity.this, "no updates available....... ", Toast.LENGTH_LONG).show();
				
			}
			
		}

	}
	
	/**
	 * Second stage: downloads and parses the stylesheet, installs it as the shared
	 * EventsListActivity.stylesheet and list, then fetches event details for each event that has
	 * an id. It shows the shared pdialog, which DownloadTask dismisses once this task hands over
	 * to it.
	 */
	private class ParseTask extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			System.out.println("zin..inside ParseTask...onPreExecute......");
			super.onPreExecute();
			// The dialog goes into the outer field, not a local, because
			// DownloadTask.onPostExecute is the one that dismisses it.
			pdialog = ProgressDialog.show(SettingsActivity.this, null, "Loading....Please wait");
		}

		@Override
		protected String doInBackground(String... params) {
			System.out.println("zin..inside ParseTask...doInback......");

			try {
				// The stylesheet is saved as EventsListActivity.stylesheetfile in the external
				// cache before being parsed below.
				getData("http://eventworks.example/mobile/client.php?id=29",
						EventsListActivity.stylesheetfile);
				System.out.println("urlllllllllllll: "+"http://eventworks.example/mobile/client.php?id=29"+ EventsListActivity.stylesheetfile);
				
			// A null result from getStyleSheet throws into the catch below, and the stylesheet and
			// EventsListActivity.list keep their previous values.
			StyleSheet sheet = getStyleSheet();
			EventsListActivity.list = sheet.getList();
			// list and stylesheet are both taken from the same sheet object, so they always come
			// from one parse.
			EventsListActivity.stylesheet = sheet;
			Log.e("log", "ParseTask() calling");
			
			
			// Every event downloads into the same detailsfile, each overwriting the one before,
			// and each parsed detail replaces list_eventdetail with a new one-element list.
			// Example: ids A, null and C fetch A then C, leaving list_eventdetail holding C's
			// detail and eventid, appvalues' event id and the token all taken from C.
			for (int i = 0; i < EventsListActivity.list.size(); i++) {
				Log.i(TAG, "Events ListSize is  "+ EventsListActivity.list.size());
				eventid = EventsListActivity.list.get(i).getEvent_id();
				// Events without an id are skipped, though the log at the bottom of the loop still
				// runs for them.
				if (eventid != null) {
					appvalues.setEventid(eventid);
					System.out.println("Event id I: " + eventid);
					getData("http://www.eventworks.example/mobile/eventinfo.php?id="
							+ eventid + "&tokenid=",EventsListActivity.detailsfile);
					System.out.println("URLLLLLLLLLLLLLL: "+ "http://www.eventworks.example/mobile/eventinfo.php?id="
						+ eventid + "&tokenid=" + EventsListActivity.detailsfile);
					EventDetail eventdetail = getListEventDetails(EventsListActivity.detailsfile);
					System.out.println("event detail is:::::::::::" + eventdetail);
						if (eventdetail != null) {
						System.out.println("zin..parseTask..doIn..eventDetai is not null...set new token id");
						// The token id is replaced here whenever a detail parses, unlike
						// CheckParseTask, which replaces it only when the token differs.
						appvalues.setTokenId(eventdetail.getTokenid());
						System.out.println("zin..SettingsActivity...Parsetask..token Id: "+ eventdetail.getTokenid());
						EventsListActivity.list_eventdetail = new ArrayList< EventDetail>();
						EventsListActivity.list_eventdetail.add(eventdetail);
						
					}
					System.out.println("event_token_id:"+ (eventdetail != null ? eventdetail.getTokenid() : null)+ " aapvalues_token_id:"+ appvalues.getTokenId());
				}

				Log.i(TAG, "Event id is  "+ EventsListActivity.list.get(i).getEvent_id());
			}
			}

			catch (Exception e) {
					// A failure anywhere stops the remaining events; the stylesheet, list and any
					// details assigned before it stay in place.
					e.printStackTrace();
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			System.out.println("zin..inside ParseTask...onPostExecute......");
			super.onPostExecute(result);
			// DownloadTask starts even when parsing failed; the "ParseTask" label later decides
			// where DownloadAllImagesTask navigates.
			new DownloadTask("ParseTask").execute(new String[] {""});

		}

	}

	
    @SuppressWarnings("deprecation")
	public class DownloadTask extends AsyncTask<String, Void, String> {
		/**
		 * Label carried unchanged to DownloadAllImagesTask, where it selects the navigation after
		 * the per-item images are fetched.
		 */
		String type;
		public DownloadTask(String type) {
			System.out.println("zin..SettingActivity...DownloadTask..constructor...");
			this.type = type;
		}

		@Override
		protected String doInBackground(String... urls) {
			String response = "";
			System.out.println("zin..SettingActivity...DownloadTask..doInBack...");
			// Density comes from the metrics field filled in onCreate. The label passed to
			// setDisplay is LDPI, MDPI, HDPI, XHIGH or XXHIGH depending on the branch, so code
			// comparing it must use these exact strings. Other densities download nothing and
			// leave the label unchanged.
			switch (metrics.densityDpi) {
			case DisplayMetrics.DENSITY_LOW:
				appvalues.setDisplay("LDPI");
				Log.i("DisplayMetrics is>>>>", "LDPI");
				// File names carry the same density prefix initViews builds for this density; a
				// renamed file here would leave that screen's backgrounds empty.
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_bg(), "ldpi_bg.png");
				downloadImage(
						EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getLdpi_subbg(),
						"ldpi_subbg.9.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_innerheadbg(),
						"ldpi_innerheadbg.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_listheadbg(),
						"ldpi_listheadbg.9.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_listbg(), "ldpi_listbg.9.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_footerbg(), "ldpi_footerbg.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_agenda(), "ldpi_agenda.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_speakers(), "ldpi_speakers.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_sponsors(), "ldpi_sponsors.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_links(), "ldpi_links.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_news(), "ldpi_news.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_photos(), "ldpi_photos.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_videos(), "ldpi_videos.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_social(), "ldpi_social.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_nearby(), "ldpi_nearby.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_search(), "ldpi_search.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_about(), "ldpi_about.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_contact(), "ldpi_contact.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_exhibitor(), "ldpi_exhibitor.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_myfavorite(),
						"ldpi_myfavorite.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_partner(), "ldpi_partner.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_register(), "ldpi_register.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_intro(), "ldpi_intro.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_settings(), "ldpi_settings.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_funfacts(), "ldpi_funfacts.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getLdpi_transperentbg(),
						"ldpi_transparentbg.png");
                  
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				appvalues.setDisplay("MDPI");
				Log.i("DisplayMetrics is>>>>", "MDPI");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_bg(), "mdpi_bg.png");
				downloadImage(
						EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getMdpi_subbg(),
						"mdpi_subbg.9.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_innerheadbg(),
						"mdpi_innerheadbg.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_listheadbg(),
						"mdpi_listheadbg.9.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_listbg(), "mdpi_listbg.9.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_footerbg(), "mdpi_footerbg.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_agenda(), "mdpi_agenda.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_speakers(), "mdpi_speakers.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_sponsors(), "mdpi_sponsors.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_links(), "mdpi_links.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_news(), "mdpi_news.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_photos(), "mdpi_photos.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_videos(), "mdpi_videos.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_social(), "mdpi_social.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_nearby(), "mdpi_nearby.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_search(), "mdpi_search.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_about(), "mdpi_about.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_contact(), "mdpi_contact.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_exhibitor(), "mdpi_exhibitor.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_myfavorite(),
						"mdpi_myfavorite.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_partner(), "mdpi_partner.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_register(), "mdpi_register.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_intro(), "mdpi_intro.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_settings(), "mdpi_settings.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_funfacts(), "mdpi_funfacts.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getMdpi_transperentbg(),
						"mdpi_transparentbg.png");

				break;
			case DisplayMetrics.DENSITY_HIGH:
				appvalues.setDisplay("HDPI");
				Log.i("DisplayMetrics is>>>>", "HDPI");

				// downloadImage already catches its own errors, so these blocks only catch
				// failures while building the URL, such as a null stylesheet; each is reported and
				// the next image is still tried.
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_bg(), "hdpi_bg.png");
				}

				catch (Exception e) {
					System.out.println("Error: hdpi_bg.png = "+ e.getMessage());
				}

				try {
					downloadImage(
							EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getHdpi_subbg(),
							"hdpi_subbg.9.png");
					System.out.println("base url for subbg.9.png: "+ stylesheet.getBaseurl());
				} catch (Exception e) {
					System.out.println("Error: hdpi_subbg.9.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_innerheadbg(),
							"hdpi_innerheadbg.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_innerheadbg.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_listheadbg(),
							"hdpi_listheadbg.9.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_listheadbg.9.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_listbg(), "hdpi_listbg.9.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_listbg.9.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_footerbg(),
							"hdpi_footerbg.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_footerbg.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_agenda(), "hdpi_agenda.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_agenda.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_speakers(),"hdpi_speakers.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_speakers.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_sponsors(),
							"hdpi_sponsors.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_sponsors.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_links(), "hdpi_links.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_links.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_news(), "hdpi_news.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_news.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_photos(), "hdpi_photos.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_photos.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_videos(), "hdpi_videos.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_videos.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_social(), "hdpi_social.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_social.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_nearby(), "hdpi_nearby.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_nearby.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_search(), "hdpi_search.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_search.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_about(), "hdpi_about.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_about.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_contact(), "hdpi_contact.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_contact.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_exhibitor(),"hdpi_exhibitor.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_exhibitor.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_myfavorite(),"hdpi_myfavorite.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_myfavorite.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_partner(), "hdpi_partner.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_partner.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_register(),"hdpi_register.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_register.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_intro(), "hdpi_intro.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_intro.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_settings(),"hdpi_settings.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_settings.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_funfacts(),"hdpi_funfacts.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_funfacts.png = "+ e.getMessage());
				}
				try {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ EventsListActivity.stylesheet.getHdpi_transperentbg(),"hdpi_transparentbg.png");
				} catch (Exception e) {
					System.out.println("Error: hdpi_transparentbg.png = "+ e.getMessage());
				}
                  
				break;

			case DisplayMetrics.DENSITY_XHIGH:
				appvalues.setDisplay("XHIGH");
				Log.i("DisplayMetrics is>>>>", "XHDPI");

				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXhdpi_bg(), "xhdpi_bg.png");
				downloadImage(
						EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_subbg(),
						"xhdpi_subbg.9.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXhdpi_innerheadbg(),
						"xhdpi_innerheadbg.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXhdpi_listheadbg(),
						"xhdpi_listheadbg.9.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_listbg(),
						"xhdpi_listbg.9.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_footerbg(),
						"xhdpi_footerbg.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_agenda(),
						"xhdpi_agenda.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_speakers(),
						"xhdpi_speakers.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_sponsors(),
						"xhdpi_sponsors.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_links(),
						"xhdpi_links.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_news(),
						"xhdpi_news.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_photos(),
						"xhdpi_photos.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_videos(),
						"xhdpi_videos.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_social(),
						"xhdpi_social.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_nearby(),
						"xhdpi_nearby.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_search(),
						"xhdpi_search.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_about(),
						"xhdpi_about.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_contact(),
						"xhdpi_contact.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_exhibitor(),
						"xhdpi_exhibitor.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_myfavorite(),
						"xhdpi_myfavorite.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_partner(),
						"xhdpi_partner.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_register(),
						"xhdpi_register.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_intro(),
						"xhdpi_intro.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_settings(),
						"xhdpi_settings.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_funfacts(),
						"xhdpi_funfacts.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()+ EventsListActivity.stylesheet.getXhdpi_transperentbg(),
						"xhdpi_transparentbg.png");
                   
				break;

			case DisplayMetrics.DENSITY_XXHIGH:
				appvalues.setDisplay("XXHIGH");
				Log.i("DisplayMetrics is>>>>", "XHDPI");

				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_bg(), "xxhdpi_bg.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_subbg(), "xxhdpi_subbg.9.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_innerheadbg(),
						"xxhdpi_innerheadbg.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_listheadbg(),
						"xxhdpi_listheadbg.9.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_listbg(), "xxhdpi_listbg.9.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_footerbg(),
						"xxhdpi_footerbg.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_agenda(), "xxhdpi_agenda.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_speakers(),
						"xxhdpi_speakers.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_sponsors(),
						"xxhdpi_sponsors.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_links(), "xxhdpi_links.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_news(), "xxhdpi_news.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_photos(), "xxhdpi_photos.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_videos(), "xxhdpi_videos.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_social(), "xxhdpi_social.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_nearby(), "xxhdpi_nearby.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_search(), "xxhdpi_search.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_about(), "xxhdpi_about.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_contact(), "xxhdpi_contact.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_exhibitor(),
						"xxhdpi_exhibitor.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_myfavorite(),
						"xxhdpi_myfavorite.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_partner(), "xxhdpi_partner.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_register(),
						"xxhdpi_register.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_intro(), "xxhdpi_intro.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_settings(), "xxhdpi_settings.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_funfacts(), "xxhdpi_funfacts.png");
				downloadImage(EventsListActivity.stylesheet.getBaseurl()
						+ EventsListActivity.stylesheet.getXxhdpi_transperentbg(),
						"xxhdpi_transparentbg.png");
                   
				break;

			default:
				break;
			}

			// Always empty; the useful output is the files written into logoPath.
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			System.out.println("zin..SettingActivity...DownloadTask..onPost...");
			// Dismisses the dialog ParseTask showed. The update time is stamped here, before
			// DownloadAllImagesTask fetches the per-item images.
			pdialog.dismiss();
			setUpdatetime();
			// The label passes through so the last stage knows which flow started the chain.
			new DownloadAllImagesTask(type).execute(new String[]{""});
		
			
		}
		
		/**
		 * Same format as the outer setUpdatetime: the current local time as yyyy-MM-dd HH:mm:ss.
		 */
		private void setUpdatetime(){
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String formattedDate = df.format(c.getTime());
			Log.i("Formated Date Time is   ", ""+ formattedDate);
			appvalues.setUpdateTime(formattedDate);
		}
	}
	
	
	/**
	 * Last stage: fetches the image of each item in the current event detail that is not cached
	 * yet, then returns to HomeActivity according to type.
	 */
	private class DownloadAllImagesTask extends AsyncTask<String, Void, String> {
		String type;
		public DownloadAllImagesTask(String type) {
			System.out.println("zin..SettingActivity...DownloadAllImagesTask..constructor...");
			this.type = type;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			System.out.println("zin ..inside SettingsActivity..DownloadAllImagesTask...onPre....");
			try {
				// Stores a new dialog in the shared pdialog field, replacing the one DownloadTask
				// dismissed; a failure to show it is printed and the task still runs.
				pdialog = ProgressDialog.show(SettingsActivity.this, null, "Gathering Information...");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... params) {
			System.out.println("zin...inside SettingsActivity..DownloadAllImagesTask...doInBack....");
			String response = "";
			downLoadALLImages();
			return response;
		}

		private void downLoadALLImages() {
			// Nothing to fetch when no detail was parsed. Only the first entry is used, which
			// after ParseTask is the detail of the last event with an id.
			if(EventsListActivity.list_eventdetail.size()==0)
				return;
			EventDetail eventDetail = EventsListActivity.list_eventdetail.get(0);

			List< Speaker > speakersList = eventDetail.getSpeakers();
			for (int i = 0; i < speakersList.size(); i++) {
				Speaker speaker = speakersList.get(i);

				// Each item is saved as its category prefix plus its id plus .png; speaker id 7
				// becomes Speaker7.png. An existing file is never fetched again, so only items new
				// since logoPath was last cleared are downloaded, and items sharing an id within
				// one category share one file.
				File newfile = new File(EventsListActivity.logoPath, "Speaker"
						+ speaker.getSpeakerid() + ".png");
				if (!newfile.exists()) {
					// The URL is the stylesheet base URL followed by the item's own image path.
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ speakersList.get(i).getPhoto(),
							"Speaker" + speaker.getSpeakerid() + ".png");
				}
			}

			List< Sponsor> sponsorsList = eventDetail.getSponsors();
			for (int i = 0; i < sponsorsList.size(); i++) {
				Sponsor sponsor = sponsorsList.get(i);
				File newfile = new File(EventsListActivity.logoPath, "Sponsor"
						+ sponsor.getSponsorid() + ".png");

				if (!newfile.exists()) {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ sponsorsList.get(i).getLogo(),
							"Sponsor" + sponsor.getSponsorid() + ".png");
				}
			}

			// Videos, socials, photos, exhibitors, partners, news, links and nearbys follow the
			// same pattern, each taking its path from getLogo.
			List< Video> videosList = eventDetail.getVideos();
			for (int i = 0; i < videosList.size(); i++) {
				Video video = videosList.get(i);

				File newFile = new File(EventsListActivity.logoPath, "Video"
						+ video.getVideoId() + ".png");
				if (!newFile.exists()) {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ videosList.get(i).getLogo(),
							"Video" + video.getVideoId() + ".png");
				}
			}

			List< Social> socialList = eventDetail.getSocials();
			for (int i = 0; i < socialList.size(); i++) {
				Social social = socialList.get(i);
				File newFile = new File(EventsListActivity.logoPath, "Social"
						+ social.getSocialid() + ".png");
				if (!newFile.exists()) {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ socialList.get(i).getLogo(),
							"Social" + social.getSocialid() + ".png");
				}
			}

			List< Photo> photosList = eventDetail.getPhotos();
			for (int i = 0; i < photosList.size(); i++) {
				Photo photo = photosList.get(i);
				File newFile = new File(EventsListActivity.logoPath, "Photo"
						+ photo.getPhotoId() + ".png");
				if (!newFile.exists()) {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ photosList.get(i).getLogo(),
							"Photo" + photo.getPhotoId() + ".png");
				}
			}

			List< Exhibitor> exhibitorList = eventDetail.getExhibitors();
			for (int i = 0; i < exhibitorList.size(); i++) {
				Exhibitor exbitor = exhibitorList.get(i);
				File newFile = new File(EventsListActivity.logoPath,
						"Exhibitor" + exbitor.getExhibitorid() + ".png");
				if (!newFile.exists()) {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ exhibitorList.get(i).getLogo(),
							"Exhibitor" + exbitor.getExhibitorid() + ".png");
				}
			}

			List< Partner> partnersList = eventDetail.getPartners();
			for (int i = 0; i < partnersList.size(); i++) {
				Partner partner = partnersList.get(i);
				File newFile = new File(EventsListActivity.logoPath, "Partner"
						+ partner.getPartnerid() + ".png");
				if (!newFile.exists()) {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ partnersList.get(i).getLogo(),
							"Partner" + partner.getPartnerid() + ".png");
				}
			}

			List< News> newsList = eventDetail.getNewsList();
			for (int i = 0; i < newsList.size(); i++) {
				News news = newsList.get(i);
				File newFile = new File(EventsListActivity.logoPath, "News"
						+ news.getNewsid() + ".png");
				if (!newFile.exists()) {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ newsList.get(i).getLogo(),
							"News" + news.getNewsid() + ".png");
				}
			}

			List< Link> linksList = eventDetail.getLinks();
			for (int i = 0; i < linksList.size(); i++) {
				Link link = linksList.get(i);
				File newFile = new File(EventsListActivity.logoPath, "Link"
						+ link.getLinkid() + ".png");
				if (!newFile.exists()) {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ linksList.get(i).getLogo(),
							"Link" + link.getLinkid() + ".png");
				}
			}

			List< NearBy> nearbyList = eventDetail.getNearbys();
			for (int i = 0; i < nearbyList.size(); i++) {
				NearBy nearby = nearbyList.get(i);
				File newFile = new File(EventsListActivity.logoPath, "Nearby"
						+ nearby.getNearbyid() + ".png");
				if (!newFile.exists()) {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ nearbyList.get(i).getLogo(),
							"Nearby" + nearby.getNearbyid() + ".png");
				}
			}

			// Fun facts take their image path from getPicture rather than getLogo.
			List< FunFact> funFactsList = eventDetail.getFunFacts();
			for (int i = 0; i < funFactsList.size(); i++) {
				FunFact fun = funFactsList.get(i);
				File newFile = new File(EventsListActivity.logoPath, "FunFact"
						+ fun.getFunfatsid() + ".png");
				if (!newFile.exists()) {
					downloadImage(EventsListActivity.stylesheet.getBaseurl()
							+ funFactsList.get(i).getPicture(),
							"FunFact" + fun.getFunfatsid() + ".png");
				}
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			System.out.println("inside SettingsActivity..DownloadAllImagesTask...onPost....");
			System.out.println("zin....type :   "+type);
			// Dismisses the dialog this task's onPreExecute stored in the shared field.
			pdialog.dismiss();
			// Both "ParseTask" and "CheckParseTask" end at HomeActivity with CLEAR_TOP and close
			// this screen; any other label only dismisses the dialog.
			if (type.equals("ParseTask")) {
				System.out.println("zin..SA..DownloadAllImagesTase....onPost...:list size  : "+EventsListActivity.list.size());

				// Both branches navigate the same way; only a list of more than one event adds the
				// success toast. Example: with one event the screen returns home without a
				// message.
				if (EventsListActivity.list.size() > 1) {
					Toast.makeText(SettingsActivity.this,	"Data successfully updated....", Toast.LENGTH_LONG).show();
					Intent in = new Intent(SettingsActivity.this,HomeActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);
					finish();
				}

				else {
					Intent in = new Intent(SettingsActivity.this,HomeActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);
					finish();
				}

			} 
			
			else if (type.equals("CheckParseTask")) {
				// finish only marks the activity to close, so the startActivity call below still
				// runs from this activity.
				finish();
				Intent in = new Intent(SettingsActivity.this,
						HomeActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
			}
		}

	}


}

/*
 * Shows the home dashboard for one event chosen from EventsListActivity.list. onCreate registers
 * the device for GCM push messages, marks first-time loading as done, sends a Home view to the
 * analytics tracker and reads the event index from the launching intent. It then fills a paged
 * ViewFlow, styles the views and starts the DataSynchRefresh service, then loads a banner and an
 * interstitial ad. onClick matches each tapped view's tag against entries of Constants.classNames
 * and classNames2 and opens the matching screen, passing the same event index on. The application
 * object's servicestarted flag is shared state: autoUpdate sets it, and onBackPressed and
 * onDestroy clear it.
 */
package com.raltavo.lasalsa;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lt.appmedia.customise.Constants;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.Event;

import java.io.File;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class HomeActivity extends Activity implements View.OnClickListener {
	private static final String TAG = "HomeActivity";

	/**
	 * Paged dashboard container; it gets a DashboardAdapter built with this activity and starts on
	 * page 0.
	 */
	private ViewFlow viewFlow;

	private TextView txt_logo;

	private TextView txtfooter;

	/**
	 * The Application object cast to AppNMedia; it holds the service-started flag, the app status
	 * and the refresh time that autoUpdate reads.
	 */
	private AppNMedia appvalues;

	/**
	 * Index into EventsListActivity.list of the event shown here; it stays 0 when the intent has
	 * no extras. Every screen opened from onClick receives it as the "position" extra.
	 */
	int position;

	/**
	 * Static, so other code can read the current event title without a reference to this activity;
	 * it holds the title from the most recent initViews call.
	 */
	public static String sAppTitle;

	/** The tracker. */
	Tracker t;
	/** The editor. */
	SharedPreferences.Editor editor;

	/** The preferences. */
	SharedPreferences preferences;

	String MY_AD_UNIT_ID = "myadd";

	/**
	 * Created and loaded in onCreate; it is shown either by its listener when loading finishes or
	 * by displayInterstitial.
	 */
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		System.out.println("zin..HomeActivity...OnCreate...");
		setContentView(R.layout.main);

		// Any exception from the GCM device or manifest checks or from registration is printed and
		// swallowed, so the rest of onCreate still runs on devices that fail those checks.
		try {
			GCMRegistrar.checkDevice(getApplicationContext());
			GCMRegistrar.checkManifest(getApplicationContext());
			// Both branches end in register(). When a registration id is already present (the
			// library gives "" for none), it is dropped first, so every opening of the home screen
			// registers the device again.
			if (!"".equals(GCMRegistrar.getRegistrationId(getApplicationContext()))) {
				GCMRegistrar.unregister(this);
				GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
				GCMRegistrar.isRegistered(this);
			} else {
				GCMRegistrar.register(getApplicationContext(),
						"YOUR_GCM_SENDER_ID");
				GCMRegistrar.isRegistered(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		// Records in the default shared preferences that the first load has happened; commit
		// writes synchronously before the tracker setup continues.
		editor.putBoolean(Utils.FIRSTTIME_LOADING_KEY, false);
		editor.commit();

		// The screen name stays set on the tracker, so each branch in onClick sets its own name
		// before sending its view hit.
		t = ((AppNMedia) getApplication())
				.getTracker(AppNMedia.TrackerName.APP_TRACKER);
		t.setScreenName("Home");
		t.send(new HitBuilders.AppViewBuilder().build());

		t.enableAdvertisingIdCollection(true);
		// Getting the position of the selected event
		Bundle bundle = getIntent().getExtras();
		// getInt returns 0 when the key is absent, so a bundle without "position" also selects the
		// first event.
		if (bundle != null)
			position = bundle.getInt("position");

		appvalues = ((AppNMedia) getApplication());
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		// The second argument is the starting page, so the dashboard always opens on its first
		// page.
		viewFlow.setAdapter(new DashboardAdapter(this), 0);

		CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
		// Linking the indicator makes its dots follow the pages as the user swipes.
		viewFlow.setFlowIndicator(indic);

		// Must run after position is read above, because initViews indexes EventsListActivity.list
		// with it.
		initViews();

		// For auto update
		autoUpdate();


		 // Create the interstitial.
	    interstitial = new InterstitialAd(this);
	    // The ad unit id has to be set before loadAd is called on the interstitial below.
	    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Create ad request.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		// One request object serves both the banner and the interstitial.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Begin loading your ad.
		adView.loadAd(adRequest);
		
		// Begin loading your interstitial.
	    interstitial.loadAd(adRequest);

	    // Set the ad listener.
	    interstitial.setAdListener(new AdListener() {
	      @Override
	      public void onAdLoaded() {
	        // Runs when loading finishes, so the interstitial covers the home screen as soon as it
	        // is ready. The isLoaded check keeps show from being called on an ad that is not
	        // ready.
	        if (interstitial.isLoaded()) {
	        	interstitial.show();
	        }
	      }
	    });
	}
	/**
	 * Only logs; no state is saved or released here.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("zin..HomeActivity...onPause....");
	}

	/**
	 * super.onBackPressed finishes the activity before the service is stopped. Clearing the flag
	 * lets a later home screen start the service again through autoUpdate.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		System.out.println("zin..HomeActivity...onBackPressed....");

		if (appvalues.isServicestarted()) {
			System.out
					.println("zin..HomeActivity...onBackPressed....isService Started..");

			stopService(new Intent(HomeActivity.this, DataSynchRefresh.class));
			appvalues.setServicestarted(false);
			System.out
					.println("zin..HomeActivity..onBackPressed..service stop? :"
							+ appvalues.isServicestarted());

		}
	}

	/**
	 * Starts DataSynchRefresh only when the app status is not "off" (case-insensitive) and the
	 * shared flag shows no service running. Setting the flag keeps further home screens from
	 * issuing a second start. getAppstatus must not return null, since equalsIgnoreCase is called
	 * on its result.
	 */
	private void autoUpdate() {

		System.out.println("zin..auto update..refresh time :"
				+ appvalues.getRefresnTime());
		System.out
				.println("zin..eventsListActivity...autoUpdate calling....");
		if (!appvalues.getAppstatus().equalsIgnoreCase("off")) {

			if (!appvalues.isServicestarted()) {

				Intent intent = new Intent(HomeActivity.this,
						DataSynchRefresh.class);
				startService(intent);
				appvalues.setServicestarted(true);
				System.out
						.println("zin..HomeActivity..auto Update..service start..:"
								+ appvalues.isServicestarted());
			}

		}
	}
	/**
	 * Does nothing when the interstitial has not finished loading.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}


	/**
	 * Pairs with reportActivityStop in onStop so analytics can time the visible session.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// Google analytics
		GoogleAnalytics.getInstance(this).reportActivityStart(this);

	}

	/**
	 * Inits the views.
	 */
	private void initViews() {
		// Reads static state from EventsListActivity (stylesheet, logoPath, list), so those must
		// be filled before this activity is created.
		txtfooter = (TextView) findViewById(R.id.home_txt_footer);
		// Html.fromHtml turns the sup tag into superscript text; the surrounding spaces are kept
		// as padding inside the footer background.
		txtfooter.setText(Html.fromHtml("    Powered by Sample Studio<sup>TM</sup>     "));
		// The footer size is the second entry of the stylesheet heading list parsed as an int. A
		// non-numeric entry throws NumberFormatException, and a list with fewer than two entries
		// throws IndexOutOfBoundsException.
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getHeading()
						.get(1)));
		txtfooter.setTextColor(Color.BLACK);

		LinearLayout home_liLayout1 = (LinearLayout) findViewById(R.id.home_linear1);
		LinearLayout home_liLayout2 = (LinearLayout) findViewById(R.id.home_linear2);
		LinearLayout backlogo = (LinearLayout) findViewById(R.id.transparentbacklogo);
		 
        // densityDpi from these metrics selects the set of background files below.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);        
        
        // Pick the background images matching the screen density; any other density takes xxhdpi
        switch(metrics.densityDpi){
        
            // 120 dpi devices. Each case loads four files whose names start with the density
            // prefix: the footer, page, sub-page and logo backgrounds. All come from logoPath
            // except the nine-patch, which goes through Utils.
            case DisplayMetrics.DENSITY_LOW:
            	  System.out.println("zin....background image ...inside ldpi");
            	  // Drawable.createFromPath returns null when the file is missing or cannot be
            	  // decoded. Passing null to setBackgroundDrawable clears the background instead
            	  // of failing.
            	  txtfooter.setBackgroundDrawable(BitmapDrawable
              			.createFromPath(new File(EventsListActivity.logoPath
              					.getAbsolutePath(), "ldpi_footerbg.png")
              					.getAbsolutePath()));
            	 home_liLayout1.setBackgroundDrawable(BitmapDrawable
                			.createFromPath(new File(EventsListActivity.logoPath
									.getAbsolutePath(), "ldpi_bg.png")
							.getAbsolutePath()));
				home_liLayout2.setBackgroundDrawable(Utils
						.getNinepatchDrawableImage(this, "ldpi_subbg.9.png"));
                backlogo.setBackgroundDrawable(BitmapDrawable
              			.createFromPath(new File(EventsListActivity.logoPath
              					.getAbsolutePath(), "ldpi_transparentbg.png")
              					.getAbsolutePath()));
            	  break;
            // 160 dpi devices, for example, get mdpi_bg.png, mdpi_subbg.9.png,
            // mdpi_transparentbg.png and mdpi_footerbg.png.
            case DisplayMetrics.DENSITY_MEDIUM:
              	  System.out.println("zin....background image ...inside mdpi");
            	  txtfooter.setBackgroundDrawable(BitmapDrawable
            			.createFromPath(new File(EventsListActivity.logoPath
            					.getAbsolutePath(), "mdpi_footerbg.png")
            					.getAbsolutePath()));
            	 home_liLayout1.setBackgroundDrawable(BitmapDrawable
               			.createFromPath(new File(EventsListActivity.logoPath
               					.getAbsolutePath(), "mdpi_bg.png")
               					.getAbsolutePath()));
            	 home_liLayout2.setBackgroundDrawable(Utils
 						.getNinepatchDrawableImage(this, "mdpi_subbg.9.png")); 
            	 backlogo.setBackgroundDrawable(BitmapDrawable
               			.createFromPath(new File(EventsListActivity.logoPath
               					.getAbsolutePath(), "mdpi_transparentbg.png")
               					.getAbsolutePath()));
                  break;
            // 240 dpi devices. Here the footer is set last, but each view still gets one image, so
            // the order does not change the result.
            case DisplayMetrics.DENSITY_HIGH:
          	  System.out.println("zin....background image ...inside hdpi");         	
            	 home_liLayout1.setBackgroundDrawable(BitmapDrawable
               			.createFromPath(new File(EventsListActivity.logoPath
               					.getAbsolutePath(), "hdpi_bg.png")
               					.getAbsolutePath()));
            	  home_liLayout2.setBackgroundDrawable(Utils
    						.getNinepatchDrawableImage(this, "hdpi_subbg.9.png")); 
            	  backlogo.setBackgroundDrawable(BitmapDrawable
                 			.createFromPath(new File(EventsListActivity.logoPath
                 					.getAbsolutePath(), "hdpi_transparentbg.png")
                 					.getAbsolutePath()));
            	  txtfooter.setBackgroundDrawable(BitmapDrawable
                 			.createFromPath(new File(EventsListActivity.logoPath
                 					.getAbsolutePath(), "hdpi_footerbg.png")
                 					.getAbsolutePath()));
                  break;
            // 320 dpi devices load the xhdpi_ files from the same logoPath directory.
            case DisplayMetrics.DENSITY_XHIGH:
          	  System.out.println("zin....background image ...inside xhdpi");
          	   home_liLayout1.setBackgroundDrawable(BitmapDrawable
                 			.createFromPath(new File(EventsListActivity.logoPath
                 					.getAbsolutePath(), "xhdpi_bg.png")
                 					.getAbsolutePath()));
              	  home_liLayout2.setBackgroundDrawable(Utils
      						.getNinepatchDrawableImage(this, "xhdpi_subbg.9.png")); 
              	  backlogo.setBackgroundDrawable(BitmapDrawable
                   			.createFromPath(new File(EventsListActivity.logoPath
                   					.getAbsolutePath(), "xhdpi_transparentbg.png")
                   					.getAbsolutePath()));
              		txtfooter.setBackgroundDrawable(BitmapDrawable
                     			.createFromPath(new File(EventsListActivity.logoPath
                     					.getAbsolutePath(), "xhdpi_footerbg.png")
                     					.getAbsolutePath()));
                  break;
            default:
            // 480 dpi devices land here, and so does any unlisted value through the default label.
            // A 213 dpi TV density, for example, loads the xxhdpi_ files.
            case DisplayMetrics.DENSITY_XXHIGH:
            	 System.out.println("zin....background image ...inside xxhdpi");
            	   home_liLayout1.setBackgroundDrawable(BitmapDrawable
                  			.createFromPath(new File(EventsListActivity.logoPath
                  					.getAbsolutePath(), "xxhdpi_bg.png")
                  					.getAbsolutePath()));
           	  home_liLayout2.setBackgroundDrawable(Utils
  						.getNinepatchDrawableImage(this, "xxhdpi_subbg.9.png")); 
           	  backlogo.setBackgroundDrawable(BitmapDrawable
                		.createFromPath(new File(EventsListActivity.logoPath
                				.getAbsolutePath(), "xxhdpi_transparentbg.png")
                				.getAbsolutePath()));
           	  txtfooter.setBackgroundDrawable(BitmapDrawable
            			.createFromPath(new File(EventsListActivity.logoPath
            					.getAbsolutePath(), "xxhdpi_footerbg.png")
            					.getAbsolutePath()));
                 break;
        }

		txt_logo = (TextView) findViewById(R.id.home_txt_logo);
		// list.get throws IndexOutOfBoundsException if position is at or beyond the list size.
		txt_logo.setText(EventsListActivity.list.get(position).getEvent_title());
		sAppTitle = EventsListActivity.list.get(position).getEvent_title();
		System.out.println("zin home...sApp title  : " + sAppTitle);

		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(0,0,80));
		txt_logo.setClickable(true);
		// The "LaSalsa" tag sends title taps to the first branch of onClick, which opens the
		// event's title URL.
		txt_logo.setOnClickListener(this);
		txt_logo.setTag("LaSalsa");
	}

	@Override
	public void onClick(View v) {

		// getTag is called without a null check, so every view routed here must carry a tag. The
		// tests are separate ifs rather than an else chain, so each branch whose constant equals
		// the tag runs.
		if (v.getTag().equals("LaSalsa")) {
			System.out
					.println("zin....homeActivity.......tag La salsa");
			Event ev = EventsListActivity.list.get(position);

			// Skips the web view and only shows a toast when there is no connected network.
			if (isNetworkAvailable()) {
				try {
					System.out.println("eventtitleurl: "+ev.getEventTitleUrl());
					Intent webviewIntent = new Intent(HomeActivity.this,
							WebViewActivity.class);
					// WebViewActivity receives the URL, the event index and a fixed header label
					// under the keys url, event_position and artist_name.
					webviewIntent.putExtra("url", ev.getEventTitleUrl());
					webviewIntent.putExtra("event_position", position);
					webviewIntent.putExtra("artist_name",
							"Event Title");
					startActivity(webviewIntent);
				} catch (Exception e) {
					Toast.makeText(HomeActivity.this, "Invalid Url.....",
							Toast.LENGTH_SHORT).show();

				}

			} else {
				Toast.makeText(
						HomeActivity.this,
						"The app cannot open the page requested because your device is not connected to the Internet.",
						Toast.LENGTH_SHORT).show();
			}
		}
		// Each menu branch follows the same order: set the screen name, send one view hit, then
		// start the target activity with the event index.
		if (v.getTag().equals(Constants.classNames[0])) {
			System.out.println("zin....homeActivity.......Agenda");
			t.setScreenName("Agenda");
			t.send(new HitBuilders.AppViewBuilder().build());
			Intent in = new Intent(HomeActivity.this,
					SelectedAgendaActivity.class);
			in.putExtra("position", position);
			startActivity(in);
		}
		if (v.getTag().equals(Constants.classNames[1])) {

			System.out.println("zin....homeActivity.......Artist");
			t.setScreenName("Artist");
			t.send(new HitBuilders.AppViewBuilder().build());
			Intent in = new Intent(HomeActivity.this, SpeakersActivity.class);
			in.putExtra("position", position);
			startActivity(in);
		}
		if (v.getTag().equals(Constants.classNames2[2])) {

			System.out.println("zin....homeActivity.......Sponsor");
			t.setScreenName("Sponsor");
			t.send(new HitBuilders.AppViewBuilder().build());
			Intent in = new Intent(HomeActivity.this, SponsersActivity.class);
			in.putExtra("position", position);
			startActivity(in);
		}

		if (v.getTag().equals(Constants.classNames[3])) {
			System.out.println("zin....homeActivity.......Intro");
			t.setScreenName("Event Intro");
			t.send(new HitBuilders.AppViewBuilder().build());
			Intent in = new Intent(HomeActivity.this, IntroActivity.class);
			in.putExtra("position", position);
			startActivity(in);
		}

		if (v.getTag().equals(Constants.classNames[4])) {
			System.out.println("zin....homeActivity.......Register");
			t.setScreenName("Register");
			t.send(new HitBuilders.AppViewBuilder().build());
			// The view hit is sent before the network check, so a Register tap is counted even
			// when offline.
			if (isNetworkAvailable()) {
				try {
					Intent webviewIntent = new Intent(HomeActivity.this,
							WebViewActivity.class);
					// The register URL comes from stylesheet.getList() at the same index as the
					// event list, so both lists must hold events in the same order.
					webviewIntent.putExtra(
							"url",
							EventsListActivity.stylesheet.getList()
									.get(position).getRegisterurl());
					webviewIntent.putExtra("event_position", position);
					// The header passed to the web view here is the event's title, not the fixed
					// label used for title taps.
					webviewIntent.putExtra("artist_name",
							EventsListActivity.list.get(position)
									.getEvent_title());
					startActivity(webviewIntent);
				} catch (Exception e) {

					Toast.makeText(HomeActivity.this, "Invalid Url.....",
							Toast.LENGTH_SHORT).show();

				}
			} else {
				Toast.makeText(
						HomeActivity.this,
						"The app cannot open the page requested because your device is not connected to the Internet.",
						Toast.LENGTH_SHORT).show();
			}
		}

		// This branch compares against classNames, while the Sponsor branch above uses classNames2
		// with the same index.
		if (v.getTag().equals(Constants.classNames[2])) {

			System.out.println("zin....homeActivity.......MyFavorite");
			t.setScreenName("MyFavorites");
			t.send(new HitBuilders.AppViewBuilder().build());
			Intent in5 = new Intent(HomeActivity.this,
					MyFavoritesActivity.class);
			in5.putExtra("position", position);
			startActivity(in5);
		}
		if (v.getTag().equals(Constants.classNames[6])) { // for Videos

			System.out.println("zin....homeActivity.......Videos");
			t.setScreenName("Videos");
			t.send(new HitBuilders.AppViewBuilder().build());
			Intent in6 = new Intent(HomeActivity.this, VideosActivty.class);
			in6.putExtra("position", position);
			startActivity(in6);
		}
		if (v.getTag().equals(Constants.classNames[7])) { // for Social Media

			System.out.println("zin....homeActivity.......Social Media");
			t.setScreenName("Social Media");
			t.send(new HitBuilders.AppViewBuilder().build());
			Intent in7 = new Intent(HomeActivity.this, SocialActivity.class);
			in7.putExtra("position", position);
			startActivity(in7);
		}
		if (v.getTag().equals(Constants.classNames[8])) { // for Photos
			System.out.println("zin....homeActivity.......Photos");
			t.setScreenName("Photos");
			t.send(new HitBuilders.AppViewBuilder().build());
			Intent in5 = new Intent(HomeActivity.this, PhotosActivity.class);
			in5.putExtra("position", position);
			startActivity(in5);
		}
		if (v.getTag().equals(Constants.classNames2[0])) { // for Exibitors
			System.out.println("zin....homeActivity.......Exibitors");
			t.setScreenName("Exhibitors");
			t.send(new HitBuilders.AppViewBuilder().build());
			Intent in = new Intent(HomeActivity.this, ExhibitorsActivity.class);
			in.putExtra("position", position);
			startActivity(in);
		}
		if (v.getTag().equals(Constants.classNames2[1])) { // for partners
			System.out.println("zin....homeActivity.......Partners");
			t.setScreenName("Partners");
			t.send(new HitBuilders.AppViewBuilder().build());
			Intent in = new Intent(HomeActivity.this, PartnersActivity.class);
			in.putExtra("position", position);
			startActivity(in);
		}

		if (v.getTag().equals(Constants.classNames2[5])) { // for Links
			System.out.println("zin....homeActivity.......Links");
			t.setScreenName("Links");
			t.send(new HitBuilders.AppViewBuilder().build());
			Intent in = new Intent(HomeActivity.this, LinksActivity.class);
			in.putExtra("position", position);
			startActivity(in);
		}

		if (v.getTag().equals(Constants.classNames2[3])) { // for contactUs
			System.out.println("zin....homeActivity.......Contacts us");
			t.setScreenName("Contact Us");
			t.send(new HitBuilders.AppViewBuilder().build());
			Intent in = new Intent(HomeActivity.this, ContactUsActivity.class);
			in.putExtra("position", position);
			startActivity(in);
		}

		if (v.getTag().equals(Constants.classNames2[4])) { // for About
			System.out.println("zin....homeActivity.......About");
			t.setScreenName("About");
			t.send(new HitBuilders.AppViewBuilder().build());
			Intent in = new Intent(HomeActivity.this, AboutusActivity.class);
			in.putExtra("position", position);
			startActivity(in);
		}
		if (v.getTag().equals(Constants.classNames2[7])) { // for News
			System.out.println("zin....homeActivity.......News");
			t.setScreenName("News");
			t.send(new HitBuilders.AppViewBuilder().build());
			Intent in = new Intent(HomeActivity.this, NewsActivity.class);
			in.putExtra("position", position);
			startActivity(in);
		}
		// Opens NearbyActivity for the current event after sending a Nearby view hit.
		if (v.getTag().equals(Constants.classNames2[6])) {
			System.out.println("zin....homeActivity.......Nearby");
			t.setScreenName("Nearby");
			t.send(new HitBuilders.AppViewBuilder().build());
			Intent in = new Intent(HomeActivity.this, NearbyActivity.class);
			in.putExtra("position", position);
			startActivity(in);
		}

		// Settings is reached through classNames index 5; like the other screens, it gets the
		// event index as "position".
		if (v.getTag().equals(Constants.classNames[5])) {
			System.out.println("zin....homeActivity.......Settings");
			t.setScreenName("Settings");
			t.send(new HitBuilders.AppViewBuilder().build());
			Intent in = new Intent(HomeActivity.this, SettingsActivity.class);
			in.putExtra("position", position);
			startActivity(in);
		}

		
		if (v.getTag().equals(Constants.classNames2[8])) { // for FunFacts
			System.out.println("zin....homeActivity.......FunFacts");
			
			t.setScreenName("FunFacts");
			t.send(new HitBuilders.AppViewBuilder().build());
			Intent in = new Intent(HomeActivity.this, FunFacts.class);
			in.putExtra("position", position);
			startActivity(in);
		}

	}

	/*
	 * Checks for an active network connection. Needs the
	 * ACCESS_NETWORK_STATE permission in the application manifest.
	 */
	private boolean isNetworkAvailable() {

		// getActiveNetworkInfo returns null when there is no default network. A network that is
		// only connecting fails the isConnected test, so this returns false.
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After a back press the flag is already false, so nothing is stopped twice. When the
		// activity is destroyed any other way, this is where the service stops. System.gc only
		// asks the runtime to collect.
		if (appvalues.isServicestarted()) {
			Log.i("Inside Home onDestroy", "Service stopping");

			stopService(new Intent(HomeActivity.this, DataSynchRefresh.class));
			appvalues.setServicestarted(false);
			System.gc();
		}

	}

	/**
	 * Closes the analytics activity session opened in onStart.
	 */
	@Override
	protected void onStop() {
		super.onStop();

		// Google analytics
		GoogleAnalytics.getInstance(this)
				.reportActivityStop(this);

	}

}

/*
 * Shows the intro screen for one event, picked by the "position" extra: its title, its HTML
 * description and backgrounds chosen by screen density, styled from the shared stylesheet held
 * statically in EventsListActivity. onCreate reads the position, builds the views through
 * initViews, then requests a banner and an interstitial ad, and shows the interstitial as soon as
 * it loads. Tapping the event title opens the event URL in WebViewActivity when a network is
 * connected, otherwise a toast explains why nothing opened; gohome returns to HomeActivity. All
 * methods read the index and EventsListActivity.list, and initViews also reads stylesheet and
 * logoPath, so these must be set before this activity starts.
 */
package com.raltavo.lasalsa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.Event;

import java.io.File;

public class IntroActivity extends Activity implements View.OnClickListener {

	/**
	 * Used as the header text on this screen, not as a log tag; the Log calls below use their own
	 * strings.
	 */
	static final String TAG = "Promo Events";
	private TextView txtHeader;
	private TextView txtfooter;
	private TextView txt_logo;
	/**
	 * Index into EventsListActivity.list for the event on this screen; set once in onCreate and
	 * read by initViews and onClick.
	 */
	private int event_position;
	/**
	 * Kept as a field so the anonymous listener in onCreate can check and show this same ad once
	 * loading finishes.
	 */
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro);
		// The launching intent must carry extras, or getExtras returns null and this line throws;
		// a missing "position" key reads as 0, the first event.
		event_position = getIntent().getExtras().getInt("position");
		// initViews reads event_position, so it has to run after the extra is read.
		initViews();

		// Create an ad.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		AdView adView = (AdView) this.findViewById(R.id.adView);

		// One request object serves both the banner and the interstitial.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		// Set the ad listener.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// The listener fires after a successful load, so the interstitial is shown over
				// this screen as soon as it is ready, with no user action.
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		});

	}

	private void initViews() {
		txtHeader = (TextView) findViewById(R.id.intro_txtHeader);
		txtfooter = (TextView) findViewById(R.id.intro_txt_footer);
		txt_logo = (TextView) findViewById(R.id.intro_txt_logo);

		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(this);
		txt_logo.setTag("LaSalsa");

		txtHeader.setText(TAG);
		// Text sizes take the second entry of a stylesheet list, parsed as an integer and applied
		// in scaled pixels; a non-numeric entry makes parseInt throw NumberFormatException and
		// onCreate fails.
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getMenuname().get(1)));
		txtHeader.setTextColor(Color.BLACK);
		txtfooter.setText(Html.fromHtml("Powered by ExampleMedia<sup>TM</sup>"));
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getHeading().get(1)));

		// Entries 2, 3 and 4 of the footer style are the red, green and blue parts; for "0",
		// "102", "204" the colour is Color.rgb(0, 102, 204), which is 0xFF0066CC.
		int red1 = Integer.parseInt(EventsListActivity.stylesheet.getFooter()
				.get(2));
		int green1 = Integer.parseInt(EventsListActivity.stylesheet.getFooter()
				.get(3));
		int blue1 = Integer.parseInt(EventsListActivity.stylesheet.getFooter()
				.get(4));
		txtfooter.setTextColor(Color.rgb(red1, green1, blue1));

		LinearLayout intro_liLayout1 = (LinearLayout) findViewById(R.id.intro_linear1);
		LinearLayout agenda_liLayout3 = (LinearLayout) findViewById(R.id.intro_linear3);
		RelativeLayout rlHeader = (RelativeLayout) findViewById(R.id.agenda_rlHeader);
		LinearLayout backlogo = (LinearLayout) findViewById(R.id.transparentbacklogo);
		TextView intro_txttop = (TextView) findViewById(R.id.intro_txttop);
		// Prepending an empty string turns a null description into the text "null" instead of
		// passing null; the description is rendered as HTML.
		intro_txttop.setText(Html.fromHtml(""
				+ EventsListActivity.list.get(event_position).getDescription()));
		intro_txttop.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		intro_txttop.setTextColor(Color.WHITE);

		// Backgrounds are loaded from downloaded images matching the screen density
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int density = metrics.densityDpi;
		File dpiPath = EventsListActivity.logoPath;
		// Switches on the raw densityDpi value, and each of the five handled densities picks files
		// with the matching prefix; a 320 dpi screen is DENSITY_XHIGH and loads xhdpi_bg.png from
		// logoPath. Any other density matches no case, so the views keep their layout backgrounds.
		switch (density) {
		case DisplayMetrics.DENSITY_XXHIGH:
			// createFromPath gives null when the file is absent or cannot be decoded, which leaves
			// the view with no background.
			intro_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(dpiPath.getAbsolutePath(),
							"xxhdpi_bg.png").getAbsolutePath()));
			// Only the sub-background goes through Utils, and it passes a bare file name rather
			// than a path under logoPath.
			agenda_liLayout3.setBackgroundDrawable(Utils
					.getNinepatchDrawableImage(this, "xxhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(dpiPath.getAbsolutePath(), "xxhdpi_innerheadbg.png")
							.getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(dpiPath
					.getAbsolutePath(), "xxhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(dpiPath.getAbsolutePath(), "xxhdpi_transparentbg.png")
							.getAbsolutePath()));
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			intro_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(dpiPath.getAbsolutePath(),
							"xhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils
					.getNinepatchDrawableImage(this, "xhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(dpiPath.getAbsolutePath(), "xhdpi_innerheadbg.png")
							.getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(dpiPath
					.getAbsolutePath(), "xhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(dpiPath.getAbsolutePath(), "xhdpi_transparentbg.png")
							.getAbsolutePath()));
			break;
		case DisplayMetrics.DENSITY_HIGH:
			intro_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(dpiPath.getAbsolutePath(),
							"hdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils
					.getNinepatchDrawableImage(this, "hdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(dpiPath.getAbsolutePath(), "hdpi_innerheadbg.png")
							.getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(dpiPath
					.getAbsolutePath(), "hdpi_footerbg.png")
					.getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(dpiPath.getAbsolutePath(),
							"hdpi_transparentbg.png").getAbsolutePath()));
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			Log.i("Inside>>>>", "MDPI>>>>>>>>>>");
			intro_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(dpiPath.getAbsolutePath(),
							"mdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils
					.getNinepatchDrawableImage(this, "mdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(dpiPath.getAbsolutePath(), "mdpi_innerheadbg.png")
							.getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(dpiPath
					.getAbsolutePath(), "mdpi_footerbg.png")
					.getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(dpiPath.getAbsolutePath(), "mdpi_transparentbg.png")
							.getAbsolutePath()));
			break;
		case DisplayMetrics.DENSITY_LOW:
			intro_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(dpiPath.getAbsolutePath(),
							"ldpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils
					.getNinepatchDrawableImage(this, "ldpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(dpiPath.getAbsolutePath(), "ldpi_innerheadbg.png")
							.getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(dpiPath
					.getAbsolutePath(), "ldpi_footerbg.png")
					.getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(dpiPath.getAbsolutePath(),
							"ldpi_transparentbg.png").getAbsolutePath()));
			Log.i("Inside>>>>", "LDPI>>>>>>>>>>");
			break;
		}

		// The event title set here is the tap target that onClick handles.
		txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(0, 0, 80));
	}

	/**
	 * gohome()-used to go back to menu activity.
	 * 
	 * @param v
	 *           , View of the screen
	 */
	public void gohome(View v) {

		Intent in = new Intent(IntroActivity.this, HomeActivity.class);

		// setFlags replaces any flags and addFlags then ORs in NO_HISTORY, so this order keeps
		// both; CLEAR_TOP finishes the activities above an existing HomeActivity in the task.
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);

	}

	@Override
	public void onClick(View v) {
		// Only txt_logo is tagged and registered with this listener in initViews, so this check
		// selects the title tap.
		if (v.getTag().equals("LaSalsa")) {
			Event ev = EventsListActivity.list.get(event_position);
			if (isNetworkAvailable()) {
				try {
					Intent webviewIntent = new Intent(IntroActivity.this,
							WebViewActivity.class);
					webviewIntent.putExtra("url", ev.getUrl());
					System.out.println("register: "+ev.getRegisterurl());
					webviewIntent.putExtra("event_position", event_position);
					// The page title extra here is the fixed text "Event Title", not the event's
					// own title.
					webviewIntent.putExtra("artist_name", "Event Title");
					startActivity(webviewIntent);
				} catch (Exception e) {
					// Any exception while building or starting the intent, such as no activity
					// resolving it, is reported to the user as an invalid URL.
					Toast.makeText(this, "Invalid Url.....", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				Toast.makeText(
						this,
						"The app cannot open the page requested because your device is not connected to the Internet.",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * isNetworkAvailable checking
	 */
	private boolean isNetworkAvailable() {
		// This is true when the active network is connected. getActiveNetworkInfo returns null
		// when there is no default network.
		ConnectivityManager connectivityManager = (ConnectivityManager) IntroActivity.this
				.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

}

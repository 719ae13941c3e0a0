/*
 * Builds an About screen for one event, chosen by the "position" extra in the starting intent. Its
 * text views are filled from the application object and from the static lists and stylesheet held
 * by EventsListActivity. onCreate inflates the layout, reads the position and calls initViews,
 * then requests a banner ad and an interstitial that is shown as soon as it loads. initViews picks
 * background images by screen density and wires two click paths: the contact line opens a map
 * search for the event's first contact address, and the title line opens the event URL in
 * WebViewActivity when a network is connected.
 */
package com.raltavo.lasalsa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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
import com.lt.appmedia.models.Contact;
import com.lt.appmedia.models.Event;

import java.io.File;

public class AboutusActivity extends Activity implements View.OnClickListener {

	private TextView txtHeader, txtfooter, txt_logo;

	/**
	 * Serves both as a log-style label and as the header text that initViews shows.
	 */
	static final String TAG = "About ";
	private AppNMedia appvalues;
	/**
	 * Index into EventsListActivity.list, list_eventdetail and stylesheet.getList(); each of them
	 * must hold an element at this index, or the lookups in initViews and onClick throw.
	 */
	private int event_position;
	private InterstitialAd interstitial;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);

		appvalues = (AppNMedia) getApplication();
		Bundle extras = getIntent().getExtras();
		// getInt returns 0 when the key is absent, so a missing extra shows the first event.
		event_position = extras.getInt("position");

		// initViews reads appvalues and event_position, so it must run after the two assignments
		// above.
		initViews();
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		AdView adView = (AdView) this.findViewById(R.id.adView);
		// The same request object is passed to both the banner and the interstitial.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		// Set the ad listener.
		interstitial.setAdListener(new AdListener() {
			// Shows the interstitial the moment it finishes loading, so it appears over this
			// screen without any user action.
			public void onAdLoaded() {

				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}

		});
	}

	/**
	 * Looks up every view, sets texts, sizes and colours, and attaches listeners. Each text size
	 * comes from element 1 of a stylesheet list, which must parse as an integer or parseInt throws
	 * NumberFormatException.
	 */
	private void initViews() {

		txtHeader = (TextView) findViewById(R.id.about_txtHeader);
		txtfooter = (TextView) findViewById(R.id.about_txt_footer);
		txt_logo = (TextView) findViewById(R.id.about_txt_logo);
		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(this);
		// onClick matches on this tag string, so changing one without the other disables the web
		// link.
		txt_logo.setTag("LaSalsa");

		txtHeader.setText(TAG);
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getMenuname().get(1)));
		txtHeader.setTextColor(Color.BLACK);

		txtfooter.setText(Html
				.fromHtml("Powered by RaltaVo<sup>TM</sup>"));
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);

		LinearLayout agenda_liLayout1 = (LinearLayout) findViewById(R.id.about_linear1);

		LinearLayout agenda_liLayout3 = (LinearLayout) findViewById(R.id.about_linear3);
		RelativeLayout rlHeader = (RelativeLayout) findViewById(R.id.agenda_rlHeader);
		LinearLayout backlogo = (LinearLayout) findViewById(R.id.transparentbacklogo);

		TextView text1 = (TextView) findViewById(R.id.about_txttop);
		TextView text2 = (TextView) findViewById(R.id.about_txtbottom);
		TextView text3 = (TextView) findViewById(R.id.about_txttypename);
		TextView text4 = (TextView) findViewById(R.id.about_txtcontact);

		text1.setText("Last Updated :  " + appvalues.getUpdateTime());
		text1.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getListheading().get(1)));
		text1.setTextColor(Color.WHITE);

		text2.setText("\n App Currently Running in  :  "
				+ appvalues.getAppstatus() + "Line");
		text2.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getListheading().get(1)));
		text2.setTextColor(Color.WHITE);

		text3.setText("\n Please also see the Settings .\n\n"
				+ EventsListActivity.list_eventdetail.get(event_position)
						.getTypename());
		text3.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getListheading().get(1)));
		text3.setTextColor(Color.WHITE);

		// The shown location comes from stylesheet.getList(), while the map search below uses the
		// first contact's address from list_eventdetail, so the text and the searched address come
		// from different sources.
		text4.setText("\n"
				+ EventsListActivity.stylesheet.getList().get(event_position)
						.getLocation());
		text4.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getListheading().get(1)));
		text4.setTextColor(Color.WHITE);

		// location in map_view

		text4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A geo URI with 0,0 coordinates and a q parameter asks a maps app to search for
				// the address. Uri.encode escapes it, so "12 Main St" becomes "12%20Main%20St".
				// getContactdetails must hold at least one entry.
				Intent searchAddress = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("geo:0,0?q="
								+ Uri.encode(EventsListActivity.list_eventdetail
										.get(event_position).getContactdetails()
										.get(0).getAddress())));
				startActivity(searchAddress);

			}
		});

		// Screen density decides which prefixed image set is loaded; densityDpi 240 equals
		// DENSITY_HIGH and selects the hdpi_ files. A density not listed here matches no case and
		// leaves the backgrounds unchanged.
		DisplayMetrics métrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(métrics);
		switch (métrics.densityDpi) {

		case DisplayMetrics.DENSITY_LOW:
			// Images are decoded from files under EventsListActivity.logoPath. createFromPath
			// returns null when a file is missing or cannot be decoded, and the view then gets no
			// background.
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_bg.png").getAbsolutePath()));
			// The nine-patch sub-background is passed to Utils by file name alone, unlike the
			// other four images, which are built from the logoPath directory.
			agenda_liLayout3.setBackgroundDrawable(Utils
					.getNinepatchDrawableImage(this, "ldpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_transparentbg.png").getAbsolutePath()));
			Log.i("Inside>>>>", "LDPI>>>>>>>>>>");
			break;

		case DisplayMetrics.DENSITY_MEDIUM:
			Log.i("Inside>>>>", "MDPI>>>>>>>>>>");
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils
					.getNinepatchDrawableImage(this, "mdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_transparentbg.png").getAbsolutePath()));

			break;
		case DisplayMetrics.DENSITY_HIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils
					.getNinepatchDrawableImage(this, "hdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_transparentbg.png").getAbsolutePath()));
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils
					.getNinepatchDrawableImage(this, "xhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_transparentbg.png").getAbsolutePath()));

			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils
					.getNinepatchDrawableImage(this, "xxhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_transparentbg.png").getAbsolutePath()));
			break;
		}

		// The title text is fixed at size 16 rather than taking a stylesheet size, and a click on
		// it reaches onClick through the tag set above.
		txt_logo.setText(EventsListActivity.list.get(event_position)
				.getEvent_title());
		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(0, 0, 80));

	}

	/**
	 * Takes a View so it can act as a click handler. CLEAR_TOP removes any activities above an
	 * existing HomeActivity in the task, and NEW_TASK is added as well.
	 */
	public void gohome(View v) {
		Intent in = new Intent(getApplicationContext(), HomeActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(in);

	}

	@Override
	public void onClick(View v) {
		// Only txt_logo is registered with this listener and tagged; a view without a tag would
		// make getTag().toString() throw.
		String check = v.getTag().toString();
		if (check.equals("LaSalsa")) {

			Event ev = (EventsListActivity.list.get(event_position));
			// The connectivity check runs first, so an offline device only gets a toast and
			// WebViewActivity is never started.
			if (isNetworkAvailable()) {
				try {
					Intent i = new Intent(this, WebViewActivity.class);
					i.putExtra("url", ev.getUrl());
					i.putExtra("event_position", event_position);
					// WebViewActivity receives the URL, the event index and a fixed label string
					// as extras.
					i.putExtra("artist_name", "Event Title");
					startActivity(i);
				} catch (Exception e) {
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

	private boolean isNetworkAvailable() {
		// The string "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// No active network yields null, which counts as offline.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}

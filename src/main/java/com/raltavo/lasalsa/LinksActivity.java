/*
 * Shows the web links of one event, picked by the "position" extra, as a list whose rows open in
 * WebViewActivity, along with the event title, a header and footer sized from the stylesheet, and
 * backgrounds chosen by screen density. onCreate reads the position, builds everything in
 * initViews, then loads a banner and an interstitial that is shown once it loads. Both the list
 * rows and the title check connectivity first and fall back to a toast; gohome returns to
 * HomeActivity. The same index selects the links from EventsListActivity.list_eventdetail and the
 * title and URL from EventsListActivity.list, so the two lists must line up by index.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lt.appmedia.customise.LinksListAdapter;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.Event;
import com.lt.appmedia.models.Link;

import java.io.File;

public class LinksActivity extends Activity implements View.OnClickListener {

	/**
	 * Header text for this screen and the tag for the link-count log line.
	 */
	static final String TAG = "Links";
	private TextView txtHeader;
	private TextView txtfooter;
	private TextView txt_logo;
	/**
	 * One index used in both EventsListActivity.list and list_eventdetail; read by initViews, the
	 * row click listener and onClick.
	 */
	private int event_position;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.links);
		// Has to be set before initViews, which indexes the event lists with it; a missing
		// "position" key reads as 0, and no extras at all make getExtras return null.
		event_position = getIntent().getExtras().getInt("position");
		initViews();

		// Create an ad.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		AdView adView = (AdView) this.findViewById(R.id.adView);

		// A single request feeds both the banner and the interstitial.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		// Set the ad listener.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Runs once loading finishes, so the interstitial is shown over the list with no
				// user action.
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		});
	}

	/**
	 * initViews() is used to set the title,footer and back ground images.
	 */
	private void initViews() {
		ListView linkListView = (ListView) findViewById(R.id.links_list);
		// The adapter is set only when both the list view and the shared detail list exist;
		// without it the list shows no rows.
		if (linkListView != null && EventsListActivity.list_eventdetail != null) {
			Log.i(TAG, "Linkssize is  "
					+ EventsListActivity.list_eventdetail.size());
			// Rows come from the chosen event's getLinks(), in the same order the click listener
			// uses to look up a URL by row position.
			linkListView.setAdapter(new LinksListAdapter(this, -1, -1,
					EventsListActivity.list_eventdetail.get(event_position)
							.getLinks()));
		}

		linkListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int pos,
					long arg3) {
				if (isNetworkAvailable()) {
					try {
						Intent webviewIntent = new Intent(LinksActivity.this,
								WebViewActivity.class);
						// pos is the tapped row, so pos 2 takes the third Link of this event's
						// getLinks() and passes its getLinkurl() as the "url" extra.
						webviewIntent.putExtra("url", EventsListActivity.list_eventdetail
								.get(event_position).getLinks().get(pos).getLinkurl());
						webviewIntent.putExtra("event_position", event_position);
						// Unlike onClick, the page title extra here is the event's own title.
						webviewIntent.putExtra("artist_name", EventsListActivity.list.get(
								event_position).getEvent_title());
						startActivity(webviewIntent);
					} catch (Exception e) {
						// A failure building or starting the intent, including a row index past
						// the end of the links list, ends in this toast rather than a crash.
						Toast.makeText(LinksActivity.this, "Invalid Url.....",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(
							LinksActivity.this,
							"The app cannot open the page requested because your device is not connected to the Internet.",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		txtHeader = (TextView) findViewById(R.id.links_txtHeader);
		txtfooter = (TextView) findViewById(R.id.links_txt_footer);
		txt_logo = (TextView) findViewById(R.id.links_txt_logo);

		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(this);
		txt_logo.setTag("LaSalsa");

		txtHeader.setText(TAG);
		// Header and footer sizes parse the second entry of a stylesheet list as an integer in
		// scaled pixels; a non-number throws NumberFormatException during onCreate.
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getMenuname().get(1)));
		txtHeader.setTextColor(Color.BLACK);
		txtfooter.setText(Html.fromHtml("Powered by ExampleMedia<sup>TM</sup>"));
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getHeading().get(1)));

		// The footer colour is fixed black here rather than read from the stylesheet footer
		// entries.
		txtfooter.setTextColor(Color.BLACK);

		LinearLayout agenda_liLayout1 = (LinearLayout) findViewById(R.id.links_linear1);

		LinearLayout agenda_liLayout3 = (LinearLayout) findViewById(R.id.links_linear3);
		RelativeLayout rlHeader = (RelativeLayout) findViewById(R.id.agenda_rlHeader);
		LinearLayout backlogo = (LinearLayout) findViewById(R.id.transparentbacklogo);
		// Backgrounds are loaded from downloaded images matching the screen density
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int density = metrics.densityDpi;
		File dpiPath = EventsListActivity.logoPath;
		// Densities outside the five cases, such as DENSITY_XXXHIGH, match none and keep their
		// layout backgrounds; a 240 dpi screen is DENSITY_HIGH and loads the hdpi_ files.
		switch (density) {
		case DisplayMetrics.DENSITY_XXHIGH:
			// Each file is resolved under EventsListActivity.logoPath; an absent or undecodable
			// file yields a null drawable, which clears the background.
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(dpiPath.getAbsolutePath(),
							"xxhdpi_bg.png").getAbsolutePath()));
			// The nine-patch is requested from Utils by bare file name, not by a path under
			// logoPath.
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
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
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
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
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
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(dpiPath.getAbsolutePath(),
							"mdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils
					.getNinepatchDrawableImage(this, "mdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(dpiPath.getAbsolutePath(), "mdpi_innerheadbg.png")
							.getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(dpiPath
					.getAbsolutePath(), "mdpi_footerbg.png")
					.getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(dpiPath.getAbsolutePath(),
							"mdpi_transparentbg.png").getAbsolutePath()));
			break;
		case DisplayMetrics.DENSITY_LOW:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(dpiPath.getAbsolutePath(),
							"ldpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils
					.getNinepatchDrawableImage(this, "ldpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(dpiPath.getAbsolutePath(), "ldpi_innerheadbg.png")
							.getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(dpiPath
					.getAbsolutePath(), "ldpi_footerbg.png")
					.getAbsolutePath()));
			Log.i("Inside>>>>", "LDPI>>>>>>>>>>");
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(dpiPath.getAbsolutePath(),
							"ldpi_transparentbg.png").getAbsolutePath()));
			break;
		}
		
		// The title comes from EventsListActivity.list at the same index as the links, and tapping
		// it goes to onClick.
		txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(0, 0, 80));
	}

	/**
	 * isNetworkAvailable checking
	 */
	private boolean isNetworkAvailable() {
		// This is true when the active network is connected. getActiveNetworkInfo returns null
		// when there is none.
		ConnectivityManager connectivityManager = (ConnectivityManager) LinksActivity.this
				.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * gohome()-used to go back to menu activity.
	 * 
	 * @param v
	 *           , View of the screen
	 */
	public void gohome(View v) {

		Intent in = new Intent(LinksActivity.this, HomeActivity.class);

		// setFlags must come first so that addFlags keeps both flags; CLEAR_TOP finishes anything
		// above an existing HomeActivity, and NO_HISTORY keeps the new one out of the back stack
		// once the user leaves it.
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);

	}

	/**
	 * To open a link in web view.
	 */
	@Override
	public void onClick(View v) {
		// Only txt_logo carries this tag and this listener, so the check selects the title tap.
		if (v.getTag().equals("LaSalsa")) {
			Event ev = EventsListActivity.list.get(event_position);
			if (isNetworkAvailable()) {
				try {
					Intent webviewIntent = new Intent(LinksActivity.this,
							WebViewActivity.class);
					// Opens the event's main URL with the fixed page title "Event Title", unlike
					// the row clicks.
					webviewIntent.putExtra("url", ev.getUrl());
					webviewIntent.putExtra("event_position", event_position);
					webviewIntent.putExtra("artist_name", "Event Title");
					startActivity(webviewIntent);
				} catch (Exception e) {
					Toast.makeText(this, "Invalid Url.....", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				// Without a connected network nothing starts, and the user only sees this toast.
				Toast.makeText(
						this,
						"The app cannot open the page requested because your device is not connected to the Internet.",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}

/*
 * Shows the fun facts for one event, chosen by the "position" extra, using the event list, detail
 * list, stylesheet and image folder that EventsListActivity holds in static fields. onCreate reads
 * the position first, then initViews fills the list, styles the header, footer and logo text and
 * picks background images by screen density, and then banner and interstitial ads are requested.
 * Tapping a list row or the logo text opens WebViewActivity with a URL, the event position and a
 * title, but only when isNetworkAvailable reports a connected network. Otherwise a toast explains
 * why the page cannot open.
 */
package com.raltavo.lasalsa;

import android.app.Activity;
import android.content.Context;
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
import com.lt.appmedia.customise.FunFactsAdapter;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.Event;
import com.lt.appmedia.models.FunFact;

public class FunFacts extends Activity implements View.OnClickListener {

	static final String TAG = "Fun Facts";
	/**
	 * Set once in initViews; txt_logo is also the click target that onClick recognises by its tag.
	 */
	private TextView txtHeader, txtfooter, txt_logo;
	private InterstitialAd interstitial;
	/**
	 * Index used in both EventsListActivity.list and EventsListActivity.list_eventdetail, so the
	 * same index must name the same event in both lists.
	 */
	private int event_position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.funfact);

		// Must run before initViews, which indexes the shared lists with this value; getInt
		// returns 0 when the extras lack a "position" key.
		event_position = getIntent().getExtras().getInt("position");
		initViews();

		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdView adView = (AdView) this.findViewById(R.id.adView);
		// One request object is used for both the banner and the interstitial load.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		// Show the interstitial as soon as it has loaded
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitial.isLoaded())
					interstitial.show();
			}
		});

	}

	/**
	 * Wires the list and logo clicks, applies text styles from the shared stylesheet, and loads
	 * density-specific backgrounds from files under EventsListActivity.logoPath.
	 */
	private void initViews() {

		txtHeader = (TextView) findViewById(R.id.funfact_txtHeader);
		txtfooter = (TextView) findViewById(R.id.funfact_txt_footer);
		txt_logo = (TextView) findViewById(R.id.funfact_txt_logo);

		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(this);
		// onClick compares against this exact tag string, so both places must change together.
		txt_logo.setTag("LaSalsa");

		ListView fflist = (ListView) findViewById(R.id.ffacts_list);
		if (fflist != null) {
			// The adapter is built only when the detail list exists; the two -1 arguments are
			// passed to FunFactsAdapter as they stand.
			if (EventsListActivity.list_eventdetail != null)
				fflist.setAdapter(new FunFactsAdapter(this, -1, -1,
						EventsListActivity.list_eventdetail.get(event_position)
								.getFunFacts()));
		}
		fflist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Connectivity is checked at tap time, not when the screen opens, so a row tapped
				// after the network drops shows the offline toast.
				if (isNetworkAvailable()) {
					// Any exception from reading the fact's picture URL or starting the activity
					// ends in the invalid-URL toast instead of a crash.
					try {
						Intent webviewIntent = new Intent(FunFacts.this,
								WebViewActivity.class);
						// The row position indexes the same fun-fact list the adapter was built
						// from, so tapping position 2 sends the third fact's picture URL.
						webviewIntent.putExtra(
								"url",
								EventsListActivity.list_eventdetail.get(
										event_position).getFunFacts()
										.get(position).getPictureurl());
						webviewIntent.putExtra("event_position", event_position);
						webviewIntent.putExtra("artist_name", EventsListActivity.list.get(event_position).getEvent_title());
						startActivity(webviewIntent);
					} catch (Exception e) {

						Toast.makeText(FunFacts.this, "Invalid Url.....",
								Toast.LENGTH_SHORT).show();
					}
				}

				else {

					Toast.makeText(
							FunFacts.this,
							"The app cannot open the page requested because your device is not connected to the Internet.",
							Toast.LENGTH_SHORT).show();

				}
			}
		});

		txtHeader.setText("Fun Facts");
		// The size is the second entry of the stylesheet's menuname list parsed as an integer, so
		// "18" gives 18 scaled pixels; a non-numeric entry makes parseInt throw
		// NumberFormatException.
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getMenuname().get(1)));
		txtHeader.setTextColor(Color.BLACK);
		// Html.fromHtml turns the sup tag into superscript styling for the trademark mark.
		txtfooter.setText(Html
				.fromHtml("Powered by Bluefield Studio<sup>TM</sup>"));
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);

		LinearLayout agenda_liLayout1 = (LinearLayout) findViewById(R.id.funfact_linear1);
		LinearLayout agenda_liLayout3 = (LinearLayout) findViewById(R.id.funfact_linear3);
		RelativeLayout rlHeader = (RelativeLayout) findViewById(R.id.agenda_rlHeader);

		LinearLayout backlogo = (LinearLayout) findViewById(R.id.transparentbacklogo);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Each density bucket loads the same five backgrounds with its own prefix; for example, a
		// DENSITY_XHIGH screen loads "xhdpi_bg.png" from logoPath. The TV case and densities with
		// no case keep the backgrounds from the layout.
		switch (metrics.densityDpi) {
		case DisplayMetrics.DENSITY_LOW:

			// Drawable.createFromPath returns null when the file cannot be decoded, so a missing
			// image leaves the view with no background rather than failing.
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new java.io.File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_bg.png").getAbsolutePath()));
			// The nine-patch sub-background is loaded through Utils.getNinepatchDrawableImage by
			// file name and this Context, not from logoPath like the other images.
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "ldpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new java.io.File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_innerheadbg.png").getAbsolutePath()));

			txtfooter
					.setBackgroundDrawable(BitmapDrawable
							.createFromPath(new java.io.File(
									EventsListActivity.logoPath
											.getAbsolutePath(),
									"ldpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new java.io.File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_transparentbg.png").getAbsolutePath()));
			Log.i("Inside>>>>", "LDPI>>>>>>>>>>");

			break;
		case DisplayMetrics.DENSITY_MEDIUM:

			Log.i("Inside>>>>", "MDPI>>>>>>>>>>");

			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new java.io.File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(
					Utils.getNinepatchDrawableImage(this, "mdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new java.io.File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_innerheadbg.png").getAbsolutePath()));

			txtfooter
					.setBackgroundDrawable(BitmapDrawable
							.createFromPath(new java.io.File(
									EventsListActivity.logoPath
											.getAbsolutePath(),
									"mdpi_footerbg.png").getAbsolutePath()));

			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new java.io.File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_transparentbg.png").getAbsolutePath()));

			break;

		case DisplayMetrics.DENSITY_HIGH:

			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new java.io.File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(
					this, "hdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new java.io.File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter
					.setBackgroundDrawable(BitmapDrawable
							.createFromPath(new java.io.File(
									EventsListActivity.logoPath
											.getAbsolutePath(),
									"hdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new java.io.File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_transparentbg.png").getAbsolutePath()));

			break;

		case DisplayMetrics.DENSITY_XHIGH:

			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new java.io.File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_bg.png").getAbsolutePath()));

			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(
					this, "xhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new java.io.File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter
					.setBackgroundDrawable(BitmapDrawable
							.createFromPath(new java.io.File(
									EventsListActivity.logoPath
											.getAbsolutePath(),
									"xhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new java.io.File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_transparentbg.png").getAbsolutePath()));

			break;

		case DisplayMetrics.DENSITY_XXHIGH:

			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new java.io.File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(
					this, "xxhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new java.io.File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter
					.setBackgroundDrawable(BitmapDrawable
							.createFromPath(new java.io.File(
									EventsListActivity.logoPath
											.getAbsolutePath(),
									"xxhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new java.io.File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_transparentbg.png").getAbsolutePath()));
			break;
		// Listed so TV-density screens skip image loading, the same as any other unlisted density.
		case DisplayMetrics.DENSITY_TV:

			break;
		}

		// The logo text shows the event's title at a fixed 16 sp in dark blue, not at a stylesheet
		// size.
		txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(0, 0, 80));

	}

	/**
	 * Public with a single View parameter, the form an android:onClick layout attribute needs.
	 * FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing HomeActivity in the task,
	 * and NO_HISTORY keeps the home screen it starts out of the back stack.
	 */
	public void gohome(View v) {
		Intent in = new Intent(FunFacts.this, HomeActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);
	}
	
	/**
	 * Returns true when the active network is connected.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();

		// A null active network, as in airplane mode, counts as offline, the same as a network
		// that exists but is not yet connected.
		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
			return true;

		} else {
			return false;
		}

	}

	@Override
	public void onClick(View v) {
		// Only txt_logo registers this listener, and its tag is always set in initViews, so getTag
		// is non-null here.
		if (v.getTag().equals("LaSalsa")) {
			// The event is looked up before the connectivity check, so a bad position throws even
			// when offline.
			Event ev = EventsListActivity.list.get(event_position);
			if (isNetworkAvailable()) {

				
				try {

					Intent webviewIntent = new Intent(this, WebViewActivity.class);
					webviewIntent.putExtra("url", ev.getUrl());
					webviewIntent.putExtra("event_position", event_position);
					// Here the artist_name extra is the fixed text "Event Title", while the
					// list-row path sends the event's own title.
					webviewIntent.putExtra("artist_name", "Event Title");
					startActivity(webviewIntent);

				} catch (Exception e) {

					Toast.makeText(this, "Invalid Url.....",
							Toast.LENGTH_SHORT).show();
				}
			}

			else {

				Toast.makeText(
						this,
						"The app cannot open the page requested because your device is not connected to the Internet.",
						Toast.LENGTH_SHORT).show();

			}
		}
		
	}

}

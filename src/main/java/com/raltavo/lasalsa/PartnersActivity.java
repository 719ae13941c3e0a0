/*
 * Shows the partners of one event, chosen by the "position" int extra, sorted by name, using the
 * event list, event details, stylesheet and image folder held in static fields of
 * EventsListActivity. onCreate stores the index, runs initViews to sort the partners, attach the
 * adapter and style the screen by density, then loads a banner ad and an interstitial that shows
 * itself once loaded. Tapping a partner row opens that partner's website in WebViewActivity, and
 * tapping the event-title text opens the event's URL, both only when isNetworkAvailable reports a
 * connected network. gohome returns to HomeActivity.
 */
package com.raltavo.lasalsa;

import static com.raltavo.lasalsa.EventsListActivity.list;
import static com.raltavo.lasalsa.EventsListActivity.list_eventdetail;
import static com.raltavo.lasalsa.EventsListActivity.logoPath;
import static com.raltavo.lasalsa.EventsListActivity.stylesheet;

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
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lt.appmedia.customise.PartnersListAdapter;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.Event;
import com.lt.appmedia.models.Partner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Registered as the click listener only for the event-title text view, which it recognises by that
 * view's tag.
 */
public class PartnersActivity extends Activity implements OnClickListener {
	static final String TAG = "Partners";
	/**
	 * Index into both list and list_eventdetail, which must hold the same event at the same index;
	 * set once in onCreate.
	 */
	private int event_position;
	private TextView txtHeader, txtfooter, txt_logo;
	/**
	 * Held in a field so the ad listener can check and show the same loaded instance.
	 */
	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.partners);
		// Has to run before initViews, which uses it as the event index; getExtras() must be
		// non-null, and a missing "position" key falls back to 0, the first event.
		this.event_position = getIntent().getExtras().getInt("position");
		initViews();
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		interstitial.loadAd(adRequest);
		// Shows the interstitial as soon as loading completes, over this screen and without any
		// user action.
		interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if(interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });
	}

	/**
	 * Sorts and binds the partner list, wires both click paths, and applies text styles and
	 * density-specific backgrounds.
	 */
	private void initViews() {
		ListView partnersListView = (ListView) findViewById(R.id.partners_list);
		 
		if (partnersListView != null && list_eventdetail != null) {
			 ArrayList<Partner> partnerList = new ArrayList<Partner>();
			 // A cast does not copy, so partnerList is the very list getPartners() returned, and
			 // the sort below reorders it in place.
			 partnerList = (ArrayList<Partner>) list_eventdetail.get(event_position).getPartners();
			 // Orders by name with String.compareTo, which is case-sensitive and compares
			 // character codes, so "Zeta" sorts before "alpha". A partner with a null name throws
			 // NullPointerException here.
			 Collections.sort(partnerList, new Comparator<Partner>() {

					@Override
					public int compare(Partner object1, Partner object2) {
						return object1.getName().compareTo(object2.getName());
					}
				});
			// Rows follow the sorted order of partnerList.
			PartnersListAdapter listAdapter = new PartnersListAdapter(
					this, -1, -1, partnerList);
			partnersListView.setAdapter(listAdapter);
		}
		partnersListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {
				// Connectivity is checked again on each tap, so the result always matches the
				// current network state.
				if (isNetworkAvailable()) {
					// Any exception while building or starting the intent, such as a bad URL,
					// shows a short toast instead of crashing.
					try {
						Intent webviewIntent = new Intent(
								PartnersActivity.this, WebViewActivity.class);
						// Looks the partner up again through getPartners().get(pos). The row maps
						// to the right website only if getPartners() returns the same sorted list
						// on this later call, because the sort was done in place on the list
						// returned earlier.
						webviewIntent
								.putExtra(
										"url",
										list_eventdetail
												.get(event_position)
												.getPartners().get(pos)
												.getWebsite());
						webviewIntent.putExtra("event_position", event_position);
						// Passes the event title from the parallel list at the same index, not the
						// partner's name.
						webviewIntent.putExtra("artist_name", list.get(
								event_position).getEvent_title());
						startActivity(webviewIntent);
					} catch (Exception e) {
						Toast.makeText(PartnersActivity.this,
								"Invalid Url.....", Toast.LENGTH_SHORT).show();
					}

				} else {
					// This screen's offline message is shorter than the one onClick shows for the
					// title tap.
					Toast.makeText(PartnersActivity.this, "No network.....",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		txtHeader = (TextView) findViewById(R.id.partners_txtHeader);
		txtfooter = (TextView) findViewById(R.id.partners_txt_footer);
		txt_logo = (TextView) findViewById(R.id.partners_txt_logo);
		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(PartnersActivity.this);
		// The tag "LaSalsa" is what onClick compares against before it opens the event page.
		txt_logo.setTag("LaSalsa");

		txtHeader.setText("Partners");
		// Text size is the second entry of the stylesheet's menu-name list, parsed as an int and
		// applied in scaled pixels: "18" gives 18sp. A non-numeric entry throws
		// NumberFormatException.
		txtHeader.setTextSize(Integer.parseInt(stylesheet.getMenuname().get(1)));
		txtHeader.setTextColor(Color.BLACK);

		// Html.fromHtml renders the sup tag as superscript text.
		txtfooter.setText(Html.fromHtml("Powered by SampleVendor<sup>TM</sup>"));
		txtfooter.setTextSize(Integer.parseInt(stylesheet.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);

		LinearLayout agenda_liLayout1 = (LinearLayout) findViewById(R.id.partners_linear1);
		LinearLayout agenda_liLayout3 = (LinearLayout) findViewById(R.id.partners_linear3);

		RelativeLayout rlHeader = (RelativeLayout) findViewById(R.id.agenda_rlHeader);
		LinearLayout backlogo = (LinearLayout) findViewById(R.id.transparentbacklogo);
		// The density bucket picks a file-name prefix. For example, densityDpi 320 (DENSITY_XHIGH)
		// loads xhdpi_bg.png, xhdpi_innerheadbg.png, xhdpi_footerbg.png and
		// xhdpi_transparentbg.png from logoPath. Other values, such as 213 or 640, fall to default
		// and keep the layout's own backgrounds.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		switch (metrics.densityDpi) {
		case DisplayMetrics.DENSITY_LOW:
			// createFromPath returns null for a missing or undecodable file, and setting a null
			// background removes the view's background.
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"ldpi_bg.png").getAbsolutePath()));
			// The nine-patch is looked up by file name through Utils instead of by a path under
			// logoPath.
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(PartnersActivity.this, "ldpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"ldpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"ldpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"ldpi_transparentbg.png").getAbsolutePath()));
			Log.i("Inside>>>>", "LDPI>>>>>>>>>>");
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			Log.i("Inside>>>>", "MDPI>>>>>>>>>>");
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"mdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(PartnersActivity.this, "mdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"mdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"mdpi_footerbg.png").getAbsolutePath()));

			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"mdpi_transparentbg.png").getAbsolutePath()));

			break;
		case DisplayMetrics.DENSITY_HIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"hdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(PartnersActivity.this, "hdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"hdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"hdpi_footerbg.png").getAbsolutePath()));

			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"hdpi_transparentbg.png").getAbsolutePath()));
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"xhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(PartnersActivity.this, "xhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"xhdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"xhdpi_footerbg.png").getAbsolutePath()));

			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"xhdpi_transparentbg.png").getAbsolutePath()));
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"xxhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(PartnersActivity.this, "xxhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"xxhdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"xxhdpi_footerbg.png").getAbsolutePath()));

			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"xxhdpi_transparentbg.png").getAbsolutePath()));
			break;

		default:
			break;
		}
		// The title is applied after the switch, so it is set at every density.
		txt_logo.setText(list.get(event_position).getEvent_title());
		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(0, 0, 80));

	}

	/**
	 * CLEAR_TOP finishes any activities stacked above an existing HomeActivity, and NO_HISTORY
	 * keeps HomeActivity off the back stack once it is left.
	 */
	public void gohome(View v) {
		Intent in = new Intent(this, HomeActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);
	}

	/**
	 * A null from getActiveNetworkInfo means no default network. Otherwise the network must be
	 * connected.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public void onClick(View v) {
		// Only txt_logo registers this listener, so a matching tag means the event-title text was
		// tapped.
		if(v.getTag().equals("LaSalsa")){
			Event ev = list.get(event_position);
			if (isNetworkAvailable()) {
				try {
					Intent webviewIntent = new Intent(this,
							WebViewActivity.class);
					// Uses the event's own URL from list, not a partner website.
					webviewIntent.putExtra("url", ev.getUrl());
					webviewIntent.putExtra("event_position", event_position);
					// Sends the fixed text "Event Title" as artist_name, whereas the row-tap path
					// sends the real event title.
					webviewIntent.putExtra("artist_name", "Event Title");
					startActivity(webviewIntent);
				} catch (Exception e) {
					Toast.makeText(PartnersActivity.this,
							"Invalid Url.....", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this,
						"The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT).show();
			}
		}
	}
}

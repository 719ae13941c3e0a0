/*
 * Shows the news items of one event, chosen by the "position" int extra, using the event list,
 * event details, stylesheet and image folder held in static fields of EventsListActivity. onCreate
 * stores that index, builds every view through initViews, then requests a banner ad and an
 * interstitial ad that shows itself as soon as it loads. Tapping a news row or the event-title
 * text opens WebViewActivity with a URL, the same index and a title, but only after
 * isNetworkAvailable reports a connected network; otherwise a toast explains why. gohome jumps
 * back to HomeActivity.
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
import com.lt.appmedia.customise.NewsAdapter;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.Event;

import java.io.File;

/**
 * Registered as the click listener only for the event-title text view, so onClick works out its
 * target from the view's tag.
 */
public class NewsActivity extends Activity implements OnClickListener {
	
	static final String TAG = "News";
	/**
	 * Index shared by list and list_eventdetail, so both static lists must hold the same event at
	 * the same index; set once in onCreate.
	 */
	private int event_position;
	private TextView txtHeader, txtfooter, txt_logo;
	/**
	 * Kept as a field so the ad listener can check and show the same instance that was loaded.
	 */
	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news);
		// Must be read before initViews, which indexes both static lists with it; getExtras() must
		// be non-null, and a missing "position" key gives the Bundle default of 0, the first
		// event.
		this.event_position = getIntent().getExtras().getInt("position");
		initViews();
		// The same AdRequest feeds the banner and the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		interstitial.loadAd(adRequest);
		// The interstitial is shown the moment it finishes loading, covering this screen without
		// any user action.
		interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if(interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });
	}

	/**
	 * Fills the list, styles the header, footer and title, and picks background images for the
	 * screen density.
	 */
	private void initViews() {
		ListView newsListView = (ListView) findViewById(R.id.news_list);
		// The adapter is built on the selected event's news list, so a tapped row position pos is
		// also that item's index in getNewsList().
		if (newsListView != null && list_eventdetail != null) {
			NewsAdapter listAdapter = new NewsAdapter(this, -1, -1,
					list_eventdetail.get(event_position).getNewsList());
			newsListView.setAdapter(listAdapter);
		}
		newsListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {
				// Connectivity is checked on every tap rather than cached, so a lost connection is
				// caught at tap time.
				if (isNetworkAvailable()) {
					// Any exception while building or starting the intent, such as a bad URL, ends
					// in a short toast instead of a crash.
					try {
						Intent webviewIntent = new Intent(NewsActivity.this,
								WebViewActivity.class);
						// Reads the tapped item's URL again from list_eventdetail at index pos,
						// relying on the adapter holding that list in the same order.
						webviewIntent
								.putExtra(
										"url",
										list_eventdetail
												.get(event_position)
												.getNewsList().get(pos)
												.getNewsurl());
						webviewIntent.putExtra("event_position", event_position);
						// The title comes from the other static list at the same index, so the two
						// lists must stay aligned.
						webviewIntent.putExtra("artist_name", list.get(
								event_position).getEvent_title());
						startActivity(webviewIntent);
					} catch (Exception e) {
						Toast.makeText(NewsActivity.this,
								"Invalid Url.....", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(NewsActivity.this,
							"The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT).show();
				}
			}
		});

		txtHeader = (TextView) findViewById(R.id.news_txtHeader);
		txtfooter = (TextView) findViewById(R.id.news_txt_footer);
		txt_logo = (TextView) findViewById(R.id.news_txt_logo);
		// The tag "LaSalsa" is the value onClick compares against before it reacts.
		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(NewsActivity.this);
		txt_logo.setTag("LaSalsa");

		txtHeader.setText("News");
		// Text size is the second entry of the stylesheet's menu-name list, parsed as an int and
		// applied in scaled pixels: "18" gives 18sp. A non-numeric entry throws
		// NumberFormatException and stops the screen from building.
		txtHeader.setTextSize(Integer.parseInt(stylesheet.getMenuname().get(1)));
		txtHeader.setTextColor(Color.BLACK);

		// Html.fromHtml renders the sup tag as superscript text.
		txtfooter.setText(Html.fromHtml("Powered by SampleVendor<sup>TM</sup>"));
		txtfooter.setTextSize(Integer.parseInt(stylesheet.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);

		LinearLayout agenda_liLayout1 = (LinearLayout) findViewById(R.id.news_linear1);
		LinearLayout agenda_liLayout3 = (LinearLayout) findViewById(R.id.news_linear3);

		RelativeLayout rlHeader = (RelativeLayout) findViewById(R.id.agenda_rlHeader);
		LinearLayout backlogo = (LinearLayout) findViewById(R.id.transparentbacklogo);
		// The density bucket picks a file-name prefix. For example, densityDpi 240 (DENSITY_HIGH)
		// loads hdpi_bg.png, hdpi_innerheadbg.png, hdpi_footerbg.png and hdpi_transparentbg.png
		// from logoPath. Any other value, such as 213 or 640, hits default and leaves the layout's
		// own backgrounds in place.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		switch (metrics.densityDpi) {
		case DisplayMetrics.DENSITY_LOW:
			// BitmapDrawable.createFromPath returns null when the file is missing or cannot be
			// decoded, and a null background clears the view's background.
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(logoPath.getAbsolutePath(),
							"ldpi_bg.png").getAbsolutePath()));
			// The nine-patch is loaded by file name through Utils, not as a path under logoPath.
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(NewsActivity.this, "ldpi_subbg.9.png"));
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
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(NewsActivity.this, "mdpi_subbg.9.png"));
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
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(NewsActivity.this, "hdpi_subbg.9.png"));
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
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(NewsActivity.this, "xhdpi_subbg.9.png"));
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
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(NewsActivity.this, "xxhdpi_subbg.9.png"));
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
		// The title is set after the switch, so it appears at every density, including the default
		// case.
		txt_logo.setText(list.get(event_position).getEvent_title());
		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(0, 0, 80));
	}

	/**
	 * getActiveNetworkInfo returns null when there is no default network. Otherwise the network
	 * must be connected.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * CLEAR_TOP finishes any activities above an existing HomeActivity in the task, and NO_HISTORY
	 * keeps HomeActivity out of the back stack once the user leaves it.
	 */
	public void gohome(View v) {
		 Intent in=new Intent(this,HomeActivity.class);
		 in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		 startActivity(in);
	}

	@Override
	public void onClick(View v) {
		// Only txt_logo uses this listener, so the tag check is the single path that opens the
		// event's own page.
		if(v.getTag().equals("LaSalsa")){
			Event ev = list.get(event_position);
			if (isNetworkAvailable()) {
				try {
					Intent webviewIntent = new Intent(this,
							WebViewActivity.class);
					// Opens the event's own URL rather than a news item's URL.
					webviewIntent.putExtra("url", ev.getUrl());
					webviewIntent.putExtra("event_position", event_position);
					// Unlike the row-tap path, which passes the real event title, this passes the
					// fixed text "Event Title".
					webviewIntent.putExtra("artist_name", "Event Title");
					startActivity(webviewIntent);
				} catch (Exception e) {
					Toast.makeText(NewsActivity.this,
							"Invalid Url.....", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this,
						"The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
}

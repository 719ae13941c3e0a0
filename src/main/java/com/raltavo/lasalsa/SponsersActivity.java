/*
 * Shows the sponsors of one event, picked by the "position" extra, as a single list grouped by
 * level (Platinum, Gold, Silver, Bronze, Supporter) with names sorted inside each level. Tapping a
 * row opens that sponsor's website in WebViewActivity, and tapping the event title opens the
 * event's URL there. onCreate reads the position first, because initViews uses it to index static
 * data in EventsListActivity: event details, the event list, the stylesheet and the image folder
 * logoPath. That data must be filled before this screen starts. Both links check connectivity
 * before launching, and a banner ad and an interstitial ad load on creation.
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
import com.lt.appmedia.customise.SponsorsAdapter;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.Event;
import com.lt.appmedia.models.Sponsor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SponsersActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

	static final String TAG = "Sponsors";

	private TextView txtfooter, txtHeader, txt_logo;
	private int event_position;
	private InterstitialAd interstitial;

	/**
	 * Level buckets filled by initViews; sponsors ends up holding the final display order that is
	 * handed to the adapter.
	 */
	ArrayList<Sponsor> platinum = new ArrayList<Sponsor>();
	ArrayList<Sponsor> gold = new ArrayList<Sponsor>();
	ArrayList<Sponsor> silver = new ArrayList<Sponsor>();
	ArrayList<Sponsor> bronze = new ArrayList<Sponsor>();
	ArrayList<Sponsor> supporter = new ArrayList<Sponsor>();
	ArrayList<Sponsor> sponsors = new ArrayList<Sponsor>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sponsers);
		// getExtras() must not be null here; if the "position" key is absent, getInt falls back to
		// 0 and the first event is shown.
		event_position = getIntent().getExtras().getInt("position");
		initViews();
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				// The interstitial is shown the moment it finishes loading, so it appears over
				// this screen shortly after it opens.
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		});
	}

	private void initViews() {

		ListView socialListView = (ListView) findViewById(R.id.sponsors_list);
		socialListView.setOnItemClickListener(this);

		if (socialListView != null && EventsListActivity.list_eventdetail != null) {
			// The cast requires getSponsors() to return an ArrayList; any other List type throws
			// ClassCastException.
			sponsors = (ArrayList<Sponsor>) EventsListActivity.list_eventdetail.get(event_position).getSponsors();
			System.out.println("Size of Sponsor: " + sponsors.size());
			// Group sponsors by level, then rebuild the list level by level, sorted by name
			for (Sponsor sp : sponsors) {
				// Matching is exact and case-sensitive, and a sponsor whose level is none of the
				// five lands in no bucket, so it drops out of the rebuilt list. Example:
				// [Zeta/Gold, Acme/Platinum, Beta/Gold, Omega/Partner] becomes [Acme, Beta, Zeta].
				if (sp.getLevel().equals("Platinum")) {
					platinum.add(sp);
					System.out.println("level found: " + sp.getLevel());
				} else if (sp.getLevel().equals("Gold")) {
					gold.add(sp);
				} else if (sp.getLevel().equals("Silver")) {
					silver.add(sp);
				} else if (sp.getLevel().equals("Bronze")) {
					bronze.add(sp);
				} else if (sp.getLevel().equals("Supporter")) {
					supporter.add(sp);
				}
				System.out.println("level found: " + sp.getLevel());
			}

			// Emptying the list is safe because the buckets already hold every matched sponsor;
			// only unmatched levels are lost.
			sponsors.clear();
			System.out.println("size of platinum: " + platinum.size());
			System.out.println("size of gold: " + gold.size());
			System.out.println("size of silver: " + silver.size());
			System.out.println("size of bronze: " + bronze.size());
			System.out.println("size of supporter: " + supporter.size());
			System.out.println("size of sponsors: " + sponsors.size());

			// The order of these five calls fixes the display order of the levels: Platinum first
			// and Supporter last.
			addSortedSponsorObjetct(sortSponsors(platinum));
			addSortedSponsorObjetct(sortSponsors(gold));
			addSortedSponsorObjetct(sortSponsors(silver));
			addSortedSponsorObjetct(sortSponsors(bronze));
			addSortedSponsorObjetct(sortSponsors(supporter));

			System.out.println("size of platinum: " + platinum.size());
			System.out.println("size of gold: " + gold.size());
			System.out.println("size of silver: " + silver.size());
			System.out.println("size of bronze: " + bronze.size());
			System.out.println("size of supporter: " + supporter.size());
			System.out.println("size of sponsors: " + sponsors.size());

			socialListView.setAdapter(new SponsorsAdapter(this, -1, -1, sponsors));
		}
		txtHeader = (TextView) findViewById(R.id.sponsers_txtHeader);
		txtfooter = (TextView) findViewById(R.id.sponsers_txt_footer);
		txt_logo = (TextView) findViewById(R.id.sponsers_txt_logo);
		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(this);
		txt_logo.setTag("LaSalsa");
		txtHeader.setText("Sponsors");
		// The stylesheet entry at index 1 must exist and hold an integer, otherwise
		// Integer.parseInt throws NumberFormatException and the screen fails to open.
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(1)));
		txtHeader.setTextColor(Color.BLACK);
		txtfooter.setText(Html.fromHtml("Powered by Examplesoft<sup>TM</sup>"));
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);

		final LinearLayout agenda_liLayout1 = (LinearLayout) findViewById(R.id.sponsers_linear1);
		final LinearLayout agenda_liLayout3 = (LinearLayout) findViewById(R.id.sponsers_linear3);
		final RelativeLayout rlHeader = (RelativeLayout) findViewById(R.id.agenda_rlHeader);
		final LinearLayout backlogo = (LinearLayout) findViewById(R.id.transparentbacklogo);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Each case loads density-prefixed images from logoPath, for example "hdpi_bg.png" on a
		// high-density screen. Densities other than these five match no case and set no
		// backgrounds here.
		switch (metrics.densityDpi) {
		case DisplayMetrics.DENSITY_LOW:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "ldpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "ldpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "ldpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "ldpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "ldpi_transparentbg.png").getAbsolutePath()));

			Log.i("Inside>>>>", "LDPI>>>>>>>>>>");
			break;

		case DisplayMetrics.DENSITY_MEDIUM:
			Log.i("Inside>>>>", "MDPI>>>>>>>>>>");
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "mdpi_bg.png").getAbsolutePath()));

			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "mdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "mdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "mdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "mdpi_transparentbg.png").getAbsolutePath()));
			break;

		case DisplayMetrics.DENSITY_HIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "hdpi_bg.png").getAbsolutePath()));

			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "hdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "hdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "hdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "hdpi_transparentbg.png").getAbsolutePath()));

			break;

		case DisplayMetrics.DENSITY_XHIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_bg.png").getAbsolutePath()));

			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "xhdpi_subbg.9.png"));

			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_transparentbg.png").getAbsolutePath()));

			break;

		case DisplayMetrics.DENSITY_XXHIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_bg.png").getAbsolutePath()));

			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "xxhdpi_subbg.9.png"));

			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_transparentbg.png").getAbsolutePath()));

			break;

		}
		// The title comes from EventsListActivity.list, while the sponsors came from
		// list_eventdetail, so both lists must line up by the same index.
		txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(0, 0, 80));
	}

	/**
	 * Appends the given list to sponsors in its current order; it is called once per level, after
	 * that level has been sorted.
	 */
	private void addSortedSponsorObjetct(ArrayList<Sponsor> object) {
		for (Sponsor sp : object) {
			sponsors.add(sp);
			System.out.println("" + sp.getLevel());
		}
	}

	public void gohome(View v) {
		// setFlags replaces any existing flags before NO_HISTORY is added. CLEAR_TOP finishes the
		// activities above an existing HomeActivity instance in the task.
		Intent i = new Intent(this, HomeActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(i);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		if (isNetworkAvailable()) {
			try {
				Intent webviewIntent = new Intent(this, WebViewActivity.class);
				// The website is read again from the event's getSponsors() at the row position, so
				// the row only opens the right sponsor when that list is in the displayed order.
				webviewIntent.putExtra("url", EventsListActivity.list_eventdetail.get(event_position).getSponsors().get(arg2).getWebsite());
				webviewIntent.putExtra("event_position", event_position);
				webviewIntent.putExtra("artist_name", EventsListActivity.list.get(event_position).getEvent_title());
				startActivity(webviewIntent);
			} catch (Exception e) {
				Toast.makeText(this, "Invalid Url.....", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns true when the active network is connected.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, which the null check
		// below treats as offline.
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Sorts the given list in place and returns that same list, so the call can be nested inside
	 * addSortedSponsorObjetct.
	 */
	public ArrayList<Sponsor> sortSponsors(ArrayList<Sponsor> object) {
		Collections.sort(object, new Comparator<Sponsor>() {
			public int compare(Sponsor object1, Sponsor object2) {
				// String.compareTo is case-sensitive and ordinal, so "Zeta" sorts before "apple".
				// A null name throws.
				return object1.getName().compareTo(object2.getName());
			}
		});
		return object;
	}

	@Override
	public void onClick(View v) {
		// In the shown code, only txt_logo is registered with this listener and tagged, in
		// initViews; a view without a tag would make getTag() return null here.
		if (v.getTag().equals("LaSalsa")) {
			Event ev = EventsListActivity.list.get(event_position);
			if (isNetworkAvailable()) {
				try {
					Intent webviewIntent = new Intent(this, WebViewActivity.class);
					webviewIntent.putExtra("url", ev.getUrl());
					webviewIntent.putExtra("event_position", event_position);
					// Unlike onItemClick, which passes the event title, this passes the fixed text
					// "Event Title" as artist_name.
					webviewIntent.putExtra("artist_name", "Event Title");
					startActivity(webviewIntent);
				} catch (Exception e) {
					Toast.makeText(this, "Invalid Url.....", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT).show();
			}
		}
	}
}

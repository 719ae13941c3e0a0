/*
 * Shows the nearby places of one event, picked by the "position" extra, using static data held by
 * EventsListActivity (list_eventdetail, list, stylesheet, logoPath). initViews fills a spinner
 * with the distinct nearby types in sorted order. Choosing a type builds a NearByAdapter over that
 * type's entries, sorted by name, with each entry's index in the event's full nearby list. Typing
 * in the search box passes the lowercased text to that adapter's filter. The screen also picks
 * density-specific background images, opens the event URL when the title is tapped, and loads a
 * banner and an interstitial ad.
 */
package com.raltavo.lasalsa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lt.appmedia.customise.NearByAdapter;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.Event;
import com.lt.appmedia.models.NearBy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class NearbyActivity extends Activity implements View.OnClickListener {

	/**
	 * Its adapter is replaced on every spinner selection, never updated in place.
	 */
	private ListView nearByListView;
	private Spinner spin;
	private EditText editSerch;
	private InterstitialAd interstitial;
	/**
	 * Null until the first type selection; the search watcher checks it before filtering.
	 */
	NearByAdapter adapter;
	/**
	 * Static, so each onCreate overwrites it for every instance; it indexes both
	 * EventsListActivity.list_eventdetail and EventsListActivity.list.
	 */
	public static int event_position;
	private TextView txt_logo, txtHeader, txtfooter, txtselection;
	/**
	 * Holds every nearby type, then is reduced in place by removeDuplicates to the distinct types
	 * that back the spinner.
	 */
	private ArrayList<String> items;
	/**
	 * Runs parallel to the current adapter's entries: element k is the full-list index of the k-th
	 * shown nearby.
	 */
	private ArrayList<Integer> positions;
	static final String TAG = "Nearby";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nearby);
		Intent Intent_event_position = getIntent();
		// getExtras() must be non-null or this throws; a missing "position" key gives 0.
		event_position = Intent_event_position.getExtras().getInt("position");

		nearByListView = (ListView) findViewById(R.id.nearby_list);
		spin = (Spinner) findViewById(R.id.nearby_spinner);
		// Must run after the spinner lookup, because initViews sets the spinner's adapter and
		// listener.
		initViews();

		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		AdView adView = (AdView) this.findViewById(R.id.adView);

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Load the banner and the interstitial.
		adView.loadAd(adRequest);
		interstitial.loadAd(adRequest);
		// Loading is asynchronous, so attaching the listener after loadAd still receives
		// onAdLoaded, which shows the interstitial at once.
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		});
	}

	
	/**
	 * Changes the given list itself and returns that same object, so the caller's list ends up
	 * distinct and sorted. Duplicates are removed by exact, case-sensitive equality. Example:
	 * [Restaurant, Hotel, Restaurant] becomes [Hotel, Restaurant].
	 */
	public static ArrayList<String> removeDuplicates(
			ArrayList<String> items) {

		HashSet<String> hs = new HashSet<String>(items);
		items.clear();
		items.addAll(hs);
		// Plain String.compareTo sorts uppercase letters before lowercase ones, so "Zoo" comes
		// before "bar".
		Collections.sort(items, new Comparator<String>() {
			@Override
			public int compare(String lhs, String rhs) {
				return lhs.compareTo(rhs);
			}

		});
		return items;

	}

	private void initViews() {
		items = new ArrayList<String>();

		for (int i = 0; i < EventsListActivity.list_eventdetail.get(event_position)
				.getNearbys().size(); i++) {
			String str = EventsListActivity.list_eventdetail.get(event_position)
					.getNearbys().get(i).getType();
			items.add(str);
		}

		// The adapter and items share one list, because removeDuplicates returns its argument.
		ArrayAdapter aa = new ArrayAdapter(this,
				android.R.layout.simple_spinner_dropdown_item,
				removeDuplicates(items));
		spin.setAdapter(aa);
		
		// After deduplication, items counts distinct types; with two or more, the second
		// alphabetically is preselected, e.g. Restaurant out of [Hotel, Restaurant].
		if(items.size()>=2){
			spin.setSelection(1);
		}

		// The spinner also reports its initial selection, so the list is filled without any user
		// action.
		spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> adp, View v, int position,
					long id) {
				// Type matching here ignores case, while deduplication does not. So the spinner
				// can show both "Hotel" and "hotel", and either one lists the entries of both.
				List<NearBy> nerbys1 = new ArrayList<NearBy>();
				positions = new ArrayList<Integer>();

				String str = (String) adp.getItemAtPosition(position);

				for (int i = 0; i < EventsListActivity.list_eventdetail
						.get(event_position).getNearbys().size(); i++) {
					if (str.equalsIgnoreCase(EventsListActivity.list_eventdetail
							.get(event_position).getNearbys().get(i)
							.getType())) {
						nerbys1.add(EventsListActivity.list_eventdetail
								.get(event_position).getNearbys().get(i));
					}
				}

				if (nearByListView != null
						&& EventsListActivity.list_eventdetail != null) {

					// nerbys1 is reordered here, by name, and positions then takes each one's index
					// in the event's full nearby list. The sort is case-sensitive and assumes every
					// name is non-null.
					Collections.sort(nerbys1, new Comparator<NearBy>() {
						@Override
						public int compare(NearBy object1, NearBy object2) {
							return object1.getName().compareTo(
									object2.getName());
						}
					});
					for (NearBy nearby : nerbys1) {
						// indexOf returns the first equal entry in the full list, so two equal
						// nearbys would both get the lower index.
						positions.add(EventsListActivity.list_eventdetail.get(event_position).getNearbys().indexOf(nearby));
					}

					// A fresh adapter on each selection means any earlier search filter is not
					// carried over, even though the search box keeps its text.
					adapter = new NearByAdapter(NearbyActivity.this, -1, -1,
							nerbys1, positions);

					nearByListView.setAdapter(adapter);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

		txtHeader = (TextView) findViewById(R.id.nearby_txtHeader);
		txtfooter = (TextView) findViewById(R.id.nearby_txt_footer);
		txt_logo = (TextView) findViewById(R.id.nearby_txt_logo);
		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(this);
		// onClick tells this view apart by this tag string.
		txt_logo.setTag("LaSalsa");

		txtselection = (TextView) findViewById(R.id.txt_spnSelection);
		txtselection.setText("Select NearBy");
		// The second entry of each stylesheet list is parsed as a text size; a non-numeric value
		// throws NumberFormatException and stops initViews.
		txtselection.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getListheading().get(1)));
		txtselection.setTextColor(Color.WHITE);

		txtHeader.setText("Nearby");
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getMenuname().get(1)));
		txtHeader.setTextColor(Color.BLACK);

		txtfooter.setText(Html.fromHtml("Powered by Examplesoft<sup>TM</sup>"));
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);

		LinearLayout agenda_liLayout1 = (LinearLayout) findViewById(R.id.nearby_linear1);
		LinearLayout agenda_liLayout3 = (LinearLayout) findViewById(R.id.nearby_linear3);
		RelativeLayout rlHeader = (RelativeLayout) findViewById(R.id.agenda_rlHeader);
		LinearLayout backlogo = (LinearLayout) findViewById(R.id.transparentbacklogo);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int densityDpi = displayMetrics.densityDpi;

		// Only these five densities have a case; any other density matches none, and the layout's
		// own backgrounds stay.
		switch (densityDpi) {

		case DisplayMetrics.DENSITY_LOW:

			// createFromPath returns null when the file is missing or cannot be decoded, which
			// leaves the view with no background.
			agenda_liLayout1.setBackgroundDrawable((BitmapDrawable.createFromPath((new File(
					EventsListActivity.logoPath.getAbsolutePath(), "ldpi_bg.png")
			.getAbsolutePath()))));
			// Only the sub-background is a nine-patch, loaded by name through Utils and not from a
			// file under logoPath.
			agenda_liLayout3
					.setBackgroundDrawable((Utils.getNinepatchDrawableImage(
							this, "ldpi_subbg.9.png")));
			rlHeader.setBackgroundDrawable((BitmapDrawable.createFromPath((new File(
					EventsListActivity.logoPath.getAbsolutePath(), "ldpi_innerheadbg.png")
			.getAbsolutePath()))));
			txtfooter.setBackgroundDrawable((BitmapDrawable
					.createFromPath((new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_footerbg.png").getAbsolutePath()))));
			backlogo.setBackgroundDrawable((BitmapDrawable
					.createFromPath((new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_transparentbg.png").getAbsolutePath()))));

			Log.i("Inside>>>>", "LDPI>>>>>>>>>>");
			break;

		// Same five views as the other cases, using files with the mdpi_ prefix.
		case DisplayMetrics.DENSITY_MEDIUM:

			Log.i("Inside>>>>", "MDPI>>>>>>>>>>");
			agenda_liLayout1.setBackgroundDrawable((BitmapDrawable.createFromPath((new File(
					EventsListActivity.logoPath.getAbsolutePath(), "mdpi_bg.png")
			.getAbsolutePath()))));
			agenda_liLayout3
					.setBackgroundDrawable((Utils.getNinepatchDrawableImage(
							this, "mdpi_subbg.9.png")));
			rlHeader.setBackgroundDrawable((BitmapDrawable.createFromPath((new File(
					EventsListActivity.logoPath.getAbsolutePath(), "mdpi_innerheadbg.png")
			.getAbsolutePath()))));
			txtfooter.setBackgroundDrawable((BitmapDrawable
					.createFromPath((new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_footerbg.png").getAbsolutePath()))));
			backlogo.setBackgroundDrawable((BitmapDrawable
					.createFromPath((new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_transparentbg.png").getAbsolutePath()))));

			break;

		case DisplayMetrics.DENSITY_HIGH:

			agenda_liLayout1.setBackgroundDrawable((BitmapDrawable.createFromPath((new File(
					EventsListActivity.logoPath.getAbsolutePath(), "hdpi_bg.png")
			.getAbsolutePath()))));
			agenda_liLayout3
					.setBackgroundDrawable((Utils.getNinepatchDrawableImage(
							this, "hdpi_subbg.9.png")));
			rlHeader.setBackgroundDrawable((BitmapDrawable.createFromPath((new File(
					EventsListActivity.logoPath.getAbsolutePath(), "hdpi_innerheadbg.png")
			.getAbsolutePath()))));
			txtfooter.setBackgroundDrawable((BitmapDrawable
					.createFromPath((new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_footerbg.png").getAbsolutePath()))));
			backlogo.setBackgroundDrawable((BitmapDrawable
					.createFromPath((new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_transparentbg.png").getAbsolutePath()))));

			break;

		case DisplayMetrics.DENSITY_XHIGH:

			agenda_liLayout1.setBackgroundDrawable((BitmapDrawable.createFromPath((new File(
					EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_bg.png")
			.getAbsolutePath()))));
			agenda_liLayout3
					.setBackgroundDrawable((Utils.getNinepatchDrawableImage(
							this, "xhdpi_subbg.9.png")));
			rlHeader.setBackgroundDrawable((BitmapDrawable.createFromPath((new File(
					EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_innerheadbg.png")
			.getAbsolutePath()))));
			txtfooter.setBackgroundDrawable((BitmapDrawable
					.createFromPath((new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_footerbg.png").getAbsolutePath()))));
			backlogo.setBackgroundDrawable((BitmapDrawable
					.createFromPath((new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_transparentbg.png").getAbsolutePath()))));

			break;

		case DisplayMetrics.DENSITY_XXHIGH:
			agenda_liLayout1.setBackgroundDrawable((BitmapDrawable.createFromPath((new File(
					EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_bg.png")
			.getAbsolutePath()))));
			agenda_liLayout3
					.setBackgroundDrawable((Utils.getNinepatchDrawableImage(
							this, "xxhdpi_subbg.9.png")));
			rlHeader.setBackgroundDrawable((BitmapDrawable.createFromPath((new File(
					EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_innerheadbg.png")
			.getAbsolutePath()))));
			txtfooter.setBackgroundDrawable((BitmapDrawable
					.createFromPath((new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_footerbg.png").getAbsolutePath()))));
			backlogo.setBackgroundDrawable((BitmapDrawable
					.createFromPath((new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_transparentbg.png").getAbsolutePath()))));

			break;
		}

		// The title comes from EventsListActivity.list, while the nearbys come from
		// list_eventdetail; both are read at the same event_position.
		txt_logo.setText(EventsListActivity.list.get(event_position)
				.getEvent_title());
		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(0, 0, 80));

		editSerch = (EditText) findViewById(R.id.editSearch);
		editSerch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Lowercasing with the device locale means matching depends on the adapter also
				// comparing lowercase text.
				String text = editSerch.getText().toString()
						.toLowerCase(Locale.getDefault());
				// No adapter exists until a nearby type has been selected
				if (adapter != null) {
					adapter.filter(text);
				}
			}
		});

		ImageView clearSearchBox = (ImageView) findViewById(R.id.imagesearchclose);
		clearSearchBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting empty text triggers afterTextChanged, so the adapter is filtered with
				// "", the same path as typing.
				editSerch.setText("");
			}
		});

	}

	/**
	 * CLEAR_TOP finishes the activities above an existing HomeActivity in the task, and NO_HISTORY
	 * keeps the started HomeActivity out of the back stack once the user leaves it.
	 */
	public void gohome(View v) {
		Intent in = new Intent(NearbyActivity.this, HomeActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);
	}

	@Override
	public void onClick(View v) {

		// Only the title view is registered with this listener here. getTag() must be non-null for
		// any view that uses it, or equals throws.
		if (v.getTag().equals("LaSalsa")) {

			Event ev = EventsListActivity.list.get(event_position);

			if (isNetworkAvailable())
				try {
					Intent webviewIntent = new Intent(NearbyActivity.this,
							WebViewActivity.class);
					webviewIntent.putExtra("url", ev.getUrl());
					// Along with the URL, WebViewActivity receives the event index and a fixed
					// label under "artist_name".
					webviewIntent.putExtra("event_position", event_position);
					webviewIntent.putExtra("artist_name", "Event Title");
					startActivity(webviewIntent);
				} catch (Exception e) {
					Toast.makeText(NearbyActivity.this, "Invalid Url.....",
							Toast.LENGTH_SHORT).show();
				}
			else {
				Toast.makeText(
						NearbyActivity.this,
						"The app cannot open the page requested because your device is not connected to the Internet.",
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * True only when an active network exists and reports itself connected; it does not check that
	 * the URL can be reached.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

}

/*
 * Shows the nearby places attached to one event, grouped by type and chosen through a spinner.
 * onCreate reads the event index from the intent extras, then initViews fills the spinner with the
 * distinct, sorted types. Each spinner selection filters that event's nearby entries into a
 * NearByAdapter, along with their original indices. Text sizes and colours come from the
 * stylesheet held statically by EventsListActivity, and background images are loaded from files
 * under its logoPath, picked by screen density. Tapping the event title opens the event URL in
 * WebViewActivity, but only when a network connection is active.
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
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * Registers itself as click listener only for the title view, whose tag onClick checks.
 */
public class NearbyListActivity extends Activity implements View.OnClickListener {

	static final String TAG = "Nearby";
	private ListView nearByListView;
	private Spinner spin;
	private TextView txtHeader, txtfooter, txt_logo, txtselection;
	/**
	 * Index into both EventsListActivity.list_eventdetail and EventsListActivity.list; it is set
	 * once in onCreate and read by the spinner filter, the title text and onClick.
	 */
	private int event_position;
	private ArrayList<String> items;
	/**
	 * Rebuilt on each spinner selection and kept parallel to the filtered entries, so entry k of
	 * the adapter came from index positions.get(k) of the event's nearby list.
	 */
	private ArrayList<Integer> positions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nearby);

		Bundle bd = getIntent().getExtras();
		// If the "position" key is absent, getInt yields 0 and the first event is shown; if the
		// intent carries no extras at all, bd is null and this line throws.
		event_position = bd.getInt("position");

		nearByListView = (ListView) findViewById(R.id.nearby_list);
		spin = (Spinner) findViewById(R.id.nearby_spinner);

		// Must run after both views above are assigned, because the spinner listener set up in
		// initViews writes into nearByListView.
		initViews();
	}

	/**
	 * Works in place and returns the same list object. Duplicates are removed by exact,
	 * case-sensitive equality, so ["Hotel","Bar","Hotel"] becomes ["Bar","Hotel"], but "Hotel" and
	 * "hotel" both stay. A null element survives the HashSet and makes the comparator throw.
	 */
	public static ArrayList<String> removeDuplicates(ArrayList<String> list) {

		// Store unique items in result.
		HashSet<String> result = new HashSet<String>(list);
		// Clearing is safe because the set already holds its own copy of the elements; the sort
		// below is needed because HashSet order is arbitrary.
		list.clear();
		list.addAll(result);

		// Sort the list using comparator
		Collections.sort(list, new Comparator<String>() {

			@Override
			public int compare(String lhs, String rhs) {

				// Natural String order is case-sensitive: uppercase sorts before lowercase, so
				// "Zoo" comes before "bar".
				return lhs.compareTo(rhs);
			}
		});

		return list;

	}

	private void initViews() {

		// filling spinner :::

		items = new ArrayList<String>();

		// Collects every entry's type, repeats included; removeDuplicates trims them when the
		// adapter is built.
		for (int i = 0; i < EventsListActivity.list_eventdetail.get(
				event_position).getNearbys().size(); i++) {
			String str = EventsListActivity.list_eventdetail.get(event_position)
					.getNearbys().get(i).getType();
			items.add(str);
		}

		// Once the adapter is non-empty, the spinner reports its initial selection, so the list is
		// filled for the first type without any user action.
		spin.setAdapter(new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, removeDuplicates(items)));
		spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> adp, View view,
					int position, long id) {
				List<NearBy> nerbys = new ArrayList<NearBy>();

				// A fresh list per selection, because the adapter built below keeps the reference
				// it receives.
				positions = new ArrayList<Integer>();
				String text = (String) adp.getItemAtPosition(position);
				for (int i = 0; i < EventsListActivity.list_eventdetail.get(
						event_position).getNearbys().size(); i++) {

					// Matching ignores case, unlike the spinner's deduplication. For types [Bar,
					// Hotel, bar], the spinner offers "Bar", "Hotel" and "bar", and selecting
					// "Bar" yields the entries at 0 and 2 with positions [0, 2].
					if (text.equalsIgnoreCase(EventsListActivity.list_eventdetail
							.get(event_position).getNearbys().get(i).getType())) {
						nerbys.add(EventsListActivity.list_eventdetail.get(
								event_position).getNearbys().get(i));
						positions.add(i);
					}
				}

				// The adapter is only replaced when the list view exists and the shared event list
				// is loaded; otherwise the old contents stay.
				if (nearByListView != null
						&& EventsListActivity.list_eventdetail != null) {

					nearByListView.setAdapter(new NearByAdapter(NearbyListActivity.this,
							-1, -1, nerbys, positions));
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
		// onClick compares against this exact tag string, so both must change together.
		txt_logo.setTag("LaSalsa");
		txtselection = (TextView) findViewById(R.id.txt_spnSelection);
		
		// Designing all views
		txtselection.setText("Select NearBy");
		// In each stylesheet list, index 1 holds the text size and indices 2 to 4 hold the red,
		// green and blue parts. Integer.parseInt throws on non-numeric text, and Color.rgb expects
		// each part in 0 to 255.
		txtselection.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		txtselection.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(2)), Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(3)), Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(4))));
	
		txtHeader.setText("Nearby");
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(1)));
		txtHeader.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(2)), Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(3)), Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(4))));
		
		txtfooter.setText(Html.fromHtml("Powered by Sample Studio<sup>TM</sup>"));
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(1)));
		txtfooter.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getFooter().get(2)), Integer.parseInt(EventsListActivity.stylesheet.getFooter().get(3)), Integer.parseInt(EventsListActivity.stylesheet.getFooter().get(4))));
		
		
		LinearLayout agenda_liLayout1 = (LinearLayout) findViewById(R.id.nearby_linear1);
		LinearLayout agenda_liLayout3 = (LinearLayout) findViewById(R.id.nearby_linear3);
		RelativeLayout rlHeader = (RelativeLayout) findViewById(R.id.agenda_rlHeader);
		LinearLayout backlogo = (LinearLayout) findViewById(R.id.transparentbacklogo);

		// The density bucket decides which set of background files is loaded below.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Only these five constants have cases; any other densityDpi value matches none and leaves
		// the backgrounds defined by the layout.
		switch (metrics.densityDpi) {

		case DisplayMetrics.DENSITY_LOW:

			// Drawable.createFromPath returns null when the file is missing or cannot be decoded,
			// and passing null clears the view's background instead of throwing.
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_bg.png").getAbsolutePath()));
			// The nine-patch is fetched through Utils by name rather than by a path under
			// logoPath.
			agenda_liLayout3
					.setBackgroundDrawable(Utils.getNinepatchDrawableImage(
							this, "ldpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_innerheadbg.png").getAbsolutePath()));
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
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3
					.setBackgroundDrawable(Utils.getNinepatchDrawableImage(
							this, "mdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_transparentbg.png").getAbsolutePath()));

			break;

		case DisplayMetrics.DENSITY_HIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3
					.setBackgroundDrawable(Utils.getNinepatchDrawableImage(
							this, "hdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_transparentbg.png").getAbsolutePath()));

			break;

		case DisplayMetrics.DENSITY_XHIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3
					.setBackgroundDrawable(Utils.getNinepatchDrawableImage(
							this, "xhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_transparentbg.png").getAbsolutePath()));

			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3
					.setBackgroundDrawable(Utils.getNinepatchDrawableImage(
							this, "xxhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_transparentbg.png").getAbsolutePath()));

			break;

		}
		
		// The title comes from EventsListActivity.list, indexed by the same position as the nearby
		// details, so the two lists must stay aligned.
		txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(0, 0, 80));

	}

	/**
	 * CLEAR_TOP brings an existing HomeActivity to the front and finishes the activities above it;
	 * NO_HISTORY keeps that home instance out of the back stack once the user leaves it.
	 */
	public void gohome(View v) {
		Intent in = new Intent(NearbyListActivity.this, HomeActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);
	}

	@Override
	public void onClick(View v) {

		// Only txt_logo is registered with this listener and it always carries a tag; a view
		// without a tag would make getTag return null and this comparison throw.
		if (v.getTag().equals("LaSalsa")) {

			Event ev = EventsListActivity.list.get(event_position);
			if (isNetworkAvailable()) {
				// Any exception from building the intent or starting the activity, such as no
				// matching activity, ends in the "Invalid Url" toast. The URL value itself is not
				// checked here.
				try {

					Intent webviewIntent = new Intent(NearbyListActivity.this,
							WebViewActivity.class);
					// These extra keys must match what WebViewActivity reads.
					webviewIntent.putExtra("url", ev.getUrl());
					webviewIntent.putExtra("event_position", event_position);
					webviewIntent.putExtra("artist_name", "Event Title");
					startActivity(webviewIntent);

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

	/**
	 * Returns whether there is an active network connection.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, so a null result
		// counts as offline.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

}

/*
 * Builds a favorites screen for one event chosen by the "position" extra. onCreate collects that
 * event's speakers whose id has a stored flag in mySpeakerPrefs. It also collects agenda items
 * from every event whose title has a stored flag in myitemsPrefs, keyed by title. initViews copies
 * those items into a list and bubble-sorts them by a trailing dd/MM/yyyy date through
 * sortAgendaItems, checkDate and converttoDate. It then binds both lists to adapters, styles text
 * from EventsListActivity.stylesheet and picks background images by screen density. Banner and
 * interstitial ads load after the views, and tapping the event-title view opens the event URL in
 * WebViewActivity when a network is connected.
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
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lt.appmedia.customise.FavoriteItemsAdapter;
import com.lt.appmedia.customise.FavoritesAdapter;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.Agenda;
import com.lt.appmedia.models.AgendaItem;
import com.lt.appmedia.models.Agendalocation;
import com.lt.appmedia.models.Event;
import com.lt.appmedia.models.Speaker;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/***************************************************************************
* Description"My Favorite Activity this page shows the list of selected speakers
* and agendas as per the favorite seleted by the user in the respective pages".
****************************************************************************
*/

public class MyFavoritesActivity extends Activity implements View.OnClickListener {
	private TextView txtSelectedAgendas,txtHeader, txtfooter, txtSelectedSpeakers, txt_logo;
	private ListView selctedAgendaListView, selctedSpeakersListView;
	/**
	 * Keyed by agenda item title, so two favorite items with the same title, even from different
	 * events, collapse to the last one visited; its iteration order is unspecified, so it is not
	 * what decides display order.
	 */
	HashMap<String,AgendaItem> itemsSortedList;
	/**
	 * The list the agenda adapter shows; filled from itemsSortedList in initViews and then
	 * reordered in place by sortAgendaItems before the adapter is built.
	 */
	ArrayList<AgendaItem> itemslist;
	private InterstitialAd interstitial;
	
	/**
	 * Used as an index into both EventsListActivity.list_eventdetail and EventsListActivity.list,
	 * so the two lists are expected to line up at this position.
	 */
	int event_position;
	private ArrayList<ArrayList<Integer>> event_loc_item_position;
	private ArrayList<Speaker> selectedspeakers;
	/**
	 * A favorite is recognised only by a stored int under "key" plus a speaker id or item title;
	 * any stored value counts except the -1 default used in the lookups.
	 */
	private SharedPreferences mySpeakerPrefs,myitemsPrefs;
	
	static final String TAG="My Favorites";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorites);
		// The launching intent must carry extras, since a null result from getExtras() would make
		// this line throw before anything is shown.
		event_position = this.getIntent().getExtras().getInt("position");
		selectedspeakers  =new ArrayList<Speaker>();
		event_loc_item_position = new ArrayList<ArrayList<Integer>>();
		mySpeakerPrefs = getSharedPreferences("mySpeakerPrefs",
				MODE_PRIVATE);
		myitemsPrefs = getSharedPreferences("myitemsPrefs",
				MODE_PRIVATE);
		itemslist = new ArrayList<AgendaItem>();
		itemsSortedList = new HashMap<String, AgendaItem>();
		
		
		// Only speakers of the current event are checked; for example, a stored entry "key7" with
		// value 0 selects the speaker whose id is 7, while a missing entry returns -1 and skips
		// it.
		for (int j = 0; j < EventsListActivity.list_eventdetail
				.get(event_position)
				.getSpeakers().size(); j++) {
			int value = mySpeakerPrefs.getInt("key"
					+ EventsListActivity.list_eventdetail
					.get(event_position)
					.getSpeakers().get(j)
					.getSpeakerid(), -1);
			if (value != -1) {
				selectedspeakers
				.add(EventsListActivity.list_eventdetail
						.get(event_position)
						.getSpeakers().get(j));
				
				Log.i("Insude Favorites>>>",
						"adding speaker position to list"
								+ value);
			}
		}
		// Agenda items, unlike speakers, are scanned across all events, then each agenda, each
		// location and each item, so favorites from other events appear here too.
		for (int i = 0; i < EventsListActivity.list_eventdetail.size(); i++) {
			for (int j = 0; j < EventsListActivity.list_eventdetail
					.get(i).getAgendas().size(); j++) {
				
				for (int k = 0; k < EventsListActivity.list_eventdetail
						.get(i).getAgendas().get(j)
						.getAgendalocations().size(); k++) {
					
					for (int l = 0; l < EventsListActivity.list_eventdetail
							.get(i).getAgendas().get(j)
							.getAgendalocations().get(k)
							.getAgendaitems().size(); l++) {
						
						int value = myitemsPrefs.getInt("key"
								+ EventsListActivity.list_eventdetail
								.get(i).getAgendas().get(j)
								.getAgendalocations().get(k)
								.getAgendaitems().get(l)
								.getTitle(), -1);
						// put() replaces any earlier item with the same title, which is how
						// duplicate titles are dropped.
						if (value != -1) {
							String title=EventsListActivity.list_eventdetail
									.get(i).getAgendas().get(j)
									.getAgendalocations().get(k)
									.getAgendaitems().get(l)
									.getTitle();
							
							itemsSortedList.put(title,EventsListActivity.list_eventdetail
									.get(i)
									.getAgendas().get(j)
									.getAgendalocations().get(k)
									.getAgendaitems().get(l));
							
							Log.i("Inside Favorites>>>",
									"adding item to list"
											+ value);
						}
					}
				}
			}
		}
		// Must run after both collections are filled, because initViews builds the adapters from
		// them.
		initViews();
		
		
		interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	    AdView adView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    interstitial.loadAd(adRequest);
	    // The listener shows the interstitial as soon as it finishes loading, so it appears over
	    // this screen whenever the request completes; isLoaded() guards the show call.
	    interstitial.setAdListener(new AdListener(){
	    	@Override
	    	public void onAdLoaded()
	    	{
	    		if(interstitial.isLoaded())
	    		{
	    			interstitial.show();
	    		}
	    	}
	    });
	}

	private void initViews() {
		txtSelectedAgendas = (TextView) findViewById(R.id.txt_selectedagenda);
		txtSelectedAgendas.setText("Selected Agenda");
		// Stylesheet lists are read by index: 1 is the text size and 2 to 4 are red, green and
		// blue, e.g. "18","0","0","80" gives size 18 in dark blue; a non-numeric entry throws
		// NumberFormatException.
		txtSelectedAgendas.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet
						.getListheading().get(1)));
		txtSelectedAgendas.setTextColor(Color
				.rgb(Integer
						.parseInt(EventsListActivity.stylesheet
								.getListheading().get(2)),
						Integer.parseInt(EventsListActivity.stylesheet
								.getListheading().get(3)),
								Integer.parseInt(EventsListActivity.stylesheet
										.getListheading().get(4))));
		
		txtSelectedSpeakers = (TextView) findViewById(R.id.txt_selectedspeaker);
		txtSelectedSpeakers.setText("Selected Artists");
		txtSelectedSpeakers.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet
						.getListheading().get(1)));
		txtSelectedSpeakers.setTextColor(Color
				.rgb(Integer
						.parseInt(EventsListActivity.stylesheet
								.getListheading().get(2)),
						Integer.parseInt(EventsListActivity.stylesheet
								.getListheading().get(3)),
								Integer.parseInt(EventsListActivity.stylesheet
										.getListheading().get(4))));
		
		selctedAgendaListView = (ListView) findViewById(R.id.selectedagenda_list);
		
		
		// Copies the deduplicated favorites into the list that will be sorted; the copy order
		// follows the HashMap and is arbitrary.
		for(AgendaItem value:itemsSortedList.values())
		{
			itemslist.add(value);
		}
		
		
		// Sorting has to happen before the adapter is created, because the adapter receives this
		// same list.
		sortAgendaItems();
		selctedAgendaListView.setAdapter(new FavoriteItemsAdapter(this, event_loc_item_position, itemslist));
		
		
		selctedSpeakersListView = (ListView) findViewById(R.id.selectedspeaker_list);
		selctedSpeakersListView.setAdapter(new FavoritesAdapter(this, event_position,0,selectedspeakers));
		
		
		txtHeader = (TextView) findViewById(R.id.agenda_txtHeader);
		txtfooter = (TextView) findViewById(R.id.agenda_txt_footer);
		txt_logo = (TextView) findViewById(R.id.agenda_txt_logo);
		
		// The "LaSalsa" tag set here is what onClick checks, so the logo is the only view whose
		// clicks it acts on.
		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(this);
		txt_logo.setTag("LaSalsa");
		
		
		txtHeader.setText("My Favorites");
		txtHeader.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet
						.getMenuname().get(1)));
		txtHeader.setTextColor(Color
				.rgb(Integer
						.parseInt(EventsListActivity.stylesheet
								.getMenuname().get(2)),
						Integer.parseInt(EventsListActivity.stylesheet
								.getMenuname().get(3)),
						Integer.parseInt(EventsListActivity.stylesheet
								.getMenuname().get(4))));
		txtfooter.setText(Html
				.fromHtml("Powered by Examplesoft<sup>TM</sup>"));
		
		
		// Footer text size comes from the heading style's index 1, not from the list-heading style
		// used above.
		txtfooter.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet
						.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);
		TextView txt1=(TextView)findViewById(R.id.btn_selectedspeaker);
		txt1.setTextColor(Color.BLACK);
		txt1.setTextSize(18);
		TextView txt2=(TextView)findViewById(R.id.btn2_selectedspeaker);
		txt2.setTextColor(Color.BLACK);	
		txt2.setTextSize(18);
		LinearLayout agenda_liLayout1=(LinearLayout)findViewById(R.id.agenda_linear1);
		LinearLayout agenda_liLayout3=(LinearLayout)findViewById(R.id.agenda_linear3);
		RelativeLayout rlHeader=(RelativeLayout)findViewById(R.id.agenda_rlHeader);
		LinearLayout backlogo=(LinearLayout)findViewById(R.id.transparentbacklogo);
		RelativeLayout rlspeaker=(RelativeLayout)findViewById(R.id.rllayout_selectedspeaker);
		RelativeLayout rlspeaker2=(RelativeLayout)findViewById(R.id.rllayout_selectedspeaker2);
		
		
		// Backgrounds are chosen by exact density bucket; a density not matched by one of these
		// five cases (for example tvdpi) leaves the layout's default backgrounds unchanged.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		
		switch (dm.densityDpi){
		case DisplayMetrics.DENSITY_HIGH:
			// Plain images are decoded from files under EventsListActivity.logoPath, while
			// nine-patch images come through Utils; Drawable.createFromPath returns null when a
			// file cannot be decoded, which clears that background.
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"hdpi_subbg.9.png"));
			rlspeaker2.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"hdpi_listheadbg.9.png"));
			rlspeaker.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"hdpi_listheadbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_transparentbg.png").getAbsolutePath()));
			
			break;
		case DisplayMetrics.DENSITY_LOW:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"ldpi_subbg.9.png"));
			rlspeaker2.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"ldpi_listheadbg.9.png"));
			rlspeaker.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"ldpi_listheadbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_transparentbg.png").getAbsolutePath()));
			
			Log.i("Inside>>>>","LDPI>>>>>>>>>>");
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			Log.i("Inside>>>>","MDPI>>>>>>>>>>");
			rlspeaker2.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"mdpi_listheadbg.9.png"));
			rlspeaker.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"mdpi_listheadbg.9.png"));
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"mdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_transparentbg.png").getAbsolutePath()));
			
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"xhdpi_subbg.9.png"));
			rlspeaker2.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"xhdpi_listheadbg.9.png"));
			rlspeaker.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"xhdpi_listheadbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_transparentbg.png").getAbsolutePath()));
			
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"xxhdpi_subbg.9.png"));
			rlspeaker2.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"xxhdpi_listheadbg.9.png"));
			rlspeaker.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"xxhdpi_listheadbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_transparentbg.png").getAbsolutePath()));
			
			break;
		}
		
		// The title comes from EventsListActivity.list, a different list from list_eventdetail
		// used for speakers and items, indexed by the same position.
		txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(0, 0, 80));
	}
	
	// Bubble sort of the favorite items by the date at the end of getDate() (dd/MM/yyyy)
	private void sortAgendaItems(){
		// Each outer pass pushes the latest remaining date to index size-1-i; a swap happens only
		// when the left item is strictly later, so items with equal dates keep their relative
		// order. For example, 05/03/2014 followed by 01/03/2014 is swapped into ascending order.
		for (int i = 0; i < itemslist.size(); i++) {
			for (int j = 0; j < itemslist.size() - i - 1; j++) {
				if (checkDate(itemslist.get(j), itemslist.get(j + 1))) {
					AgendaItem item = itemslist.get(j);
					itemslist.set(j, itemslist.get(j + 1));
					itemslist.set(j + 1, item);
				}
			}
		}
		
		// Logging only; it does not change the order.
		for(AgendaItem item : itemslist){
    		String d = item.getDate();
    		Log.d("Item", "Title: "+item.getTitle() +" Start Time: "+d);
    	}
	}
	private boolean checkDate(AgendaItem agendaItem,AgendaItem agendaItem2) {
		// Starts false so that equal dates (c == 0) return false and cause no swap.
		boolean isCorrect = false;
		
		String dd1 = agendaItem.getDate();
		String dd2 = agendaItem2.getDate();
		
		// Only the last 10 characters are parsed, e.g. "Sat 05/03/2014" becomes "05/03/2014"; a
		// date string shorter than 10 characters makes substring throw, and an unparseable tail
		// gives null, which makes compareTo throw.
		Date d1 = converttoDate(dd1.substring(dd1.length()-10, dd1.length()));
		Date d2 = converttoDate(dd2.substring(dd2.length()-10, dd2.length()));
		
		int c = d1.compareTo(d2);
		if (c > 0) {

			isCorrect = true;

		} else if (c < 0) {

			isCorrect = false;

		}
		
		return isCorrect;
	}

	/**
	 * A new formatter is built on each call; SimpleDateFormat is lenient by default, so an input
	 * such as 32/01/2014 rolls over into February instead of failing.
	 */
	private Date converttoDate(String dd) {
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

		Date date;
		try {

			date = formatter.parse(dd);

		} catch (ParseException e) {
			e.printStackTrace();
			// Parse failures are logged and reported as null, leaving the caller to deal with a
			// missing date.
			date = null;
		}
		return date;
	}

	public void gohome(View v) {
		Intent in = new Intent(this, HomeActivity.class);
		// With CLEAR_TOP, if HomeActivity is already in the task, the activities above it, this
		// one included, are closed rather than a new copy being stacked on top.
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
		
	}
	@Override
	public void onClick(View v) {
		// v.getTag() must be non-null here, since equals is called on it; only the tagged logo
		// registers this listener in the code.
		if (v.getTag().equals("LaSalsa")) {
			Event ev=EventsListActivity.list.get(event_position);
			// Connectivity is checked first so that an offline tap shows a message instead of
			// opening an empty web page.
			if(isNetworkAvailable()){
				// Any exception from building or starting the intent, such as an unresolvable
				// activity, is reported as an invalid URL.
				try{
				Intent webviewIntent = new Intent(this, WebViewActivity.class);
				webviewIntent.putExtra("url", ev.getUrl());
				webviewIntent.putExtra("event_position", event_position);
				// The "artist_name" extra carries the fixed text "Event Title" rather than a
				// speaker name.
				webviewIntent.putExtra("artist_name", "Event Title");
				startActivity(webviewIntent);
				}
				catch (Exception e) {
					Toast.makeText(this, "Invalid Url.....", Toast.LENGTH_SHORT)
					.show();
				}
			}
			else
			{
				Toast.makeText(this,"The app cannot open the page requested because your device is not connected to the Internet.",Toast.LENGTH_SHORT)
				.show();
			}
			
			}
		
	
}
	/**
	 * Returns true when the active network is connected.
	 */
	private boolean isNetworkAvailable() {

		// getActiveNetworkInfo() returns null when there is no default network, and the null check
		// treats that case as offline.
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}

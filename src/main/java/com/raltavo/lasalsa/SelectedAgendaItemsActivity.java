/*
 * Shows the agenda items of one selected agenda, lets the user search agenda items in the
 * database, and opens a detail screen for a tapped row. Its data comes from static state held by
 * other activities: the items, date and location come from SelectedAgendaActivity.composer; the
 * event title and URL come from EventsListActivity.list at event_position; text sizes and colours
 * come from EventsListActivity.stylesheet; backgrounds come from files under
 * EventsListActivity.logoPath. onCreate reads event_position before initViews, because initViews
 * indexes the event list with it. A search fills the static searchAgendaItemsList and swaps the
 * full list for a second list that shows the results.
 */
package com.raltavo.lasalsa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lt.appmedia.customise.SelectedAgendaItemsAdapter;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.AgendaItem;
import com.lt.appmedia.models.Event;

import java.io.File;
import java.util.ArrayList;

public class SelectedAgendaItemsActivity extends Activity {
	/**
	 * Log tag used by the Log.i calls in initViews.
	 */
	static final String TAG = "Selected Agenda";
	private ListView agendaListView;
	private ListView agendaListView2;
	private EditText editSerch;
	private TextView txtHeader;
	private TextView txtfooter;
	/**
	 * Index into EventsListActivity.list. It is passed on unchanged to the detail and web view
	 * screens.
	 */
	int event_position;
	private TextView txt_logo;
	private EventsDbAdapter mDbHelper;
	private InterstitialAd interstitial;
	/**
	 * Replaced by a new list on every search, and backs agendaListView2. It is public static, so
	 * row indexes sent with "valpos" refer to this list as it stood after the last search.
	 */
	public static ArrayList<AgendaItem> searchAgendaItemsList;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectedagendaitems);
		// Falls back to 0 when the launching intent has no "position" extra.
		event_position = getIntent().getIntExtra("position", 0);
		editSerch = (EditText) findViewById(R.id.editSearch);

		editSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// Only the keyboard's search action is consumed. Any other action returns false,
				// so the default editor handling still runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String query = v.getText().toString();
					// A trailing asterisk is added before the query reaches
					// EventsDbAdapter.searchAgendaItems, so typing salsa searches for salsa*.
					showResults(query + "*");

					handled = true;
					// Hides the soft keyboard once the search runs, so the results list is not
					// covered.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(editSerch.getWindowToken(), 0);
				}
				return handled;
			}
		});

		ImageView search = (ImageView) findViewById(R.id.imagesearchclose);
		search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the box only swaps visibility back to the full agenda.
				// searchAgendaItemsList keeps the last results until the next search replaces it.
				editSerch.setText("");
				agendaListView2.setVisibility(View.GONE);
				agendaListView.setVisibility(View.VISIBLE);

			}
		});
		// Called after both listeners are set. agendaListView2 is only read when a listener fires,
		// which happens after initViews has assigned it.
		initViews();

		// Create an ad.
		interstitial = new InterstitialAd(SelectedAgendaItemsActivity.this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Create ad request.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		// One request object serves both the banner and the interstitial.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading the banner and the interstitial.
		adView.loadAd(adRequest);
		interstitial.loadAd(adRequest);

		// The interstitial is shown over this screen as soon as it finishes loading, with no user
		// action.
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				// Guards show() so it only runs on an ad that reports itself loaded.
				if (interstitial.isLoaded()) {
					interstitial.show();
				}

			}
		});

	}

	private void initViews() {
		agendaListView = (ListView) findViewById(R.id.agenda_list);
		agendaListView2 = (ListView) findViewById(R.id.agenda_list2);
		agendaListView2.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				System.out
						.println("zin..selectedAgendaItemsActivity..onItemClick....");

				Intent in = new Intent(SelectedAgendaItemsActivity.this,
						com.raltavo.lasalsa.SelectedAgendaItemDetailsActivity.class);
				in.putExtra("search", "detail");
				// arg2 is the row index in searchAgendaItemsList, the list backing
				// agendaListView2, and "search" = "detail" marks the launch as coming from the
				// search results; the main list's click below sends neither extra and hands the
				// item over in SelectedAgendaItemsAdapter.ai.
				in.putExtra("valpos", arg2);
				in.putExtra("position", event_position);
				startActivity(in);

			}
		});

		agendaListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				System.out
						.println("zin..selectedAgendaItemsActivity..onItemClick....");

				// getItemAtPosition reads from this list's adapter, which wraps
				// composer.agendaitemlist.
				SelectedAgendaItemsAdapter.ai = (AgendaItem) arg0.getItemAtPosition(arg2);
				Intent in = new Intent(SelectedAgendaItemsActivity.this,
						com.raltavo.lasalsa.SelectedAgendaItemDetailsActivity.class);
				in.putExtra("position", event_position);
				startActivity(in);

			}
		});

		TextView listhead = (TextView) findViewById(R.id.txt_itemshead);
		// When composer is null, the main list gets no adapter and the heading keeps its layout
		// text and style. The list-heading stylesheet values are then never parsed.
		if (agendaListView != null
				&& SelectedAgendaActivity.composer != null) {
			Log.i(TAG, "" + event_position);
			agendaListView.setAdapter(new SelectedAgendaItemsAdapter(this, 0, 0,
					SelectedAgendaActivity.composer.agendaitemlist));
			// Two-line heading: the date on the first line, the location on the second.
			listhead.setText(SelectedAgendaActivity.composer.date + "\n"
					+ SelectedAgendaActivity.composer.location);
			// The list-heading style is a list of numeric strings. Entry 1 is the text size and
			// entries 2 to 4 are red, green and blue, so "255","0","0" in those slots gives red. A
			// non-numeric entry makes Integer.parseInt throw.
			listhead.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
			listhead.setTextColor(Color.rgb(
					Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(2)),
					Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(3)),
					Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(4))));

		}
		txtHeader = (TextView) findViewById(R.id.agenda_txtHeader);
		txtfooter = (TextView) findViewById(R.id.agenda_txt_footer);
		txt_logo = (TextView) findViewById(R.id.agenda_txt_logo);
		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The event is looked up when the label is tapped, using the same event_position
				// the label's text came from.
				Event ev = EventsListActivity.list.get(event_position);
				// With no connected network, only a toast is shown and no screen opens.
				if (isNetworkAvailable()==true)
				{
				// Any exception thrown while building or starting the web view intent ends in the
				// "Invalid Url" toast instead of reaching the caller.
				try {

					Intent webviewIntent = new Intent(
							SelectedAgendaItemsActivity.this, WebViewActivity.class);
					webviewIntent.putExtra("url", ev.getUrl());
					webviewIntent.putExtra("event_position", event_position);
					// The "artist_name" extra always carries the fixed text "Event Title" from
					// this screen.
					webviewIntent.putExtra("artist_name", "Event Title");

					startActivity(webviewIntent);
				} catch (Exception e) {
					Toast.makeText(SelectedAgendaItemsActivity.this,
							"Invalid Url.....", Toast.LENGTH_SHORT).show();

				}
			}else{
				Toast.makeText(SelectedAgendaItemsActivity.this,
						"The app cannot open the page requested because your device is not connected to the Internet.",
						Toast.LENGTH_SHORT).show();
			}

			}
		});
		txt_logo.setTag("LaSalsa");
		txtHeader.setText("Selected Agenda");
		// Header size comes from entry 1 of the menu-name style. The footer below takes its size
		// from entry 1 of the heading style.
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getMenuname().get(1)));
		txtHeader.setTextColor(Color.BLACK);
		// Html.fromHtml renders the sup tag, so the trademark mark appears as superscript.
		txtfooter.setText(Html
				.fromHtml("Powered by Brightwave Apps<sup>TM</sup>"));
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);

		LinearLayout agenda_liLayout1 = (LinearLayout) findViewById(R.id.agenda_linear1);
		LinearLayout agenda_liLayout3 = (LinearLayout) findViewById(R.id.agenda_linear3);
		RelativeLayout rlHeader = (RelativeLayout) findViewById(R.id.agenda_rlHeader);
		LinearLayout itemsheadbg = (LinearLayout) findViewById(R.id.itemheadBackground);
		LinearLayout backlogo = (LinearLayout) findViewById(R.id.transparentbacklogo);
		// The screen density chooses the file-name prefix for every background loaded below.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Each density case sets the same six backgrounds. The list heading and sub background are
        // nine-patch images from Utils.getNinepatchDrawableImage; the rest are plain bitmaps read
        // from logoPath. For example, a 320 dpi screen matches DENSITY_XHIGH and loads
        // xhdpi_bg.png. BitmapDrawable.createFromPath returns null for a file it cannot decode,
        // which leaves that view with no background.
        switch(metrics.densityDpi){
        case DisplayMetrics.DENSITY_LOW:
        	itemsheadbg.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,
					"ldpi_listheadbg.9.png"));
        	agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(), "ldpi_bg.png")
							.getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,
					"ldpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_footerbg.png").getAbsolutePath()));
			
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_transparentbg.png").getAbsolutePath()));
			Log.i(TAG, "LDPI>>>>>>>>>>");
            break;
        case DisplayMetrics.DENSITY_MEDIUM:
			Log.i(TAG, "MDPI>>>>>>>>>>");
			itemsheadbg.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,
					"mdpi_listheadbg.9.png"));
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(), "mdpi_bg.png")
							.getAbsolutePath()));

			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,
					"mdpi_subbg.9.png"));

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
        	agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(), "hdpi_bg.png")
							.getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,
					"hdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_innerheadbg.png").getAbsolutePath()));
			
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_footerbg.png").getAbsolutePath()));
			itemsheadbg.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,
					"hdpi_listheadbg.9.png"));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_transparentbg.png").getAbsolutePath()));
			
            break;
        case DisplayMetrics.DENSITY_XHIGH:
        	agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_bg.png")
							.getAbsolutePath()));

			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,
					"xhdpi_subbg.9.png"));

			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_innerheadbg.png").getAbsolutePath()));

			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_footerbg.png").getAbsolutePath()));

			itemsheadbg.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,
					"xhdpi_listheadbg.9.png"));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_transparentbg.png").getAbsolutePath()));
			
            break;
        case DisplayMetrics.DENSITY_XXHIGH:
        	agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_bg.png")
							.getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,
					"xxhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_innerheadbg.png").getAbsolutePath()));
			
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_footerbg.png").getAbsolutePath()));
			
			itemsheadbg.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,
					"xxhdpi_listheadbg.9.png"));
			
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(
					new File(EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_transparentbg.png").getAbsolutePath()));
			
            break;
          // Densities without a case, such as tvdpi or xxxhdpi, keep the backgrounds from the
          // layout file.
          default:
        		break;
        }
		// The logo label shows the title of the event at event_position. Tapping it opens that
		// event's URL (listener above).
		txt_logo.setText(EventsListActivity.list.get(event_position)
				.getEvent_title());
		txt_logo.setTextSize(16);
		// Fixed dark navy, red 0, green 0, blue 80, independent of the stylesheet.
		txt_logo.setTextColor(Color.rgb(0,0,80));

	}
	
	/**
	 * Opens a new EventsDbAdapter for each search and runs the query. Each cursor row is copied
	 * into an AgendaItem, and the results list is shown, or the full agenda again with a toast
	 * when nothing matches. Cursor and database are closed before returning, so the items outlive
	 * the cursor.
	 */
	private void showResults(String query) {
		mDbHelper = new EventsDbAdapter(this);
		mDbHelper.open();
		// Search for agenda items that match the query
		Cursor cursor = mDbHelper.searchAgendaItems(query != null ? query
				.toString() : "@@@@");
		Log.i("CONT of Cursor   >>>> " + cursor.getCount()," Column: " + cursor.getColumnCount());
		
		System.out.println("Sam track:  Track2: ");

		// Allocated before the count check, so an empty search also drops the previous results.
		searchAgendaItemsList = new ArrayList<AgendaItem>();

		if (cursor.getCount() > 0) {
			// moveToFirst is needed before the do-while so the first row is read. The loop ends
			// when moveToNext returns false after the last row.
			cursor.moveToFirst();

			do {

				AgendaItem agendaItem = new AgendaItem();

				// Columns are looked up by name, so the search query must return each of these 14
				// columns. The agendaspeaker column fills the speaker-name field.
				agendaItem.setTitle(cursor.getString(cursor
						.getColumnIndex("title")));
				agendaItem.setDate(cursor
						.getString(cursor.getColumnIndex("date")));
				agendaItem.setEnddate(cursor.getString(cursor
						.getColumnIndex("enddate")));
				agendaItem.setStarttime(cursor.getString(cursor
						.getColumnIndex("starttime")));
				agendaItem.setEndtime(cursor.getString(cursor
						.getColumnIndex("endtime")));
				agendaItem.setAddress(cursor.getString(cursor
						.getColumnIndex("address")));
				agendaItem.setRoom(cursor.getString(cursor
						.getColumnIndex("room")));
				agendaItem.setLevel(cursor.getString(cursor
						.getColumnIndex("level")));
				agendaItem.setAgendaspeakername(cursor.getString(cursor
						.getColumnIndex("agendaspeaker")));
				agendaItem.setPresentertype(cursor.getString(cursor
						.getColumnIndex("presentertype")));
				agendaItem.setDescription(cursor.getString(cursor
						.getColumnIndex("description")));
				agendaItem.setCreateddate(cursor.getString(cursor
						.getColumnIndex("createddate")));
				agendaItem.setModifieddate(cursor.getString(cursor
						.getColumnIndex("modifieddate")));
				agendaItem.setStatus(cursor.getString(cursor
						.getColumnIndex("status")));

				searchAgendaItemsList.add(agendaItem);

			} while (cursor.moveToNext());

			// Each search builds a new adapter over the new list rather than updating the old one.
			agendaListView2.setAdapter(new SelectedAgendaItemsAdapter(this, 0,
					0, searchAgendaItemsList));
			agendaListView.setVisibility(View.GONE);
			agendaListView2.setVisibility(View.VISIBLE);

		} else {
			// there are no any items: the earlier results go and the agenda shows again
			agendaListView2.setVisibility(View.GONE);
			agendaListView.setVisibility(View.VISIBLE);
			Toast.makeText(getApplicationContext(), "No items Found....",
					Toast.LENGTH_SHORT).show();

		}
		cursor.close();

		// Closed here after every search. The field keeps the last helper so onDestroy can close
		// it as well.
		mDbHelper.close();

	}
	/**
	 * Public with a single View parameter, the signature a layout's android:onClick attribute
	 * calls.
	 */
	public void gohome(View v)
	{    
		Intent in=new Intent(this,HomeActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing HomeActivity in the
		// task. FLAG_ACTIVITY_NO_HISTORY keeps the started HomeActivity out of the back stack once
		// the user leaves it.
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The helper is null when no search ran during this activity's life.
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}
	
	/**
	 * Returns true when the active network is connected.
	 */
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    // getActiveNetworkInfo returns null when there is no default network. The null check turns
	    // that case into false.
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

}

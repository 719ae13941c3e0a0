/*
 * Shows the agenda of one event as a sectioned list with a pinned header, and lets the user search
 * agenda items stored through EventsDbAdapter. The event is chosen by the "position" intent extra,
 * used as an index into EventsListActivity.list_eventdetail. On create, if checkDb("AgendaInfo")
 * returns true, LoadData clears the agenda rows and reinserts every agenda item of every loaded
 * event. Searches therefore read the database, while the grouped list reads the in-memory event
 * data. A search swaps the grouped list for a list of matches, and the close icon swaps back. Taps
 * hand the choice to the next screen through the public static fields composer and
 * searchAgendaItemsList, plus the event position.
 */
package com.raltavo.lasalsa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

import com.foound.widget.AmazingListView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lt.appmedia.customise.AgendaDetailsAdapter;
import com.lt.appmedia.customise.SectionComposerAdapter;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.AgendaItem;
import com.lt.appmedia.models.Event;
import com.lt.appnmedia.amazinglist.Composer;
import com.lt.appnmedia.amazinglist.Data;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one database connection, mDbHelper, from onCreate until onDestroy; LoadData opens a second
 * connection of its own.
 */
public class SelectedAgendaActivity extends Activity {

	private AmazingListView lsComposer;
	private ListView agendaListView;
	private EventsDbAdapter mDbHelper;
	private EditText editSerch;
	private TextView txtHeader;
	private TextView txtfooter;
	/**
	 * Read from the application object in onCreate; within this class it is only logged.
	 */
	String serviceStatus;
	private TextView txt_logo;
	/**
	 * The same index is used for EventsListActivity.list_eventdetail (agendas) and
	 * EventsListActivity.list (title, URL), and is forwarded as the "position" extra to every
	 * screen opened from here.
	 */
	private int event_position;
	/**
	 * Public and static, so it outlives this screen and can be read from other classes; it holds
	 * the last tapped entry until the next tap replaces it.
	 */
	public static Composer composer;
	static final String TAG ="Agenda";
	/**
	 * Replaced by a new list on every search; when nothing matches it is left empty rather than
	 * keeping the previous results.
	 */
	public static ArrayList<AgendaItem> searchAgendaItemsList;
	private ProgressDialog pdialog;
	private AppNMedia appvalues;
	private com.google.android.gms.ads.InterstitialAd interstitial;
	/**
	 * Section titles paired with their entries, as produced by Data.getAllData from the selected
	 * event's agendas, and handed to SectionComposerAdapter.
	 */
	private List<Pair<String, List<Composer>>> all;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectedagenda);
		appvalues = (AppNMedia) getApplication();

		serviceStatus = appvalues.getAppstatus();
		System.out.println("appstatus: "+serviceStatus);
		System.out.println("This is it");	
		// An intent without extras makes getExtras() return null and this line throw; a missing
		// "position" key yields 0, the first event.
		event_position =  getIntent().getExtras().getInt("position");
		Data data = new Data(EventsListActivity.list_eventdetail.get(event_position).getAgendas());
		all = data
				.getAllData();

		lsComposer = (AmazingListView) findViewById(R.id.lsComposer);
		lsComposer
				.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.item_composer_header,
						lsComposer, false));

		lsComposer.setAdapter(new SectionComposerAdapter(all, SelectedAgendaActivity.this,event_position));
		lsComposer.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				
				System.out.println("zin...SelectedAgendaActivity...lsComposer.setOnItemClickListener..");
								
				SectionComposerAdapter sc = (SectionComposerAdapter) parent.getAdapter();
				
				Log.i("Inside Onitem Click",""+sc.getItem(position).location);
				
				// Stored before startActivity, so the static field already holds the chosen entry
				// when SelectedAgendaItemsActivity starts.
				composer = sc.getItem(position);
				Intent in = new Intent(SelectedAgendaActivity.this, SelectedAgendaItemsActivity.class);
				in.putExtra("position", event_position);
				startActivity(in);
			}
		});
		editSerch = (EditText) findViewById(R.id.editSearch);
		editSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,KeyEvent event) {
				System.out.println("zin..SelectedAgendaActivity.......on Search....");
				boolean handled = false;
				// Only the keyboard's search action is handled; other actions return false so the
				// default handling goes on.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String serachValues = v.getText().toString();
					System.out.println("zin..SelectedAgendaActivity.......on Search : " + serachValues);
					// Typing "salsa" and pressing search runs searchAgendaItems("salsa*"); the
					// trailing asterisk is added here, not by the user.
					showResults(serachValues + "*");
					handled = true;
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(editSerch.getWindowToken(),0);
				}
				return handled;
			}
		});
		ImageView search = (ImageView) findViewById(R.id.imagesearchclose);
		search.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the box and swapping visibility is the whole reset; the database rows
				// and searchAgendaItemsList stay as they were.
				editSerch.setText("");
				lsComposer.setVisibility(View.VISIBLE);
				// agendaListView is only assigned below, after this listener is set, but a click
				// can only arrive once onCreate has finished and the field is filled.
				agendaListView.setVisibility(View.GONE);
			}
		});
		agendaListView = (ListView) findViewById(R.id.agenda_list2);
		agendaListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				System.out.println("zin..SelectedAgendaActivity...list click..search  icon");
				Intent in = new Intent(SelectedAgendaActivity.this,SelectedAgendaItemDetailsActivity.class);
				// The row position goes out as "valpos" with a "search" marker, while
				// searchAgendaItemsList, the list this view's adapter was built from, remains in
				// the static field.
				in.putExtra("search", "search");
				in.putExtra("valpos", position);
				in.putExtra("position", event_position);
				startActivity(in);
			}
		});

		mDbHelper = new EventsDbAdapter(SelectedAgendaActivity.this);
		mDbHelper.open();
		// LoadData runs only when checkDb reports true for AgendaInfo; otherwise the table is left
		// untouched and searches see whatever rows it already holds.
		boolean check = mDbHelper.checkDb("AgendaInfo");
		if (check){
			// Must come after mDbHelper.open() above, because onPreExecute deletes through
			// mDbHelper on the main thread before the background inserts start.
			new LoadData().execute("");
		}
		
		// Initialization of view Ids
		initViews();
		// Create the interstitial.
		interstitial = new com.google.android.gms.ads.InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Create ad request.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Begin loading the banner and the interstitial.
		adView.loadAd(adRequest);
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitial.isLoaded()) {
					// Shown as soon as it finishes loading, so the interstitial covers this screen
					// without any user action.
					interstitial.show();
				}
			}
		});
	}

	/**
	 * Every view comes from the layout set in onCreate, so this must run after setContentView or
	 * findViewById returns null.
	 */
	private void initViews() {
		// Text View..............
		txtHeader = (TextView) findViewById(R.id.agenda_txtHeader);
		txtfooter = (TextView) findViewById(R.id.agenda_txt_footer);
		txt_logo = (TextView) findViewById(R.id.agenda_txt_logo);
		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Event ev = EventsListActivity.list.get(event_position);
				// With no active connection only a toast appears and no activity starts.
				if(isNetworkAvailable()){
					// Open the event URL inside the app
					try{
						Intent webviewIntent = new Intent(SelectedAgendaActivity.this,WebViewActivity.class);
						webviewIntent.putExtra("url", ev.getUrl());
						webviewIntent.putExtra("event_position", event_position);
						webviewIntent.putExtra("artist_name", "Event Title");
						startActivity(webviewIntent);
					}catch (Exception e){
						Toast.makeText(SelectedAgendaActivity.this, "Invalid Url.....", Toast.LENGTH_SHORT).show();
					}
				}else{
						Toast.makeText(SelectedAgendaActivity.this, "The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT).show();
				}
			}
		});
		txt_logo.setTag("LaSalsa");
		txtHeader.setText("Agenda");
		// Element 1 of the stylesheet's menuname list is parsed as a size in sp; a non-numeric
		// value throws NumberFormatException and a list shorter than two throws
		// IndexOutOfBoundsException.
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(1)));
		txtHeader.setTextColor(Color.BLACK);
		txtfooter.setText(Html.fromHtml("Powered by Brightwave<sup>TM</sup>"));
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);
		// Set background-------------------------------------------------------
		LinearLayout agenda_liLayout1 = (LinearLayout) this
				.findViewById(R.id.agenda_linear1);
		
		LinearLayout agenda_liLayout3 = (LinearLayout) this
				.findViewById(R.id.agenda_linear3);
		
		RelativeLayout rlHeader = (RelativeLayout) this
				.findViewById(R.id.agenda_rlHeader);
		
		LinearLayout backlogo = (LinearLayout) this
			.findViewById(R.id.transparentbacklogo);
		
		// Each density bucket loads files with its own prefix, e.g. a 240 dpi screen
		// (DENSITY_HIGH) loads "hdpi_bg.png"; densities not listed, such as 213 or 640, hit
		// default and keep the layout's backgrounds.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		switch (metrics.densityDpi)
		{
		case DisplayMetrics.DENSITY_LOW:
			// Drawable.createFromPath returns null for a missing or unreadable file, which leaves
			// that view with no background.
			agenda_liLayout1.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "ldpi_bg.png").getAbsolutePath()));
			// Only this panel goes through Utils.getNinepatchDrawableImage, as a stretchable
			// nine-patch; the other backgrounds are plain files under logoPath.
			agenda_liLayout3.setBackgroundDrawable(Utils
					.getNinepatchDrawableImage(SelectedAgendaActivity.this, "ldpi_subbg.9.png"));
			
			rlHeader.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "ldpi_innerheadbg.png").getAbsolutePath()));
			
			txtfooter.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "ldpi_footerbg.png").getAbsolutePath()));
			
			backlogo.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "ldpi_transparentbg.png").getAbsolutePath()));
		
			Log.i(TAG, "LDPI>>>>>>>>>>");
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			Log.i(TAG, "MDPI>>>>>>>>>>");
			agenda_liLayout1.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "mdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils
					.getNinepatchDrawableImage(SelectedAgendaActivity.this, "mdpi_subbg.9.png"));
			
			rlHeader.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "mdpi_innerheadbg.png").getAbsolutePath()));
			
			txtfooter.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "mdpi_footerbg.png").getAbsolutePath()));
			
			backlogo.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "mdpi_transparentbg.png").getAbsolutePath()));

			break;
		case DisplayMetrics.DENSITY_HIGH:
			agenda_liLayout1.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "hdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils
					.getNinepatchDrawableImage(SelectedAgendaActivity.this, "hdpi_subbg.9.png"));
			
			rlHeader.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "hdpi_innerheadbg.png").getAbsolutePath()));
			
			txtfooter.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "hdpi_footerbg.png").getAbsolutePath()));
			
			backlogo.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "hdpi_transparentbg.png").getAbsolutePath()));
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			agenda_liLayout1.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils
					.getNinepatchDrawableImage(SelectedAgendaActivity.this, "xhdpi_subbg.9.png"));
			
			rlHeader.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_innerheadbg.png").getAbsolutePath()));
			
			txtfooter.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_footerbg.png").getAbsolutePath()));
			
			backlogo.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_transparentbg.png").getAbsolutePath()));
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			agenda_liLayout1.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils
					.getNinepatchDrawableImage(SelectedAgendaActivity.this, "xxhdpi_subbg.9.png"));
			
			rlHeader.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_innerheadbg.png").getAbsolutePath()));
			
			txtfooter.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_footerbg.png").getAbsolutePath()));
			
			backlogo.setBackgroundDrawable(Drawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_transparentbg.png").getAbsolutePath()));
			break;
		default:
			break;

		}
		

		// The title text comes from EventsListActivity.list at the same index that picked the
		// agendas from list_eventdetail.
		txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(00, 00, 80));
	}

	/**
	 * Runs the query on the main thread and copies every row into a new AgendaItem. It then shows
	 * the matches list, or, with zero rows, restores the grouped list and shows a toast; the
	 * cursor is closed in both cases.
	 */
	private void showResults(String query) {
		System.out.println("zin...SelectedAgenda Item....inside.....showResult method");
		Cursor cursor = mDbHelper.searchAgendaItems((query != null ? query.toString() : "@@@@"));	
		Log.i("CONT of Cursor   >>>> " + cursor.getCount(), "Wat The: "+ cursor.getColumnCount());
		System.out.println("zin...SelectedAgenda Item....inside showResult method : getCount :" + cursor.getCount());
		searchAgendaItemsList = new ArrayList<AgendaItem>();
		if (cursor.getCount() > 0) {

			// The getCount check keeps moveToFirst off an empty cursor, and do/while reads the
			// first row before moveToNext, so a single-row result still yields one item.
			cursor.moveToFirst();
			do {
				AgendaItem agendaItem = new AgendaItem();
				// getColumnIndex returns -1 for a column the query does not return, and
				// getString(-1) throws, so the search query must supply every column named here.
				agendaItem.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				agendaItem.setDate(cursor.getString(cursor.getColumnIndex("date")));
				agendaItem.setEnddate(cursor.getString(cursor.getColumnIndex("enddate")));
				agendaItem.setStarttime(cursor.getString(cursor.getColumnIndex("starttime")));
				agendaItem.setEndtime(cursor.getString(cursor.getColumnIndex("endtime")));
				agendaItem.setRoom(cursor.getString(cursor.getColumnIndex("room")));
				agendaItem.setLevel(cursor.getString(cursor.getColumnIndex("level")));
				agendaItem.setAddress(cursor.getString(cursor.getColumnIndex("address")));
				agendaItem.setAgendaspeakername(cursor.getString(cursor.getColumnIndex("agendaspeaker")));
				agendaItem.setPresentertype(cursor.getString(cursor.getColumnIndex("presentertype")));
				agendaItem.setDescription(cursor.getString(cursor.getColumnIndex("description")));
				agendaItem.setCreateddate(cursor.getString(cursor.getColumnIndex("createddate")));
				agendaItem.setModifieddate(cursor.getString(cursor.getColumnIndex("modifieddate")));
				agendaItem.setStatus(cursor.getString(cursor.getColumnIndex("status")));
				searchAgendaItemsList.add(agendaItem);
				System.out.println("Geo Is In SearchEditor: "+searchAgendaItemsList.size());
				
			} while (cursor.moveToNext());
			agendaListView.setAdapter(new AgendaDetailsAdapter(SelectedAgendaActivity.this,-1,-1,searchAgendaItemsList));
			lsComposer.setVisibility(View.GONE);
			agendaListView.setVisibility(View.VISIBLE);

		}else{
			agendaListView.setVisibility(View.GONE);
			lsComposer.setVisibility(View.VISIBLE);
			Toast.makeText(getApplicationContext(), "No items Found....", Toast.LENGTH_SHORT).show();
		}
		cursor.close();
	}
	/**
	 * A public void method taking a View, the form that an android:onClick attribute in a layout
	 * calls. CLEAR_TOP finishes any activities above an existing HomeActivity. NO_HISTORY keeps
	 * the started home screen out of the back stack once the user leaves it.
	 */
	public void gohome(View v) {
		Intent intent = new Intent(SelectedAgendaActivity.this, 	HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(intent);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleanup
		if (mDbHelper != null) {
			// Closes only the activity's own connection; LoadData closes its connection at the end
			// of doInBackground.
			mDbHelper.close();
		}
	}
	/**
	 * Its db field opens when new LoadData() runs in onCreate, on the main thread. onPreExecute
	 * shows a dialog and deletes all agenda rows through mDbHelper. doInBackground then inserts
	 * through db and closes it, and onPostExecute dismisses the dialog.
	 */
	private class LoadData extends AsyncTask<String, Void, String>
	{
		// The rows go in through the task's own connection, which onDestroy leaves open.
		private final EventsDbAdapter db = new EventsDbAdapter(SelectedAgendaActivity.this).open();
		@Override
		protected void onPreExecute() {

			// Kept in an activity field so onPostExecute can dismiss it.
			pdialog = ProgressDialog.show(SelectedAgendaActivity.this, null, "Please wait...");
			mDbHelper.deleteAllAgendaItems();
		}
		@Override
		protected String doInBackground(String... params) {
			loadData();
			db.close();
			return null;
		}
		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			pdialog.dismiss();    
		}
		/**
		 * Walks event, agenda, location and item in nested loops and inserts one row per item, for
		 * every event in list_eventdetail, not just the selected one; two events holding 3 and 4
		 * items give 7 rows.
		 */
		private void loadData(){
			for(int i = 0; i < EventsListActivity.list_eventdetail.size(); i++)
			{
				// Updating Agenda Items
				for (int j = 0; j < EventsListActivity.list_eventdetail.get(i).getAgendas().size(); j++)
				{
					for (int k = 0; k < EventsListActivity.list_eventdetail.get(i)
							.getAgendas().get(j).getAgendalocations()
							.size(); k++)
					{
						for (int l = 0; l < EventsListActivity.list_eventdetail
								.get(i).getAgendas()
								.get(j).getAgendalocations()
								.get(k).getAgendaitems()
								.size(); l++)
						{
							AgendaItem agendaItem = EventsListActivity.list_eventdetail
									.get(i).getAgendas().get(j)
									.getAgendalocations().get(k)
									.getAgendaitems().get(l);

							String title = agendaItem.getTitle();
							String date = agendaItem.getDate();
							String enddate = agendaItem.getEnddate();
							String starttime = agendaItem.getStarttime();
							String endtime = agendaItem.getEndtime();
							String address = agendaItem.getAddress();
							String room = agendaItem.getRoom();
							String level = agendaItem.getLevel();
							
							// First names are joined with no separator, so speakers "Ana" and
							// "Luis" are stored as "AnaLuis"; an item with no speakers stores an
							// empty string.
							StringBuilder agendaspeaker = new StringBuilder();
							for (int m = 0; m < agendaItem.getAgendaspeaker().size(); m++)
							{
								agendaspeaker.append(agendaItem.getAgendaspeaker().get(m).getFirstname());
							}
							String presentertype = agendaItem.getPresentertype();
							String description = agendaItem.getDescription();
							String createddate = agendaItem.getCreateddate();
							String modifieddate = agendaItem.getModifieddate();
							String status = agendaItem.getStatus();

							// showResults reads this speaker string back from the "agendaspeaker"
							// column into setAgendaspeakername.
							db.createAgendaItems(title, date, enddate, starttime,endtime, 
									address, room, level, agendaspeaker.toString(), presentertype, description, 
									createddate, modifieddate, status);
						}
					}
				}
			}
		}

	}
	
	/**
	 * Returns true when the active network is connected.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager 
		      = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		    // getActiveNetworkInfo returns null when there is no default network, so the null
		    // check must come before isConnected.
		    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
		}

}

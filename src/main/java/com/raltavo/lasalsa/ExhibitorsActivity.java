/*
 * Shows the exhibitors of one event as a name-sorted list with a live search box, and opens an
 * exhibitor's website or the event's own page in WebViewActivity when a row or the title is
 * tapped. The event is chosen by the "position" extra. onCreate reads that position, then
 * initViews builds the list, header, footer and density-specific backgrounds, and after that a
 * banner and an interstitial ad are requested. All event data comes from static fields of
 * EventsListActivity (list_eventdetail, list, stylesheet, logoPath), which must already be filled
 * before this screen starts. event_position indexes both list_eventdetail and list, so the two
 * lists must stay in the same order.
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
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.lt.appmedia.customise.ExhibitorsListViewAdapter;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.Event;
import com.lt.appmedia.models.Exhibitor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class ExhibitorsActivity extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener {
	/**
	 * Log tag; the density branches below log with their own literal tags instead.
	 */
	static final String TAG = "Exhibitors";
	ListView exhibitorsListView;
	/**
	 * Created in initViews and used by the search watcher; it stays null when the list view or the
	 * event details are missing.
	 */
	ExhibitorsListViewAdapter adapter;

	private TextView txtHeader;
	private TextView txtfooter;
	private TextView txt_logo;

	/**
	 * Index of the event in EventsListActivity's static lists, read once from the launching
	 * intent.
	 */
	private int event_position;
	private EditText editSerch;
	/**
	 * Full-screen ad, loaded in onCreate and shown by its listener as soon as loading finishes.
	 */
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 
		super.onCreate(savedInstanceState);

		// The layout must be set before initViews, because every findViewById there depends on it.
		setContentView(R.layout.exhibitors);
		Bundle extras=getIntent().getExtras();
		// The launching intent must carry an int extra "position"; Bundle.getInt gives 0 when the
		// key is missing, which would show the first event.
		event_position=extras.getInt("position");

		// Runs before the ad setup, so the list and backgrounds are built without waiting on any
		// ad request.
		initViews();

		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Create ad request.
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		// One request object is shared by the banner and the interstitial.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// Pre-cache interstitial.
		interstitial.loadAd(adRequest);

		// Show the interstitial as soon as it has loaded.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Checked again inside the callback so show is only called on an ad that is ready.
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		});
	}

	
	/**
	 * Builds the exhibitor list, styles the header and footer, picks background images by screen
	 * density and wires the search box; called once from onCreate.
	 */
	private void initViews() {


		exhibitorsListView = (ListView) findViewById(R.id.exhibitors_list);
		if(exhibitorsListView!=null && EventsListActivity.list_eventdetail!=null)
		{
			ArrayList<Exhibitor> list = new ArrayList<Exhibitor>();
			 // The new ArrayList on the previous line is replaced at once; the adapter works on
			 // the list returned by getExhibitors, cast to ArrayList.
			 list = (ArrayList<Exhibitor>) EventsListActivity.list_eventdetail.get(event_position).getExhibitors();
			 // Sorted in place by String.compareTo, which is case-sensitive, so "Zeta" sorts
			 // before "alpha" because uppercase letters have lower char values. onItemClick reads
			 // exhibitors back from getExhibitors() by row position, so the order shown here and
			 // the order that lookup sees must match.
			 Collections.sort(list, new Comparator<Exhibitor>() {
		        @Override
		        public int compare(Exhibitor object1, Exhibitor object2) {
		        	// Prints every pair compared, so each sort writes one line per comparison
		        	// made.
		        	System.out.println("object one: "+object1.getName()+" object two: "+object2.getName());
		        return (object1.getName().compareTo(object2.getName()));
		        }
		    });

			// The two -1 arguments are passed to the adapter unchanged; their meaning lies in the
			// adapter.
			adapter=new ExhibitorsListViewAdapter(this, -1, -1, list);
			exhibitorsListView.setAdapter(adapter);

		}
		
		// Registered outside the null check, so it expects the list view to exist in the layout.
		exhibitorsListView.setOnItemClickListener(this);		
		////////////////////////////////////////////// Setting stuff
		
		txtHeader=(TextView)	findViewById(R.id.exhibitors_txtHeader);
		txtfooter=(TextView)	findViewById(R.id.exhibitors_txt_footer);
		txt_logo=(TextView)	findViewById(R.id.exhibitors_txt_logo);
		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(this);
		txt_logo.setTag("LaSalsa");

		txtHeader.setText("Exhibitors");
		// The header size comes from the second entry of the stylesheet's menu name values and
		// must parse as an integer; otherwise parseInt throws NumberFormatException and onCreate
		// fails.
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(1)));	
		txtHeader.setTextColor(Color.BLACK);

		txtfooter.setText(Html.fromHtml("Powered by Northwind Studio<sup>TM</sup>"));

		// Same rule as the header: the second heading entry must be a plain integer string.
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);

		
		LinearLayout agenda_liLayout1=(LinearLayout) findViewById(R.id.exhibitors_linear1);
		
		
		LinearLayout agenda_liLayout3=(LinearLayout) findViewById(R.id.exhibitors_linear3);
		RelativeLayout rlHeader=(RelativeLayout) findViewById(R.id.agenda_rlHeader);
		LinearLayout backlogo=(LinearLayout) findViewById(R.id.transparentbacklogo);


		DisplayMetrics metrics=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Picks a file prefix by screen density; for example, DENSITY_HIGH loads "hdpi_bg.png"
		// from the logoPath directory. Only the five listed densities are handled; on any other
		// density, such as tvdpi or xxxhdpi, no case matches and the views keep their layout
		// backgrounds.
		switch(metrics.densityDpi)
		{
		case DisplayMetrics.DENSITY_LOW:			
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "ldpi_bg.png").getAbsolutePath()));
			// The sub-background is a nine-patch, so it goes through Utils rather than a plain
			// bitmap decode.
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "ldpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "ldpi_innerheadbg.png").getAbsolutePath()));			
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_footerbg.png").getAbsolutePath()));	
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_transparentbg.png").getAbsolutePath()));
			Log.i("Inside>>>>","LDPI>>>>>>>>>>");
			break;
			case DisplayMetrics.DENSITY_MEDIUM:
				Log.i("Inside>>>>","MDPI>>>>>>>>>>");
				agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "mdpi_bg.png").getAbsolutePath()));
				agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "mdpi_subbg.9.png"));
				rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "mdpi_innerheadbg.png").getAbsolutePath()));			
				txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_footerbg.png").getAbsolutePath()));	
				backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_transparentbg.png").getAbsolutePath()));
				break;
			case DisplayMetrics.DENSITY_HIGH:
				agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "hdpi_bg.png").getAbsolutePath()));
				agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "hdpi_subbg.9.png"));
				rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "hdpi_innerheadbg.png").getAbsolutePath()));			
				txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_footerbg.png").getAbsolutePath()));	
				backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_transparentbg.png").getAbsolutePath()));
				break;
			case DisplayMetrics.DENSITY_XHIGH: 
				agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_bg.png").getAbsolutePath()));
				agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "xhdpi_subbg.9.png"));
				rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_innerheadbg.png").getAbsolutePath()));			
				txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_footerbg.png").getAbsolutePath()));	
				backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_transparentbg.png").getAbsolutePath()));
				break;
			case DisplayMetrics.DENSITY_XXHIGH:  
				agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_bg.png").getAbsolutePath()));
				agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "xxhdpi_subbg.9.png"));
				rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_innerheadbg.png").getAbsolutePath()));			
				txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_footerbg.png").getAbsolutePath()));	
				backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_transparentbg.png").getAbsolutePath()));
				break;
				

		}





		// The title comes from EventsListActivity.list, not list_eventdetail, so both lists are
		// indexed by the same event_position.
		txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(0,0,80));
		
		// Search stuff
		// editSerch
				editSerch = (EditText) findViewById(R.id.editSearch);
				editSerch.addTextChangedListener(new TextWatcher() {
 
					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
					}
			 
					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}
			 
					@Override
					public void afterTextChanged(Editable s) {
						// The query is lowercased with the default locale before filtering; how
						// exhibitor names are compared against it is left to the adapter's filter.
						String text = editSerch.getText().toString().toLowerCase(Locale.getDefault());
						// Runs on every edit, including the empty string set by the clear button.
						adapter.filter(text);
					}
				});
				
				ImageView clearSearchBox=(ImageView) findViewById(R.id.imagesearchclose);
				
				clearSearchBox.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Setting empty text fires afterTextChanged, which passes "" to the
						// adapter's filter.
						editSerch.setText("");
					}
				});
				
				

	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long id) {		
		// Connectivity is checked first, so an offline tap shows a message instead of a page that
		// cannot load.
		if(isNetworkAvailable())
		{

			try
			{
				Intent webviewIntent=new Intent(this,WebViewActivity.class);
				// The exhibitor is found by the clicked row's position in getExhibitors(), so this
				// assumes the rows on screen are in that list's order.
				webviewIntent.putExtra("url", EventsListActivity.list_eventdetail.get(event_position).getExhibitors().get(position).getWebsite());
				webviewIntent.putExtra("event_position", event_position);				
				webviewIntent.putExtra("artist_name", EventsListActivity.list.get(event_position).getEvent_title());
				startActivity(webviewIntent);
			}
			catch (Exception e) {
				// Any exception while building or starting the intent, such as a position outside
				// the list, ends in this toast instead of a crash.
				Toast.makeText(this, "Invalid Url.....", Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			Toast.makeText(this, "The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * True only when there is an active network that reports itself connected;
	 * getActiveNetworkInfo returns null when no default network exists.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager 
		= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	} 

	
	/**
	 * method to goto home.
	 */
	public void gohome(View v)
	{

		Intent in=new Intent(this, HomeActivity.class);
		// CLEAR_TOP removes any activities above an existing HomeActivity instead of stacking a
		// new copy on top; setFlags replaces all earlier flags, so it must come before addFlags.
		in.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// NO_HISTORY keeps HomeActivity out of the back stack once the user leaves it.
		in.addFlags (Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);
	}
    @Override
		    public void onClick(View v) {
		    	// initViews gives txt_logo both this tag and this listener, so a tap on the title
		    	// opens the event's own URL.
		    	if(v.getTag().equals("LaSalsa")){
			    	Event ev=EventsListActivity.list.get(event_position);
			    	if(isNetworkAvailable())
					{
						 
						try
						{
							Intent webviewIntent=new Intent(this,WebViewActivity.class);
							webviewIntent.putExtra("url", ev.getUrl());
							webviewIntent.putExtra("event_position", event_position);
							// The page title extra is a fixed string here, unlike onItemClick,
							// which passes the event title.
							webviewIntent.putExtra("artist_name","Event Title");
							startActivity(webviewIntent);
						}
						catch (Exception e) {
							Toast.makeText(this, "Invalid Url.....", Toast.LENGTH_SHORT).show();
						}
					}
					else
					{
						Toast.makeText(this, "The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT).show();
					}
			    }
		   }

}

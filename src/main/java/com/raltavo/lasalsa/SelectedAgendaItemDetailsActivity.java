/*
 * Shows the full details of one agenda item and lets the user open its ticket page, its speakers,
 * a map search for its address, or the event's own web page. onCreate takes the AgendaItem from a
 * static list, an intent extra or the adapter, depending on the "search" extra. It then publishes
 * the item's speakers in the static list field and calls initViews, which fills the text views,
 * wires the click handlers and picks background images by screen density. Text sizes, the event
 * title and the image folder come from static fields of EventsListActivity, so that activity must
 * have filled them before this one starts.
 */
package com.raltavo.lasalsa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.lt.appmedia.models.Speaker;

import java.io.File;
import java.util.List;

/**
 * Serves as the click listener only for the logo view; every other clickable view gets its own
 * anonymous listener in initViews.
 */
public class SelectedAgendaItemDetailsActivity extends Activity implements OnClickListener{
	
	static final String TAG = "Agenda";
	/**
	 * The event's index in EventsListActivity.list, from the "position" extra.
	 */
	int event_position;
	EventsDbAdapter mDbHelper;
	private String mode ="";
	private AgendaItem agendaItem;
	/**
	 * Holds the speakers of the item being shown and is replaced each time an instance is created,
	 * so readers see the most recently opened item.
	 */
	public static List<Speaker> list;
	/**
	 * Index read from the "valpos" extra in the search and detail modes; in the favorite and
	 * default paths it stays 0.
	 */
	int valpos;
	private InterstitialAd interstitial;
	private TextView txtHeader, txtfooter,txt_logo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selecteditemdetail);
		
		
		Bundle b = getIntent().getExtras();
		// Defaults to 0 when the extra is absent, so the first event in EventsListActivity.list
		// then supplies the title and links.
		event_position = getIntent().getIntExtra("position", 0);
		if (b!=null && b.containsKey("search"))
		{
			mode = b.getString("search");
			// The "search" extra picks the source of the item and is compared case-insensitively.
			// A value matching none of the three modes leaves agendaItem null, and the steps below
			// dereference it.
			if(mode.equalsIgnoreCase("search")){
				valpos = b.getInt("valpos");
				agendaItem = SelectedAgendaActivity.searchAgendaItemsList.get(valpos);	
			}
			if(mode.equalsIgnoreCase("detail")){
				valpos = b.getInt("valpos");
				agendaItem = SelectedAgendaItemsActivity.searchAgendaItemsList.get(valpos);
				
			}
			if(mode.equalsIgnoreCase("favorite")){
				agendaItem = (AgendaItem) b.getSerializable("agendaitem");
			}
			
		} else {
			// With no "search" extra the item comes from a static field on the adapter, which must
			// be set before this activity is launched.
			agendaItem = SelectedAgendaItemsAdapter.ai;
			
		}

		// Runs after agendaItem is chosen and before initViews, which reads agendaItem throughout.
		list = agendaItem.getAgendaspeaker();
		initViews();
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		interstitial.loadAd(adRequest);
		// Shows the interstitial as soon as it reports loaded, so it appears over this screen
		// without any user action.
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() { 
				if (interstitial.isLoaded()) {
					interstitial.show();
					}
				}
		});
		}
	
	private void initViews(){
		txtHeader = (TextView)findViewById(R.id.agenda_txtHeader);
		txtfooter = (TextView)findViewById(R.id.agenda_txt_footer);
		txt_logo = (TextView)findViewById(R.id.agenda_txt_logo);
		
		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(this);
		// onClick matches this tag to recognise the logo view.
		txt_logo.setTag("LaSalsa");
		
		txtHeader.setText(agendaItem.getTitle());
		// The size is the second entry of the stylesheet's heading list, parsed as an integer; a
		// non-numeric entry throws NumberFormatException and stops initViews before the remaining
		// views are filled.
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(1)));
		txtHeader.setTextColor(Color.BLACK);
		
		txtfooter.setText(Html.fromHtml("Powered by Northwind Studio<sup>TM</sup>"));
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);
		
		LinearLayout agenda_liLayout1=(LinearLayout)findViewById(R.id.agenda_linear1);
		LinearLayout agenda_liLayout3=(LinearLayout)findViewById(R.id.agenda_linear3);
		RelativeLayout rlHeader=(RelativeLayout)findViewById(R.id.agenda_rlHeader);
		LinearLayout backlogo =(LinearLayout) findViewById(R.id.transparentbacklogo);
		
		
		
		TextView txtdetail = (TextView)findViewById(R.id.txt_selecteditemdetail);
		TextView txtdetail1 = (TextView)findViewById(R.id.txt_selecteditemdetail1);
		TextView txtdetail2 = (TextView)findViewById(R.id.txt_selecteditemdetail2);
		TextView txtdetail3 = (TextView)findViewById(R.id.txt_selecteditemdetail3);
		TextView txtdetail4 = (TextView)findViewById(R.id.txt_selecteditemdetail4);
		TextView txtdetail5 = (TextView)findViewById(R.id.txt_selecteditemdetail5);
		Button btn_ticket = (Button)findViewById(R.id.btn_ticket);
			
			btn_ticket.setOnClickListener(new OnClickListener() {
				
				 public void onClick(View v) {
					 
					// WebViewActivity is started only when an active network reports connected;
					// otherwise a toast explains why nothing opened.
					if (isNetworkAvailable()){
					 try{
						 
					 Intent webviewIntent=new Intent(SelectedAgendaItemDetailsActivity.this,WebViewActivity.class);
					 webviewIntent.putExtra("url", agendaItem.getTicketurl());
					 webviewIntent.putExtra("event_position", event_position);
					 // Uses the title of the event at event_position in the shared events list, so
					 // that list must still hold that index.
					 webviewIntent.putExtra("artist_name", EventsListActivity.list.get(event_position).getEvent_title());
					 startActivity(webviewIntent);
					 
					 }catch(Exception e){
						 Toast.makeText(SelectedAgendaItemDetailsActivity.this, "Invalid Url.....", Toast.LENGTH_SHORT).show();
					 }
					} else {
						Toast.makeText(SelectedAgendaItemDetailsActivity.this, "The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT).show();
					}	
			    }
			});
		
		
		
		
		
		// Builds three parts: start date and time followed by "to", then end date and time, then
		// after a blank line the title; for example D, S, E, T and title X give "D S to", "E T",
		// an empty line, " X".
		txtdetail.setText(String.valueOf(agendaItem.getDate())+" "+agendaItem.getStarttime()+" to \n"+ agendaItem.getEnddate()+" "+agendaItem.getEndtime()+"\n \n "+agendaItem.getTitle()  );
		txtdetail.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		txtdetail.setTextColor(Color.rgb(255, 255, 255));
		
		txtdetail1.setText("Level :     "+agendaItem.getLevel());
		txtdetail1.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		txtdetail1.setTextColor(Color.rgb(255, 255, 255));
		
		// The second line is indented so the presenter type sits under the speaker names.
		txtdetail2.setText("By    :     "+agendaItem.getAgendaspeakername() + "\n          " + agendaItem.getPresentertype());
		txtdetail2.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		txtdetail2.setTextColor(Color.rgb(255, 255, 255));
		txtdetail2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in = new Intent(SelectedAgendaItemDetailsActivity.this, AgendaitemSpeakersActivity.class);
				// Passes the whole item as a Serializable extra, the same form the favorite mode
				// reads back in onCreate, together with the event index.
				in.putExtra("agendaitem", agendaItem);
				in.putExtra("position", event_position);
				startActivity(in);
			}
		});
		
		txtdetail3.setText(agendaItem.getAddress());
		txtdetail3.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		txtdetail3.setTextColor(Color.rgb(255, 255, 255));
		txtdetail3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A geo URI with coordinates 0,0 and the address as query asks a map app to search
				// by text; Uri.encode escapes spaces and commas so the query survives parsing.
				Intent searchAddress = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q="+Uri.encode(agendaItem.getAddress())));
				startActivity(searchAddress);
				
			}
		});
		
		txtdetail4.setText("Room  :  "+agendaItem.getRoom());
		txtdetail4.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		txtdetail4.setTextColor(Color.rgb(255, 255, 255));
		
		String str = agendaItem.getDescription();
		// With a null description the view keeps its layout text instead of showing "Description
		// :  null"; size and colour are still applied below.
		if(str != null){
			txtdetail5.setText("Description  :  "+str);
		}
		txtdetail5.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		txtdetail5.setTextColor(Color.rgb(255, 255, 255));
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Picks the image set by exact density bucket; any density not listed here matches no
		// case, so the layout's own backgrounds stay.
		switch(metrics.densityDpi){
		
		case DisplayMetrics.DENSITY_XXHIGH: 
			// Full backgrounds are decoded from files under EventsListActivity.logoPath;
			// createFromPath returns null when a file is missing or unreadable, and a null
			// background leaves the view with no background.
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_bg.png").getAbsolutePath()));
			// The sub-background is loaded by file name through Utils.getNinepatchDrawableImage
			// instead of from the logo path.
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "xxhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_transparentbg.png").getAbsolutePath()));
			break;
			
		case DisplayMetrics.DENSITY_XHIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "xhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_transparentbg.png").getAbsolutePath()));
			break;
			
		case DisplayMetrics.DENSITY_HIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "hdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "hdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "hdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "hdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "hdpi_transparentbg.png").getAbsolutePath()));
			break;
			
		case DisplayMetrics.DENSITY_MEDIUM:
			Log.i("Inside>>>>", "MDPI>>>>>>>>>>");
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "mdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "mdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "mdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "mdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "mdpi_transparentbg.png").getAbsolutePath()));
			break;
			
		case DisplayMetrics.DENSITY_LOW:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "ldpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "ldpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "ldpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "ldpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "ldpi_transparentbg.png").getAbsolutePath()));
			// As the last case it ends the switch without a break.
			Log.i("Inside>>>>", "LDPI>>>>>>>>>>");
		}
		
		// The logo shows the event title at a fixed size of 16 rather than a stylesheet size.
		txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(0, 0, 80));
	}
	
	/**
	 * Public with a single View parameter, the signature a layout's onClick attribute needs.
	 * CLEAR_TOP finishes the activities above an existing HomeActivity in the task, and NO_HISTORY
	 * keeps the home screen out of the back stack once the user leaves it.
	 */
	public void gohome(View v){
		Intent in=new Intent(this, HomeActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);
	
	}
	
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    // getActiveNetworkInfo returns null when no network is active, which the null check turns
	    // into false.
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public void onClick(View v) {
		// Only the logo registers this listener, and its tag is set in initViews; a click on any
		// other tag does nothing here.
		if(v.getTag().equals("LaSalsa")){
			
			// Fetched before the network check, so a bad event_position fails here even when
			// offline.
			Event ev = EventsListActivity.list.get(event_position);
			
			if (isNetworkAvailable()){
				 try{
					 
				 Intent webviewIntent=new Intent(SelectedAgendaItemDetailsActivity.this,WebViewActivity.class);
				 webviewIntent.putExtra("url", ev.getUrl());
				 webviewIntent.putExtra("event_position", event_position);
				 // Unlike the ticket button, this passes a fixed label instead of the event's
				 // title.
				 webviewIntent.putExtra("artist_name", "Event Title");
				 startActivity(webviewIntent);
				 
				 }catch(Exception e){
					 Toast.makeText(this, "Invalid Url.....", Toast.LENGTH_SHORT).show();
				 }
				} else {
					Toast.makeText(this, "The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT).show();
				}
		}
	}
	
}

/*
 * Shows the social-media links of one event, chosen by the "position" extra, and opens a tapped
 * link in WebViewActivity when the device is online. onCreate stores that position before
 * initViews, because initViews, onItemClick and onClick all use it to index the shared static
 * lists EventsListActivity.list_eventdetail and EventsListActivity.list. initViews fills the list,
 * applies text sizes from EventsListActivity.stylesheet and loads background images for the
 * screen's density from EventsListActivity.logoPath. Both tap handlers first call
 * isNetworkAvailable and show a toast instead of navigating when it is false.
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
import com.lt.appmedia.customise.SocilAdapter;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.Event;
import com.lt.appmedia.models.Social;

import java.io.File;

public class SocialActivity extends Activity implements  AdapterView.OnItemClickListener, View.OnClickListener {
	
	private TextView txtHeader;
	private TextView txtfooter;
	private TextView txt_logo;
	/**
	 * Index into both static event lists, so the two lists must hold the same event at the same
	 * index.
	 */
	private int event_position;
	private InterstitialAd interstitial;
	
	static final String TAG="Social Media";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.social);
		
		// getExtras() must be non-null and should carry "position"; a missing int key yields 0,
		// the first event.
		event_position = this.getIntent().getExtras().getInt("position");
		
		// Must run after event_position is set, since initViews indexes the event lists with it.
		initViews();
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		AdView adView = (AdView) findViewById(R.id.adView);
	    // One request object serves both the banner and the interstitial.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
		
	    interstitial.loadAd(adRequest);
		
		// Shows the interstitial as soon as its load completes, so it pops up over this screen
		// without any user action.
		interstitial.setAdListener(new AdListener() {
			 
		    @Override
		    public void onAdLoaded() {
		      
		    	if (interstitial.isLoaded()) {
		            interstitial.show();
		        }
		    }
		});
		
	
	}

	
	private void initViews(){
		
		
	 	 ListView listView=(ListView)findViewById(R.id.social_list);		
			
			// The adapter gets the social entries of the selected event only when the detail list
			// exists; otherwise the list stays empty.
			if(listView!=null && EventsListActivity.list_eventdetail!=null){	
						listView.setAdapter(new SocilAdapter(SocialActivity.this,-1,-1,EventsListActivity.list_eventdetail.get(event_position).getSocials()));
				}
			 listView.setOnItemClickListener(this);
		
		 txtHeader=(TextView) findViewById(R.id.social_txtHeader);
	     
		 txtfooter=(TextView) findViewById(R.id.social_txt_footer);
		
		
		 txt_logo=(TextView) findViewById(R.id.social_txt_logo);
		 txt_logo.setClickable(true);
		 txt_logo.setOnClickListener(this);
		 // onClick matches this exact tag string to recognise a tap on the event title.
		 txt_logo.setTag("LaSalsa");
		
		 
		 txtHeader.setText("Social Media");
		 // The size comes from the second entry of the stylesheet's menuname list; a non-numeric
		 // entry makes parseInt throw NumberFormatException and stops the screen from opening.
		 txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(1)));
		 txtHeader.setTextColor(Color.BLACK);
		 
		 txtfooter.setText(Html.fromHtml("Powered by Brightfield<sup>TM</sup>"));
		 // The footer size comes from the second entry of the heading list, with the same parseInt
		 // rule.
		 txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(1)));
		 txtfooter.setTextColor(Color.BLACK);
		 
		 LinearLayout agenda_liLayout1 = (LinearLayout) findViewById(R.id.social_linear1);
		 LinearLayout agenda_liLayout3=(LinearLayout) findViewById(R.id.social_linear3);
		
		RelativeLayout rlHeader = (RelativeLayout) findViewById(R.id.agenda_rlHeader);
		
		LinearLayout backlogo=(LinearLayout) findViewById(R.id.transparentbacklogo);
		
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		// Pick background images matching the screen density
		switch (metrics.densityDpi) {
		
			case DisplayMetrics.DENSITY_HIGH:
				
				// Drawable.createFromPath returns null when the file is missing or cannot be
				// decoded, which leaves the view without a background.
				agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_bg.png").getAbsolutePath()));
				// Unlike the others, the sub-background is built through Utils as a nine-patch
				// from its file name.
				agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(SocialActivity.this, "hdpi_subbg.9.png"));
				rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_innerheadbg.png").getAbsolutePath()));
				txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_footerbg.png").getAbsolutePath()));
				backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_transparentbg.png").getAbsolutePath()));		
				
				break;

			case DisplayMetrics.DENSITY_LOW:	
				
				
				agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_bg.png").getAbsolutePath()));
				agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(SocialActivity.this, "ldpi_subbg.9.png"));
				
				rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_innerheadbg.png").getAbsolutePath()));
				txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_footerbg.png").getAbsolutePath()));
				backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_transparentbg.png").getAbsolutePath()));	
				Log.i("Inside>>>>","LDPI>>>>>>>>>>");
				
				break;

			case DisplayMetrics.DENSITY_MEDIUM:	
				Log.i("Inside>>>>","MDPI>>>>>>>>>>");
				agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_bg.png").getAbsolutePath()));
				agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(SocialActivity.this, "mdpi_subbg.9.png"));
				rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_innerheadbg.png").getAbsolutePath()));
				txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_footerbg.png").getAbsolutePath()));
				backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_transparentbg.png").getAbsolutePath()));	
				
				break;

			case DisplayMetrics.DENSITY_XHIGH:
				
				agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_bg.png").getAbsolutePath()));
				agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(SocialActivity.this, "xhdpi_subbg.9.png"));
				
				rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_innerheadbg.png").getAbsolutePath()));
				txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_footerbg.png").getAbsolutePath()));
				backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_transparentbg.png").getAbsolutePath()));	
				
				break;
			case DisplayMetrics.DENSITY_XXHIGH:
				
				agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_bg.png").getAbsolutePath()));
				agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(SocialActivity.this, "xxhdpi_subbg.9.png"));
				
				rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_innerheadbg.png").getAbsolutePath()));
				txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_footerbg.png").getAbsolutePath()));
				backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_transparentbg.png").getAbsolutePath()));	
				
				break;

		}
		 // The title comes from EventsListActivity.list, while the socials above come from
		 // list_eventdetail, both indexed by event_position.
		 txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
		 txt_logo.setTextSize(16);
		 txt_logo.setTextColor(Color.rgb(0, 0, 80));
	
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		
		// Checked before building the intent so an offline tap shows a message instead of opening
		// a page that cannot load.
		if(isNetworkAvailable()){
			try{
				Intent l_webview_Intent = new Intent(SocialActivity.this,
						WebViewActivity.class);
				// pos is the tapped row, so it indexes the same socials list the adapter was built
				// from.
				l_webview_Intent.putExtra("url", EventsListActivity.list_eventdetail.get(event_position).getSocials().get(pos).getMeidaurl());
				l_webview_Intent.putExtra("event_position", event_position);
				l_webview_Intent.putExtra("artist_name", EventsListActivity.list.get(event_position).getEvent_title());
				startActivity(l_webview_Intent);
			}catch (Exception e) {
				Toast.makeText(this, "Invalid Url.....", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(this, "The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * True only when an active network exists and reports itself connected; with no active network
	 * getActiveNetworkInfo returns null and the result is false.
	 */
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	/**
	 * Returns to HomeActivity; CLEAR_TOP closes any activities above an existing HomeActivity, and
	 * NO_HISTORY keeps that HomeActivity out of the back stack once the user leaves it.
	 */
	public void gohome(View v) {
		Intent in = new Intent(this, HomeActivity.class);
		// setFlags replaces any earlier flags, so it must come before addFlags or the CLEAR_TOP
		// flag would be lost.
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);
		
	}


	@Override
	public void onClick(View v) {
		
		// Only txt_logo registers this listener and it always has this tag, so getTag is non-null
		// here.
		if (v.getTag().equals("LaSalsa")) {
			
			Event ev = EventsListActivity.list.get(event_position);
			if(isNetworkAvailable()){
				try{
					Intent l_webview_Intent = new Intent(SocialActivity.this,
							WebViewActivity.class);
					l_webview_Intent.putExtra("url", ev.getUrl());
					l_webview_Intent.putExtra("event_position", event_position);
					// Passes the fixed text "Event Title" as artist_name, unlike onItemClick,
					// which passes the event's real title.
					l_webview_Intent.putExtra("artist_name",  "Event Title");
					startActivity(l_webview_Intent);
				}catch (Exception e) {
					Toast.makeText(this, "Invalid Url.....", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(this, "The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT).show();
			}
			
		}
		
	}
}

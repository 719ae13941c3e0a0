/*
 * Shows the videos of one event, chosen by the "position" extra, in a list. Tapping a video opens
 * its URL in WebViewActivity, and tapping the logo text opens the event's own URL there. onCreate
 * reads the position before initViews, because initViews uses it to index the static lists shared
 * through EventsListActivity (list_eventdetail, list, stylesheet and the logoPath image folder).
 * Backgrounds are loaded from image files under logoPath, picked by a prefix that matches the
 * screen density. Both click paths check connectivity first and pass the url, event_position and a
 * header title as extras. Banner and interstitial ads are requested on create, and the
 * interstitial is shown as soon as it loads.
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
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.customise.VideoAdapter;
import com.lt.appmedia.models.Event;
import com.lt.appmedia.models.Video;

import java.io.File;

public class VideosActivty extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener{
	private InterstitialAd interstitial;
	private TextView txtHeader,txtfooter,txt_logo;
	/**
	 * Tag used only for the Log call in initViews.
	 */
	static final String TAG="Videos";
	/**
	 * Index into both EventsListActivity.list and EventsListActivity.list_eventdetail. It is read
	 * once in onCreate and reused by every click handler to find the event and its videos.
	 */
	private int event_position;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videos);
		Bundle b=getIntent().getExtras();
		// getExtras returns null for an intent with no extras, so callers must always pass a
		// bundle. A bundle without the "position" key gives 0, the first event.
		event_position=b.getInt("position");
		// Must run after event_position is set, because initViews indexes the shared lists with
		// it.
		initViews();  
		///Admob Integration
		interstitial = new InterstitialAd(this);
	     interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

	    // Create ad request.
	    AdView mAdView = (AdView) findViewById(R.id.adView); 
		// One request object serves both the banner and the interstitial.
		AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
	    // Begin loading your interstitial.
	    interstitial.loadAd(adRequest);
	   // When the interstitial finishes loading it is shown at once, over this screen.
	   interstitial.setAdListener(new AdListener() { 
		   public void onAdLoaded() {
			   if (interstitial.isLoaded()) {
		           interstitial.show();
		         }
		       }
	   });
	}

	/**
	 * Binds the header, footer, logo text and video list, fills in their text and sizes from the
	 * shared stylesheet, then sets the backgrounds for the current screen density.
	 */
	private void initViews()
	{
		txtHeader=(TextView)findViewById(R.id.videos_txtHeader);  
		txtfooter=(TextView)findViewById(R.id.videos_txt_footer);
		txt_logo=(TextView)findViewById(R.id.videos_txt_logo);
		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(this);
		// onClick compares against this tag to recognise a logo tap, so the two strings must stay
		// equal.
		txt_logo.setTag("LaSalsa");
		 ListView videolist=(ListView)findViewById(R.id.videoslist);
		videolist.setOnItemClickListener(this);
		// The adapter is built only once list_eventdetail is loaded. Otherwise the list has no
		// adapter and shows nothing.
		if(videolist!=null && EventsListActivity.list_eventdetail!=null){
		Log.i(TAG,""+event_position);
		// The adapter gets the event index, -1 and that event's video list. Row positions
		// therefore match indexes into getVideos(), which onItemClick relies on.
		VideoAdapter videoadapter= new VideoAdapter(this,event_position,-1,EventsListActivity.list_eventdetail.get(event_position).getVideos());
		videolist.setAdapter(videoadapter);}

		txtHeader.setText("Videos");  
		// The text size is the second entry of the stylesheet's menu-name list, parsed as an
		// integer. A non-numeric entry throws NumberFormatException.
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(1)));
		txtHeader.setTextColor(Color.BLACK);

		txtfooter.setText(Html.fromHtml("Powered by Sampleworks<sup>TM</sup>"));		  
		// The footer size comes from the second entry of the stylesheet's heading list.
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);



		LinearLayout agenda_liLayout1=(LinearLayout)findViewById(R.id.videos_linear1);  
		LinearLayout agenda_liLayout3=(LinearLayout)findViewById(R.id.videos_linear3);
		RelativeLayout rlHeader=(RelativeLayout)findViewById(R.id.agenda_rlHeader); 

		LinearLayout	backlogo=(LinearLayout)findViewById(R.id.transparentbacklogo);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int densityDpi = dm.densityDpi; 

		// Each matching case loads five images from logoPath: the page background, a nine-patch
		// sub-background, the header, the footer and the transparent back-logo strip. A density
		// that matches no case, such as 213 (tvdpi), leaves all five backgrounds unchanged.
		switch(densityDpi)
		{
		case DisplayMetrics.DENSITY_LOW:
			// createFromPath yields null when the file is missing or cannot be decoded, and
			// passing null clears the view's background.
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "ldpi_bg.png").getAbsolutePath()));
			// The sub-background is a nine-patch file, so it is built by
			// Utils.getNinepatchDrawableImage from its name instead of by createFromPath.
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"ldpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "ldpi_innerheadbg.png").getAbsolutePath()));

			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "ldpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "ldpi_transparentbg.png").getAbsolutePath()));
			Log.i("Inside>>>>","LDPI>>>>>>>>>>");
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			Log.i("Inside>>>>","MDPI>>>>>>>>>>");

			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "mdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"mdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "mdpi_innerheadbg.png").getAbsolutePath()));

			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "mdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "mdpi_transparentbg.png").getAbsolutePath()));
			break;

		case DisplayMetrics.DENSITY_HIGH:

			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "hdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"hdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "hdpi_innerheadbg.png").getAbsolutePath()));

			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "hdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "hdpi_transparentbg.png").getAbsolutePath()));
			break;

		case DisplayMetrics.DENSITY_XHIGH:

			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"xhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_innerheadbg.png").getAbsolutePath()));

			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_transparentbg.png").getAbsolutePath()));
			break;
		case DisplayMetrics.DENSITY_XXHIGH:

			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this,"xxhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_innerheadbg.png").getAbsolutePath()));

			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_transparentbg.png").getAbsolutePath()));
			break;




		}

		// Shows the title of the event at event_position in EventsListActivity.list, the same list
		// onClick takes the event URL from.
		txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(0, 0, 80));
	}
	/**
	 * pos indexes the event's video list. The video's URL and name are passed on, and the name
	 * becomes the header text in WebViewActivity.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos,
			long id) {
		// A connected network counts here; reachability of the page is not tested.
		if (isNetworkAvailable())
		{
			// Any exception while building or starting the intent, for example a position outside
			// the list, shows the "Invalid Url" toast instead of ending the activity.
			try {
				Intent webviewIntent = new Intent(this, WebViewActivity.class);
				webviewIntent.putExtra("url", EventsListActivity.list_eventdetail.get(event_position).getVideos().get(pos).getVideourl());
				webviewIntent.putExtra("event_position", event_position);
				webviewIntent.putExtra("artist_name", EventsListActivity.list_eventdetail.get(event_position).getVideos().get(pos).getVideoname());
				startActivity(webviewIntent);
			}
			catch(Exception e)
			{
				Toast.makeText(this, "Invalid Url.....", Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			Toast.makeText(this, "The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Returns true when the active network is connected.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager 
		= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, and that case counts
		// as offline.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Returns to HomeActivity. CLEAR_TOP finishes the activities above an existing HomeActivity in
	 * the task.
	 */
	public void gohome(View view)
	{
		Intent in = new Intent(this, HomeActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// addFlags keeps the CLEAR_TOP flag from the line above, whereas a second setFlags call
		// would replace it. NO_HISTORY keeps the started HomeActivity off the back stack once the
		// user leaves it.
		in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);
	}


	/**
	 * In this file only txt_logo registers this listener. Its tag decides the action.
	 */
	@Override
	public void onClick(View v) {

		if(v.getTag().equals("LaSalsa"))
		{
			Event ev=EventsListActivity.list.get(event_position);
			if (isNetworkAvailable())
			{
				try {
					Intent webviewIntent = new Intent(this, WebViewActivity.class);
					webviewIntent.putExtra("url", ev.getUrl());
					webviewIntent.putExtra("event_position", event_position);
					// The header in WebViewActivity shows this fixed text instead of a video name.
					webviewIntent.putExtra("artist_name", "Event Title");
					startActivity(webviewIntent);
				}
				catch(Exception e)
				{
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

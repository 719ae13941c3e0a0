/*
 * Shows the photo list for one event, picked by the "position" extra, and opens a tapped photo's
 * image address or the event's own URL in WebViewActivity. onCreate reads that index before
 * initViews. initViews uses it to index the static lists EventsListActivity.list_eventdetail
 * (photos) and EventsListActivity.list (title and URL), so both lists must hold an entry at that
 * index in the same order. Text sizes come from EventsListActivity.stylesheet, and backgrounds
 * come from image files under EventsListActivity.logoPath, chosen by screen density. A banner and
 * an interstitial ad are requested with the same AdRequest, and the interstitial is shown once it
 * reports loaded.
 */
package com.raltavo.lasalsa;

import android.app.Activity;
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
import com.lt.appmedia.customise.ImageAdapter;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.Event;
import com.lt.appmedia.models.Photo;

import java.io.File;

public class PhotosActivity extends Activity implements View.OnClickListener{

	/**
	 * Used as the header text, trailing space included, not as a log tag.
	 */
	static final String TAG = "Photos "; 
	private TextView txtHeader;
	private TextView txtfooter;
	private TextView txt_logo;
	private InterstitialAd interstitial;
	/**
	 * Index of the event in EventsListActivity's static lists, read once from the launching intent
	 * and also passed on to WebViewActivity as "event_position".
	 */
	private int event_position;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photos);
		// getExtras() is null when the launching intent carries no extras, and this line then
		// throws; when extras exist but lack "position", getInt gives 0 and the first event is
		// shown.
		event_position=getIntent().getExtras().getInt("position");
		// Must follow the read above, because initViews indexes the static lists with
		// event_position.
		initViews();
		 // Create the interstitial.
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

	    // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();

	    // The banner in the layout and the interstitial share one AdRequest instance.
	    AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(adRequest);
	    // Begin loading your interstitial.
	    interstitial.loadAd(adRequest);
	    interstitial.setAdListener(new AdListener() {
	        @Override
	        public void onAdLoaded() {  
	            // show is called only from this callback, so the interstitial appears over the
	            // photo list as soon as loading finishes.
	            if(interstitial.isLoaded()) {
	                interstitial.show();
	    		}
	        }
	    });
	}
	
	private void initViews() {
		txtHeader = (TextView) findViewById(R.id.photos_txtHeader);
		txtfooter = (TextView) findViewById(R.id.photos_txt_footer);
		txt_logo = (TextView) findViewById(R.id.photos_txt_logo);
		
		
	    txt_logo.setClickable(true);    
		txt_logo.setOnClickListener(this);
		// onClick compares against this exact tag string, so the two must change together.
		txt_logo.setTag("LaSalsa");
		
	    
			ListView lv = (ListView) findViewById(R.id.photos_list);
			// The adapter gets this activity, the event index and that event's photo list; the
			// click handler relies on row positions lining up with indexes in that same list.
			ImageAdapter ia=new ImageAdapter(this,event_position,EventsListActivity.list_eventdetail.get(event_position).getPhotos());
			lv.setAdapter(ia);
			
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Without a connected network, only a toast is shown and nothing is started.
					if(isNetworkAvailable())
					{
					// Any exception while building or starting the intent, including an
					// out-of-range photo index, ends in the "Invalid Url" toast instead of a
					// crash.
					try {
						System.out.println("PhotoURL: "+EventsListActivity.list_eventdetail.get(event_position).getPhotos().get(position).getImage());
						Intent webviewIntent = new Intent(PhotosActivity.this,WebViewActivity.class);
						// The photo's image address becomes the "url" extra and its name the
						// "artist_name" extra, and WebViewActivity receives both together with the
						// event index.
						webviewIntent.putExtra("url", EventsListActivity.list_eventdetail.get(event_position).getPhotos().get(position).getImage());
						webviewIntent.putExtra("event_position", event_position);
						webviewIntent.putExtra("artist_name", EventsListActivity.list_eventdetail.get(event_position).getPhotos().get(position).getPhotoname());
						startActivity(webviewIntent);
					} catch (Exception e) {
						Toast.makeText(PhotosActivity.this, "Invalid Url.....", Toast.LENGTH_SHORT).show();
					}
				}
					  
					else{
						Toast.makeText(PhotosActivity.this, "The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT).show();
					}
					
				}
			});
	
		txtHeader.setText(TAG); 
		// Element 1 of the stylesheet's menu-name list is parsed as the header text size; a
		// non-integer string throws NumberFormatException, which nothing here catches.
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(1)));
		txtHeader.setTextColor(Color.BLACK);
		
		txtfooter.setText(Html.fromHtml("Powered by SampleSoft" +
				 "<sup>TM</sup>"));	
		// The footer size is parsed the same way, from element 1 of the heading list.
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);				
			LinearLayout agenda_liLayout1=(LinearLayout)findViewById(R.id.photos_linear1);
			LinearLayout agenda_liLayout3=(LinearLayout)findViewById(R.id.photos_linear3);
			
			RelativeLayout rlHeader=(RelativeLayout)findViewById(R.id.agenda_rlHeader);
			
			LinearLayout backlogo=(LinearLayout)findViewById(R.id.transparentbacklogo);
			DisplayMetrics dm = new DisplayMetrics();
			// densityDpi holds the screen's density bucket, which the switch compares with the
			// DisplayMetrics constants.
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Each case loads the same five images with a density prefix; for DENSITY_HIGH, for
			// example, the main background is logoPath/hdpi_bg.png. Densities with no case, such
			// as DENSITY_TV or DENSITY_XXXHIGH, keep the layout's own backgrounds.
			switch (dm.densityDpi) {
			  
			  
			  
			case DisplayMetrics.DENSITY_LOW:
				agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_bg.png").getAbsolutePath()));
				// The sub-background is a nine-patch, so it is loaded through
				// Utils.getNinepatchDrawableImage rather than as a plain bitmap.
				agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "ldpi_subbg.9.png"));
				rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_innerheadbg.png").getAbsolutePath()));
				txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_footerbg.png").getAbsolutePath()));
				backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_transparentbg.png").getAbsolutePath()));
				Log.i("Inside>>>>", "LDPI>>>>>>>>>>");
				
			
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				Log.i("Inside>>>>", "MDPI>>>>>>>>>>");
				
				agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_bg.png").getAbsolutePath()));
				agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "mdpi_subbg.9.png"));
				rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_innerheadbg.png").getAbsolutePath()));
				txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_footerbg.png").getAbsolutePath()));
				backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_transparentbg.png").getAbsolutePath()));
				
				break;
			case DisplayMetrics.DENSITY_HIGH:
			
				agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_bg.png").getAbsolutePath()));
				agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "hdpi_subbg.9.png"));
				rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_innerheadbg.png").getAbsolutePath()));
				txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_footerbg.png").getAbsolutePath()));
				backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_transparentbg.png").getAbsolutePath()));
				
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				
				agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_bg.png").getAbsolutePath()));
				agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "xhdpi_subbg.9.png"));
				rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_innerheadbg.png").getAbsolutePath()));
				txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_footerbg.png").getAbsolutePath()));
				backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_transparentbg.png").getAbsolutePath()));
			
				break;
				
			case DisplayMetrics.DENSITY_XXHIGH:
				agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_bg.png").getAbsolutePath()));
				agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(this, "xxhdpi_subbg.9.png"));
				rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_innerheadbg.png").getAbsolutePath()));
				txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_footerbg.png").getAbsolutePath()));
				backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_transparentbg.png").getAbsolutePath()));
		
				break;
			}
			// The title comes from EventsListActivity.list, not list_eventdetail, at the same
			// index.
			txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
			txt_logo.setTextSize(16);
			txt_logo.setTextColor(Color.rgb(0,0,80));
	}
	
	/**
	 * Takes a View so it fits the public void method(View) form that a layout's onClick attribute
	 * calls. CLEAR_TOP finishes the activities above an existing HomeActivity in this task and
	 * brings it forward; NO_HISTORY keeps the started HomeActivity off the back stack once the
	 * user leaves it.
	 */
	public void gohome(View Vw)
	{
		Intent in=new Intent(this,HomeActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);
	}

	/**
	 * Checks that the active network is connected. It does not test that it reaches the
	 * Internet.
	 */
	private boolean isNetworkAvailable() {
    	  ConnectivityManager connectivityManager 
    	        = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    	  NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    	  // getActiveNetworkInfo returns null when there is no default network, so the null test
    	  // must come first.
    	  return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    	}
	

	@Override
	public void onClick(View v) {
		// In the code shown, only txt_logo is given this listener, and initViews sets its tag; a
		// view without a tag would make getTag() return null and throw here.
		if (v.getTag().equals("LaSalsa")) {
			Event ev=EventsListActivity.list.get(event_position);
			if(isNetworkAvailable())
			{
			try {
			Intent webviewIntent = new Intent(PhotosActivity.this,
					WebViewActivity.class);
			// The event's own URL is opened, with the fixed label "Event Title" passed as
			// artist_name.
			webviewIntent.putExtra("url", ev.getUrl());
			webviewIntent.putExtra("event_position", event_position);
			webviewIntent.putExtra("artist_name", "Event Title");
			startActivity(webviewIntent);
			} catch (Exception e) {
				Toast.makeText(PhotosActivity.this, "Invalid Url.....", Toast.LENGTH_SHORT).show();
			}
			}
			else{
				Toast.makeText(PhotosActivity.this, "The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT).show();
			}
		} 
	}

}

/*
 * Shows the artist details screen for one agenda item. onCreate reads the serialized agenda item
 * and an event index from the launching intent and builds the views. It then requests a banner ad
 * and an interstitial, and the interstitial is shown as soon as it loads. initViews adds one row
 * for each speaker in the static list held by SelectedAgendaItemDetailsActivity, styles text from
 * EventsListActivity's static stylesheet, and picks background images by screen density. Tapping
 * the event title label opens the event's URL in WebViewActivity when a network is connected;
 * otherwise a toast explains why nothing opens.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lt.appmedia.customise.ImageDownloader;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.AgendaItem;
import com.lt.appmedia.models.Event;
import com.lt.appmedia.models.Speaker;

import java.io.File;

/**
 * Implements OnClickListener so the title label can send its taps to onClick, which identifies the
 * label by its tag.
 */
public class AgendaitemSpeakersActivity extends Activity implements View.OnClickListener
{
	static 	final String TAG="Artists Details";
	/**
	 * Agenda item from the "agendaitem" extra; only its speaker name is read, and that same name
	 * is written on every speaker row.
	 */
	private AgendaItem ai;
	private ImageDownloader imageDownloader;
	private TextView txtHeader,txtfooter,txt_logo;
	/**
	 * Application object, read for the app status that chooses between local and downloaded
	 * speaker images.
	 */
	private AppNMedia appvalues;
	/**
	 * Index into EventsListActivity.list, used for the title label and the URL to open; it must
	 * lie within that list's bounds.
	 */
	private int event_position;
    private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selecteditemspeakersdetail);
		appvalues=(AppNMedia)getApplication();
		// The launching intent must carry extras, because getExtras() is dereferenced directly; a
		// missing "position" makes getInt return 0, the first event.
		ai=(AgendaItem)getIntent().getExtras().getSerializable("agendaitem");
		event_position=getIntent().getExtras().getInt("position");
		imageDownloader=ImageDownloader.shareInstance();
		// Runs after setContentView, since every findViewById inside initViews needs the inflated
		// layout.
		initViews(); 
		
		// Create the interstitial
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
 
        // Create ad request.
     	AdView adView=(AdView)findViewById(R.id.adView);
         // One request object is reused for both the banner and the interstitial.
         AdRequest adRequest = new AdRequest.Builder().build();
 
         // Begin loading your interstitial.
         adView.loadAd(adRequest);
         interstitial.loadAd(adRequest);

         // Set the AdListener.
         interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded()
            {
             // show is called only once the library reports the interstitial ready, so the ad
             // covers this screen as soon as loading finishes.
             if (interstitial.isLoaded())
              {
            	  interstitial.show();
               }
            }
          });
		
		
	}
	
	private void initViews()
	{
		txtHeader = (TextView)findViewById(R.id.agenda_txtHeader);
		
		txtfooter = (TextView)findViewById(R.id.agenda_txt_footer);
		
		txt_logo = (TextView)findViewById(R.id.agenda_txt_logo);
		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(this);
		// onClick compares against this exact tag, so both strings must change together.
		txt_logo.setTag("LaSalsa");
		
		txtHeader.setText("Artists Details");
		
		// Menuname entry 1 is a text size in sp, and entries 2 to 4 are red, green and blue
		// components; for example "18","0","0","80" gives 18sp dark blue. Each is parsed with
		// Integer.parseInt, so a non-numeric entry throws NumberFormatException and onCreate
		// fails.
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(1)));
		txtHeader.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(2)), 
				Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(3)),
				Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(4))));
		
		// Html.fromHtml renders the sup tag, so the trademark mark appears as superscript.
		txtfooter.setText(Html.fromHtml("Powered by SampleSoft<sup>TM</sup>"));
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);
		
		LinearLayout agenda_liLayout1=(LinearLayout)findViewById(R.id.agenda_linear1);
		RelativeLayout rlHeader = (RelativeLayout)findViewById(R.id.agenda_rlHeader);
		LinearLayout backlogo=(LinearLayout)findViewById(R.id.transparentbacklogo);
		
		LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup agenda_liLayout3 = (ViewGroup)findViewById(R.id.agenda_linear3);
		Log.i("Inside Agenda Speakers","Size is"+SelectedAgendaItemDetailsActivity.list.size());
		 // The static speaker list must be filled before this screen opens; an empty list adds no
		 // rows, and the rest of the setup still runs.
		 for(int i=0;i<SelectedAgendaItemDetailsActivity.list.size();i++)
		 {
		 Speaker speaker=SelectedAgendaItemDetailsActivity.list.get(i);

	     // Inflated with a null parent, so the layout_ attributes on the child's root are ignored
	     // when it is added below.
	     View child = inflater.inflate(R.layout.child, null);
			
	    final ImageView img=(ImageView)child.findViewById(R.id.childimage);
		final TextView by=(TextView)child.findViewById(R.id.childBy);
		final TextView dec=(TextView)child.findViewById(R.id.childDescription);
		Log.i("Inside Agenda Speakers",""+ai.getAgendaspeakername());
		
		by.setText("By :  "+ai.getAgendaspeakername());
		by.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		by.setTextColor(Color.rgb(1, 108, 168));
			
		dec.setText("Description : "+speaker.getDescription());
		dec.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		dec.setTextColor(Color.rgb(1, 108, 168));
		
		// App status is compared case-insensitively; "off" loads a local file named from the
		// speaker id, so id 7 gives "Speaker7.png". Any other value, including the stored default
		// "on", downloads base URL plus photo path, with the noimage drawable passed as the
		// fallback.
		if(appvalues.getAppstatus().equalsIgnoreCase("off"))
		{
 			img.setImageDrawable(Utils.getImageDrawable("Speaker"+speaker.getSpeakerid()+".png"));
		}
		else
		{
	    imageDownloader.loadDrawable(EventsListActivity.stylesheet.getBaseurl()+speaker.getPhoto(), img, getResources().getDrawable(R.drawable.noimage));
		}	
      	agenda_liLayout3.addView(child);
		 }
		// densityDpi picks the file prefix; a 320 dpi device matches DENSITY_XHIGH and loads
		// "xhdpi_bg.png" and the others from logoPath. Densities with no case here, such as 213 or
		// 560, keep the backgrounds defined in the layout.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		switch(metrics.densityDpi)
		{
		     // Drawable.createFromPath returns null when the file is absent or cannot be decoded,
		     // which leaves the view with no background.
		     case DisplayMetrics.DENSITY_LOW : agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_bg.png").getAbsolutePath()));
		    		    // The ".9.png" sub-panel images go through Utils.getNinepatchDrawableImage
		    		    // with this activity as context, not through createFromPath like the other
		    		    // four.
		    		    agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(AgendaitemSpeakersActivity.this, "ldpi_subbg.9.png"));
		    		    rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_innerheadbg.png").getAbsolutePath()));
		    		    txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_footerbg.png").getAbsolutePath()));
		    		    backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_transparentbg.png").getAbsolutePath()));
		    		    Log.i("Inside>>>>", "LDPI>>>>>>>>>>");
		    	    break;
		     case DisplayMetrics.DENSITY_MEDIUM : Log.i("Inside>>>>", "MDPI>>>>>>>>>>");
		    	       agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_bg.png").getAbsolutePath()));
		    		    agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(AgendaitemSpeakersActivity.this, "mdpi_subbg.9.png"));
		    		    rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_innerheadbg.png").getAbsolutePath()));
		    		    txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_footerbg.png").getAbsolutePath()));
		    		    backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_transparentbg.png").getAbsolutePath()));
		    	    break;
		     case DisplayMetrics.DENSITY_HIGH : agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_bg.png").getAbsolutePath()));
		     			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(AgendaitemSpeakersActivity.this, "hdpi_subbg.9.png"));
		     			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_innerheadbg.png").getAbsolutePath()));
		     			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_footerbg.png").getAbsolutePath()));
		     			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_transparentbg.png").getAbsolutePath()));
		                break;
		     case DisplayMetrics.DENSITY_XHIGH : agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_bg.png").getAbsolutePath()));
		     			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(AgendaitemSpeakersActivity.this, "xhdpi_subbg.9.png"));
		     			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_innerheadbg.png").getAbsolutePath()));
		     			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_footerbg.png").getAbsolutePath()));
		     			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_transparentbg.png").getAbsolutePath()));
		                 break;
		     case DisplayMetrics.DENSITY_XXHIGH : agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_bg.png").getAbsolutePath()));
					     agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(AgendaitemSpeakersActivity.this, "xxhdpi_subbg.9.png"));
					     rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_innerheadbg.png").getAbsolutePath()));
					     txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_footerbg.png").getAbsolutePath()));
					     backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_transparentbg.png").getAbsolutePath()));
		    	    break;
		    	    
		}
		
		// Title label shows the title of the event at event_position; this same label is the one
		// onClick reacts to.
		txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(0, 0, 80));
		
		
	}
	public void gohome(View v)
	{
		Intent in = new Intent(this,HomeActivity.class);
		// CLEAR_TOP finishes the activities above an existing HomeActivity, this one included, and
		// NO_HISTORY keeps HomeActivity off the back stack once the user leaves it.
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);
	}
	@Override
	public void onClick(View v)
	{
		// Only the title label registers this activity as its listener, so this tag check selects
		// that label.
		if(v.getTag().equals("LaSalsa"))
		{
			Event ev=EventsListActivity.list.get(event_position);
			// Connectivity is checked before building the intent, so offline taps show a toast
			// instead of opening an empty web view.
			if(isNetworkAvailable())
			{
				// Any exception thrown while building or starting the intent, such as
				// ActivityNotFoundException, is reported as a short toast instead of ending the
				// activity.
				try
				{
					Intent webviewIntent = new Intent(this,WebViewActivity.class);
					webviewIntent.putExtra("url", ev.getUrl());
					webviewIntent.putExtra("event_position", event_position);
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
				Toast.makeText(this, "The app cannot open the page requested because your device is not" +
						" connected to the Internet.", Toast.LENGTH_SHORT).show();
				
			}
		}
	}
	
	/**
	 * Returns true when the active network is connected.
	 */
	private boolean isNetworkAvailable()
	{
		ConnectivityManager 
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, for example in
		// airplane mode, which the null check covers; the call needs the ACCESS_NETWORK_STATE
		// permission.
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}

/*
 * Shows an about screen for one event: a header, the last update time and running status read from
 * the AppNMedia application object, and a title that opens the event's URL in WebViewActivity.
 * onCreate takes the application object and the "position" extra before calling initViews, since
 * initViews reads both. Text sizes and colours come from EventsListActivity.stylesheet.
 * Backgrounds load from image files under EventsListActivity.logoPath by screen density, the same
 * way as on the photo screen. A stylesheet whose size or colour entries are not integer strings
 * makes initViews throw.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.Event;

import java.io.File;

public class RegisterActivity extends Activity implements View.OnClickListener{

	/**
	 * Used as the header text, trailing space included, not as a log tag.
	 */
	static final String TAG = "About "; 
	
	private TextView txtHeader;
	private TextView txtfooter;
	private TextView txt_logo;
	/**
	 * Index into EventsListActivity.list, read from the "position" extra; it is also forwarded to
	 * WebViewActivity.
	 */
	private int event_position;
	/**
	 * The cast in onCreate throws ClassCastException unless the manifest names AppNMedia as the
	 * application class.
	 */
	private AppNMedia appvalues;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		// Must run before initViews, which reads the update time and status from this object.
		appvalues = (AppNMedia)getApplication();
		event_position=getIntent().getExtras().getInt("position");
		initViews();
		
	}
	
	/**
	 * setBackgroundDrawable is deprecated, and this annotation silences that warning for the whole
	 * method.
	 */
	@SuppressWarnings("deprecation")
	private void initViews() {
		txtHeader = (TextView) findViewById(R.id.about_txtHeader);
		txtfooter = (TextView) findViewById(R.id.about_txt_footer);
		txt_logo = (TextView) findViewById(R.id.about_txt_logo);
		
	    txt_logo.setClickable(true);      
		txt_logo.setOnClickListener(this);
		txt_logo.setTag("LaSalsa");
		
	
		txtHeader.setText(TAG);
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(1)));
		txtHeader.setTextColor(Color.BLACK);
		
		txtfooter.setText(Html.fromHtml("Powered by SampleSoft" +
				 "<sup>TM</sup>"));	
		    
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);				
			LinearLayout agenda_liLayout1=(LinearLayout)findViewById(R.id.about_linear1);
			LinearLayout agenda_liLayout3=(LinearLayout)findViewById(R.id.about_linear3);
			
			RelativeLayout rlHeader=(RelativeLayout)findViewById(R.id.agenda_rlHeader);
			
			LinearLayout backlogo=(LinearLayout)findViewById(R.id.transparentbacklogo);
			TextView textTop=(TextView)findViewById(R.id.about_txttop);
			TextView textBottom=(TextView)findViewById(R.id.about_txtbottom);
			
			
			TextView txtTypeName=(TextView)findViewById(R.id.about_txttypename);
			TextView txtContact=(TextView)findViewById(R.id.about_txtcontact);
			
			textTop.setText("Last Updated :  "+appvalues.getUpdateTime());
			// In the list-heading entries, element 1 is the text size and elements 2, 3 and 4 are
			// the red, green and blue values for Color.rgb, each parsed from text; for example
			// "14", "0", "0", "128" gives 14 sp navy text.
			textTop.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
			textTop.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(2)),Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(3)),Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(4))));
			
			// The status string is followed directly by "Line", so a status of "On" reads
			// "OnLine"; the leading newline puts a blank line above the text.
			textBottom.setText("\n App Currently Running in  :  "+appvalues.getAppstatus()+"Line");
			textBottom.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
			textBottom.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(2)),Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(3)),Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(4))));
			
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Same density-to-prefix choice as on the photo screen; densities with no case keep
			// the layout's backgrounds.
			switch (dm.densityDpi) {
			  
			  
			  
			case DisplayMetrics.DENSITY_LOW:
				agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_bg.png").getAbsolutePath()));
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
			// The title comes from EventsListActivity.list at event_position, the same entry
			// onClick later opens.
			txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
			txt_logo.setTextSize(16);
			txt_logo.setTextColor(Color.rgb(0,0,80));
	}
	

	/**
	 * The public void method(View) form is what a layout's onClick attribute can call.
	 */
	public void gohome(View Vw)
	{
		// The application context is not an Activity, so this start depends on
		// FLAG_ACTIVITY_NEW_TASK being in the flags beside CLEAR_TOP.
		Intent in=new Intent(getApplicationContext(),HomeActivity.class);
		// setFlags replaces every flag on the intent, so it must come before addFlags, or NEW_TASK
		// would be lost.
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(in);
	}

	@Override
	public void onClick(View v) {
		
		// The tag compared here is the one initViews sets on txt_logo; a view with no tag would
		// make getTag() null and throw.
		if (v.getTag().equals("LaSalsa")) {
			Event ev=EventsListActivity.list.get(event_position);
			if(isNetworkAvailable())
			{
			try {
			Intent webviewIntent = new Intent(RegisterActivity.this,
					WebViewActivity.class);
			// The event's url is what gets opened; the register url is only printed to standard
			// output.
			webviewIntent.putExtra("url", ev.getUrl());
			System.out.println("register url: "+ev.getRegisterurl());
			webviewIntent.putExtra("event_position", event_position);
			// A fixed "Event Title" label is sent as artist_name, not the event's real title.
			webviewIntent.putExtra("artist_name", "Event Title");
			startActivity(webviewIntent);
			} catch (Exception e) {
				Toast.makeText(RegisterActivity.this, "Invalid Url.....", Toast.LENGTH_SHORT).show();
			}
			}
			else{
				Toast.makeText(RegisterActivity.this, "The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT).show();
			}
		} 
	}

	/**
	 * Returns true when the active network is connected.
	 */
	private boolean isNetworkAvailable() {
    	  ConnectivityManager connectivityManager 
    	        = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    	  NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    	  // getActiveNetworkInfo returns null when there is no default network, so the null test
    	  // must come first.
    	  return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    	}
}

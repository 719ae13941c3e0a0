/*
 * Shows one speaker's details: name, city, country, title and description come from a Speaker
 * serialized into the launching intent, text sizes and colours come from
 * EventsListActivity.stylesheet, and backgrounds come from density-specific image files under
 * EventsListActivity.logoPath. onCreate finds the views, reads the event position, calls
 * initViews, starts a banner and an interstitial ad, and then fills the speaker fields. A checkbox
 * marks the speaker as a favourite in the mySpeakerPrefs SharedPreferences under "key" plus the
 * speaker id. The header logo and the View Profile link each open WebViewActivity, but only while
 * a network is connected; otherwise they show a toast.
 */
package com.raltavo.lasalsa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.lt.appmedia.models.Event;
import com.lt.appmedia.models.Speaker;

import java.io.File;

/**
 * Implements both listener interfaces so the favourite checkbox and the header logo send their
 * events to onCheckedChanged and onClick in this activity.
 */
public class SpeakerDetailsActivity extends Activity implements
		CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	static final String TAG = "Artists";
	private TextView txtHeader, txtfooter, txt_logo, txt_viewprofile;
	private TextView txt1, txt2;
	private ImageView image_speaker;
	private CheckBox chkBox;
	private ImageDownloader imageDownloader;
	private InterstitialAd interstitial;
	private AppNMedia appvalues;
	private int item_position, event_position;
	// for favourites storing //
	private SharedPreferences mySpeakerPrefs;
	/**
	 * chkvalue holds the speaker id and becomes the suffix of the favourite preference key;
	 * artistName is the full name handed to WebViewActivity.
	 */
	private String chkvalue,artistName;
	private Speaker speaker;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.speakerdetails);
		appvalues = ((AppNMedia) getApplication());
		
		Bundle b = getIntent().getExtras();

		mySpeakerPrefs = getSharedPreferences("mySpeakerPrefs",
				Context.MODE_PRIVATE);
		txtHeader = (TextView) findViewById(R.id.speakers_txtHeader);
		txtfooter = (TextView) findViewById(R.id.speakers_txt_footer);

		txt_logo = (TextView) findViewById(R.id.speakers_txt_logo);
		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(this);
		// onClick compares the tag with this exact string, so changing one side without the other
		// stops the logo from opening the event page.
		txt_logo.setTag("LaSalsa");

		image_speaker = (ImageView) findViewById(R.id.image_speaker_detail);

		txt1 = (TextView) findViewById(R.id.txt_speaker_detail);
		txt2 = (TextView) findViewById(R.id.txt2_speaker_detail);
		chkBox = (CheckBox) findViewById(R.id.chk_speakerdetail);
		chkBox.setOnCheckedChangeListener(this);
		imageDownloader = ImageDownloader.shareInstance();

		// initViews shows the title of the event at event_position, so it is read first.
		event_position = getIntent().getIntExtra("position", 0);
		initViews();

		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Create ad view.
		AdView adView = (AdView) this.findViewById(R.id.adView);

		// Initiate a generic request to load it with an ad.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		// Show the interstitial as soon as it has loaded
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		});

		// Without extras no speaker is read, so only the header, footer, ads and profile link are
		// set up.
		if (b != null) {
			speaker = (Speaker) b.getSerializable("speaker");
			chkvalue = speaker.getSpeakerid();

			item_position = b.getInt("item_position");

			// In search or favourites mode the checkbox is hidden, but its checked state is still
			// restored below.
			if (b.getBoolean("search")) {
				chkBox.setVisibility(View.GONE);
			}
			
			else if (b.getBoolean("favirotes")) {
				chkBox.setVisibility(View.GONE);
			}

			// ................ Get latest pref and check the check box ......
			if (mySpeakerPrefs != null) {
				// Only the presence of the key matters: any stored value other than the -1 default
				// marks the speaker as a favourite.
				int value = mySpeakerPrefs.getInt(
						"key" + speaker.getSpeakerid(), -1);
				if (value != -1) {
					// The listener is already attached, so this call runs onCheckedChanged and
					// rewrites the same key. That works only because chkvalue was assigned above
					// before this line.
					chkBox.setChecked(true);
				}
			}
			chkBox.setTag(chkvalue);

			Drawable drawable = null;
			try {
				// For speaker id 12 this looks for "Speaker12.png"; any exception is logged and
				// leaves drawable null, so the download branch runs instead.
				drawable = Utils.getImageDrawable("Speaker" + speaker.getSpeakerid() + ".png");
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
			
			if (drawable != null) {
				image_speaker.setImageDrawable(drawable);
			}
			else
			{
				// The download URL is the stylesheet base URL followed by the speaker's photo
				// path, and the noimage drawable is passed in as the fallback image.
				imageDownloader.loadDrawable((EventsListActivity.stylesheet.getBaseurl()+speaker.getPhoto()), image_speaker,
						getResources().getDrawable(R.drawable.noimage));
			}
			txt1.setText(speaker.getFirstname() +"  "+speaker.getLastname());
			artistName=speaker.getFirstname() +"  "+speaker.getLastname();
			
			// Index 1 of the list-heading style holds the text size, and it must be integer text
			// because it goes through Integer.parseInt.
			txt1.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
					.getListheading().get(1)));
			txt1.setTextColor(Color.rgb(255, 255, 255));
			
			// Each field is separated by a blank line; for example, city Paris and country France
			// produce "Paris", a blank line, then "France".
			String str=speaker.getCity()+"\n\n"+speaker.getCountry()+"\n\n"+speaker.getTitle()+"\n\n"+"Description : "+"\n\n"+speaker.getDescription();
			txt2.setText(str);
			txt2.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
					.getListheading().get(1)));
			txt2.setTextColor(Color.rgb(255, 255, 255));
		}

		txt_viewprofile = (TextView) findViewById(R.id.txt_speaker_profile);
		txt_viewprofile.setText(" View Profile");
		txt_viewprofile.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getListheading().get(1)));
		// Indices 2, 3 and 4 of the list-heading style are the red, green and blue components,
		// each parsed as an int.
		txt_viewprofile.setTextColor(Color.rgb(Integer
				.parseInt(EventsListActivity.stylesheet.getListheading().get(2)),
				Integer.parseInt(EventsListActivity.stylesheet.getListheading()
						.get(3)),
				Integer.parseInt(EventsListActivity.stylesheet.getListheading()
						.get(4))));
		
		txt_viewprofile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The network is checked on every click, so the link recovers once a connection
				// returns; a failure while starting the web view is shown as "Invalid Url.....".
				if (isNetworkAvailable()) {
					try {
						Intent webviewIntent = new Intent(SpeakerDetailsActivity.this,WebViewActivity.class);
						webviewIntent.putExtra("url", speaker.getWeblink());
						webviewIntent.putExtra("event_position", event_position);
						webviewIntent.putExtra("artist_name", artistName);
						startActivity(webviewIntent);
					} catch (Exception e) {
						Toast.makeText(SpeakerDetailsActivity.this,
								"Invalid Url.....", Toast.LENGTH_SHORT).show();
					}

				} else {
					Toast.makeText(
							SpeakerDetailsActivity.this,
							"The app cannot open the page requested because your device is not connected to the Internet.",
							Toast.LENGTH_SHORT).show();
				}
			
			}
		});

	}

	/**
	 * Sets the header and footer text and sizes, picks background images for the screen density,
	 * and shows the current event's title in the logo text, which depends on event_position
	 * already being set.
	 */
	private void initViews() {

		txtHeader.setText("Artists");
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getMenuname().get(1)));
		txtHeader.setTextColor(Color.BLACK);
		txtfooter.setText(Html.fromHtml("Powered by Northwind<sup>TM</sup>"));
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);
		
		LinearLayout agenda_liLayout1 = (LinearLayout) findViewById(R.id.speakers_linear1);
		LinearLayout agenda_liLayout3 = (LinearLayout) findViewById(R.id.speakers_linear3);
		RelativeLayout rlHeader = (RelativeLayout) findViewById(R.id.agenda_rlHeader);
		LinearLayout backlogo = (LinearLayout) findViewById(R.id.transparentbacklogo);
		
		
		final DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Only low, medium, high, xhigh and xxhigh densities match a case; any other density
		// leaves every background as the layout defines it.
		switch (dm.densityDpi) {

		case DisplayMetrics.DENSITY_MEDIUM:
			Log.i("Inside>>>>", "MDPI>>>>>>>>>>");
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_bg.png").getAbsolutePath()));
			// The sub-background is a nine-patch, so it is built through
			// Utils.getNinepatchDrawableImage, while the other backgrounds are decoded from plain
			// files with createFromPath.
			agenda_liLayout3
					.setBackgroundDrawable(Utils.getNinepatchDrawableImage(
							SpeakerDetailsActivity.this, "mdpi_subbg.9.png"));

			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(),"mdpi_innerheadbg.png")
						.getAbsolutePath()));
			
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(),"mdpi_footerbg.png")
							.getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "mdpi_transparentbg.png")
						.getAbsolutePath()));
			
			break;
		case DisplayMetrics.DENSITY_LOW:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_bg.png").getAbsolutePath()));
			agenda_liLayout3
					.setBackgroundDrawable(Utils.getNinepatchDrawableImage(
							SpeakerDetailsActivity.this, "ldpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(),"ldpi_innerheadbg.png")
								.getAbsolutePath()));
			
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "ldpi_footerbg.png")
							.getAbsolutePath()));
			
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(),"ldpi_transparentbg.png")
									.getAbsolutePath()));
			
			Log.i("Inside>>>>", "LDPI>>>>>>>>>>");
			break;
		case DisplayMetrics.DENSITY_HIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3
					.setBackgroundDrawable(Utils.getNinepatchDrawableImage(
							SpeakerDetailsActivity.this, "hdpi_subbg.9.png"));

			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(),"hdpi_innerheadbg.png")
								.getAbsolutePath()));
			
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "hdpi_footerbg.png")
								.getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "hdpi_transparentbg.png")
								.getAbsolutePath()));
			
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3
					.setBackgroundDrawable(Utils.getNinepatchDrawableImage(
							SpeakerDetailsActivity.this, "xhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_innerheadbg.png")
							.getAbsolutePath()));
			
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_footerbg.png")
							.getAbsolutePath()));

			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_transparentbg.png")
							.getAbsolutePath()));
						
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(
					SpeakerDetailsActivity.this, "xxhdpi_subbg.9.png"));

			rlHeader.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_innerheadbg.png")
							.getAbsolutePath()));
			
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_footerbg.png")
						.getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(
					EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_transparentbg.png")
							.getAbsolutePath()));

			break;
		}

		// set the Header
		txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
		txt_logo.setTextSize(16);
		txt_logo.setTextColor(Color.rgb(0, 0, 80));
	}

	/**
	 * CLEAR_TOP removes the activities above an existing HomeActivity, and NO_HISTORY keeps the
	 * started home screen out of the back stack once the user leaves it.
	 */
	public void gohome(View v) {
		Intent in = new Intent(this, HomeActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);
	}

	// check if network available
	private boolean isNetworkAvailable() {
		// get the connectiviy service
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// get the networkinfo
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();

		// if there is a connected network return true else return false
		if (activeNetworkInfo != null && activeNetworkInfo.isConnected())
			return true;
		else
			return false;
	}
	
	/**
	 * Keeps the preference in step with the checkbox: checking stores an entry and unchecking
	 * removes it, both saved with a synchronous commit.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if (isChecked) {
			// Appstate, fav is set.
			SharedPreferences.Editor prefEditor = mySpeakerPrefs.edit();
			// The stored value is the checkbox's view id, and it is never read back as such;
			// onCreate only tests whether it differs from -1.
			prefEditor.putInt("key" + chkvalue, buttonView.getId());

			// Commits your edits
			prefEditor.commit();

		} else {

			SharedPreferences.Editor prefEditor = mySpeakerPrefs.edit();
			prefEditor.remove("key" + chkvalue);
			prefEditor.commit();

		}

	}

	@Override
	public void onClick(View v) {


		// Only views tagged "LaSalsa" react here; in this activity that is just txt_logo.
		if (v.getTag().equals("LaSalsa")) {
			Event ev = EventsListActivity.list.get(event_position);

			if (isNetworkAvailable()) {
				try {
					Intent webviewIntent = new Intent(this,
							WebViewActivity.class);
					webviewIntent.putExtra("url", ev.getUrl());
					webviewIntent.putExtra("event_position", event_position);
					// The event page is opened with the fixed label "Event Title" where the
					// profile link passes the speaker's name.
					webviewIntent.putExtra("artist_name", "Event Title");
					startActivity(webviewIntent);
				} catch (Exception e) {
					Toast.makeText(this, "Invalid Url.....", Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(
						this,
						"The app cannot open the page requested because your device is not connected to the Internet.",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}

/*
 * Shows the contact details of one event, picked by the "position" extra, and turns each detail
 * into a tappable action. Contact fields come from the static
 * EventsListActivity.stylesheet.getList(), and the title comes from the separate static
 * EventsListActivity.list; both are indexed by the same position. onCreate reads that position and
 * calls initViews to fill texts, sizes and per-density backgrounds, then loads a banner and an
 * interstitial ad. Every tap goes through onClick, which builds a call, email, map or
 * WebViewActivity intent; the web and email actions first check isNetworkAvailable.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lt.appmedia.customise.Utils;
import com.lt.appmedia.models.Event;

import java.io.File;

/**
 * Implementing View.OnClickListener lets one onClick serve all five tappable views that initViews
 * registers with this.
 */
public class ContactUsActivity extends Activity implements View.OnClickListener {

	private TextView txtHeader, txtfooter, txt_logo, textclintname;
	private TextView textweblink;
	private TextView textEmail;
	private TextView textPhone;
	private InterstitialAd interstitial;
	/**
	 * Index into both static event lists; it is set once in onCreate and must be set before
	 * initViews, which reads it for every text lookup.
	 */
	private int event_position;
	static final String TAG = "Contact Us"; 
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactus);
		// getExtras returns null when the launching intent has no extras, so this needs extras to
		// be present; a missing "position" key makes getInt return 0, the first event.
		Bundle bundle=getIntent().getExtras();
		event_position=bundle.getInt("position");
		initViews();
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// The same AdRequest is used for both the banner and the interstitial.
		mAdView.loadAd(adRequest);
		interstitial.loadAd(adRequest);

		// Show the interstitial as soon as it has loaded
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}

		});
	}

	/**
	 * Each setTextSize parses element 1 of a stylesheet list as whole sp, so a value "18" gives
	 * 18. A non-numeric value throws NumberFormatException, and a list with fewer than two entries
	 * throws IndexOutOfBoundsException. Either one aborts onCreate.
	 */
	private void initViews() {
		txtHeader = (TextView) findViewById(R.id.contact_txtHeader);
		txtfooter = (TextView) findViewById(R.id.contact_txt_footer);
		txt_logo = (TextView) findViewById(R.id.contact_txt_logo);
		txt_logo.setClickable(true);
		txt_logo.setOnClickListener(this);
		txt_logo.setTag("LaSalsa");
		txtHeader.setText("Contact Us");
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getMenuname().get(1)));
		txtHeader.setTextColor(Color.BLACK);
		txtfooter
				.setText(Html.fromHtml("Powered by Brightwave<sup>TM</sup>"));
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getHeading().get(1)));
		txtfooter.setTextColor(Color.BLACK);

		LinearLayout agenda_liLayout1 = (LinearLayout) findViewById(R.id.contact_linear1);
		LinearLayout agenda_liLayout3 = (LinearLayout) findViewById(R.id.contact_linear3);
		RelativeLayout rlHeader = (RelativeLayout) findViewById(R.id.agenda_rlHeader);
		LinearLayout backlogo = (LinearLayout) findViewById(R.id.transparentbacklogo);

		textEmail = (TextView) findViewById(R.id.contact_txtemail);
		textPhone = (TextView) findViewById(R.id.contact_txtphone);
		textweblink = (TextView) findViewById(R.id.contact_txturllink);
		TextView textAddress = (TextView) findViewById(R.id.contact_txtaddress);
		textclintname = (TextView) findViewById(R.id.contact_txtclintname);

		textEmail.setOnClickListener(this);
		textPhone.setOnClickListener(this);
		textweblink.setOnClickListener(this);

		// The client name is read from the stylesheet itself and is not tied to the selected
		// event.
		textclintname.setText(EventsListActivity.stylesheet.getClientname());
		textclintname.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		textclintname.setTextColor(Color.WHITE);

		// Each detail line is a fixed label followed by the raw field, so an empty field shows
		// only the label.
		textEmail.setText(" Email Id  :  "
				+ EventsListActivity.stylesheet.getList()
						.get(event_position).getContactemail());
		textEmail.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getListheading().get(1)));
		textEmail.setTextColor(Color.WHITE);

		textPhone.setText(" Phone No : "
				+ EventsListActivity.stylesheet.getList()
						.get(event_position).getContactphone());
		textPhone.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getListheading().get(1)));
		textPhone.setTextColor(Color.WHITE);

		textweblink.setText(" Event web link :   "
				+ EventsListActivity.stylesheet.getList()
						.get(event_position).getUrl());
		// The web link takes its size from getHeading, while the other detail lines use
		// getListheading.
		textweblink.setTextSize(Integer.parseInt(EventsListActivity.stylesheet
				.getHeading().get(1)));
		textweblink.setTextColor(Color.WHITE);

		// The leading newlines put the address text on its own lines below the label.
		textAddress.setText(" \n Address:  \n \n"
				+ EventsListActivity.stylesheet.getList()
						.get(event_position).getLocation());
		textAddress.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		textAddress.setTextColor(Color.WHITE);
		// The address listener is registered apart from the three above, and onClick handles it in
		// its map case.
		textAddress.setOnClickListener(this);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Backgrounds are picked per screen density from the logo folder
		switch (metrics.densityDpi) {
		case DisplayMetrics.DENSITY_LOW: {

			// Files are looked up in EventsListActivity.logoPath under a density prefix.
			// createFromPath returns null when the file is missing or cannot be decoded, and
			// setting null clears the background.
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_bg.png").getAbsolutePath()));
			// The sub-background is the only image loaded through Utils.getNinepatchDrawableImage,
			// and it uses a .9.png name. The other four images are read as plain bitmaps from
			// logoPath.
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(ContactUsActivity.this,"ldpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"ldpi_transparentbg.png").getAbsolutePath()));
			Log.i("Inside>>>>", "LDPI>>>>>>>>>>");
			break;

		}

		case DisplayMetrics.DENSITY_MEDIUM:
			Log.i("Inside>>>>", "MDPI>>>>>>>>>>");
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(ContactUsActivity.this,"mdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"mdpi_transparentbg.png").getAbsolutePath()));

			break;
		case DisplayMetrics.DENSITY_HIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(ContactUsActivity.this,"hdpi_subbg.9.png"));

			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"hdpi_transparentbg.png").getAbsolutePath()));

			break;
		case DisplayMetrics.DENSITY_XHIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(ContactUsActivity.this,"xhdpi_subbg.9.png"));
			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xhdpi_transparentbg.png").getAbsolutePath()));
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_bg.png").getAbsolutePath()));
			agenda_liLayout3.setBackgroundDrawable(Utils.getNinepatchDrawableImage(ContactUsActivity.this,"xxhdpi_subbg.9.png"));

			rlHeader.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_innerheadbg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_footerbg.png").getAbsolutePath()));
			backlogo.setBackgroundDrawable(BitmapDrawable
					.createFromPath(new File(
							EventsListActivity.logoPath.getAbsolutePath(),
							"xxhdpi_transparentbg.png").getAbsolutePath()));
			break;
		}

		// The title comes from EventsListActivity.list, not stylesheet.getList(). Both lists must
		// hold an entry at event_position, or get throws.
		txt_logo.setText(EventsListActivity.list.get(event_position).getEvent_title());
		txt_logo.setTextSize(16);
		// Size and colour are fixed here rather than taken from the stylesheet.
		txt_logo.setTextColor(Color.rgb(0, 0, 80));
	}

	/**
	 * Dispatches on view id. Any id not listed falls to default and does nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contact_txtphone:
			// ACTION_CALL places the call straight away rather than opening the dialer. The stored
			// phone string is appended to "tel:" without encoding.
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:"
					+ EventsListActivity.stylesheet.getList()
							.get(event_position).getContactphone()));
			startActivity(callIntent);
			break;

		case R.id.contact_txtemail:
			// The email action is gated on connectivity, unlike the call and map actions. Subject
			// and body are fixed strings.
			if (isNetworkAvailable()) {
				final Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(
						android.content.Intent.EXTRA_EMAIL,
						new String[] { EventsListActivity.stylesheet
								.getList().get(event_position)
								.getContactemail() });
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"subject");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "hi");
				// The message/rfc822 type narrows the chooser to apps that handle email messages.
				emailIntent.setType("message/rfc822");

				startActivity(Intent.createChooser(emailIntent,
						"Choose an Email client :"));
			} else {
				Toast.makeText(
						this,
						"The app cannot open the page requested because your device is not connected to the Internet.",
						Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.contact_txtaddress:

			// A geo URI with coordinates 0,0 and a q parameter asks a maps app to search for the
			// location text. Uri.encode escapes it, so "5 Main St" becomes "5%20Main%20St". No
			// network check is made here.
			Intent mapIntent = new Intent(android.content.Intent.ACTION_VIEW,
					Uri.parse("geo:0,0?q="
							+ Uri.encode(EventsListActivity.stylesheet.getList()
									.get(event_position).getLocation())));
			startActivity(mapIntent);
			break;

		case R.id.contact_txturllink:

			if (isNetworkAvailable()) {
				System.out
						.println("contact us url: "
								+ EventsListActivity.stylesheet
										.getList().get(event_position)
										.getUrl());
				// WebViewActivity receives the URL, the event position and the label "Contact Us"
				// under the "artist_name" key.
				Intent it = new Intent(this, WebViewActivity.class);
				it.putExtra("url", EventsListActivity.stylesheet
						.getList().get(event_position).getUrl());
				it.putExtra("event_position", event_position);
				it.putExtra("artist_name", "Contact Us");
				startActivity(it);

			} else {
				Toast.makeText(
						this,
						"The app cannot open the page requested because your device is not connected to the Internet.",
						Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.contact_txt_logo:

			if (isNetworkAvailable()) {
				// The title link uses the URL of the EventsListActivity.list entry, not the
				// stylesheet one. This get sits outside the try, so a bad index is not caught.
				// Only failures while building or starting the intent show the "Invalid Url"
				// toast.
				Event ev = EventsListActivity.list.get(event_position);
				try{
				Intent it = new Intent(this, WebViewActivity.class);
				it.putExtra("url", ev.getUrl());
				it.putExtra("event_position", event_position);
				it.putExtra("artist_name", "Event Title");
				startActivity(it);
				}catch(Exception e){
					Toast.makeText(this, "Invalid Url.....", Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(
						this,
						"The app cannot open the page requested because your device is not connected to the Internet.",
						Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Returns true when the active network is connected.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, hence the null check
		// before isConnected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing HomeActivity in the task.
	 * FLAG_ACTIVITY_NO_HISTORY keeps HomeActivity out of the back stack once the user leaves it.
	 */
	public void gohome(View v) {
		Intent in = new Intent(ContactUsActivity.this, HomeActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);
	}

}

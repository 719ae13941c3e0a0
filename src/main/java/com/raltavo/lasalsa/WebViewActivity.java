/*
 * Shows a web page whose URL, event index and header title arrive as intent extras, with
 * JavaScript and plugins on and the page fitted to the screen width. The header and footer take
 * their sizes, colours and density-specific background images from the same static stylesheet and
 * logoPath folder as the list screens. HelloWebViewClient keeps links inside the WebView and shows
 * a "Loading..." dialog only while the first page loads, using the shared fields flag and i. The
 * Back key first steps back through the WebView's history. Banner and interstitial ads load the
 * same way as on the videos screen.
 */
package com.raltavo.lasalsa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class WebViewActivity extends Activity{
	private WebView mWebView;
	private LinearLayout mContentView;
	private ImageView image_speaker;
	private TextView txtHeader,txt_logo,txtfooter;
	private InterstitialAd interstitial;
	private View mCustomView;
	private WebChromeClient.CustomViewCallback mCustomViewCallback;
	private FrameLayout mCustomViewContainer;
	FrameLayout.LayoutParams COVER_SCREEN_GRAVITY_CENTER = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.WRAP_CONTENT, 
			FrameLayout.LayoutParams.WRAP_CONTENT,
			Gravity.CENTER);
	String url,artist_name;
	/**
	 * flag and i together limit the loading dialog to the first page. i counts finished pages, and
	 * flag turns false once the dialog is dismissed, at 100% or when the page finishes.
	 */
	boolean flag=true;
	/**
	 * progress holds the last WebView progress, from 0 to 100, sampled on each loaded resource.
	 */
	int progress,i=0,event_position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, otherwise the framework throws.
		requestWindowFeature(Window.FEATURE_PROGRESS); 
		setContentView(R.layout.webview_new);

		getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

		// The extras must be present. A missing "url" key makes url null.
		Bundle bundle=getIntent().getExtras();  
		url=bundle.getString("url");
		event_position=bundle.getInt("event_position");
		artist_name=bundle.getString("artist_name");
		// artist_name is the video name or "Event Title", depending on which tap in VideosActivty
		// started this screen.
		System.out.println("zin..Web view Acticvity...artist name/app title  :"+artist_name);

		mContentView = (LinearLayout) this.findViewById(R.id.linearlayout);
		mWebView = (WebView) findViewById(R.id.webView); 
		// Runs after the extras are read, because the header text uses artist_name.
		initHeaderFooter();
		WebSettings webSettings = mWebView.getSettings();

		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setJavaScriptEnabled(true);
		// A wide viewport plus overview mode zooms the page out so that its full width fits the
		// screen.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		System.out.println("url: "+url);  
		mWebView.loadUrl(url);
		

		mWebView.setWebViewClient(new HelloWebViewClient());
		
		///Admob Integration
		interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

	    // Create ad request.
	   AdView mAdView = (AdView) findViewById(R.id.adView); 
		AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
	    // Begin loading your interstitial.
	    interstitial.loadAd(adRequest);
	   interstitial.setAdListener(new AdListener() { 
		   public void onAdLoaded() {
			   if (interstitial.isLoaded()) {
		           interstitial.show();
		         }
		       }
	   });
	}


	/**
	 * Styles the header and footer and sets the page and footer backgrounds for the current
	 * density.
	 */
	private void initHeaderFooter()
	{
		txtHeader=(TextView)findViewById(R.id.speakers_txtHeader);
		txtfooter=(TextView)findViewById(R.id.speakers_txt_footer);
		txt_logo=(TextView)findViewById(R.id.speakers_txt_logo);
		image_speaker=(ImageView)findViewById(R.id.image_speaker_detail);
		txtHeader.setText(artist_name);  
		txtHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getMenuname().get(1)));
		txtHeader.setTextColor(Color.BLACK);

		txtfooter.setText(Html.fromHtml("Powered by Sampleworks<sup>TM</sup>"));		  
		txtfooter.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(1)));
		// The footer colour is red, green and blue from entries 2, 3 and 4 of the stylesheet's
		// footer list, each parsed as an integer. Color.rgb expects each value in the range 0 to
		// 255.
		txtfooter.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getFooter().get(2)),
				Integer.parseInt(EventsListActivity.stylesheet.getFooter().get(3)),
				Integer.parseInt(EventsListActivity.stylesheet.getFooter().get(4))));

		LinearLayout agenda_liLayout1=(LinearLayout)findViewById(R.id.speakers_linear1);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int densityDpi = dm.densityDpi; 

		// Only the page background and the footer change here. A density that matches no case
		// leaves both unchanged.
		switch(densityDpi)
		{
		case DisplayMetrics.DENSITY_LOW:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "ldpi_bg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "ldpi_footerbg.png").getAbsolutePath()));

			Log.i("Inside>>>>","LDPI>>>>>>>>>>");
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			Log.i("Inside>>>>","MDPI>>>>>>>>>>");
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "mdpi_bg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "mdpi_footerbg.png").getAbsolutePath()));
			break;

		case DisplayMetrics.DENSITY_HIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "hdpi_bg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "hdpi_footerbg.png").getAbsolutePath()));
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_bg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xhdpi_footerbg.png").getAbsolutePath()));
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			agenda_liLayout1.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_bg.png").getAbsolutePath()));
			txtfooter.setBackgroundDrawable(BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(), "xxhdpi_footerbg.png").getAbsolutePath()));
			break;

		}


	}




	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without adding items yields an options menu with no entries.
		return true;
	}

	@Override  
	protected void onStop() {  
		super.onStop();  
		// If a custom view is showing, its callback is told the view is hidden, and the reference
		// is dropped so onBackPressed no longer treats it as shown.
		if (mCustomView != null) {                
			if (mCustomViewCallback != null) {
				mCustomViewCallback.onCustomViewHidden();
			}
			mCustomView = null;
		}  
	}  

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		if (mCustomView != null) {
			mWebChromeClient.onHideCustomView();
		} else {
    		finish();
    	}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Check if the key event was the Back button and if there's history
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();
			// Returning true consumes the key, so onBackPressed is reached only when the WebView
			// has no history left.
			return true;
		}
		// If it wasn't the Back key or there's no web page history, bubble up to the default
		// system behavior (probably exit the activity)
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A single progressDialog instance is kept across callbacks, so a dialog opened for one
	 * resource can be dismissed by a later callback.
	 */
	private class HelloWebViewClient extends WebViewClient {

		ProgressDialog progressDialog;
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView webview, String url) {
			System.out.println("shouldOverrideUrlLoading");


			// false lets the WebView load the link itself, so a redirect does not stay in its
			// history.
			return false;
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			// Show a single loading dialog while the first page loads
			if(i==0 && flag && (progressDialog == null || !progressDialog.isShowing()))
			{
				progressDialog =  new ProgressDialog(WebViewActivity.this);
				progressDialog.setMessage("Loading...");
				progressDialog.show();
			}

			// Trace for the first page: i is 0 and flag is true, so the first resource shows the
			// dialog. A later call that reads progress 100 dismisses it and sets flag to false, so
			// further resources on that page open no new dialog.
			progress = view.getProgress();
			System.out.println("progress: "+progress);
			if (progress == 100) {
				try {
					if(progressDialog.isShowing()){
						progressDialog.dismiss();
						flag = false;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			System.out.println("finished");
			// The page is done, loaded or failed, whatever progress the last resource saw.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				flag = false;
			}
			// Counts every finished page, loaded or failed. Once i reaches 1, onLoadResource never
			// shows the dialog again, even when flag is still true.
			i++;
		}

	}
	/**
	 * Same as gohome on the videos screen: CLEAR_TOP returns to an existing HomeActivity in the
	 * task, and NO_HISTORY keeps the new one off the back stack.
	 */
	public void gohome(View view)
	{
		Intent in = new Intent(WebViewActivity.this, HomeActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);

	}  

	private WebChromeClient mWebChromeClient;
	}

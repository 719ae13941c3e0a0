/*
 * Runs as a background Service that periodically triggers a refresh of the event data and can pull
 * fresh event info and images. Starting the service reschedules a Timer that relaunches
 * EventsListActivity with an update flag at the application's refresh interval. Task checks
 * connectivity and runs DetailTask, which reads the cached style sheet, fetches event info over
 * HTTP and compares its token with the one kept in the application object. On a change it stores
 * the new token, saves the info XML and chains DownloadTask. DownloadTask fetches any missing
 * images into the logo folder, then publishes the new EventDetail and update time through the
 * shared static list and application state.
 */
package com.raltavo.lasalsa;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.lt.appmedia.handlers.EventInfoHandler;
import com.lt.appmedia.handlers.StylesheetHandler;
import com.lt.appmedia.models.Event;
import com.lt.appmedia.models.EventDetail;
import com.lt.appmedia.models.Exhibitor;
import com.lt.appmedia.models.FunFact;
import com.lt.appmedia.models.Link;
import com.lt.appmedia.models.NearBy;
import com.lt.appmedia.models.News;
import com.lt.appmedia.models.Partner;
import com.lt.appmedia.models.Photo;
import com.lt.appmedia.models.Social;
import com.lt.appmedia.models.Speaker;
import com.lt.appmedia.models.Sponsor;
import com.lt.appmedia.models.StyleSheet;
import com.lt.appmedia.models.Video;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.io.IOUtils;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class DataSynchRefresh extends Service 
{
	/**
	 * Application object that holds the state shared across the service's tasks: refresh interval,
	 * token id, current event id, updated flag and update time.
	 */
	private AppNMedia appvalues;
    private Context mContext;
    /**
     * Written by DetailTask on a background thread and read by its onPostExecute and by
     * DownloadTask, so DownloadTask depends on DetailTask having filled them first.
     */
    private StyleSheet stylesheet;
    private EventDetail eventDetail;
    private Runnable runtask;
	private Handler serviceHandler;
	private long refreshtime = 2; 
	/**
	 * At most one live Timer exists: mStartService cancels the previous one before replacing it,
	 * and onDestroy cancels it.
	 */
	private Timer mTimer;
	private File newlogopath;
	/************************************************************************/
	//  This method is used to Create a Service and give the reference to the
	//  global variable Context to service.
	/************************************************************************/
	@Override
	public void onCreate() {
		System.out.println("zin..inside DataSyncRefreash...onCreate");
		super.onCreate();
		// The cast assumes the application class is AppNMedia; any other class throws
		// ClassCastException here.
		appvalues = (AppNMedia) getApplication();
		mContext = this.getBaseContext();
	}
	@Override
	public void onStart(Intent intent, int startId) 
	{
		super.onStart(intent, startId);
		System.out.println("zin..inside DataSyncRefreash...onStart");
		// Every start request reschedules from scratch, so repeated start calls restart the
		// countdown rather than stacking timers.
		mStartService();
	}
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	/*************************************************************************/
	//To start the service according to the time for which it will be run.    
	/*************************************************************************/
	public void mStartService() 
	{
		System.out.println("zin..DataSync..startService method");
		if (mTimer != null) // Cancel if already existed
		{
			System.out.println("zin...timer is not null.........");
			mTimer.cancel();
		} 
		mTimer = new Timer(); // recreate new
		System.out.println("zin..Datasync..mStartService... refresh time : "+appvalues.getRefresnTime());
		// The same value serves as both initial delay and period, in milliseconds. For example,
		// 600000 gives a first run after ten minutes and then one every ten minutes. Fixed-rate
		// scheduling runs late executions in quick succession to catch up.
		mTimer.scheduleAtFixedRate(new AutoUpdate(),appvalues.getRefresnTime(),appvalues.getRefresnTime());
	}

	
	/**
	 * Runs on the Timer's own thread and only signals the activity to refresh; it fetches no data
	 * itself.
	 */
	private class AutoUpdate extends TimerTask 
	{
		@Override
		public void run()
		{
			System.out.println("zin...DataSync...AutoUpdate..Hello This is time to update data...");
			// Set before the launch, so the flag is already true when EventsListActivity starts.
			EventsListActivity.autoUpdate = true;
		    Bundle bundle = new Bundle();
		    bundle.putInt("flag_update",1);
		    Intent i = new Intent();
		    i.setClass(DataSynchRefresh.this, EventsListActivity.class);
		    i.putExtras(bundle);
		    // NEW_TASK is required because a Service, not an Activity, is starting the activity.
		    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    DataSynchRefresh.this.startActivity(i);
		}
				 
	}
	
	/*********************************************************************/
	//     This is to run Asynctask for the updating task in background
	/*********************************************************************/
	private class DetailTask extends AsyncTask<String, Void, String> 
	{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			System.out.println("zin...inside DataSyncRefreash...DetailTask..onPre..");
		}
		@Override
		protected String doInBackground(String... arg0) 
		{
			System.out.println("zin...inside DataSyncRefreash...DetailTask..doInBack..where token id changed...");
			// Reads the style sheet from the external cache, so it must have been saved there
			// earlier; a missing or unreadable file gives null and the empty result.
			stylesheet = getStyleSheet();
			if (stylesheet == null)
			{
				return "";
			}
			List<Event> list = stylesheet.getList();
			// eventDetail and the stored event id are overwritten for each event, so afterwards
			// both reflect the last event with a non-null id. For example, ids [A, null, B] leave
			// B's detail and id B. If no id is non-null, eventDetail keeps whatever an earlier run
			// left.
			for (int i = 0; i < list.size(); i++) 
			{
				String eventid = list.get(i).getEvent_id();
				if (eventid != null) 
				{
					eventDetail = getListEventDetails(eventid,appvalues.getTokenId());
					appvalues.setEventid(eventid);
	            }
			}
			if(eventDetail != null)
			{
				// A stored token that is null or differs from the server's token counts as an
				// update, so a first run with no stored token reports one.
				if(!eventDetail.getTokenid().equals(appvalues.getTokenId()))
				{
					Log.i("Inside DetailTask else(Updates Available)>>>>"+appvalues.getTokenId(),
							"fresh Token >>>>>"+eventDetail.getTokenid());
					// The new token is stored before the save; getData reports no failure, so
					// "Yes" is returned whether or not the file was written.
					appvalues.setTokenId(eventDetail.getTokenid());
					// Saves the XML under EventsListActivity.detailsfile in the external cache,
					// using the event id set during the loop above.
					getData("http://www.eventhost.example/mobile/eventinfo.php?id="
							+appvalues.getEventid(), EventsListActivity.detailsfile);
					Log.i("Service   ids are","Event id "+appvalues.getEventid()+" token Id is"+appvalues.getTokenId());
					return "Yes";
				}
				else
				{
					Log.i("Inside DetailTask  if(No Update)>>>>"+appvalues.getTokenId(),
							"fresh Token >>>>>"+eventDetail.getTokenid());
					return "no";
				}
				
			}
			else
			{
				Log.i("Inside DetailTask else>>>>"+appvalues.getTokenId(),
						"details Null");
				return "";
			}
		}
		
		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			// Only "Yes" continues the chain; "no" and "" end the cycle without touching images or
			// the shared list. result is never null, because doInBackground always returns a
			// string.
			if(result.equalsIgnoreCase("Yes"))
			{
				if(stylesheet !=null  && eventDetail != null )
				{
					// onPostExecute runs on the main thread, which is where a new AsyncTask is
					// started from.
					new DownloadTask().execute("");
				}
			}
		}
	}
	/********************************************************************/
	// Async Task for Downloading the Url as per given in the eventdetail objects
	/********************************************************************/
	private class DownloadTask extends AsyncTask<String, Void, String>
	{
		protected void onPreExecute()
		{
			super.onPreExecute();
		}
		protected String doInBackground(String... urls)
		{
			// response is never changed, so the result is always "", and onPostExecute does not
			// read it.
			String response = "";
			Log.i("Inside Settings DowloadTask","Download All Images....");
			if(eventDetail != null)
			{
			List<Speaker> speakersList =eventDetail.getSpeakers();
			for (int k = 0; k < speakersList.size(); k++) 
			{
				Speaker store=speakersList.get(k);
				// Each image is cached as prefix + id + ".png", so a speaker with id 12 becomes
				// Speaker12.png. An existing file skips the download, so a changed image under the
				// same id is not fetched again.
				File newfile = new File(EventsListActivity.logoPath,"Speaker"+store.getSpeakerid()+".png");
				if(!newfile.exists())
				{
					// The URL is the style sheet's base URL joined directly to the item's relative
					// path, so any separator between them must come from one of the two strings.
					downloadImage(stylesheet.getBaseurl()+speakersList.get(k).getPhoto(),"Speaker"+store.getSpeakerid()+".png");
				}
			}
			
			List<Sponsor> sponsorsList =eventDetail.getSponsors();
			for (int k = 0; k < sponsorsList.size(); k++) 
			{
				Sponsor store =sponsorsList.get(k);
				File newfile = new File(EventsListActivity.logoPath,"Sponsor"+store.getSponsorid()+".png");
				if(!newfile.exists())
				{
					downloadImage(stylesheet.getBaseurl()+sponsorsList.get(k).getLogo(),"Sponsor"+store.getSponsorid()+".png");
				}
			}
			
			// The remaining categories repeat the same skip-if-present pattern, each with its own
			// file-name prefix and image getter.
			List<Video> videosList =eventDetail.getVideos();
			for (int j = 0; j < videosList.size(); j++) 
			{
				Video vid=videosList.get(j);
				File newfile1 = new File(EventsListActivity.logoPath,"Video"+vid.getVideoId()+".png");
				if(!newfile1.exists())
				{
					downloadImage(stylesheet.getBaseurl()+videosList.get(j).getLogo(),"Video"+vid.getVideoId()+".png");
				}
			}
			
			List<Social> socialList =eventDetail.getSocials();
			for (int j = 0; j < socialList.size(); j++) 
			{
				Social sK=socialList.get(j);
				File newfile1 = new File(EventsListActivity.logoPath,"Social"+sK.getSocialid()+".png");
				if(!newfile1.exists())
				{
					downloadImage(stylesheet.getBaseurl()+socialList.get(j).getLogo(),"Social"+sK.getSocialid()+".png");
				}
			}
			
			List<Photo> photosList =eventDetail.getPhotos();
			for (int j = 0; j < photosList.size(); j++) 
			{
				Photo phj = photosList.get(j);
				File newfile1 = new File(EventsListActivity.logoPath,"Photo"+phj.getPhotoId()+".png");
				if(!newfile1.exists())
				{
					downloadImage(stylesheet.getBaseurl()+photosList.get(j).getLogo(),"Photo"+phj.getPhotoId()+".png");
				}
			}
						
			List<Exhibitor> exhibitorList =eventDetail.getExhibitors();
			for (int j = 0; j < exhibitorList.size(); j++) 
			{
				Exhibitor exj = exhibitorList.get(j);
				File newfile1 = new File(EventsListActivity.logoPath,"Exhibitor"+exj.getExhibitorid()+".png");
				if(!newfile1.exists())
				{
					downloadImage(stylesheet.getBaseurl()+exhibitorList.get(j).getLogo(),"Exhibitor"+exj.getExhibitorid()+".png");
				}
			}
						
			List<Partner> partnersList =eventDetail.getPartners();
			for (int j = 0; j < partnersList.size(); j++) 
			{
				Partner part=partnersList.get(j);
				File newfile1 = new File(EventsListActivity.logoPath,"Partner"+part.getPartnerid()+".png");
				if(!newfile1.exists())
				{
					downloadImage(stylesheet.getBaseurl()+partnersList.get(j).getLogo(),"Partner"+part.getPartnerid()+".png");
				}
			}
						
			List<News> newsList =eventDetail.getNewsList();
			for (int j = 0; j < newsList.size(); j++) 
			{
				News news=newsList.get(j);
				File newfile = new File(EventsListActivity.logoPath,"News"+news.getNewsid()+".png");
				if(!newfile.exists())
				{
					downloadImage(stylesheet.getBaseurl()+newsList.get(j).getLogo(),"News"+news.getNewsid()+".png");
				}
			}
						
			List<Link> linksList =eventDetail.getLinks();
			for (int j = 0; j < linksList.size(); j++) 
			{
				Link lik=linksList.get(j);
				File newfile = new File(EventsListActivity.logoPath,"Link"+lik.getLinkid()+".png");
				if(!newfile.exists())
				{
					downloadImage(stylesheet.getBaseurl()+linksList.get(j).getLogo(),"Link"+lik.getLinkid()+".png");
				}
			}
						
			List<NearBy> nearbyList =eventDetail.getNearbys();
			for (int j = 0; j < nearbyList.size(); j++) 
			{
			    NearBy near=nearbyList.get(j);
			    // The prefix is spelled "Nearby", unlike the class name, and any code that reads
			    // these files must use the same string.
			    File newfile = new File(EventsListActivity.logoPath,"Nearby"+near.getNearbyid()+".png");
				if(!newfile.exists())
				{
					downloadImage(stylesheet.getBaseurl()+nearbyList.get(j).getLogo(),"Nearby"+near.getNearbyid()+".png");
				}
			}
			
			List<FunFact> funFactsList =eventDetail.getFunFacts();
			for (int j = 0; j < funFactsList.size(); j++) 
			{
				FunFact ff=funFactsList.get(j);
				File newfile = new File(EventsListActivity.logoPath,"FunFact"+ff.getFunfatsid()+".png");
				if(!newfile.exists())
				{
					// Fun facts take their image path from getPicture, whereas most other
					// categories use getLogo.
					downloadImage(stylesheet.getBaseurl()+funFactsList.get(j).getPicture(),"FunFact"+ff.getFunfatsid()+".png");
				}
			}
		  }
		  else
		  {
			  Log.i("Inside Settings Downloadall>>.","EventDetail is null>>");
		  }
		  return response;
		}
		
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			if(eventDetail != null)
			{
				Log.i("Inside Service OnPostExecute>>>>>","Replacing Event Detail Object");
		        // Clearing before adding leaves the shared list holding exactly one EventDetail
		        // after an update.
		        EventsListActivity.list_eventdetail.clear();
		        EventsListActivity.list_eventdetail.add(eventDetail);
		        // The flag and timestamp are set only after every image download has been
		        // attempted, because onPostExecute runs once doInBackground has finished.
		        appvalues.setUpdated(true);
		        setUpdatetime();
			}
		}
	}
	/*************************************************************************/
	// setting the updated date and time for nthe updated service
	/**************************************************************************/
	private void setUpdatetime()
	{
		   Calendar c = Calendar.getInstance(); 
		   // Formats in the device's local time zone on a 24-hour clock, to the second.
		   SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		   String formattedDate = df.format(c.getTime());
		   Log.i("Formated Date Time is   ", ""+formattedDate);
		   appvalues.setUpdateTime(formattedDate);
	}
	
	private void downLoadALLImages()
	{
	}
	
	public void downloadImage(String fileURL, String fileName) {
        try {
                Log.i("Inside Settings DounLoading","DownLoading>>>>"+fileName);
                // The canonical form resolves ".." and symbolic links, so it can be compared with
                // the target's canonical path below.
                File baseDir = EventsListActivity.logoPath.getCanonicalFile();
                File downloadingMediaFile = new File(EventsListActivity.logoPath.getAbsolutePath(),fileName);
                // Appending the separator rejects both names such as "../a.png" and sibling
                // folders that share the prefix. For example, with base /x/logos, the path
                // /x/logos2/a.png fails the check.
                if (!downloadingMediaFile.getCanonicalPath().startsWith(baseDir.getPath() + File.separator)) {
                        // The exception goes to the catch below, so a rejected name is only
                        // logged.
                        throw new IOException("File name outside logo folder: " + fileName);
                }
                URL url = new URL(fileURL);
                long startTime = System.currentTimeMillis();
                /* Open a connection to that URL. */
                URLConnection ucon = url.openConnection();

                /*
                 * Define InputStreams to read from the URLConnection.
                 */
                InputStream is = ucon.getInputStream();
                // Buffered input and the read buffer both use 5 KB chunks.
                BufferedInputStream inStream = new BufferedInputStream(is, 1024 * 5);
                FileOutputStream outStream = new FileOutputStream(downloadingMediaFile);
                byte[] buff = new byte[5 * 1024];
                /*
                 * Read bytes (and store them) until there is nothing more to read(-1)
                 */
                int len;
                try {
                        while ((len = inStream.read(buff)) != -1) {
                                outStream.write(buff, 0, len);
                        }
                } catch (IOException e) {
                        // a broken download leaves no partial file, so a later run fetches it again
                        outStream.close();
                        downloadingMediaFile.delete();
                        throw e;
                }
                outStream.flush();
                outStream.close();
                inStream.close();
                // Integer division truncates the time, so a 2500 ms download logs as 2 sec.
                Log.i("dOWNL","download completed in "+ ((System.currentTimeMillis() - startTime) / 1000)+ " sec");                
        }
        catch (Exception e) {
                // Every failure ends here, so the caller's loop moves on to the next image.
                // Because no file remains, the existence check lets a later run try again.
                Log.d("Error....", e.toString());
        }
    }
	
	
	private boolean isNetworkAvailable() 
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when there is no default network, and isConnected
		// requires an established connection.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	
	/**********************************************************************/
	//           This is a runnable class for task 
	/**********************************************************************/
	class Task implements Runnable 
	{
		public void run() 
		{
			// AsyncTask.execute must be invoked on the main thread, so run should be called there;
			// the network work itself then happens in DetailTask's background thread.
			if(isNetworkAvailable())
			{
			    new DetailTask().execute("");
			}
		}
	}
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		if (mTimer != null)
		{
			// Stops further AutoUpdate runs; a DetailTask or DownloadTask already in progress is
			// not cancelled by this.
			mTimer.cancel();
		}
	}
	
	/****************************************************************/
	//To parse the event info Xml from server into an EventDetail.
	/***************************************************************/
	private EventDetail getListEventDetails(String eventid,String tokenId)
	{
		// This local shadows the field of the same name; the field changes only when the caller
		// assigns the returned value.
		EventDetail eventDetail = null;
		try 
		{
			EventInfoHandler eventHandler = new EventInfoHandler();
			/** Get a SAXParser from the SAXPArserFactory */
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();
			/** Get the XMLReader of the SAXParser */
			XMLReader xr = sp.getXMLReader();
			/** Create a new ContentHandler and apply it to the XML-Reader */
			URL sourceUrl=new URL("http://www.eventhost.example/mobile/eventinfo.php?id="+eventid);
			xr.setContentHandler(eventHandler);
			InputSource inputSource=new InputSource(sourceUrl.openStream());
			// Setting the encoding makes the parser decode as ISO-8859-1 whatever the XML
			// declaration says.
			inputSource.setEncoding("ISO-8859-1");
			xr.parse(inputSource);
			// Any network or parse exception skips this assignment, so the method returns null
			// after printing the stack trace.
			eventDetail = eventHandler.getResult();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return eventDetail;
	}
	
	/**********************************************************************************/
	//   This is to parse the cached StyleSheet.xml into a StyleSheet
	/** ****************************************************************************/
	
	private StyleSheet getStyleSheet() 
	{
		StyleSheet sSheet = null;
		try 
		{
			StylesheetHandler stylesheetHandler = new StylesheetHandler();
			/** Get a SAXParser from the SAXPArserFactory */
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();
			/** Get the XMLReader of the SAXParser */
			XMLReader xr = sp.getXMLReader();
			xr.setContentHandler(stylesheetHandler);
			// Parses the local copy in the external cache; a missing file throws and leads to the
			// null return.
			InputSource inputSource=new InputSource(new FileInputStream(new File(getExternalCacheDir(),
					"StyleSheet.xml")));
			inputSource.setEncoding("ISO-8859-1");
			xr.parse(inputSource);
			// Stays null if parsing failed before this point.
			sSheet = stylesheetHandler.getSSheet();
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		return sSheet;
	}
	
	/********************************************************************/
	//downloading the Xml from Web and storing
	/********************************************************************/
	private void getData(String url, String fileName) {
		try 
		{
			URL mURL = new URL(url);
			HttpURLConnection urlConn = (HttpURLConnection) mURL.openConnection();
			urlConn.setDoInput(true);
			urlConn.setDoOutput(true);
			urlConn.setUseCaches(false);
			// Only a 200 response writes the file; any other status leaves an existing copy
			// untouched.
			if (urlConn.getResponseCode() == HttpURLConnection.HTTP_OK) 
			{

				InputStream inStream = urlConn.getInputStream();
				urlConn.getContentLength();
				// FileOutputStream truncates the file, so the previous copy is replaced in full.
				FileOutputStream fos = new FileOutputStream(new File(
						getExternalCacheDir(), fileName));
				// Copies every byte until the end of the stream.
				IOUtils.copy(inStream, fos);
				fos.close();
			}

		} 
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
}

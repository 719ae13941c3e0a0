/*
 * Static helpers used by the adapters: a one-button alert that can finish its activity, a short
 * toast, and three loaders that read images from the EventsListActivity.logoPath directory.
 * getImageDrawable feeds row thumbnails, and getNinepatchDrawableImage feeds the density-specific
 * row backgrounds. Both return null when an image gives no drawable, so callers fall back to
 * downloading or to no background. The class also holds public static key strings.
 */
package com.lt.appmedia.customise;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.Log;
import android.widget.Toast;

import com.raltavo.lasalsa.EventsListActivity;

import java.io.File;

public class Utils {

	public static String TIME_INTERVAL_KEY = "timeintervalkey";
	public static String APP_STATUS_KEY = "appstatus";
	public static String SELECTED_ID__KEY = "selectionkey";
	public static String FIRSTTIME_LOADING_KEY = "frstloading";
	public static String APP_TOKEN = "app_token";
	public static String EVENT_ID = "event_id";
	public static String UPDATE_TIME = "update_time";
	/**
	 * Keeps the last drawable that getImageDrawable produced; callers use the return value.
	 */
	private static Drawable drawable;
	private static int counter;
	private static String TAG = "Utils";
	
	public static final void showDialog(String msg,final Context context,final Boolean tobeFinish)
	{
		 // The dialog cannot be cancelled, so OK is the only way to close it.
		 AlertDialog.Builder builder = new AlertDialog.Builder(context);
		 builder.setMessage(msg);
		 builder.setCancelable(false);
		 builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// When tobeFinish is true, the context must be an Activity, which is finished
				// before the dialog is dismissed.
				if(tobeFinish)
				{
					Activity temp = (Activity)context;
					temp.finish();
				}
				dialog.dismiss();
			}
		});
		 builder.create().show();
	}
	
	public static final void showToast(String msg,Context context)
	{
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	
	public static Drawable getImageDrawable(String imagename) {
		// Images are looked up by name directly inside logoPath, with no subfolders.
		File imagepath = new File(EventsListActivity.logoPath.getAbsolutePath(), imagename);
		counter = 0;
		if (imagepath != null) {

			try {
				// Drawable.createFromPath returns null when the file is missing or cannot be
				// decoded, so null here tells the caller to download instead.
				drawable = Drawable.createFromPath(imagepath.getAbsolutePath());
				return drawable;
			} catch (Exception e) {
				Log.v(TAG, "Unable to set the logo" + counter);
			}

		}
		return null;
	}
	public static Bitmap getLogoBitmap(Context con, String logoname) {

		Bitmap bmp = null;
		System.out.println("logoPath List Size: "+EventsListActivity.logoPath.list().length);
		// An empty logo directory skips the lookup and returns null without a toast.
		if (EventsListActivity.logoPath.list().length != 0) {

			try {
				File dir = new File(EventsListActivity.logoPath.getAbsolutePath(),"logo.png");
				// Only "logo.png" is loaded, and logoname plays no part in the result; if that
				// file is absent, a toast is shown and null is returned.
				if (dir.isFile()) {
					BitmapFactory.Options opts = new BitmapFactory.Options();
					bmp = BitmapFactory.decodeFile(new File(EventsListActivity.logoPath.getAbsolutePath(), "logo.png").getAbsolutePath(), opts);
				} else {
					Toast.makeText(con, "No Images Exists ", Toast.LENGTH_LONG)
							.show();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return bmp;

	}
	
	public static Drawable getNinepatchDrawableImage(Context context,String filename){
		Bitmap b = null;
		File file = null;
		try 
		{
			// BitmapFactory.decodeFile gives null for a missing or undecodable file, which makes
			// this method return null.
			b = BitmapFactory.decodeFile(new File(EventsListActivity.logoPath.getAbsolutePath(), filename).getAbsolutePath());
			System.out.println("File Path: "+new File(EventsListActivity.logoPath.getAbsolutePath(), filename).getAbsolutePath());
			file = new File(EventsListActivity.logoPath.getAbsolutePath(), filename);
			System.out.println("file path: "+file.toString());
		} 
		catch (Exception e) 
		{
			System.out.println("Errrr: "+e.getMessage());
		}
		try 
		{
			System.out.println("isFile: "+file.isFile());
			
			System.out.println("really");
		} catch (Exception e) 
		{
			e.printStackTrace();
			System.out.println("Error: "+e.getMessage());
		}
		try {
			if(b != null){
				// The stretch areas come from the bitmap's own nine-patch chunk, and the padding
				// is an empty Rect.
				NinePatchDrawable npd = new NinePatchDrawable(b, b.getNinePatchChunk(),	new Rect(), null);
				System.out.println("bitmap not null");
				return npd;
			}
			System.out.println("Bitmap is null");

		} catch (Exception e) {
			System.out.println("Err: "+e.getMessage());
		}
		
		return null;
		
		
	}

}

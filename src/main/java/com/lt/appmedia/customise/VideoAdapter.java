/*
 * Feeds a list view with one row per video, showing a thumbnail and the video name over a
 * nine-patch background chosen by screen density. Each getView call inflates a new row and takes
 * the thumbnail from a local "Video<id>.png" file when one decodes, otherwise downloading the
 * item's logo URL through the shared ImageDownloader. Text size and colour come from
 * EventsListActivity's static stylesheet. The context must be an Activity, because getView casts
 * it to read display metrics.
 */
package com.lt.appmedia.customise;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.lasalsa.AppNMedia;
import com.raltavo.lasalsa.EventsListActivity;
import com.raltavo.lasalsa.R;
import com.lt.appmedia.models.Video;

import java.util.List;

public class VideoAdapter extends ArrayAdapter<Video> {
	private LayoutInflater layoutInflater;
	private List<Video> videoList;
	private Context mContext;
	private ImageDownloader imageDownloader;
	private AppNMedia appvalues;

	public VideoAdapter(Context context, int resource,
			int textViewResourceId, List<Video> objects) {
		super(context, resource, textViewResourceId, objects);
		mContext=context;
		layoutInflater = LayoutInflater.from( mContext );
		this.videoList=objects;
		imageDownloader = ImageDownloader.shareInstance();
		appvalues = AppNMedia.shareInstance();
	}
	
	@Override
	public int getCount() {
		// Count and items come straight from the list given to the constructor.
		return videoList.size();
	}

	@Override
	public Video getItem(int position) {
		return videoList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated for every position; convertView is not reused.
		View listlayout = layoutInflater.inflate( R.layout.videos_list, null );		
		ImageView vv = (ImageView)listlayout.findViewById(R.id.videoView1);		
		LinearLayout ll1 = (LinearLayout) listlayout.findViewById( R.id.ll );		
		TextView txtlarge = (TextView)listlayout.findViewById(R.id.largetext);

		Drawable abc = null;
		try
		{
			// The local thumbnail is named from the video id, for example "Video5.png" for id 5,
			// and it is looked up in the logo directory.
			abc = Utils.getImageDrawable("Video"+getItem(position).getVideoId()+".png");
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		if(abc != null)
		{
			vv.setImageDrawable(abc);
		}
		else
		{
			// Fallback when no local file decodes: the thumbnail is the item's logo path joined to
			// the stylesheet base URL, with noimage shown as placeholder.
			imageDownloader.loadDrawable(EventsListActivity.stylesheet.getBaseurl()+getItem(position).getLogo(), vv, mContext.getResources().getDrawable(R.drawable.noimage));
		}
		txtlarge.setText(getItem(position).getVideoname());
		// Size comes from listheading index 1 and colour from listcontent indices 2 to 4; each
		// must be a numeric string or Integer.parseInt throws.
		txtlarge.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		txtlarge.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(2)), Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(3)), Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(4))));
		
		DisplayMetrics metrics = new DisplayMetrics();
		// The cast fails with ClassCastException unless the adapter was created with an Activity.
		Activity currentactivity = (Activity)mContext;
        currentactivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        // Densities other than these five keep the layout's background, and a null nine-patch
        // removes it.
        switch(metrics.densityDpi){
		 case DisplayMetrics.DENSITY_LOW:
			 ll1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "ldpi_listbg.9.png"));
	         break;
		 case DisplayMetrics.DENSITY_MEDIUM:
			 ll1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "mdpi_listbg.9.png"));
	         break;
		 case DisplayMetrics.DENSITY_HIGH:
			 ll1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "hdpi_listbg.9.png"));
	         break;
		 case DisplayMetrics.DENSITY_XHIGH:
			 ll1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "xhdpi_listbg.9.png"));
	         break;
		 case DisplayMetrics.DENSITY_XXHIGH:
			 ll1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "xxhdpi_listbg.9.png"));
	         break;
       }
			
		return listlayout;
	}
}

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
import com.lt.appmedia.models.Social;

import java.util.List;

/**
 * Lists social media entries, each with an icon and its media name.
 */
public class SocilAdapter extends ArrayAdapter<Social> {

	/**
	 * Stores a reference to Context
	 */
	private Context mContext;
	
	private LayoutInflater layoutInflater;
	
	/**
	 * The list that holds all the social media entries
	 */
	private List<Social> SocialList;
	
	private ImageDownloader imageDownloader;
	private AppNMedia appvalues;
	/**
	 * Constructor
	 */
	
	
	public SocilAdapter(Context context, int resource, int textViewResourceId, List<Social> stores) {
		super(context, resource, textViewResourceId, stores);
		
		mContext = context;
		layoutInflater=LayoutInflater.from(mContext);
		SocialList=stores;
		imageDownloader = ImageDownloader.shareInstance();
		appvalues=AppNMedia.shareInstance();
	}
	
	/**
	 * Returns the number of social media entries
	 */
	@Override
	public int getCount() {
		return SocialList.size();
	}
	
	/**
	 * Returns the item at the specified position
	 */
	public Social getItem(int position) {
		return SocialList.get(position);
	}

	/**
	 * This is the main method that actually builds the view which is then displayed as the view when requested
	 * 
	 * @param position - Position within the list.  This is the position of the entry in SocialList
	 * 
	 * @return  View  - The actual view to be displayed for the row of the entry
	 */
		/* (non-Javadoc)
		 * @see android.widget.BaseAdapter#getView(int, android.view.View, android.view.ViewGroup)
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			/*
			 * Using the layoutInflater we inflate the social_list layout to create
			 * a view which is then filled and returned
			 */
		View v = layoutInflater.inflate(R.layout.social_list,null);
		LinearLayout ll1=(LinearLayout) v.findViewById(R.id.rl_list);
		TextView txt_name=(TextView)v.findViewById(R.id.social_txt_name);
		ImageView socialImage=(ImageView)v.findViewById(R.id.social_image);
	 
		   DisplayMetrics metrics=new DisplayMetrics();
		   // The context must be an Activity. Only the five listed densities get a list
		   // background.
		   Activity activity = (Activity) mContext;
		      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		         int densty=metrics.densityDpi;
	        	switch (densty)
	        	{
	        	case DisplayMetrics.DENSITY_LOW: 
	        		ll1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"ldpi_listbg.9.png"));
	        		break;
	        	case DisplayMetrics.DENSITY_MEDIUM:
	        		ll1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"mdpi_listbg.9.png"));
	        		break;
	        	case DisplayMetrics.DENSITY_HIGH: 
	        		ll1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"hdpi_listbg.9.png"));
	        			break;
	        	case  DisplayMetrics.DENSITY_XHIGH: 
	        		ll1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"xhdpi_listbg.9.png"));
	        			break;
	        	case  DisplayMetrics.DENSITY_XXHIGH: 
	        		ll1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"xxhdpi_listbg.9.png"));
	        			break;
	        	}
			
		Drawable mImage=null;
		try{
			  // A bundled image named "Social" plus the entry's id is tried first. Any exception
			  // leaves mImage null.
			  mImage=Utils.getImageDrawable("Social"+getItem(position).getSocialid()+".png");
		}
			catch(Exception e)
			{	 e.printStackTrace();
				}
			// With no local image, the logo is fetched from the stylesheet base URL plus the
			// entry's logo path, and the noimage drawable is shown as a placeholder.
			if (mImage!= null)
				socialImage.setImageDrawable(mImage);
			else
				imageDownloader.loadDrawable(EventsListActivity.stylesheet.getBaseurl()+getItem(position).getLogo(), socialImage, mContext.getResources().getDrawable(R.drawable.noimage));
			
		txt_name.setText(getItem(position).getMedianame());
		// Text size comes from the list heading style, but the colour comes from heading entries 2
		// to 4. All must parse as integers.
		txt_name.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		txt_name.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(2)), Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(3)), Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(4))));
		return v;
	}
}

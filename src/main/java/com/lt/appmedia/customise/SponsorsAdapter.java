/*
 * Feeds a list view with one row per sponsor, showing the sponsor name, a "<level>  Sponsor" line
 * and a logo over a nine-patch background chosen by screen density. Each getView call inflates a
 * new row and reads its colours and sizes from EventsListActivity's static stylesheet. It takes
 * the logo from a local "Sponsor<id>.png" file when one decodes, and otherwise hands the logo URL
 * to the shared ImageDownloader. The context must be an Activity, because getView casts it to read
 * display metrics.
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
import com.lt.appmedia.models.Sponsor;

import java.util.List;

public class SponsorsAdapter extends ArrayAdapter<Sponsor>{
	
	private LayoutInflater layoutInflater;
	private List<Sponsor> SponsorList;
	private Context mContext;
	private ImageDownloader imageDownloader;
	private AppNMedia appvalues;
	public SponsorsAdapter(Context context, int resource,
			int textViewResourceId, List<Sponsor> objects) {
		
		super(context, resource, textViewResourceId, objects);
		mContext=context;
		layoutInflater = LayoutInflater.from( mContext );
		this.SponsorList=objects;
		imageDownloader = ImageDownloader.shareInstance();
		appvalues = AppNMedia.shareInstance();
	}

	@Override
	public int getCount() {
		// Count and items come straight from the list passed to the constructor.
		return SponsorList.size();
	}

	@Override
	public Sponsor getItem(int position) {
		return SponsorList.get( position );
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		
		// A fresh row is inflated on every call; convertview is never reused.
		View componentView = layoutInflater.inflate( R.layout.sponsors_list, null );
		LinearLayout rl1 = (LinearLayout) componentView.findViewById( R.id.sponsor_rl_list );
		ImageView imagelogo = (ImageView) componentView.findViewById( R.id.sponsor_image);
		TextView txt_descr = (TextView) componentView.findViewById( R.id.sponsor_txt_description );
		TextView txt_title = (TextView) componentView.findViewById( R.id.sponsor_txt_title );
		DisplayMetrics metrics = new DisplayMetrics();
		// The cast needs an Activity context, or it throws ClassCastException.
		Activity currentactivity = (Activity)mContext;
        currentactivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        // Densities outside these five cases keep the layout's background, and a null nine-patch
        // clears it.
        switch(metrics.densityDpi){
		 case DisplayMetrics.DENSITY_LOW:
			 rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "ldpi_listbg.9.png"));
	         break;
		 case DisplayMetrics.DENSITY_MEDIUM:
			 rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "mdpi_listbg.9.png"));
	         break;
		 case DisplayMetrics.DENSITY_HIGH:
			 rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "hdpi_listbg.9.png"));
	         break;
		 case DisplayMetrics.DENSITY_XHIGH:
			 rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "xhdpi_listbg.9.png"));
	         break;
		 case DisplayMetrics.DENSITY_XXHIGH:
			 rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "xxhdpi_listbg.9.png"));
	         break;
        }
		
		Sponsor sponsor = getItem(position);
		System.out.println("level: "+sponsor.getLevel());
		txt_title.setText(sponsor.getName());
		// The title takes its size from listheading index 1 but its red, green and blue from
		// listcontent indices 2 to 4; all are parsed with Integer.parseInt, so they must be
		// numeric strings.
		txt_title.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		txt_title.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(2)), Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(3)), Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(4))));
		// A level of "Gold" shows as "Gold  Sponsor", with two spaces.
		txt_descr.setText(sponsor.getLevel()+"  Sponsor");
		txt_descr.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));
		txt_descr.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(2)), Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(3)), Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(4))));

		Drawable abc = null;
		try 
		{
			// The local file "Sponsor<id>.png" is tried first; a null result leads to the download
			// below.
			abc = Utils.getImageDrawable("Sponsor"+sponsor.getSponsorid()+".png");
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		if(abc != null)
		{
			imagelogo.setImageDrawable(abc);
		}
		else
		{
			// Fallback: the stylesheet base URL plus the sponsor's logo path is downloaded, with
			// the noimage drawable shown until it arrives.
			imageDownloader.loadDrawable(EventsListActivity.stylesheet.getBaseurl()+getItem(position).getLogo(), imagelogo, mContext.getResources().getDrawable(R.drawable.noimage));
		}
		
		return componentView;
	}
}

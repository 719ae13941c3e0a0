/*
 * Renders each fun fact as a row with a picture and description, reusing the links row layout and
 * styled from EventsListActivity.stylesheet. getView resolves the picture locally or through the
 * shared ImageDownloader, sets a density-specific background, and applies the list content size
 * and colour. Rows have no click handling, and the context must be an Activity.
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
import com.lt.appmedia.models.FunFact;

import java.util.List;

public class FunFactsAdapter extends ArrayAdapter<FunFact> {

	private Context mContext;
	private LayoutInflater layoutInflater;
	private ImageDownloader imageDownloader;
	private AppNMedia appvalues;
	/**
	 * Caller's list, held by reference; getCount and getItem read it directly.
	 */
	private List<FunFact> FunFactsList;

	
	public FunFactsAdapter(Context con, int resource, int textViewResourceId,
			List<FunFact> objects) {
		super(con, resource, textViewResourceId, objects);
		this.mContext = con;
		layoutInflater = LayoutInflater.from(mContext);
		this.FunFactsList = objects;
		imageDownloader = ImageDownloader.shareInstance();
		appvalues = AppNMedia.shareInstance();
	}

	
	@Override
	public int getCount() {
		return FunFactsList.size();
	}

	@Override
	public FunFact getItem(int position) {
		return FunFactsList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated for each call; convertView is ignored.
		View view = layoutInflater.inflate(R.layout.linkslist, null);
		LinearLayout root = (LinearLayout) view.findViewById(R.id.root_link);
		TextView txtsubheading = (TextView) view.findViewById(R.id.txt1_link);
		ImageView img = (ImageView) view.findViewById(R.id.links_image);
		 

		Drawable drawable = null;
		try {
			// The name is built from the fact id, e.g. id 3 gives "FunFact3.png"; a thrown
			// exception is printed and leaves drawable null, so the download path runs.
			drawable = Utils.getImageDrawable("FunFact" + getItem(position).getFunfatsid()+ ".png");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The downloader gets the stylesheet base URL joined to the picture path, with the noimage
		// drawable as its third argument.
		if (drawable != null)
			img.setImageDrawable(drawable);
		else
			imageDownloader.loadDrawable(
					EventsListActivity.stylesheet.getBaseurl()
							+ getItem(position).getPicture(), img, mContext
							.getResources().getDrawable(R.drawable.noimage));

		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		// Unlisted densities, such as 213 or 640 dpi, fall through and keep the layout background.
		switch (metrics.densityDpi) {
		case DisplayMetrics.DENSITY_LOW:
			root.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,
					"ldpi_listbg.9.png"));
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			root.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,
					"mdpi_listbg.9.png"));
			break;
		case DisplayMetrics.DENSITY_HIGH:
			root.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,
					"hdpi_listbg.9.png"));
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			root.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,
					"xhdpi_listbg.9.png"));
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			root.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,
					"xxhdpi_listbg.9.png"));
			break;
		default:
			break;
		}

		txtsubheading.setText(getItem(position).getDescription());
		// The colour comes from listcontent indices 2 to 4 as red, green and blue and the size
		// from index 1, e.g. "12","255","0","0" gives size 12 red text.
		txtsubheading.setTextColor(Color.rgb(Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(2)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(3)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(4))));
		txtsubheading.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));

		return view;
	}
}

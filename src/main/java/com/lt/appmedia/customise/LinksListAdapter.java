/*
 * Builds one list row per Link, showing the link's name, an icon and a background chosen by screen
 * density. The text colour and size come from the shared stylesheet. getCount and getItem read the
 * constructor's list directly, so the row count follows whatever that list holds. getView first
 * tries the image that Utils returns for a name built from the link id, and falls back to the
 * shared downloader only when none comes back.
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
import com.lt.appmedia.models.Link;

import java.util.List;

public class LinksListAdapter extends ArrayAdapter<Link>
{
	/**
	 * This is the same list object the caller passed in, not a copy.
	 */
	private List<Link> LinksList;
	private LayoutInflater layoutInflater;
	private Context mContext;
	private AppNMedia appvalues;
	private ImageDownloader imageDownloader;

	public LinksListAdapter(Context context, int resource,
			int textViewResourceId, List<Link> objects)
	{
		super(context, resource, textViewResourceId, objects);
		mContext = context;
		layoutInflater = LayoutInflater.from(mContext);
		LinksList = objects;
		imageDownloader = ImageDownloader.shareInstance();
		appvalues = AppNMedia.shareInstance();
	}

	@Override
	public int getCount()
	{
		return LinksList.size();
	}

	@Override
	public Link getItem(int position)
	{
		return LinksList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View viewl = layoutInflater.inflate(R.layout.linkslist, null);

		LinearLayout root = (LinearLayout) viewl.findViewById(R.id.root_link);

		TextView txtsubheading = (TextView) viewl.findViewById(R.id.txt1_link);
		ImageView img = (ImageView) viewl.findViewById(R.id.links_image);
		Drawable drawabled = null;

		try
		{
			// For link id 7 the name asked for is "Link7.png". A thrown exception is only printed
			// and leaves drawabled null, so it is handled like a missing image.
			drawabled = Utils.getImageDrawable("Link"
					+ getItem(position).getLinkid() + ".png");

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// When Utils gives no image, the item's logo path is appended to the stylesheet base URL
		// and handed to the downloader with this ImageView and the noimage drawable.
		if (drawabled != null)
		{
			img.setImageDrawable(drawabled);
		} else
		{
			// download the drawable
			imageDownloader.loadDrawable(EventsListActivity.stylesheet.getBaseurl() + getItem(position).getLogo(), img, mContext.getResources()
					.getDrawable(R.drawable.noimage));
		

		}

		String finalobj = "";
		// bg
		DisplayMetrics metrics = new DisplayMetrics();
		// The context must be an Activity, or this cast throws ClassCastException. Its display
		// metrics decide which background file is used.
		Activity activity = (Activity) mContext;
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int density = metrics.densityDpi;

		// The background name is a density prefix, then finalobj, then listbg.9.png. A density
		// outside these five cases, such as 640 dpi, sets no background here.
		switch (density)
		{
		case DisplayMetrics.DENSITY_LOW:

			root.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "ldpi_" + finalobj + "listbg.9.png"));
			break;

		case DisplayMetrics.DENSITY_MEDIUM:
			root.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "mdpi_" + finalobj + "listbg.9.png"));
			break;

		case DisplayMetrics.DENSITY_HIGH:
			root.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "hdpi_" + finalobj + "listbg.9.png"));
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			root.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "xhdpi_" + finalobj + "listbg.9.png"));
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			root.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "xxhdpi_" + finalobj + "listbg.9.png"));
			break;

		}
		txtsubheading.setText(getItem(position).getLinkname());

		// Entries 2, 3 and 4 of the list-content values are parsed as red, green and blue. A
		// non-numeric entry throws NumberFormatException.
		txtsubheading.setTextColor(Color.rgb(
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(2)),
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(3)),
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(4))));

		// The size comes from entry 1 of the list-heading values, not from the list-content ones.
		txtsubheading.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));

		return viewl;
	}

}

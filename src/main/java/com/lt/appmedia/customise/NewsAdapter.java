/*
 * Builds one list row per News item, showing its description and an image on a background chosen
 * by screen density. The text is styled from the shared stylesheet. getCount and getItem read the
 * caller's list directly. The image comes from Utils when it returns one for a name built from the
 * news id. Otherwise the shared downloader is given the logo URL and a placeholder.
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
import com.lt.appmedia.models.News;

import java.util.List;

public class NewsAdapter extends ArrayAdapter<News>
{
	private List<News> NewsList;
	private LayoutInflater layoutInflater;
	private Context mContext;
	private AppNMedia appvalues;
	private ImageDownloader imageDownloader;

	public NewsAdapter(Context context, int resource, int textViewResourceId, List<News> objects)
	{
		super(context, resource, textViewResourceId, objects);

		mContext = context;
		layoutInflater = LayoutInflater.from(mContext);
		// The caller's list is kept by reference, so later changes to it change the rows shown.
		NewsList = objects;

		imageDownloader = ImageDownloader.shareInstance();

		appvalues = AppNMedia.shareInstance();
	}

	@Override
	public int getCount()
	{

		return NewsList.size();
	}

	@Override
	public News getItem(int position)
	{

		return NewsList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View viewl = layoutInflater.inflate(R.layout.newslist, null);
		LinearLayout root = (LinearLayout) viewl.findViewById(R.id.news_root);
		String finalobj = "";
		// bg
		DisplayMetrics metrics = new DisplayMetrics();
		// The context must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) mContext;
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int density = metrics.densityDpi;

		// The file name is a density prefix, finalobj and listbg.9.png. A density outside these
		// five cases leaves the background unset here.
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

		ImageView imgnews = (ImageView) viewl.findViewById(R.id.news_image);

		Drawable drawabled = null;

		try
		{
			// For news id 3 the name asked for is "News3.png". An exception is only printed and
			// handled like a missing image.
			drawabled = Utils.getImageDrawable("News"
					+ getItem(position).getNewsid() + ".png");

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// With no image from Utils, the stylesheet base URL plus the logo path goes to the
		// downloader along with the noimage drawable.
		if (drawabled != null)
		{
			imgnews.setImageDrawable(drawabled);
		} else
		{

			// download the drawable
			imageDownloader.loadDrawable(EventsListActivity.stylesheet.getBaseurl() + getItem(position).getLogo(), imgnews, mContext.getResources()
					.getDrawable(R.drawable.noimage));


		}

		TextView txt2 = (TextView) viewl.findViewById(R.id.txtnews2);
		txt2.setText(getItem(position).getDescription());

		// The description takes the list-heading size, entry 1. Its colour comes from list-content
		// entries 2, 3 and 4 as red, green and blue, and a non-numeric entry throws
		// NumberFormatException.
		txt2.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		txt2.setTextColor(Color.rgb(
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(2)),
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(3)),
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(4))));
		return viewl;
	}

}

/*
 * Builds one row per Partner, showing name, phone, an icon and a density-chosen background;
 * tapping the phone line starts a call to that partner. The row position is stored as the phone
 * view's tag, and the click handler parses that tag back into an int to fetch the partner through
 * getItem. The image and styling follow the same steps as the other list adapters here. The image
 * comes from Utils by partner id, or else from the shared downloader, and colours and sizes are
 * parsed from the shared stylesheet.
 */
package com.lt.appmedia.customise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.lt.appmedia.models.Partner;

import java.util.List;

public class PartnersListAdapter extends ArrayAdapter<Partner>
{
	/**
	 * This is the caller's list, held by reference; getCount and getItem read it directly.
	 */
	private List<Partner> PartnerList;
	private LayoutInflater layoutInflater;
	private Context mContext;
	private AppNMedia appvalues;

	private ImageDownloader imageDownloader;

	public PartnersListAdapter(Context context, int resource,
			int textViewResourceId, List<Partner> objects)
	{
		super(context, resource, textViewResourceId, objects);
		mContext = context;
		layoutInflater = LayoutInflater.from(mContext);
		PartnerList = objects;
		imageDownloader = ImageDownloader.shareInstance();

		appvalues = AppNMedia.shareInstance();
	}

	@Override
	public int getCount()
	{
		return PartnerList.size();
	}

	@Override
	public Partner getItem(int position)
	{
		return PartnerList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View viewl = layoutInflater.inflate(R.layout.partnerslist, null);
		LinearLayout root = (LinearLayout) viewl.findViewById(R.id.root_link);
		TextView txtname = (TextView) viewl.findViewById(R.id.txt1_name);
		TextView txtphone = (TextView) viewl.findViewById(R.id.txt2_phone);

		// The tag is the Integer position. The click handler reads it back with toString and
		// parseInt, so tag 4 gives getItem(4).
		txtphone.setTag(position);
		ImageView img = (ImageView) viewl.findViewById(R.id.links_image);
		Drawable drawabled = null;

		try
		{
			// For partner id 5 the name asked for is "Partner5.png". A thrown exception is only
			// printed and leaves drawabled null.
			drawabled = Utils.getImageDrawable("Partner"
					+ getItem(position).getPartnerid() + ".png");

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// Only when Utils returns no image is the base URL plus logo path passed to the
		// downloader, with the noimage drawable shown meanwhile.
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
		// The context must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) mContext;
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int density = metrics.densityDpi;

		// The file name is a density prefix, finalobj and listbg.9.png. A density outside these
		// five cases sets no background here.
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

		txtname.setText(getItem(position).getName());

		// List-content entries 2, 3 and 4 are parsed as red, green and blue, and a non-numeric
		// entry throws NumberFormatException.
		txtname.setTextColor(Color.rgb(
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(2)),
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(3)),
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(4))));

		// Both the name and the phone lines take their size from entry 1 of the list-heading
		// values.
		txtname.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));

		txtphone.setText(getItem(position).getPhone());

		txtphone.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		txtphone.setTextColor(Color.rgb(
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(2)),
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(3)),
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(4))));
		txtphone.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				// The number is read fresh from the item at the tagged position, and a tel: URI is
				// built from it. ACTION_CALL places the call at once, which needs the CALL_PHONE
				// permission, or startActivity throws SecurityException.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri
						.parse("tel:"
								+ getItem(
										Integer.parseInt(v.getTag().toString()))
										.getPhone()));
				mContext.startActivity(callIntent);

			}
		});
		return viewl;
	}

}

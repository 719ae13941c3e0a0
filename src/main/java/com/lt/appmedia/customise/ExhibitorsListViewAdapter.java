/*
 * Builds exhibitor list rows showing logo, name, address and room, styled from the shared
 * EventsListActivity.stylesheet, and narrows them by a text query. The caller's list is the live
 * list that getCount, getItem and getView read. A copy taken in the constructor is the source that
 * filter rebuilds the live list from, before it calls notifyDataSetChanged. Tapping a row's
 * address opens a map search for that address.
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
import com.lt.appmedia.models.Exhibitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExhibitorsListViewAdapter extends ArrayAdapter<Exhibitor> {

	private Context mContext;
	private LayoutInflater layoutInflater;
	private ImageDownloader imageDownloader;
	private AppNMedia appvalues;
	/**
	 * Same list object the caller passed in; filter clears and refills it in place, so every
	 * holder of that reference sees the filtered rows.
	 */
	private List<Exhibitor> exhibitorList;
	/**
	 * Copy of the exhibitors present at construction; filter always rebuilds from it, so anything
	 * added to the caller's list afterwards is dropped by the next filter call.
	 */
	private List<Exhibitor> exhibitorListSearch;

	public ExhibitorsListViewAdapter(Context con, int resource,
			int textViewResourceId, List<Exhibitor> objects) {
		super(con, resource, textViewResourceId, objects);
		this.mContext = con;
		layoutInflater = LayoutInflater.from(mContext);
		this.exhibitorList = objects;
		exhibitorListSearch = new ArrayList<Exhibitor>();
		exhibitorListSearch.addAll(exhibitorList);
		imageDownloader = ImageDownloader.shareInstance();
		appvalues = AppNMedia.shareInstance();
	}

	@Override
	public int getCount() {
		return exhibitorList.size();
	}

	@Override
	public Exhibitor getItem(int position) {
		return exhibitorList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = layoutInflater.inflate(R.layout.exibitors_list, null);
		LinearLayout rl1 = (LinearLayout) view.findViewById(R.id.sponsor_rl_list);
		ImageView imagelogo = (ImageView)view.findViewById(R.id.sponsor_image);
		TextView txt_title = (TextView)view.findViewById(R.id.sponsor_txt_title);
		TextView txt_address = (TextView)view.findViewById(R.id.sponsor_txt_address);
		TextView txt_descr = (TextView)view.findViewById(R.id.sponsor_txt_description);
		
		
		// Stored so the click listener can look the exhibitor up again from the tapped view.
		txt_address.setTag(position);
		
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		// The cast needs the context to be an Activity. The density bucket picks the nine-patch
		// background; any other density, such as 213 or 640 dpi, hits default and keeps the
		// layout's own background.
		switch (metrics.densityDpi) {
		case DisplayMetrics.DENSITY_LOW:
			rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,
					"ldpi_listbg.9.png"));
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,
					"mdpi_listbg.9.png"));
			break;
		case DisplayMetrics.DENSITY_HIGH:
			rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,
					"hdpi_listbg.9.png"));
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,
					"xhdpi_listbg.9.png"));
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,
					"xxhdpi_listbg.9.png"));
			break;
		default:
			break;
		}
		Exhibitor exhibitor = getItem(position);
		
		Drawable drawable = null;
		// Tries a local drawable named from the id first, e.g. id 12 gives "Exhibitor12.png"; only
		// if that is null or throws does the downloader get the base URL plus the logo path.
		try {
			drawable = Utils
					.getImageDrawable("Exhibitor" + exhibitor.getExhibitorid() + ".png");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (drawable != null)
			imagelogo.setImageDrawable(drawable);
		else
			imageDownloader.loadDrawable(EventsListActivity.stylesheet
					.getBaseurl() + exhibitor.getLogo(), imagelogo, mContext
					.getResources().getDrawable(R.drawable.noimage));
		
		txt_title.setText(exhibitor.getName());
		// Listcontent strings are parsed as numbers: index 1 is the text size, indices 2 to 4 the
		// red, green and blue parts, e.g. "14","0","0","255" gives size 14 blue text; a
		// non-numeric entry throws NumberFormatException.
		txt_title.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));
		txt_title.setTextColor(Color
				.rgb(Integer.parseInt(EventsListActivity.stylesheet
						.getListcontent().get(2)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(3)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(4))));
		txt_address.setText(exhibitor.getLocation_address());
		txt_address.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));
		txt_address.setTextColor(Color
				.rgb(Integer.parseInt(EventsListActivity.stylesheet
						.getListcontent().get(2)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(3)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(4))));
		txt_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View inV) {
				
				// The address is URL-encoded into a geo query at 0,0, so the map app searches by
				// text, e.g. "1 Main St" becomes q=1%20Main%20St.
				Intent searchAddress = new Intent(
						android.content.Intent.ACTION_VIEW, Uri
								.parse("geo:0,0?q="
										+ Uri.encode(getItem(
												Integer.parseInt(inV.getTag()
														.toString()))
												.getLocation_address())));
				mContext.startActivity(searchAddress);
			}
		});
		
		txt_descr.setText(exhibitor.getRoom());
		txt_descr.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));
		txt_descr.setTextColor(Color
				.rgb(Integer.parseInt(EventsListActivity.stylesheet
						.getListcontent().get(2)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(3)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(4))));
		return view;
	}

	/**
	 * Needs a non-null query; it is lowercased with the default locale, and an empty one restores
	 * the whole copy.
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		exhibitorList.clear();
		if (charText.length() == 0) {
			exhibitorList.addAll(exhibitorListSearch);
		} else {
			for (Exhibitor wp : exhibitorListSearch) {
				
				// Fields are joined with no separator, so e.g. name "Acme", address "Main St",
				// room "Hall B" gives "acmemain sthall b", which matches "hall" and also "memain".
				String Compstr = (wp.getName()  + wp.getLocation_address() + wp.getRoom())
						.toLowerCase(Locale.getDefault());
				if (Compstr.contains(charText)) {
					exhibitorList.add(wp);
				}
			}
		}

		notifyDataSetChanged();
	}
}

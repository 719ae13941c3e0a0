/*
 * Builds one list row per agenda item, showing the item's title in a single text view over a
 * nine-patch background chosen by screen density. Text size and colour are read from the static
 * EventsListActivity.stylesheet, so that stylesheet must be loaded before the list draws.
 */
package com.lt.appmedia.customise;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.lasalsa.EventsListActivity;
import com.raltavo.lasalsa.R;
import com.lt.appmedia.models.AgendaItem;

import java.util.List;

public class AgendaDetailsAdapter  extends ArrayAdapter<AgendaItem>{

	private Context mContext;
	private LayoutInflater layoutInflater;
	/**
	 * The same list handed to the superclass; getCount and getItem read this reference directly.
	 */
	private List<AgendaItem> agendaList;

	public AgendaDetailsAdapter(Context mContext, int resourceId, int textViewResourceId, List<AgendaItem> list) {
		super(mContext, resourceId, textViewResourceId, list);
		this.mContext = mContext;
		layoutInflater = LayoutInflater.from(this.mContext);
		this.agendaList = list;
	}

	@Override
	public int getCount() {
		return agendaList.size();
	}

	@Override
	public AgendaItem getItem(int position) {
		return agendaList.get(position);
	}

	@Override
	public View getView(int position, View rowView, ViewGroup parent) {

		// A new row is inflated on every call, so the view passed in is replaced rather than
		// reused.
		rowView = layoutInflater.inflate(R.layout.searchagendaitems, null);
		LinearLayout rl1 = (LinearLayout) rowView.findViewById(R.id.rl1);
		TextView txt_date = (TextView) rowView.findViewById(R.id.txt_date);

		DisplayMetrics metrics = new DisplayMetrics();
		// The context must be an Activity; any other Context makes this cast throw
		// ClassCastException when a row is drawn.
		Activity activity = (Activity)mContext;
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Only the five listed density buckets set a background; any other densityDpi value leaves
		// whatever background the layout itself defines.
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

		
		txt_date.setText(getItem(position).getTitle());
		// Stylesheet entries are numeric strings: index 1 is the text size and indices 2 to 4 are
		// the red, green and blue values (0 to 255) for Color.rgb. Here the size comes from the
		// heading list but the colour from the content list. A non-numeric entry throws
		// NumberFormatException.
		txt_date.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		txt_date.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(2)),Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(3)), Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(4))));

		return rowView;
	}


}

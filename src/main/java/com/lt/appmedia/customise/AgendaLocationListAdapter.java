/*
 * Builds list rows for the locations of one agenda, showing each location's address in the body.
 * The header date does not come from the row's item but from the agenda picked by two stored
 * indices into the static EventsListActivity.list_eventdetail, so every row shows the same date.
 * Both texts use the heading style from EventsListActivity.stylesheet, and both static fields must
 * be filled before the list draws.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltavo.lasalsa.EventsListActivity;
import com.raltavo.lasalsa.R;
import com.lt.appmedia.models.Agenda;
import com.lt.appmedia.models.Agendalocation;

import java.util.List;

public class AgendaLocationListAdapter extends ArrayAdapter<Agendalocation>{

	private Context mContext;
	private LayoutInflater layoutInflater;
	private List<Agendalocation> agendaList;
	/**
	 * eventposition indexes list_eventdetail and locationposition indexes that event's agendas;
	 * both are fixed at construction.
	 */
	int eventposition, locationposition;

	public AgendaLocationListAdapter(Context mContext, int eventposition,int locpos, List<Agendalocation> list) {
		super(mContext, eventposition, locpos, list);
		this.mContext = mContext;
		this.eventposition = eventposition;
		this.locationposition = locpos;

		layoutInflater = LayoutInflater.from(this.mContext);
		// getCount and getItem read this reference directly.
		this.agendaList = list;
	}

	@Override
	public int getCount() {
		return agendaList.size();
	}

	@Override
	public Agendalocation getItem(int position) {
		return agendaList.get(position);
	}

	@Override
	public View getView(int position, View rowView, ViewGroup parent) {

		// A new row is inflated on every call, replacing the view passed in.
		rowView = layoutInflater.inflate(R.layout.list_item, null);
		RelativeLayout rl1 = (RelativeLayout) rowView.findViewById(R.id.rl1);
		RelativeLayout rl2 = (RelativeLayout) rowView.findViewById(R.id.rl2);
		TextView txt_date = (TextView) rowView.findViewById(R.id.txt_date);
		TextView txt_descr = (TextView) rowView.findViewById(R.id.txt_description);

		DisplayMetrics metrics = new DisplayMetrics();
		// The context must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity)mContext;
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Densities outside these five cases keep the layout's own backgrounds.
		switch(metrics.densityDpi){
		case DisplayMetrics.DENSITY_LOW:
			rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "ldpi_listheadbg.9.png"));
			rl2.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "ldpi_listbg.9.png"));
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "mdpi_listheadbg.9.png"));
			rl2.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "mdpi_listbg.9.png"));
			break;
		case DisplayMetrics.DENSITY_HIGH:
			rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "hdpi_listheadbg.9.png"));
			rl2.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "hdpi_listbg.9.png"));
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "xhdpi_listheadbg.9.png"));
			rl2.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "xhdpi_listbg.9.png"));
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "xxhdpi_listheadbg.9.png"));
			rl2.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "xxhdpi_listbg.9.png"));
			break;
		}

		// The address is styled with the heading list, not the content list: index 1 for size, 2
		// to 4 for red, green and blue.
		txt_descr.setText(getItem(position).getAddress());
		txt_descr.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		txt_descr.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(2)),Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(3)), Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(4))));
		// For eventposition 2 and locationposition 0 this shows the date of the third event's
		// first agenda on every row; an index out of range throws IndexOutOfBoundsException when a
		// row is drawn.
		txt_date.setText(EventsListActivity.list_eventdetail.get(eventposition).getAgendas().get(locationposition).getDate());
		txt_date.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		txt_date.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(2)),Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(3)), Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(4))));

		return rowView;
	}


}

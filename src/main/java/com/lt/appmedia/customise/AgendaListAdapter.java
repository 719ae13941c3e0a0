/*
 * Builds list rows for agendas, each with a header showing the agenda's date and a body listing
 * the addresses of all its locations, one per line. Each row gets two nine-patch backgrounds
 * picked by screen density, a heading image for the header and a list image for the body. Sizes
 * and colours come from the static EventsListActivity.stylesheet, heading style for the date and
 * content style for the addresses, so the stylesheet must be set before the list draws.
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

public class AgendaListAdapter extends ArrayAdapter<Agenda>{

	private Context mContext;
	private LayoutInflater layoutInflater;
	/**
	 * The same list handed to the superclass; getCount and getItem read this reference directly.
	 */
	private List<Agenda> agendaList;

	public AgendaListAdapter(Context mContext, int resourceId, int textViewResourceId, List<Agenda> list) {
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
	public Agenda getItem(int position) {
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
		// Throws ClassCastException unless the adapter was built with an Activity as its context.
		Activity activity = (Activity)mContext;
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Header and body get matching images for the same density; densities outside these five
		// cases keep the layout's own backgrounds.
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

		
		txt_date.setText(getItem(position).getDate());
		txt_date.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		// Index 1 of the heading list is the text size and indices 2 to 4 are red, green and blue
		// for Color.rgb; each must parse as an int or NumberFormatException is thrown.
		txt_date.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(2)),Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(3)), Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(4))));
		StringBuilder stringBuilder=new StringBuilder();
		// Every address is followed by a newline, so locations "A" and "B" give "A\nB\n". An
		// agenda with no locations leaves the body empty. The item and its location list are
		// looked up again on every pass.
		for(int i=0;i<getItem(position).getAgendalocations().size();i++){
			stringBuilder.append(getItem(position).getAgendalocations().get(i).getAddress()+"\n");

		}
		txt_descr.setText(stringBuilder);
		// The body uses the content list with the same index layout: 1 for size, 2 to 4 for the
		// colour.
		txt_descr.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));
		txt_descr.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(2)),Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(3)), Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(4))));

		return rowView;
	}


}

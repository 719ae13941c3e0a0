/*
 * Adapts a List<Event> to list rows. For each position, it inflates list_item, picks the two row
 * backgrounds by exact screen density through Utils, and fills the date, time and description
 * text. Text size and colour come from EventsListActivity.stylesheet, which must be loaded before
 * any row is built.
 */
package com.lt.appmedia.customise;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltavo.lasalsa.EventsListActivity;
import com.raltavo.lasalsa.R;
import com.lt.appmedia.models.Event;

import java.util.List;

public class EventsAdapter extends BaseAdapter
{
	/**
	 * This is the caller's list itself, not a copy. After that list changes, notifyDataSetChanged
	 * must be called so the view re-reads getCount and rebuilds the rows.
	 */
	private List<Event> events;
	
	private Context context;
	private LayoutInflater layoutInflater;

	/**
	 * textViewResourceId is ignored. The context must be an Activity, because getView casts it to
	 * read display metrics.
	 */
	public EventsAdapter(Context context, int textViewResourceId,List<Event> objects) 
	{
	this.context=context;
	events=objects;
	layoutInflater=LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
	return events.size();
	}

	@Override
	public Object getItem(int position) {
	return events.get(position);
	}

	@Override
	public long getItemId(int position) {
	// Every row reports id 0, so ids cannot tell rows apart.
	return 0;
	
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
		{
		 // A fresh row is inflated on every call and convertView is never reused. With a null
		 // root, the layout_* attributes on list_item's root are dropped.
		 View view = layoutInflater.inflate(R.layout.list_item,null);
		 final RelativeLayout rl1=(RelativeLayout)view.findViewById(R.id.rl1);
		 final RelativeLayout rl2=(RelativeLayout)view.findViewById(R.id.rl2);
		 
		 TextView txt_date=(TextView)view.findViewById(R.id.txt_date);
		 TextView txt_time=(TextView)view.findViewById(R.id.txt_time);
		 TextView txt_descr=(TextView)view.findViewById(R.id.txt_description);
		 
		 
		 	// Only the five exact density buckets get backgrounds. A device at any other value,
		 	// such as 213, 420 or 640 dpi, falls through the switch and keeps whatever background
		 	// the layout defines.
		 	DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
			
			// Background nine-patch images are picked per screen density
			switch (dm.densityDpi)
			{
				case DisplayMetrics.DENSITY_XXHIGH:
					rl1.setBackgroundDrawable((Utils.getNinepatchDrawableImage(context,"xxhdpi_listheadbg.9.png")));
					rl2.setBackgroundDrawable((Utils.getNinepatchDrawableImage(context,"xxhdpi_listbg.9.png")));
					break;
				case DisplayMetrics.DENSITY_XHIGH:
					rl1.setBackgroundDrawable((Utils.getNinepatchDrawableImage(context,"xhdpi_listheadbg.9.png")));
					rl2.setBackgroundDrawable((Utils.getNinepatchDrawableImage(context,"xhdpi_listbg.9.png")));
					break;	
				
				
				case DisplayMetrics.DENSITY_HIGH:
					rl1.setBackgroundDrawable((Utils.getNinepatchDrawableImage(context,"hdpi_listheadbg.9.png")));
					rl2.setBackgroundDrawable((Utils.getNinepatchDrawableImage(context,"hdpi_listbg.9.png")));
					
					break;
				
				case DisplayMetrics.DENSITY_MEDIUM:
					rl1.setBackgroundDrawable((Utils.getNinepatchDrawableImage(context,"mdpi_listheadbg.9.png")));
					rl2.setBackgroundDrawable((Utils.getNinepatchDrawableImage(context,"mdpi_listbg.9.png")));
					break;

					
				case DisplayMetrics.DENSITY_LOW:
					rl1.setBackgroundDrawable((Utils.getNinepatchDrawableImage(context,"ldpi_listheadbg.9.png")));
					rl2.setBackgroundDrawable((Utils.getNinepatchDrawableImage(context,"ldpi_listbg.9.png")));
					
					break;
			}
		 
		 txt_date.setText("Starts : "+ events.get(position).getStartdate());
		 // In each stylesheet list, index 1 is the text size in sp and indices 2–4 are the red,
		 // green and blue components (0–255). For example, "16","255","0","0" gives 16sp red text.
		 // A non-numeric entry throws NumberFormatException.
		 txt_date.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		 txt_date.setTextColor(Color.rgb(Integer.parseInt( EventsListActivity.stylesheet.getListheading().get(2)),Integer.parseInt( EventsListActivity.stylesheet.getListheading().get(3)),
				 Integer.parseInt( EventsListActivity.stylesheet.getListheading().get(4))));
		 
		 txt_time.setText("Ends : "+ events.get(position).getEnddate());
		 txt_time.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		 txt_time.setTextColor(Color.rgb(Integer.parseInt( EventsListActivity.stylesheet.getListheading().get(2)),Integer.parseInt( EventsListActivity.stylesheet.getListheading().get(3)),
				 Integer.parseInt( EventsListActivity.stylesheet.getListheading().get(4))));
		 
		 // The trailing newline adds an empty last line below the type name.
		 String description = events.get(position).getEvent_title()+"\n"+ events.get(position).getTypename()+"\n";
		 
		 txt_descr.setText(description);
		 txt_descr.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));
		 txt_descr.setTextColor(Color.rgb(Integer.parseInt( EventsListActivity.stylesheet.getListcontent().get(2)),Integer.parseInt( EventsListActivity.stylesheet.getListcontent().get(3)),
				 Integer.parseInt( EventsListActivity.stylesheet.getListcontent().get(4))));
		 return view;
		}

}

/*
 * Lists agenda items one per row, each with a checkbox that stars the item and a clickable area
 * that opens its details. Starred state is kept in two places, both updated by the checkbox
 * listener: the private "myitemsPrefs" preferences and appvalues.starItemslist, each under "key"
 * plus the item title. getView restores the checkbox from the preferences before attaching the
 * listener. onClick reads the row position back from the view id set in getView. The context must
 * be an Activity, because both the density lookup and onClick cast it.
 */
package com.lt.appmedia.customise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltavo.lasalsa.AppNMedia;
import com.raltavo.lasalsa.EventsListActivity;
import com.raltavo.lasalsa.R;
import com.raltavo.lasalsa.SelectedAgendaItemDetailsActivity;
import com.lt.appmedia.models.AgendaItem;

import java.util.List;

public class SelectedAgendaItemsAdapter extends ArrayAdapter<AgendaItem> implements View.OnClickListener{
	
	private LayoutInflater layoutInflater;
	private List<AgendaItem> agendaList;
	private SharedPreferences myitemsPrefs;
	private AppNMedia appvalues;
	private Context mContext;
	/**
	 * Holds the item last clicked. onClick sets it just before opening the detail screen, and the
	 * Intent carries only the event's "position".
	 */
	public static AgendaItem ai;
	int locationposition;
	int eventposition;
	/**
	 * The two ints are passed to ArrayAdapter as its resource ids and are also kept as
	 * eventposition and locationposition. The list is held by reference, so getCount and getItem
	 * see later changes to it.
	 */
	public SelectedAgendaItemsAdapter(Context context, int eventid, int locid, List<AgendaItem> stores) {
		super(context, eventid, locid, stores);
		mContext=context;
		eventposition=eventid;
		locationposition=locid;
		layoutInflater=LayoutInflater.from(mContext);
		myitemsPrefs=mContext.getSharedPreferences("myitemsPrefs", Context.MODE_PRIVATE);
		agendaList=stores;
		appvalues=AppNMedia.shareInstance();
	}
	
	/**
	 * Returns the number of agenda items
	 */
	@Override
	public int getCount() {
		return agendaList.size();
	}
	
	/**
	 * Returns the item at the specified position
	 */
	public AgendaItem getItem(int position) {
		// Throws IndexOutOfBoundsException for a position outside the list.
		return agendaList.get(position);
	}
	/**
	 * This is the main method that actually builds the view which is then displayed as the view when requested
	 * 
	 * @param position - Position within the list.  This is the position of the agenda item in agendaList
	 * 
	 * @return  View  - The actual view to be displayed for the row of the agenda item
	 */
		/* (non-Javadoc)
		 * @see android.widget.BaseAdapter#getView(int, android.view.View, android.view.ViewGroup)
		 */
	public static int pos;
	/**
	 * Inflates a new row on every call and ignores the passed view, so each row gets its own
	 * listeners. pos ends up holding the position built last, not the one clicked.
	 */
	@Override
		public View getView(final int position, final View view, ViewGroup parent) {
			/*
			 * Using the layoutInflater we inflate the selecteditemlist layout to create
			 * a view which is then filled and returned
			 */
	LinearLayout llclick;
		View v = layoutInflater.inflate(R.layout.selecteditemlist,null);
		RelativeLayout rl1=(RelativeLayout)v.findViewById(R.id.rl1);
		final TextView txt_date=(TextView)v.findViewById(R.id.txt_itemmatter);
		final CheckBox chkitem=(CheckBox)v.findViewById(R.id.chk_itemlist);
		llclick=(LinearLayout)v.findViewById(R.id.llclick);
		llclick.setOnClickListener(this);
		// The click area's id is replaced by the row position, which lets onClick map the tapped
		// view back to its item.
		llclick.setId(position);
		pos=position;
		// The title becomes the checkbox tag, so an item's preference key is "key" plus its title.
		// Items with equal titles share one starred state.
		chkitem.setTag(getItem(position).getTitle());
		if(myitemsPrefs!=null)
		{
			int check=myitemsPrefs.getInt("key"+chkitem.getTag(), -1);
			// Any stored value other than -1 counts as starred. The box is checked here, before
			// the listener below is attached, so restoring state does not rewrite the preferences
			// or the map.
			if(check!=-1)
			chkitem.setChecked(true);
		}
		chkitem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
					
				if(isChecked==true)
				{
					
					SharedPreferences.Editor prefEditor=myitemsPrefs.edit();
					// The stored value is the checkbox's view id, but only the key's presence
					// matters when it is read back. commit writes synchronously, and the map entry
					// holds the item at this row's position.
					prefEditor.putInt("key"+buttonView.getTag(), buttonView.getId());
					prefEditor.commit();
					appvalues.starItemslist.put("key"+buttonView.getTag(), getItem(position));
					Log.i("inside ChekListner","Adding item to map"+ appvalues.starItemslist.size());
				}
				else
				{
					// Unchecking removes the key from both stores, so the next getView shows the
					// box clear.
					SharedPreferences.Editor prefEditor=myitemsPrefs.edit();
					prefEditor.remove("key"+buttonView.getTag());
					prefEditor.commit();
					appvalues.starItemslist.remove("key"+buttonView.getTag());
					Log.i("inside ChekListner","Removing item from map"+ appvalues.starItemslist.size());
				}
				
			}
		});
		   DisplayMetrics metrics=new DisplayMetrics();
		   Activity activity = (Activity) mContext;
		      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		         int densty=metrics.densityDpi;
	        	// Picks the row nine-patch by density bucket. Other densities keep the layout's
	        	// own background.
	        	switch (densty)
	        	{
	        	case DisplayMetrics.DENSITY_LOW: 
	        		rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"ldpi_listbg.9.png"));
	        		break;
	        	case DisplayMetrics.DENSITY_MEDIUM:
	        		rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"mdpi_listbg.9.png"));
	        		break;
	        	case DisplayMetrics.DENSITY_HIGH: 
	        		rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"hdpi_listbg.9.png"));
	        			break;
	        	case  DisplayMetrics.DENSITY_XHIGH: 
	        		rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"xhdpi_listbg.9.png"));
	        			break;
	        	case  DisplayMetrics.DENSITY_XXHIGH: 
	        		rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"xxhdpi_listbg.9.png"));
	        			break;
	        	}
			
		AgendaItem aitem = getItem(position);
		// The text has three parts: date, start time, "to", end date and end time; then the title
		// indented two spaces; then a blank line and "By :" with the speaker name. Size and RGB
		// come from list content entries 1 to 4.
		txt_date.setText(aitem.getDate()+" "+aitem.getStarttime()+" to "+aitem.getEnddate()+" "+aitem.getEndtime()+"\n"+"  "+aitem.getTitle()+"\n\n By : "+" "+aitem.getAgendaspeakername());
		 txt_date.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));
		 txt_date.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(2)), Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(3)), Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(4))));
		return v;
	}

	@Override
	public void onClick(View v) {
	
	// v.getId() is the position stored in getView. The "position" extra is copied from the hosting
	// Activity's own Intent, or is 0 when that extra is absent.
	ai= getItem(v.getId());
	Intent in=new Intent(mContext,SelectedAgendaItemDetailsActivity.class);
	in.putExtra("position", ((Activity) mContext).getIntent().getIntExtra("position", 0));
	mContext.startActivity(in);
	}
	
}

/*
 * Feeds a sectioned list from an ordered list of (title, items) pairs. Every adapter position is a
 * flat index that runs through all sections' items end to end, with no slots for headers.
 * getCount, getItem, getSectionForPosition and getPositionForSection each walk the sections adding
 * up sizes to map between that flat index and a (section, offset) pair, and the two header binders
 * look up titles through getSections. Rows and headers take their text size and RGB colour from
 * EventsListActivity.stylesheet and a nine-patch background chosen by screen density, so the
 * context must be an Activity and the stylesheet must be loaded before any view is bound.
 */
package com.lt.appmedia.customise;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.lasalsa.EventsListActivity;
import com.raltavo.lasalsa.R;
import com.foound.widget.AmazingAdapter;
import com.lt.appnmedia.amazinglist.Composer;

import java.util.List;

public class SectionComposerAdapter extends AmazingAdapter{
	
	/**
	 * Sections in display order: each pair's first is the header title and its second is that
	 * section's items. The list is held by reference, so later changes to it show up on the next
	 * count or lookup.
	 */
	private List<Pair<String, List<Composer>>> all;
	
	private LayoutInflater mInflater;
	private Context mContext;
	
	/**
	 * The inflater comes from the given context, and the same context is later cast to Activity to
	 * read display metrics.
	 */
	public SectionComposerAdapter(List<Pair<String, List<Composer>>> all,Context context,int eventpos) {
		super();
		mContext=context;
		mInflater=LayoutInflater.from(mContext);
		this.all=all;
	}
/**
 * The total is the sum of the section sizes, so sections of 2, 3 and 1 items give 6. Headers add
 * no positions.
 */
@Override
	public int getCount() {
		int res = 0;
		for (int i = 0; i < all.size(); i++) {
			res += all.get(i).second.size();
		}
		return res;
	}
	/**
	 * Keeps c as the first flat index of section i. With sizes 2, 3 and 1, position 3 is not in
	 * [0,2), so c moves to 2. It then falls in [2,5) and returns item 1 of the second section.
	 * Positions outside 0..count-1 return null.
	 */
	@Override
	public Composer getItem(int position) {
		int c = 0;
		for (int i = 0; i < all.size(); i++) {
			if (position >= c && position < c + all.get(i).second.size()) {
				return all.get(i).second.get(position - c);
			}
			c += all.get(i).second.size();
		}
		return null;
	}

	/**
	 * The id is just the flat position, so it changes whenever items before it are added or
	 * removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Left empty, so a page request loads nothing more.
	 */
	@Override
	protected void onNextPageRequested(int page) {
		
		
	}

	/**
	 * Shows the header only when displaySectionHeader is set. Otherwise it is hidden with GONE so
	 * it takes no space. The title is prefixed with three spaces.
	 */
	@Override
	protected void bindSectionHeader(View view, int position,
			boolean displaySectionHeader) {
		if (displaySectionHeader) {
			view.findViewById(R.id.header).setVisibility(View.VISIBLE);
			TextView lSectionTitle = (TextView) view.findViewById(R.id.header);
			lSectionTitle.setText("   "+getSections()[getSectionForPosition(position)]);
			// Heading style entries are read by index: 1 is the text size and 2 to 4 are red,
			// green and blue. A non-numeric entry makes parseInt throw NumberFormatException.
			lSectionTitle.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
			lSectionTitle.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(2)), Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(3)), Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(4))));
				DisplayMetrics metrics=new DisplayMetrics();
			   Activity activity = (Activity) mContext;
			      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			         int densty=metrics.densityDpi;
		        	// Picks the header nine-patch by density bucket. A density other than the five
		        	// listed leaves the background as it was.
		        	switch (densty)
		        	{
		        	case DisplayMetrics.DENSITY_LOW: 
		        		lSectionTitle.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"ldpi_listheadbg.9.png"));
		        		break;
		        	case DisplayMetrics.DENSITY_MEDIUM:
		        		lSectionTitle.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"mdpi_listheadbg.9.png"));
		        		break;
		        	case DisplayMetrics.DENSITY_HIGH: 
		        		lSectionTitle.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"hdpi_listheadbg.9.png"));
		        			break;
		        	case  DisplayMetrics.DENSITY_XHIGH: 
		        		lSectionTitle.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"xhdpi_listheadbg.9.png"));
		        			break;
		        	case  DisplayMetrics.DENSITY_XXHIGH: 
		        		lSectionTitle.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"xxhdpi_listheadbg.9.png"));
		        			break;
		        	}
			
		} else {
			view.findViewById(R.id.header).setVisibility(View.GONE);
		}

	}

	/**
	 * Builds an item row. convertView is reused when given, so every styling step below runs again
	 * on each bind and overwrites what the previous row set.
	 */
	@Override
	public View getAmazingView(int position, View convertView, ViewGroup parent) {
		View res = convertView;
		if (res == null) res = mInflater.inflate(R.layout.item_composer, null);
		TextView lName = (TextView)res.findViewById(R.id.lName);
		LinearLayout llcomposer=(LinearLayout)res.findViewById(R.id.llcomposer);
		 DisplayMetrics metrics=new DisplayMetrics();
		   Activity activity = (Activity) mContext;
		      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		         int densty=metrics.densityDpi;
	        	switch (densty)
	        	{
	        	case DisplayMetrics.DENSITY_LOW: 
	        		llcomposer.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"ldpi_listbg.9.png"));
	        		break;
	        	case DisplayMetrics.DENSITY_MEDIUM:
	        		llcomposer.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"mdpi_listbg.9.png"));
	        		break;
	        	case DisplayMetrics.DENSITY_HIGH: 
	        		llcomposer.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"hdpi_listbg.9.png"));
	        			break;
	        	case  DisplayMetrics.DENSITY_XHIGH: 
	        		llcomposer.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"xhdpi_listbg.9.png"));
	        			break;
	        	case  DisplayMetrics.DENSITY_XXHIGH: 
	        		llcomposer.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"xxhdpi_listbg.9.png"));
	        			break;
	        	}
			
		 
		// Position must be below getCount, since getItem returns null otherwise. The row shows the
		// composer's location field.
		Composer composer = getItem(position);
		
		lName.setText(composer.location);
		lName.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));
		lName.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(2)), Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(3)), Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(4))));
		return res;
	}

	/**
	 * Styles the pinned header the same way as bindSectionHeader, but here the header view itself
	 * must be the TextView, and its visibility is not changed.
	 */
	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		TextView lSectionHeader = (TextView)header;
		lSectionHeader.setText("   "+getSections()[getSectionForPosition(position)]);
		lSectionHeader.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		lSectionHeader.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(2)), Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(3)), Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(4))));
	
		 DisplayMetrics metrics=new DisplayMetrics();
		   Activity activity = (Activity) mContext;
		      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		         int densty=metrics.densityDpi;
	        	switch (densty)
	        	{
	        	case DisplayMetrics.DENSITY_LOW: 
	        		lSectionHeader.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"ldpi_listheadbg.9.png"));
	        		break;
	        	case DisplayMetrics.DENSITY_MEDIUM:
	        		lSectionHeader.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"mdpi_listheadbg.9.png"));
	        		break;
	        	case DisplayMetrics.DENSITY_HIGH: 
	        		lSectionHeader.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"hdpi_listheadbg.9.png"));
	        			break;
	        	case  DisplayMetrics.DENSITY_XHIGH: 
	        		lSectionHeader.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"xhdpi_listheadbg.9.png"));
	        			break;
	        	case  DisplayMetrics.DENSITY_XXHIGH: 
	        		lSectionHeader.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,"xxhdpi_listheadbg.9.png"));
	        			break;
	        	}
			
	}

	/**
	 * Returns the flat index of a section's first item after clamping section into 0..size-1. With
	 * sizes 2, 3 and 1, section 1 gives 2, and section 9 is clamped to 2 and gives 5. With no
	 * sections the clamp yields -1, the loop never matches, and 0 is returned.
	 */
	@Override
	public int getPositionForSection(int section) {
		if (section < 0) section = 0;
		if (section >= all.size()) section = all.size() - 1;
		int c = 0;
		for (int i = 0; i < all.size(); i++) {
			if (section == i) { 
				return c;
			}
			c += all.get(i).second.size();
		}
		return 0;
	}

	/**
	 * Inverse of getPositionForSection, using the same running start c. With sizes 2, 3 and 1,
	 * position 4 lies in [2,5) and gives section 1. A position past the last item gives -1.
	 */
	@Override
	public int getSectionForPosition(int position) {
		int c = 0;
		for (int i = 0; i < all.size(); i++) {
			if (position >= c && position < c + all.get(i).second.size()) {
				return i;
			}
			c += all.get(i).second.size();
		}
		return -1;
	}

	/**
	 * Builds a new array of titles on each call, in section order, so its indices match the
	 * results of getSectionForPosition.
	 */
	@Override
	public String[] getSections() {
		String[] res = new String[all.size()];
		for (int i = 0; i < all.size(); i++) {
			res[i] = all.get(i).first;
		}
		return res;
	}

	

	

}

/*
 * Builds the rows of an agenda list, turning each AgendaItem into an inflated row that shows its
 * dates, room, speakers, type and description. Text style comes from
 * EventsListActivity.stylesheet, and the row background is a nine-patch chosen by screen density.
 * Each row has a checkbox whose state is stored in the "myitemsPrefs" preferences under a key made
 * from the event, location and item positions given to the constructor plus the row position. The
 * constructor reads those keys back into a list of checked positions, which getView uses when it
 * first builds a row, and the checkbox listener writes each later change straight to preferences.
 * getTitle supplies each item's title to a title-providing widget.
 */
package com.lt.appmedia.customise;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.lasalsa.EventsListActivity;
import com.raltavo.lasalsa.R;
import com.lt.appmedia.models.AgendaItem;
import com.lt.appmedia.models.Speaker;

import java.util.ArrayList;
import java.util.List;

import org.taptwo.android.widget.TitleProvider;

/**
 * Adapter and title source over one list of agenda items; the context must be an Activity, because
 * getView casts it to read the display metrics.
 */
public class ViewAdapter extends BaseAdapter implements TitleProvider {

	private Context mContext;
	private List<AgendaItem> agendaList;
	private SharedPreferences myitemsPrefs;
	/**
	 * Row positions found checked when the adapter was built; checkbox changes made afterwards go
	 * to preferences only, not to this list.
	 */
	private ArrayList<Integer> selectedpositions;
	private LayoutInflater mInflater;
	/**
	 * These three positions, with the row index, form every preference key, so checks saved for
	 * different event, location and item combinations never share a key.
	 */
	private int eventposition, locationposition, itemposition;

	public ViewAdapter(Context context, int eventpos, int locpos, int itempos,
			List<AgendaItem> items) {
		mContext = context;
		this.eventposition = eventpos;
		this.locationposition = locpos;
		this.itemposition = itempos;
		mInflater = LayoutInflater.from(mContext);
		selectedpositions = new ArrayList<Integer>();
		myitemsPrefs = mContext.getSharedPreferences("myitemsPrefs",
				Context.MODE_PRIVATE);
		this.agendaList = items;
		if (myitemsPrefs != null) {

			// restore the checked positions saved for this event/location/item
			for (int i = 0; i < agendaList.size(); i++) {

				// The key joins the positions with "_", e.g. positions 1, 2, 3 and row 4 give
				// "key1_2_3_4". A missing key returns -1, so that value means unchecked.
				int value = myitemsPrefs.getInt("key" + eventposition + "_"
						+ locationposition + "_" + itemposition + "_" + i, -1);
				if (value != -1) {
					selectedpositions.add(value);
				}

			}
		}

	}

	/**
	 * Each position is its own view type, matched by getViewTypeCount returning the list size, so
	 * the list only hands back a recycled view for the same row it was built for.
	 */
	@Override
	public int getItemViewType(int position) {

		return position;
	}

	@Override
	public int getViewTypeCount() {

		return agendaList.size();
	}

	public int getCount() {

		return agendaList.size();
	}

	public AgendaItem getItem(int position) {
		return agendaList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		getItemViewType(position);

		// A recycled view is returned as it is: its type equals its position, so it already shows
		// this row and still has its checkbox listener attached.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.agenddetail_item, null);
		} else {
			return convertView;
		}

		LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.ll1);

		TextView view = (TextView) convertView.findViewById(R.id.txt_title);
		TextView txt_descr = (TextView) convertView
				.findViewById(R.id.txt_description);
		TextView txt_startenddate = (TextView) convertView
				.findViewById(R.id.txt_startdate);
		TextView txt_startendtime = (TextView) convertView
				.findViewById(R.id.txt_starttime);
		TextView txt_room = (TextView) convertView.findViewById(R.id.txt_room);
		TextView txt_speker = (TextView) convertView
				.findViewById(R.id.txt_speaker);

		TextView txt_type = (TextView) convertView.findViewById(R.id.txt_type);

		CheckBox chkitem = (CheckBox) convertView.findViewById(R.id.chk_item);

		// the checkbox id carries the position, used as preference key and value
		chkitem.setId(position);
		// Checks the box when this position was restored in the constructor; otherwise the
		// checkbox keeps the state it has in the inflated layout.
		for (int i = 0; i < selectedpositions.size(); i++) {

			if (position == selectedpositions.get(i)) {
				chkitem.setChecked(true);
			}

		}

		chkitem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				// Checking stores the position under its key and unchecking removes the key, so a
				// missing key means unchecked, matching the -1 default read in the constructor.
				// For example, event 0, location 1, item 2 and row 5 store 5 under "key0_1_2_5".
				// commit writes synchronously.
				if (isChecked) {

					SharedPreferences.Editor prefEditor = myitemsPrefs.edit();
					prefEditor.putInt("key" + eventposition + "_" + locationposition
							+ "_" + itemposition + "_" + buttonView.getId(),
							buttonView.getId());
					prefEditor.commit();

				} else {

					SharedPreferences.Editor prefEditor = myitemsPrefs.edit();
					prefEditor.remove("key" + eventposition + "_" + locationposition
							+ "_" + itemposition + "_" + buttonView.getId());
					prefEditor.commit();
				}

			}
		});

		// The background is picked by exact density bucket; a density not listed below leaves the
		// layout's own background unchanged.
		DisplayMetrics metrics = new DisplayMetrics();

		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);

		switch (metrics.densityDpi) {

		case DisplayMetrics.DENSITY_XXHIGH:

			ll.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,
					"xxhdpi_listbg.9.png"));

			break;

		case DisplayMetrics.DENSITY_HIGH:

			ll.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,
					"hdpi_listbg.9.png"));

			break;

		case DisplayMetrics.DENSITY_MEDIUM:

			ll.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,
					"mdpi_listbg.9.png"));

			break;

		case DisplayMetrics.DENSITY_LOW:

			ll.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,
					"ldpi_listbg.9.png"));

			break;

		case DisplayMetrics.DENSITY_XHIGH:

			ll.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext,
					"xhdpi_listbg.9.png"));

			break;
		}

		// In the style sheet's list content, index 1 is parsed as the text size in sp and indices
		// 2, 3 and 4 as red, green and blue; for example "14", "0", "0", "255" gives 14sp blue
		// text. Every entry must be an integer string, or parseInt throws NumberFormatException.
		txt_startenddate.setText("STARTS : " + getItem(position).getDate()
				+ " -  " + getItem(position).getStarttime());

		txt_startenddate
				.setTextSize(Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(1)));

		txt_startenddate.setTextColor(Color
				.rgb(Integer.parseInt(EventsListActivity.stylesheet
						.getListcontent().get(2)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(3)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(4))));

		txt_startendtime.setText("ENDS   : " + getItem(position).getEnddate()
				+ " -  " + getItem(position).getEndtime());
		txt_startendtime.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));

		txt_startendtime.setTextColor(Color
				.rgb(Integer.parseInt(EventsListActivity.stylesheet
						.getListcontent().get(2)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(3)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(4))));

		txt_room.setText("ROOM    : " + getItem(position).getRoom());
		txt_room.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));

		txt_room.setTextColor(Color
				.rgb(Integer.parseInt(EventsListActivity.stylesheet
						.getListcontent().get(2)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(3)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(4))));

		// Each speaker's first name is followed by ", ", so names A and B give "A, B, ", and an
		// empty speaker list leaves just "BY   : ".
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < getItem(position).getAgendaspeaker().size(); i++) {

			sb.append(getItem(position).getAgendaspeaker().get(i)
					.getFirstname()
					+ ", ");
		}

		txt_speker.setText("BY   : " + sb.toString());
		txt_speker.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));

		txt_speker.setTextColor(Color
				.rgb(Integer.parseInt(EventsListActivity.stylesheet
						.getListcontent().get(2)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(3)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(4))));

		txt_type.setText("TYPE : " + getItem(position).getPresentertype());
		txt_type.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));

		txt_type.setTextColor(Color.rgb(Integer
				.parseInt(EventsListActivity.stylesheet.getListcontent().get(2)),
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent()
						.get(3)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(4))));

		txt_descr.setText("DESCRIPTION  : " + getItem(position).getDescription());
		txt_descr.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));

		txt_descr.setTextColor(Color
				.rgb(Integer.parseInt(EventsListActivity.stylesheet
						.getListcontent().get(2)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(3)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(4))));

		return convertView;
	}

	/**
	 * The title for a position is the title of the agenda item at that position.
	 */
	@Override
	public String getTitle(int position) {
		return getItem(position).getTitle();
	}
}

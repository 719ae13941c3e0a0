/*
 * Shows favourite agenda items as rows with a date and time range, a title and a speaker, styled
 * from EventsListActivity.stylesheet. Each row stores its position as its tag. A tap opens
 * SelectedAgendaItemDetailsActivity with that item and the hosting activity's own position extra.
 * The context must be an Activity because getView casts it.
 */
package com.lt.appmedia.customise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.lasalsa.EventsListActivity;
import com.raltavo.lasalsa.R;
import com.raltavo.lasalsa.SelectedAgendaItemDetailsActivity;
import com.lt.appmedia.models.AgendaItem;

import java.util.ArrayList;
import java.util.List;

public class FavoriteItemsAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater layoutInflater;
	private List<AgendaItem> listAgendas;

	public FavoriteItemsAdapter(Context con,
			ArrayList<ArrayList<Integer>> alllist, List<AgendaItem> object) {
		mContext = con;
		// Held by reference and not copied; getCount and getItem read it directly, so changes to
		// it show only after notifyDataSetChanged.
		this.listAgendas = object;
		layoutInflater = LayoutInflater.from(mContext);
		Log.i("AdapterList Constructor>>>>", "Size is >>."
				+ listAgendas.size());
	}

	@Override
	public int getCount() {
		return listAgendas.size();
	}

	@Override
	public AgendaItem getItem(int position) {
		return listAgendas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = layoutInflater.inflate(R.layout.favorite_itemslist, null);
		LinearLayout rl1 = (LinearLayout) view
				.findViewById(R.id.layout_favoriteitems);
		TextView txt_Title = (TextView) view
				.findViewById(R.id.txt_favoriteitems1);
		TextView txt_by = (TextView) view.findViewById(R.id.txt_favoriteitems2);

		view.setTag(position);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(mContext, SelectedAgendaItemDetailsActivity.class);
				in.putExtra("search", "favorite");
				// Forwards the "position" extra the hosting activity was started with, or 0 if
				// absent, rather than this row's position; the row's own item goes in
				// "agendaitem".
				in.putExtra("position", ((Activity) mContext).getIntent().getIntExtra("position", 0));
				in.putExtra("agendaitem",
						getItem(Integer.parseInt(v.getTag().toString())));
				mContext.startActivity(in);
			}
		});

		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		// Same density bucket choice as the other list adapters; unlisted densities keep the
		// layout background.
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

		AgendaItem ai = getItem(position);
		// Builds three lines: start date and time followed by "to", then end date and time, then
		// the title, e.g. "Fri 10:00 to \nFri 11:00\nKeynote".
		txt_Title.setText(ai.getDate() + " " + ai.getStarttime() + " to \n"
				+ ai.getEnddate() + " " + ai.getEndtime() + "\n"
				+ ai.getTitle());
		// Index 1 of listcontent sets the size and indices 2 to 4 the red, green and blue parts;
		// both text views use the same values.
		txt_Title.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));
		txt_Title.setTextColor(Color
				.rgb(Integer.parseInt(EventsListActivity.stylesheet
						.getListcontent().get(2)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(3)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(4))));
		// A null speaker name shows as "By : null", since string concatenation prints null.
		txt_by.setText("By : " + ai.getAgendaspeakername());
		txt_by.setTextSize(Integer
				.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));
		txt_by.setTextColor(Color
				.rgb(Integer.parseInt(EventsListActivity.stylesheet
						.getListcontent().get(2)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(3)), Integer
						.parseInt(EventsListActivity.stylesheet
								.getListcontent().get(4))));
		return view;
	}

}

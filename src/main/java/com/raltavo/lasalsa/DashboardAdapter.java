/*
 * Supplies two pages of dashboard icon buttons. The constructor picks a pair of drawable arrays
 * from Constants for the screen density and stores them in a static list. getView fills each
 * page's DashboardLayout with centred TextViews that show an icon on top and a label. Page 0 takes
 * its labels and tags from Constants.classNames and page 1 from classNames2, and every tap is sent
 * to the context. The context must therefore be an Activity that also implements OnClickListener.
 */
package com.raltavo.lasalsa;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lt.appmedia.customise.Constants;
import com.lt.appmedia.customise.DashboardLayout;

import java.util.ArrayList;

public class DashboardAdapter extends BaseAdapter {
	/**
	 * Static, so it is shared by all adapters, and each new adapter replaces it. It holds one
	 * Drawable array per page.
	 */
	private static ArrayList<Drawable[]> list;
	private LayoutInflater mInflater;
	private String TAG="DasboardAdapter";
	int noofpages;
	private Context mContext;

	/**
	 * The context is cast to Activity to read display metrics, so any other context throws
	 * ClassCastException.
	 */
	public DashboardAdapter(Context mContext) {
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mContext = mContext;
		list = new ArrayList<Drawable[]>();
		
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) this.mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		// Each density gets two pages of dashboard icons; any other density takes the xxhdpi ones
		switch (metrics.densityDpi) {
		case DisplayMetrics.DENSITY_LOW:
		{
			list.add(Constants.ldpi_imgdrawables);
			list.add(Constants.ldpi_imgdrawables1);
			Log.i(TAG, "LDPI>>>>>>>>>>");
			break;
		}
			
		case DisplayMetrics.DENSITY_MEDIUM:
			list.add(Constants.mdpi_imgdrawables);
			list.add(Constants.mdpi_imgdrawables1);
			Log.i(TAG, "MDPI>>>>>>>>>>");
			break;
		case DisplayMetrics.DENSITY_HIGH:
			list.add(Constants.hdpi_imgdrawables);
			list.add(Constants.hdpi_imgdrawables1);
			Log.i(TAG, "Hdpi>>>>>>>>>>");
			 System.out.println("size of list: "+list.size());
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			list.add(Constants.xhdpi_imgdrawables);
			list.add(Constants.xhdpi_imgdrawables1);
			Log.i(TAG, "XHdpi>>>>>>>>>>");
			break;
		default:
		case DisplayMetrics.DENSITY_XXHIGH:
			list.add(Constants.xxhdpi_imgdrawables);
			list.add(Constants.xxhdpi_imgdrawables1);
			Log.i(TAG, "XXHdpi>>>>>>>>>>");
			break;
		}
		
	}
	 

	/**
	 * Every branch of the constructor switch adds exactly two arrays, so this returns 2.
	 */
	public int getCount() {
		return list.size();
	}

	/**
	 * Returns the boxed position, not a drawable.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Any position other than 0 or 1 returns the inflated page with an empty layout.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		System.out.println("view method called");
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.circleview, null);
		}

		DashboardLayout dl = (DashboardLayout) convertView
				.findViewById(R.id.dashboard);
		// A recycled page still holds the icons of the page it showed before.
		dl.removeAllViews();
		
		if (position == 0) {
			// The loop is bounded by the drawable array's length but indexes classNames with the
			// same i, so classNames must be at least as long. setTag and setText run outside the
			// try, so a shorter array throws out of getView.
			for (int i = 0; i < list.get(position).length; i++) {

				TextView tv = new TextView(mContext);
				tv.setGravity(Gravity.CENTER);
				tv.setTextSize(12);

				tv.setTextColor(Color.WHITE);
				// Casts the context to OnClickListener. The tag carries the classNames string for
				// the handler to read.
				tv.setOnClickListener((OnClickListener) mContext);
				tv.setTag(Constants.classNames[i]);
				tv.setText(Constants.classNames[i]);
				System.out.println("class name: "+Constants.classNames[i]);

				// The try covers only fetching the drawable and adding the view, so a failing icon
				// is logged and skipped while the rest are still added.
				try {
					Drawable drawable = list.get(position)[i];
					tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable,null,null);
					dl.addView(tv);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}
		if (position == 1) {
			

			// Page 1 repeats the page 0 loop, but with classNames2 and the second drawable array.
			for (int i = 0; i < list.get(position).length; i++) {
				
				TextView tv = new TextView(mContext);
				tv.setGravity(Gravity.CENTER);
				tv.setTextSize(12);

				tv.setTextColor(Color.WHITE);
				tv.setOnClickListener((OnClickListener) mContext);
				tv.setTag(Constants.classNames2[i]);
				tv.setText(Constants.classNames2[i]);
				System.out.println("class name: "+Constants.classNames2[i]);

				try {
					Drawable drawable = list.get(position)[i];
					tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable,null,null);
					dl.addView(tv);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			
			return convertView;
		}
		return convertView;
	}
}

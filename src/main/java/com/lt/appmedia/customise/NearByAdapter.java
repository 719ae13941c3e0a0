/*
 * Builds one row per NearBy place, showing name, phone, address, type, an icon and a density-based
 * background. It wires three taps, each through an Intent: the row opens the website in
 * WebViewActivity, the phone line starts a call, and the address sends a geo query. Each row's
 * position is stored as the view id of the row and of its phone and address views, and the click
 * handlers turn that id back into an item through getItem. filter narrows the shown list in place
 * against a snapshot taken in the constructor, then notifies the list so the rows are rebuilt.
 */
package com.lt.appmedia.customise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raltavo.lasalsa.AppNMedia;
import com.raltavo.lasalsa.EventsListActivity;
import com.raltavo.lasalsa.NearbyActivity;
import com.raltavo.lasalsa.R;
import com.raltavo.lasalsa.WebViewActivity;
import com.lt.appmedia.models.NearBy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NearByAdapter extends ArrayAdapter<NearBy>
{
	/**
	 * This is the caller's own list. filter clears and refills it, so the caller sees the filtered
	 * contents too.
	 */
	private List<NearBy> NearByList;
	/**
	 * A copy of the full list is made once here. filter only reads it, so it holds just the items
	 * present at construction.
	 */
	private List<NearBy> NearByListSearch;
	private LayoutInflater layoutInflater;
	private Context mContext;
	private AppNMedia appvalues;
	private ImageDownloader imageDownloader;
	private ArrayList<Integer> imgpos;

	private ArrayList<Integer> imgposSearch;

	public NearByAdapter(Context context, int resource, int textViewResourceId, List<NearBy> objects, ArrayList<Integer> imagepos)
	{
		super(context, resource, textViewResourceId, objects);
		mContext = context;
		layoutInflater = LayoutInflater.from(mContext);
		this.NearByList = objects;
		this.NearByListSearch = new ArrayList<NearBy>();
		this.NearByListSearch.addAll(NearByList);
		imageDownloader = ImageDownloader.shareInstance();
		imgpos = imagepos;
		imgposSearch = new ArrayList<Integer>();
		imgposSearch.addAll(imgpos);
		appvalues = AppNMedia.shareInstance();
	}

	@Override
	public int getCount()
	{
		return NearByList.size();
	}

	@Override
	public NearBy getItem(int position)
	{
		return NearByList.get(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View viewl = layoutInflater.inflate(R.layout.nearbylist, null);
		// Ids are set to the position so the click handlers can call getItem(v.getId()). After
		// filter, these positions index the filtered list.
		viewl.setId(position);
		LinearLayout rl1 = (LinearLayout) viewl.findViewById(R.id.rl_list);
		TextView txt_name = (TextView) viewl.findViewById(R.id.nearby_txt_name);
		TextView txt_phone = (TextView) viewl.findViewById(R.id.nearby_txt_phone);
		final TextView txt_address = (TextView) viewl.findViewById(R.id.nearby_txt_address);
		TextView txt_type = (TextView) viewl.findViewById(R.id.nearby_txt_type);
		ImageView img = (ImageView) viewl.findViewById(R.id.nearby_image);
		final NearBy nerBy = getItem(position);
		txt_address.setId(position);
		txt_phone.setId(position);
		viewl.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				// Only checks that the active network is connected (see isNetworkAvailable).
				if (isNetworkAvailable())
				{
					try
					{
						Intent webviewIntent = new Intent(mContext, WebViewActivity.class);
						// The row's id equals position, so this website belongs to the same item
						// as nerBy. Any exception while starting WebViewActivity shows the Invalid
						// Url toast instead.
						webviewIntent.putExtra("url", getItem(v.getId()).getWebsite());
						webviewIntent.putExtra("event_position", NearbyActivity.event_position);
						webviewIntent.putExtra("artist_name", nerBy.getName());
						mContext.startActivity(webviewIntent);
					} catch (Exception e)
					{
						Toast.makeText(mContext, "Invalid Url.....", Toast.LENGTH_SHORT).show();
					}

				} else
				{
					Toast.makeText(mContext, "The app cannot open the page requested because your device is not connected to the Internet.", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

		String finalobj = "";
		// bg
		DisplayMetrics metrics = new DisplayMetrics();
		// The context must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) mContext;
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int density = metrics.densityDpi;
		// This uses the same density-prefixed background file as the other list adapters. A
		// density outside these five cases leaves the background unset here.
		switch (density)
		{
		case DisplayMetrics.DENSITY_LOW:

			rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "ldpi_" + finalobj + "listbg.9.png"));
			break;

		case DisplayMetrics.DENSITY_MEDIUM:
			rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "mdpi_" + finalobj + "listbg.9.png"));
			break;

		case DisplayMetrics.DENSITY_HIGH:
			rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "hdpi_" + finalobj + "listbg.9.png"));
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "xhdpi_" + finalobj + "listbg.9.png"));
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "xxhdpi_" + finalobj + "listbg.9.png"));
			break;

		}
		Drawable drawable = null;

		try
		{
			// For nearby id 12 the name asked for is "Nearby12.png". Exceptions are only printed
			// and fall through to the download below.
			drawable = Utils.getImageDrawable("Nearby"
					+ getItem(position).getNearbyid() + ".png");

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// Without a Utils image, the stylesheet base URL plus the logo path is passed to the
		// downloader with the noimage drawable.
		if (drawable != null)
		{
			img.setImageDrawable(drawable);
		} else
		{
			// download the drawable
			imageDownloader.loadDrawable(EventsListActivity.stylesheet.getBaseurl() + getItem(position).getLogo(), img, mContext.getResources()
					.getDrawable(R.drawable.noimage));
		

		}

		txt_name.setText(nerBy.getName());

		// The name uses the heading size. The phone, address and type lines use entry 1 of the
		// list-content values, and all four take list-content entries 2 to 4 as red, green and
		// blue.
		txt_name.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		txt_name.setTextColor(Color.rgb(
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(2)),
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(3)),
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(4))));

		// An empty or absent phone counts as missing.
		if (TextUtils.isEmpty(nerBy.getPhone()))
		{
			txt_phone.setText("Ph :  No Details");
		} else
		{
			txt_phone.setText("Ph : " + nerBy.getPhone());
		}
		txt_phone.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));
		txt_phone.setTextColor(Color.rgb(
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(2)),
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(3)),
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(4))));
		txt_phone.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				// The number is read again from the item at the view's id, not from the label, so
				// "No Details" is never dialled. ACTION_CALL needs the CALL_PHONE permission, or
				// startActivity throws SecurityException.
				if (!TextUtils.isEmpty(getItem(v.getId()).getPhone()))
				{
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri
							.parse("tel:" + getItem(v.getId()).getPhone()));
					mContext.startActivity(callIntent);
				} else
				{
					Utils.showDialog("No Details ", mContext, false);
				}

			}
		});

		// address

		txt_address.setText(nerBy.getAddress1() + "," + nerBy.getCity() + "," + nerBy.getState() + "," + nerBy.getZipcode());

		txt_address.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));
		txt_address.setTextColor(Color.rgb(
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(2)),
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(3)),
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(4))));
		txt_address.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				System.out.println("" + txt_address.getText().toString());

				// The map query is the four comma-joined address fields shown in txt_address, so
				// the tap uses exactly what is displayed.
				if (isNetworkAvailable())
				{

					Intent webviewIntent = new Intent(mContext, WebViewActivity.class);
					// The query is the displayed address, e.g. "geo:0,0?q=1 Main St,Town,ST,12345".
					webviewIntent.putExtra("url", "geo:0,0?q=" + txt_address.getText().toString());
					webviewIntent.putExtra("event_position", NearbyActivity.event_position);
					webviewIntent.putExtra("artist_name", nerBy.getName());
					mContext.startActivity(webviewIntent);
				} else
				{
					Toast.makeText(mContext, "Please connect to the Internet.", Toast.LENGTH_SHORT).show();
				}

			}
		});

		// type

		txt_type.setText(nerBy.getType());
		txt_type.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(1)));
		txt_type.setTextColor(Color.rgb(
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(2)),
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(3)),
				Integer.parseInt(EventsListActivity.stylesheet.getListcontent().get(4))));
		return viewl;
	}

	/** Method to check internet connection available or not **/
	private boolean isNetworkAvailable()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network the manager returns null, which counts as offline.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	// filter for searching

	public void filter(String charText)
	{
		// charText must not be null. The query and each item's joined text are lowercased with the
		// default locale, so matching ignores case.
		charText = charText.toLowerCase(Locale.getDefault());
		// Clearing first means a query that matches nothing leaves the list empty and getCount
		// returns 0.
		NearByList.clear();
		// An empty query restores every item from the snapshot, in its original order.
		if (charText.length() == 0)
		{

			NearByList.addAll(NearByListSearch);

		} else
		{
			for (NearBy wp : NearByListSearch)
			{

				// The fields are joined with no separator, so a match can span two of them. For
				// example, name "Bar" and phone "12" give "bar12…", which matches the query "r1".
				if ((wp.getName() + wp.getPhone()+wp.getAddress1()+wp.getCity()+wp.getState()+wp.getZipcode()).toLowerCase(Locale.getDefault()).contains(charText))
				{

					NearByList.add(wp);

				}
			}
		}

		// This makes the ListView call getCount and getView again for the new contents.
		notifyDataSetChanged();
	}

}

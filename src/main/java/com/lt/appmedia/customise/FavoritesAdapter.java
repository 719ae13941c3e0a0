/*
 * Lists favourite speakers as rows with a photo and first name, styled from
 * EventsListActivity.stylesheet. Each row's view id is set to its position. A tap reads that id
 * back and opens SpeakerDetailsActivity for the speaker, passing the hosting activity's "position"
 * extra and a true "favirotes" flag. The context must be an Activity because getView casts it.
 */
package com.lt.appmedia.customise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.lasalsa.AppNMedia;
import com.raltavo.lasalsa.EventsListActivity;
import com.raltavo.lasalsa.R;
import com.raltavo.lasalsa.SpeakerDetailsActivity;
import com.lt.appmedia.models.Speaker;

import java.util.List;

public class FavoritesAdapter extends BaseAdapter {

	Context mContext;
	private LayoutInflater layoutInflater;
	private ImageDownloader imageDownloader;
	private AppNMedia appvalues;
	/**
	 * Held by reference; getCount and getItem read it directly.
	 */
	private List<Speaker> SpeakerList;

	public FavoritesAdapter(Context con, int eventposition, int resource,
			List<Speaker> objects) {

		this.mContext = con;
		layoutInflater = LayoutInflater.from(mContext);

		SpeakerList = objects;
		imageDownloader = ImageDownloader.shareInstance();
		appvalues = AppNMedia.shareInstance();

	}

	@Override
	public int getCount() {
		return SpeakerList.size();
	}

	@Override
	public Speaker getItem(int position) {
		return SpeakerList.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Row ids are the positions, so they shift when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = layoutInflater.inflate(R.layout.favorite_spekerslist, null);
		LinearLayout rl1 = (LinearLayout) view.findViewById(R.id.selcted_list);
		TextView txt_descr = (TextView) view
				.findViewById(R.id.selectedspeaker_txt_description);
		ImageView imgspeaker = (ImageView) view
				.findViewById(R.id.selectedspeaker_image);

		final Speaker speaker = getItem(position);
		// The position doubles as the view id so the listener can recover the speaker; getItem
		// with that id returns the same speaker as the final local above.
		view.setId(position);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Speaker speaker = getItem(v.getId());
				Intent in = new Intent(mContext, SpeakerDetailsActivity.class);
				in.putExtra("speaker", speaker);
				// Forwards the hosting activity's own "position" extra, or 0 if absent, not this
				// row's position.
				in.putExtra("position", ((Activity) mContext).getIntent().getIntExtra("position", 0));
				in.putExtra("favirotes", true);
				mContext.startActivity(in);

			}
		});

		Drawable drawable = null;
		try {
			// A local drawable named from the id, e.g. "Speaker5.png", is tried first; only a null
			// result or an exception sends the photo path to the downloader.
			drawable = Utils
					.getImageDrawable("Speaker" + speaker.getSpeakerid() + ".png");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (drawable != null)
			imgspeaker.setImageDrawable(drawable);
		else
			imageDownloader.loadDrawable(EventsListActivity.stylesheet
					.getBaseurl() + speaker.getPhoto(), imgspeaker, mContext
					.getResources().getDrawable(R.drawable.noimage));

		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);

		// The density bucket picks the nine-patch background; unlisted densities keep the layout's
		// own background.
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

		txt_descr.setText(speaker.getFirstname());
		// Unlike the other rows here, the size comes from listheading index 1 and the colour from
		// heading indices 2 to 4 as red, green and blue; non-numeric entries throw
		// NumberFormatException.
		txt_descr.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
        txt_descr.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(2)),
                Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(3)),
                Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(4))));

		return view;
	}

}

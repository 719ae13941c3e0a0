/*
 * Shows each photo as a row using the videos list layout. The image comes from a local drawable
 * named from the photo id or, failing that, from the shared ImageDownloader. The caption is the
 * photo name in white, at the stylesheet's list heading size.
 */
package com.lt.appmedia.customise;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltavo.lasalsa.AppNMedia;
import com.raltavo.lasalsa.EventsListActivity;
import com.raltavo.lasalsa.R;
import com.lt.appmedia.models.Photo;

import java.util.List;

public class ImageAdapter extends ArrayAdapter<Photo> {

	private Context mContext;
	private ImageDownloader imageDownloader;
	private AppNMedia appvalues;
	LayoutInflater layoutInflater;
	private List<Photo> photosList;

	public ImageAdapter(Context c, int darlvalue, List<Photo> objects) {
		// darlvalue goes to ArrayAdapter as its layout resource; getView inflates its own layout
		// instead.
		super(c, darlvalue, objects);
		mContext = c;
		layoutInflater = LayoutInflater.from(mContext);
		// Held by reference; getCount and getItem read it directly.
		photosList = objects;
		imageDownloader = ImageDownloader.shareInstance();
		appvalues = AppNMedia.shareInstance();
	}

	public int getCount() {
		return photosList.size();
	}

	public Photo getItem(int position ){
		return photosList.get(position);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = layoutInflater.inflate(R.layout.videos_list, null);
		final ImageView imageView = (ImageView) view.findViewById(R.id.videoView1);
		final TextView tv = (TextView) view.findViewById(R.id.largetext);
		tv.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		Drawable drawable = null;
		try {
			// E.g. photo id 9 gives "Photo9.png"; an exception is printed and leads to the
			// download path, which uses the photo's logo path.
			drawable = Utils.getImageDrawable("Photo" + getItem(position).getPhotoId()+ ".png");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (drawable != null)
			imageView.setImageDrawable(drawable);
		else
			imageDownloader.loadDrawable(EventsListActivity.stylesheet
					.getBaseurl() + getItem(position).getLogo(), imageView, mContext
					.getResources().getDrawable(R.drawable.noimage));
		
		tv.setText(getItem(position).getPhotoname());
		tv.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
        // The colour is fixed white here, not taken from the stylesheet as the size is.
        tv.setTextColor(Color.WHITE);

		return view;
	}
}

/*
 * Feeds a list view with one row per speaker, showing the name, a photo and a checkbox whose state
 * is kept in the private preferences file "mySpeakerPrefs". getView builds each row, restores its
 * checkbox from those preferences, and then makes this adapter the row's click and check listener.
 * onClick and onCheckedChanged rely on the tags and ids that getView puts on the views. A click
 * opens SpeakerDetailsActivity, and a check change writes or removes two preference entries. The
 * context must be an Activity, and EventsListActivity's static stylesheet must be loaded before
 * any row is drawn.
 */
package com.lt.appmedia.customise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.lasalsa.AppNMedia;
import com.raltavo.lasalsa.EventsListActivity;
import com.raltavo.lasalsa.R;
import com.raltavo.lasalsa.SpeakerDetailsActivity;
import com.lt.appmedia.models.Speaker;

import java.util.List;

public class SpeakersAdapter extends BaseAdapter implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	private LayoutInflater layoutInflater;
	private List<Speaker> SpeakerList;
	private Context mContext;
	private ImageDownloader imageDownloader;
	/**
	 * Holds the photo view of the row that getView built most recently, not of any particular row.
	 */
	private ImageView imgspeaker;
	/**
	 * Holds the checkbox of the row that getView built most recently, which is what onClick logs.
	 */
	private CheckBox chkspeaker;
	/**
	 * Selection store: "key<speakerId>" marks a checked speaker and "pos<position>" records the
	 * row it was checked from.
	 */
	private SharedPreferences mySpeakerPrefs;
	private boolean chkvalue;
	private AppNMedia appvalues;
	
	/**
	 * constructor for the speakers adapter.
	 * @param context
	 * @param resource
	 * @param textViewResourceId
	 * @param objects (the object is list of speakers to be loaded in the list view)
	 */
	public SpeakersAdapter(Context context, int resource,
			int textViewResourceId, List<Speaker> objects) {
		super();
		mContext=context;
		appvalues = AppNMedia.shareInstance();
		mySpeakerPrefs = mContext.getSharedPreferences("mySpeakerPrefs", Context.MODE_PRIVATE); 
		layoutInflater = LayoutInflater.from( mContext );
		this.SpeakerList=objects;
		imageDownloader = ImageDownloader.shareInstance();
	}

	@Override
	public int getCount() {
		return SpeakerList.size();
	}

	@Override
	public Speaker getItem(int position) {
		return SpeakerList.get( position );
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the positions themselves, matching the view ids that getView assigns for
		// onClick.
		return position;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		// A new row is inflated on every call and convertview is not reused, so each row starts
		// with the layout's default checked state before it is restored below.
		View componentView = layoutInflater.inflate( R.layout.speakers_list, null );
		Speaker speaker = getItem( position );
		LinearLayout clickablelayout = (LinearLayout)componentView.findViewById( R.id.speaker_clicablelayout );
		// The tag carries the speaker id, and the view id is replaced by the list position so that
		// onClick can index SpeakerList with v.getId().
		clickablelayout.setTag(speaker.getSpeakerid());
		clickablelayout.setId(position);
		clickablelayout.setOnClickListener(this);
		LinearLayout rl1 = (LinearLayout) componentView.findViewById( R.id.rl_list );
		TextView txt_descr = (TextView) componentView.findViewById( R.id.speaker_txt_description );
		imgspeaker = (ImageView) componentView.findViewById( R.id.speaker_image);
		chkspeaker = (CheckBox)componentView.findViewById(R.id.chk_speaker);
		// On the checkbox, the tag (speaker id) names the "key" entry and the id (position) names
		// the "pos" entry in onCheckedChanged.
		chkspeaker.setTag(speaker.getSpeakerid());
		chkspeaker.setId(position);
		
		if(mySpeakerPrefs != null) {
			//it will check if the searched key is there in the preference or not
			if(mySpeakerPrefs.getInt("key" + speaker.getSpeakerid(), -1) != -1){
				chkspeaker.setChecked(true);
				Log.i("Inside ", "Constructor if>>>>>>>>adding Speakers");
			}
		}
		// The listener is attached only after the stored state is applied, so setChecked(true)
		// above does not fire onCheckedChanged and rewrite the preferences.
		chkspeaker.setOnCheckedChangeListener(this);
		Drawable abc = null;
		try 
		{
			// A local file named "Speaker<id>.png" in the logo directory wins, and the download
			// below runs only if that file gives no drawable.
			abc = Utils.getImageDrawable("Speaker"+speaker.getSpeakerid()+".png");
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		if(abc != null)
		{
			imgspeaker.setImageDrawable(abc);
		}
		else
		{
			// Fallback: the image is fetched from the stylesheet's base URL plus the speaker's
			// photo path, with the noimage drawable as placeholder.
			imageDownloader.loadDrawable(EventsListActivity.stylesheet.getBaseurl()+speaker.getPhoto(), imgspeaker, mContext.getResources().getDrawable(R.drawable.noimage));
		}
		DisplayMetrics metrics = new DisplayMetrics();
		// The cast requires the adapter to have been built with an Activity context; any other
		// context throws ClassCastException here.
		Activity currentactivity = (Activity)mContext;
        currentactivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        // Densities not listed keep the layout's own background, and a null result from
        // getNinepatchDrawableImage clears it.
        switch(metrics.densityDpi){
		 case DisplayMetrics.DENSITY_LOW:
			 rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "ldpi_listbg.9.png"));
	         break;
		 case DisplayMetrics.DENSITY_MEDIUM:
			 rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "mdpi_listbg.9.png"));
	         break;
		 case DisplayMetrics.DENSITY_HIGH:
			 rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "hdpi_listbg.9.png"));
	         break;
		 case DisplayMetrics.DENSITY_XHIGH:
			 rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "xhdpi_listbg.9.png"));
	         break;
		 case DisplayMetrics.DENSITY_XXHIGH:
			 rl1.setBackgroundDrawable(Utils.getNinepatchDrawableImage(mContext, "xxhdpi_listbg.9.png"));
	         break;
        }
		txt_descr.setText(speaker.getFirstname()+" "+speaker.getLastname());
		// Stylesheet entries are numeric strings: listheading index 1 is the text size, and
		// heading indices 2 to 4 are red, green and blue; non-numeric text throws
		// NumberFormatException.
		txt_descr.setTextSize(Integer.parseInt(EventsListActivity.stylesheet.getListheading().get(1)));
		txt_descr.setTextColor(Color.rgb(Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(2)), Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(3)), Integer.parseInt(EventsListActivity.stylesheet.getHeading().get(4))));
		return componentView;
	}

	@Override
	public void onClick(View v) {
		// v.getId() is the position that getView stored on the clickable layout, so the list must
		// not have shrunk since the row was drawn.
		Speaker speaker = SpeakerList.get(v.getId());

		if(speaker != null){
		Intent in = new Intent(mContext, SpeakerDetailsActivity.class);
		in.putExtra("speaker", speaker);
		// Forwards the hosting activity's own "position" extra, or 0 if it has none.
		in.putExtra("position", ((Activity) mContext).getIntent().getIntExtra("position", 0));
		mContext.startActivity(in);
		}
		Log.i("Spaeker Checkbox","Searched "+chkspeaker.isChecked());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking speaker 17 in row 3 commits key17=17 and pos3=3; unchecking it removes both
		// entries.
		if(isChecked){
			//it will write the check boolean in shared prefs 
			SharedPreferences.Editor prefEditor = mySpeakerPrefs.edit(); 
			// The tag text must parse as an int, so speaker ids must be numeric.
			prefEditor.putInt("key"+buttonView.getTag().toString(), Integer.parseInt(buttonView.getTag().toString()));
			prefEditor.putInt("pos"+buttonView.getId(), buttonView.getId());
			prefEditor.commit();
			chkvalue = isChecked;
		}else{
			//it will delete the check boolean from shared prefs 
			chkvalue = isChecked;
			SharedPreferences.Editor prefEditor = mySpeakerPrefs.edit(); 
			prefEditor.remove("key"+buttonView.getTag());
			prefEditor.remove("pos"+buttonView.getId());
			prefEditor.commit();
		}
	}
}

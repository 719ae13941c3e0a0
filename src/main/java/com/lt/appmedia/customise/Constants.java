/*
 * Holds the labels of two nine-entry menus and, for each of five screen densities, two matching
 * icon arrays decoded from PNG files in the directory EventsListActivity.logoPath. Labels and
 * icons pair up by index: classNames[i] goes with every *_imgdrawables[i], and classNames2[i] goes
 * with every *_imgdrawables1[i]. All ten icon arrays are filled while the class is being
 * initialized, so they reflect the files present at that moment. The class also has a private
 * helper that stretches a bitmap drawable to 600 by 600 pixels.
 */
package com.lt.appmedia.customise;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.raltavo.lasalsa.EventsListActivity;

import java.io.File;

/**
 * Reading any static field here except PROGRESSDIALOG triggers class initialization.
 * Initialization runs the array initializers in source order and decodes 90 files (10 arrays of
 * 9). EventsListActivity.logoPath must already be non-null at that point. If it is null,
 * initialization fails with ExceptionInInitializerError, and every later use of the class throws
 * NoClassDefFoundError. The arrays are built only once, so later changes to logoPath or to the
 * files are not picked up.
 */
public class Constants {

	/**
	 * Position matters: index 0 ("Agenda") pairs with the *_agenda.png icons, index 1 ("Artists")
	 * with *_speakers.png, and so on through index 8 ("Photos") with *_photos.png. Reordering,
	 * adding or removing a label means editing the five *_imgdrawables arrays in the same way, or
	 * labels and icons drift apart. Any icon slot can hold null, because Drawable.createFromPath
	 * returns null when the file is missing or cannot be decoded.
	 */
	public static String  classNames[] ={"Agenda","Artists","My Favorites","Promo Events","Promo Tickets","Settings","Videos","Social Media","Photos"};

	/**
	 * Pairs by index with the five *_imgdrawables1 arrays, e.g. index 3 ("Contact Us") with
	 * *_contact.png and index 8 ("FunFacts") with *_funfacts.png. Both the label array and each
	 * icon array hold exactly nine entries, and those lengths must stay equal.
	 */
	public static String classNames2[]={"Exhibitors","Partners","Sponsors","Contact Us","About","Links","NearBy","News","FunFacts"};

	/**
	 * A static final int with a constant initializer is a compile-time constant, so callers get
	 * the value 103 inlined. Using it therefore does not initialize the class or load any icons.
	 */
	public static final int PROGRESSDIALOG = 103;

	/**
	 * Icons for the classNames entries, loaded from logoPath (xxhdpi)
	 */
	public static Drawable[] xxhdpi_imgdrawables=
		{
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_agenda.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_speakers.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_myfavorite.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_intro.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_register.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_settings.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_videos.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_social.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_photos.png").getAbsolutePath())
		};

	/**
	 * Icons for the classNames2 entries, loaded from logoPath (xxhdpi)
	 */
	public static Drawable[] xxhdpi_imgdrawables1=
		{
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_exhibitor.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_partner.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_sponsors.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_contact.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_about.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_links.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_nearby.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_news.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xxhdpi_funfacts.png").getAbsolutePath())
		};

	/**
	 * Icons for the classNames entries, loaded from logoPath (xhdpi)
	 */
	public static Drawable[] xhdpi_imgdrawables=
		{
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_agenda.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_speakers.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_myfavorite.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_intro.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_register.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_settings.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_videos.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_social.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_photos.png").getAbsolutePath())
		};

	/**
	 * Icons for the classNames2 entries, loaded from logoPath (xhdpi)
	 */
	public static Drawable[] xhdpi_imgdrawables1=
		{
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_exhibitor.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_partner.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_sponsors.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_contact.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_about.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_links.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_nearby.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_news.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"xhdpi_funfacts.png").getAbsolutePath())
		};

	/**
	 * Icons for the classNames entries, loaded from logoPath (hdpi)
	 */
	public static Drawable[] hdpi_imgdrawables=
		{
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_agenda.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_speakers.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_myfavorite.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_intro.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_register.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_settings.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_videos.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_social.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_photos.png").getAbsolutePath())
		};

	/**
	 * Icons for the classNames2 entries, loaded from logoPath (hdpi)
	 */
	public static Drawable[] hdpi_imgdrawables1=
		{
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_exhibitor.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_partner.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_sponsors.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_contact.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_about.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_links.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_nearby.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_news.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"hdpi_funfacts.png").getAbsolutePath())
		};

	/**
	 * Icons for the classNames entries, loaded from logoPath (ldpi)
	 */
	public static Drawable[] ldpi_imgdrawables=
		{
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_agenda.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_speakers.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_myfavorite.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_intro.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_register.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_settings.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_videos.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_social.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_photos.png").getAbsolutePath())
		};

	/**
	 * Icons for the classNames2 entries, loaded from logoPath (ldpi)
	 */
	public static Drawable[] ldpi_imgdrawables1=
		{
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_exhibitor.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_partner.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_sponsors.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_contact.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_about.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_links.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_nearby.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_news.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"ldpi_funfacts.png").getAbsolutePath())
		};

	/**
	 * Icons for the classNames entries, loaded from logoPath (mdpi)
	 */
	public static Drawable[] mdpi_imgdrawables=
		{
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_agenda.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_speakers.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_myfavorite.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_intro.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_register.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_settings.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_videos.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_social.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_photos.png").getAbsolutePath())
		};

	/**
	 * Icons for the classNames2 entries, loaded from logoPath (mdpi)
	 */
	public static Drawable[] mdpi_imgdrawables1=
		{
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_exhibitor.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_partner.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_sponsors.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_contact.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_about.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_links.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_nearby.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_news.png").getAbsolutePath()),
			BitmapDrawable.createFromPath(new File(EventsListActivity.logoPath.getAbsolutePath(),"mdpi_funfacts.png").getAbsolutePath())
		};

	 /**
	  * Returns a new drawable whose bitmap is exactly 600 by 600 pixels, whatever the source size.
	  * The caller's drawable and its bitmap are not modified.
	  */
	 private static Drawable resize(Drawable image) {
	        // A null input, such as an icon slot whose file failed to load, passes through as null
	        // instead of failing on the cast below.
	        if (image == null) {
	            return null;
	        }
	        Bitmap bitmapResized;
	        // The cast requires a BitmapDrawable; any other Drawable subclass throws
	        // ClassCastException. Width and height are scaled independently, so the aspect ratio
	        // is not kept. For example, a 300 by 150 source becomes 600 by 600, which is 2x
	        // horizontally and 4x vertically. Passing false turns off bilinear filtering, so
	        // pixels are sampled without smoothing.
	        bitmapResized = Bitmap.createScaledBitmap(((BitmapDrawable) image).getBitmap(), 600, 600, false);
	        // This constructor takes no Resources, so the screen density is not applied to the new
	        // drawable.
	        image = new BitmapDrawable(bitmapResized);
	        return image;
	    }

}

/*
 * Sets a cached drawable straight away. Otherwise it sets the placeholder, reads the URL on the
 * shared thread pool and, back on the UI thread, stores and shows the result. The single
 * instance's cache is shared by all callers, and every access to it holds its lock.
 */
package com.lt.appmedia.customise;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

/**
 * Loads images from the web into ImageViews, off the UI thread. The placeholder shows until the
 * download finishes, and stays if it fails. Loaded images are kept in memory by URL.
 */
public class ImageDownloader {

	private static ImageDownloader instance;
	/**
	 * Milliseconds, used for both the connect wait and each read wait, so either may hold the
	 * background task for 40 seconds before it fails.
	 */
	private static final int TIMEOUT = 40000;
	private final HashMap<String, Drawable> cache = new HashMap<String, Drawable>();

	public static synchronized ImageDownloader shareInstance() {
		if (instance == null) {
			instance = new ImageDownloader();
		}
		return instance;
	}

	public void loadDrawable(final String url, final ImageView imageView, Drawable placeholder) {
		Drawable cached;
		synchronized (cache) {
			cached = cache.get(url);
		}
		if (cached != null) {
			imageView.setImageDrawable(cached);
			return;
		}
		imageView.setImageDrawable(placeholder);
		new AsyncTask<Void, Void, Drawable>() {
			@Override
			protected Drawable doInBackground(Void... params) {
				try {
					URLConnection connection = new URL(url).openConnection();
					connection.setConnectTimeout(TIMEOUT);
					connection.setReadTimeout(TIMEOUT);
					InputStream in = connection.getInputStream();
					try {
						return Drawable.createFromStream(in, url);
					} finally {
						in.close();
					}
				} catch (Exception e) {
					// Any failure, including a malformed URL or a timeout, turns into null, so
					// nothing is cached and a later call tries the URL again.
					return null;
				}
			}

			@Override
			protected void onPostExecute(Drawable drawable) {
				if (drawable != null) {
					synchronized (cache) {
						cache.put(url, drawable);
					}
					imageView.setImageDrawable(drawable);
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}

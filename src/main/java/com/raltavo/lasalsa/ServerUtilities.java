/*
 * Sends the device's push registration id to the event server in one blocking form POST and
 * reports success as a boolean; the class has only static members.
 */
package com.raltavo.lasalsa;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Registers the device's push registration id with the event server.
 */
public final class ServerUtilities {

	/** The event server address that EventsListActivity names as SERVER_URL. */
	static final String SERVER_URL = "http://www.eventapp.example/mobile/eventinfo.php?id=&tokenid=";

	/**
	 * Private so the class is never instantiated.
	 */
	private ServerUtilities() {
	}

	/**
	 * Posts regId to the server. Blocks, so it must run off the UI thread. Returns whether the
	 * server took it.
	 */
	public static boolean register(Context context, String regId) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(SERVER_URL).openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			// The body is a single form field in UTF-8, so an id "a b" is sent as "regId=a+b".
			out.write(("regId=" + URLEncoder.encode(regId, "UTF-8")).getBytes("UTF-8"));
			out.close();
			// Only status 200 counts as taken; any other code, even another 2xx, gives false.
			boolean taken = conn.getResponseCode() == HttpURLConnection.HTTP_OK;
			conn.disconnect();
			return taken;
		} catch (Exception e) {
			// Any failure, whether a bad address, no network or an I/O error, is printed and
			// returned as false rather than thrown.
			e.printStackTrace();
			return false;
		}
	}
}

/*
 * Gives each test a new server and the first event's dashboard in home, and stops the server
 * afterwards so the next test can start cleanly.
 */
package com.raltavo.lasalsa;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;

/** A test that starts on the first event's dashboard, fetched from a fresh event server. */
public abstract class DashboardCase {

    protected HomeActivity home;

    @Before
    public void setUp() throws Exception {
        AppDriver.start();
        home = AppDriver.dashboard();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

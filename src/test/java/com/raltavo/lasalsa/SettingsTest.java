/*
 * Checks the Settings screen and the refresh service it controls. The tests use the AppNMedia
 * application state (status, refresh time, selected interval, token) and the service starts and
 * stops that Robolectric records on the application. settings() opens the screen and empties the
 * record of service starts first, so a later getNextStartedService sees only starts that came
 * after. Intervals are stored as milliseconds: position 1 gives 1800000 and position 2 gives
 * 3600000, so the spinner's 60 at position 2 is in minutes, and 60 × 60000 = 3600000.
 */
package com.raltavo.lasalsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends DashboardCase {

    private Application app;

    @Before
    public void app() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Drains the service starts recorded so far, such as the one from the dashboard, so later
     * checks see only starts caused by the test.
     */
    private Activity settings() throws Exception {
        Activity settings = AppDriver.open(home, "Settings");
        while (shadowOf(app).getNextStartedService() != null) {
            // drops the starts recorded so far
        }
        return settings;
    }

    /**
     * Also accepts null, so a missing start or stop fails the assert instead of throwing.
     */
    private static boolean isSync(Intent service) {
        return service != null && service.getComponent().getClassName().equals(DataSynchRefresh.class.getName());
    }

    @Test
    public void settingsShowsUpdateTimeToggleIntervalAndUpdate() throws Exception {
        Activity settings = settings();
        // The update time is printed as yyyy-MM-dd HH:mm:ss after one or more spaces.
        assertTrue(text(settings, R.id.settings_txtUpdateTime).matches("Last Update Time : +\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        ToggleButton toggle = (ToggleButton) settings.findViewById(R.id.toggleButton1);
        assertTrue(toggle.isChecked());
        assertEquals("On", toggle.getText().toString());
        Spinner interval = (Spinner) settings.findViewById(R.id.spinnertime);
        assertEquals(3, interval.getCount());
        assertEquals(60, interval.getItemAtPosition(2));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_update).getVisibility());
    }

    @Test
    public void togglingOfflineStopsTheServiceAndTheNextLaunchUsesTheCache() throws Exception {
        Activity settings = settings();
        // Switching to Off hides update and interval and stops the sync service.
        settings.findViewById(R.id.toggleButton1).performClick();
        assertEquals("Off", ((AppNMedia) app).getAppstatus());
        assertEquals(View.GONE, settings.findViewById(R.id.btn_update).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.spinnertime).getVisibility());
        assertTrue(isSync(shadowOf(app).getNextStoppedService()));
        File sheet = new File(settings.getExternalCacheDir(), "StyleSheet.xml");
        // The stylesheet file's time is set to 1000, so any rewrite during the next launch would
        // change it.
        sheet.setLastModified(1000);
        AppDriver.forget();
        Activity next = AppDriver.next(AppDriver.launch());
        assertTrue(next instanceof HomeActivity);
        // The unchanged time shows that an offline launch reads the cached stylesheet instead of
        // fetching it again.
        assertEquals(1000, sheet.lastModified());
        settings.findViewById(R.id.toggleButton1).performClick();
        assertEquals("On", ((AppNMedia) app).getAppstatus());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_update).getVisibility());
        // Switching back on shows update again and restarts the sync service.
        assertTrue(isSync(shadowOf(app).getNextStartedService()));
    }

    @Test
    public void choosingAnIntervalStoresItAndRestartsTheServiceOnlyWhenOnline() throws Exception {
        Activity settings = settings();
        Spinner interval = (Spinner) settings.findViewById(R.id.spinnertime);
        interval.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is stored as 1800000 ms, which is 30 minutes.
        assertEquals(1800000, ((AppNMedia) app).getRefresnTime());
        assertEquals(1, ((AppNMedia) app).getSelectedId());
        assertTrue(isSync(shadowOf(app).getNextStartedService()));
        settings.findViewById(R.id.toggleButton1).performClick();
        // While offline, a new interval still sets the refresh time (3600000), but the selected id
        // stays 1 and a toast reports being offline.
        interval.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You are now offline", ShadowToast.getTextOfLatestToast());
        assertEquals(3600000, ((AppNMedia) app).getRefresnTime());
        assertEquals(1, ((AppNMedia) app).getSelectedId());
    }

    @Test
    public void updateChecksTheServerAndOpensTheDashboardOrFetchesAgain() throws Exception {
        Activity settings = settings();
        Activity check = AppDriver.click(settings, R.id.btn_update);
        // A manual update passes flag_update 2, while a service tick passes 1.
        assertEquals(2, check.getIntent().getIntExtra("flag_update", 0));
        assertTrue(AppDriver.next(check) instanceof HomeActivity);
        File event = new File(AppDriver.data, "event102.xml");
        // Changing the token in event102.xml from t102a to t102b makes the server report changed
        // data, so the next update shows the events list again.
        Files.write(event.toPath(), new String(Files.readAllBytes(event.toPath()), "UTF-8").replace("t102a", "t102b").getBytes("UTF-8"));
        EventsListActivity again = (EventsListActivity) AppDriver.click(settings(), R.id.btn_update);
        // The list loads off the main thread, so the test waits until the adapter is set.
        AppDriver.await(() -> again.getListAdapter() != null);
        assertEquals(2, again.getListAdapter().getCount());
        assertEquals("t102b", ((AppNMedia) app).getTokenId());
        Activity offline = settings();
        AppDriver.offline();
        offline.findViewById(R.id.btn_update).performClick();
        assertEquals("No Network available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDashboardRunsTheRefreshServiceWhoseTicksCheckForUpdates() throws Exception {
        Intent started = shadowOf(home).getNextStartedService();
        assertTrue(isSync(started));
        ((AppNMedia) app).setRefresnTime(50);
        ServiceController<DataSynchRefresh> service = Robolectric.buildService(DataSynchRefresh.class, started).create().startCommand(0, 1);
        Intent tick = null;
        for (int i = 0; i < 200 && tick == null; i++) {
            Thread.sleep(20);
            tick = shadowOf(app).getNextStartedActivity();
        }
        // The service is destroyed before the asserts, so it stops ticking even if one of them
        // fails.
        service.destroy();
        assertNotNull(tick);
        assertEquals(1, tick.getIntExtra("flag_update", 0));
        Activity check = Robolectric.buildActivity(EventsListActivity.class, tick).setup().get();
        assertTrue(AppDriver.next(check) instanceof HomeActivity);
        // Leaving the dashboard with back stops the sync service.
        home.onBackPressed();
        assertTrue(isSync(shadowOf(home).getNextStoppedService()));
        // With status Off stored and servicestarted cleared, a new dashboard starts no service.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("appstatus", "Off").commit();
        ((AppNMedia) app).setServicestarted(false);
        HomeActivity offHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(null, shadowOf(offHome).getNextStartedService());
    }
}

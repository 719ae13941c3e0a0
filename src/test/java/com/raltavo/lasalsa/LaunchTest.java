/*
 * Tests launch, caching, relaunch and offline behaviour, each against a new server started from
 * fresh data. Tests steer the app by editing server files in AppDriver.data, aging or reading
 * cached files in the external cache directory, stopping the server, or cutting the network. Tests
 * that stop the server restart it so teardown's stop() has a running server to stop.
 */
package com.raltavo.lasalsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;
import org.robolectric.shadows.ShadowDialog;
import org.taptwo.android.widget.ViewFlow;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.start();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void firstLaunchFetchesCachesAndListsBothEvents() throws Exception {
        EventsListActivity activity = AppDriver.launch();
        // The fetch runs in the background, so the test waits up to 20 s for the adapter to
        // appear.
        AppDriver.await(() -> activity.getListAdapter() != null);
        assertNotNull(activity.getListAdapter());
        assertEquals(2, activity.getListAdapter().getCount());
        // The first launch caches the stylesheet and the images in the external cache directory.
        assertTrue(new File(activity.getExternalCacheDir(), "StyleSheet.xml").isFile());
        assertTrue(new File(activity.getExternalCacheDir(), "RaltaVo/mdpi_agenda.png").isFile());
        assertTrue(new File(activity.getExternalCacheDir(), "RaltaVo/Speaker1011.png").isFile());
        // Row 1 is the second event.
        android.view.View row = AppDriver.row(activity.getListView(), 1);
        assertEquals("Starts : 20/06/2027", ((TextView) row.findViewById(R.id.txt_date)).getText().toString());
        assertEquals("Ends : 21/06/2027", ((TextView) row.findViewById(R.id.txt_time)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.txt_description)).getText().toString().startsWith("Bachata Summer Night"));
    }

    @Test
    public void tappingAnEventOpensItsDashboard() throws Exception {
        HomeActivity home = AppDriver.dashboard();
        assertEquals("Salsa Spring Congress", ((TextView) home.findViewById(R.id.home_txt_logo)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.home_txt_footer)).getText().toString().contains("Powered by"));
        ViewFlow flow = (ViewFlow) home.findViewById(R.id.viewflow);
        assertEquals(2, flow.getViewsCount());
        for (int page = 0; page < 2; page++) {
            ViewGroup tiles = (ViewGroup) flow.getChildAt(page).findViewById(R.id.dashboard);
            assertEquals(9, tiles.getChildCount());
            // Index 1 of getCompoundDrawables() is the top drawable, so tile 4 on each page shows
            // an icon above its label.
            assertNotNull(((TextView) tiles.getChildAt(4)).getCompoundDrawables()[1]);
        }
        assertEquals("Agenda", ((TextView) ((ViewGroup) flow.getChildAt(0).findViewById(R.id.dashboard)).getChildAt(0)).getText());
        assertEquals("FunFacts", ((TextView) ((ViewGroup) flow.getChildAt(1).findViewById(R.id.dashboard)).getChildAt(8)).getText());
        // a page view handed back for reuse shows only the new page's tiles
        DashboardAdapter pages = new DashboardAdapter(home);
        // Page 0's view is passed back as convertView for page 1, so reused views are checked not
        // to keep old tiles.
        ViewGroup reused = (ViewGroup) pages.getView(1, pages.getView(0, null, flow), flow).findViewById(R.id.dashboard);
        assertEquals(9, reused.getChildCount());
        assertEquals("Exhibitors", ((TextView) reused.getChildAt(0)).getText());
    }

    @Test
    @Config(qualifiers = "xxxhdpi")
    public void aDensityOutsideTheFiveBucketsGetsTheXxhdpiDashboard() throws Exception {
        HomeActivity home = AppDriver.dashboard();
        ViewFlow flow = (ViewFlow) home.findViewById(R.id.viewflow);
        assertEquals(2, flow.getViewsCount());
        assertEquals(9, ((ViewGroup) flow.getChildAt(0).findViewById(R.id.dashboard)).getChildCount());
        assertNotNull(home.findViewById(R.id.home_txt_footer).getBackground());
    }

    @Test
    public void accentsAndLineBreaksFromTheServerSurviveTheCache() throws Exception {
        File sheet = new File(AppDriver.data, "client29.xml");
        // The file is read and written as ISO-8859-1, so the accented character stays one byte
        // both ways.
        String xml = new String(Files.readAllBytes(sheet.toPath()), "ISO-8859-1");
        Files.write(sheet.toPath(), xml.replace("Three days of salsa workshops", "Tr\u00eas dias de salsa\nworkshops").getBytes("ISO-8859-1"));
        Activity intro = AppDriver.open(AppDriver.dashboard(), "Promo Events");
        // The inserted line break is shown as a space and the accent survives.
        assertEquals("Tr\u00eas dias de salsa workshops, shows and social dancing.",
                ((TextView) intro.findViewById(R.id.intro_txttop)).getText().toString());
    }

    @Test
    public void firstLaunchWithoutTheStyleSheetSaysNetworkFail() throws Exception {
        // With the server's stylesheet file gone, the first launch has nothing to fetch and
        // nothing cached.
        new File(AppDriver.data, "client29.xml").delete();
        AppDriver.launch();
        // Waits for a dialog that is not the progress dialog, which is the error alert.
        AppDriver.await(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertEquals("Network Fail ", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void aFailedUpdateCheckKeepsTheCacheAndOpensTheDashboard() throws Exception {
        AppDriver.dashboard();
        AppDriver.stop();
        // The server is stopped, so the update check fails, yet the cached data still opens the
        // dashboard.
        Activity next = AppDriver.next(AppDriver.launch());
        AppDriver.server.start();
        assertTrue(next instanceof HomeActivity);
        assertTrue(new File(next.getExternalCacheDir(), "StyleSheet.xml").isFile());
    }

    private static Activity relaunch() throws InterruptedException {
        // Clears the statics so the launch must rebuild its lists from the cache or the server,
        // then returns the screen it opens.
        AppDriver.forget();
        return AppDriver.next(AppDriver.launch());
    }

    @Test
    public void relaunchWithCacheAndNoUpdateOpensDashboardWithoutDownload() throws Exception {
        HomeActivity home = AppDriver.dashboard();
        File sheet = new File(home.getExternalCacheDir(), "StyleSheet.xml");
        // Setting an old timestamp lets the test detect a rewrite: it stays at 1000 only if
        // nothing was downloaded.
        sheet.setLastModified(1000);
        Activity next = relaunch();
        assertTrue(next instanceof HomeActivity);
        assertEquals(1000, sheet.lastModified());
        assertEquals(2, EventsListActivity.list_eventdetail.size());
        // each event's details are read from its own cached file
        assertEquals("12/03/2027", EventsListActivity.list_eventdetail.get(0).getAgendas().get(0).getDate());
        assertEquals("14/03/2027", EventsListActivity.list_eventdetail.get(0).getAgendas().get(1).getDate());
        assertEquals("t102a", EventsListActivity.list_eventdetail.get(1).getTokenid());
    }

    @Test
    public void relaunchAfterTokenChangeWipesAndFetchesAgain() throws Exception {
        HomeActivity home = AppDriver.dashboard();
        File event = new File(AppDriver.data, "event102.xml");
        // Changing the token in the server's event file makes the relaunch wipe and refetch, which
        // rewrites the stylesheet and stores the new token.
        Files.write(event.toPath(), new String(Files.readAllBytes(event.toPath()), "UTF-8").replace("t102a", "t102b").getBytes("UTF-8"));
        File sheet = new File(home.getExternalCacheDir(), "StyleSheet.xml");
        sheet.setLastModified(1000);
        AppDriver.forget();
        EventsListActivity list = AppDriver.launch();
        AppDriver.await(() -> list.getListAdapter() != null);
        assertEquals(2, list.getListAdapter().getCount());
        assertTrue(sheet.lastModified() > 1000);
        assertEquals("t102b", ((AppNMedia) list.getApplication()).getTokenId());
    }

    @Test
    public void offlineLaunchWithNothingCachedFailsAndOkCloses() throws Exception {
        AppDriver.offline();
        EventsListActivity activity = AppDriver.launch();
        // No await is needed, since the offline error dialog is already shown by the time setup
        // returns.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Network Fail ", shadowOf(dialog).getMessage().toString());
        // OK on the alert finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineLaunchWithCacheParsesItAndOpensDashboard() throws Exception {
        AppDriver.dashboard();
        AppDriver.stop();
        // Both the server and the network are down, so only the cache can supply the dashboard.
        AppDriver.offline();
        Activity next = relaunch();
        assertTrue(next instanceof HomeActivity);
        assertEquals("Salsa Spring Congress", ((TextView) next.findViewById(R.id.home_txt_logo)).getText().toString());
        AppDriver.server.start();
    }
}

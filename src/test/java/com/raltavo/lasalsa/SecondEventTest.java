/*
 * Opens the dashboard of the second event and checks that its screens show that event's data and
 * not the first event's. setUp starts the app through AppDriver before each test, and tearDown
 * stops it so the next test starts fresh. The helpers search a screen's whole view tree for the
 * two event titles and check that Home clears the screens above.
 */
package com.raltavo.lasalsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens of the second event in the list, reached from its own dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SecondEventTest {

    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        AppDriver.start();
        home = AppDriver.dashboard(1);
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    private static void showsTheSecondEvent(Activity screen) {
        String name = screen.getClass().getSimpleName();
        // Both checks are needed: the second event's title must appear and the first event's must
        // not, so a screen that mixed the two events fails.
        assertFalse(name, AppDriver.find(screen.getWindow().getDecorView(), "Bachata Summer Night").isEmpty());
        assertTrue(name, AppDriver.find(screen.getWindow().getDecorView(), "Salsa Spring Congress").isEmpty());
    }

    private static void homeClearsTheScreensAbove(Activity screen) throws Exception {
        Activity back = AppDriver.open(screen, "Home");
        assertTrue(back instanceof HomeActivity);
        assertTrue((back.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void agendaArtistAndFavoriteScreensShowTheSecondEvent() throws Exception {
        Activity agenda = AppDriver.open(home, "Agenda");
        // Tapping the location pushes the sessions screen, which AppDriver.next then picks up.
        AppDriver.tap(agenda, "Main Hall");
        Activity sessions = AppDriver.next(agenda);
        showsTheSecondEvent(sessions);
        AppDriver.tapRow((ListView) sessions.findViewById(R.id.agenda_list), 1);
        Activity details = AppDriver.next(sessions);
        // Row 1 of the sessions is the second session at that location, so the detail must name
        // class 102-2.
        assertTrue(DashboardCase.text(details, R.id.txt_selecteditemdetail).contains("Kizomba class 102-2"));
        showsTheSecondEvent(details);
        Activity speakers = AppDriver.click(details, R.id.txt_selecteditemdetail2);
        showsTheSecondEvent(speakers);
        homeClearsTheScreensAbove(speakers);
        // The sessions screen is checked after the speakers screen, so Home must clear the screens
        // above from either depth.
        homeClearsTheScreensAbove(sessions);

        Activity artists = AppDriver.open(home, "Artists");
        showsTheSecondEvent(AppDriver.open(artists, "Diego Ramos"));

        // Favourites are read from preferences when My Favorites opens, so they are written first:
        // agenda items under "key" plus the title, and speakers under "key" plus an id, each with
        // the value 1.
        home.getSharedPreferences("myitemsPrefs", Context.MODE_PRIVATE).edit().putInt("keyBachata show 102-1", 1).commit();
        home.getSharedPreferences("mySpeakerPrefs", Context.MODE_PRIVATE).edit().putInt("key1021", 1).commit();
        Activity favorites = AppDriver.open(home, "My Favorites");
        showsTheSecondEvent(AppDriver.open(favorites, "Beatriz"));
        AppDriver.row((ListView) favorites.findViewById(R.id.selectedagenda_list), 0).performClick();
        showsTheSecondEvent(AppDriver.next(favorites));
    }
}

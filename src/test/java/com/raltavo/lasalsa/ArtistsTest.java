/*
 * Tests the artist list, artist details, the star toggles and the favourites screen, each starting
 * from the dashboard opened by DashboardCase. Artist stars are checked in the mySpeakerPrefs
 * preferences under "key" plus the artist id, and starred sessions are seeded in myitemsPrefs, so
 * the assertions read the stored state directly.
 */
package com.raltavo.lasalsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArtistsTest extends DashboardCase {


    private static int rows(Activity artists) {
        // The adapter count covers all items, not only the rows laid out on screen.
        return ((ListView) artists.findViewById(R.id.searchspeaker_list)).getAdapter().getCount();
    }

    @Test
    public void artistsListOpensDetailsAndProfile() throws Exception {
        Activity artists = AppDriver.open(home, "Artists");
        assertEquals(3, rows(artists));
        Activity details = AppDriver.open(artists, "Diego Ramos");
        // The shown name holds a double space; tap() still finds it by the single-spaced text
        // because it collapses whitespace.
        assertEquals("Diego  Ramos", text(details, R.id.txt_speaker_detail));
        // (?s) lets . span line breaks, so the place, country and biography may sit on separate
        // lines.
        assertTrue(text(details, R.id.txt2_speaker_detail).matches("(?s)Cali.*Colombia.*Cali style dancer.*Three-time world champion\\."));
        assertEquals(View.VISIBLE, details.findViewById(R.id.chk_speakerdetail).getVisibility());
        Activity web = AppDriver.click(details, R.id.txt_speaker_profile);
        // The profile screen receives the artist's page address and name as extras.
        assertEquals("http://eventapp.example/web/artist1013.html", web.getIntent().getStringExtra("url"));
        assertEquals("Diego  Ramos", web.getIntent().getStringExtra("artist_name"));
    }

    @Test
    public void searchingArtistsFiltersAndXRestores() throws Exception {
        Activity artists = AppDriver.open(home, "Artists");
        // Waits until checkDb on SpeakerInfo returns false before searching, because the search
        // reads that table.
        AppDriver.await(() -> !new EventsDbAdapter(artists).open().checkDb("SpeakerInfo"));
        AppDriver.search(artists, "Lisbon");
        assertEquals(1, rows(artists));
        AppDriver.search(artists, "zzzz");
        // A query with no match shows a toast rather than emptying the list silently.
        assertEquals("No items Found....", ShadowToast.getTextOfLatestToast());
        // The close button clears the box and brings back all three rows.
        artists.findViewById(R.id.imagesearchclose).performClick();
        assertEquals("", text(artists, R.id.editSearch));
        assertEquals(3, rows(artists));
    }

    @Test
    public void starringAnArtistInTheListOrDetailsStoresIt() throws Exception {
        Activity artists = AppDriver.open(home, "Artists");
        ViewGroup row = (ViewGroup) AppDriver.row((ListView) artists.findViewById(R.id.searchspeaker_list), 1);
        // The star is the first CheckBox in row 1, and each click toggles key1012 on and off.
        CheckBox star = AppDriver.find(row, CheckBox.class);
        star.performClick();
        assertTrue(home.getSharedPreferences("mySpeakerPrefs", Context.MODE_PRIVATE).contains("key1012"));
        star.performClick();
        assertFalse(home.getSharedPreferences("mySpeakerPrefs", Context.MODE_PRIVATE).contains("key1012"));
        Activity details = AppDriver.open(artists, "Carlos Mendes");
        // The details screen's star writes to the same store, here for id 1011.
        details.findViewById(R.id.chk_speakerdetail).performClick();
        assertTrue(home.getSharedPreferences("mySpeakerPrefs", Context.MODE_PRIVATE).contains("key1011"));
    }

    @Test
    public void myFavoritesListsStarredSessionsByDateAndArtistsThatOpenWithoutStar() throws Exception {
        home.getSharedPreferences("myitemsPrefs", Context.MODE_PRIVATE).edit()
                .putInt("keyMambo workshop 101-3", 1).putInt("keyKizomba class 101-2", 1).putInt("keyStyling workshop 101-6", 1).commit();
        home.getSharedPreferences("mySpeakerPrefs", Context.MODE_PRIVATE).edit().putInt("key1013", 1).commit();
        Activity favorites = AppDriver.open(home, "My Favorites");
        ListView sessions = (ListView) favorites.findViewById(R.id.selectedagenda_list);
        assertEquals(3, sessions.getAdapter().getCount());
        String last = ((TextView) AppDriver.row(sessions, 2).findViewById(R.id.txt_favoriteitems1)).getText().toString();
        // Three seeded sessions, with the last row starting with the latest date, shows the list
        // is sorted by date.
        assertTrue(last, last.startsWith("14/03/2027"));
        ListView artists = (ListView) favorites.findViewById(R.id.selectedspeaker_list);
        assertEquals(1, artists.getAdapter().getCount());
        // tap() matches only a line equal to this word, so the favourites row must show it on a
        // line of its own.
        AppDriver.tap(favorites, "Diego");
        Activity details = AppDriver.next(favorites);
        assertEquals("Diego  Ramos", text(details, R.id.txt_speaker_detail));
        // Details opened from favourites hide the star.
        assertEquals(View.GONE, details.findViewById(R.id.chk_speakerdetail).getVisibility());
        // The session row handles its own click, which opens the session's details.
        AppDriver.row(sessions, 0).performClick();
        Activity session = AppDriver.next(favorites);
        assertTrue(text(session, R.id.txt_selecteditemdetail).contains("12/03/2027"));
    }

    @Test
    public void starScreensOpenWhereWorldReadablePreferencesAreRefused() throws Exception {
        // From API 24 on, Android refuses world-readable preferences with an exception, and the
        // screens below must still open.
        home.getApplicationInfo().targetSdkVersion = 24;
        Activity artists = AppDriver.open(home, "Artists");
        assertEquals(3, rows(artists));
        assertEquals("Diego  Ramos", text(AppDriver.open(artists, "Diego Ramos"), R.id.txt_speaker_detail));
        assertEquals(View.VISIBLE, AppDriver.open(home, "My Favorites").findViewById(R.id.selectedagenda_list).getVisibility());
        Activity agenda = AppDriver.open(home, "Agenda");
        AppDriver.tap(agenda, "Main Hall");
        // Tapping a room in the agenda lists only that room's two sessions.
        assertEquals(2, ((ListView) AppDriver.next(agenda).findViewById(R.id.agenda_list)).getAdapter().getCount());
    }

    @Test
    public void leavingArtistsOrAgendaWhileTheirSearchTableFillsKeepsEveryRow() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        // AsyncTask work is queued here instead of running, so the test decides when it runs.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        String[][] screens = {{"Artists", "SpeakerInfo"}, {"Agenda", "AgendaInfo"}};
        for (String[] screen : screens) {
            AppDriver.tap(home, screen[0]);
            Intent intent = shadowOf(home).getNextStartedActivity();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The screen is destroyed before its queued work runs, as when the user leaves while
            // the table is still filling.
            Robolectric.buildActivity(cls, intent).setup().pause().stop().destroy();
            for (Runnable task : queued) {
                task.run();
            }
            // Clearing the queue keeps the second screen's run limited to its own tasks.
            queued.clear();
            // checkDb returning false for the screen's table is taken as every row having been
            // written.
            assertFalse(screen[0], new EventsDbAdapter(home).open().checkDb(screen[1]));
        }
    }
}

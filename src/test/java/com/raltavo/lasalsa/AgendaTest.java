/*
 * Robolectric tests that drive the app from the home dashboard through the agenda: date sections
 * and location rows, a location's session list, session details with ticket, map and speaker
 * links, starring favorites, and searching. The helpers sessions and details chain taps, so each
 * test reaches its screen along the same path from home. AppDriver opens screens, taps rows and
 * returns the activity started next. The home activity and the text helper come from
 * DashboardCase.
 */
package com.raltavo.lasalsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.foound.widget.AmazingListView;
import com.lt.appmedia.customise.SectionComposerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgendaTest extends DashboardCase {


    /**
     * Opens the Agenda and taps row 0 of the section list, returning the session list for the
     * first location row.
     */
    private Activity sessions() throws Exception {
        Activity agenda = AppDriver.open(home, "Agenda");
        AppDriver.tapRow((AmazingListView) agenda.findViewById(R.id.lsComposer), 0);
        return AppDriver.next(agenda);
    }

    /**
     * Builds on sessions and taps the session titled "Bachata show 101-1", so every details test
     * checks that one session.
     */
    private Activity details() throws Exception {
        Activity sessions = sessions();
        AppDriver.tap(sessions, "Bachata show 101-1");
        return AppDriver.next(sessions);
    }

    @Test
    public void agendaShowsDateSectionsAndLocationRowsThatOpenSessions() throws Exception {
        Activity agenda = AppDriver.open(home, "Agenda");
        AmazingListView list = (AmazingListView) agenda.findViewById(R.id.lsComposer);
        SectionComposerAdapter adapter = (SectionComposerAdapter) list.getAdapter();
        // Index 1 is the second date section, so the agenda spans at least two dates.
        assertEquals("14/03/2027", adapter.getSections()[1]);
        assertEquals(4, adapter.getCount());
        // The header shows only on the first row of a section; row 1 hides it because it falls in
        // the same section as row 0.
        assertEquals(View.VISIBLE, AppDriver.row(list, 0).findViewById(R.id.header).getVisibility());
        assertEquals(View.GONE, AppDriver.row(list, 1).findViewById(R.id.header).getVisibility());
        // Row 3 is the Studio B location under 14/03/2027, as the heading checked below shows.
        AppDriver.tapRow(list, 3);
        Activity sessions = AppDriver.next(agenda);
        // The session list heading joins the date and the location with a newline.
        assertEquals("14/03/2027\nStudio B", text(sessions, R.id.txt_itemshead));
        View row = AppDriver.row((ListView) sessions.findViewById(R.id.agenda_list), 0);
        String matter = ((TextView) row.findViewById(R.id.txt_itemmatter)).getText().toString();
        // Each row starts with its start and end times joined by "to", followed by the speaker
        // after "By :".
        assertTrue(matter, matter.startsWith("14/03/2027 10:00 to 14/03/2027 11:30"));
        assertTrue(matter, matter.contains("By :  "));
    }

    @Test
    public void sessionDetailsShowTimesLevelSpeakerAddressRoomAndDescription() throws Exception {
        Activity details = details();
        assertTrue(text(details, R.id.txt_selecteditemdetail).contains("12/03/2027 11:30"));
        assertTrue(text(details, R.id.txt_selecteditemdetail1).contains("Intermediate"));
        // (?s) lets the dots cross newlines, so the speaker name and role may sit on separate
        // lines.
        assertTrue(text(details, R.id.txt_selecteditemdetail2).matches("(?s).*Beatriz.*Instructor.*"));
        assertEquals("Main Hall, 5 Quay Road, Porto", text(details, R.id.txt_selecteditemdetail3).trim());
        assertTrue(text(details, R.id.txt_selecteditemdetail4).contains("Room 1"));
        assertTrue(text(details, R.id.txt_selecteditemdetail5).contains("A session on bachata show 101-1."));
    }

    @Test
    public void sessionTicketMapAndSpeakers() throws Exception {
        Activity details = details();
        Activity web = AppDriver.click(details, R.id.btn_ticket);
        assertTrue(web instanceof WebViewActivity);
        assertEquals("http://eventapp.example/web/ticket101-1.html", web.getIntent().getStringExtra("url"));
        // The address opens a map through a plain intent, so the test reads the next started
        // activity from the shadow instead of using AppDriver.click.
        details.findViewById(R.id.txt_selecteditemdetail3).performClick();
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The address is percent-encoded into a geo query, with spaces as %20 and the comma as
        // %2C.
        assertEquals("geo:0,0?q=Main%20Hall%2C%205%20Quay%20Road%2C%20Porto", map.getData().toString());
        Activity speakers = AppDriver.click(details, R.id.txt_selecteditemdetail2);
        android.view.ViewGroup rows = (android.view.ViewGroup) speakers.findViewById(R.id.agenda_linear3);
        // Exactly one speaker row is listed for this session.
        assertEquals(1, rows.getChildCount());
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.childDescription)).getText().toString().contains("Performs sensual bachata."));
    }

    @Test
    public void webPagesNeedTheNetwork() throws Exception {
        Activity details = details();
        AppDriver.offline();
        // With no network the click starts no activity, so click returns null and only a toast
        // explains why.
        assertNull(AppDriver.click(details, R.id.btn_ticket));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not connected to the Internet"));
    }

    @Test
    public void starringASessionListsItInMyFavoritesUntilUnstarred() throws Exception {
        Activity sessions = sessions();
        CheckBox star = (CheckBox) AppDriver.row((ListView) sessions.findViewById(R.id.agenda_list), 1).findViewById(R.id.chk_itemlist);
        // Starring stores a preference whose key is "key" followed by the session title.
        star.performClick();
        assertTrue(home.getSharedPreferences("myitemsPrefs", Context.MODE_PRIVATE).contains("keyKizomba class 101-2"));
        Activity favorites = AppDriver.open(home, "My Favorites");
        assertEquals(1, ((ListView) favorites.findViewById(R.id.selectedagenda_list)).getAdapter().getCount());
        // A second click on the same box removes that key again.
        star.performClick();
        assertFalse(home.getSharedPreferences("myitemsPrefs", Context.MODE_PRIVATE).contains("keyKizomba class 101-2"));
    }

    @Test
    public void searchingTheAgendaListsMatchesThatOpenDetails() throws Exception {
        Activity agenda = AppDriver.open(home, "Agenda");
        // Waits until checkDb for AgendaInfo turns false before searching, so the result does not
        // depend on timing.
        AppDriver.await(() -> !new EventsDbAdapter(agenda).open().checkDb("AgendaInfo"));
        AppDriver.search(agenda, "Kizomba");
        ListView results = (ListView) agenda.findViewById(R.id.agenda_list2);
        assertEquals(View.VISIBLE, results.getVisibility());
        // The results list takes the place of the section list while a search is shown.
        assertEquals(View.GONE, agenda.findViewById(R.id.lsComposer).getVisibility());
        assertTrue(results.getAdapter().getCount() >= 1);
        AppDriver.tapRow(results, 0);
        Activity details = AppDriver.next(agenda);
        assertTrue(text(details, R.id.txt_selecteditemdetail).contains("Kizomba"));
        AppDriver.search(agenda, "zzzz");
        // A search with no match shows this toast.
        assertEquals("No items Found....", ShadowToast.getTextOfLatestToast());
        // The close button brings the section list back.
        agenda.findViewById(R.id.imagesearchclose).performClick();
        assertEquals(View.VISIBLE, agenda.findViewById(R.id.lsComposer).getVisibility());
    }

    @Test
    public void searchingASessionListShowsMatchesWithStars() throws Exception {
        Activity sessions = sessions();
        AppDriver.await(() -> !new EventsDbAdapter(sessions).open().checkDb("AgendaInfo"));
        AppDriver.search(sessions, "Bachata");
        ListView results = (ListView) sessions.findViewById(R.id.agenda_list2);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertTrue(results.getAdapter().getCount() >= 1);
        AppDriver.search(sessions, "zzzz");
        // In a session list a search with no match hides the results and shows the session list
        // again.
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, sessions.findViewById(R.id.agenda_list).getVisibility());
        // Closing the search leaves the session list visible.
        sessions.findViewById(R.id.imagesearchclose).performClick();
        assertEquals(View.VISIBLE, sessions.findViewById(R.id.agenda_list).getVisibility());
    }
}

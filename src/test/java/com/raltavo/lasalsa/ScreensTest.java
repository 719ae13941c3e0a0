/*
 * Drives every dashboard tile of the first event through AppDriver and checks the texts shown and
 * the intents that taps start. home and the text helper are inherited from DashboardCase, which
 * sets up the dashboard before each test. Screens that show web content are checked through the
 * "url" extra of the activity that was opened. Robolectric records started activities in a queue,
 * so each read through started() or AppDriver.next consumes one entry.
 */
package com.raltavo.lasalsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends DashboardCase {


    /**
     * Pops the next activity start that Robolectric recorded for this activity, or returns null if
     * there is none. A second call returns the start after it.
     */
    private static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Counts the rows through the adapter, so the result reflects any live filter applied by the
     * search box.
     */
    private static int count(Activity a, int list) {
        return ((ListView) a.findViewById(list)).getAdapter().getCount();
    }

    @Test
    public void promoEventsShowsTheDescriptionAndPromoTicketsTheRegisterPage() throws Exception {
        Activity intro = AppDriver.open(home, "Promo Events");
        assertEquals("Three days of salsa workshops, shows and social dancing.", text(intro, R.id.intro_txttop));
        Activity web = AppDriver.open(home, "Promo Tickets");
        assertEquals("http://eventapp.example/web/tickets101.html", web.getIntent().getStringExtra("url"));
        assertEquals("Salsa Spring Congress", web.getIntent().getStringExtra("artist_name"));
    }

    @Test
    public void mediaListsOpenTheirItemsInTheWebView() throws Exception {
        // The columns are: dashboard tile, row text to tap, expected URL path prefix, and expected
        // header text.
        String[][] screens = {
            {"Videos", "Workshop teaser", "videoId", "Workshop teaser"},
            {"Social Media", "Twitter", "social", "Salsa Spring Congress"},
            {"Photos", "Social dance", "photo", "Social dance"},
            {"Links", "Travel guide", "link", "Salsa Spring Congress"},
            {"News", "New workshop added.", "news", "Salsa Spring Congress"},
            {"FunFacts", "Bachata comes from the Dominican Republic.", "funfact", "Salsa Spring Congress"},
        };
        for (String[] s : screens) {
            Activity list = AppDriver.open(home, s[0]);
            Activity web = AppDriver.open(list, s[1]);
            String url = web.getIntent().getStringExtra("url");
            assertTrue(s[0] + ": " + url, url.startsWith("http://eventapp.example/web/" + (s[2].equals("videoId") ? "video" : s[2])));
            // Videos and Photos show the item's own title in the header, while the other screens
            // show the event title.
            assertEquals(s[3], text(web, R.id.speakers_txtHeader));
        }
    }

    @Test
    public void sponsorsAreGroupedByLevelAndSortedByName() throws Exception {
        Activity sponsors = AppDriver.open(home, "Sponsors");
        ListView list = (ListView) sponsors.findViewById(R.id.sponsors_list);
        // The names are grouped by sponsor level first and sorted by name inside each group: three
        // names, then two, then one.
        String[] names = {"Atlantic Bank", "Cafe Central", "Zumo Drinks", "Dance Shoes Co", "Print House", "City Council"};
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) AppDriver.row(list, i).findViewById(R.id.sponsor_txt_title)).getText().toString());
        }
        // Row 5 is City Council, and its description is its level followed by "Sponsor" with two
        // spaces between them.
        assertEquals("Supporter  Sponsor", ((TextView) AppDriver.row(list, 5).findViewById(R.id.sponsor_txt_description)).getText().toString());
        // Tapping row 1 (Cafe Central) must open a web screen for that sponsor.
        AppDriver.tapRow(list, 1);
        assertTrue(AppDriver.next(sponsors).getIntent().getStringExtra("url").startsWith("http://eventapp.example/web/sponsor"));
    }

    @Test
    public void partnersAreSortedAndOpenTheirSiteOrCall() throws Exception {
        Activity partners = AppDriver.open(home, "Partners");
        ListView list = (ListView) partners.findViewById(R.id.partners_list);
        assertEquals("Dance Academy", ((TextView) AppDriver.row(list, 0).findViewById(R.id.txt1_name)).getText().toString());
        // Tapping the phone text starts ACTION_CALL at once, with no dialer step, so the intent
        // holds a tel: URI.
        AppDriver.tap(partners, "+351230000001");
        Intent call = started(partners);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+351230000001", call.getData().toString());
        Activity web = AppDriver.open(partners, "Tango Club");
        assertTrue(web.getIntent().getStringExtra("url").startsWith("http://eventapp.example/web/partner"));
    }

    @Test
    public void exhibitorsFilterLiveAndOpenTheirSiteOrMap() throws Exception {
        Activity exhibitors = AppDriver.open(home, "Exhibitors");
        assertEquals(3, count(exhibitors, R.id.exhibitors_list));
        ((TextView) exhibitors.findViewById(R.id.editSearch)).setText("hall a");
        assertEquals(2, count(exhibitors, R.id.exhibitors_list));
        ((TextView) exhibitors.findViewById(R.id.editSearch)).setText("room 2");
        assertEquals(1, count(exhibitors, R.id.exhibitors_list));
        // The close icon clears the filter, so all three rows come back.
        exhibitors.findViewById(R.id.imagesearchclose).performClick();
        assertEquals(3, count(exhibitors, R.id.exhibitors_list));
        AppDriver.tap(exhibitors, "Hall B, stand 7");
        // The address is URL-encoded into a geo query: spaces become %20 and the comma becomes
        // %2C.
        assertEquals("geo:0,0?q=Hall%20B%2C%20stand%207", started(exhibitors).getData().toString());
        Activity web = AppDriver.open(exhibitors, "Dance Books");
        assertTrue(web.getIntent().getStringExtra("url").startsWith("http://eventapp.example/web/exhibitor"));
    }

    @Test
    public void contactUsShowsTheEventContactsAndActsOnEach() throws Exception {
        Activity contact = AppDriver.open(home, "Contact Us");
        assertEquals("Raltavo Events", text(contact, R.id.contact_txtclintname).trim());
        assertTrue(text(contact, R.id.contact_txtemail).contains("info101@eventapp.example"));
        contact.findViewById(R.id.contact_txtphone).performClick();
        assertEquals("tel:+351200000101", started(contact).getData().toString());
        contact.findViewById(R.id.contact_txtemail).performClick();
        // The email tap is wrapped in a chooser, and the mail intent itself is carried in
        // EXTRA_INTENT with the address as the first recipient.
        Intent chooser = started(contact);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("info101@eventapp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        contact.findViewById(R.id.contact_txtaddress).performClick();
        assertTrue(started(contact).getData().toString().startsWith("geo:0,0?q="));
        // AppDriver.click returns the activity that the click started.
        Activity web = AppDriver.click(contact, R.id.contact_txturllink);
        assertEquals("http://eventapp.example/web/event101.html", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void aboutShowsUpdateStatusTypeAndLocationThatOpensAMap() throws Exception {
        Activity about = AppDriver.open(home, "About");
        assertTrue(text(about, R.id.about_txttop).startsWith("Last Updated"));
        assertTrue(text(about, R.id.about_txtbottom).contains("onLine"));
        assertTrue(text(about, R.id.about_txttypename).contains("Congress"));
        // The contact text shows the first contact detail address from the parsed event.
        assertEquals("Harbour Hall, 5 Quay Road", text(about, R.id.about_txtcontact).trim());
        about.findViewById(R.id.about_txtcontact).performClick();
        assertEquals("geo:0,0?q=Harbour%20Hall%2C%205%20Quay%20Road", started(about).getData().toString());
    }

    @Test
    public void nearbyListsPlacesOfTheChosenTypeAndActsOnThem() throws Exception {
        Activity nearby = AppDriver.open(home, "NearBy");
        Spinner types = (Spinner) nearby.findViewById(R.id.nearby_spinner);
        // The type spinner starts on "Pharmacy". Selecting position 0 only takes effect once the
        // main looper runs the selection listener, hence the idle before counting rows.
        assertEquals("Pharmacy", types.getSelectedItem());
        types.setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, count(nearby, R.id.nearby_list));
        assertEquals("Hotel Mar", ((TextView) AppDriver.row((ListView) nearby.findViewById(R.id.nearby_list), 0).findViewById(R.id.nearby_txt_name)).getText().toString());
        ((TextView) nearby.findViewById(R.id.editSearch)).setText("sol");
        // The search filters the already chosen type: "sol" leaves one of the two hotels.
        assertEquals(1, count(nearby, R.id.nearby_list));
        // A place with no phone shows "Ph :  No Details". Tapping it opens an alert whose message
        // has a trailing space, instead of dialling.
        AppDriver.tap(nearby, "Ph :  No Details");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Details ", shadowOf(dialog).getMessage().toString());
        // Closing the search brings back the full list, so the row with a real phone can be
        // tapped.
        nearby.findViewById(R.id.imagesearchclose).performClick();
        AppDriver.tap(nearby, "Ph : +351240000001");
        assertEquals("tel:+351240000001", started(nearby).getData().toString());
        Activity map = AppDriver.open(nearby, "50 Beach Road,Porto,Norte,4100");
        // Unlike exhibitors, the map opens in the web screen with the address left unencoded after
        // the geo query prefix.
        assertTrue(map.getIntent().getStringExtra("url").startsWith("geo:0,0?q=50 Beach Road"));
        Activity web = AppDriver.open(nearby, "Hotel Mar");
        assertTrue(web.getIntent().getStringExtra("url").startsWith("http://eventapp.example/web/nearby"));
    }

    @Test
    public void everyScreenTitleOpensTheEventPageAndHomeReturnsToTheDashboard() throws Exception {
        String[] tiles = {"Agenda", "Artists", "My Favorites", "Promo Events", "Settings", "Videos", "Social Media",
            "Photos", "Exhibitors", "Partners", "Sponsors", "Contact Us", "About", "Links", "NearBy", "News", "FunFacts"};
        for (String tile : tiles) {
            Activity screen = AppDriver.open(home, tile);
            Activity web = AppDriver.open(screen, "Salsa Spring Congress");
            // From any screen, the title opens the event page event101.html.
            assertEquals(tile, "http://eventapp.example/web/event101.html", web.getIntent().getStringExtra("url"));
            Activity back = AppDriver.open(screen, "Home");
            assertTrue(tile, back instanceof HomeActivity);
            // Home must come back with FLAG_ACTIVITY_CLEAR_TOP, so the screens above the dashboard
            // are cleared.
            assertTrue(tile, (back.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
        Activity web = AppDriver.open(home, "Salsa Spring Congress");
        // On the dashboard itself the title opens a different page, title101.html.
        assertEquals("http://eventapp.example/web/title101.html", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void theWebViewKeepsLinksInTheAppAndBackWalksItsHistory() throws Exception {
        Activity web = AppDriver.open(home, "Promo Tickets");
        WebView view = (WebView) web.findViewById(R.id.webView);
        assertEquals("http://eventapp.example/web/tickets101.html", shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Loading a resource shows a progress dialog, and the page finishing hides it again.
        client.onLoadResource(view, "http://eventapp.example/web/style.css");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        client.onPageFinished(view, "http://eventapp.example/web/tickets101.html");
        assertFalse(loading.isShowing());
        // the WebView loads a link itself, so a redirect leaves no entry to go back to
        assertFalse(client.shouldOverrideUrlLoading(view, "http://eventapp.example/web/next.html"));
        // Two history entries make the WebView able to go back.
        shadowOf(view).pushEntryToHistory("http://eventapp.example/web/tickets101.html");
        shadowOf(view).pushEntryToHistory("http://eventapp.example/web/next.html");
        // The back key then goes back once and reports the key as handled, so the activity stays
        // open.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertTrue(!web.isFinishing());
        // onBackPressed finishes the activity whatever the history holds.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void actionsThatNeedTheNetworkSayOfflineInstead() throws Exception {
        Activity videos = AppDriver.open(home, "Videos");
        // After going offline, taps that need the network start nothing and show a toast instead.
        AppDriver.offline();
        AppDriver.tap(videos, "Opening show");
        assertNull(shadowOf(videos).getNextStartedActivity());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        AppDriver.tap(home, "Promo Tickets");
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not connected"));
        // The dashboard stays visible after the refused tap.
        assertEquals(View.VISIBLE, home.findViewById(R.id.viewflow).getVisibility());
    }
}

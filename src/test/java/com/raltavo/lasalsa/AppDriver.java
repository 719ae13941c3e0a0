/*
 * Drives the app through its screens for tests, the way a user would. start() copies the server's
 * data into a new temp directory, runs an EventServer on that copy and clears the app's static
 * lists, so every test begins from the same data and a cold process. stop() shuts the server down.
 * Navigation works in one pattern: an action is performed, await() runs the main looper until a
 * condition holds, and next() takes the intent the previous activity recorded and builds that
 * activity. tap() finds shown text by comparing normalized lines, swipes the ViewFlow pages if
 * nothing matches, then clicks the nearest clickable ancestor or item-clicks the enclosing list
 * row.
 */
package com.raltavo.lasalsa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import eventserver.EventServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.robolectric.Robolectric;

/**
 * Drives the app under Robolectric as a person would: launches it against the event server
 * stand-in, waits for the screens it opens, and taps views by their text.
 */
public class AppDriver {

    /**
     * The data copy used by the current run; tests edit files here to change what the server
     * serves. start() replaces it.
     */
    public static File data;
    /**
     * Set by start(); tests may stop and restart it to simulate an outage, but it must be running
     * when stop() is called in teardown.
     */
    public static EventServer server;

    /** Starts the server on a fresh copy of its data, and clears the app's in-memory state. */
    public static void start() throws Exception {
        // A new directory on every start, so a file edited by one test is never seen by the next.
        Path copy = Files.createTempDirectory("eventserver");
        Path source = new File(System.getProperty("eventserver.data", EventServer.DEFAULT_DATA.getPath())).toPath();
        try (Stream<Path> files = Files.walk(source)) {
            // Files.walk lists a directory before its entries, so each directory is created before
            // files are copied into it. The for-each over the iterator lets the IOException from
            // Files.copy propagate, which a stream lambda could not do.
            for (Path p : (Iterable<Path>) files::iterator) {
                // The source root relativizes to an empty path, so it maps onto copy itself; for
                // example source/a/b.xml becomes copy/a/b.xml.
                Path target = copy.resolve(source.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target);
                }
            }
        }
        data = copy.toFile();
        server = new EventServer(data);
        server.start();
        // Clearing runs after the server is up, so the next launch fetches from this server
        // instead of reusing lists loaded by an earlier test.
        forget();
    }

    /** Clears the app's in-memory data, as a new process would start without it. */
    public static void forget() {
        // These statics outlive any one activity, so a launch made without clearing them would
        // reuse data loaded earlier.
        EventsListActivity.list = null;
        EventsListActivity.list_eventdetail = null;
        EventsListActivity.stylesheet = null;
    }

    public static void stop() {
        server.stop();
    }

    /** Runs the main looper and waits, up to 20 s, until done() holds. */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        await(20000, done);
    }

    /** Runs the main looper and waits, up to millis, until done() holds. */
    public static void await(long millis, java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Idling first runs tasks posted to the main thread, such as the results of background
            // work, so done() sees their effects.
            shadowOf(Looper.getMainLooper()).idle();
            // A timeout returns quietly, and callers must check the outcome themselves; next()
            // returns null in that case.
            if (done.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            // The pause gives background threads time to progress between polls.
            Thread.sleep(20);
        }
    }

    /** Waits for the activity that from starts next and creates it; null if none starts. */
    public static Activity next(Activity from, long millis) throws InterruptedException {
        // A one-element array holds the intent, because the lambda can only capture an effectively
        // final local.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the value is kept as soon as it
        // is non-null.
        await(millis, () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        Intent intent = started[0];
        // There is no intent on timeout, and no component for an intent not addressed to a class.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume, and the intent is
            // passed so the new screen sees its extras.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Activity next(Activity from) throws InterruptedException {
        return next(from, 20000);
    }

    /** Launches the manifest's launcher activity. */
    public static EventsListActivity launch() {
        return Robolectric.buildActivity(EventsListActivity.class).setup().get();
    }

    /** Launches the app and opens the dashboard of its first event. */
    public static HomeActivity dashboard() throws InterruptedException {
        return dashboard(0);
    }

    /** Launches the app and opens the dashboard of the event in list row event. */
    public static HomeActivity dashboard(int event) throws InterruptedException {
        EventsListActivity list = launch();
        await(() -> list.getListAdapter() != null);
        tapRow(list.getListView(), event);
        // The cast assumes an event row starts HomeActivity; next() returns null when nothing
        // starts within the wait.
        return (HomeActivity) next(list);
    }

    /** Taps the shown text and returns the activity that this starts. */
    public static Activity open(Activity from, String text) throws InterruptedException {
        tap(from, text);
        return next(from);
    }

    /** Clicks the view with this id and returns the activity that this starts, or null. */
    public static Activity click(Activity from, int id) throws InterruptedException {
        from.findViewById(id).performClick();
        // The shorter 2 s wait suits clicks that may start nothing, and the result is then null.
        return next(from, 2000);
    }

    /** Types text into the search box with this id and presses the keyboard's search action. */
    public static void search(Activity activity, String text) {
        TextView box = (TextView) activity.findViewById(R.id.editSearch);
        box.setText(text);
        // Calls the editor action listener just as the keyboard's search key would.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the network off, as the app's checks see it. */
    public static void offline() {
        // With no active network info, the app's connectivity checks report no connection.
        shadowOf((android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Lays out a list so that its rows exist, and returns row position. */
    public static View row(AdapterView<?> list, int position) {
        // Rows exist only within the fixed 480×2000 area, so a position laid out below it gives
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Children are indexed from the first visible row; for example, position 2 with the first
        // visible at 0 is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The shown views whose text is text, under root. */
    public static List<View> find(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View v, String text, List<View> found) {
        // A hidden or gone view is skipped together with its whole subtree, so only text on screen
        // can match.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Each line is trimmed and runs of whitespace are collapsed to one space; the wanted text
        // is collapsed but not trimmed. So "A  B" matches "A B", and a label of "X\nY" matches
        // "Y".
        if (v instanceof TextView && java.util.Arrays.stream(((TextView) v).getText().toString().split("\n")).anyMatch(line -> line.trim().replaceAll("\\s+", " ").equals(text.replaceAll("\\s+", " ")))) {
            found.add(v);
        }
        // The walk is depth-first, so found lists matches in layout order and tap() uses the first
        // of them.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), text, found);
            }
        }
    }

    /** Taps the shown view with this text, as a finger would: its own or an ancestor's click, or its list row. */
    public static void tap(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out the window at 480×1600 gives newly added views their positions
        // and gives lists their rows before searching.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 1600);
        if (text.contains(" | ")) {
            // "row text | target": the target inside the list row that shows the row text
            String[] parts = text.split(" \\| ", 2);
            // The first view showing the row text is raised to the child of its AdapterView, which
            // is the row itself, and the target is then searched only there. When no row matches,
            // the whole window is searched.
            List<View> rows = find(decor, parts[0]);
            if (!rows.isEmpty()) {
                decor = rows.get(0);
                while (decor.getParent() instanceof View && !(decor.getParent() instanceof AdapterView)) {
                    decor = (View) decor.getParent();
                }
            }
            text = parts[1];
        }
        List<View> found = find(decor, text);
        org.taptwo.android.widget.ViewFlow flow = find(decor, org.taptwo.android.widget.ViewFlow.class);
        // Paging happens only for whole-window searches, with at most one swipe per page. The sign
        // of the swipe depends on whether the counter is below the selected page, and the search
        // is repeated after each swipe.
        for (int page = 0; found.isEmpty() && flow != null && decor == activity.getWindow().getDecorView() && page < flow.getViewsCount(); page++) {
            swipe(flow, page < flow.getSelectedItemPosition() ? 200 : -200);
            found = find(decor, text);
        }
        if (found.isEmpty()) {
            throw new AssertionError("nothing shows \"" + text + "\"");
        }
        // Walks from the match up through its ancestors until one can take the tap.
        for (View v = found.get(0); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // Since && binds first, any view with a listener is clicked. A view that is only
            // clickable is clicked unless it is itself a list row, because rows must go through
            // the item click below.
            if (v.hasOnClickListeners() || v.isClickable() && !(v.getParent() instanceof AdapterView)) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                // Dispatches the row's position and id as the list does on a real tap, so the
                // screen's item-click listener runs.
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("\"" + text + "\" can't be tapped");
    }

    /** Swipes a view horizontally by dx pixels, with touch events. */
    public static void swipe(View view, float dx) {
        long t = android.os.SystemClock.uptimeMillis();
        // Starting at 400 for a leftward drag and at 50 for a rightward one keeps the gesture
        // inside the 480-wide layout; for example, dx −200 goes 400→300→200.
        float x = dx < 0 ? 400 : 50;
        // All three events share the down time t, step 50 ms apart and stay at y 100, forming a
        // single gesture.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 100, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, x + dx / 2, 100, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x + dx, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of this class under root. */
    public static <T extends View> T find(View root, Class<T> cls) {
        // Pre-order search: root itself is checked first, then each child subtree in order.
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps list row position. */
    public static void tapRow(AdapterView<?> list, int position) {
        // Idling first lets any pending adapter changes land before the row is laid out and
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Runs the app under Robolectric as a manual tool and records each screen it reaches. start clears
 * target/start, starts the server through AppDriver, launches, and then taps each text given in
 * the taps property. settle skips past loading list screens before print writes the screen's
 * texts, any open dialog and the latest toast to the report and saves a 480×800 screenshot. The
 * report and the shot counter are shared state, and the report is closed and the server stopped in
 * finally, even when a tap fails.
 */
package com.raltavo.lasalsa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: runs the event server stand-in and the app's launcher activity under
 * Robolectric, then taps the texts given in -Dtaps (comma-separated) in turn. Each screen reached
 * is written to target/start/screens.txt (its activity and shown texts) and shot as a PNG there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final File OUT = new File("target/start");
    private PrintWriter report;
    private int shot;

    @Test
    public void start() throws Exception {
        // Output from an earlier run is deleted, so the numbered shots start again at 01.
        OUT.mkdirs();
        for (File old : OUT.listFiles()) {
            old.delete();
        }
        report = new PrintWriter(new File(OUT, "screens.txt"), "UTF-8");
        AppDriver.start();
        try {
            Activity current = settle(AppDriver.launch());
            String taps = System.getProperty("taps", "");
            // An empty property gives no taps; splitting an empty string would give one empty tap.
            for (String text : taps.isEmpty() ? new String[0] : taps.split(",")) {
                report.println("> tap \"" + text + "\"");
                AppDriver.tap(current, text.trim());
                Activity next = AppDriver.next(current, 3000);
                // If the tap started no new activity, the same screen is settled and printed
                // again.
                current = settle(next != null ? next : current);
            }
        } finally {
            report.close();
            AppDriver.stop();
        }
    }

    /** Follows the launcher through its loading screens, then prints and shoots the screen. */
    private Activity settle(Activity current) throws Exception {
        // Leaves a loading list only when it has moved on. It waits until the list has data, is
        // finishing, or has queued a next activity; if none follows within 100, the list itself is
        // the screen to print.
        while (current instanceof EventsListActivity) {
            EventsListActivity list = (EventsListActivity) current;
            AppDriver.await(() -> list.getListAdapter() != null || list.isFinishing()
                    || shadowOf(list).peekNextStartedActivity() != null);
            Activity next = AppDriver.next(current, 100);
            if (next == null) {
                break;
            }
            current = next;
        }
        print(current);
        return current;
    }

    private void print(Activity activity) throws Exception {
        report.println("== " + activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        texts(decor);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog can belong to an earlier screen, so it is printed only while it is
        // still showing.
        if (dialog != null && dialog.isShowing()) {
            report.println("[dialog]");
            texts(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            report.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        // The decor view is measured and laid out at the bitmap's own size, so it draws at 480×800
        // whatever layout Robolectric has given it.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The counter goes up before formatting, so names run 01-Home…, 02-…, in tap order.
        File png = new File(OUT, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        report.println("[screenshot] " + png);
        // Flushing after each screen keeps the report readable if a later tap throws.
        report.flush();
    }

    /**
     * Walks the view tree depth-first and skips any hidden view together with all of its children.
     * Check boxes are marked [x] or [ ], and line breaks become " / " so that each text fits on
     * one line.
     */
    private void texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String box = v instanceof android.widget.CheckBox ? (((android.widget.CheckBox) v).isChecked() ? "[x] " : "[ ] ") : "";
            report.println("  " + box + ((TextView) v).getText().toString().trim().replace("\n", " / "));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}

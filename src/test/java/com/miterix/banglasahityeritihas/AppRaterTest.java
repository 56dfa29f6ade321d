/*
 * Checks the rate prompt from the outside. Each test relaunches MainActivity through Robolectric
 * and moves the main looper's clock forward. It looks for a newly shown rate dialog, taps its
 * buttons, and checks the started intents and the stored counters.
 */
package com.miterix.banglasahityeritihas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
    private static final String MARKET = "market://details?id=com.miterix.banglasahityeritihas";
    private static final String WEB = "http://play.google.com/store/apps/details?id=com.miterix.banglasahityeritihas";
    /**
     * The tests clear and inspect this file and expect the keys launch_count and date_first_launch
     * in it.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_rater", Context.MODE_PRIVATE);
    private MainActivity activity;

    /** Starts the app once more, as a user does, and returns the rate dialog if that launch showed one. */
    private Dialog launch() {
        // The latest dialog is saved before the launch so that an older dialog still on record is
        // not counted as this launch's prompt.
        Dialog before = ShadowDialog.getLatestDialog();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != before && latest.isShowing() ? latest : null;
    }

    private void later(Duration time) {
        // Advances Robolectric's main-looper clock, so any elapsed-time check sees that much time
        // as having passed.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private void tap(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        // Runs the work the click posted before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void promptsFromTheThirdLaunchOnlyOnceADayHasPassed() {
        // Launch 1 gives no prompt. After 25 hours launch 2 still gives none, and launch 3
        // prompts, because both the count and the day have been reached.
        assertNull(launch());
        later(Duration.ofHours(25));
        assertNull(launch());
        assertTrue(launch() != null);

        // Clearing restarts the counting. At 23 hours, launches 2 and 3 stay silent because a full
        // day has not passed.
        prefs.edit().clear().commit();
        assertNull(launch());
        later(Duration.ofHours(23));
        assertNull(launch());
        assertNull(launch());
    }

    @Test
    public void rateOpensTheStoreOrTheWebPageAndStopsThePrompt() {
        launch();
        launch();
        later(Duration.ofDays(1));
        tap(launch(), AlertDialog.BUTTON_POSITIVE);
        // Reads the activity that the positive button started.
        assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(launch());

        // From here on the market link can no longer be opened, so the same button must fall back
        // to the web page.
        MainActivityTest.browserOnly(WEB);
        AppRater.showRateDialog(activity, null);
        tap(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(WEB, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void noThanksStopsThePromptAndLaterStartsTheCountAgain() {
        launch();
        launch();
        later(Duration.ofDays(1));
        tap(launch(), AlertDialog.BUTTON_NEUTRAL);
        // The neutral button removes both counters, so the count starts again from the next
        // launch.
        assertFalse(prefs.contains("launch_count"));
        assertFalse(prefs.contains("date_first_launch"));
        assertNull(launch());

        // This is the second launch of the new count. After a day, the third launch prompts again.
        launch();
        later(Duration.ofDays(1));
        tap(launch(), AlertDialog.BUTTON_NEGATIVE);
        // After the negative button, two launches two days later both stay silent.
        later(Duration.ofDays(2));
        assertNull(launch());
        assertNull(launch());
    }
}

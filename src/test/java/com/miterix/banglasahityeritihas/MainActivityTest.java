/*
 * Robolectric tests of the main screen, driven through its lifecycle controller and the main
 * looper. Work the activity posts, such as the ad start-up callback and the drawer's close
 * animation, runs only when a test idles the looper, so each check follows the idle or settle step
 * it depends on. The two static helpers are shared by the drawer and back tests: browserOnly
 * controls which view links can resolve, and settle finishes the drawer's slide. The tests cover
 * the launch and list rows, the drawer items, and the back and Up presses.
 */
package com.miterix.banglasahityeritihas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The Robolectric application, used to look up strings and the package manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Makes http links resolvable while market: ones are not, as on a device with no store app. */
    static void browserOnly(String url) {
        // With activity checks on, Robolectric refuses to start any intent that nothing resolves.
        // The only resolver registered is for this one ACTION_VIEW URL, so a market: link fails
        // and the test can check the fallback. The setting stays on for the rest of the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }

    /** Runs the drawer's slide to its end: Robolectric draws nothing, so nothing else steps it. */
    static void settle(DrawerLayout drawer) {
        // Twenty steps of 50 ms give one simulated second. Each computeScroll call moves the
        // drawer's drag helper one step toward its end position.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void launcherOpensTheMainScreenWithItsRowsAndLoadsTheBannerAfterInit() {
        // The launch intent comes from the merged manifest, so this checks that MainActivity is
        // the launcher entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // Only create() has run here. The start-up finish is posted to the main looper rather than
        // called inline, so the banner stays empty until the looper is idled.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).create();
        TextView banner = controller.get().findViewById(R.id.adview);
        assertEquals("", banner.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad", banner.getText().toString());

        ListView list = controller.start().resume().visible().get().findViewById(R.id.lv_list);
        int[] rows = {R.string.vumika, R.string.prachin_yug, R.string.madhya_yug, R.string.adhunik_yug};
        assertEquals(rows.length, list.getCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(context.getString(rows[i]), ((Topics) list.getItemAtPosition(i)).getTopicName());
        }

        // A screen closed before init finishes must not crash when the callback comes.
        Robolectric.buildActivity(MainActivity.class).create().destroy();
        // Idling delivers the pending finish callback to the destroyed activity. The test passes
        // if this throws nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerItemsOpenAboutStoreRateAndShareAndCloseTheDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        // Expected results by position in items: index 0 is a class name, 1 and 4 are data
        // strings, and 3 is an action. The "dialog" at index 2 is never compared, since the rate
        // branch checks for a dialog instead.
        String[] wanted = {AboutActivity.class.getName(), "market://search?q=pub:Miterix", "dialog",
                Intent.ACTION_CHOOSER, "http://play.google.com/store/search?q=pub:Miterix"};
        // nav_more_apps appears twice: first while every intent resolves, so the market: link
        // opens, and last with only the browser URL resolvable, so the http link is expected.
        int[] items = {R.id.nav_about, R.id.nav_more_apps, R.id.nav_rate, R.id.nav_share, R.id.nav_more_apps};
        for (int i = 0; i < items.length; i++) {
            if (i == 4) {
                browserOnly(wanted[4]);
            }
            // Opening without animation makes the drawer open at once, so the following item press
            // starts from an open drawer.
            drawer.openDrawer(GravityCompat.START, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(navigation.getMenu().performIdentifierAction(items[i], 0));
            // Closing is animated, so the slide must be stepped to its end before isDrawerOpen can
            // read false.
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));

            // Pops the oldest started intent, or null if nothing was started, so each pass sees
            // only its own item's intent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (items[i] == R.id.nav_rate) {
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
                assertNull(started);
            } else if (items[i] == R.id.nav_share) {
                assertEquals(wanted[i], started.getAction());
                // The chooser wraps the real share intent in EXTRA_INTENT.
                Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, send.getAction());
                assertEquals("text/plain", send.getType());
                assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(context.getString(R.string.app_name)));
            } else {
                assertEquals(wanted[i], i == 0 ? started.getComponent().getClassName() : started.getDataString());
            }
        }
    }

    @Test
    public void backClosesTheDrawerThenAsksOnceAndExitsOnASecondBackWithinThreeSeconds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // With the drawer open, the first back press only closes it: no toast, no finish.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 3500 ms is past the exit window, so the next press asks again, giving a second toast
        // instead of finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // 2900 ms is still inside the window, so this press finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Up navigation follows the same double-press rule on a fresh screen.
        MainActivity up = Robolectric.buildActivity(MainActivity.class).setup().get();
        up.onSupportNavigateUp();
        assertFalse(up.isFinishing());
        up.onSupportNavigateUp();
        assertTrue(up.isFinishing());
    }
}

/*
 * Robolectric tests of the HTML topic pages, started with FILE_PATH and CLASS_NAME extras. The
 * shared openPage helper checks that the page loads the given URL. It then calls the page's
 * WebViewClient callbacks by hand, because Robolectric's WebView renders nothing, and checks the
 * title, progress bar and zoom settings at each step. The PatroSahitya test also checks that back
 * waits for the interstitial to close before leaving.
 */
package com.miterix.banglasahityeritihas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds and sets up the page activity, runs the shared checks and returns the activity for
     * any further steps. url must be the page path and title a string resource.
     */
    private Activity openPage(Class<? extends Activity> type, String url, int title) {
        Intent intent = new Intent(context, type).putExtra("FILE_PATH", url)
                .putExtra("CLASS_NAME", context.getString(title));
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        WebView page = activity.findViewById(R.id.wv_topic_details);
        View progress = activity.findViewById(R.id.progressBar);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        WebViewClient client = shadowOf(page).getWebViewClient();
        // Between start and finish, the title reads "Loading...", the progress bar shows and the
        // page is hidden.
        client.onPageStarted(page, url, null);
        assertEquals("Loading...", activity.getTitle().toString());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.INVISIBLE, page.getVisibility());
        client.onPageFinished(page, url);
        // Once loading finishes, the title becomes the CLASS_NAME extra.
        assertEquals(context.getString(title), activity.getTitle().toString());
        assertEquals(View.INVISIBLE, progress.getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
        // Pinch zoom is on while the on-screen zoom buttons are off.
        assertTrue(page.getSettings().getBuiltInZoomControls());
        assertFalse(page.getSettings().getDisplayZoomControls());
        return activity;
    }

    @Test
    public void topicDetailsShowsThePageAndThenTheSectionTitle() {
        openPage(TopicDetails.class, "file:///android_asset/html/adhunik_yug/uponyas/bonoful_upanyas_details.html",
                R.string.uponyas);
    }

    @Test
    public void patroSahityaShowsTheInterstitialOnBackAndLeavesWhenItIsDismissed() {
        Activity activity = openPage(PatroSahitya.class,
                "file:///android_asset/html/adhunik_yug/patro_sahitya/patro_sahitya_details.html",
                R.string.patro_sahitya);
        // The interstitial reports its load through the main looper, so idling makes it ready
        // before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        // show() reports the ad as shown at once but posts the dismissal, so the activity is still
        // open here.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling delivers the dismissal, after which the activity finishes.
        assertTrue(activity.isFinishing());
    }
}

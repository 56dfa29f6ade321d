/*
 * Steps through the app as a user would, without a device. A stack of activity controllers models
 * the screen stack, with the top one as the current screen. Each tap is routed to a list row,
 * Back, Up, a dialog button or a drawer item, and then the main looper is run. The harness then
 * reacts to what happened: a finished screen is popped, an explicit intent pushes a new screen, an
 * implicit one is printed as a hand-off, and a new dialog or the current screen is printed.
 */
package com.miterix.banglasahityeritihas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

/**
 * Starts the app in its host, Robolectric: launches the activity the manifest names MAIN/LAUNCHER
 * and prints what each screen shows. -Dtaps="2,1,back,About" goes on as a user would: a number
 * taps that row (from 1), back and up press Back or Up, any other word taps that button of the
 * open dialog or else that item of the drawer. Not part of the test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * The head of the deque is the screen on top; push and pop follow the app's back stack.
     */
    private final ArrayDeque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        // The launch intent names the launcher activity explicitly, which open needs to resolve
        // its class.
        open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // With no taps property the split gives one empty entry, which the next check skips.
        for (String tap : System.getProperty("taps", "").split(",")) {
            // Once the last screen has closed, the remaining taps are ignored.
            if (tap.trim().isEmpty() || screens.isEmpty()) {
                continue;
            }
            System.out.println("\n> " + tap.trim());
            step(screens.peek().get(), tap.trim());
        }
    }

    private void step(Activity activity, String tap) throws Exception {
        // Taken before the tap so that a dialog opened by this tap can be told apart afterwards.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = activity.findViewById(R.id.lv_list);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Rows are counted from 1 here, so "3" means position 2. A tap that is not all digits
        // gives -1 and is never treated as a row.
        int position = tap.matches("\\d+") ? Integer.parseInt(tap) - 1 : -1;
        // A number past the last row falls through. If no dialog is showing it reaches the final
        // else, because the drawer branch needs a non-number.
        if (list != null && position >= 0 && position < list.getCount()) {
            list.performItemClick(null, position, list.getItemIdAtPosition(position));
        } else if (tap.equals("back")) {
            activity.onBackPressed();
        } else if (tap.equals("up")) {
            ((AppCompatActivity) activity).onSupportNavigateUp();
        } else if (dialog instanceof AlertDialog && dialog.isShowing()) {
            // The tap is compared with the text of each of the three standard buttons; a button
            // that is missing is skipped.
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                Button button = ((AlertDialog) dialog).getButton(which);
                if (button != null && tap.contentEquals(button.getText())) {
                    button.performClick();
                }
            }
        } else if (drawer != null && position < 0) {
            // The drawer is opened first, as a user would, and then the item whose title equals
            // the tap runs its menu action.
            drawer.openDrawer(GravityCompat.START);
            NavigationView navigation = activity.findViewById(R.id.navigation_view);
            for (int i = 0; i < navigation.getMenu().size(); i++) {
                MenuItem item = navigation.getMenu().getItem(i);
                if (tap.contentEquals(item.getTitle())) {
                    navigation.getMenu().performIdentifierAction(item.getItemId(), 0);
                }
            }
        } else {
            System.out.println("Nothing here answers to that.");
            return;
        }
        // Lets posted work, such as the start of a new activity, run before the outcome is read.
        ShadowLooper.idleMainLooper();
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        // Read before any popping, because it belongs to the activity that was tapped.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (activity.isFinishing()) {
            // The finished screen goes through pause, stop and destroy. The one below it is
            // restarted and resumed, as after a real Back.
            screens.pop().pause().stop().destroy();
            System.out.println(screens.isEmpty() ? "The app has closed." : "Back to:");
            if (!screens.isEmpty()) {
                screens.peek().restart().resume();
            }
        }
        // An explicit component means a screen in this app. The current screen is paused and
        // stopped, and the new one is pushed on top.
        if (next != null && next.getComponent() != null) {
            screens.peek().pause().stop();
            open(next);
            return;
        } else if (next != null) {
            // A chooser wraps the real intent in EXTRA_INTENT, so for a share it is that intent's
            // text that gets printed. Other intents print their data URI.
            Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("Handed off: " + next.getAction() + " "
                    + (inner != null ? inner.getStringExtra(Intent.EXTRA_TEXT) : next.getDataString()));
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        // A dialog that is new, or still showing, is printed instead of the screen; a new dialog
        // that is no longer showing prints "Dialog closed.".
        if (latest != dialog || (latest != null && latest.isShowing())) {
            System.out.println(latest.isShowing() ? "Dialog: "
                    + ((TextView) latest.findViewById(androidx.appcompat.R.id.alertTitle)).getText()
                    + "\n" + ((TextView) latest.findViewById(android.R.id.message)).getText() : "Dialog closed.");
        } else if (!screens.isEmpty()) {
            show(screens.peek().get());
        }
    }

    private void open(Intent intent) throws Exception {
        // Only intents with an explicit component can be opened this way.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume before it is pushed on the
        // stack.
        screens.push(Robolectric.buildActivity(type, intent).setup());
        ShadowLooper.idleMainLooper();
        show(screens.peek().get());
    }

    private void show(Activity activity) throws Exception {
        WebView page = activity.findViewById(R.id.wv_topic_details);
        if (page != null) {
            // Robolectric's WebView renders nothing: it is told the page started and finished, and
            // the page's text is printed from the bundled file.
            String url = shadowOf(page).getLastLoadedUrl();
            // Calling the client's start and finish callbacks by hand lets TopicDetails set its
            // title as it would after a real load.
            shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
            shadowOf(page).getWebViewClient().onPageFinished(page, url);
            try (InputStream in = context.getAssets().open(url.replace("file:///android_asset/", ""))) {
                // Each tag is replaced by a space so that words on either side of it stay apart.
                // The next line collapses runs of whitespace.
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<[^>]*>", " ");
                System.out.println("[" + activity.getTitle() + "] page " + url + "\n  " + text.trim().replaceAll("\\s+", " "));
            }
            return;
        }
        System.out.println("[" + activity.getTitle() + "] " + activity.getClass().getSimpleName());
        ListView list = activity.findViewById(R.id.lv_list);
        for (int i = 0; list != null && i < list.getCount(); i++) {
            // Rows are printed from 1, to match the numbers that taps use.
            System.out.println("  " + (i + 1) + ". " + ((Topics) list.getItemAtPosition(i)).getTopicName());
        }
        TextView version = activity.findViewById(R.id.tv_version);
        if (version != null) {
            System.out.println("  " + context.getString(R.string.app_name) + "\n  " + version.getText());
        }
        TextView ad = activity.findViewById(R.id.adview);
        if (ad != null) {
            // An empty banner text prints as (none).
            System.out.println("  banner: " + (ad.getText().length() > 0 ? ad.getText() : "(none)"));
        }
    }
}

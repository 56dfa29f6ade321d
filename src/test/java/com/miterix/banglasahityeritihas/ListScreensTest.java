/*
 * Checks every list screen through Robolectric against one table. Each screen must show its rows
 * in order. Each row must open either the expected screen or a page carrying the section title,
 * and that page's asset must contain the row's name as its h1 heading. A further test presses Back
 * and Up on every screen except the main one and checks that the screen finishes and, where there
 * is a banner, that destroy clears it.
 */
package com.miterix.banglasahityeritihas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Each list screen, the title it sends on as CLASS_NAME (0: none), and its rows in order. */
    private static final Object[][] SCREENS = {
            {MainActivity.class, 0, new int[]{R.string.vumika, R.string.prachin_yug, R.string.madhya_yug,
                    R.string.adhunik_yug}},
            {PrachinYug.class, R.string.prachin_yug, new int[]{R.string.vumika}},
            {MadhyaYug.class, R.string.madhya_yug, new int[]{R.string.vumika, R.string.adi_madhya_yug,
                    R.string.anta_madhya_yug}},
            {AdiMadhyaYug.class, R.string.adi_madhya_yug, new int[]{R.string.vumika}},
            {AntaMadhyaYug.class, R.string.anta_madhya_yug, new int[]{R.string.vumika, R.string.padabali_sahitya,
                    R.string.jibani_sahitya, R.string.mangal_kabya, R.string.onubad_sahitya, R.string.muslim_sahitya,
                    R.string.shakto_padabali, R.string.kabigan}},
            {AdhunikYug.class, R.string.adhunik_yug, new int[]{R.string.vumika, R.string.gadya_sahitya,
                    R.string.kabya_kabita, R.string.natak_sahitya, R.string.uponyas, R.string.chotogolpo,
                    R.string.patro_sahitya}},
            {GadyaSahitya.class, R.string.gadya_sahitya, new int[]{R.string.shrirampur_mission,
                    R.string.raja_rammohan_roy, R.string.akshaykumar_dutta, R.string.ishwarchandra_bidyasagar,
                    R.string.vudeb_mukhopadhyay, R.string.pyarichand_mitra, R.string.kaliprasanna_singha,
                    R.string.maharshi_debendranath_thakur, R.string.rajnarayan_basu,
                    R.string.bankimchandra_chattopadhyay, R.string.rabindranath_thakur,
                    R.string.sharatchandra_chattopadhyay, R.string.kazi_nazrul_islam, R.string.pramatha_chowdhury,
                    R.string.rajshekhar_basu, R.string.buddhadeb_basu}},
            {KabyaKabita.class, R.string.kabya_kabita, new int[]{R.string.ishwar_gupta,
                    R.string.madanmohan_tarkalankar, R.string.rangalal_bandyopadhyay,
                    R.string.michael_madhusudan_dutta, R.string.hemchandra_bandyopadhyay, R.string.nabinchandra_sen,
                    R.string.biharilal_chakrabarty_and_others, R.string.rabindranath_thakur,
                    R.string.rabindra_samasamayik_kabi, R.string.rabindrottor_kabi, R.string.bangladesher_kabi}},
            {NatakSahitya.class, R.string.natak_sahitya, new int[]{R.string.jogeshchandra_gupta,
                    R.string.ramnarayan_tarkaratna, R.string.michael_madhusudan_dutta, R.string.dinabandhu_mitra,
                    R.string.manomohan_basu, R.string.jyotirindranath_thakur, R.string.rajkrishna_roy,
                    R.string.girish_chandra_ghosh, R.string.amritalal_basu, R.string.dwijendralal_roy,
                    R.string.kshirodprasad_bidyabinod, R.string.rabindranath_thakur, R.string.manmatha_roy,
                    R.string.jogesh_chowdhury, R.string.shachindranath_sengupta, R.string.bidhayak_bhattacharya,
                    R.string.bijan_bhattacharya, R.string.ritwik_ghatak}},
            {Uponyas.class, R.string.uponyas, new int[]{R.string.vumika, R.string.bankimchandra_chattopadhyay,
                    R.string.rameshchandra_dutta, R.string.sanjibchandra_chattopadhyay,
                    R.string.taraknath_gangopadhyay, R.string.chandicharan_sen, R.string.shibnath_shastri,
                    R.string.damodar_mukhopadhyay, R.string.swarnakumari_devi, R.string.jogeshchandra_basu,
                    R.string.pratapchandra_ghosh, R.string.shreeshchandra_majumdar, R.string.haraprasad_shastri,
                    R.string.troilokyonath_mukhopadhyay, R.string.rabindranath_thakur,
                    R.string.prabhatkumar_mukhopadhyay, R.string.sharatchandra_chattopadhyay, R.string.buddhadeb_basu,
                    R.string.jagadish_gupta, R.string.bonoful, R.string.annadashankar_roy,
                    R.string.bivutibhushan_bandyopadhyay, R.string.tarashankar_bandyopadhyay,
                    R.string.manik_bandyopadhyay, R.string.satinath_bhaduri}},
            {Chotogolpo.class, R.string.chotogolpo, new int[]{R.string.vumika, R.string.rabindranath_thakur,
                    R.string.prabhatkumar_mukhopadhyay, R.string.sharatchandra_chattopadhyay,
                    R.string.bivutibhushan_bandyopadhyay, R.string.tarashankar_bandyopadhyay,
                    R.string.kazi_nazrul_islam, R.string.manik_bandyopadhyay, R.string.pramatha_chowdhury,
                    R.string.rajshekhar_basu, R.string.bonoful, R.string.buddhadeb_basu, R.string.jagadish_gupta,
                    R.string.satinath_bhaduri}},
    };

    /** The rows that open a screen of their own; every other row opens a page. */
    private static final Map<Integer, Class<?>> OPENS = new HashMap<>();

    static {
        // Maps each row that starts a list screen to that screen's class, keyed by its string
        // resource id.
        OPENS.put(R.string.prachin_yug, PrachinYug.class);
        OPENS.put(R.string.madhya_yug, MadhyaYug.class);
        OPENS.put(R.string.adhunik_yug, AdhunikYug.class);
        OPENS.put(R.string.adi_madhya_yug, AdiMadhyaYug.class);
        OPENS.put(R.string.anta_madhya_yug, AntaMadhyaYug.class);
        OPENS.put(R.string.gadya_sahitya, GadyaSahitya.class);
        OPENS.put(R.string.kabya_kabita, KabyaKabita.class);
        OPENS.put(R.string.natak_sahitya, NatakSahitya.class);
        OPENS.put(R.string.uponyas, Uponyas.class);
        OPENS.put(R.string.chotogolpo, Chotogolpo.class);
    }

    private Activity open(Object[] screen) {
        // setup brings the screen to resumed, so its list is filled and its click listener is in
        // place.
        return Robolectric.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class)).setup().get();
    }

    private String asset(String url) throws Exception {
        // Strips the asset URL prefix to get the path the AssetManager expects.
        try (InputStream in = context.getAssets().open(url.replace("file:///android_asset/", ""))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void everyListScreenShowsItsRowsInOrder() {
        for (Object[] screen : SCREENS) {
            ListView list = open(screen).findViewById(R.id.lv_list);
            int[] rows = (int[]) screen[2];
            // The row count is checked first, so a missing or extra row fails with both counts in
            // the message.
            assertEquals(screen[0].toString(), rows.length, list.getCount());
            for (int i = 0; i < rows.length; i++) {
                // A null convertView makes the adapter inflate a fresh row, whose root is cast to
                // a TextView.
                TextView row = (TextView) list.getAdapter().getView(i, null, list);
                assertEquals(screen[0] + " row " + i, context.getString(rows[i]), row.getText().toString());
            }
        }
    }

    @Test
    public void everyRowOpensItsScreenOrItsOwnPageWithTheSectionTitle() throws Exception {
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen);
            ListView list = activity.findViewById(R.id.lv_list);
            int[] rows = (int[]) screen[2];
            for (int i = 0; i < rows.length; i++) {
                list.performItemClick(null, i, list.getItemIdAtPosition(i));
                // Taking the next started intent removes it, so each row's check sees only the
                // intent from its own click.
                Intent started = shadowOf(activity).getNextStartedActivity();
                String where = screen[0] + " row " + i;
                // Rows that open a screen are checked only for their target class, not for extras.
                if (OPENS.containsKey(rows[i])) {
                    assertEquals(where, OPENS.get(rows[i]).getName(), started.getComponent().getClassName());
                    continue;
                }
                // The patro_sahitya row is the one row that opens PatroSahitya instead of
                // TopicDetails.
                Class<?> page = rows[i] == R.string.patro_sahitya ? PatroSahitya.class : TopicDetails.class;
                assertEquals(where, page.getName(), started.getComponent().getClassName());
                // A 0 in the table means the screen sends no title, so CLASS_NAME must be null, as
                // it is for MainActivity.
                assertEquals(where, (int) screen[1] == 0 ? null : context.getString((int) screen[1]),
                        started.getStringExtra("CLASS_NAME"));
                String html = asset(started.getStringExtra("FILE_PATH"));
                // For example, the vumika row of PrachinYug must open an asset whose text contains
                // "<h1>" followed by that row's text and "</h1>".
                assertTrue(where, html.contains("<h1>" + context.getString(rows[i]) + "</h1>"));
            }
        }
    }

    @Test
    public void backAndUpLeaveEveryOtherScreenAndItsBannerIsReleased() {
        // MainActivity is left out of this list.
        Class<?>[] screens = {PrachinYug.class, MadhyaYug.class, AdiMadhyaYug.class, AntaMadhyaYug.class,
                AdhunikYug.class, GadyaSahitya.class, KabyaKabita.class, NatakSahitya.class, Uponyas.class,
                Chotogolpo.class, TopicDetails.class, AboutActivity.class};
        for (Class<?> type : screens) {
            for (boolean up : new boolean[]{false, true}) {
                // Every screen gets the same FILE_PATH so that TopicDetails has a page to load.
                Intent intent = new Intent(context, type).putExtra("FILE_PATH", "file:///android_asset/html/vumika_main.html");
                ActivityController<? extends Activity> controller =
                        Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup();
                AppCompatActivity activity = (AppCompatActivity) controller.get();
                if (up) {
                    activity.onSupportNavigateUp();
                } else {
                    activity.onBackPressed();
                }
                // Both Back and Up must leave the finishing flag set.
                assertTrue(type + (up ? " up" : " back"), activity.isFinishing());
                TextView banner = activity.findViewById(R.id.adview);
                // AboutActivity has no banner view, so for it the banner checks are skipped.
                if (banner != null) {
                    assertEquals("Ad", banner.getText().toString());
                    controller.pause().stop().destroy();
                    // After destroy the banner text must be empty, which shows that onDestroy
                    // released it.
                    assertEquals(type.toString(), "", banner.getText().toString());
                }
            }
        }
    }
}

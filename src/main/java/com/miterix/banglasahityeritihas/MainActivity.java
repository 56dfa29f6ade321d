/*
 * Serves as the root screen: a navigation drawer with about, more-apps, rate and share entries, a
 * toolbar button that opens it, a four-row list of era topics and a banner ad. The MoPub SDK is
 * initialized here with the banner's ad unit id, and the banner requests an ad only from the
 * initialization callback. Tapping a row either opens TopicDetails on an introductory asset page
 * or starts the PrachinYug, MadhyaYug or AdhunikYug list screen. Back closes an open drawer first.
 * Otherwise it needs two presses within three seconds to finish.
 */
package com.miterix.banglasahityeritihas;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    Toolbar mToolbar;
    ListView topicList;
    TopicAdapter topicAdapter;
    ArrayList<Topics> topicsArrayList, topics;
    /**
     * now, lastTrueTime and on_exit drive the press-back-twice exit. lastTrueTime starts at 0, so
     * on the first press the 3000 ms window has long passed and on_exit is cleared.
     */
    long now;
    long lastTrueTime;
    boolean on_exit;
    /**
     * Kept as a field because onBackPressed and onNavigationItemSelected both open-check or close
     * it.
     */
    private DrawerLayout drawer;
    private MoPubView moPubView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The banner is set up before init is requested, since the callback may come at once.
        moPubView = findViewById(R.id.adview);
        moPubView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));

        // The SDK is configured with the banner's ad unit id, debug logging and legitimate
        // interest disallowed; loadAd is called only from the completion callback.
        MoPub.initializeSdk(
                this,
                new SdkConfiguration.Builder(getResources().getString(R.string.banner_ad_unit_id))
                        .withLogLevel(MoPubLog.LogLevel.DEBUG)
                        .withLegitimateInterestAllowed(false)
                        .build(),
                new SdkInitializationListener() {
                    @Override
                    public void onInitializationFinished() {
                        // A screen destroyed before init finishes has no banner left to load.
                        if (moPubView != null) {
                            moPubView.loadAd();
                        }
                    }
                }
        );

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The toggle ties the toolbar's navigation button to the drawer. As a drawer listener it
        // follows the drawer's slides, and syncState sets its icon to match whether the drawer is
        // open now.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this,
                drawer,
                mToolbar,
                R.string.open_navigation_drawer,
                R.string.close_navigation_drawer
        );
        drawer.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        topicList = findViewById(R.id.lv_list);
        // The adapter is built on this list, so rows show up only once the staged topics are added
        // and notifyDataSetChanged runs.
        topics = new ArrayList<>();

        // instantiate the custom list adapter
        topicAdapter = new TopicAdapter(MainActivity.this, R.layout.list_item_row, topics);

        // get the ListView and set the adapter
        topicList.setAdapter(topicAdapter);

        topicsArrayList = new ArrayList<>();

        Topics vumika = new Topics();
        vumika.setTopicName(getResources().getString(R.string.vumika));
        topicsArrayList.add(vumika);

        Topics prachin_yug = new Topics();
        prachin_yug.setTopicName(getResources().getString(R.string.prachin_yug));
        topicsArrayList.add(prachin_yug);

        Topics madhya_yug = new Topics();
        madhya_yug.setTopicName(getResources().getString(R.string.madhya_yug));
        topicsArrayList.add(madhya_yug);

        Topics adhunik_yug = new Topics();
        adhunik_yug.setTopicName(getResources().getString(R.string.adhunik_yug));
        topicsArrayList.add(adhunik_yug);

        if (topicsArrayList != null || topicList.getCount() > 0) {
            // Copies the four staged topics, in order vumika, prachin_yug, madhya_yug,
            // adhunik_yug, into the adapter's list and redraws.
            topics.addAll(topicsArrayList);
            topicAdapter.notifyDataSetChanged();
        }

        topicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first matching name, compared as a whole-string regular expression, picks
                // the target. Only the vumika page gets an extra, FILE_PATH, and no CLASS_NAME is
                // sent from this screen. For example, position 2 holds madhya_yug and starts
                // MadhyaYug.
                if (topics.get(position).getTopicName().matches(getResources().getString(R.string.vumika))) {
                    Intent intent = new Intent(MainActivity.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/vumika_main.html");
                    startActivity(intent);
                } else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.prachin_yug))) {
                    Intent intent = new Intent(MainActivity.this, PrachinYug.class);
                    startActivity(intent);
                } else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.madhya_yug))) {
                    Intent intent = new Intent(MainActivity.this, MadhyaYug.class);
                    startActivity(intent);
                } else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.adhunik_yug))) {
                    Intent intent = new Intent(MainActivity.this, AdhunikYug.class);
                    startActivity(intent);
                }
            }
        });

        // Runs on every creation of this activity, after the list and drawer are set up.
        AppRater.app_launched(MainActivity.this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // An id not listed here falls through to closing the drawer; returning true marks the item
        // as handled.
        switch (item.getItemId()) {
            case R.id.nav_about:
                Intent intent_about = new Intent(MainActivity.this, AboutActivity.class);
                startActivity(intent_about);
                break;

            case R.id.nav_more_apps:
                MoreApps.showMoreApps(MainActivity.this);
                break;

            case R.id.nav_rate:
                // Shows the rate dialog with null as its second argument, then calls app_launched
                // just as onCreate does.
                AppRater.showRateDialog(MainActivity.this, null);
                AppRater.app_launched(MainActivity.this);
                break;

            case R.id.nav_share:
                ShareTheApp.share(MainActivity.this);
                break;
        }
        // Closes the drawer after every selection, including ids that match no case.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        now = System.currentTimeMillis();

        // Example: a first press at 10000 ms shows the toast and sets lastTrueTime to 10000. A
        // press at 11500 finds 13000 < 11500 false, keeps on_exit true and finishes. A press at
        // 14000 would clear on_exit and show the toast again. A press at exactly 13000 still
        // exits.
        if (lastTrueTime + 3000 < now) {
            on_exit = false;
        }

        // An open drawer takes priority: the press only closes it and leaves on_exit and
        // lastTrueTime unchanged.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (on_exit) {
            finish();
            on_exit = false;
        } else {
            lastTrueTime = now;
            Toast.makeText(MainActivity.this, "Tap again to exit", Toast.LENGTH_SHORT).show();
            on_exit = true;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up button routes into the double-press exit logic above, and true reports the event
        // as handled.
        onBackPressed();
        return true;
    }
    @Override
    protected void onStart() {
        super.onStart();

        // Lifecycle stages are forwarded to the MoPub SDK after the framework's own call.
        MoPub.onStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MoPub.onPause(MainActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MoPub.onResume(MainActivity.this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        MoPub.onStop(MainActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing the field is what the initialization callback's null check looks at, so a
        // callback arriving after destruction skips loadAd.
        if (moPubView != null) {
            moPubView.destroy();
            moPubView = null;
        }
    }
}

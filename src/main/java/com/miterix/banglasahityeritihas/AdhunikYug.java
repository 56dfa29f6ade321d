/*
 * Shows a menu of seven topic rows in a ListView and opens a screen for the row that is tapped.
 * The rows are built from string resources and passed to a TopicAdapter. On a tap, the row's name
 * is mapped back to a destination. The first and last rows carry an HTML asset path and this
 * screen's title as extras, while the other rows open their own activities with no extras. A MoPub
 * banner is loaded in onCreate, receives each lifecycle event, and is released in onDestroy.
 */
package com.miterix.banglasahityeritihas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

public class AdhunikYug extends AppCompatActivity {

    /**
     * Staging list built in onCreate. Its items are copied into topics, which is the list the
     * adapter actually displays.
     */
    ArrayList<Topics> topicsArrayList;
    ListView topicList;
    ArrayList<Topics> topics;
    TopicAdapter topicAdapter;
    Toolbar mToolbar;
    String class_name;
    private MoPubView moPubView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhunik_yug);

        // loadAd uses the ad unit id set just above, so these two calls must stay in this order.
        moPubView = findViewById(R.id.adview);
        moPubView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        moPubView.loadAd();

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // Shows the toolbar's up arrow, which onSupportNavigateUp turns into a back press.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        class_name = getResources().getString(R.string.adhunik_yug);// Passing class name through page navigation

        topicList = findViewById(R.id.lv_list);

        // The adapter is bound to an empty list first, and rows appear only after the addAll and
        // notifyDataSetChanged below.
        topics = new ArrayList<>();
        topicAdapter = new TopicAdapter(this, R.layout.list_item_row, topics);
        topicList.setAdapter(topicAdapter);

        topicsArrayList = new ArrayList<>();

        // Rows appear in the order they are added here. Each name comes from a string resource
        // that onItemClick compares against again, so changing a resource changes both the label
        // and the routing.
        Topics mTopics = new Topics();
        mTopics.setTopicName(getResources().getString(R.string.vumika));
        topicsArrayList.add(mTopics);

        Topics mTopics2 = new Topics();
        mTopics2.setTopicName(getResources().getString(R.string.gadya_sahitya));
        topicsArrayList.add(mTopics2);

        Topics mTopics3 = new Topics();
        mTopics3.setTopicName(getResources().getString(R.string.kabya_kabita));
        topicsArrayList.add(mTopics3);

        Topics mTopics4 = new Topics();
        mTopics4.setTopicName(getResources().getString(R.string.natak_sahitya));
        topicsArrayList.add(mTopics4);

        Topics mTopics5 = new Topics();
        mTopics5.setTopicName(getResources().getString(R.string.uponyas));
        topicsArrayList.add(mTopics5);

        Topics mTopics6 = new Topics();
        mTopics6.setTopicName(getResources().getString(R.string.chotogolpo));
        topicsArrayList.add(mTopics6);

        Topics mTopics7 = new Topics();
        mTopics7.setTopicName(getResources().getString(R.string.patro_sahitya));
        topicsArrayList.add(mTopics7);


        // Copies the seven built topics into the adapter's list. notifyDataSetChanged is what
        // makes rows added after setAdapter show up.
        if (topicsArrayList != null || topicList.getCount() > 0) {
            topics.addAll(topicsArrayList);
            topicAdapter.notifyDataSetChanged();
        }

        topicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The tapped row is read by position i from topics. Its name is tested with
                // String.matches, which treats each resource string as a regular expression that
                // must match the whole name. The first matching branch wins, and a name matching
                // none opens nothing.
                if (topics.get(i).getTopicName().matches(getResources().getString(R.string.vumika))) {
                    // Only this branch and the last one pass FILE_PATH, an android_asset URL of a
                    // bundled HTML page, together with CLASS_NAME for the next screen.
                    Intent intent = new Intent(AdhunikYug.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/vumika_adhunik_yug.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);

                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.gadya_sahitya))) {
                    // These rows open their own activities directly and send no extras.
                    Intent intent = new Intent(AdhunikYug.this, GadyaSahitya.class);
                    startActivity(intent);

                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.kabya_kabita))) {
                    Intent intent = new Intent(AdhunikYug.this, KabyaKabita.class);
                    startActivity(intent);

                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.natak_sahitya))) {
                    Intent intent = new Intent(AdhunikYug.this, NatakSahitya.class);
                    startActivity(intent);

                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.uponyas))) {
                    Intent intent = new Intent(AdhunikYug.this, Uponyas.class);
                    startActivity(intent);

                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.chotogolpo))) {
                    Intent intent = new Intent(AdhunikYug.this, Chotogolpo.class);
                    startActivity(intent);

                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.patro_sahitya))) {
                    Intent intent = new Intent(AdhunikYug.this, PatroSahitya.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/patro_sahitya/patro_sahitya_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Routes the toolbar's up arrow through the same back behaviour. Returning true marks the
        // navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback is forwarded to MoPub right after the framework call.
        MoPub.onStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MoPub.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MoPub.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MoPub.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Destroys the banner and clears the field so its resources go with the activity. The null
        // check keeps a second pass from calling destroy again.
        MoPub.onDestroy(this);
        if (moPubView != null) {
            moPubView.destroy();
            moPubView = null;
        }
    }
}

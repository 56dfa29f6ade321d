/*
 * Sets up a section list screen with one row. It fills the adapter's backing list and dispatches
 * clicks on the row's text. The introduction row opens TopicDetails with its asset page and this
 * section's title as CLASS_NAME. A banner ad is loaded at create time, MoPub is told of each
 * lifecycle step, and the banner is released on destroy.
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

/**
 * Lists the topics of the older period. Every entry opens TopicDetails with its own HTML page.
 */
public class PrachinYug extends AppCompatActivity {

    /**
     * Rows are built here first and then copied into topics, which the adapter displays.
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
        // Supplies the list, toolbar and banner views that are looked up below.
        setContentView(R.layout.activity_prachin_yug);

        moPubView = findViewById(R.id.adview);
        moPubView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        // The ad request starts before the list is filled and does not wait for it.
        moPubView.loadAd();

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The title passed to TopicDetails so the opened page is headed with this section's name.
        class_name = getResources().getString(R.string.prachin_yug);

        topicList = findViewById(R.id.lv_list);

        topics = new ArrayList<>();
        // The adapter shares the topics list, so later changes to it show up once
        // notifyDataSetChanged is called.
        topicAdapter = new TopicAdapter(this, R.layout.list_item_row, topics);
        topicList.setAdapter(topicAdapter);

        topicsArrayList = new ArrayList<>();

        Topics mTopics1 = new Topics();
        mTopics1.setTopicName(getResources().getString(R.string.vumika));
        topicsArrayList.add(mTopics1);

        topics.addAll(topicsArrayList);
        topicAdapter.notifyDataSetChanged();

        topicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Matching is done on the whole row name against the vumika string; a row with any
                // other name starts nothing.
                if (topics.get(i).getTopicName().matches(getResources().getString(R.string.vumika))) {
                    Intent intent = new Intent(PrachinYug.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/prachin_yug/vumika_prachin_yug.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After Back this screen is finished, and the list beneath it shows again.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the toolbar that Up has been handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        MoPub.onStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MoPub is paused and resumed together with the activity, so the banner follows the
        // screen's visibility.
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
        MoPub.onDestroy(this);
        // Destroys the banner once, then drops the reference so a later call finds it null.
        if (moPubView != null) {
            moPubView.destroy();
            moPubView = null;
        }
    }
}

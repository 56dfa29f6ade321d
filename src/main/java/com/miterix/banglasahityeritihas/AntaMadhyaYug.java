/*
 * Shows a menu of eight topic rows in a ListView and opens a bundled HTML page for whichever row
 * is tapped. The rows are built from string resources. Every row leads to TopicDetails with two
 * extras: FILE_PATH, an android_asset URL under html/madhya_yug/anta_madhya_yug, and CLASS_NAME,
 * this screen's title string. A MoPub banner is loaded in onCreate, is given each lifecycle event,
 * and is destroyed with the activity.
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

public class AntaMadhyaYug extends AppCompatActivity {

    /**
     * Staging list filled in onCreate. Only topics, its copy, is bound to the adapter.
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
        // Reuses the activity_prachin_yug layout, so that layout must keep the adview, toolbar and
        // lv_list ids looked up below.
        setContentView(R.layout.activity_prachin_yug);

        // loadAd relies on the ad unit id set on the line before it, so the order matters.
        moPubView = findViewById(R.id.adview);
        moPubView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        moPubView.loadAd();

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // Enables the up arrow in the toolbar. onSupportNavigateUp handles its press.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // This title string travels as the CLASS_NAME extra on every row tap.
        class_name = getResources().getString(R.string.anta_madhya_yug);// Passing class name through page navigation

        topicList = findViewById(R.id.lv_list);

        // The adapter starts with an empty list. Rows are added later and shown through
        // notifyDataSetChanged.
        topics = new ArrayList<>();
        topicAdapter = new TopicAdapter(this, R.layout.list_item_row, topics);
        topicList.setAdapter(topicAdapter);

        topicsArrayList = new ArrayList<>();

        // Each Topics here holds only a display name. That same resource string is what
        // onItemClick tests against, so the label and the chosen page both depend on one resource.
        Topics mTopics1 = new Topics();
        mTopics1.setTopicName(getResources().getString(R.string.vumika));
        topicsArrayList.add(mTopics1);

        Topics mTopics2 = new Topics();
        mTopics2.setTopicName(getResources().getString(R.string.padabali_sahitya));
        topicsArrayList.add(mTopics2);

        Topics mTopics3 = new Topics();
        mTopics3.setTopicName(getResources().getString(R.string.jibani_sahitya));
        topicsArrayList.add(mTopics3);

        Topics mTopics4 = new Topics();
        mTopics4.setTopicName(getResources().getString(R.string.mangal_kabya));
        topicsArrayList.add(mTopics4);

        Topics mTopics5 = new Topics();
        mTopics5.setTopicName(getResources().getString(R.string.onubad_sahitya));
        topicsArrayList.add(mTopics5);

        Topics mTopics6 = new Topics();
        mTopics6.setTopicName(getResources().getString(R.string.muslim_sahitya));
        topicsArrayList.add(mTopics6);

        Topics mTopics7 = new Topics();
        mTopics7.setTopicName(getResources().getString(R.string.shakto_padabali));
        topicsArrayList.add(mTopics7);

        Topics mTopics8 = new Topics();
        mTopics8.setTopicName(getResources().getString(R.string.kabigan));
        topicsArrayList.add(mTopics8);


        // Copies all eight rows into the adapter's list and redraws the ListView.
        if (topicsArrayList != null || topicList.getCount() > 0) {
            topics.addAll(topicsArrayList);
            topicAdapter.notifyDataSetChanged();
        }

        topicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The name at position i is tested with String.matches, so each resource string
                // acts as a regular expression matched against the whole name. Example: tapping
                // index 3, whose name came from mangal_kabya, fails the first three tests and
                // opens mangal_kabya_details.html. A name that matches no branch opens nothing.
                if (topics.get(i).getTopicName().matches(getResources().getString(R.string.vumika))) {
                    // All eight branches differ only in the HTML file name. Each builds a fresh
                    // intent for TopicDetails with the same CLASS_NAME.
                    Intent intent = new Intent(AntaMadhyaYug.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/madhya_yug/anta_madhya_yug/vumika_anta_madhya_yug.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);

                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.padabali_sahitya))) {
                    Intent intent = new Intent(AntaMadhyaYug.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/madhya_yug/anta_madhya_yug/padabali_sahitya_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);

                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.jibani_sahitya))) {
                    Intent intent = new Intent(AntaMadhyaYug.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/madhya_yug/anta_madhya_yug/jibani_sahitya_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);

                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.mangal_kabya))) {
                    Intent intent = new Intent(AntaMadhyaYug.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/madhya_yug/anta_madhya_yug/mangal_kabya_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);

                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.onubad_sahitya))) {
                    Intent intent = new Intent(AntaMadhyaYug.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/madhya_yug/anta_madhya_yug/onubad_sahitya_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);

                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.muslim_sahitya))) {
                    Intent intent = new Intent(AntaMadhyaYug.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/madhya_yug/anta_madhya_yug/muslim_sahitya_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);

                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.shakto_padabali))) {
                    Intent intent = new Intent(AntaMadhyaYug.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/madhya_yug/anta_madhya_yug/shakto_padabali_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);

                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.kabigan))) {
                    Intent intent = new Intent(AntaMadhyaYug.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/madhya_yug/anta_madhya_yug/kabigan_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                }
            }
        });
    }

    //Overriding Back Button
    @Override
    public void onBackPressed() {

        // Closes this screen and returns to the one that launched it.
        super.onBackPressed();
        finish();
    }

    //Overriding Up Button
    @Override
    public boolean onSupportNavigateUp() {

        // The up arrow behaves exactly like back. Returning true tells the framework the event was
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Lifecycle events are passed on to MoPub after the framework has run its own handling.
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

        // MoPub is told the activity is going away, then the banner is destroyed. Clearing the
        // field makes a repeated pass skip the destroy.
        MoPub.onDestroy(this);
        if (moPubView != null) {
            moPubView.destroy();
            moPubView = null;
        }
    }
}

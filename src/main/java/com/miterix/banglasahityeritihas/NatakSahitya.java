/*
 * Shows a scrollable list of eighteen drama-literature authors and opens a detail screen for the
 * one the user taps. onCreate builds the list in a fixed order, copies it into the list the
 * adapter draws from, and attaches a click handler. That handler compares the tapped row's name
 * with each author string resource and starts TopicDetails with a matching local HTML asset path
 * plus this screen's title. A MoPub banner is loaded at creation, and each lifecycle callback
 * forwards the event to the MoPub SDK.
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

public class NatakSahitya extends AppCompatActivity {

    /**
     * Toolbar from the layout, installed as the support action bar so it can show the up arrow.
     */
    Toolbar mToolbar;
    ListView topicList;
    TopicAdapter topicAdapter;
    /**
     * Localized screen title, sent to TopicDetails as the CLASS_NAME extra in every branch of the
     * click handler.
     */
    String class_name;
    /**
     * List owned by topicAdapter; the click handler reads the tapped row from here by position, so
     * its order must match what the ListView shows.
     */
    ArrayList<Topics> topics;
    /**
     * Staging list filled in onCreate and then copied into topics; nothing reads it after that
     * copy.
     */
    ArrayList<Topics> topicsArrayList;
    /**
     * Banner ad view, set to null in onDestroy after it is destroyed so it cannot be used again.
     */
    private MoPubView moPubView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide adview, toolbar and lv_list, because the findViewById results
        // below are used without null checks.
        setContentView(R.layout.activity_adhunik_yug);
        moPubView = findViewById(R.id.adview);
        // The ad unit id must be set before loadAd so the request goes to the right unit.
        moPubView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        moPubView.loadAd();

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // exists.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Read once here so every click handler branch passes the same title.
        class_name = getResources().getString(R.string.natak_sahitya);

        topicList = findViewById(R.id.lv_list);
        topics = new ArrayList<Topics>();
        // The adapter gets the still-empty topics list; rows appear only after the addAll and
        // notify step further down.
        topicAdapter = new TopicAdapter(NatakSahitya.this, R.layout.list_item_row, topics);
        topicList.setAdapter(topicAdapter);

        // Each entry below is added in display order, so its position is its row index: the first
        // is row 0 and the last, topic17, is row 17.
        topicsArrayList = new ArrayList<Topics>();

        // A Topics object carries only its display name here, taken from a string resource so it
        // matches the text the click handler compares against.
        Topics topic = new Topics();
        topic.setTopicName(getResources().getString(R.string.jogeshchandra_gupta));
        topicsArrayList.add(topic);

        Topics topic1 = new Topics();
        topic1.setTopicName(getResources().getString(R.string.ramnarayan_tarkaratna));
        topicsArrayList.add(topic1);

        Topics topic2 = new Topics();
        topic2.setTopicName(getResources().getString(R.string.michael_madhusudan_dutta));
        topicsArrayList.add(topic2);

        Topics topic3 = new Topics();
        topic3.setTopicName(getResources().getString(R.string.dinabandhu_mitra));
        topicsArrayList.add(topic3);

        Topics topic4 = new Topics();
        topic4.setTopicName(getResources().getString(R.string.manomohan_basu));
        topicsArrayList.add(topic4);

        Topics topic5 = new Topics();
        topic5.setTopicName(getResources().getString(R.string.jyotirindranath_thakur));
        topicsArrayList.add(topic5);

        Topics topic6 = new Topics();
        topic6.setTopicName(getResources().getString(R.string.rajkrishna_roy));
        topicsArrayList.add(topic6);

        Topics topic7 = new Topics();
        topic7.setTopicName(getResources().getString(R.string.girish_chandra_ghosh));
        topicsArrayList.add(topic7);

        Topics topic8 = new Topics();
        topic8.setTopicName(getResources().getString(R.string.amritalal_basu));
        topicsArrayList.add(topic8);

        Topics topic9 = new Topics();
        topic9.setTopicName(getResources().getString(R.string.dwijendralal_roy));
        topicsArrayList.add(topic9);

        Topics topic10 = new Topics();
        topic10.setTopicName(getResources().getString(R.string.kshirodprasad_bidyabinod));
        topicsArrayList.add(topic10);

        Topics topic11 = new Topics();
        topic11.setTopicName(getResources().getString(R.string.rabindranath_thakur));
        topicsArrayList.add(topic11);

        Topics topic12 = new Topics();
        topic12.setTopicName(getResources().getString(R.string.manmatha_roy));
        topicsArrayList.add(topic12);

        Topics topic13 = new Topics();
        topic13.setTopicName(getResources().getString(R.string.jogesh_chowdhury));
        topicsArrayList.add(topic13);

        Topics topic14 = new Topics();
        topic14.setTopicName(getResources().getString(R.string.shachindranath_sengupta));
        topicsArrayList.add(topic14);

        Topics topic15 = new Topics();
        topic15.setTopicName(getResources().getString(R.string.bidhayak_bhattacharya));
        topicsArrayList.add(topic15);

        Topics topic16 = new Topics();
        topic16.setTopicName(getResources().getString(R.string.bijan_bhattacharya));
        topicsArrayList.add(topic16);

        Topics topic17 = new Topics();
        topic17.setTopicName(getResources().getString(R.string.ritwik_ghatak));
        topicsArrayList.add(topic17);

        // topicsArrayList was created just above, so this block runs and all eighteen entries
        // reach the adapter.
        if (topicsArrayList != null || topicList.getCount() > 0) {
            topics.addAll(topicsArrayList);
            // Tells the adapter its backing list changed, so the ListView redraws with the new
            // rows.
            topicAdapter.notifyDataSetChanged();
        }

        // The handler looks up topics by the clicked position i and ignores the view and row id.
        topicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Branches are tried top to bottom against the tapped name. Tapping row 2 fails
                // the first two comparisons, matches michael_madhusudan_dutta and opens that
                // author's HTML file. The string resource is used as a regular expression by
                // String.matches.
                if (topics.get(i).getTopicName().matches(getResources().getString(R.string.jogeshchandra_gupta))) {
                    // Every branch builds the same kind of Intent and differs only in the asset
                    // file it passes.
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/jogeshchandra_gupta_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.ramnarayan_tarkaratna))) {
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/ramnarayan_tarkaratna_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.michael_madhusudan_dutta))) {
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    // This author's file carries a _natak suffix, unlike most others in this list;
                    // the asset name must match exactly or the page will not load.
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/michael_madhusudan_dutta_natak_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.dinabandhu_mitra))) {
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/dinabandhu_mitra_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.manomohan_basu))) {
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/manomohan_basu_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.jyotirindranath_thakur))) {
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/jyotirindranath_thakur_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.rajkrishna_roy))) {
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/rajkrishna_roy_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.girish_chandra_ghosh))) {
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/girish_chandra_ghosh_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.amritalal_basu))) {
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/amritalal_basu_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.dwijendralal_roy))) {
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/dwijendralal_roy_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.kshirodprasad_bidyabinod))) {
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/kshirodprasad_bidyabinod_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.rabindranath_thakur))) {
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    // Also uses the _natak suffix; the other entries use plain name_details.html
                    // files.
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/rabindranath_thakur_natak_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.manmatha_roy))) {
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/manmatha_roy_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.jogesh_chowdhury))) {
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/jogesh_chowdhury_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.shachindranath_sengupta))) {
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/shachindranath_sengupta_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.bidhayak_bhattacharya))) {
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/bidhayak_bhattacharya_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.bijan_bhattacharya))) {
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/bijan_bhattacharya_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                } else if (topics.get(i).getTopicName().matches(getResources().getString(R.string.ritwik_ghatak))) {
                    Intent j = new Intent(NatakSahitya.this, TopicDetails.class);
                    j.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/natak_sahitya/ritwik_ghatak_details.html");
                    j.putExtra("CLASS_NAME", class_name);
                    startActivity(j);
                }
            }
        });
    }

    /**
     * Back closes this screen; finish is called after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sends the toolbar up arrow through the same back path and returns true to mark the event as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback calls its superclass method first, then passes the same event to
        // MoPub.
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

    /**
     * Destroys the banner after notifying MoPub. The null check keeps a second destroy call from
     * reaching a released view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MoPub.onDestroy(this);

        if (moPubView != null) {
            moPubView.destroy();
            moPubView = null;
        }
    }
}

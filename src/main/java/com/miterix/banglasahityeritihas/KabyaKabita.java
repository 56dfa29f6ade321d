/*
 * Shows a list of eleven poet and poetry topic names, read from string resources, under a toolbar
 * with an up arrow and above a banner ad. onCreate builds the rows in a staging list and copies
 * them into the list the TopicAdapter was built on. It then attaches a click handler that compares
 * the tapped row's name with each resource string in turn. On a match it opens TopicDetails with a
 * packaged HTML page and the kabya_kabita string as extras. The other lifecycle methods forward
 * each stage to the MoPub SDK, and onDestroy also tears down the banner view.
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

public class KabyaKabita extends AppCompatActivity {
    Toolbar mToolbar;
    ListView topicList;
    TopicAdapter topicAdapter;
    /**
     * topics is the list handed to TopicAdapter and read by position in the click handler;
     * topicsArrayList only stages the rows before they are copied into topics.
     */
    ArrayList<Topics> topicsArrayList, topics;
    /**
     * Read once in onCreate from the kabya_kabita string and sent with every detail intent under
     * the CLASS_NAME key.
     */
    String class_name;
    /**
     * Kept as a field so onDestroy can destroy the banner and clear the reference.
     */
    private MoPubView moPubView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhunik_yug);

        moPubView = findViewById(R.id.adview);
        // The ad unit id has to be set before loadAd so the request names that unit; nothing on
        // this screen waits for SDK initialization before loading.
        moPubView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        moPubView.loadAd();


        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // The guard covers a missing action bar; the up arrow enabled here is handled by
        // onSupportNavigateUp, which routes it into back handling.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        class_name = getResources().getString(R.string.kabya_kabita);

        topicList = findViewById(R.id.lv_list);
        // Starts empty because the adapter is built on this same list; rows appear only after the
        // later addAll and notifyDataSetChanged.
        topics = new ArrayList<>();

        // instantiate the custom list adapter
        topicAdapter = new TopicAdapter(KabyaKabita.this, R.layout.list_item_row, topics);

        // get the ListView and set the adapter
        topicList.setAdapter(topicAdapter);

        // Rows are added in display order, and that order fixes which position holds which name:
        // position 0 is ishwar_gupta, position 3 is michael_madhusudan_dutta and position 10 is
        // bangladesher_kabi.
        topicsArrayList = new ArrayList<>();

        Topics ishwar_gupta = new Topics();
        ishwar_gupta.setTopicName(getResources().getString(R.string.ishwar_gupta));
        topicsArrayList.add(ishwar_gupta);

        Topics madanmohan_tarkalankar = new Topics();
        madanmohan_tarkalankar.setTopicName(getResources().getString(R.string.madanmohan_tarkalankar));
        topicsArrayList.add(madanmohan_tarkalankar);

        Topics rangalal_bandyopadhyay = new Topics();
        rangalal_bandyopadhyay.setTopicName(getResources().getString(R.string.rangalal_bandyopadhyay));
        topicsArrayList.add(rangalal_bandyopadhyay);

        Topics michael_madhusudan_dutta = new Topics();
        michael_madhusudan_dutta.setTopicName(getResources().getString(R.string.michael_madhusudan_dutta));
        topicsArrayList.add(michael_madhusudan_dutta);

        Topics hemchandra_bandyopadhyay = new Topics();
        hemchandra_bandyopadhyay.setTopicName(getResources().getString(R.string.hemchandra_bandyopadhyay));
        topicsArrayList.add(hemchandra_bandyopadhyay);

        Topics nabinchandra_sen = new Topics();
        nabinchandra_sen.setTopicName(getResources().getString(R.string.nabinchandra_sen));
        topicsArrayList.add(nabinchandra_sen);

        Topics biharilal_chakrabarty_and_others = new Topics();
        biharilal_chakrabarty_and_others.setTopicName(getResources().getString(R.string.biharilal_chakrabarty_and_others));
        topicsArrayList.add(biharilal_chakrabarty_and_others);

        Topics rabindranath_thakur = new Topics();
        rabindranath_thakur.setTopicName(getResources().getString(R.string.rabindranath_thakur));
        topicsArrayList.add(rabindranath_thakur);

        Topics rabindra_samasamayik_kabi = new Topics();
        rabindra_samasamayik_kabi.setTopicName(getResources().getString(R.string.rabindra_samasamayik_kabi));
        topicsArrayList.add(rabindra_samasamayik_kabi);

        Topics rabindrottor_kabi = new Topics();
        rabindrottor_kabi.setTopicName(getResources().getString(R.string.rabindrottor_kabi));
        topicsArrayList.add(rabindrottor_kabi);

        Topics bangladesher_kabi = new Topics();
        bangladesher_kabi.setTopicName(getResources().getString(R.string.bangladesher_kabi));
        topicsArrayList.add(bangladesher_kabi);

        if (topicsArrayList != null || topicList.getCount() > 0) {
            // Copies all eleven staged topics into the adapter's list; notifyDataSetChanged then
            // makes the ListView redraw with them.
            topics.addAll(topicsArrayList);
            topicAdapter.notifyDataSetChanged();
        }

        topicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // String.matches reads the resource string as a regular expression that must cover
                // the whole name, and the first branch that matches wins. A name that matches none
                // of the eleven starts nothing. For example, tapping position 3 yields the
                // michael_madhusudan_dutta name. It fails the first three checks and opens
                // michael_madhusudan_dutta_kabya_details.html.
                if (topics.get(position).getTopicName().matches(getResources().getString(R.string.ishwar_gupta))) {
                    Intent intent = new Intent(KabyaKabita.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/kabya_kabita/ishwar_gupta_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                } else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.madanmohan_tarkalankar))) {
                    Intent intent = new Intent(KabyaKabita.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/kabya_kabita/madanmohan_tarkalankar_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                } else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.rangalal_bandyopadhyay))) {
                    Intent intent = new Intent(KabyaKabita.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/kabya_kabita/rangalal_bandyopadhyay_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                } else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.michael_madhusudan_dutta))) {
                    Intent intent = new Intent(KabyaKabita.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/kabya_kabita/michael_madhusudan_dutta_kabya_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                } else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.hemchandra_bandyopadhyay))) {
                    Intent intent = new Intent(KabyaKabita.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/kabya_kabita/hemchandra_bandyopadhyay_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                } else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.nabinchandra_sen))) {
                    Intent intent = new Intent(KabyaKabita.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/kabya_kabita/nabinchandra_sen_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                } else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.biharilal_chakrabarty_and_others))) {
                    Intent intent = new Intent(KabyaKabita.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/kabya_kabita/biharilal_chakrabarty_and_others_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                } else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.rabindranath_thakur))) {
                    Intent intent = new Intent(KabyaKabita.this, TopicDetails.class);
                    // Like the michael_madhusudan_dutta entry, this asset name carries a _kabya
                    // infix, so a new row must use the exact asset file name rather than the topic
                    // key plus _details.
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/kabya_kabita/rabindranath_thakur_kabya_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                } else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.rabindra_samasamayik_kabi))) {
                    Intent intent = new Intent(KabyaKabita.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/kabya_kabita/rabindra_samasamayik_kabi_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                } else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.rabindrottor_kabi))) {
                    Intent intent = new Intent(KabyaKabita.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/kabya_kabita/rabindrottor_kabi_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                } else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.bangladesher_kabi))) {
                    Intent intent = new Intent(KabyaKabita.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/kabya_kabita/bangladesher_kabi_details.html");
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
        // Sends the toolbar up arrow through the same back handling; returning true tells the
        // framework the navigation was handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Each lifecycle callback is passed to the MoPub SDK after the framework's own call, so
        // the SDK sees this activity's start, pause, resume, stop and destroy.
        MoPub.onStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MoPub.onPause(KabyaKabita.this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MoPub.onResume(KabyaKabita.this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        MoPub.onStop(KabyaKabita.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        MoPub.onDestroy(KabyaKabita.this);

        // The banner is destroyed and the field cleared so its resources are released and later
        // code cannot reach a destroyed view.
        if (moPubView != null) {
            moPubView.destroy();
            moPubView = null;
        }
    }
}

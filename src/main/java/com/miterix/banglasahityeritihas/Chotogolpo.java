/*
 * Shows a banner ad above a fixed list of fourteen topics whose names come from string resources,
 * and opens TopicDetails when one is tapped. onCreate builds the list in a staging ArrayList,
 * copies it into the list the adapter displays, and installs a click listener. The listener finds
 * the tapped entry by its name, not its position, and passes a bundled HTML asset URL and this
 * screen's title string to TopicDetails. The remaining lifecycle methods forward each activity
 * event to MoPub, and onDestroy releases the banner view.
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

public class Chotogolpo extends AppCompatActivity {
    Toolbar mToolbar;
    /**
     * Title string read once in onCreate and sent with every click as the "CLASS_NAME" extra, so
     * each detail screen opened from here gets the same value.
     */
    String class_name;
    ListView topicList;
    TopicAdapter topicAdapter;
    /**
     * Staging list filled entry by entry in onCreate and then copied into topics, which is the
     * list the click listener reads.
     */
    ArrayList<Topics> topicsArrayList;
    /**
     * Backing list handed to TopicAdapter; it starts empty and must stay the same object, because
     * the adapter holds this reference.
     */
    ArrayList<Topics> topics;
    /**
     * Kept as a field so onDestroy can destroy the banner and drop the reference.
     */
    private MoPubView moPubView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide adview, toolbar and lv_list, because moPubView and topicList are
        // used right after lookup without a null check.
        setContentView(R.layout.activity_adhunik_yug);
        moPubView = findViewById(R.id.adview);
        // The ad unit id must be set before loadAd, since the request is made for whichever unit
        // id the view holds at that moment.
        moPubView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        moPubView.loadAd();
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        class_name = getResources().getString(R.string.chotogolpo);
        topicList = findViewById(R.id.lv_list);
        topics = new ArrayList<>();
        // The adapter is attached while topics is still empty; the entries appear only after the
        // addAll and notify further down.
        topicAdapter = new TopicAdapter(this, R.layout.list_item_row, topics);
        topicList.setAdapter(topicAdapter);
        topicsArrayList = new ArrayList<>();
        // The order of these adds fixes each entry's position in the list, for example position 0
        // holds the vumika name and position 13 the satinath_bhaduri name.
        Topics topic = new Topics();
        topic.setTopicName(getResources().getString(R.string.vumika));
        topicsArrayList.add(topic);
        topic = new Topics();
        topic.setTopicName(getResources().getString(R.string.rabindranath_thakur));
        topicsArrayList.add(topic);
        topic = new Topics();
        topic.setTopicName(getResources().getString(R.string.prabhatkumar_mukhopadhyay));
        topicsArrayList.add(topic);
        topic = new Topics();
        topic.setTopicName(getResources().getString(R.string.sharatchandra_chattopadhyay));
        topicsArrayList.add(topic);
        topic = new Topics();
        topic.setTopicName(getResources().getString(R.string.bivutibhushan_bandyopadhyay));
        topicsArrayList.add(topic);
        topic = new Topics();
        topic.setTopicName(getResources().getString(R.string.tarashankar_bandyopadhyay));
        topicsArrayList.add(topic);
        topic = new Topics();
        topic.setTopicName(getResources().getString(R.string.kazi_nazrul_islam));
        topicsArrayList.add(topic);
        topic = new Topics();
        topic.setTopicName(getResources().getString(R.string.manik_bandyopadhyay));
        topicsArrayList.add(topic);
        topic = new Topics();
        topic.setTopicName(getResources().getString(R.string.pramatha_chowdhury));
        topicsArrayList.add(topic);
        topic = new Topics();
        topic.setTopicName(getResources().getString(R.string.rajshekhar_basu));
        topicsArrayList.add(topic);
        topic = new Topics();
        topic.setTopicName(getResources().getString(R.string.bonoful));
        topicsArrayList.add(topic);
        topic = new Topics();
        topic.setTopicName(getResources().getString(R.string.buddhadeb_basu));
        topicsArrayList.add(topic);
        topic = new Topics();
        topic.setTopicName(getResources().getString(R.string.jagadish_gupta));
        topicsArrayList.add(topic);
        topic = new Topics();
        topic.setTopicName(getResources().getString(R.string.satinath_bhaduri));
        topicsArrayList.add(topic);
        // topicsArrayList was created a few lines above and is never null here, so the first test
        // holds and the copy always runs, whatever getCount returns.
        if(topicsArrayList!=null || topicList.getCount()>0){
            topics.addAll(topicsArrayList);
            // Needed because the adapter was attached before topics had entries; without this call
            // the ListView would keep showing the empty state.
            topicAdapter.notifyDataSetChanged();
        }
        topicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each branch compares the tapped entry's name with a resource string through
                // matches, which reads that string as a regular expression that must cover the
                // whole name. The first branch that matches wins and later branches are skipped. A
                // name that matches no branch starts nothing. Example: tapping position 1 reads
                // the rabindranath_thakur name, fails the vumika test, passes the second test, and
                // opens rabindranath_thakur_chotogolpo_details.html.
                if(topics.get(position).getTopicName().matches(getResources().getString(R.string.vumika))){
                    Intent intent = new Intent(Chotogolpo.this, TopicDetails.class);
                    // The vumika asset is the only path here without the _details suffix. Every
                    // other branch builds its file name from the same word as its string resource.
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/chotogolpo/vumika_chotogolpo.html");
                    // The same two extra keys, FILE_PATH and CLASS_NAME, are used in every branch,
                    // so any new entry must add a resource string, an add in onCreate and a branch
                    // like this one.
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.rabindranath_thakur))){
                    Intent intent = new Intent(Chotogolpo.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/chotogolpo/rabindranath_thakur_chotogolpo_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                }else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.prabhatkumar_mukhopadhyay))){
                    Intent intent = new Intent(Chotogolpo.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/chotogolpo/prabhatkumar_mukhopadhyay_chotogolpo_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                }else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.sharatchandra_chattopadhyay))){
                    Intent intent = new Intent(Chotogolpo.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/chotogolpo/sharatchandra_chattopadhyay_chotogolpo_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                }else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.bivutibhushan_bandyopadhyay))){
                    Intent intent = new Intent(Chotogolpo.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/chotogolpo/bivutibhushan_bandyopadhyay_chotogolpo_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                }else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.tarashankar_bandyopadhyay))){
                    Intent intent = new Intent(Chotogolpo.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/chotogolpo/tarashankar_bandyopadhyay_chotogolpo_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                }else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.kazi_nazrul_islam))){
                    Intent intent = new Intent(Chotogolpo.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/chotogolpo/kazi_nazrul_islam_chotogolpo_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                }else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.manik_bandyopadhyay))){
                    Intent intent = new Intent(Chotogolpo.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/chotogolpo/manik_bandyopadhyay_chotogolpo_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                }else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.pramatha_chowdhury))){
                    Intent intent = new Intent(Chotogolpo.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/chotogolpo/pramatha_chowdhury_chotogolpo_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                }else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.rajshekhar_basu))){
                    Intent intent = new Intent(Chotogolpo.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/chotogolpo/rajshekhar_basu_chotogolpo_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                }else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.bonoful))){
                    Intent intent = new Intent(Chotogolpo.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/chotogolpo/bonoful_chotogolpo_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                }else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.buddhadeb_basu))){
                    Intent intent = new Intent(Chotogolpo.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/chotogolpo/buddhadeb_basu_chotogolpo_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                }else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.jagadish_gupta))){
                    Intent intent = new Intent(Chotogolpo.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/chotogolpo/jagadish_gupta_chotogolpo_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                }else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.satinath_bhaduri))){
                    Intent intent = new Intent(Chotogolpo.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/adhunik_yug/chotogolpo/satinath_bhaduri_chotogolpo_details.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Back ends this activity, and the toolbar's up arrow takes the same path through
     * onSupportNavigateUp.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public boolean onSupportNavigateUp(){
        // Routes the up arrow through onBackPressed so both exits behave the same, and returning
        // true tells the framework the navigation was handled.
        onBackPressed();
        return true;
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Each MoPub call comes after the matching super call, so the SDK sees the same start,
        // pause, resume and stop order as the activity.
        MoPub.onStart(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so MoPub can react while the activity is not in the foreground.
        MoPub.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause; both must be kept for the SDK to see a balanced pause and resume
        // sequence.
        MoPub.onResume(this);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onStart above; removing one side would leave the SDK with an unmatched start
        // or stop event.
        MoPub.onStop(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MoPub.onDestroy(this);
        // The null check and the reset to null mean destroy runs on the banner at most once, even
        // if this path is reached again.
        if (moPubView != null) {
            moPubView.destroy();
            moPubView = null;
        }
    }
}

/*
 * Builds a list of twenty-five topics from string resources. When a row is tapped, it opens
 * TopicDetails with that topic's bundled HTML asset and this screen's title. onCreate does all
 * setup in order: it inflates a shared layout, starts a MoPub banner, sets up the toolbar, fills
 * the list through TopicAdapter and then attaches the click handler. The click handler finds the
 * page by comparing the tapped name against the same string resources used to build the list, so
 * list entries and branches must stay in step. The other lifecycle methods pass each stage on to
 * MoPub and release the banner on destroy.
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
 * Activity screen whose fields are set in onCreate and read later by the anonymous click listener,
 * which reaches them through the enclosing instance.
 */
public class Uponyas extends AppCompatActivity {

    Toolbar mToolbar;
    ListView topicList;
    /**
     * Backing list handed to TopicAdapter. The click handler indexes it by position, so it must
     * hold exactly the rows the ListView shows, in the same order.
     */
    ArrayList<Topics> topics;
    TopicAdapter topicAdapter;
    /**
     * Staging list filled one entry at a time and then copied into topics in a single step.
     */
    ArrayList<Topics> topicsArrayList;
    /**
     * Title string sent to TopicDetails as the CLASS_NAME extra with every tapped topic.
     */
    String class_name;

    /**
     * Banner view kept in a field so onDestroy can release it; the field is cleared to null there
     * once the view is destroyed.
     */
    private MoPubView moPubView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the activity_adhunik_yug layout, so it must contain adview, toolbar and
        // lv_list, or the findViewById calls below return null.
        setContentView(R.layout.activity_adhunik_yug);
        // The view with id adview must be a MoPubView, since the result is assigned to a MoPubView
        // field.
        moPubView = findViewById(R.id.adview);
        // The ad unit id comes from the banner_ad_unit_id string resource and is set before
        // loadAd, so the request is made for that unit.
        moPubView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        moPubView.loadAd();
        mToolbar = findViewById(R.id.toolbar);
        // Makes the toolbar the action bar. The null check guards the up-arrow setup, and a tap on
        // that arrow reaches onSupportNavigateUp.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Read once here rather than inside the listener, so every click reuses the same title
        // string.
        class_name=getResources().getString(R.string.uponyas);
        topicList=findViewById(R.id.lv_list);
        topics=new ArrayList<Topics>();
        // topics is still empty here. Entries are added to it further down, and the adapter is
        // then told the data changed.
        topicAdapter=new TopicAdapter(this,R.layout.list_item_row,topics);
        topicList.setAdapter(topicAdapter);
        topicsArrayList=new ArrayList<Topics>();

        // Each Topics object only gets a name. The order of adds here, from vumika first to
        // satinath_bhaduri last, is the order shown on screen. A new topic also needs its own
        // branch in the click handler, or tapping it starts nothing.
        Topics topic1=new Topics();
        topic1.setTopicName(getResources().getString(R.string.vumika));
        topicsArrayList.add(topic1);
        Topics topic2=new Topics();
        topic2.setTopicName(getResources().getString(R.string.bankimchandra_chattopadhyay));
        topicsArrayList.add(topic2);
        Topics topic3=new Topics();
        topic3.setTopicName(getResources().getString(R.string.rameshchandra_dutta));
        topicsArrayList.add(topic3);
        Topics topic4=new Topics();
        topic4.setTopicName(getResources().getString(R.string.sanjibchandra_chattopadhyay));
        topicsArrayList.add(topic4);
        Topics topic5=new Topics();
        topic5.setTopicName(getResources().getString(R.string.taraknath_gangopadhyay));
        topicsArrayList.add(topic5);
        Topics topic6=new Topics();
        topic6.setTopicName(getResources().getString(R.string.chandicharan_sen));
        topicsArrayList.add(topic6);
        Topics topic7=new Topics();
        topic7.setTopicName(getResources().getString(R.string.shibnath_shastri));
        topicsArrayList.add(topic7);
        Topics topic8=new Topics();
        topic8.setTopicName(getResources().getString(R.string.damodar_mukhopadhyay));
        topicsArrayList.add(topic8);
        Topics topic9=new Topics();
        topic9.setTopicName(getResources().getString(R.string.swarnakumari_devi));
        topicsArrayList.add(topic9);
        Topics topic10=new Topics();
        topic10.setTopicName(getResources().getString(R.string.jogeshchandra_basu));
        topicsArrayList.add(topic10);
        Topics topic11=new Topics();
        topic11.setTopicName(getResources().getString(R.string.pratapchandra_ghosh));
        topicsArrayList.add(topic11);
        Topics topic12=new Topics();
        topic12.setTopicName(getResources().getString(R.string.shreeshchandra_majumdar));
        topicsArrayList.add(topic12);
        Topics topic13=new Topics();
        topic13.setTopicName(getResources().getString(R.string.haraprasad_shastri));
        topicsArrayList.add(topic13);
        Topics topic14=new Topics();
        topic14.setTopicName(getResources().getString(R.string.troilokyonath_mukhopadhyay));
        topicsArrayList.add(topic14);
        Topics topic15=new Topics();
        topic15.setTopicName(getResources().getString(R.string.rabindranath_thakur));
        topicsArrayList.add(topic15);
        Topics topic16=new Topics();
        topic16.setTopicName(getResources().getString(R.string.prabhatkumar_mukhopadhyay));
        topicsArrayList.add(topic16);
        Topics topic17=new Topics();
        topic17.setTopicName(getResources().getString(R.string.sharatchandra_chattopadhyay));
        topicsArrayList.add(topic17);
        Topics topic18=new Topics();
        topic18.setTopicName(getResources().getString(R.string.buddhadeb_basu));
        topicsArrayList.add(topic18);
        Topics topic19=new Topics();
        topic19.setTopicName(getResources().getString(R.string.jagadish_gupta));
        topicsArrayList.add(topic19);
        Topics topic20=new Topics();
        topic20.setTopicName(getResources().getString(R.string.bonoful));
        topicsArrayList.add(topic20);
        Topics topic21=new Topics();
        topic21.setTopicName(getResources().getString(R.string.annadashankar_roy));
        topicsArrayList.add(topic21);
        Topics topic22=new Topics();
        topic22.setTopicName(getResources().getString(R.string.bivutibhushan_bandyopadhyay));
        topicsArrayList.add(topic22);
        Topics topic23=new Topics();
        topic23.setTopicName(getResources().getString(R.string.tarashankar_bandyopadhyay));
        topicsArrayList.add(topic23);
        Topics topic24=new Topics();
        topic24.setTopicName(getResources().getString(R.string.manik_bandyopadhyay));
        topicsArrayList.add(topic24);
        Topics topic25=new Topics();
        topic25.setTopicName(getResources().getString(R.string.satinath_bhaduri));
        topicsArrayList.add(topic25);
        // topicsArrayList was created a few lines above, so the first operand is true and the copy
        // always runs; because || short-circuits, getCount is never evaluated.
        if(topicsArrayList!=null||topicList.getCount()>0)
        {
            // Copies all twenty-five entries into the adapter's list at once, so a single
            // notifyDataSetChanged refreshes the ListView instead of one refresh per item.
            topics.addAll(topicsArrayList);
            topicAdapter.notifyDataSetChanged();
        }
        // Open the HTML page belonging to the tapped topic
        topicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position is the tapped row's index in the ListView, which equals the index in topics
            // because that list backs the adapter.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // matches treats the resource string as a regular expression that must cover the
                // whole name. Plain names therefore compare as equal text, but a name containing
                // regex characters such as brackets or a dot would be compared by regex rules.
                // Branches are tried top to bottom and the first match wins; a name that matches
                // none of them starts nothing.
                if(topics.get(position).getTopicName().matches(getResources().getString(R.string.vumika)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/vumika_uponyas.html");
                    // Both extras use fixed key strings, and TopicDetails must read them with
                    // exactly the same spelling.
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.bankimchandra_chattopadhyay)))
                {
                    // Same steps as the first branch; only the asset file name changes, and the
                    // CLASS_NAME extra is the same in every branch.
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/bankimchandra_chattopadhyay_uponyas_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.rameshchandra_dutta)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/rameshchandra_dutta_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.sanjibchandra_chattopadhyay)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/sanjibchandra_chattopadhyay_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.taraknath_gangopadhyay)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/taraknath_gangopadhyay_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.chandicharan_sen)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/chandicharan_sen_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.shibnath_shastri)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/shibnath_shastri_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.damodar_mukhopadhyay)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/damodar_mukhopadhyay_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.swarnakumari_devi)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/swarnakumari_devi_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.jogeshchandra_basu)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/jogeshchandra_basu_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.pratapchandra_ghosh)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/pratapchandra_ghosh_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.shreeshchandra_majumdar)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/shreeshchandra_majumdar_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.haraprasad_shastri)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/haraprasad_shastri_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.troilokyonath_mukhopadhyay)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/troilokyonath_mukhopadhyay_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.rabindranath_thakur)))
                {
                    // Asset file names in this folder follow more than one pattern (_details,
                    // _uponyas_details, _upanyas_details), so each path is written out in full
                    // rather than built from the topic name.
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/rabindranath_thakur_uponyas_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.prabhatkumar_mukhopadhyay)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/prabhatkumar_mukhopadhyay_upanyas_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.sharatchandra_chattopadhyay)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/sharatchandra_chattopadhyay_upanyas_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.buddhadeb_basu)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/buddhadeb_basu_upanyas_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.jagadish_gupta)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/jagadish_gupta_upanyas_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.bonoful)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/bonoful_upanyas_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.annadashankar_roy)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/annadashankar_roy_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.bivutibhushan_bandyopadhyay)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/bivutibhushan_bandyopadhyay_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.tarashankar_bandyopadhyay)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/tarashankar_bandyopadhyay_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.manik_bandyopadhyay)))
                {
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/manik_bandyopadhyay_upanyas_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
                else if(topics.get(position).getTopicName().matches(getResources().getString(R.string.satinath_bhaduri)))
                {
                    // Last branch, matching the last entry added to the list. Every branch repeats
                    // the same steps: build the intent, add two extras, call startActivity.
                    Intent intent=new Intent(Uponyas.this,TopicDetails.class);
                    intent.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/uponyas/satinath_bhaduri_upanyas_details.html");
                    intent.putExtra("CLASS_NAME",class_name);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The framework handles the back press first, then finish removes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sends the toolbar up arrow through onBackPressed, so both exits behave the same; returning
     * true reports the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Each lifecycle callback from here down calls super and then the matching MoPub static
     * method, keeping the ad library in step with this activity's state.
     */
    @Override
    protected void onStart() {
        super.onStart();
        MoPub.onStart(this);
    }

    /**
     * Pause and resume are forwarded in pairs, as are start and stop, so MoPub sees every
     * transition this activity goes through.
     */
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
     * Tells MoPub first, then destroys the banner. The null check skips the destroy if the field
     * is already null, and clearing the field drops this activity's reference to the view.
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

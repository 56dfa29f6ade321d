/*
 * Shows a fixed list of topic names in a list view, with a MoPub banner ad on the same screen. A
 * tap on a name opens TopicDetails with an HTML asset path and this screen's title. onCreate
 * builds the whole screen in one pass: banner, toolbar, an adapter bound to an empty list, then
 * the topic entries, then the click listener. The remaining lifecycle methods forward each stage
 * to MoPub, and onDestroy also tears down the banner view.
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
 * Nested if/else chains in the click handler decide navigation by matching each tapped item's
 * displayed name to a string resource. Adding a topic means a new list entry plus a matching
 * branch with its asset path.
 */
public class GadyaSahitya extends AppCompatActivity {

    Toolbar mToolbar;

    /**
     * Banner view found in the layout. It is kept as a field so onDestroy can destroy it and clear
     * the reference.
     */
    private MoPubView moPubView;

    /**
     * Adapter shown by topicList, built over the topics list, so any change to topics must be
     * followed by notifyDataSetChanged.
     */
    TopicAdapter topicAdapter;
    /**
     * List the adapter actually displays. Click positions index into it.
     */
    ArrayList<Topics> topics;
    /**
     * Staging list that collects the entries before they are copied into topics in one batch.
     */
    ArrayList<Topics> topicsArrayList;
    ListView topicList;

    /**
     * Screen title read from resources in onCreate. It is passed to every detail screen under the
     * CLASS_NAME key.
     */
    String class_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared activity_adhunik_yug layout must contain the adview, toolbar and lv_list ids
        // that are looked up below.
        setContentView(R.layout.activity_adhunik_yug);
        //mopub ad id
        moPubView = findViewById(R.id.adview);
        // The ad unit id is set before loadAd so the request is made for that unit.
        moPubView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        //request ad
        moPubView.loadAd();
        //find toolbar
        mToolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must run before getSupportActionBar, otherwise the null check below
        // fails and the up arrow is not shown.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Read once here rather than in the listener, so every branch sends the same value.
        class_name = getResources().getString(R.string.gadya_sahitya);

        //find listview
        topicList = findViewById(R.id.lv_list);
        // The adapter starts over an empty list and gets its rows only after the full set is built
        // below.
        topics = new ArrayList<>();
        topicAdapter = new TopicAdapter(this, R.layout.list_item_row, topics);
        topicList.setAdapter(topicAdapter);

        // Insertion order below is display order, so the first entry added is at position 0 in the
        // list.
        topicsArrayList = new ArrayList<>();

        // Each entry carries only a name. That name is both the row text and the key the click
        // handler matches on.
        Topics t_shrirampur_mission = new Topics();
        t_shrirampur_mission.setTopicName(getResources().getString(R.string.shrirampur_mission));
        topicsArrayList.add(t_shrirampur_mission);

        Topics t_rammohan = new Topics();
        t_rammohan.setTopicName(getResources().getString(R.string.raja_rammohan_roy));
        topicsArrayList.add(t_rammohan);

        Topics t_akshaykumar_dutta = new Topics();
        t_akshaykumar_dutta.setTopicName(getResources().getString(R.string.akshaykumar_dutta));
        topicsArrayList.add(t_akshaykumar_dutta);

        Topics t_ishwarchandra_bidyasagar = new Topics();
        t_ishwarchandra_bidyasagar.setTopicName(getResources().getString(R.string.ishwarchandra_bidyasagar));
        topicsArrayList.add(t_ishwarchandra_bidyasagar);

        Topics t_vudeb_mukhopadhyay = new Topics();
        t_vudeb_mukhopadhyay.setTopicName(getResources().getString(R.string.vudeb_mukhopadhyay));
        topicsArrayList.add(t_vudeb_mukhopadhyay);

        Topics t_pyarichand_mitra = new Topics();
        t_pyarichand_mitra.setTopicName(getResources().getString(R.string.pyarichand_mitra));
        topicsArrayList.add(t_pyarichand_mitra);

        Topics t_kaliprasanna_singha = new Topics();
        t_kaliprasanna_singha.setTopicName(getResources().getString(R.string.kaliprasanna_singha));
        topicsArrayList.add(t_kaliprasanna_singha);

        Topics t_maharshi_debendranath_thakur = new Topics();
        t_maharshi_debendranath_thakur.setTopicName(getResources().getString(R.string.maharshi_debendranath_thakur));
        topicsArrayList.add(t_maharshi_debendranath_thakur);

        Topics t_rajnarayan_basu = new Topics();
        t_rajnarayan_basu.setTopicName(getResources().getString(R.string.rajnarayan_basu));
        topicsArrayList.add(t_rajnarayan_basu);

        Topics t_bankimchandra_chattopadhyay = new Topics();
        t_bankimchandra_chattopadhyay.setTopicName(getResources().getString(R.string.bankimchandra_chattopadhyay));
        topicsArrayList.add(t_bankimchandra_chattopadhyay);

        Topics t_rabindranath_thakur = new Topics();
        t_rabindranath_thakur.setTopicName(getResources().getString(R.string.rabindranath_thakur));
        topicsArrayList.add(t_rabindranath_thakur);

        Topics t_sharatchandra_chattopadhyay = new Topics();
        t_sharatchandra_chattopadhyay.setTopicName(getResources().getString(R.string.sharatchandra_chattopadhyay));
        topicsArrayList.add(t_sharatchandra_chattopadhyay);

        Topics t_kazi_nazrul_islam = new Topics();
        t_kazi_nazrul_islam.setTopicName(getResources().getString(R.string.kazi_nazrul_islam));
        topicsArrayList.add(t_kazi_nazrul_islam);

        Topics t_pramatha_chowdhury = new Topics();
        t_pramatha_chowdhury.setTopicName(getResources().getString(R.string.pramatha_chowdhury));
        topicsArrayList.add(t_pramatha_chowdhury);

        Topics t_rajshekhar_basu = new Topics();
        t_rajshekhar_basu.setTopicName(getResources().getString(R.string.rajshekhar_basu));
        topicsArrayList.add(t_rajshekhar_basu);

        Topics t_buddhadeb_basu = new Topics();
        t_buddhadeb_basu.setTopicName(getResources().getString(R.string.buddhadeb_basu));
        topicsArrayList.add(t_buddhadeb_basu);


        // topicsArrayList is assigned just above, so the first operand is true and the block
        // always runs. It copies all sixteen entries into topics.
        if (topicsArrayList != null || topicList.getCount() > 0) {
            topics.addAll(topicsArrayList);
            // Needed because topics changed after it was handed to the adapter. Without this call
            // the list view would keep showing no rows.
            topicAdapter.notifyDataSetChanged();
        }

        topicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The branch is chosen by name, not position, so reordering entries keeps each tap
                // going to its own page. String.matches reads the resource text as a regular
                // expression that must match the whole name. If no branch matches, the tap does
                // nothing. If two entries shared a name, both would open the first matching page.
                if (topics.get(position).getTopicName().matches(getResources().getString(R.string.shrirampur_mission))){
                    Intent topicDetails = new Intent(GadyaSahitya.this, TopicDetails.class);
                    topicDetails.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/gadya_sahitya/shrirampur_mission_details.html");
                    // The detail screen receives this title alongside the path, so it can show
                    // which list it was opened from.
                    topicDetails.putExtra("CLASS_NAME",class_name);
                    startActivity(topicDetails);
                }else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.raja_rammohan_roy))){
                    Intent topicDetails = new Intent(GadyaSahitya.this, TopicDetails.class);
                    topicDetails.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/gadya_sahitya/raja_rammohan_roy_details.html");
                    topicDetails.putExtra("CLASS_NAME",class_name);
                    topicDetails.putExtra("CLASS_NAME",class_name);
                    startActivity(topicDetails);
                }else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.akshaykumar_dutta))){
                    Intent topicDetails = new Intent(GadyaSahitya.this, TopicDetails.class);
                    topicDetails.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/gadya_sahitya/akshaykumar_dutta_details.html");
                    topicDetails.putExtra("CLASS_NAME",class_name);
                    startActivity(topicDetails);
                }else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.ishwarchandra_bidyasagar))){
                    Intent topicDetails = new Intent(GadyaSahitya.this, TopicDetails.class);
                    topicDetails.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/gadya_sahitya/ishwarchandra_bidyasagar_details.html");
                    topicDetails.putExtra("CLASS_NAME",class_name);
                    startActivity(topicDetails);
                }else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.vudeb_mukhopadhyay))){
                    Intent topicDetails = new Intent(GadyaSahitya.this, TopicDetails.class);
                    topicDetails.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/gadya_sahitya/vudeb_mukhopadhyay_details.html");
                    topicDetails.putExtra("CLASS_NAME",class_name);
                    startActivity(topicDetails);
                }else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.pyarichand_mitra))){
                    Intent topicDetails = new Intent(GadyaSahitya.this, TopicDetails.class);
                    topicDetails.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/gadya_sahitya/pyarichand_mitra_details.html");
                    topicDetails.putExtra("CLASS_NAME",class_name);
                    startActivity(topicDetails);
                }else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.kaliprasanna_singha))){
                    Intent topicDetails = new Intent(GadyaSahitya.this, TopicDetails.class);
                    topicDetails.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/gadya_sahitya/kaliprasanna_singha_details.html");
                    topicDetails.putExtra("CLASS_NAME",class_name);
                    startActivity(topicDetails);
                }else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.maharshi_debendranath_thakur))){
                    Intent topicDetails = new Intent(GadyaSahitya.this, TopicDetails.class);
                    topicDetails.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/gadya_sahitya/maharshi_debendranath_thakur_details.html");
                    topicDetails.putExtra("CLASS_NAME",class_name);
                    startActivity(topicDetails);
                }else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.rajnarayan_basu))){
                    Intent topicDetails = new Intent(GadyaSahitya.this, TopicDetails.class);
                    topicDetails.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/gadya_sahitya/rajnarayan_basu_details.html");
                    topicDetails.putExtra("CLASS_NAME",class_name);
                    startActivity(topicDetails);
                }else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.bankimchandra_chattopadhyay))){
                    Intent topicDetails = new Intent(GadyaSahitya.this, TopicDetails.class);
                    // This asset name carries a _gadya_details suffix, unlike the plain _details
                    // form used by the earlier entries.
                    topicDetails.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/gadya_sahitya/bankimchandra_chattopadhyay_gadya_details.html");
                    topicDetails.putExtra("CLASS_NAME",class_name);
                    startActivity(topicDetails);
                }else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.rabindranath_thakur))){
                    Intent topicDetails = new Intent(GadyaSahitya.this, TopicDetails.class);
                    // From this entry on, the asset names use a _prabandha_details suffix. New
                    // entries in this group need that exact name.
                    topicDetails.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/gadya_sahitya/rabindranath_thakur_prabandha_details.html");
                    topicDetails.putExtra("CLASS_NAME",class_name);
                    startActivity(topicDetails);
                }else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.sharatchandra_chattopadhyay))){
                    Intent topicDetails = new Intent(GadyaSahitya.this, TopicDetails.class);
                    topicDetails.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/gadya_sahitya/sharatchandra_chattopadhyay_prabandha_details.html");
                    topicDetails.putExtra("CLASS_NAME",class_name);
                    startActivity(topicDetails);
                }else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.kazi_nazrul_islam))){
                    Intent topicDetails = new Intent(GadyaSahitya.this, TopicDetails.class);
                    topicDetails.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/gadya_sahitya/kazi_nazrul_islam_prabandha_details.html");
                    topicDetails.putExtra("CLASS_NAME",class_name);
                    startActivity(topicDetails);
                }else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.pramatha_chowdhury))){
                    Intent topicDetails = new Intent(GadyaSahitya.this, TopicDetails.class);
                    topicDetails.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/gadya_sahitya/pramatha_chowdhury_prabandha_details.html");
                    topicDetails.putExtra("CLASS_NAME",class_name);
                    startActivity(topicDetails);
                }else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.rajshekhar_basu))){
                    Intent topicDetails = new Intent(GadyaSahitya.this, TopicDetails.class);
                    topicDetails.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/gadya_sahitya/rajshekhar_basu_prabandha_details.html");
                    topicDetails.putExtra("CLASS_NAME",class_name);
                    startActivity(topicDetails);
                }else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.buddhadeb_basu))){
                    Intent topicDetails = new Intent(GadyaSahitya.this, TopicDetails.class);
                    topicDetails.putExtra("FILE_PATH","file:///android_asset/html/adhunik_yug/gadya_sahitya/buddhadeb_basu_prabandha_details.html");
                    topicDetails.putExtra("CLASS_NAME",class_name);
                    // This is the last branch. A name that matches none of the resources falls
                    // through without starting anything.
                    startActivity(topicDetails);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling. onSupportNavigateUp also routes here,
        // so both the back key and the toolbar arrow end this screen the same way.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Returning true reports the up action as handled, after onBackPressed has already closed
        // the activity.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // MoPub is told about each lifecycle stage of this activity. The same forwarding happens
        // in the pause, resume, stop and destroy callbacks below.
        MoPub.onStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded after the framework's own pause handling, matching the order used in the other
        // callbacks.
        MoPub.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume is forwarded so MoPub sees this activity as active again after a pause.
        MoPub.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stop is forwarded once the activity is no longer visible.
        MoPub.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The SDK is notified first; the banner view itself is released in the block below.
        MoPub.onDestroy(this);

        // The check skips destroy when the banner was never found or was already cleared.
        if (moPubView != null) {
            moPubView.destroy();
            // Dropping the reference keeps the destroyed banner from being used again by this
            // activity.
            moPubView = null;
        }
    }
}

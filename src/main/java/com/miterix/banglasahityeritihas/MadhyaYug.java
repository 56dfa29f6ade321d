/*
 * Lists three topics read from string resources, below a toolbar and above a banner ad, and routes
 * taps on them. The first row opens TopicDetails on a packaged HTML page, with the madhya_yug
 * string under CLASS_NAME. The other two start the AdiMadhyaYug and AntaMadhyaYug screens with no
 * extras. Its lifecycle methods forward each stage to the MoPub SDK and free the banner on
 * destroy.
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

public class MadhyaYug extends AppCompatActivity {
    Toolbar mToolbar;
    ListView topicList;
    TopicAdapter topicAdapter;
    /**
     * topics backs the adapter and is indexed by the click position; topicsArrayList only stages
     * the three rows.
     */
    ArrayList<Topics> topicsArrayList, topics;
    String class_name;
    private MoPubView moPubView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen needs a layout that contains the adview, toolbar and lv_list ids, or the
        // lookups below get null.
        setContentView(R.layout.activity_madhya_yug);

        moPubView = findViewById(R.id.adview);
        moPubView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        // loadAd runs as soon as the unit id is set, without waiting for an SDK initialization
        // callback.
        moPubView.loadAd();


        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Sent only with the vumika detail intent; the two sub-era screens receive no extras.
        class_name = getResources().getString(R.string.madhya_yug);

        topicList = findViewById(R.id.lv_list);
        topics = new ArrayList<>();

        // instantiate the custom list adapter
        topicAdapter = new TopicAdapter(MadhyaYug.this, R.layout.list_item_row, topics);

        // get the ListView and set the adapter
        topicList.setAdapter(topicAdapter);

        // Display order is vumika, adi_madhya_yug, anta_madhya_yug, so position 1 starts
        // AdiMadhyaYug and position 2 starts AntaMadhyaYug.
        topicsArrayList = new ArrayList<>();

        Topics vumika = new Topics();
        vumika.setTopicName(getResources().getString(R.string.vumika));
        topicsArrayList.add(vumika);

        Topics adi_madhya = new Topics();
        adi_madhya.setTopicName(getResources().getString(R.string.adi_madhya_yug));
        topicsArrayList.add(adi_madhya);

        Topics anta_madhya = new Topics();
        anta_madhya.setTopicName(getResources().getString(R.string.anta_madhya_yug));
        topicsArrayList.add(anta_madhya);

        if (topicsArrayList != null || topicList.getCount() > 0) {
            // Copies the three staged topics into the adapter's list and asks the ListView to
            // redraw.
            topics.addAll(topicsArrayList);
            topicAdapter.notifyDataSetChanged();
        }

        topicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each branch matches the tapped name against a resource string as a whole-string
                // regular expression; the first match decides the target, and a name matching none
                // starts nothing.
                if (topics.get(position).getTopicName().matches(getResources().getString(R.string.vumika))) {
                    Intent intent = new Intent(MadhyaYug.this, TopicDetails.class);
                    intent.putExtra("FILE_PATH", "file:///android_asset/html/madhya_yug/vumika_madhya_yug.html");
                    intent.putExtra("CLASS_NAME", class_name);
                    startActivity(intent);
                } else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.adi_madhya_yug))) {
                    Intent intent = new Intent(MadhyaYug.this, AdiMadhyaYug.class);
                    startActivity(intent);
                } else if (topics.get(position).getTopicName().matches(getResources().getString(R.string.anta_madhya_yug))) {
                    Intent intent = new Intent(MadhyaYug.this, AntaMadhyaYug.class);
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
        // Routes the toolbar up arrow into onBackPressed and reports the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Lifecycle stages are forwarded to the MoPub SDK after the framework's own handling.
        MoPub.onStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MoPub.onPause(MadhyaYug.this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MoPub.onResume(MadhyaYug.this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        MoPub.onStop(MadhyaYug.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        MoPub.onDestroy(MadhyaYug.this);

        // Destroying and clearing the banner here releases its resources once the screen goes
        // away.
        if (moPubView != null) {
            moPubView.destroy();
            moPubView = null;
        }
    }
}

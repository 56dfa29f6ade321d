/*
 * Displays one asset page with pinch zoom and a banner ad. The sender provides the page URL as
 * FILE_PATH and a title as CLASS_NAME. A WebViewClient hides the page behind a progress bar while
 * it loads and sets the title when loading ends. Back and Up both finish the screen, and the
 * activity's lifecycle steps are forwarded to MoPub.
 */
package com.miterix.banglasahityeritihas;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubView;

/**
 * Shows one bundled HTML page (FILE_PATH) in a WebView, titled with the section it was opened from
 * (CLASS_NAME), with a banner ad.
 */
public class TopicDetails extends AppCompatActivity {

    Toolbar mToolbar;
    WebView wv_topic_details;
    WebSettings webSettings;
    ProgressBar progressBar;
    /**
     * Kept in a field so that onPageFinished can set it as the title after the load.
     */
    String class_name;
    private MoPubView moPubView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_details);

        moPubView = findViewById(R.id.adview);
        moPubView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        moPubView.loadAd();

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String filePath = getIntent().getStringExtra("FILE_PATH");
        // A sender that leaves this extra out, as the main list does, leaves the value null.
        class_name = getIntent().getStringExtra("CLASS_NAME");

        wv_topic_details = findViewById(R.id.wv_topic_details);

        progressBar = findViewById(R.id.progressBar);

        // The WebView stays hidden behind the progress bar while a page loads, and the title shows
        // "Loading..." until the section title is set.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                wv_topic_details.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                TopicDetails.this.setTitle("Loading...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
                wv_topic_details.setVisibility(View.VISIBLE);
                TopicDetails.this.setTitle(class_name);
            }
        };

        // The client is installed before loadUrl so that this load's start and finish callbacks
        // reach it.
        wv_topic_details.setWebViewClient(webViewClient);
        wv_topic_details.loadUrl(filePath);

        webSettings = wv_topic_details.getSettings();
        // Pinch zoom is enabled, and the next line hides the on-screen zoom buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes the screen, so the list that opened this page shows again.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through onBackPressed and so leaves the same way Back does.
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
        // MoPub follows each lifecycle step of the activity, after the framework's own step.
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
        // Releases the banner once, and nulls the field so a repeated call skips it.
        if (moPubView != null) {
            moPubView.destroy();
            moPubView = null;
        }
    }
}

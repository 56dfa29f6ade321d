/*
 * Shows one bundled HTML page about letter literature in a WebView, with a banner ad and a
 * full-screen interstitial ad. The page path comes from the FILE_PATH intent extra. While the page
 * loads, the WebView is hidden behind a progress bar and the title reads "Loading...". Pressing
 * back or the up arrow shows the interstitial if it is ready. Otherwise the screen closes, and
 * dismissing the interstitial runs the back logic again.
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
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

public class PatroSahitya extends AppCompatActivity {

    Toolbar mToolbar;
    WebView wv_topic_details;
    WebSettings webSettings;
    ProgressBar progressBar;
    private MoPubView moPubView;
    /**
     * Interstitial created and loaded in onCreate, read on every back press, and destroyed and set
     * to null in onDestroy.
     */
    private MoPubInterstitial mInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_details);

        moPubView = findViewById(R.id.adview);
        moPubView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        moPubView.loadAd();

        mInterstitial = new MoPubInterstitial(this, getResources().getString(R.string.interstitial_ad_unit_id));

        // Loading starts at once so that by the time the user presses back the ad may be ready to
        // show.
        mInterstitial.load();

        // Only the dismiss callback does anything; the loaded, failed, shown and clicked events
        // are ignored.
        mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                // Runs the back logic again once the ad closes; the screen closes only if isReady
                // now returns false.
                onBackPressed();
            }
        });

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Path of the page to show, supplied by the screen that started this one.
        String filePath = getIntent().getStringExtra("FILE_PATH");

        wv_topic_details = findViewById(R.id.wv_topic_details);

        progressBar = findViewById(R.id.progressBar);

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Hiding the WebView while the progress bar shows keeps the user from seeing a
                // half-drawn page.
                wv_topic_details.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                PatroSahitya.this.setTitle("Loading...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
                wv_topic_details.setVisibility(View.VISIBLE);
                // Restores the real title once loading ends, replacing the temporary "Loading..."
                // title.
                PatroSahitya.this.setTitle(R.string.patro_sahitya);
            }
        };

        wv_topic_details.setWebViewClient(webViewClient);
        wv_topic_details.loadUrl(filePath);

        webSettings = wv_topic_details.getSettings();
        webSettings.setBuiltInZoomControls(true);
        // Pinch-to-zoom is enabled, but the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    public void onBackPressed() {
        // If the interstitial is ready, back shows the ad and the screen stays open. Otherwise
        // back closes the screen at once.
        if (mInterstitial.isReady()) {
            mInterstitial.show();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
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
        if (moPubView != null) {
            moPubView.destroy();
            moPubView = null;
        }
        // Releases the interstitial after the banner, each guarded by a null check and cleared so
        // later code cannot use a destroyed object.
        if (mInterstitial != null) {
            mInterstitial.destroy();
            mInterstitial = null;
        }
    }
}

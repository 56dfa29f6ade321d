// Stand-in for the MoPub ad SDK, whose service no longer exists: a banner that shows a plain
// placeholder bar once loaded.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * This stub is a TextView, unlike the real MoPubView, which is a FrameLayout.
 */
public class MoPubView extends TextView {
    private String adUnitId;

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Without an ad unit there is nothing to request. */
    public void loadAd() {
        if (adUnitId == null) {
            return;
        }
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setText("Ad");
    }

    public void destroy() {
        adUnitId = null;
        setBackgroundColor(Color.TRANSPARENT);
        setText(null);
    }
}

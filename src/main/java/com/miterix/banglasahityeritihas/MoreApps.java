package com.miterix.banglasahityeritihas;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the maker's apps in the store, or in a browser when no app handles market: links.
 */
class MoreApps {

    static void showMoreApps(Context mContext) {
        try {
            // market: links need a store app; when none is installed this throws
            // ActivityNotFoundException, and the same search opens over http instead.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Miterix")));
        } catch (ActivityNotFoundException anfe) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Miterix")));
        }
    }
}

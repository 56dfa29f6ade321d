package com.miterix.banglasahityeritihas;

import android.content.Context;
import android.content.Intent;

/**
 * Offers the share sheet with the app's name and its store page link.
 */
class ShareTheApp {

    static void share(Context mContext) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the app name, a newline, then a store link built from this package's
        // own name.
        intent.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.app_name)
                + "\nhttp://play.google.com/store/apps/details?id=" + mContext.getPackageName());
        // The chooser asks for a target every time.
        mContext.startActivity(Intent.createChooser(intent, "Share"));
    }
}

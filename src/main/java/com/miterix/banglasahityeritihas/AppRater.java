/*
 * Counts launches in a private preferences file named app_rater. Once enough launches and enough
 * time since the first have passed, it shows a dialog asking the user to rate the app in the
 * store. app_launched updates the counter and first-launch time, then hands its editor to
 * showRateDialog, so the dialog's buttons write through that same editor. Rate and No, thanks stop
 * all later prompts, and Later wipes the stored values so counting begins again.
 */
package com.miterix.banglasahityeritihas;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

class AppRater {

    private final static String APP_TITLE = "বাংলা সাহিত্যের ইতিহাস";
    private final static String APP_PACKAGE_NAME = "com.miterix.banglasahityeritihas";
    private final static int DAYS_UNTIL_PROMPT = 1;//Min number of days
    private final static int LAUNCHES_UNTIL_PROMPT = 3;//Min number of launches

    static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("app_rater", Context.MODE_PRIVATE);
        // Once Rate or No, thanks has been chosen, this flag ends every later call here without
        // touching the counters.
        if (prefs.getBoolean("don't_show_again", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_first_launch", 0);
        // Zero means no first-launch time is stored yet. The first call records the current time,
        // and later calls keep it.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_first_launch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // With one day, the delay is 1 * 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an
            // int. On the third launch at least a day after the first, the dialog appears. It
            // keeps appearing on each launch after that until a button sets the flag or clears the
            // data.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(mContext, editor);
            }
        }

        // Stores the new count and date asynchronously, whether or not the dialog was shown.
        editor.apply();
    }

    //Create Rate Dialog
    static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {

        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle("Rate " + APP_TITLE);

        AlertDialog.Builder ad = new AlertDialog.Builder(mContext);
        ad.setTitle("Rate and Review").setIcon(R.drawable.ic_rate).setMessage("If you enjoy using " + APP_TITLE
                + " please take a moment to rate it. \n\nYour reviews will encourage us to make the app better. \n\nThanks for your support!")
                .setCancelable(true).setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { //rate it
                        try {
                            // Tries the store app's market URI first. If no activity can handle
                            // it, the ActivityNotFoundException branch opens the store web page
                            // instead.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PACKAGE_NAME));
                            mContext.startActivity(intent);
                        } catch (ActivityNotFoundException anfe) {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + APP_PACKAGE_NAME)));
                        }
                        if (editor != null) {
                            // commit writes synchronously, so the flag is saved before the dialog
                            // closes.
                            editor.putBoolean("don't_show_again", true);
                            editor.commit();
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { //won't rate

                        if (editor != null) {
                            editor.putBoolean("don't_show_again", true);
                            editor.commit();
                        }
                        dialog.dismiss();
                    }
                }).setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {  //remind me later, so clear the stored rater data

                        if (editor != null) {
                            // Clearing also removes the launch count and first-launch time. The
                            // next launch therefore starts again at a count of one with a new
                            // first-launch time, and the prompt needs three launches and another
                            // day before it returns.
                            editor.clear().commit();
                        }
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = ad.create();
        alertDialog.show();

    }
}

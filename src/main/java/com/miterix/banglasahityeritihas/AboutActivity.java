/*
 * Sets up the about screen: a toolbar whose Up arrow acts as Back, and a line with the installed
 * version name read from the package manager.
 */
package com.miterix.banglasahityeritihas;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows the app's name and its version name.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        TextView tv_version = findViewById(R.id.tv_version);
        try {
            // Flags 0 ask for basic package info only, which is enough for versionName; a
            // versionName of 1.2 shows as "Version 1.2".
            tv_version.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The activity keeps the default Back, so Up finishes it and returns to whatever screen
        // opened it.
        onBackPressed();
        return true;
    }
}

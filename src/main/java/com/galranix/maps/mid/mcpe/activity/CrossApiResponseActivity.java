/*
 * Shows a promotion screen for another app, whose image and package id arrive as intent extras,
 * and sends taps either back to SplashScreen or out to that app's store page. onCreate fills the
 * fields that onClick later reads, so packageName is set only when the starting intent is not
 * null; a missing "packgeName" extra leaves it null.
 */
package com.galranix.maps.mid.mcpe.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import c.b.k.l;

import com.galranix.maps.mid.mcpe.R;

import d.e.a.c_2;

public class CrossApiResponseActivity extends l implements View.OnClickListener {

    /**
     * Used by both store links; if it is null, string concatenation turns it into the text "null"
     * in the details URL.
     */
    public String packageName;
    public ImageView crossImage,downloadImage;
    public ImageButton crossIcon;

    @Override
    public void onClick(View v) {
        if (v == this.crossIcon) {
            // The close icon starts SplashScreen and finishes this screen, so Back does not return
            // here.
            startActivity(new Intent(this, SplashScreen.class));
            finish();
        }
        // Both images open the same store page: the market: scheme is tried first, and when no app
        // handles it the ActivityNotFoundException falls back to the web URL for the same id.
        if (v == this.crossImage) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.packageName));
                // NO_HISTORY keeps the store page out of the back stack once it is left, and
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.packageName)));
            }
        }
        if (v == this.downloadImage) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.packageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.packageName)));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_api_response);

        this.crossImage = (ImageView) findViewById(R.id.crossimg);
        this.crossIcon = (ImageButton) findViewById(R.id.crossicon);
        this.downloadImage = (ImageView) findViewById(R.id.download);

        // All three views share this activity as their listener, and onClick tells them apart by
        // reference.
        this.crossImage.setOnClickListener(this);
        this.crossIcon.setOnClickListener(this);
        this.downloadImage.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            // load the promoted app's image into the cross image view
            c_2.c(this).a(this).a(intent.getStringExtra("packgeImage")).a(this.crossImage);
            this.packageName = intent.getStringExtra("packgeName");
        }
    }
}

/*
 * Shows one saved photo and offers delete and share, with an interstitial ad shown on share. The
 * PhotoItem arrives as the Data extra; Glide loads its url into the editor view's source image,
 * and its id picks the row to delete. An AdMob and a Facebook interstitial both start loading in
 * onCreate with unit IDs read from AdPreferences. The listener keeps facebookAdLoaded in step with
 * the Facebook load result, and the share click reads that flag to pick which ad to show.
 */
package com.gardalix.textonphoto.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.gardalix.textonphoto.R;
import com.gardalix.textonphoto.lib.libary.PhotoEditorView;

import unnamed.AdPreferences;
import unnamed.PhotoItem;
import unnamed.ToolbarHelper;

public class ShowPhotoLibActivity extends AppCompatActivity{

    public PhotoEditorView photoEditorView;
    public ImageView backButton, deleteButton, shareButton;
    public PhotoItem photo;
    public ToolbarHelper database;
    //-----------Ad-------------//
    public AdPreferences adConfig;
    public InterstitialAd facebookInterstitial;
    /**
     * Set true by onAdLoaded and back to false by onError; it starts false, so AdMob is the
     * candidate until the Facebook ad has loaded.
     */
    public boolean facebookAdLoaded = false;
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo_lib);

        // AdMob and Facebook ads start
        adConfig = new AdPreferences(this);
        //admob
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        // The unit ID comes from the stored preference fullscreen_share_admob, or an empty string
        // when none is stored.
        admobInterstitial.setAdUnitId(adConfig.preferences.getString("fullscreen_share_admob", ""));
        admobInterstitial.loadAd(new AdRequest.Builder().addTestDevice("").build());

        //facebook
        facebookInterstitial = new InterstitialAd(this, adConfig.preferences.getString("fullscreen_share_fan",""));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                facebookAdLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                facebookAdLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        facebookInterstitial.setAdListener(interstitialAdListener);
        facebookInterstitial.loadAd();
        photoEditorView = findViewById(R.id.photoEditorView);
        backButton = findViewById(R.id.imgBack);
        deleteButton = findViewById(R.id.imgDelete);
        shareButton = findViewById(R.id.imgShare);

        database = new ToolbarHelper(this);


        Intent intent = getIntent();
        // The cast expects the Serializable PhotoItem that PhotoLibraryActivity put under Data.
        photo = (PhotoItem) intent.getSerializableExtra("Data");
        Glide.with(this).load(photo.url).into(photoEditorView.getSource());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(ShowPhotoLibActivity.this);
                dialog.setContentView(R.layout.dialog_delete);
                dialog.setCancelable(true);
                Button btnCancel = dialog.findViewById(R.id.btnCancel);
                Button btnOk = dialog.findViewById(R.id.btnOk);

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the PHOTO row whose ID equals this photo's id, then closes the
                        // dialog and this screen; PhotoLibraryActivity reloads its list on resume,
                        // so the photo is gone there.
                        database.db.delete("PHOTO", "ID = " + photo.id, null);
                        dialog.dismiss();
                        finish();
                    }
                });

                // Cancel only closes the dialog; setCancelable(true) also lets the back key
                // dismiss it.
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShareActivity receives the photo's url under URL, and the ad is shown right
                // after it is started.
                Intent intent = new Intent(ShowPhotoLibActivity.this, ShareActivity.class);
                intent.putExtra("URL", photo.url);
                startActivity(intent);

                // AdMob & Facebook ads
                if (!facebookAdLoaded) {
                    if (admobInterstitial != null && admobInterstitial.isLoaded())
                        admobInterstitial.show();
                } else {
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();
                    }
                }
            }

        });
    }
}

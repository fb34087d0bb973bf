/*
 * Shows the device's photo albums as tabs over a ViewPager once storage permission allows it.
 * onCreate either sets up the pager at once or asks for permission with request code 115.
 * onRequestPermissionsResult builds the same pager when that request returns with the first
 * permission granted. Back just finishes.
 */
package com.gardalix.textonphoto.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardalix.textonphoto.R;

import unnamed.AlbumPagerAdapter;

public class SelectAlbumActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView backButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albums);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        backButton = findViewById(R.id.imgBack);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Permission is requested only when both read and write are denied; if either one is
        // granted, the else branch sets up the pager at once.
        int readPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermissionCheck != PackageManager.PERMISSION_GRANTED && writePermissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[] {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    115);
        } else {
            // setupWithViewPager comes after setAdapter so the tabs take their count and titles
            // from this adapter.
            AlbumPagerAdapter albumPagerAdapter = new AlbumPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(albumPagerAdapter);
            albumPagerAdapter.notifyDataSetChanged();
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 115 matches the request code passed to requestPermissions in onCreate.
        if (requestCode == 115) {
            // Only grantResults[0] decides, which is the read permission because it was listed
            // first; if it is denied or the result is empty, no pager is set up.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                AlbumPagerAdapter albumPagerAdapter = new AlbumPagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(albumPagerAdapter);
                albumPagerAdapter.notifyDataSetChanged();
                tabLayout.setupWithViewPager(viewPager);
            }
        }
    }
}

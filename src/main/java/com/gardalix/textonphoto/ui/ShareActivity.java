/*
 * Shows the image file whose path arrives in the URL extra. The share button offers that file to
 * other apps as a content URI through a system chooser.
 */
package com.gardalix.textonphoto.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.gardalix.textonphoto.R;

import java.io.File;

import unnamed.BackClickListener;

/**
 * Shows a saved photo, by its path in extra URL, and shares it.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        final String path = getIntent().getStringExtra("URL");
        Glide.with(this).load(path).into((ImageView) findViewById(R.id.imgPhoto));
        findViewById(R.id.imgBack).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.imgShare).setOnClickListener(view -> {
            // The authority must match a FileProvider declared for this package, and the file must
            // lie in that provider's configured paths, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
            // The read grant lets the chosen app open the content URI without needing storage
            // permission of its own.
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("image/jpeg")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, getString(R.string.share)));
        });
    }
}

/*
 * Lists saved photos from the local database in a four-column grid and opens a viewer for the one
 * tapped. The list and adapter are rebuilt in onResume rather than onCreate, so a photo deleted in
 * ShowPhotoLibActivity is gone when the user comes back.
 */
package com.gardalix.textonphoto.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardalix.textonphoto.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PhotoItem;
import unnamed.PhotoLibraryAdapter;
import unnamed.ToolbarHelper;

public class PhotoLibraryActivity extends AppCompatActivity implements PhotoLibraryAdapter.Listener{

    public ImageView backButton;
    public List<PhotoItem> photos;
    public ToolbarHelper database;
    public RecyclerView photoRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_lib);

        backButton = findViewById(R.id.imgBack);
        photoRecyclerView = findViewById(R.id.recyclerView);

        photos = new ArrayList<>();
        database = new ToolbarHelper(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces the empty list made in onCreate with a fresh load on every resume, and a new
        // adapter is built around it each time.
        photos = database.loadPhotos();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        PhotoLibraryAdapter adapter = new PhotoLibraryAdapter(this, photos, this);
        photoRecyclerView.setAdapter(adapter);
        photoRecyclerView.setLayoutManager(layoutManager);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onPhotoClicked(PhotoItem photo) {
        Intent intent = new Intent(PhotoLibraryActivity.this, ShowPhotoLibActivity.class);
        // The PhotoItem is sent under the key Data; ShowPhotoLibActivity reads it back with
        // getSerializableExtra under that key.
        intent.putExtra("Data", photo);
        startActivity(intent);
    }


}

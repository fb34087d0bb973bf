/*
 * Shows the photos of one album, in reversed loader order, in a four-column grid and opens
 * TamActivity for the one picked. The album index comes from the POSITION extra, and the album
 * list arrives through onAlbumsLoaded.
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
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import unnamed.AlbumListener;
import unnamed.Album;
import unnamed.AlbumLoader;
import unnamed.Photo;
import unnamed.PhotoAdapter;

public class SelectPhotoActivity extends AppCompatActivity implements AlbumListener, PhotoAdapter.Listener{


    public RecyclerView recyclerView;
    public ImageView backButton;
    /**
     * Index into albums chosen by the caller; 0 when the POSITION extra is absent.
     */
    public int position = 0;
    public Vector<Album> albums;
    public List<String> photoPaths;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);

        recyclerView = findViewById(R.id.recyclerView);
        backButton = findViewById(R.id.imgBack);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        photoPaths = new ArrayList<>();
        position = getIntent().getIntExtra("POSITION", 0);
        // The next line reads albums, so onAlbumsLoaded must already have stored the list by the
        // time loadAlbums returns.
        AlbumLoader.loadAlbums(this, this);
        Vector<Photo> photos = albums.get(position).getPhotos();
        for (int i = 0; i < photos.size(); i++) {
            photoPaths.add(photos.get(i).getPath());
        }
        // Reverses the loader's order, so paths a, b, c are shown as c, b, a.
        Collections.reverse(photoPaths);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        PhotoAdapter adapter = new PhotoAdapter(this, photoPaths, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void onAlbumsLoaded(Vector<Album> albums) {
        this.albums = albums;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onPhotoSelected(String url) {
        Intent intent = new Intent(SelectPhotoActivity.this, TamActivity.class);
        // The picked path goes as URL, with FLAG set to true.
        intent.putExtra("URL", url);
        intent.putExtra("FLAG", true);
        startActivity(intent);
    }
}

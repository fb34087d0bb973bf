/*
 * Start screen with three buttons: two open the album picker and the photo library, and the third
 * asks the system for any image through ACTION_GET_CONTENT. The picked image comes back in
 * onActivityResult, where it is decoded into a bitmap and left in the shared BitmapHolder. Only
 * after that is SelectTabActivity started, so the bitmap is already in place when that screen is
 * created.
 */
package com.gardalix.textonphoto.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gardalix.textonphoto.R;

import java.io.IOException;

import unnamed.BitmapHolder;

/**
 * Main screen: opens the album picker, the photo library, or, with a picked image, the
 * rotate/flip screen.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code that ties the picker's result to this screen in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnAlbums).setOnClickListener(this);
        findViewById(R.id.btnLibrary).setOnClickListener(this);
        findViewById(R.id.btnEdit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAlbums:
                startActivity(new Intent(this, SelectAlbumActivity.class));
                break;
            case R.id.btnLibrary:
                startActivity(new Intent(this, PhotoLibraryActivity.class));
                break;
            case R.id.btnEdit:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancelled pick or a result without a URI is ignored, and the user
        // stays here.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // The whole image is decoded on the main thread. An unreadable URI raises
                // IOException, which shows a toast instead of leaving the screen.
                BitmapHolder.instance.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                startActivity(new Intent(this, SelectTabActivity.class));
            } catch (IOException e) {
                Toast.makeText(this, "Could not open the image", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

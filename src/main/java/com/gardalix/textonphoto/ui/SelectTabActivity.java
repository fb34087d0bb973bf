/*
 * Main editing screen for the image held in BitmapHolder. It shows the image in a cropper view
 * with the overlay hidden and lets the user rotate, flip, add asset stickers and save. Crop,
 * filter and text first copy the view's current rendering into BitmapHolder and then open their
 * screen; text also closes this one. Stickers come back through onActivityResult with request code
 * 100 and are added to the sticker container. Save renders that container to a JPEG in external
 * storage and adds it to the media store.
 */
package com.gardalix.textonphoto.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.gardalix.textonphoto.R;
import com.gardalix.textonphoto.custom_view.StickerImageView;
import com.gardalix.textonphoto.lib.EditImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapHolder;

public class SelectTabActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView flipButton, reverseButton, rotateButton, cropButton, filterButton,
            stickerButton, textButton, saveButton;
    /**
     * Every sticker added is kept here so save can hide each one's controls before rendering.
     */
    public List<StickerImageView> stickers;
    public CropImageView mainImage;
    public FrameLayout stickerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tab);
        Bitmap bitmap;
        mainImage = findViewById(R.id.imgMain);
        flipButton = findViewById(R.id.imgFlip);
        reverseButton = findViewById(R.id.imgReverse);
        rotateButton = findViewById(R.id.imgRotate);
        cropButton = findViewById(R.id.imgCrop);
        filterButton = findViewById(R.id.imgFilter);
        stickerButton = findViewById(R.id.imgSticker);
        LinearLayout container = findViewById(R.id.container);
        FrameLayout frameLayout = findViewById(R.id.frameLayout);
        stickerContainer = findViewById(R.id.containerSticker);
        textButton = findViewById(R.id.imgText);
        saveButton = findViewById(R.id.imgSave);

        flipButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        reverseButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        stickers = new ArrayList<>();

        bitmap = BitmapHolder.instance.bitmap;

        mainImage.setImageBitmap(bitmap);
        // The cropper only shows and transforms the image here; with its overlay hidden, no crop
        // box appears.
        mainImage.setShowCropOverlay(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful sticker pick that carries data is handled; 100 is the code used when
        // StickerActivity is started.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // The Image extra is a path inside the app's assets, which loadAssetBitmap opens and
            // decodes.
            String sticker = data.getStringExtra("Image");

            StickerImageView stickerImageView = new StickerImageView(this);
            stickers.add(stickerImageView);
            Bitmap bitmap = loadAssetBitmap(sticker);
            stickerImageView.setImageBitmap(bitmap);
            Glide.with(this).load(Uri.parse("file:///android_asset/" + sticker));
            // Each new sticker view is appended to the FrameLayout, so later stickers draw over
            // earlier ones.
            stickerContainer.addView(stickerImageView);


        }
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgRotate:
                // Each tap turns the image another 90 degrees; reverse turns it 180 in one step.
                mainImage.rotateImage(90);
                break;
            case R.id.imgFlip:
                mainImage.flipImageHorizontally();
                break;
            case R.id.imgReverse:
                mainImage.rotateImage(180);
                break;
            case R.id.imgCrop:
                // captureView stores what the view shows now, so earlier rotations and flips carry
                // into the crop screen.
                BitmapHolder.instance.bitmap = captureView(mainImage);
                startActivity(new Intent(SelectTabActivity.this, CropImageActivity.class));
                break;
            case R.id.imgFilter:
                BitmapHolder.instance.bitmap = captureView(mainImage);
                startActivity(new Intent(SelectTabActivity.this, FilterActivity.class));
                break;
            case R.id.imgSticker:
                startActivityForResult(new Intent(SelectTabActivity.this, StickerActivity.class), 100);
                break;
            case R.id.imgText:
                BitmapHolder.instance.bitmap = captureView(mainImage);
                startActivity(new Intent(SelectTabActivity.this, EditImageActivity.class));
                // Because this screen finishes, returning from the text editor does not come back
                // here.
                finish();
                break;
            case R.id.imgSave:
                for (StickerImageView stickerImageView : stickers) {
                    // Each sticker's control items are hidden before the container is drawn into
                    // its cache, so the cache shows the stickers without them.
                    stickerImageView.setControlItemsHidden(true);
                }
                stickerContainer.setDrawingCacheEnabled(true);
                stickerContainer.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(stickerContainer.getDrawingCache());
                // The file name is the current time in milliseconds, such as 123456789.jpg, placed
                // at the root of external storage.
                saveBitmap(bitmap, Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() + ".jpg", SelectTabActivity.this);

                break;
        }
    }

    /**
     * Renders the view through its drawing cache, so the result has the view's size and its
     * current rotation and flip, not the original bitmap's pixels.
     */
    public final Bitmap captureView(CropImageView cropImageView) {
        cropImageView.setDrawingCacheEnabled(true);
        cropImageView.buildDrawingCache();
        return Bitmap.createBitmap(cropImageView.getDrawingCache());
    }

    /**
     * Writes a JPEG at quality 100 and then adds it to the media store; a file that cannot be
     * created ends it, and each other failure is only printed while the next step still runs.
     */
    public void saveBitmap(Bitmap bitmap, String filePath, Context context) {
        File file = new File(filePath);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        try {
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Registers the written file in the media store, using the file name as both title and
            // description.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    public Bitmap loadAssetBitmap(String src) {
        AssetManager assetManager = getAssets();
        InputStream inputStream = null;
        try {
            // If the asset cannot be opened, the error is printed and the stream stays null.
            inputStream = assetManager.open(src);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null stream from a failed open is still passed to decodeStream, and whatever it
        // returns is handed back unchanged.
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        try {
            if (inputStream != null) inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}

/*
 * Lets the user choose a crop box over the image held in BitmapHolder and writes the cropped
 * result back to that holder. onCreate loads the shared bitmap into the cropper and routes every
 * button to onClick. onClick fixes the box to a ratio, frees it, or finishes the screen. Only the
 * save button changes shared state: it replaces BitmapHolder's bitmap before finishing, so a
 * caller must read the holder after this screen returns.
 */
package com.gardalix.textonphoto.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.gardalix.textonphoto.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import unnamed.BitmapHolder;

public class CropImageActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView ratio1x1Button, ratio4x5Button, ratio2x3Button,
            ratio3x4Button, ratio16x9Button, ratioDefaultButton,
            backButton, closeButton, saveButton;
    public CropImageView cropView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        // Reads whatever the previous screen put in the shared holder; SelectTabActivity sets it
        // to a capture of its image view just before opening this screen.
        Bitmap cropBitmap = BitmapHolder.instance.bitmap;

        cropView = findViewById(R.id.imgMain);
        ratio1x1Button = findViewById(R.id.ln_1_1);
        ratio4x5Button = findViewById(R.id.ln_4_5);
        ratio2x3Button = findViewById(R.id.ln_2_3);
        ratio3x4Button = findViewById(R.id.ln_3_4);
        ratio16x9Button = findViewById(R.id.ln_16_9);
        ratioDefaultButton = findViewById(R.id.lnDefault);
        backButton = findViewById(R.id.imgBack);
        closeButton = findViewById(R.id.imgClose);
        saveButton = findViewById(R.id.imgSave);

        cropView.setImageBitmap(cropBitmap);
        ratio1x1Button.setOnClickListener(this);
        ratio2x3Button.setOnClickListener(this);
        ratio3x4Button.setOnClickListener(this);
        ratio4x5Button.setOnClickListener(this);
        ratio16x9Button.setOnClickListener(this);
        ratioDefaultButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            // Back and close both leave without touching BitmapHolder, so the holder keeps the
            // uncropped input.
            case R.id.imgClose:
                finish();
                break;
            case R.id.imgSave:
                int width = cropView.getWidth();
                int height = cropView.getHeight();
                // The requested size is the view's on-screen size in pixels, for example 1080 by
                // 1440 for a view of that size, not the source bitmap's size.
                Bitmap croppedImage = cropView.getCroppedImage(width, height);
                BitmapHolder.instance.bitmap = croppedImage;
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ln_1_1:
                // Each ratio button fixes the box to width:height, so 16,9 gives a box 16 units
                // wide for every 9 tall, and makes sure the overlay is visible.
                cropView.setAspectRatio(1, 1);
                cropView.setShowCropOverlay(true);
                break;
            case R.id.ln_4_5:
                cropView.setAspectRatio(4,5);
                cropView.setShowCropOverlay(true);
                break;
            case R.id.ln_2_3:
                cropView.setAspectRatio(2,3);
                cropView.setShowCropOverlay(true);
                break;
            case R.id.ln_3_4:
                cropView.setAspectRatio(3,4);
                cropView.setShowCropOverlay(true);
                break;
            case R.id.ln_16_9:
                cropView.setAspectRatio(16,9);
                cropView.setShowCropOverlay(true);
                break;
            case R.id.lnDefault:
                // Only unfixes the ratio; the box keeps its current shape until the user drags it,
                // and overlay visibility is left as it was.
                cropView.setFixedAspectRatio(false);
                break;
            default:

        }
    }
}

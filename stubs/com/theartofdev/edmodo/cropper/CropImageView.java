// Stand-in for the image-cropper library (no registry serves it): an ImageView that rotates and
// flips its bitmap, keeps a crop frame of a fixed aspect ratio (the whole image when none is set),
// draws that frame while the overlay is shown and cuts the bitmap to it. Members keep the names
// their callers use.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private final Paint framePaint = new Paint();
    private Bitmap bitmap;
    private boolean showCropOverlay = true;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean fixAspectRatio;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setShowCropOverlay(boolean show) {
        showCropOverlay = show;
        invalidate();
    }

    /** Rotates the image clockwise by degrees. */
    public void rotateImage(int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        transform(matrix);
    }

    /** Flips the image horizontally. */
    public void flipImageHorizontally() {
        Matrix matrix = new Matrix();
        matrix.preScale(-1f, 1f);
        transform(matrix);
    }

    /** Fixes the crop frame to the aspect ratio x:y. */
    public void setAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        fixAspectRatio = true;
        invalidate();
    }

    /** With false, the crop frame is the whole image again. */
    public void setFixedAspectRatio(boolean fixAspectRatio) {
        // With false the frame covers the whole image; in the library the window becomes freely
        // resizable.
        this.fixAspectRatio = fixAspectRatio;
        invalidate();
    }

    /** The image cut to the crop frame, scaled to fit reqWidth x reqHeight (unscaled when either is 0). */
    public Bitmap getCroppedImage(int reqWidth, int reqHeight) {
        if (bitmap == null) {
            return null;
        }
        // The frame is always centred and cannot be moved, unlike the library, where the user
        // drags and resizes it.
        Rect frame = cropFrame();
        Bitmap cropped = Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
        if (reqWidth <= 0 || reqHeight <= 0) {
            return cropped;
        }
        float scale = Math.min(reqWidth / (float) frame.width(), reqHeight / (float) frame.height());
        return Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(frame.width() * scale)),
                Math.max(1, Math.round(frame.height() * scale)), true);
    }

    private void transform(Matrix matrix) {
        if (bitmap != null) {
            setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
    }

    /** The largest centred frame of the set ratio inside the bitmap. */
    private Rect cropFrame() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (fixAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            if (width * aspectRatioY > height * aspectRatioX) {
                width = Math.max(1, height * aspectRatioX / aspectRatioY);
            } else {
                height = Math.max(1, width * aspectRatioY / aspectRatioX);
            }
        }
        int left = (bitmap.getWidth() - width) / 2;
        int top = (bitmap.getHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showCropOverlay && bitmap != null) {
            RectF frame = new RectF(cropFrame());
            getImageMatrix().mapRect(frame);
            frame.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRect(frame, framePaint);
        }
    }
}

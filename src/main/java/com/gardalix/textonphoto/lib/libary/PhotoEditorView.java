package com.gardalix.textonphoto.lib.libary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.FilterEffect;
import unnamed.SaveTask;

/**
 * The photo being edited: the source image, under the texts and stickers added on it.
 */
public class PhotoEditorView extends FrameLayout {
    private final ImageView source;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return source;
    }

    public void setFilterEffect(FilterEffect effect) {
        source.setColorFilter(effect.getColorFilter());
    }

    /**
     * Hands the task the picture as shown: the filtered image's own rectangle on screen, with the
     * texts and stickers that lie on it.
     */
    public void saveFilter(SaveTask task) {
        // Needs a drawable on source. Its bounds are in the image's own pixels, and the image
        // matrix maps them to where the ImageView shows them, scaled and placed by its scale type.
        RectF shown = new RectF(source.getDrawable().getBounds());
        source.getImageMatrix().mapRect(shown);
        // The mapped rectangle is relative to the ImageView's content area. Adding its position
        // and padding gives coordinates in this layout.
        shown.offset(source.getLeft() + source.getPaddingLeft(), source.getTop() + source.getPaddingTop());
        Rect picture = new Rect();
        shown.round(picture);
        // createBitmap throws if either side rounds to 0.
        Bitmap bitmap = Bitmap.createBitmap(picture.width(), picture.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Moves the picture's top-left corner onto the bitmap's origin. Texts and stickers dragged
        // outside the picture are cut off.
        canvas.translate(-picture.left, -picture.top);
        draw(canvas);
        task.save(bitmap);
    }
}

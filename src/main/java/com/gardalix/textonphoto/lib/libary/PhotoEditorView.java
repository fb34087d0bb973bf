package com.gardalix.textonphoto.lib.libary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

    /** Hands the task the picture as shown: the filtered image with its texts and stickers. */
    public void saveFilter(SaveTask task) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        task.save(bitmap);
    }
}

package com.gardalix.textonphoto.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gardalix.textonphoto.R;

import unnamed.DragTouchListener;

/**
 * A sticker on the photo: draggable, drawn with a frame unless its controls are hidden. It is
 * its image's own size, centred in the container it is added to.
 */
public class StickerImageView extends ImageView {
    private final Paint framePaint = new Paint();
    private boolean controlItemsHidden;

    public StickerImageView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(context.getColor(R.color.colorAccent));
        setOnTouchListener(new DragTouchListener());
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setControlItemsHidden(boolean hidden) {
        controlItemsHidden = hidden;
        // Redraws at once, so the frame appears or goes as soon as this is called.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!controlItemsHidden) {
            // A stroke straddles its path, so the frame is inset by half of the 3-pixel width.
            // Drawn at 0, half of it would fall outside the view and be clipped.
            canvas.drawRect(1.5f, 1.5f, getWidth() - 1.5f, getHeight() - 1.5f, framePaint);
        }
    }
}

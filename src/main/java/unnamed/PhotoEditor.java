/*
 * Wraps a PhotoEditorView and adds texts and image stickers to it as children centred over the
 * photo, each draggable with DragTouchListener. Texts are restyled through EditorProperties. In
 * text mode, a tap on a text reports it to editListener as the current target with its text and
 * colour, and so does any restyle through updateView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardalix.textonphoto.lib.libary.PhotoEditorView;

import java.util.Map;

/**
 * Adds texts and stickers on the photo of a PhotoEditorView and restyles them. Both can be
 * dragged; in text mode a tap on a text makes it the listener's target.
 */
public class PhotoEditor {
    public final PhotoEditorView editorView;
    public TextEditListener editListener;
    private final Context context;
    private final boolean textMode;

    private PhotoEditor(Builder builder) {
        context = builder.context;
        editorView = builder.editorView;
        textMode = builder.textMode;
        // Clipping children keeps dragged items from drawing outside the editor view's bounds.
        editorView.setClipChildren(builder.clipSourceImage);
    }

    /** Adds a new text on the photo. */
    public void updateText(String text, EditorProperties properties) {
        final TextView textView = new TextView(context);
        textView.setText(text);
        applyProperties(textView, properties);
        // The tap arrives through DragTouchListener's performClick, because that listener consumes
        // the touches.
        if (textMode) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTarget(textView);
                }
            });
        }
        addOnPhoto(textView);
    }

    /** Restyles a text on the photo and tells the listener its text and colour now. */
    public void updateView(View view, EditorProperties properties) {
        // The view must be a TextView; passing a sticker would throw ClassCastException.
        applyProperties((TextView) view, properties);
        showTarget((TextView) view);
    }

    /** Changes a text on the photo and its style. */
    public void updateView(View view, String text, EditorProperties properties) {
        ((TextView) view).setText(text);
        // The text is set first so that the target reported next carries the new text.
        updateView(view, properties);
    }

    private void showTarget(TextView textView) {
        if (editListener != null) {
            editListener.setTextTarget(textView, textView.getText().toString(), textView.getCurrentTextColor());
        }
    }

    /** Puts a sticker on the photo. */
    public void setSourceBitmap(Bitmap bitmap) {
        // A plain ImageView rather than StickerImageView, so the sticker gets no frame.
        ImageView sticker = new ImageView(context);
        sticker.setImageBitmap(bitmap);
        addOnPhoto(sticker);
    }

    private void addOnPhoto(View view) {
        view.setOnTouchListener(new DragTouchListener());
        // Every item starts centred, and dragging then changes only its translation.
        editorView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static void applyProperties(TextView textView, EditorProperties properties) {
        // EnumMap iterates in declaration order: typeface, then colour, then size, and only the
        // attributes that are set get applied. The values must be a Typeface, an Integer and a
        // Float, or the casts throw.
        for (Map.Entry<EditorProperties.Attribute, Object> entry : properties.values.entrySet()) {
            switch (entry.getKey()) {
                case FONT_FAMILY:
                    textView.setTypeface((Typeface) entry.getValue());
                    break;
                case COLOR:
                    textView.setTextColor((Integer) entry.getValue());
                    break;
                case SIZE:
                    // setTextSize with a float takes scaled pixels.
                    textView.setTextSize((Float) entry.getValue());
                    break;
            }
        }
    }

    public static class Builder {
        public boolean textMode;
        public boolean clipSourceImage;
        private final Context context;
        private final PhotoEditorView editorView;

        public Builder(Context context, PhotoEditorView editorView) {
            this.context = context;
            this.editorView = editorView;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}

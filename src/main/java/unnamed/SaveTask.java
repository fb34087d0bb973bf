/*
 * Saves a bitmap for a Target. It can first flatten the bitmap onto white, then writes it as a
 * JPEG at quality 100 to the target's path. If the settings ask for it, it then removes the editor
 * view's added children, and finally calls onSuccess. Any IOException, including a failed encode,
 * goes to onFailure and returns before any views are cleared.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the edited photo as a JPEG to its target's path and tells the target how it went.
 */
public class SaveTask {
    private final PhotoEditor editor;
    private final SaveSettings settings;
    private final Target target;

    public SaveTask(PhotoEditor editor, SaveSettings settings, Target target) {
        this.editor = editor;
        this.settings = settings;
        this.target = target;
    }

    public void save(Bitmap bitmap) {
        Bitmap output = bitmap;
        if (!settings.transparencyEnabled) {
            // JPEG keeps no alpha, so with transparency off the photo is first drawn over an
            // opaque white copy of the same size, and transparent pixels come out white. With
            // transparency on, the bitmap is encoded as it is.
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        try (FileOutputStream out = new FileOutputStream(target.getPath())) {
            if (!output.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("JPEG encoding failed");
            }
        } catch (IOException e) {
            target.onFailure(e);
            return;
        }
        if (settings.clearViewsEnabled) {
            // Keeps child 0 and removes every later child. With only one child the count is 0 and
            // nothing is removed.
            editor.editorView.removeViews(1, editor.editorView.getChildCount() - 1);
        }
        target.onSuccess();
    }

    public interface Target {
        String getPath();

        void onSuccess();

        void onFailure(Exception e);
    }
}

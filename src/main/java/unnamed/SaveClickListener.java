/*
 * Handles the filter screen's save button. A click picks a new file path and hands a SaveTask to
 * the editor view, with settings that keep the added views on the photo. The task reports back
 * through getPath, onSuccess or onFailure: success records the path in the library and closes the
 * screen, and failure only shows a toast.
 */
package unnamed;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.gardalix.textonphoto.ui.FilterActivity;

import java.io.File;

/**
 * Saves the filtered picture as a JPEG in external storage, records it in the photo library and
 * closes the filter screen.
 */
public class SaveClickListener implements View.OnClickListener, SaveTask.Target {
    private final FilterActivity activity;
    private String path;

    public SaveClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The path is stored in a field so that getPath and onSuccess see the same name. For
        // example, a clock of 12345 ms gives the external storage directory plus "/12345.jpg".
        // Each later click replaces it.
        path = Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() + ".jpg";
        SaveSettings.Builder builder = new SaveSettings.Builder();
        builder.clearViewsEnabled = false;
        SaveSettings settings = new SaveSettings(builder, null);
        activity.photoEditor.editorView.saveFilter(new SaveTask(activity.photoEditor, settings, this));
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public void onSuccess() {
        new ToolbarHelper(activity).addPhoto(path);
        activity.finish();
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity, "Could not save the photo", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Closes the editor's text tools panel and shows its tab bar and divider again. It then runs the
 * activity's own click handling for editPhotoView, as if that view had been tapped.
 */
package unnamed;

import android.view.View;

import com.gardalix.textonphoto.ui.TamActivity;

/**
 * Closes the text tools and shows the editor's tabs again.
 */
public class ClearTextClickListener implements View.OnClickListener {
    private final TamActivity activity;

    public ClearTextClickListener(TamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.textLayout.setVisibility(View.GONE);
        activity.tabLayout.setVisibility(View.VISIBLE);
        activity.dividerView.setVisibility(View.VISIBLE);
        activity.onClick(activity.editPhotoView);
    }
}

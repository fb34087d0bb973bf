/*
 * Grid of images loaded by Glide from the given strings, file paths and asset URIs alike. A tap
 * passes the tapped string back to the listener unchanged.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.gardalix.textonphoto.R;

import java.util.List;

/**
 * Grid of images by path or URI; a tap hands on the path.
 */
public class PhotoAdapter extends ItemAdapter {
    private final Context context;
    private final List<String> paths;
    private final Listener listener;

    public PhotoAdapter(Context context, List<String> paths, Listener listener) {
        super(R.layout.item_image);
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    protected void bind(Holder holder, int position) {
        Glide.with(context).load(paths.get(position)).into(holder.image);
    }

    @Override
    protected void onItemClicked(int position) {
        // The list is read at tap time, so it must still hold the same strings, in the same order,
        // as when the cells were bound.
        listener.onPhotoSelected(paths.get(position));
    }

    public interface Listener {
        void onPhotoSelected(String url);
    }
}

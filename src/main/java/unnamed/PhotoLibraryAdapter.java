/*
 * Shows the library's photos as an image grid. Each cell loads its row's url with Glide into the
 * holder's image, and a tap passes that row's PhotoItem to the listener. The adapter keeps a
 * reference to the caller's list, so counts and binds follow whatever that list holds at the time.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.gardalix.textonphoto.R;

import java.util.List;

/**
 * Grid of the saved photos; a tap hands on the item.
 */
public class PhotoLibraryAdapter extends ItemAdapter {
    private final Context context;
    private final List<PhotoItem> photos;
    private final Listener listener;

    public PhotoLibraryAdapter(Context context, List<PhotoItem> photos, Listener listener) {
        super(R.layout.item_image);
        this.context = context;
        this.photos = photos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    protected void bind(Holder holder, int position) {
        Glide.with(context).load(photos.get(position).url).into(holder.image);
    }

    @Override
    protected void onItemClicked(int position) {
        listener.onPhotoClicked(photos.get(position));
    }

    public interface Listener {
        void onPhotoClicked(PhotoItem photo);
    }
}

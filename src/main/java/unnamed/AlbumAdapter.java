/*
 * Grid adapter over a vector of albums: each cell shows the album's name with its photo count and
 * a cover loaded by Glide. A tap reports the cell's index in that vector to the listener.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.gardalix.textonphoto.R;

import java.util.Vector;

/**
 * Grid of albums: cover, name and count; a tap hands on the album's index.
 */
public class AlbumAdapter extends ItemAdapter {
    private final Context context;
    private final Vector<Album> albums;
    private final Listener listener;

    public AlbumAdapter(Context context, Vector<Album> albums, Listener listener) {
        super(R.layout.item_album);
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    protected void bind(Holder holder, int position) {
        Album album = albums.get(position);
        // For example, an album named Camera with 12 photos reads "Camera (12)".
        holder.text.setText(album.getName() + " (" + album.getPhotos().size() + ")");
        // The cover is the last photo, the newest for albums from AlbumLoader, which creates an
        // album only for a photo row, so lastElement has an element.
        Glide.with(context).load(album.getPhotos().lastElement().getPath()).into(holder.image);
    }

    @Override
    protected void onItemClicked(int position) {
        listener.onAlbumSelected(position);
    }

    public interface Listener {
        void onAlbumSelected(int position);
    }
}

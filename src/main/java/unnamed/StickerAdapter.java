/*
 * Binds a list of asset-relative sticker paths to image cells, loading each one through Glide, and
 * reports taps by position. The cell layout is supplied by the caller.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The stickers of one tab, from assets; a tap hands on the sticker's index.
 */
public class StickerAdapter extends ItemAdapter {
    private final Context context;
    private final List<String> paths;
    private final Listener listener;

    public StickerAdapter(Context context, List<String> paths, Listener listener, int layoutRes) {
        super(layoutRes);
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
        Glide.with(context).load("file:///android_asset/" + paths.get(position)).into(holder.image);
    }

    @Override
    protected void onItemClicked(int position) {
        listener.onStickerClicked(position);
    }

    public interface Listener {
        void onStickerClicked(Integer position);
    }
}

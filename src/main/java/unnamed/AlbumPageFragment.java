/*
 * Builds a bare RecyclerView for one page of the album picker, chosen by the page argument that
 * newInstance sets. Page 0 fills a two-column grid from AlbumLoader, and a tap opens
 * SelectPhotoActivity with the album's index. Any other page lists the asset backgrounds in three
 * columns, and a tap opens TamActivity with that background's asset path.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardalix.textonphoto.ui.SelectPhotoActivity;
import com.gardalix.textonphoto.ui.TamActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * One page of the album picker: page 0 the albums grid, page 1 the backgrounds in assets.
 */
public class AlbumPageFragment extends Fragment implements AlbumListener {
    private static final String ASSET_URI = "file:///android_asset/";
    private RecyclerView recyclerView;

    public static AlbumPageFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        AlbumPageFragment fragment = new AlbumPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The field is assigned before loadAlbums runs. loadAlbums calls onAlbumsLoaded before
        // returning, and that callback sets the adapter on this view.
        recyclerView = new RecyclerView(inflater.getContext());
        if (getArguments().getInt("page") == 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
            AlbumLoader.loadAlbums(inflater.getContext(), this);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
            List<String> uris = new ArrayList<>();
            for (String path : TamActivity.listAssetFiles(inflater.getContext(), "background")) {
                uris.add(ASSET_URI + path);
            }
            recyclerView.setAdapter(new PhotoAdapter(inflater.getContext(), uris, new PhotoAdapter.Listener() {
                @Override
                public void onPhotoSelected(String uri) {
                    Intent intent = new Intent(getContext(), TamActivity.class);
                    // Cutting the prefix back off hands TamActivity the same string that
                    // listAssetFiles returned.
                    intent.putExtra("URL", uri.substring(ASSET_URI.length()));
                    startActivity(intent);
                }
            }));
        }
        return recyclerView;
    }

    @Override
    public void onAlbumsLoaded(Vector<Album> albums) {
        recyclerView.setAdapter(new AlbumAdapter(getContext(), albums, new AlbumAdapter.Listener() {
            @Override
            public void onAlbumSelected(int position) {
                Intent intent = new Intent(getContext(), SelectPhotoActivity.class);
                // Only the album's index goes into the Intent, not its photos.
                intent.putExtra("POSITION", position);
                startActivity(intent);
            }
        }));
    }

    @Override
    public void onError() {
    }
}

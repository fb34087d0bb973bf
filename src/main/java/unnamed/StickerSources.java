package unnamed;

import com.gardalix.textonphoto.R;

import java.util.Arrays;
import java.util.List;

/**
 * The icon of each sticker tab; tab i shows the stickers in assets folder "tab" + (i + 1).
 */
public final class StickerSources {
    /**
     * Order matters: index 0 is the icon for folder tab1, index 1 for tab2.
     */
    public static final List<Integer> list = Arrays.asList(R.drawable.ic_sticker_tab1, R.drawable.ic_sticker_tab2);

    private StickerSources() {
    }
}

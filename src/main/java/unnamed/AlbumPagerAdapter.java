/*
 * Two-page pager for the album picker. The page position doubles as the AlbumPageFragment page
 * number, so TITLES must keep the albums title first.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The album picker's two pages: the device's albums and the bundled backgrounds.
 */
public class AlbumPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"Albums", "Backgrounds"};

    public AlbumPagerAdapter(FragmentManager fragmentManager) {
        // Only the visible page is resumed; the other page stays started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return AlbumPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}

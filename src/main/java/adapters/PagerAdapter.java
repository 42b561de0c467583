/*
 * Supplies a ViewPager with fragments and their tab titles. Both are kept in two parallel lists
 * that addFragment fills in step, so pages and titles appear in the order they were added.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a ViewPager, each a fragment with its tab title.
 */
public class PagerAdapter extends FragmentPagerAdapter {

    /**
     * Index i here pairs with index i of titles, and getItem and getPageTitle both rely on the two
     * lists staying the same length.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public PagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragment(Fragment page, String title) {
        pages.add(page);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

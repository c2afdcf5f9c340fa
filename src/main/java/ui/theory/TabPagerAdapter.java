/*
 * Pager adapter that serves a fixed fragment list by position, with an optional parallel list of
 * tab titles.
 */
package ui.theory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(final int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // A null title list, or one shorter than the fragment list, yields an empty title instead
        // of throwing.
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        return "";
    }

    public final List<Fragment> fragments;
    public final List<String> titles;

    public TabPagerAdapter(final FragmentManager fm, final List<Fragment> fragments, final List<String> titles) {
        // Only the shown page's fragment reaches the resumed state; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }
}

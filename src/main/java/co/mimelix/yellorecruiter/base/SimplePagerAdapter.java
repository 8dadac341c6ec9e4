package co.mimelix.yellorecruiter.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.mimelix.yellorecruiter.utils.FixedFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pager Adapter with fixed fragments that supports removing items
 */
public abstract class SimplePagerAdapter extends FixedFragmentStatePagerAdapter {

    private FragmentManager fragmentManager;
    private List<String> titles;
    private boolean[] visibleFragments;

    protected List<Fragment> fragments;

    /**
     * @param createFragments  flag to create the fragments or not
     */
    public SimplePagerAdapter(Context context, FragmentManager fragmentManager, boolean createFragments) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.titles = new ArrayList<>(Arrays.asList(getTitles(context)));
        fragments = new ArrayList<>(titles.size());
        visibleFragments = new boolean[titles.size()];
        // Every item starts visible; removeItem is the only thing that hides one.
        Arrays.fill(visibleFragments, true); // by default, all are visible.
        if (createFragments) {
            instantiateFragments();
        }
    }

    /**
     * Abstract method that returns a fragment given a position
     */
    @NonNull
    protected abstract Fragment instantiateFragment(int position);

    /**
     * Abstract method that returns all the titles for the pager
     */
    protected abstract String[] getTitles(Context context);

    /**
     * Creates the fragments before they are selected, allows to do a controlled initialization.
     *
     * @see #instantiateFragment(int) method that must be implemented instead of getItem()
     */
    protected final void instantiateFragments() {
        int count = titles.size();
        for (int index = 0; index < count; index++) {
            int position = getRealPosition(index);
            // Reuses a fragment already restored by the FragmentManager under the same tag, so
            // state restoration does not create duplicates.
            Fragment fragmentForPosition = fragmentManager.findFragmentByTag(getTag(position));
            if (fragmentForPosition == null) {
                fragmentForPosition = instantiateFragment(position);
            }
            fragments.add(fragmentForPosition);
        }
    }

    /**
     * Maps a visible index to the original index by skipping every hidden slot up to it.
     * Example: with slot 1 hidden, visible index 1 maps to 2.
     */
    private int getRealPosition(int position) {
        int realPosition = -1;
        int visibleCount = -1;
        while (visibleCount < position) {
            realPosition++;
            if (visibleFragments[realPosition]) {
                visibleCount++;
            }
        }
        return realPosition;
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public String getTag(int position) {
        // Tags must match those used when fragments were first added so findFragmentByTag can find
        // them after recreation.
        return "android:switcher:2131297587:" + position;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public final void removeItem(int position) {
        // The hidden flag is set before the lists shrink because getRealPosition needs the visible
        // index as it was before removal.
        visibleFragments[getRealPosition(position)] = false;
        titles.remove(position);
        fragments.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Maps an original index to its visible index, or -1 when hidden. Example: with slot 0 hidden,
     * original 2 maps to 1.
     */
    protected int getActualPosition(int position) {
        if (!visibleFragments[position]) {
            return -1;
        }

        int offset = position;
        for (int index = 0; index < position; index++) {
            if (!visibleFragments[index]) {
                offset--;
            }
        }
        return offset;
    }
}

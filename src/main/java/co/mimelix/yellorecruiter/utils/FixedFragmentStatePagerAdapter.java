/*
 * Implements the PagerAdapter contract on top of a FragmentManager. The pager calls
 * instantiateItem and destroyItem as pages enter and leave, setPrimaryItem for the page in view,
 * and finishUpdate to end each batch. Adds and removes gather in one pending transaction, which
 * finishUpdate commits at once so a whole update applies together. Saved states are held in a map
 * by position. Only the primary fragment has its menu visible.
 */
package co.mimelix.yellorecruiter.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment state pager adapter that adds each page's fragment under the tag from getTag, so a
 * restored fragment can be found again with findFragmentByTag instead of being created twice.
 * Pages leaving the pager are removed and their state is kept for when they come back.
 */
public abstract class FixedFragmentStatePagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    /**
     * Keyed by page position, so a state follows the position rather than a fragment object; each
     * entry is used once and then dropped.
     */
    private final Map<Integer, Fragment.SavedState> savedStates = new HashMap<>();
    /**
     * Null between batches; startTransaction creates it on first need and finishUpdate clears it
     * after committing.
     */
    private FragmentTransaction currentTransaction;
    private Fragment currentPrimaryItem;

    public FixedFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    /**
     * With the default null tag, no fragment can be found again by tag, so every page comes from
     * getItem.
     */
    public String getTag(int position) {
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String tag = getTag(position);
        Fragment fragment = tag != null ? fragmentManager.findFragmentByTag(tag) : null;
        // A fragment with this tag that is already added, such as one the FragmentManager
        // restored, is returned as is without a new transaction.
        if (fragment != null && fragment.isAdded()) {
            return fragment;
        }
        fragment = getItem(position);
        // Uses remove rather than get so a state is applied only once; the next destroyItem saves
        // a fresh one.
        Fragment.SavedState savedState = savedStates.remove(position);
        // setInitialSavedState may only be called on a fragment that is not yet added, hence the
        // isAdded check.
        if (savedState != null && !fragment.isAdded()) {
            fragment.setInitialSavedState(savedState);
        }
        // The menu starts hidden; setPrimaryItem shows it when this page becomes the current one.
        fragment.setMenuVisibility(false);
        startTransaction().add(container.getId(), fragment, tag);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment.isAdded()) {
            // Only an added fragment has state to save; it is stored under the position the page
            // is leaving.
            savedStates.put(position, fragmentManager.saveFragmentInstanceState(fragment));
        }
        startTransaction().remove(fragment);
        // Forgets a removed primary fragment so that setPrimaryItem never hides the menu of a
        // fragment that is gone.
        if (fragment == currentPrimaryItem) {
            currentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
            }
            fragment.setMenuVisibility(true);
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (currentTransaction != null) {
            // Runs the batch synchronously so fragments are attached before the pager matches
            // their views, and does not throw if the host's state was already saved.
            currentTransaction.commitNowAllowingStateLoss();
            currentTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page view belongs to a fragment when it is that fragment's root view, compared by
        // identity.
        return ((Fragment) object).getView() == view;
    }

    private FragmentTransaction startTransaction() {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        return currentTransaction;
    }
}

/*
 * Reacts to page changes of the event details ViewPager. It widens the pager to full width on the
 * documents page and returns it to the default width on any other page. It then swaps the visible
 * floating action button for the one the registered OnPageSelectedListener names. Without a
 * listener, only the width changes and no button is touched.
 */
package co.mimelix.yellorecruiter.events.eventdetails;

import android.view.View;
import android.view.ViewGroup;

import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class EventDetailsViewPagerListener implements ViewPager.OnPageChangeListener {

  /**
   * Widths are percentages of the parent. updateMasterViewWidth scales them by 0.01, so 40 becomes
   * 0.4 and 100 becomes 1.0.
   */
  private static final int DEFAULT_MASTER_WIDTH = 40;
  private static final int FULL_MASTER_WIDTH = 100;

  private ViewPager viewPager;
  OnPageSelectedListener listener;

  public static EventDetailsViewPagerListener getInstance(ViewPager viewPager) {
    return new EventDetailsViewPagerListener(viewPager);
  }

  EventDetailsViewPagerListener(ViewPager viewPager) {
    this.viewPager = viewPager;
  }

  public void setOnPageSelectedListener(OnPageSelectedListener listener) {
    this.listener = listener;
  }

  @Override
  public void onPageSelected(int position) {
    // Width is only adjusted when the pager holds an EventDetailsPagerAdapter, since the documents
    // position comes from that adapter.
    if (viewPager.getAdapter() instanceof EventDetailsPagerAdapter) {
      EventDetailsPagerAdapter pagerAdapter = (EventDetailsPagerAdapter) viewPager.getAdapter();
      if (position == pagerAdapter.getDocumentsFragmentPosition()) {
        updateMasterViewWidth(FULL_MASTER_WIDTH);
      } else {
        updateMasterViewWidth(DEFAULT_MASTER_WIDTH);
      }
    }
    FloatingActionButton fabToShow = null;
    if (listener != null) {
      // The listener is asked for the new button before it is told the page changed. A null answer
      // hides the current button without showing another.
      fabToShow = listener.fabChanged(position);
      listener.onPageSelected(position);
    }
    switchFabTo(fabToShow);
  }

  @Override public void onPageScrolled(int position, float positionOffset,
      int positionOffsetPixels) {

  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  private void updateMasterViewWidth(int percentWidth) {
    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
    if (layoutParams instanceof PercentRelativeLayout.LayoutParams) {
      PercentRelativeLayout.LayoutParams lp = (PercentRelativeLayout.LayoutParams) layoutParams;
      PercentLayoutHelper.PercentLayoutInfo layoutInfo = lp.getPercentLayoutInfo();
      layoutInfo.widthPercent = percentWidth * 0.01f;
      // Setting the params again makes the pager apply the changed width percentage.
      viewPager.setLayoutParams(lp);
    }
  }

  private void switchFabTo(final FloatingActionButton fabToShow) {
    FloatingActionButton currentFab = getCurrentVisibleFab();
    if (currentFab != null) {
      // The next button is shown only after the hide callback fires, so the two buttons are not
      // shown at once.
      currentFab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
        @Override
        public void onHidden(FloatingActionButton fab) {
          if (fabToShow != null) fabToShow.show();
        }
      });
    } else if (fabToShow != null) {
      fabToShow.show();
    }
  }

  private FloatingActionButton getCurrentVisibleFab() {
    if (listener == null) return null;
    FloatingActionButton candidateFab = listener.getAddCandidateFab(), goToTodayFab =
        listener.getGoToTodayFab();
    // The candidate button is checked first, so if both are visible only it gets hidden.
    if (candidateFab != null && candidateFab.getVisibility() == View.VISIBLE) {
      return candidateFab;
    } else if (goToTodayFab != null && goToTodayFab.getVisibility() == View.VISIBLE) {
      return goToTodayFab;
    } else {
      return null;
    }
  }

  public interface OnPageSelectedListener {
    FloatingActionButton fabChanged(int position);

    FloatingActionButton getAddCandidateFab();

    FloatingActionButton getGoToTodayFab();

    void onPageSelected(int position);
  }
}

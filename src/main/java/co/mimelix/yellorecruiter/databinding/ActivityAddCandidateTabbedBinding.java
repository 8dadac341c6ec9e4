/*
 * Binds the tabbed add candidate layout, rooted at a RelativeLayout, to its app bar, tabs, view
 * pager, toolbar and the manual entry layout with its text button. inflate creates the tree and
 * passes it to bind. bind looks up all six children by ID in order and throws naming the first
 * missing one; otherwise the private constructor stores them for callers.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAddCandidateTabbedBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Bound as a TextView, so callers get TextView methods on it, not Button ones.
   */
  @NonNull
  public final TextView manualAddCandidateEnterManuallyButton;

  @NonNull
  public final LinearLayout manualAddLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final BrandedToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to get an instance, with every argument already checked for
   * null.
   */
  private ActivityAddCandidateTabbedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView manualAddCandidateEnterManuallyButton,
      @NonNull LinearLayout manualAddLayout, @NonNull TabLayout tabs,
      @NonNull BrandedToolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.manualAddCandidateEnterManuallyButton = manualAddCandidateEnterManuallyButton;
    this.manualAddLayout = manualAddLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCandidateTabbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCandidateTabbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call so the result is this layout's root, not parent;
    // parent must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_candidate_tabbed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCandidateTabbedBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a break leaves the failing ID in it. Example: if view_pager
    // is absent, the first five lookups pass and the exception names R.id.view_pager. A missing
    // app_bar_layout is reported before any other gap, since it is checked first.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.manual_add_candidate_enter_manually_button;
      TextView manualAddCandidateEnterManuallyButton = ViewBindings.findChildViewById(rootView, id);
      if (manualAddCandidateEnterManuallyButton == null) {
        break missingId;
      }

      id = R.id.manual_add_layout;
      LinearLayout manualAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualAddLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout, after all six
      // lookups have passed.
      return new ActivityAddCandidateTabbedBinding((RelativeLayout) rootView, appBarLayout,
          manualAddCandidateEnterManuallyButton, manualAddLayout, tabs, toolbar, viewPager);
    }
    // The numeric ID is turned into its package:type/name form so the message names the view as
    // the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

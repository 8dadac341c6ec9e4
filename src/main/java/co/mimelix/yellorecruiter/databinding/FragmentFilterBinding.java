/*
 * Binds the fragment_filter layout, a RelativeLayout holding a filter toolbar, a recycler view, an
 * empty-state view, a search button and a bottom bar with an apply button, into a holder of typed
 * references. inflate builds the tree and calls bind, which checks each required child in order.
 * The first missing one makes bind throw with the name of that id, so a holder is returned only
 * when all eight children are present.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.filter.search.FilterToolbar;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name this is a LinearLayout in this layout, not the BottomBar view used by other
   * screens, and the lookup below is typed to match.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final AppCompatButton buttonApplyFilter;

  @NonNull
  public final FloatingActionButton fabSearch;

  @NonNull
  public final FilterToolbar filterToolbar;

  @NonNull
  public final EmptySearchView layoutEmpty;

  /**
   * Kept as plain View, so the layout may declare any widget type under this id.
   */
  @NonNull
  public final View layoutSaveShadow;

  @NonNull
  public final LCERecyclerView recyclerview;

  @NonNull
  public final TextView textFilteredResults;

  private FragmentFilterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull AppCompatButton buttonApplyFilter, @NonNull FloatingActionButton fabSearch,
      @NonNull FilterToolbar filterToolbar, @NonNull EmptySearchView layoutEmpty,
      @NonNull View layoutSaveShadow, @NonNull LCERecyclerView recyclerview,
      @NonNull TextView textFilteredResults) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.buttonApplyFilter = buttonApplyFilter;
    this.fabSearch = fabSearch;
    this.filterToolbar = filterToolbar;
    this.layoutEmpty = layoutEmpty;
    this.layoutSaveShadow = layoutSaveShadow;
    this.recyclerview = recyclerview;
    this.textFilteredResults = textFilteredResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params to the inflated root; the root is attached only by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, then searches the root's descendants; a null result breaks out
    // with id still naming that view, so later views are not searched once one is missing.
    missingId: {
      id = R.id.bottom_bar;
      // findChildViewById returns the type the variable asks for, so a view with this id but a
      // different class fails with ClassCastException rather than with the missing-view exception.
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.button_apply_filter;
      AppCompatButton buttonApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyFilter == null) {
        break missingId;
      }

      id = R.id.fab_search;
      FloatingActionButton fabSearch = ViewBindings.findChildViewById(rootView, id);
      if (fabSearch == null) {
        break missingId;
      }

      id = R.id.filter_toolbar;
      FilterToolbar filterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filterToolbar == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      EmptySearchView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_save_shadow;
      View layoutSaveShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveShadow == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      LCERecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.text_filtered_results;
      TextView textFilteredResults = ViewBindings.findChildViewById(rootView, id);
      if (textFilteredResults == null) {
        break missingId;
      }

      // Reaching this return means every required child was found; only the root cast can still
      // fail if the layout's root is not a RelativeLayout.
      return new FragmentFilterBinding((RelativeLayout) rootView, bottomBar, buttonApplyFilter,
          fabSearch, filterToolbar, layoutEmpty, layoutSaveShadow, recyclerview,
          textFilteredResults);
    }
    // Resolves the failing id to its full resource name for the message, for example
    // package:id/fab_search when the search button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

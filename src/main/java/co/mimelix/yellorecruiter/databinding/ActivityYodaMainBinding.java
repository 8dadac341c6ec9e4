/*
 * Binds the activity_yoda_main layout, whose root is a TopViewReferenceMultiSwipeRefreshLayout, to
 * typed fields for its app bar, candidate RecyclerView, progress bar, text views, button and image
 * views. inflate builds the tree and hands its root to bind. bind runs fourteen id lookups in a
 * fixed order and takes the root itself for yodaMainRootSwipeRefreshLayout. Only after every
 * lookup succeeds does it call the private constructor. A missing id ends the process with a
 * NullPointerException naming that id, so callers never receive a binding with null fields.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

import com.google.android.material.appbar.AppBarLayout;
import com.pridenor.rc2module.views.TopViewReferenceMultiSwipeRefreshLayout;

public final class ActivityYodaMainBinding {
  /**
   * Returned by getRoot(). It is typed as the custom refresh layout, so callers can use that
   * class's own methods without a cast.
   */
  @NonNull
  private final TopViewReferenceMultiSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View itemCandidateDividerLineTop;

  @NonNull
  public final ProgressBar progressBarYodaMain;

  @NonNull
  public final LinearLayout viewForScrollDetection;

  @NonNull
  public final Button yodaMainAddCandidateButton;

  @NonNull
  public final RecyclerView yodaMainCandidatesListRv;

  @NonNull
  public final CoordinatorLayout yodaMainCoordinatorLayout;

  @NonNull
  public final TextView yodaMainEmptyCandidatesListTv;

  @NonNull
  public final TextView yodaMainEventName;

  @NonNull
  public final ImageView yodaMainExportIv;

  @NonNull
  public final TextView yodaMainHostName;

  @NonNull
  public final ImageView yodaMainMenu;

  @NonNull
  public final TextView yodaMainMyCandidatesListTitleTv;

  /**
   * This is the root again, under a layout-specific name; it and getRoot() return the same
   * instance.
   */
  @NonNull
  public final TopViewReferenceMultiSwipeRefreshLayout yodaMainRootSwipeRefreshLayout;

  @NonNull
  public final TextView yodaMainSmartDateRange;

  /**
   * Takes sixteen references in field order. Only bind calls this constructor, and bind reaches
   * the call only after every lookup has returned non-null.
   */
  private ActivityYodaMainBinding(
      @NonNull TopViewReferenceMultiSwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull View itemCandidateDividerLineTop,
      @NonNull ProgressBar progressBarYodaMain,
      @NonNull LinearLayout viewForScrollDetection,
      @NonNull Button yodaMainAddCandidateButton,
      @NonNull RecyclerView yodaMainCandidatesListRv,
      @NonNull CoordinatorLayout yodaMainCoordinatorLayout,
      @NonNull TextView yodaMainEmptyCandidatesListTv,
      @NonNull TextView yodaMainEventName,
      @NonNull ImageView yodaMainExportIv,
      @NonNull TextView yodaMainHostName,
      @NonNull ImageView yodaMainMenu,
      @NonNull TextView yodaMainMyCandidatesListTitleTv,
      @NonNull TopViewReferenceMultiSwipeRefreshLayout yodaMainRootSwipeRefreshLayout,
      @NonNull TextView yodaMainSmartDateRange) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.itemCandidateDividerLineTop = itemCandidateDividerLineTop;
    this.progressBarYodaMain = progressBarYodaMain;
    this.viewForScrollDetection = viewForScrollDetection;
    this.yodaMainAddCandidateButton = yodaMainAddCandidateButton;
    this.yodaMainCandidatesListRv = yodaMainCandidatesListRv;
    this.yodaMainCoordinatorLayout = yodaMainCoordinatorLayout;
    this.yodaMainEmptyCandidatesListTv = yodaMainEmptyCandidatesListTv;
    this.yodaMainEventName = yodaMainEventName;
    this.yodaMainExportIv = yodaMainExportIv;
    this.yodaMainHostName = yodaMainHostName;
    this.yodaMainMenu = yodaMainMenu;
    this.yodaMainMyCandidatesListTitleTv = yodaMainMyCandidatesListTitleTv;
    this.yodaMainRootSwipeRefreshLayout = yodaMainRootSwipeRefreshLayout;
    this.yodaMainSmartDateRange = yodaMainSmartDateRange;
  }

  @NonNull
  public TopViewReferenceMultiSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYodaMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYodaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by hand below, so the returned
    // binding wraps the inflated root whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_yoda_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYodaMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks below run in the order of the constructor's parameters. That order decides
      // which id the error names when several views are missing.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.item_candidate_divider_line_top;
      View itemCandidateDividerLineTop = ViewBindings.findChildViewById(rootView, id);
      if (itemCandidateDividerLineTop == null) {
        break missingId;
      }

      id = R.id.progressBar_yoda_main;
      ProgressBar progressBarYodaMain = ViewBindings.findChildViewById(rootView, id);
      if (progressBarYodaMain == null) {
        break missingId;
      }

      id = R.id.view_for_scroll_detection;
      LinearLayout viewForScrollDetection = ViewBindings.findChildViewById(rootView, id);
      if (viewForScrollDetection == null) {
        break missingId;
      }

      id = R.id.yoda_main_add_candidate_button;
      Button yodaMainAddCandidateButton = ViewBindings.findChildViewById(rootView, id);
      if (yodaMainAddCandidateButton == null) {
        break missingId;
      }

      id = R.id.yoda_main_candidates_list_rv;
      // Only the RecyclerView reference is captured here; this class sets no adapter or layout
      // manager on it.
      RecyclerView yodaMainCandidatesListRv = ViewBindings.findChildViewById(rootView, id);
      if (yodaMainCandidatesListRv == null) {
        break missingId;
      }

      id = R.id.yoda_main_coordinator_layout;
      CoordinatorLayout yodaMainCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (yodaMainCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.yoda_main_empty_candidates_list_tv;
      TextView yodaMainEmptyCandidatesListTv = ViewBindings.findChildViewById(rootView, id);
      if (yodaMainEmptyCandidatesListTv == null) {
        break missingId;
      }

      id = R.id.yoda_main_event_name;
      TextView yodaMainEventName = ViewBindings.findChildViewById(rootView, id);
      if (yodaMainEventName == null) {
        break missingId;
      }

      id = R.id.yoda_main_export_iv;
      ImageView yodaMainExportIv = ViewBindings.findChildViewById(rootView, id);
      if (yodaMainExportIv == null) {
        break missingId;
      }

      id = R.id.yoda_main_host_name;
      TextView yodaMainHostName = ViewBindings.findChildViewById(rootView, id);
      if (yodaMainHostName == null) {
        break missingId;
      }

      id = R.id.yoda_main_menu;
      ImageView yodaMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (yodaMainMenu == null) {
        break missingId;
      }

      id = R.id.yoda_main_my_candidates_list_title_tv;
      TextView yodaMainMyCandidatesListTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (yodaMainMyCandidatesListTitleTv == null) {
        break missingId;
      }

      // A cast, not a lookup, placed before the last check. A failed cast throws
      // ClassCastException while id still holds the title's id, so the missing-view message is not
      // produced for it.
      TopViewReferenceMultiSwipeRefreshLayout yodaMainRootSwipeRefreshLayout = (TopViewReferenceMultiSwipeRefreshLayout) rootView;

      // This is the last lookup. If only the smart date range text is missing, thirteen checks
      // pass and the exception names yoda_main_smart_date_range.
      id = R.id.yoda_main_smart_date_range;
      TextView yodaMainSmartDateRange = ViewBindings.findChildViewById(rootView, id);
      if (yodaMainSmartDateRange == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as yodaMainRootSwipeRefreshLayout, so
      // both fields hold the same object.
      return new ActivityYodaMainBinding((TopViewReferenceMultiSwipeRefreshLayout) rootView,
          appBarLayout, itemCandidateDividerLineTop, progressBarYodaMain, viewForScrollDetection,
          yodaMainAddCandidateButton, yodaMainCandidatesListRv, yodaMainCoordinatorLayout,
          yodaMainEmptyCandidatesListTv, yodaMainEventName, yodaMainExportIv, yodaMainHostName,
          yodaMainMenu, yodaMainMyCandidatesListTitleTv, yodaMainRootSwipeRefreshLayout,
          yodaMainSmartDateRange);
    }
    // getResourceName expands the int id into a full resource name of the form package:type/entry.
    // That name shows which of the fourteen checked ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_overview layout, a FrameLayout root holding a coordinator, app bar, scroll
 * and refresh containers, five floating action buttons and four custom views, into typed fields.
 * inflate builds the tree and passes it to bind. bind looks up the 23 required children one by one
 * in alphabetical order of id name. If all are present, bind calls the private constructor with
 * them in a fixed order. Otherwise it throws, naming the first absent id, so a built instance
 * never has a null field.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.overview.views.CandidateHeaderView;
import co.mimelix.yellorecruiter.users.overview.views.DetailsView;
import co.mimelix.yellorecruiter.users.overview.views.LatestDocumentView;
import co.mimelix.yellorecruiter.users.overview.views.LatestEvaluationView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentOverviewBinding implements ViewBinding {
  /**
   * Top of the bound tree, handed out by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of five FloatingActionButton fields, each found separately by its own id, so the layout
   * must contain all five for bind to succeed.
   */
  @NonNull
  public final FloatingActionButton addResumeButton;

  @NonNull
  public final FloatingActionButton contactButton;

  @NonNull
  public final FloatingActionButton evaluateButton;

  @NonNull
  public final FloatingActionButton inviteButton;

  @NonNull
  public final LinearLayout layoutAddResume;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final LinearLayout layoutCandidateHeader;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final LinearLayout layoutEvaluate;

  @NonNull
  public final LinearLayout layoutInvite;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutSchedule;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final FloatingActionButton scheduleButton;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed as the app's own class from users.overview.views, so callers can use its methods
   * directly. bind fails if the view under this id is of another class.
   */
  @NonNull
  public final CandidateHeaderView viewCandidateHeader;

  @NonNull
  public final DetailsView viewDetails;

  @NonNull
  public final LatestDocumentView viewLatestDocument;

  @NonNull
  public final LatestEvaluationView viewLatestEvaluation;

  @NonNull
  public final LinearLayout viewQuickActions;

  /**
   * Takes the root plus 23 views, all already checked by bind. Many parameters share a type, such
   * as the eight LinearLayouts, so swapping two arguments would still compile; the call in bind
   * must follow this order exactly.
   */
  private FragmentOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addResumeButton,
      @NonNull FloatingActionButton contactButton, @NonNull FloatingActionButton evaluateButton,
      @NonNull FloatingActionButton inviteButton, @NonNull LinearLayout layoutAddResume,
      @NonNull AppBarLayout layoutAppbar, @NonNull LinearLayout layoutCandidateHeader,
      @NonNull LinearLayout layoutContact, @NonNull LinearLayout layoutContent,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull LinearLayout layoutEvaluate,
      @NonNull LinearLayout layoutInvite, @NonNull FrameLayout layoutLoading,
      @NonNull LinearLayout layoutSchedule, @NonNull ProgressBar progressbar,
      @NonNull FloatingActionButton scheduleButton, @NonNull NestedScrollView scrollview,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CandidateHeaderView viewCandidateHeader, @NonNull DetailsView viewDetails,
      @NonNull LatestDocumentView viewLatestDocument,
      @NonNull LatestEvaluationView viewLatestEvaluation,
      @NonNull LinearLayout viewQuickActions) {
    this.rootView = rootView;
    this.addResumeButton = addResumeButton;
    this.contactButton = contactButton;
    this.evaluateButton = evaluateButton;
    this.inviteButton = inviteButton;
    this.layoutAddResume = layoutAddResume;
    this.layoutAppbar = layoutAppbar;
    this.layoutCandidateHeader = layoutCandidateHeader;
    this.layoutContact = layoutContact;
    this.layoutContent = layoutContent;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutEvaluate = layoutEvaluate;
    this.layoutInvite = layoutInvite;
    this.layoutLoading = layoutLoading;
    this.layoutSchedule = layoutSchedule;
    this.progressbar = progressbar;
    this.scheduleButton = scheduleButton;
    this.scrollview = scrollview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewCandidateHeader = viewCandidateHeader;
    this.viewDetails = viewDetails;
    this.viewLatestDocument = viewLatestDocument;
    this.viewLatestEvaluation = viewLatestEvaluation;
    this.viewQuickActions = viewQuickActions;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the returned tree is
   * detached.
   */
  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for building the root's LayoutParams. addView attaches it
   * afterwards when attachToParent is true, which therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the root's descendants but not the root itself. Views nested inside
   * the coordinator, app bar or scroll view are found just like direct children. id is set before
   * every lookup, so that on a break it names the view that failed.
   */
  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_resume_button;
      // The generic result is cast at this assignment. A view found under this id but of another
      // class throws ClassCastException here instead of reaching the null check.
      FloatingActionButton addResumeButton = ViewBindings.findChildViewById(rootView, id);
      if (addResumeButton == null) {
        break missingId;
      }

      id = R.id.contact_button;
      FloatingActionButton contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.evaluate_button;
      FloatingActionButton evaluateButton = ViewBindings.findChildViewById(rootView, id);
      if (evaluateButton == null) {
        break missingId;
      }

      id = R.id.invite_button;
      FloatingActionButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.layout_add_resume;
      LinearLayout layoutAddResume = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddResume == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.layout_candidate_header;
      LinearLayout layoutCandidateHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCandidateHeader == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The coordinator is a descendant of the root, not the root, so it is looked up like any
      // other child rather than cast from rootView.
      id = R.id.layout_coordinator;
      CoordinatorLayout layoutCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.layout_evaluate;
      LinearLayout layoutEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluate == null) {
        break missingId;
      }

      id = R.id.layout_invite;
      LinearLayout layoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_schedule;
      LinearLayout layoutSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchedule == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.schedule_button;
      FloatingActionButton scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_candidate_header;
      // Same unchecked cast as for the buttons: if the layout places some other view class under
      // view_candidate_header, this line throws ClassCastException.
      CandidateHeaderView viewCandidateHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewCandidateHeader == null) {
        break missingId;
      }

      id = R.id.view_details;
      DetailsView viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      id = R.id.view_latest_document;
      LatestDocumentView viewLatestDocument = ViewBindings.findChildViewById(rootView, id);
      if (viewLatestDocument == null) {
        break missingId;
      }

      id = R.id.view_latest_evaluation;
      LatestEvaluationView viewLatestEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (viewLatestEvaluation == null) {
        break missingId;
      }

      id = R.id.view_quick_actions;
      LinearLayout viewQuickActions = ViewBindings.findChildViewById(rootView, id);
      if (viewQuickActions == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The FrameLayout cast throws
      // ClassCastException if the layout's top view is of another type, after every child has been
      // found.
      return new FragmentOverviewBinding((FrameLayout) rootView, addResumeButton, contactButton,
          evaluateButton, inviteButton, layoutAddResume, layoutAppbar, layoutCandidateHeader,
          layoutContact, layoutContent, layoutCoordinator, layoutEvaluate, layoutInvite,
          layoutLoading, layoutSchedule, progressbar, scheduleButton, scrollview,
          swipeRefreshLayout, viewCandidateHeader, viewDetails, viewLatestDocument,
          viewLatestEvaluation, viewQuickActions);
    }
    // Only the first missing id is reported. For example, if both scrollview and
    // swipe_refresh_layout were absent, the message would name scrollview, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

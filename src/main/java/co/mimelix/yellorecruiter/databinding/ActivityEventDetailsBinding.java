/*
 * Wraps the event-details screen layout: inflate loads R.layout.activity_event_details and hands
 * the root to bind, which looks up each child view by id and stores it in a final field so callers
 * reach views without repeated lookups. Required views abort binding with a NullPointerException
 * naming the first missing id, while views marked @Nullable are stored as found and may be null.
 * The root must be a FrameLayout, since bind casts it twice, once for getRoot and once for the
 * root field.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.AgendaItemDetailsView;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.NoScrollViewPager;
import co.mimelix.yellorecruiter.views.eventschedule.EventScheduleDetailsView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

public final class ActivityEventDetailsBinding implements ViewBinding {
  /**
   * Same object as the root field; returned by getRoot so the caller can pass it to setContentView
   * or add it to a parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @Nullable
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout eventDetailsLayoutLoading;

  @NonNull
  public final FloatingActionButton fabAddCandidate;

  @NonNull
  public final FloatingActionButton fabMyAgendaNow;

  @Nullable
  public final FrameLayout framelayoutKiosk;

  @Nullable
  public final LinearLayout layoutCandidateEmpty;

  @NonNull
  public final ConstraintLayout layoutContent;

  @Nullable
  public final RelativeLayout layoutDetails;

  @Nullable
  public final NavigationView navigationView;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Holds the same view as rootView, cast to FrameLayout, not a child found by id.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final BrandedToolbar toolbar;

  @Nullable
  public final AgendaItemDetailsView viewAgendaItemDetails;

  @Nullable
  public final FrameLayout viewCandidateDetails;

  @Nullable
  public final EventScheduleDetailsView viewEventScheduleDetails;

  @Nullable
  public final View viewLine;

  @NonNull
  public final NoScrollViewPager viewpager;

  private ActivityEventDetailsBinding(@NonNull FrameLayout rootView, @Nullable DrawerLayout drawerLayout,
      @NonNull LinearLayout eventDetailsLayoutLoading, @NonNull FloatingActionButton fabAddCandidate,
      @NonNull FloatingActionButton fabMyAgendaNow, @Nullable FrameLayout framelayoutKiosk,
      @Nullable LinearLayout layoutCandidateEmpty, @NonNull ConstraintLayout layoutContent,
      @Nullable RelativeLayout layoutDetails, @Nullable NavigationView navigationView,
      @NonNull ProgressBar progressbar, @NonNull FrameLayout root, @NonNull BrandedToolbar toolbar,
      @Nullable AgendaItemDetailsView viewAgendaItemDetails,
      @Nullable FrameLayout viewCandidateDetails,
      @Nullable EventScheduleDetailsView viewEventScheduleDetails, @Nullable View viewLine,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.eventDetailsLayoutLoading = eventDetailsLayoutLoading;
    this.fabAddCandidate = fabAddCandidate;
    this.fabMyAgendaNow = fabMyAgendaNow;
    this.framelayoutKiosk = framelayoutKiosk;
    this.layoutCandidateEmpty = layoutCandidateEmpty;
    this.layoutContent = layoutContent;
    this.layoutDetails = layoutDetails;
    this.navigationView = navigationView;
    this.progressbar = progressbar;
    this.root = root;
    this.toolbar = toolbar;
    this.viewAgendaItemDetails = viewAgendaItemDetails;
    this.viewCandidateDetails = viewCandidateDetails;
    this.viewEventScheduleDetails = viewEventScheduleDetails;
    this.viewLine = viewLine;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params suited to
    // that parent while leaving the add to the next step. When attachToParent is true, the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. When a required view is missing, break leaves the labelled
    // block with id still naming that view, so the message after the block reports it.
    int id;
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.event_details_layout_loading;
      LinearLayout eventDetailsLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first missing required view, so if both
      // fab_add_candidate and progressbar were absent, the exception would name only
      // fab_add_candidate.
      if (eventDetailsLayoutLoading == null) {
        break missingId;
      }

      id = R.id.fab_add_candidate;
      FloatingActionButton fabAddCandidate = ViewBindings.findChildViewById(rootView, id);
      if (fabAddCandidate == null) {
        break missingId;
      }

      id = R.id.fab_my_agenda_now;
      FloatingActionButton fabMyAgendaNow = ViewBindings.findChildViewById(rootView, id);
      if (fabMyAgendaNow == null) {
        break missingId;
      }

      id = R.id.framelayout_kiosk;
      FrameLayout framelayoutKiosk = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layout_candidate_empty;
      LinearLayout layoutCandidateEmpty = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_details;
      RelativeLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // If the layout root is not a FrameLayout, this line throws a ClassCastException rather than
      // the NullPointerException below.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_agenda_item_details;
      AgendaItemDetailsView viewAgendaItemDetails = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_candidate_details;
      FrameLayout viewCandidateDetails = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_event_schedule_details;
      EventScheduleDetailsView viewEventScheduleDetails = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityEventDetailsBinding((FrameLayout) rootView, drawerLayout,
          eventDetailsLayoutLoading, fabAddCandidate, fabMyAgendaNow, framelayoutKiosk,
          layoutCandidateEmpty, layoutContent, layoutDetails, navigationView, progressbar, root,
          toolbar, viewAgendaItemDetails, viewCandidateDetails, viewEventScheduleDetails, viewLine,
          viewpager);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

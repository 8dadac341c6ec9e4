/*
 * Wraps the fragment_candidate_list layout, exposing its CoordinatorLayout root and six required
 * children: two AppCompatButtons, an LCERecyclerView, a RelativeLayout, a TextView and an
 * AttendeeListHeaderView. Both inflate overloads funnel into bind, which resolves each child once
 * so the public final fields stay non-null for the life of the binding. A layout lacking any of
 * these ids yields no binding; bind throws instead.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.AttendeeListHeaderView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class FragmentCandidateListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton buttonSync;

  @NonNull
  public final AppCompatButton buttonViewOffline;

  @NonNull
  public final LCERecyclerView candidateListRecyclerview;

  @NonNull
  public final RelativeLayout layoutSync;

  @NonNull
  public final TextView textOfflineData;

  @NonNull
  public final AttendeeListHeaderView viewAttendeeListHeader;

  private FragmentCandidateListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton buttonSync, @NonNull AppCompatButton buttonViewOffline,
      @NonNull LCERecyclerView candidateListRecyclerview, @NonNull RelativeLayout layoutSync,
      @NonNull TextView textOfflineData,
      @NonNull AttendeeListHeaderView viewAttendeeListHeader) {
    this.rootView = rootView;
    this.buttonSync = buttonSync;
    this.buttonViewOffline = buttonViewOffline;
    this.candidateListRecyclerview = candidateListRecyclerview;
    this.layoutSync = layoutSync;
    this.textOfflineData = textOfflineData;
    this.viewAttendeeListHeader = viewAttendeeListHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only informs the root's layout params here. Attaching is done separately, so
    // the method returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_candidate_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidateListBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error below.
    int id;
    // Six lookups run in field order, and the first null leaves id on that child. For example, if
    // the buttons and recycler view are found but layout_sync is absent, the error names
    // layout_sync and the two later lookups never run.
    missingId: {
      id = R.id.button_sync;
      AppCompatButton buttonSync = ViewBindings.findChildViewById(rootView, id);
      if (buttonSync == null) {
        break missingId;
      }

      id = R.id.button_view_offline;
      AppCompatButton buttonViewOffline = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewOffline == null) {
        break missingId;
      }

      id = R.id.candidate_list_recyclerview;
      LCERecyclerView candidateListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (candidateListRecyclerview == null) {
        break missingId;
      }

      id = R.id.layout_sync;
      RelativeLayout layoutSync = ViewBindings.findChildViewById(rootView, id);
      if (layoutSync == null) {
        break missingId;
      }

      id = R.id.text_offline_data;
      TextView textOfflineData = ViewBindings.findChildViewById(rootView, id);
      if (textOfflineData == null) {
        break missingId;
      }

      id = R.id.view_attendee_list_header;
      AttendeeListHeaderView viewAttendeeListHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewAttendeeListHeader == null) {
        break missingId;
      }

      // All six children were found. The root cast throws ClassCastException if the layout's root
      // is not a CoordinatorLayout.
      return new FragmentCandidateListBinding((CoordinatorLayout) rootView, buttonSync,
          buttonViewOffline, candidateListRecyclerview, layoutSync, textOfflineData,
          viewAttendeeListHeader);
    }
    // getResourceName turns the leftover id into its package:type/entry name, so the message
    // identifies the child rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

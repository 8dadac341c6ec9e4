/*
 * Wraps the fragment_attendee_list layout so callers get its CoordinatorLayout root and two
 * required children as typed fields. Both inflate overloads end in bind. bind resolves the
 * children once and hands them to the private constructor, so a built instance holds non-null
 * references fixed at creation.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.AttendeeListHeaderView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class FragmentAttendeeListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LCERecyclerView lcerecyclerview;

  @NonNull
  public final AttendeeListHeaderView viewAttendeeListHeader;

  private FragmentAttendeeListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LCERecyclerView lcerecyclerview,
      @NonNull AttendeeListHeaderView viewAttendeeListHeader) {
    this.rootView = rootView;
    this.lcerecyclerview = lcerecyclerview;
    this.viewAttendeeListHeader = viewAttendeeListHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendeeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's own root even when a parent is passed.
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_attendee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendeeListBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first null. If both children are absent, the
    // error names lcerecyclerview.
    missingId: {
      id = R.id.lcerecyclerview;
      LCERecyclerView lcerecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lcerecyclerview == null) {
        break missingId;
      }

      id = R.id.view_attendee_list_header;
      AttendeeListHeaderView viewAttendeeListHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewAttendeeListHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new FragmentAttendeeListBinding((CoordinatorLayout) rootView, lcerecyclerview,
          viewAttendeeListHeader);
    }
    // getResourceName turns the leftover id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the interview schedule layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_interview_schedule, may add it to a parent, and hands the root to bind. bind
 * searches for twelve child views by id in a fixed order. If every lookup succeeds, it passes them
 * to the private constructor; otherwise it throws NullPointerException naming the first id it
 * could not find. The result only stores references in final fields, so a newly inflated tree
 * needs a new binding.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of one inflated schedule layout; instances come only from bind, because the
 * constructor is private.
 */
public final class FragmentInterviewScheduleBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, cast to CoordinatorLayout; getRoot returns this object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final LinearLayout layoutInterviewSchedules;

  @NonNull
  public final LinearLayout layoutLoading;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so both fields
   * always refer to one view.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final FrameLayout noSlots;

  @NonNull
  public final LinearLayout stuff;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textInterviewLocation;

  @NonNull
  public final TextView textOpenSlots;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTotalSlots;

  @NonNull
  public final TextView textView3;

  private FragmentInterviewScheduleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout layoutAppbar, @NonNull LinearLayout layoutInterviewSchedules,
      @NonNull LinearLayout layoutLoading, @NonNull CoordinatorLayout layoutRoot,
      @NonNull FrameLayout noSlots, @NonNull LinearLayout stuff,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textInterviewLocation,
      @NonNull TextView textOpenSlots, @NonNull TextView textTime, @NonNull TextView textTitle,
      @NonNull TextView textTotalSlots, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.layoutAppbar = layoutAppbar;
    this.layoutInterviewSchedules = layoutInterviewSchedules;
    this.layoutLoading = layoutLoading;
    this.layoutRoot = layoutRoot;
    this.noSlots = noSlots;
    this.stuff = stuff;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textInterviewLocation = textInterviewLocation;
    this.textOpenSlots = textOpenSlots;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.textTotalSlots = textTotalSlots;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentInterviewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent only supplies layout params; attaching is
    // done by addView below, which keeps the argument to bind equal to the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_interview_schedule, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument inflate passes null
    // with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in the order below, so the error names the first absent id: if both no_slots
    // and text_time are missing, the message names no_slots.
    missingId: {
      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.layout_interview_schedules;
      LinearLayout layoutInterviewSchedules = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterviewSchedules == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // The root is not one of its own children, so it is cast rather than searched for; a root of
      // another type throws ClassCastException here before the later ids are checked.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      id = R.id.no_slots;
      FrameLayout noSlots = ViewBindings.findChildViewById(rootView, id);
      if (noSlots == null) {
        break missingId;
      }

      id = R.id.stuff;
      LinearLayout stuff = ViewBindings.findChildViewById(rootView, id);
      if (stuff == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_interview_location;
      TextView textInterviewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textInterviewLocation == null) {
        break missingId;
      }

      id = R.id.text_open_slots;
      TextView textOpenSlots = ViewBindings.findChildViewById(rootView, id);
      if (textOpenSlots == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_total_slots;
      TextView textTotalSlots = ViewBindings.findChildViewById(rootView, id);
      if (textTotalSlots == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root is cast again for the rootView
      // field.
      return new FragmentInterviewScheduleBinding((CoordinatorLayout) rootView, layoutAppbar,
          layoutInterviewSchedules, layoutLoading, layoutRoot, noSlots, stuff, swipeRefreshLayout,
          textInterviewLocation, textOpenSlots, textTime, textTitle, textTotalSlots, textView3);
    }
    // id still holds the value from the failed lookup, so this turns it into that view's resource
    // name; with R.id.stuff absent, the message ends with the full resource name of stuff.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

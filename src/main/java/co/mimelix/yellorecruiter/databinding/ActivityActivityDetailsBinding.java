/*
 * Holds typed references to the views of the activity details layout so callers can use them
 * without repeated lookups. Either inflate overload creates the layout's view tree and passes it
 * to bind. bind finds each required child by ID, stops at the first one missing and throws;
 * otherwise it builds the instance through the private constructor. getRoot returns the top view.
 * All fields are final and set once, so a binding stays tied to the one view tree it was built
 * from.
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
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.IndeterminateProgressBar;

public final class ActivityActivityDetailsBinding {
  /**
   * Kept private and reached only through getRoot, so callers cannot swap the root while the other
   * fields still point into its tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final IndeterminateProgressBar progressBar;

  /**
   * Stored as a plain View, so any widget type carrying this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View progressBarDone;

  @NonNull
  public final TextView textAssignedDate;

  @NonNull
  public final TextView textAssignedFrom;

  @NonNull
  public final TextView textAssignedTo;

  @NonNull
  public final TextView textDueDate;

  @NonNull
  public final TextView textEventName;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private ActivityActivityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout layoutLoading, @NonNull IndeterminateProgressBar progressBar,
      @NonNull View progressBarDone, @NonNull TextView textAssignedDate,
      @NonNull TextView textAssignedFrom, @NonNull TextView textAssignedTo,
      @NonNull TextView textDueDate, @NonNull TextView textEventName, @NonNull TextView textLoading,
      @NonNull TextView textStatus, @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.layoutDetails = layoutDetails;
    this.layoutLoading = layoutLoading;
    this.progressBar = progressBar;
    this.progressBarDone = progressBarDone;
    this.textAssignedDate = textAssignedDate;
    this.textAssignedFrom = textAssignedFrom;
    this.textAssignedTo = textAssignedTo;
    this.textDueDate = textDueDate;
    this.textEventName = textEventName;
    this.textLoading = textLoading;
    this.textStatus = textStatus;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that bind received as its root, on every call.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's own layout attributes have no parent
   * to be resolved against.
   */
  @NonNull
  public static ActivityActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so the inflater uses parent only for
    // layout params and returns the inflated view itself rather than parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_activity_details, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child in a fixed order inside the labeled block; id is set before each
   * lookup, so a break leaves the failing ID in it. Example: if text_due_date is absent, the eight
   * lookups before it succeed, the break fires with id equal to R.id.text_due_date, and the
   * exception names that ID. Only the first missing view is reported, even if several are absent.
   */
  @NonNull
  public static ActivityActivityDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_layout;
      // findChildViewById searches the root's children and their descendants, not the root itself;
      // a view found with this ID but of another type fails with ClassCastException at this
      // assignment instead of breaking out.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layout_details;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IndeterminateProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_done;
      View progressBarDone = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDone == null) {
        break missingId;
      }

      id = R.id.text_assigned_date;
      TextView textAssignedDate = ViewBindings.findChildViewById(rootView, id);
      if (textAssignedDate == null) {
        break missingId;
      }

      id = R.id.text_assigned_from;
      TextView textAssignedFrom = ViewBindings.findChildViewById(rootView, id);
      if (textAssignedFrom == null) {
        break missingId;
      }

      id = R.id.text_assigned_to;
      TextView textAssignedTo = ViewBindings.findChildViewById(rootView, id);
      if (textAssignedTo == null) {
        break missingId;
      }

      id = R.id.text_due_date;
      TextView textDueDate = ViewBindings.findChildViewById(rootView, id);
      if (textDueDate == null) {
        break missingId;
      }

      id = R.id.text_event_name;
      TextView textEventName = ViewBindings.findChildViewById(rootView, id);
      if (textEventName == null) {
        break missingId;
      }

      id = R.id.text_loading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here, after all thirteen lookups have passed.
      return new ActivityActivityDetailsBinding((LinearLayout) rootView, frameLayout,
          layoutDetails, layoutLoading, progressBar, progressBarDone, textAssignedDate,
          textAssignedFrom, textAssignedTo, textDueDate, textEventName, textLoading, textStatus,
          toolbar);
    }
    // getResourceName turns the numeric ID into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding outright, so no partly filled instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

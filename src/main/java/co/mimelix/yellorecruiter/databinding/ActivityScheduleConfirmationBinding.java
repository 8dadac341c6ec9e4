/*
 * Binds the activity_schedule_confirmation layout, including an embedded event item that is
 * exposed as its own ItemEventBinding rather than as a bare view. inflate creates the tree and
 * hands its root to bind. bind checks each required child in order, wraps the embedded item
 * through ItemEventBinding.bind, and passes everything to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityScheduleConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutCandidates;

  /**
   * A nested binding, so the embedded item's own children are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final ItemEventBinding layoutEventConfirm;

  @NonNull
  public final LinearLayout layoutScheduleDetails;

  @NonNull
  public final TextView textCandidate;

  @NonNull
  public final TextView textDetailsScheduleConfirmation;

  @NonNull
  public final TextView textShowAllCandidates;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * Private; bind is the only creator and supplies a fully resolved set of views.
   */
  private ActivityScheduleConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutCandidates, @NonNull ItemEventBinding layoutEventConfirm,
      @NonNull LinearLayout layoutScheduleDetails, @NonNull TextView textCandidate,
      @NonNull TextView textDetailsScheduleConfirmation, @NonNull TextView textShowAllCandidates,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.layoutCandidates = layoutCandidates;
    this.layoutEventConfirm = layoutEventConfirm;
    this.layoutScheduleDetails = layoutScheduleDetails;
    this.textCandidate = textCandidate;
    this.textDetailsScheduleConfirmation = textDetailsScheduleConfirmation;
    this.textShowAllCandidates = textShowAllCandidates;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment deferred; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_schedule_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first missing view, and id keeps that view's resource id for the
      // message after the block.
      id = R.id.layout_candidates;
      LinearLayout layoutCandidates = ViewBindings.findChildViewById(rootView, id);
      if (layoutCandidates == null) {
        break missingId;
      }

      id = R.id.layout_event_confirm;
      // Held as a plain View because its only use is as the root passed to ItemEventBinding.bind.
      View layoutEventConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventConfirm == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups, so any failure it raises surfaces before
      // missing views further down are checked.
      ItemEventBinding binding_layoutEventConfirm = ItemEventBinding.bind(layoutEventConfirm);

      id = R.id.layout_schedule_details;
      LinearLayout layoutScheduleDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduleDetails == null) {
        break missingId;
      }

      id = R.id.text_candidate;
      TextView textCandidate = ViewBindings.findChildViewById(rootView, id);
      if (textCandidate == null) {
        break missingId;
      }

      id = R.id.text_details_schedule_confirmation;
      TextView textDetailsScheduleConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (textDetailsScheduleConfirmation == null) {
        break missingId;
      }

      id = R.id.text_show_all_candidates;
      TextView textShowAllCandidates = ViewBindings.findChildViewById(rootView, id);
      if (textShowAllCandidates == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a RelativeLayout, otherwise
      // ClassCastException is thrown here.
      return new ActivityScheduleConfirmationBinding((RelativeLayout) rootView, layoutCandidates,
          binding_layoutEventConfirm, layoutScheduleDetails, textCandidate,
          textDetailsScheduleConfirmation, textShowAllCandidates, toolbar);
    }
    // Example: if layout_candidates and layout_event_confirm resolve but text_candidate does not,
    // id holds R.id.text_candidate and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

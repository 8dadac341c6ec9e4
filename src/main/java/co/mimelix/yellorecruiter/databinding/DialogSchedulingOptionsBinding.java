/*
 * Binds the dialog_scheduling_options layout, whose FrameLayout root holds a LinearLayout of
 * options, a loading ProgressBar and three option TextViews for event, interview and session.
 * inflate creates the layout and passes the root to bind. bind finds each child by ID in a fixed
 * order, takes the root itself as the dialog container, and throws a NullPointerException naming
 * the first missing child. An instance therefore always holds all six views.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class DialogSchedulingOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutSchedulingOptions;

  /**
   * The same object as getRoot(), since bind casts the root into this field instead of searching
   * for a child.
   */
  @NonNull
  public final FrameLayout layoutSchedulingOptionsDialog;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textSchedulingOptionEvent;

  @NonNull
  public final TextView textSchedulingOptionInterview;

  @NonNull
  public final TextView textSchedulingOptionSession;

  private DialogSchedulingOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutSchedulingOptions,
      @NonNull FrameLayout layoutSchedulingOptionsDialog,
      @NonNull ProgressBar progressBarLoading, @NonNull TextView textSchedulingOptionEvent,
      @NonNull TextView textSchedulingOptionInterview,
      @NonNull TextView textSchedulingOptionSession) {
    this.rootView = rootView;
    this.layoutSchedulingOptions = layoutSchedulingOptions;
    this.layoutSchedulingOptionsDialog = layoutSchedulingOptionsDialog;
    this.progressBarLoading = progressBarLoading;
    this.textSchedulingOptionEvent = textSchedulingOptionEvent;
    this.textSchedulingOptionInterview = textSchedulingOptionInterview;
    this.textSchedulingOptionSession = textSchedulingOptionSession;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSchedulingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSchedulingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation and only on request, and in that case the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_scheduling_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSchedulingOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root cast, so a missing options container is reported even
      // when the root has the wrong type.
      id = R.id.layout_scheduling_options;
      LinearLayout layoutSchedulingOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchedulingOptions == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException here, after the first lookup
      // has passed.
      FrameLayout layoutSchedulingOptionsDialog = (FrameLayout) rootView;

      // The progress bar and the three option texts are still required, so each of them must exist
      // in the layout even if it is hidden.
      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // The three option lookups run in the order event, interview, session, and the first one
      // missing decides which ID the error names.
      id = R.id.text_scheduling_option_event;
      TextView textSchedulingOptionEvent = ViewBindings.findChildViewById(rootView, id);
      if (textSchedulingOptionEvent == null) {
        break missingId;
      }

      id = R.id.text_scheduling_option_interview;
      TextView textSchedulingOptionInterview = ViewBindings.findChildViewById(rootView, id);
      if (textSchedulingOptionInterview == null) {
        break missingId;
      }

      id = R.id.text_scheduling_option_session;
      TextView textSchedulingOptionSession = ViewBindings.findChildViewById(rootView, id);
      if (textSchedulingOptionSession == null) {
        break missingId;
      }

      return new DialogSchedulingOptionsBinding((FrameLayout) rootView, layoutSchedulingOptions,
          layoutSchedulingOptionsDialog, progressBarLoading, textSchedulingOptionEvent,
          textSchedulingOptionInterview, textSchedulingOptionSession);
    }
    // id here is the last ID assigned before the break; for example, if only the session text is
    // absent, the message names text_scheduling_option_session.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

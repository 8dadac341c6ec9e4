/*
 * Wraps the dialog_batch_schedule layout: a RelativeLayout holding a title, a message and three
 * Buttons for cancel, event and session. The inflate overloads lead to bind, which finds the five
 * children by id in a fixed order. The private constructor receives them only after every lookup
 * has succeeded. A missing child makes bind throw, naming the first id it could not find.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class DialogBatchScheduleBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the dialog layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonBatchScheduleCancel;

  @NonNull
  public final Button buttonBatchScheduleEvent;

  @NonNull
  public final Button buttonBatchScheduleSession;

  @NonNull
  public final TextView textBatchScheduleMessage;

  @NonNull
  public final TextView textBatchScheduleTitle;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private DialogBatchScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonBatchScheduleCancel, @NonNull Button buttonBatchScheduleEvent,
      @NonNull Button buttonBatchScheduleSession, @NonNull TextView textBatchScheduleMessage,
      @NonNull TextView textBatchScheduleTitle) {
    this.rootView = rootView;
    this.buttonBatchScheduleCancel = buttonBatchScheduleCancel;
    this.buttonBatchScheduleEvent = buttonBatchScheduleEvent;
    this.buttonBatchScheduleSession = buttonBatchScheduleSession;
    this.textBatchScheduleMessage = textBatchScheduleMessage;
    this.textBatchScheduleTitle = textBatchScheduleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true the root is attached
    // with addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_batch_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // After a break, id identifies the first failed lookup, and none of the later views are
    // searched.
    missingId: {
      // The cancel button is searched first, so its absence is reported ahead of any other missing
      // view.
      id = R.id.button_batch_schedule_cancel;
      Button buttonBatchScheduleCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonBatchScheduleCancel == null) {
        break missingId;
      }

      id = R.id.button_batch_schedule_event;
      Button buttonBatchScheduleEvent = ViewBindings.findChildViewById(rootView, id);
      if (buttonBatchScheduleEvent == null) {
        break missingId;
      }

      id = R.id.button_batch_schedule_session;
      Button buttonBatchScheduleSession = ViewBindings.findChildViewById(rootView, id);
      if (buttonBatchScheduleSession == null) {
        break missingId;
      }

      id = R.id.text_batch_schedule_message;
      TextView textBatchScheduleMessage = ViewBindings.findChildViewById(rootView, id);
      if (textBatchScheduleMessage == null) {
        break missingId;
      }

      id = R.id.text_batch_schedule_title;
      TextView textBatchScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBatchScheduleTitle == null) {
        break missingId;
      }

      // The cast is made only after every lookup succeeds, so a root that is not a RelativeLayout
      // throws a ClassCastException here.
      return new DialogBatchScheduleBinding((RelativeLayout) rootView, buttonBatchScheduleCancel,
          buttonBatchScheduleEvent, buttonBatchScheduleSession, textBatchScheduleMessage,
          textBatchScheduleTitle);
    }
    // A missing title gives a message ending in :id/text_batch_schedule_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

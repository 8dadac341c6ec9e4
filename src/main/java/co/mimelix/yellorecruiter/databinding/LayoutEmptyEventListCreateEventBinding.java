/*
 * Wraps an empty-state layout for the event list: a LinearLayout root holding a create-event
 * button and a message TextView, both exposed as final fields. The inflate overloads build the
 * hierarchy and pass its root to bind. bind resolves the button first and then the text, and
 * builds the binding only when both are found. Otherwise it throws a NullPointerException naming
 * the first one missing.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class LayoutEmptyEventListCreateEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonEmptyEventListCreateEvent;

  @NonNull
  public final TextView textEmptyEventList;

  private LayoutEmptyEventListCreateEventBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonEmptyEventListCreateEvent,
      @NonNull TextView textEmptyEventList) {
    this.rootView = rootView;
    this.buttonEmptyEventListCreateEvent = buttonEmptyEventListCreateEvent;
    this.textEmptyEventList = textEmptyEventList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyEventListCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyEventListCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only provides layout params during inflation; adding to it is done
    // separately, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_event_list_create_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyEventListCreateEventBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks here with id left at its lookup; if the button is missing, id is
    // button_empty_event_list_create_event and the text is never looked up.
    missingId: {
      id = R.id.button_empty_event_list_create_event;
      AppCompatButton buttonEmptyEventListCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmptyEventListCreateEvent == null) {
        break missingId;
      }

      id = R.id.text_empty_event_list;
      TextView textEmptyEventList = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyEventList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so any other root type throws
      // ClassCastException.
      return new LayoutEmptyEventListCreateEventBinding((LinearLayout) rootView,
          buttonEmptyEventListCreateEvent, textEmptyEventList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

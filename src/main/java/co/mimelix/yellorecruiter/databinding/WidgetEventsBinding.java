/*
 * Binds the events widget layout, a LinearLayout root that holds one CardView with the ID
 * card_event. inflate creates the root, optionally adds it to a parent, and calls bind, which
 * throws if the card cannot be found.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class WidgetEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardEvent;

  private WidgetEventsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardEvent) {
    this.rootView = rootView;
    this.cardEvent = cardEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; addView below attaches it and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is passed directly here, and id is set only on the failure branch. Java's
      // definite-assignment rule still holds, because a break is the only way to reach the code
      // that reads id.
      CardView cardEvent = ViewBindings.findChildViewById(rootView, R.id.card_event);
      if (cardEvent == null) {
        id = R.id.card_event;
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new WidgetEventsBinding((LinearLayout) rootView, cardEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

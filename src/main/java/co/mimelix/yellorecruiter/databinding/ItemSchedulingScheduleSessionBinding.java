/*
 * Wraps the item_scheduling_schedule_session layout: inflate builds it and passes the root to
 * bind, which resolves the child views by ID and keeps them in final fields. The child
 * button_session_slot is not stored as a plain view; it is handed to
 * ButtonScheduleSlotBinding.bind, and its inner views are reached through that nested binding. A
 * missing required view raises a NullPointerException naming its ID, and the root must be a
 * FrameLayout.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.SchedulingView;

public final class ItemSchedulingScheduleSessionBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ButtonScheduleSlotBinding buttonSessionSlot;

  public final CardView viewCard;

  public final SchedulingView viewScheduleSession;

  private ItemSchedulingScheduleSessionBinding(FrameLayout rootView,
      ButtonScheduleSlotBinding buttonSessionSlot, CardView viewCard,
      SchedulingView viewScheduleSession) {
    this.rootView = rootView;
    this.buttonSessionSlot = buttonSessionSlot;
    this.viewCard = viewCard;
    this.viewScheduleSession = viewScheduleSession;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemSchedulingScheduleSessionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSchedulingScheduleSessionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root, which bind expects;
    // attaching happens afterwards only on request.
    View root = inflater.inflate(R.layout.item_scheduling_schedule_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSchedulingScheduleSessionBinding bind(View rootView) {
    int id;
    // The id variable tracks the current lookup so that the throw after this block can name the
    // view that was missing.
    missingId: {
      id = R.id.button_session_slot;
      // Looked up as a plain View because the nested binding, not this class, handles the slot's
      // inner structure.
      View buttonSessionSlot = ViewBindings.findChildViewById(rootView, id);
      if (buttonSessionSlot == null) {
        break missingId;
      }
      // Runs before view_card and view_schedule_session are checked, so any failure raised by the
      // nested bind surfaces first.
      ButtonScheduleSlotBinding binding__buttonSessionSlot = ButtonScheduleSlotBinding.bind(buttonSessionSlot);

      id = R.id.view_card;
      CardView viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.view_schedule_session;
      SchedulingView viewScheduleSession = ViewBindings.findChildViewById(rootView, id);
      if (viewScheduleSession == null) {
        break missingId;
      }

      // Callers reach the slot's inner views through buttonSessionSlot rather than through direct
      // fields on this class.
      return new ItemSchedulingScheduleSessionBinding((FrameLayout) rootView,
          binding__buttonSessionSlot, viewCard, viewScheduleSession);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

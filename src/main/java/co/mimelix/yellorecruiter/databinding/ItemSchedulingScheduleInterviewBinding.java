/*
 * Holds typed references to the views of the item_scheduling_schedule_interview layout, so callers
 * can reach them without repeated lookups. Callers either use an inflate overload, which builds
 * the layout and hands its root to bind, or call bind directly on a root that is already inflated.
 * bind looks up six required child views by ID in a fixed order. It throws a NullPointerException
 * naming the first ID it cannot find. The root must be a FrameLayout, because bind casts it to
 * one.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.SchedulingView;

public final class ItemSchedulingScheduleInterviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the view fields below are final and set once in
   * the constructor.
   */
  private final FrameLayout rootView;

  public final LinearLayout layoutScheduleSlots;

  public final HorizontalScrollView scrollScheduleSlots;

  public final TextView textLinkedInterviews;

  public final TextView textScheduleEmpty;

  public final CardView viewCard;

  public final SchedulingView viewScheduleInterview;

  private ItemSchedulingScheduleInterviewBinding(FrameLayout rootView,
      LinearLayout layoutScheduleSlots, HorizontalScrollView scrollScheduleSlots,
      TextView textLinkedInterviews, TextView textScheduleEmpty, CardView viewCard,
      SchedulingView viewScheduleInterview) {
    this.rootView = rootView;
    this.layoutScheduleSlots = layoutScheduleSlots;
    this.scrollScheduleSlots = scrollScheduleSlots;
    this.textLinkedInterviews = textLinkedInterviews;
    this.textScheduleEmpty = textScheduleEmpty;
    this.viewCard = viewCard;
    this.viewScheduleInterview = viewScheduleInterview;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout parameters from a parent
   * while it is inflated.
   */
  public static ItemSchedulingScheduleInterviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSchedulingScheduleInterviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and attached by hand below, so the returned root is the
    // layout's own root view; with attaching on, LayoutInflater returns the parent instead.
    View root = inflater.inflate(R.layout.item_scheduling_schedule_interview, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails; the one-argument
    // overload passes false, so a null parent is fine there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSchedulingScheduleInterviewBinding bind(View rootView) {
    // Records the ID being checked, so that after a failed lookup the code past the labelled block
    // knows which view to report.
    int id;
    // Any lookup that returns null breaks out of this block; only when all six views are found
    // does the return inside it run.
    missingId: {
      id = R.id.layout_schedule_slots;
      LinearLayout layoutScheduleSlots = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduleSlots == null) {
        break missingId;
      }

      id = R.id.scroll_schedule_slots;
      HorizontalScrollView scrollScheduleSlots = ViewBindings.findChildViewById(rootView, id);
      if (scrollScheduleSlots == null) {
        break missingId;
      }

      id = R.id.text_linked_interviews;
      TextView textLinkedInterviews = ViewBindings.findChildViewById(rootView, id);
      if (textLinkedInterviews == null) {
        break missingId;
      }

      id = R.id.text_schedule_empty;
      TextView textScheduleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textScheduleEmpty == null) {
        break missingId;
      }

      id = R.id.view_card;
      CardView viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.view_schedule_interview;
      SchedulingView viewScheduleInterview = ViewBindings.findChildViewById(rootView, id);
      if (viewScheduleInterview == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a FrameLayout.
      return new ItemSchedulingScheduleInterviewBinding((FrameLayout) rootView,
          layoutScheduleSlots, scrollScheduleSlots, textLinkedInterviews, textScheduleEmpty,
          viewCard, viewScheduleInterview);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, so the message names the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

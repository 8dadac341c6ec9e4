/*
 * Binds four LinearLayouts and three TextViews that the view_interview_slot_layout layout adds
 * into a container supplied by the caller. inflate merges the layout into parent and binds parent,
 * so the binding's root is the caller's container rather than a view of its own. bind can equally
 * be applied to an existing view whose subtree already holds the seven ids. It resolves them in a
 * fixed order and throws NullPointerException for the first one absent, so a holder never has a
 * null field.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ViewInterviewSlotLayoutBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind. It may hold children beyond the
   * seven bound here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutFutureSlotTimes;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutPastSlotTimes;

  @NonNull
  public final LinearLayout layoutTimeLine;

  @NonNull
  public final TextView textCandidate;

  @NonNull
  public final TextView textLinkedInterviewHeader;

  @NonNull
  public final TextView textSlot;

  /**
   * Private. Instances come only from bind, which passes the views in the same order as the
   * lookups.
   */
  private ViewInterviewSlotLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutFutureSlotTimes, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutPastSlotTimes, @NonNull LinearLayout layoutTimeLine,
      @NonNull TextView textCandidate, @NonNull TextView textLinkedInterviewHeader,
      @NonNull TextView textSlot) {
    this.rootView = rootView;
    this.layoutFutureSlotTimes = layoutFutureSlotTimes;
    this.layoutHeader = layoutHeader;
    this.layoutPastSlotTimes = layoutPastSlotTimes;
    this.layoutTimeLine = layoutTimeLine;
    this.textCandidate = textCandidate;
    this.textLinkedInterviewHeader = textLinkedInterviewHeader;
    this.textSlot = textSlot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInterviewSlotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicitly rejects null, because the inflated content is attached to parent and parent
    // becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the content directly to parent, so the lookups in bind search
    // parent's hierarchy.
    inflater.inflate(R.layout.view_interview_slot_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInterviewSlotLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported. With layout_header and text_slot both
    // missing, the exception names layout_header, since it is checked second and text_slot last.
    missingId: {
      id = R.id.layout_future_slot_times;
      LinearLayout layoutFutureSlotTimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutFutureSlotTimes == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_past_slot_times;
      LinearLayout layoutPastSlotTimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutPastSlotTimes == null) {
        break missingId;
      }

      id = R.id.layout_time_line;
      LinearLayout layoutTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeLine == null) {
        break missingId;
      }

      id = R.id.text_candidate;
      TextView textCandidate = ViewBindings.findChildViewById(rootView, id);
      if (textCandidate == null) {
        break missingId;
      }

      id = R.id.text_linked_interview_header;
      TextView textLinkedInterviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textLinkedInterviewHeader == null) {
        break missingId;
      }

      id = R.id.text_slot;
      TextView textSlot = ViewBindings.findChildViewById(rootView, id);
      if (textSlot == null) {
        break missingId;
      }

      // Runs only when all seven views were found. Any failed check skips this line and goes
      // straight to the throw below.
      return new ViewInterviewSlotLayoutBinding(rootView, layoutFutureSlotTimes, layoutHeader,
          layoutPastSlotTimes, layoutTimeLine, textCandidate, textLinkedInterviewHeader, textSlot);
    }
    // Converts the failing id into its resource name for the message, so the error names the
    // missing layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

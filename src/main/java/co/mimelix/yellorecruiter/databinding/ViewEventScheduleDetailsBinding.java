/*
 * Binds a FrameLayout and a LinearLayout that the view_event_schedule_details layout adds into a
 * container supplied by the caller. inflate merges the layout into parent and binds parent itself,
 * so getRoot returns the caller's view. bind resolves both ids in order and throws
 * NullPointerException, naming the first id it cannot find.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ViewEventScheduleDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout layoutEventSchedule;

  @NonNull
  public final LinearLayout layoutEventScheduleEmpty;

  /**
   * Private. Instances come only from bind, after both lookups have returned non-null.
   */
  private ViewEventScheduleDetailsBinding(@NonNull View rootView,
      @NonNull FrameLayout layoutEventSchedule,
      @NonNull LinearLayout layoutEventScheduleEmpty) {
    this.rootView = rootView;
    this.layoutEventSchedule = layoutEventSchedule;
    this.layoutEventScheduleEmpty = layoutEventScheduleEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the layout's content has no standalone root to
    // return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_event_schedule_details, parent);
    // parent is bound because the inflate call above has already attached the layout's children to
    // it.
    return bind(parent);
  }

  @NonNull
  public static ViewEventScheduleDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_event_schedule;
      FrameLayout layoutEventSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventSchedule == null) {
        break missingId;
      }

      id = R.id.layout_event_schedule_empty;
      LinearLayout layoutEventScheduleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventScheduleEmpty == null) {
        break missingId;
      }

      // Reached only when both containers resolve. If layout_event_schedule is present but
      // layout_event_schedule_empty is not, the block exits at the second check and the throw
      // names the second id.
      return new ViewEventScheduleDetailsBinding(rootView, layoutEventSchedule,
          layoutEventScheduleEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

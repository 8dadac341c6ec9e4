/*
 * Binds two LinearLayouts and two TextViews that the view_expandable_invite_confirmation layout
 * adds into a container supplied by the caller. inflate merges the layout into parent and then
 * binds parent, so the binding's root is the container the caller passed in, not a new view. bind
 * can also be applied to any existing view whose subtree holds the four ids. It checks them in a
 * fixed order and fails with NullPointerException, naming the first absent id.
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

public final class ViewExpandableInviteConfirmationBinding implements ViewBinding {
  /**
   * Holds the caller's container rather than a view created by this layout, so it may contain
   * other children too.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutScheduleList;

  @NonNull
  public final LinearLayout layoutSelectedSchedules;

  @NonNull
  public final TextView textExpandCollapse;

  @NonNull
  public final TextView textNumbersSchedules;

  /**
   * Private. Only bind calls it, and only after all four lookups have returned non-null views.
   */
  private ViewExpandableInviteConfirmationBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutScheduleList, @NonNull LinearLayout layoutSelectedSchedules,
      @NonNull TextView textExpandCollapse, @NonNull TextView textNumbersSchedules) {
    this.rootView = rootView;
    this.layoutScheduleList = layoutScheduleList;
    this.layoutSelectedSchedules = layoutSelectedSchedules;
    this.textExpandCollapse = textExpandCollapse;
    this.textNumbersSchedules = textNumbersSchedules;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableInviteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked because the layout's content can only be merged into an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the four ids are searchable from
    // parent afterwards.
    inflater.inflate(R.layout.view_expandable_invite_confirmation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewExpandableInviteConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_schedule_list;
      LinearLayout layoutScheduleList = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduleList == null) {
        break missingId;
      }

      id = R.id.layout_selected_schedules;
      LinearLayout layoutSelectedSchedules = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedSchedules == null) {
        break missingId;
      }

      id = R.id.text_expand_collapse;
      TextView textExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (textExpandCollapse == null) {
        break missingId;
      }

      id = R.id.text_numbers_schedules;
      TextView textNumbersSchedules = ViewBindings.findChildViewById(rootView, id);
      if (textNumbersSchedules == null) {
        break missingId;
      }

      // Runs only when all four views were found. For example, with text_expand_collapse missing,
      // control leaves at the third check and text_numbers_schedules is never looked up.
      return new ViewExpandableInviteConfirmationBinding(rootView, layoutScheduleList,
          layoutSelectedSchedules, textExpandCollapse, textNumbersSchedules);
    }
    // Converts the failing id into its resource name for the exception message. The error names
    // only the first missing view, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

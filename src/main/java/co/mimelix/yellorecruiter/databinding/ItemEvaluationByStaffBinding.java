/*
 * Binds item_evaluation_by_staff, a RelativeLayout root with a holder RelativeLayout, a divider
 * View and TextViews for a line number, a name and a count value. inflate inflates the layout
 * unattached and hands it to bind. bind looks up the five children by id in a fixed order and
 * either constructs the binding or throws a NullPointerException with the first missing id's
 * resource name. getRoot returns the outer RelativeLayout.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemEvaluationByStaffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id below the root, so it is a separate view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout holder;

  @NonNull
  public final TextView itemEvaluationByStaffCountValue;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemEvaluationByStaffDivider;

  @NonNull
  public final TextView itemEvaluationByStaffLineNumber;

  @NonNull
  public final TextView itemEvaluationByStaffName;

  private ItemEvaluationByStaffBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout holder, @NonNull TextView itemEvaluationByStaffCountValue,
      @NonNull View itemEvaluationByStaffDivider,
      @NonNull TextView itemEvaluationByStaffLineNumber,
      @NonNull TextView itemEvaluationByStaffName) {
    this.rootView = rootView;
    this.holder = holder;
    this.itemEvaluationByStaffCountValue = itemEvaluationByStaffCountValue;
    this.itemEvaluationByStaffDivider = itemEvaluationByStaffDivider;
    this.itemEvaluationByStaffLineNumber = itemEvaluationByStaffLineNumber;
    this.itemEvaluationByStaffName = itemEvaluationByStaffName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationByStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationByStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true the
    // view is added by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_evaluation_by_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationByStaffBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits to the error path on the first failed lookup. Because id is
    // reassigned just before each search, it always names the view that was not found. If holder
    // and the count value are present but the divider is not, the message names
    // item_evaluation_by_staff_divider.
    missingId: {
      id = R.id.holder;
      // The lookup is typed, so a view with this id that is not a RelativeLayout throws
      // ClassCastException instead of reaching the missing-id path.
      RelativeLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.item_evaluation_by_staff_count_value;
      TextView itemEvaluationByStaffCountValue = ViewBindings.findChildViewById(rootView, id);
      if (itemEvaluationByStaffCountValue == null) {
        break missingId;
      }

      id = R.id.item_evaluation_by_staff_divider;
      View itemEvaluationByStaffDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemEvaluationByStaffDivider == null) {
        break missingId;
      }

      id = R.id.item_evaluation_by_staff_line_number;
      TextView itemEvaluationByStaffLineNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemEvaluationByStaffLineNumber == null) {
        break missingId;
      }

      id = R.id.item_evaluation_by_staff_name;
      TextView itemEvaluationByStaffName = ViewBindings.findChildViewById(rootView, id);
      if (itemEvaluationByStaffName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; this happens only after all
      // five lookups succeed.
      return new ItemEvaluationByStaffBinding((RelativeLayout) rootView, holder,
          itemEvaluationByStaffCountValue, itemEvaluationByStaffDivider,
          itemEvaluationByStaffLineNumber, itemEvaluationByStaffName);
    }
    // getResourceName turns the last id tried into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

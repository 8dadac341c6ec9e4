/*
 * Wraps a staff metrics card with a LinearLayout root. Two children are required: the close
 * ImageView and staffBottomSection. Two are optional: bottomLayout and a nested middle-layout
 * binding, which stay null when the inflated layout lacks them. The inflate overloads build the
 * hierarchy and call bind. bind resolves all four in order and breaks to the error path only when
 * a required child is missing. The middle layout's own children are delegated to
 * MetricsCardMiddleLayoutStaffBinding.bind.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class MetricsCardLayoutStaffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the layout has no bottom_layout child; callers must check it before use.
   */
  @Nullable
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView close;

  /**
   * Null when no middle_layout child exists; otherwise it is a nested binding built from that
   * child.
   */
  @Nullable
  public final MetricsCardMiddleLayoutStaffBinding middleLayout;

  @NonNull
  public final LinearLayout staffBottomSection;

  private MetricsCardLayoutStaffBinding(@NonNull LinearLayout rootView,
      @Nullable LinearLayout bottomLayout, @NonNull ImageView close,
      @Nullable MetricsCardMiddleLayoutStaffBinding middleLayout,
      @NonNull LinearLayout staffBottomSection) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.close = close;
    this.middleLayout = middleLayout;
    this.staffBottomSection = staffBottomSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricsCardLayoutStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricsCardLayoutStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.metrics_card_layout_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricsCardLayoutStaffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bottom layout is optional and may be absent.
      id = R.id.bottom_layout;
      // No null check follows, so a missing view is stored as null and id is overwritten by the
      // next lookup; bottom_layout therefore never appears in the error message.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      View middleLayout = ViewBindings.findChildViewById(rootView, id);
      MetricsCardMiddleLayoutStaffBinding binding_middleLayout;
      // The nested bind is attempted only when the child exists, so a missing middle layout yields
      // a null field instead of an exception.
      if (middleLayout == null) {
        binding_middleLayout = null;
      } else {
        binding_middleLayout = MetricsCardMiddleLayoutStaffBinding.bind(middleLayout);
      }

      id = R.id.staff_bottom_section;
      // If close is found but staff_bottom_section is not, id was last set to
      // staff_bottom_section, not middle_layout, so the message names the required section.
      LinearLayout staffBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (staffBottomSection == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so a root of another type throws
      // ClassCastException.
      return new MetricsCardLayoutStaffBinding((LinearLayout) rootView, bottomLayout, close,
          binding_middleLayout, staffBottomSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

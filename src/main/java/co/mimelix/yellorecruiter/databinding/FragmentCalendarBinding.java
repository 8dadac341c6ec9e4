/*
 * Wraps the fragment_calendar layout: a LinearLayout root holding a CompactCalendarView, two image
 * views and three text views, exposed as final public fields. inflate parses the layout without
 * attaching it and optionally adds it to a given parent. It then passes the root to bind, which
 * looks up all six children by id and either builds the binding or throws naming the first absent
 * one.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompactCalendarView calendar;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView textDateCalendarItem;

  @NonNull
  public final TextView textMonthYear;

  @NonNull
  public final TextView textYear;

  private FragmentCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CompactCalendarView calendar, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull TextView textDateCalendarItem,
      @NonNull TextView textMonthYear, @NonNull TextView textYear) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.textDateCalendarItem = textDateCalendarItem;
    this.textMonthYear = textMonthYear;
    this.textYear = textYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without parent layout params and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind needs. A given parent
    // only supplies layout params until addView runs, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error below.
    int id;
    // Lookups follow field order and stop at the first null. With both image_right and text_year
    // missing, only image_right appears in the error.
    missingId: {
      id = R.id.calendar;
      CompactCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.text_date_calendar_item;
      TextView textDateCalendarItem = ViewBindings.findChildViewById(rootView, id);
      if (textDateCalendarItem == null) {
        break missingId;
      }

      id = R.id.text_month_year;
      TextView textMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (textMonthYear == null) {
        break missingId;
      }

      id = R.id.text_year;
      TextView textYear = ViewBindings.findChildViewById(rootView, id);
      if (textYear == null) {
        break missingId;
      }

      // Reaching here means all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentCalendarBinding((LinearLayout) rootView, calendar, imageLeft, imageRight,
          textDateCalendarItem, textMonthYear, textYear);
    }
    // id still holds the value from the failed lookup, and getResourceName renders it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

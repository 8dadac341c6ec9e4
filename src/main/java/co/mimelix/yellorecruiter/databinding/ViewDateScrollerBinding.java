/*
 * Binds the view_date_scroller layout, rooted in a LinearLayout, to seven DateScrollerDateView
 * children and one plain View. The inflate overloads create the tree and hand its root to bind.
 * bind looks up all eight children by ID in a fixed sequence, day one through day seven and then
 * view_selector. It returns one holder with every reference or throws, naming the first ID that
 * was missing. The holder keeps no other state, so each call to inflate or bind yields a fresh
 * instance.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.DateScrollerDateView;

@SuppressWarnings("ALL")
public final class ViewDateScrollerBinding implements ViewBinding {
  /**
   * The LinearLayout bind was given, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * textDay1 through textDay7 are separate fields, not an array; code that walks over the days has
   * to name each one.
   */
  @NonNull
  public final DateScrollerDateView textDay1;

  @NonNull
  public final DateScrollerDateView textDay2;

  @NonNull
  public final DateScrollerDateView textDay3;

  @NonNull
  public final DateScrollerDateView textDay4;

  @NonNull
  public final DateScrollerDateView textDay5;

  @NonNull
  public final DateScrollerDateView textDay6;

  @NonNull
  public final DateScrollerDateView textDay7;

  /**
   * Declared as plain View, so any view class under view_selector is accepted.
   */
  @NonNull
  public final View viewSelector;

  private ViewDateScrollerBinding(@NonNull LinearLayout rootView,
      @NonNull DateScrollerDateView textDay1, @NonNull DateScrollerDateView textDay2,
      @NonNull DateScrollerDateView textDay3, @NonNull DateScrollerDateView textDay4,
      @NonNull DateScrollerDateView textDay5, @NonNull DateScrollerDateView textDay6,
      @NonNull DateScrollerDateView textDay7, @NonNull View viewSelector) {
    this.rootView = rootView;
    this.textDay1 = textDay1;
    this.textDay2 = textDay2;
    this.textDay3 = textDay3;
    this.textDay4 = textDay4;
    this.textDay5 = textDay5;
    this.textDay6 = textDay6;
    this.textDay7 = textDay7;
    this.viewSelector = viewSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ViewDateScrollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the layout params without adding
    // the view; adding is left to the check below.
    View root = inflater.inflate(R.layout.view_date_scroller, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateScrollerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // IDs are checked from text_day1 to text_day7 and then view_selector; if text_day4 is absent
    // the exception names text_day4, and text_day5 onward are not searched even if they are
    // missing too.
    missingId: {
      id = R.id.text_day1;
      // findChildViewById is generic, so the result is cast to DateScrollerDateView on assignment;
      // a view of another class under this ID throws ClassCastException instead of taking the
      // missing-view path.
      DateScrollerDateView textDay1 = ViewBindings.findChildViewById(rootView, id);
      if (textDay1 == null) {
        break missingId;
      }

      id = R.id.text_day2;
      DateScrollerDateView textDay2 = ViewBindings.findChildViewById(rootView, id);
      if (textDay2 == null) {
        break missingId;
      }

      id = R.id.text_day3;
      DateScrollerDateView textDay3 = ViewBindings.findChildViewById(rootView, id);
      if (textDay3 == null) {
        break missingId;
      }

      id = R.id.text_day4;
      DateScrollerDateView textDay4 = ViewBindings.findChildViewById(rootView, id);
      if (textDay4 == null) {
        break missingId;
      }

      id = R.id.text_day5;
      DateScrollerDateView textDay5 = ViewBindings.findChildViewById(rootView, id);
      if (textDay5 == null) {
        break missingId;
      }

      id = R.id.text_day6;
      DateScrollerDateView textDay6 = ViewBindings.findChildViewById(rootView, id);
      if (textDay6 == null) {
        break missingId;
      }

      id = R.id.text_day7;
      DateScrollerDateView textDay7 = ViewBindings.findChildViewById(rootView, id);
      if (textDay7 == null) {
        break missingId;
      }

      id = R.id.view_selector;
      View viewSelector = ViewBindings.findChildViewById(rootView, id);
      if (viewSelector == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewDateScrollerBinding((LinearLayout) rootView, textDay1, textDay2, textDay3,
          textDay4, textDay5, textDay6, textDay7, viewSelector);
    }
    // Turns the ID left in id by the failing lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

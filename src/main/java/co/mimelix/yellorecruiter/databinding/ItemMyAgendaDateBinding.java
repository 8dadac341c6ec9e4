/*
 * Wraps a layout whose root is one TextView, which doubles as textDateCalendarItem; inflate builds
 * it and bind null-checks and casts it without any id lookup.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.mimelix.yellorecruiter.R;

/**
 * Class that binds and holds references to take the place of findViewById
 */
public final class ItemMyAgendaDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textDateCalendarItem;

  private ItemMyAgendaDateBinding(@NonNull TextView rootView,
      @NonNull TextView textDateCalendarItem) {
    this.rootView = rootView;
    this.textDateCalendarItem = textDateCalendarItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAgendaDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAgendaDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only gives layout params; the add below runs only when
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_agenda_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAgendaDateBinding bind(@NonNull View rootView) {
    // With no child lookups nothing else touches rootView, so without this check a null root would
    // pass the cast below and yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; both fields end up pointing at this
    // one view.
    TextView textDateCalendarItem = (TextView) rootView;

    return new ItemMyAgendaDateBinding((TextView) rootView, textDateCalendarItem);
  }
}

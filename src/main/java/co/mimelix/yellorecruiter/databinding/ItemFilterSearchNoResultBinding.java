/*
 * Wraps a layout whose root is a single TextView, so the root and textEmpty are the same object;
 * inflate builds that view from the layout and bind only null-checks and casts it, with no id
 * lookups.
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
public final class ItemFilterSearchNoResultBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textEmpty;

  private ItemFilterSearchNoResultBinding(@NonNull TextView rootView, @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSearchNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSearchNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the inflater takes layout params
    // from parent without adding the view; the add happens next only when asked, and then parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_filter_search_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSearchNoResultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a TextView or this cast throws ClassCastException; textEmpty and getRoot()
    // hand back the same view.
    TextView textEmpty = (TextView) rootView;

    return new ItemFilterSearchNoResultBinding((TextView) rootView, textEmpty);
  }
}

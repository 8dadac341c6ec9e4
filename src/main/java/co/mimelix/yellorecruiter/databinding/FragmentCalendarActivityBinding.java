/*
 * Wraps the fragment_calendar_activity layout, whose RelativeLayout root has no bound children, so
 * the binding holds only the root. inflate parses the layout detached and optionally adds it to a
 * parent, then bind checks the root and casts it.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.mimelix.yellorecruiter.R;

public final class FragmentCalendarActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentCalendarActivityBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarActivityBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a binding with a null root could be built. The
    // check fails early instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCalendarActivityBinding((RelativeLayout) rootView);
  }
}

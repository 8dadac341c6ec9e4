/*
 * Holds direct references to the views of the activity_calendar layout, whose root is a
 * LinearLayout. The inflate overloads create that tree and pass its root to bind. bind requires
 * four child views and fails with NullPointerException if any is absent, so a holder never
 * contains a null field.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityCalendarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final BrandedToolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutLoading, @NonNull ProgressBar progressbar,
      @NonNull BrandedToolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, comes back. Adding it
    // to the parent afterwards needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so on break id names the missing view. The order of these
    // lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityCalendarBinding((LinearLayout) rootView, layoutLoading, progressbar,
          toolbar, viewpager);
    }
    // Resolves the id stored at the failed lookup into its resource name, for example one ending
    // in id/viewpager, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

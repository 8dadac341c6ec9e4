/*
 * Binds the activity_home layout to typed fields for its app bar, toolbar, spacer and three card
 * views. The inflate overloads build the tree and call bind. bind finds all six views, or throws
 * on the first missing id, before the private constructor runs.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final CardView layoutEvaluations;

  @NonNull
  public final CardView layoutEvent;

  @NonNull
  public final CardView layoutSettings;

  @NonNull
  public final View spacer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, with every argument already checked for null.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CardView layoutEvaluations,
      @NonNull CardView layoutEvent, @NonNull CardView layoutSettings, @NonNull View spacer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutEvaluations = layoutEvaluations;
    this.layoutEvent = layoutEvent;
    this.layoutSettings = layoutSettings;
    this.spacer = spacer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's RelativeLayout root, which bind
    // casts.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // id always holds the lookup in progress, so the break path reports exactly the view that was
    // missing. For example, if layout_settings is absent, appbar and the first two cards are
    // found, and the error names layout_settings.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.layout_evaluations;
      CardView layoutEvaluations = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluations == null) {
        break missingId;
      }

      id = R.id.layout_event;
      CardView layoutEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvent == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      CardView layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so its result is cast to the local's type. A toolbar element
      // of a class that is not this androidx Toolbar fails here with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast must match the layout's root element.
      return new ActivityHomeBinding((RelativeLayout) rootView, appbar, layoutEvaluations,
          layoutEvent, layoutSettings, spacer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the kiosk mode layout: a CoordinatorLayout root holding two frame
 * containers, two image views, a scroll view and a kiosk view. inflate builds the tree and bind
 * looks up six children by id. The root itself is stored twice, once as the private rootView and
 * once as a public field. A missing child makes bind throw with the id's resource name.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.view.KioskView;

/**
 * No state beyond the view references. The private constructor means only bind produces instances.
 */
public final class ActivityKioskModeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutCollectForm;

  @NonNull
  public final FrameLayout frameLayoutToolbar;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageLogoToolbar;

  @NonNull
  public final ScrollView layoutCollectForm;

  /**
   * Refers to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout layoutKioskMode;

  @NonNull
  public final KioskView viewKiosk;

  private ActivityKioskModeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameLayoutCollectForm, @NonNull FrameLayout frameLayoutToolbar,
      @NonNull ImageView imageLogo, @NonNull ImageView imageLogoToolbar,
      @NonNull ScrollView layoutCollectForm, @NonNull CoordinatorLayout layoutKioskMode,
      @NonNull KioskView viewKiosk) {
    this.rootView = rootView;
    this.frameLayoutCollectForm = frameLayoutCollectForm;
    this.frameLayoutToolbar = frameLayoutToolbar;
    this.imageLogo = imageLogo;
    this.imageLogoToolbar = imageLogoToolbar;
    this.layoutCollectForm = layoutCollectForm;
    this.layoutKioskMode = layoutKioskMode;
    this.viewKiosk = viewKiosk;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKioskModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKioskModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens just below, and only when
    // requested.
    View root = inflater.inflate(R.layout.activity_kiosk_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKioskModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order, so the first missing id is the one reported.
      id = R.id.frame_layout_collect_form;
      FrameLayout frameLayoutCollectForm = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCollectForm == null) {
        break missingId;
      }

      id = R.id.frame_layout_toolbar;
      FrameLayout frameLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_logo_toolbar;
      ImageView imageLogoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoToolbar == null) {
        break missingId;
      }

      id = R.id.layout_collect_form;
      ScrollView layoutCollectForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectForm == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so it cannot be missing. A root that is
      // not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout layoutKioskMode = (CoordinatorLayout) rootView;

      id = R.id.view_kiosk;
      // KioskView is the declared type, so a view of another class with this id throws at this
      // assignment instead of reaching the error path.
      KioskView viewKiosk = ViewBindings.findChildViewById(rootView, id);
      if (viewKiosk == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. rootView and layoutKioskMode receive the same
      // object.
      return new ActivityKioskModeBinding((CoordinatorLayout) rootView, frameLayoutCollectForm,
          frameLayoutToolbar, imageLogo, imageLogoToolbar, layoutCollectForm, layoutKioskMode,
          viewKiosk);
    }
    // If view_kiosk is absent, the other five were already found, and the message ends in
    // id/view_kiosk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

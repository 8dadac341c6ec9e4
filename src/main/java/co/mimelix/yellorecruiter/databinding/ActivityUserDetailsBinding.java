/*
 * Gives the user details screen typed, final references to its views in place of repeated id
 * lookups. The inflate overloads build the layout and pass its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind either returns an instance with every field filled or
 * throws NullPointerException naming the first absent id.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.DefaultProfileDataView;

public final class ActivityUserDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultProfileDataView defaultProfileView;

  @NonNull
  public final ScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutLoading;

  /**
   * Same object as the private rootView returned by getRoot, because bind fills it by casting the
   * root rather than searching the root's children.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityUserDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultProfileDataView defaultProfileView, @NonNull ScrollView layoutContent,
      @NonNull LinearLayout layoutLoading, @NonNull LinearLayout layoutRoot,
      @NonNull ProgressBar progressbar, @NonNull TextView textLoading,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.defaultProfileView = defaultProfileView;
    this.layoutContent = layoutContent;
    this.layoutLoading = layoutLoading;
    this.layoutRoot = layoutRoot;
    this.progressbar = progressbar;
    this.textLoading = textLoading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached still lets a non-null parent supply layout params. Adding the view
    // separately means bind always gets the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_user_details, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw.
    // Lookups run in field-name order, so that order decides which absent id is reported.
    missingId: {
      id = R.id.default_profile_view;
      DefaultProfileDataView defaultProfileView = ViewBindings.findChildViewById(rootView, id);
      if (defaultProfileView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // The root is cast without a lookup or a recorded id, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the named exception.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.text_loading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityUserDetailsBinding((LinearLayout) rootView, defaultProfileView,
          layoutContent, layoutLoading, layoutRoot, progressbar, textLoading, toolbar);
    }
    // Example: if default_profile_view is found but layout_content is absent, id still holds
    // R.id.layout_content. getResourceName turns it into a package:id/layout_content string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

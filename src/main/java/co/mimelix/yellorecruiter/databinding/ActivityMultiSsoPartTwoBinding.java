/*
 * Binds the seven required views of the activity_multi_sso_part_two layout to typed fields on a
 * LinearLayout root. inflate creates the layout and hands the root to bind. bind looks the views
 * up in a fixed order and builds the binding only if every one is found. The first view that is
 * missing ends binding with a NullPointerException naming its resource.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityMultiSsoPartTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final View layoutToolbarFooter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBarLogin;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityMultiSsoPartTwoBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonContinue, @NonNull LinearLayout layoutContent,
      @NonNull View layoutToolbarFooter, @NonNull RecyclerView list,
      @NonNull ProgressBar progressBarLogin, @NonNull TextView textHeader,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.layoutContent = layoutContent;
    this.layoutToolbarFooter = layoutToolbarFooter;
    this.list = list;
    this.progressBarLogin = progressBarLogin;
    this.textHeader = textHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiSsoPartTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiSsoPartTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root and that root is what bind
    // receives. A given parent only supplies layout params for the root, and any attaching is left
    // to the addView below.
    View root = inflater.inflate(R.layout.activity_multi_sso_part_two, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiSsoPartTwoBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_footer;
      View layoutToolbarFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarFooter == null) {
        break missingId;
      }

      // This view uses the platform id android.R.id.list rather than an app id, so the layout must
      // give its RecyclerView that framework id.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressBar_login;
      ProgressBar progressBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLogin == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException here
      // even when every child was found.
      return new ActivityMultiSsoPartTwoBinding((LinearLayout) rootView, buttonContinue,
          layoutContent, layoutToolbarFooter, list, progressBarLogin, textHeader, toolbar);
    }
    // Example: if button_continue is found but layout_content is not, the break leaves id at
    // R.id.layout_content. The message then ends with its full resource name, in the form
    // package:id/layout_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the third multi sign-on screen under a LinearLayout root; its layout holds a RecyclerView,
 * a continue button, a header text, a progress bar and the toolbar. Both inflate methods end in
 * bind, which resolves seven ids in order and builds the binding only when all are found,
 * otherwise throwing with the first missing name. Unlike the other lookups, the list is found by
 * the platform id android.R.id.list, so the layout must declare that view under the android
 * namespace rather than among the app's own ids.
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

public final class ActivityMultiSsoPartThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final View layoutToolbarFooter;

  /**
   * Found through android.R.id.list, not through an app id; the field name follows that id.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBarLogin;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * Private; instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityMultiSsoPartThreeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMultiSsoPartThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiSsoPartThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent; the
    // addView below does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_multi_sso_part_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiSsoPartThreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Assigning id before each lookup lets the break carry the missing id out of the block, and
    // checking stops at the first null.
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

      // This is the framework's list id, so a layout that gives the RecyclerView an app-defined id
      // named list would not match; the break would then report android:id/list.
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

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivityMultiSsoPartThreeBinding((LinearLayout) rootView, buttonContinue,
          layoutContent, layoutToolbarFooter, list, progressBarLogin, textHeader, toolbar);
    }
    // Runs only after a break; the resource name is looked up through the root's Resources so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

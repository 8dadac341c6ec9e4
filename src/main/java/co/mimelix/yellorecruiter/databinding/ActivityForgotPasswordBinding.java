/*
 * Gives typed access to the five required views of the activity_forgot_password layout, including
 * the email field and the send button. inflate creates the tree and delegates to bind. bind
 * resolves each id below the root and builds an immutable holder, or throws on the first id it
 * cannot find.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

import com.google.android.material.textfield.TextInputEditText;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final View layoutToolbarFooter;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextInputEditText textEmail;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSend, @NonNull View layoutToolbarFooter,
      @NonNull ProgressBar progressbar, @NonNull TextInputEditText textEmail,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.layoutToolbarFooter = layoutToolbarFooter;
    this.progressbar = progressbar;
    this.textEmail = textEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to become params for, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated. Attachment is left to the check
    // below, so bind receives the inflated LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Lookups run in a fixed order, and id is overwritten before each one. If text_email is
    // missing, button_send, layout_toolbar_footer and progressbar are found first, and the break
    // fires with id equal to R.id.text_email.
    missingId: {
      id = R.id.button_send;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_footer;
      View layoutToolbarFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarFooter == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextInputEditText textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, buttonSend,
          layoutToolbarFooter, progressbar, textEmail, toolbar);
    }
    // The message names only the first missing view, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

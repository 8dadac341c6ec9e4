/*
 * Binds the first screen of the multi sign-on flow under a LinearLayout root; its layout holds
 * email and site URL inputs, a submit button, header and message texts, an error image, a progress
 * bar and the toolbar. Inflating and binding follow one path: inflate creates the view tree and,
 * if asked, adds it to parent. bind then looks up the eleven ids in turn and constructs the
 * instance only when every one is found. A missing id ends bind with an exception naming it, so
 * holders of the binding never see a null field.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMultiSsoPartOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * layoutSiteUrl and textSiteUrl are separate lookups, one a TextInputLayout and the other a
   * TextInputEditText, and each must exist under its own id.
   */
  @NonNull
  public final TextInputLayout layoutSiteUrl;

  /**
   * Held as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View layoutToolbarFooter;

  @NonNull
  public final ProgressBar progressBarLogin;

  @NonNull
  public final TextInputEditText textEmail;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextInputEditText textSiteUrl;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * Private; instances come only from bind, once all references have been found non-null.
   */
  private ActivityMultiSsoPartOneBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSubmit, @NonNull ImageView imageError,
      @NonNull LinearLayout layoutContent, @NonNull TextInputLayout layoutSiteUrl,
      @NonNull View layoutToolbarFooter, @NonNull ProgressBar progressBarLogin,
      @NonNull TextInputEditText textEmail, @NonNull TextView textHeader,
      @NonNull TextView textMessage, @NonNull TextInputEditText textSiteUrl,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.imageError = imageError;
    this.layoutContent = layoutContent;
    this.layoutSiteUrl = layoutSiteUrl;
    this.layoutToolbarFooter = layoutToolbarFooter;
    this.progressBarLogin = progressBarLogin;
    this.textEmail = textEmail;
    this.textHeader = textHeader;
    this.textMessage = textMessage;
    this.textSiteUrl = textSiteUrl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiSsoPartOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiSsoPartOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; attaching is done
    // separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multi_sso_part_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiSsoPartOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id holds each lookup's id before the search, so a break leaves it naming the first missing
    // view, and ids after it are never checked.
    missingId: {
      id = R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.image_error;
      ImageView imageError = ViewBindings.findChildViewById(rootView, id);
      if (imageError == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_site_url;
      TextInputLayout layoutSiteUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutSiteUrl == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_footer;
      View layoutToolbarFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarFooter == null) {
        break missingId;
      }

      id = R.id.progressBar_login;
      ProgressBar progressBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLogin == null) {
        break missingId;
      }

      // The email field is checked before text_site_url, so if both are missing, text_email is the
      // one reported.
      id = R.id.text_email;
      TextInputEditText textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_site_url;
      TextInputEditText textSiteUrl = ViewBindings.findChildViewById(rootView, id);
      if (textSiteUrl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after all eleven lookups succeed; the cast to LinearLayout throws
      // ClassCastException when bind was given a root of another type.
      return new ActivityMultiSsoPartOneBinding((LinearLayout) rootView, buttonSubmit, imageError,
          layoutContent, layoutSiteUrl, layoutToolbarFooter, progressBarLogin, textEmail,
          textHeader, textMessage, textSiteUrl, toolbar);
    }
    // Runs only after a break, and turns id into its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, and the exception propagates out of bind
    // and out of either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

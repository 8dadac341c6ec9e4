/*
 * Gives typed access to the twenty views of the activity_admin_login layout: buttons, text fields
 * and their input layouts, a switch, a progress bar and a toolbar. Both inflate methods inflate
 * the layout and pass its root to bind; bind can also be called directly on an existing tree. bind
 * searches for each view by id in the order the fields are declared and stops at the first one
 * absent, turning its id into a resource name in a NullPointerException. Only when all twenty are
 * found does it call the private constructor, so callers can use every field without null checks.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.PrivacyPolicyView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAdminLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final TextInputLayout layoutClientName;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutLoginHeader;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputLayout layoutSiteUrl;

  /**
   * Typed as plain View, so bind accepts any widget carrying this id and callers get only View
   * methods from it.
   */
  @NonNull
  public final View layoutToolbarFooter;

  @NonNull
  public final TextView multiSsoLogin;

  @NonNull
  public final PrivacyPolicyView privacypolicy;

  @NonNull
  public final ProgressBar progressBarLogin;

  @NonNull
  public final SwitchCompat switchRemember;

  @NonNull
  public final TextInputEditText textClientName;

  @NonNull
  public final TextInputEditText textEmail;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextInputEditText textPassword;

  @NonNull
  public final TextInputEditText textSiteUrl;

  @NonNull
  public final TextView textVersionNumber;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * Private, so only bind can build an instance; the twenty arguments follow the field order, and
   * the call in bind must list them in the same order, since several share a type and a swap would
   * still compile.
   */
  private ActivityAdminLoginBinding(@NonNull LinearLayout rootView, @NonNull Button buttonLogin,
      @NonNull ImageView imageError, @NonNull TextInputLayout layoutClientName,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutLoginHeader,
      @NonNull TextInputLayout layoutPassword, @NonNull TextInputLayout layoutSiteUrl,
      @NonNull View layoutToolbarFooter, @NonNull TextView multiSsoLogin,
      @NonNull PrivacyPolicyView privacypolicy, @NonNull ProgressBar progressBarLogin,
      @NonNull SwitchCompat switchRemember, @NonNull TextInputEditText textClientName,
      @NonNull TextInputEditText textEmail, @NonNull TextView textHeader,
      @NonNull TextView textMessage, @NonNull TextInputEditText textPassword,
      @NonNull TextInputEditText textSiteUrl, @NonNull TextView textVersionNumber,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.imageError = imageError;
    this.layoutClientName = layoutClientName;
    this.layoutContent = layoutContent;
    this.layoutLoginHeader = layoutLoginHeader;
    this.layoutPassword = layoutPassword;
    this.layoutSiteUrl = layoutSiteUrl;
    this.layoutToolbarFooter = layoutToolbarFooter;
    this.multiSsoLogin = multiSsoLogin;
    this.privacypolicy = privacypolicy;
    this.progressBarLogin = progressBarLogin;
    this.switchRemember = switchRemember;
    this.textClientName = textClientName;
    this.textEmail = textEmail;
    this.textHeader = textHeader;
    this.textMessage = textMessage;
    this.textPassword = textPassword;
    this.textSiteUrl = textSiteUrl;
    this.textVersionNumber = textVersionNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received as the root of the tree.
    return rootView;
  }

  @NonNull
  public static ActivityAdminLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from one and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while never attaching it;
    // the manual addView below does that, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_admin_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any tree passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityAdminLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are absent: if both
      // button_login and toolbar are missing, only button_login is named.
      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.image_error;
      ImageView imageError = ViewBindings.findChildViewById(rootView, id);
      if (imageError == null) {
        break missingId;
      }

      id = R.id.layout_client_name;
      TextInputLayout layoutClientName = ViewBindings.findChildViewById(rootView, id);
      if (layoutClientName == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_login_header;
      LinearLayout layoutLoginHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginHeader == null) {
        break missingId;
      }

      id = R.id.layout_password;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_site_url;
      TextInputLayout layoutSiteUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutSiteUrl == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_footer;
      // The result is typed as View, so this check fails only when no view carries the id,
      // whatever its class.
      View layoutToolbarFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarFooter == null) {
        break missingId;
      }

      id = R.id.multi_sso_login;
      TextView multiSsoLogin = ViewBindings.findChildViewById(rootView, id);
      if (multiSsoLogin == null) {
        break missingId;
      }

      id = R.id.privacypolicy;
      PrivacyPolicyView privacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicy == null) {
        break missingId;
      }

      id = R.id.progressBar_login;
      ProgressBar progressBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLogin == null) {
        break missingId;
      }

      id = R.id.switch_remember;
      SwitchCompat switchRemember = ViewBindings.findChildViewById(rootView, id);
      if (switchRemember == null) {
        break missingId;
      }

      id = R.id.text_client_name;
      TextInputEditText textClientName = ViewBindings.findChildViewById(rootView, id);
      if (textClientName == null) {
        break missingId;
      }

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

      id = R.id.text_password;
      TextInputEditText textPassword = ViewBindings.findChildViewById(rootView, id);
      if (textPassword == null) {
        break missingId;
      }

      id = R.id.text_site_url;
      TextInputEditText textSiteUrl = ViewBindings.findChildViewById(rootView, id);
      if (textSiteUrl == null) {
        break missingId;
      }

      id = R.id.text_version_number;
      TextView textVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (textVersionNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All twenty lookups have passed by here; the cast still throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityAdminLoginBinding((LinearLayout) rootView, buttonLogin, imageError,
          layoutClientName, layoutContent, layoutLoginHeader, layoutPassword, layoutSiteUrl,
          layoutToolbarFooter, multiSsoLogin, privacypolicy, progressBarLogin, switchRemember,
          textClientName, textEmail, textHeader, textMessage, textPassword, textSiteUrl,
          textVersionNumber, toolbar);
    }
    // Reached only through a break, so id holds the one lookup that failed; getResourceName maps
    // that number to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

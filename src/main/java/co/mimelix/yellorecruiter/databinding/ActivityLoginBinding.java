/*
 * Binds the views of the activity_login layout to typed, final fields, so callers reach the login
 * form's inputs, buttons, progress bar, toolbar and message texts without doing their own lookups.
 * A caller either inflates the layout through one of the two inflate methods or passes an already
 * inflated view to bind. Both paths end in bind, which resolves each required id under the root
 * and builds the instance through the private constructor. The root must be a LinearLayout and all
 * eighteen ids must resolve; otherwise bind throws instead of returning a partial binding.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The inflated top-level view, kept private and exposed only through getRoot; it is typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final ImageView imageDomain;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutDomainImage;

  @NonNull
  public final LinearLayout layoutLoginHeader;

  @NonNull
  public final TextInputLayout layoutPassword;

  /**
   * Held as a plain View, so only View members are available on it without a cast, and any widget
   * class in the layout satisfies the lookup for this id.
   */
  @NonNull
  public final View layoutToolbarFooter;

  @NonNull
  public final PrivacyPolicyView privacypolicy;

  @NonNull
  public final ProgressBar progressBarLogin;

  @NonNull
  public final SwitchCompat switchRemember;

  @NonNull
  public final TextInputEditText textEmail;

  @NonNull
  public final TextView textForgotPassword;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextInputEditText textPassword;

  @NonNull
  public final TextView textVersionNumber;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has been found non-null; the
   * constructor itself stores the references without checking them.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button buttonLogin,
      @NonNull ImageView imageDomain, @NonNull ImageView imageError,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutDomainImage,
      @NonNull LinearLayout layoutLoginHeader, @NonNull TextInputLayout layoutPassword,
      @NonNull View layoutToolbarFooter, @NonNull PrivacyPolicyView privacypolicy,
      @NonNull ProgressBar progressBarLogin, @NonNull SwitchCompat switchRemember,
      @NonNull TextInputEditText textEmail, @NonNull TextView textForgotPassword,
      @NonNull TextView textHeader, @NonNull TextView textMessage,
      @NonNull TextInputEditText textPassword, @NonNull TextView textVersionNumber,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.imageDomain = imageDomain;
    this.imageError = imageError;
    this.layoutContent = layoutContent;
    this.layoutDomainImage = layoutDomainImage;
    this.layoutLoginHeader = layoutLoginHeader;
    this.layoutPassword = layoutPassword;
    this.layoutToolbarFooter = layoutToolbarFooter;
    this.privacypolicy = privacypolicy;
    this.progressBarLogin = progressBarLogin;
    this.switchRemember = switchRemember;
    this.textEmail = textEmail;
    this.textForgotPassword = textForgotPassword;
    this.textHeader = textHeader;
    this.textMessage = textMessage;
    this.textPassword = textPassword;
    this.textVersionNumber = textVersionNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent;
   * this is the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
   * layout params and inflate returns the layout's own root rather than parent. Attaching is done
   * separately through addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a view is missing the exception comes after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labeled block: each lookup stores its id before searching, so when a null result breaks out,
    // id still names the view that was missing. Lookups run in field order and stop at the first
    // miss; if both text_email and text_password are absent, only text_email is reported.
    missingId: {
      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.image_domain;
      ImageView imageDomain = ViewBindings.findChildViewById(rootView, id);
      if (imageDomain == null) {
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

      id = R.id.layout_domain_image;
      RelativeLayout layoutDomainImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutDomainImage == null) {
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

      id = R.id.layout_toolbar_footer;
      View layoutToolbarFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarFooter == null) {
        break missingId;
      }

      id = R.id.privacypolicy;
      // The lookup result is assigned to the declared type, so a view with this id that is not a
      // PrivacyPolicyView throws ClassCastException here rather than breaking out of the block.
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

      id = R.id.text_email;
      TextInputEditText textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_forgot_password;
      TextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPassword == null) {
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

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout, and that check happens only after all the
      // lookups.
      return new ActivityLoginBinding((LinearLayout) rootView, buttonLogin, imageDomain, imageError,
          layoutContent, layoutDomainImage, layoutLoginHeader, layoutPassword, layoutToolbarFooter,
          privacypolicy, progressBarLogin, switchRemember, textEmail, textForgotPassword,
          textHeader, textMessage, textPassword, textVersionNumber, toolbar);
    }
    // Runs only after a break, and turns the numeric id into its full package-qualified resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a binding with an
    // absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

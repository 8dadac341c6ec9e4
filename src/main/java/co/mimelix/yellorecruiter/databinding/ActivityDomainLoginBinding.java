/*
 * Inflates or binds the activity_domain_login layout and holds typed references to its views. Both
 * inflate overloads produce a root view and hand it to bind. bind looks up eight required child
 * views by resource ID and throws on the first one that is absent. If all are present, the private
 * constructor stores them with the root, and the public final fields never change afterwards.
 * Callers read those fields and show the view returned by getRoot.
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

public final class ActivityDomainLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final ProgressBar progressBarLogin;

  @NonNull
  public final TextInputEditText textEmail;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textVersionNumber;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * Only bind calls this, so every instance holds views that were all found under the same root
   * and are all non-null.
   */
  private ActivityDomainLoginBinding(@NonNull LinearLayout rootView, @NonNull Button buttonLogin,
      @NonNull ImageView imageError, @NonNull ProgressBar progressBarLogin,
      @NonNull TextInputEditText textEmail, @NonNull TextView textHeader,
      @NonNull TextView textMessage, @NonNull TextView textVersionNumber,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.imageError = imageError;
    this.progressBarLogin = progressBarLogin;
    this.textEmail = textEmail;
    this.textHeader = textHeader;
    this.textMessage = textMessage;
    this.textVersionNumber = textVersionNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDomainLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDomainLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent still lets it build layout parameters
    // suited to that container, and the addView below does the attaching. When attachToParent is
    // true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_domain_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDomainLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so breaking out on a null result leaves id naming
    // exactly the missing view. The lookups run in this fixed order, so only the first absent view
    // is reported.
    missingId: {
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

      id = R.id.progressBar_login;
      ProgressBar progressBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLogin == null) {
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

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException even when every child is present.
      return new ActivityDomainLoginBinding((LinearLayout) rootView, buttonLogin, imageError,
          progressBarLogin, textEmail, textHeader, textMessage, textVersionNumber, toolbar);
    }
    // Turns the int ID into its package:id/name resource name. For example, a missing login button
    // yields a message ending in the name for button_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

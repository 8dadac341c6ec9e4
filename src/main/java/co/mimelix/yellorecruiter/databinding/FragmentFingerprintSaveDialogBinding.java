/*
 * Binds the fragment_fingerprint_save_dialog layout, a ConstraintLayout with title, description
 * and status labels, a fingerprint icon and a button to log in with a password, into typed
 * references. inflate creates the tree and hands it to bind; bind looks up each of the five
 * required children in order and throws on the first missing one, so a holder is only ever built
 * with all five present.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class FragmentFingerprintSaveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLoginWithPassword;

  @NonNull
  public final ImageView imageFingerprintIcon;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textFingerprintStatus;

  @NonNull
  public final TextView textTitle;

  private FragmentFingerprintSaveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLoginWithPassword, @NonNull ImageView imageFingerprintIcon,
      @NonNull TextView textDescription, @NonNull TextView textFingerprintStatus,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonLoginWithPassword = buttonLoginWithPassword;
    this.imageFingerprintIcon = imageFingerprintIcon;
    this.textDescription = textDescription;
    this.textFingerprintStatus = textFingerprintStatus;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerprintSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerprintSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attaching is deferred to addView, so attachToParent
    // true must come with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fingerprint_save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerprintSaveDialogBinding bind(@NonNull View rootView) {
    int id;
    // Storing each resource id in id before its lookup is what lets the shared throw below name
    // the view that was missing; if text_description is absent, id holds R.id.text_description and
    // later lookups are skipped.
    missingId: {
      id = R.id.button_login_with_password;
      Button buttonLoginWithPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginWithPassword == null) {
        break missingId;
      }

      id = R.id.image_fingerprint_icon;
      ImageView imageFingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageFingerprintIcon == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_fingerprint_status;
      TextView textFingerprintStatus = ViewBindings.findChildViewById(rootView, id);
      if (textFingerprintStatus == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFingerprintSaveDialogBinding((ConstraintLayout) rootView,
          buttonLoginWithPassword, imageFingerprintIcon, textDescription, textFingerprintStatus,
          textTitle);
    }
    // getResourceName turns the failing id into its qualified resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

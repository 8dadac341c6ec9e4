/*
 * Holds typed references to every view of the activity_profile layout, so screen code can use them
 * without repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind; bind also accepts a tree inflated elsewhere. bind resolves each required child by id in a
 * fixed order and hands the full set to the private constructor. All references are final and set
 * once, so a binding stays tied to the tree it was made from and does not follow a replacement
 * tree.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.CustomInsetsRelativeLayout;
import co.mimelix.yellorecruiter.views.EmptyImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot so callers get the concrete CustomInsetsRelativeLayout
   * type; bind casts the passed root to this type.
   */
  @NonNull
  private final CustomInsetsRelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FloatingActionButton fabEditProfileImage;

  @NonNull
  public final EmptyImageView imageProfile;

  /**
   * TextInputLayout is the Material container that shows the hint and error for a field; the
   * editable text itself is reached through the TextInputEditText fields declared below.
   */
  @NonNull
  public final TextInputLayout layoutEmailAddress;

  @NonNull
  public final TextInputLayout layoutFirstName;

  @NonNull
  public final TextInputLayout layoutLastName;

  @NonNull
  public final TextInputLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutPhotos;

  @NonNull
  public final LinearLayout layoutSplash;

  @NonNull
  public final TextInputEditText textEmailAddress;

  @NonNull
  public final TextInputEditText textFirstName;

  @NonNull
  public final TextInputEditText textLastName;

  @NonNull
  public final TextInputEditText textPhone;

  @NonNull
  public final TextView textRemovePhoto;

  @NonNull
  public final TextView textTakePhoto;

  @NonNull
  public final TextView textUploadPhoto;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores references.
   */
  private ActivityProfileBinding(@NonNull CustomInsetsRelativeLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull FloatingActionButton fabEditProfileImage,
      @NonNull EmptyImageView imageProfile, @NonNull TextInputLayout layoutEmailAddress,
      @NonNull TextInputLayout layoutFirstName, @NonNull TextInputLayout layoutLastName,
      @NonNull TextInputLayout layoutPhone, @NonNull LinearLayout layoutPhotos,
      @NonNull LinearLayout layoutSplash, @NonNull TextInputEditText textEmailAddress,
      @NonNull TextInputEditText textFirstName, @NonNull TextInputEditText textLastName,
      @NonNull TextInputEditText textPhone, @NonNull TextView textRemovePhoto,
      @NonNull TextView textTakePhoto, @NonNull TextView textUploadPhoto,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.fabEditProfileImage = fabEditProfileImage;
    this.imageProfile = imageProfile;
    this.layoutEmailAddress = layoutEmailAddress;
    this.layoutFirstName = layoutFirstName;
    this.layoutLastName = layoutLastName;
    this.layoutPhone = layoutPhone;
    this.layoutPhotos = layoutPhotos;
    this.layoutSplash = layoutSplash;
    this.textEmailAddress = textEmailAddress;
    this.textFirstName = textFirstName;
    this.textLastName = textLastName;
    this.textPhone = textPhone;
    this.textRemovePhoto = textRemovePhoto;
    this.textTakePhoto = textTakePhoto;
    this.textUploadPhoto = textUploadPhoto;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CustomInsetsRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root element's layout_* attributes and leaves the
    // new view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets the inflater build layout params suited to that
    // parent while leaving attachment to the next step; parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the lookup and validation path with callers who bind an existing tree.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view, so the id reported is the
      // earliest absent one in this sequence, not necessarily the only one.
      id = R.id.bottom_bar;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no match is found.
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.fab_edit_profile_image;
      FloatingActionButton fabEditProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (fabEditProfileImage == null) {
        break missingId;
      }

      id = R.id.image_profile;
      EmptyImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.layout_email_address;
      TextInputLayout layoutEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailAddress == null) {
        break missingId;
      }

      id = R.id.layout_first_name;
      TextInputLayout layoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstName == null) {
        break missingId;
      }

      id = R.id.layout_last_name;
      TextInputLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastName == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      TextInputLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_photos;
      LinearLayout layoutPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotos == null) {
        break missingId;
      }

      id = R.id.layout_splash;
      LinearLayout layoutSplash = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplash == null) {
        break missingId;
      }

      id = R.id.text_email_address;
      TextInputEditText textEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (textEmailAddress == null) {
        break missingId;
      }

      id = R.id.text_first_name;
      TextInputEditText textFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFirstName == null) {
        break missingId;
      }

      id = R.id.text_last_name;
      TextInputEditText textLastName = ViewBindings.findChildViewById(rootView, id);
      if (textLastName == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextInputEditText textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_remove_photo;
      TextView textRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (textRemovePhoto == null) {
        break missingId;
      }

      id = R.id.text_take_photo;
      TextView textTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (textTakePhoto == null) {
        break missingId;
      }

      id = R.id.text_upload_photo;
      TextView textUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textUploadPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects the layout's outermost element to be a CustomInsetsRelativeLayout; any
      // other root type throws ClassCastException here, after all child lookups have passed.
      return new ActivityProfileBinding((CustomInsetsRelativeLayout) rootView, bottomBar,
          fabEditProfileImage, imageProfile, layoutEmailAddress, layoutFirstName, layoutLastName,
          layoutPhone, layoutPhotos, layoutSplash, textEmailAddress, textFirstName, textLastName,
          textPhone, textRemovePhoto, textTakePhoto, textUploadPhoto, toolbar);
    }
    // Example: if bottom_bar is found but fab_edit_profile_image is not, id still holds
    // R.id.fab_edit_profile_image, and getResourceName turns it into a
    // "package:id/fab_edit_profile_image" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to catch a missing-view
    // error must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

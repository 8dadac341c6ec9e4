/*
 * Binds a LinearLayout row holding an ImageView and a TextView, both found by id under the root.
 * inflate creates the row from its layout and passes it to bind, which returns the binding only
 * when both children exist and otherwise throws with the missing id's resource name.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

/**
 * Class that binds and holds references to take the place of findViewById
 */
public final class ItemLanguageMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSelectedLanguage;

  @NonNull
  public final TextView textLanguage;

  private ItemLanguageMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSelectedLanguage, @NonNull TextView textLanguage) {
    this.rootView = rootView;
    this.imageSelectedLanguage = imageSelectedLanguage;
    this.textLanguage = textLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout params; with attachToParent true the view is
    // added here, and a null parent would throw at addView.
    View root = inflater.inflate(R.layout.item_language_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The image is looked up first, so if both children are missing the message names
      // image_selected_language.
      id = R.id.image_selected_language;
      ImageView imageSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectedLanguage == null) {
        break missingId;
      }

      id = R.id.text_language;
      TextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      return new ItemLanguageMenuBinding((LinearLayout) rootView, imageSelectedLanguage,
          textLanguage);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

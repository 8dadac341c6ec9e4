/*
 * Binds the item_domain layout, a LinearLayout root holding a RadioButton and a TextView, to typed
 * fields. Either inflate overload inflates the layout and passes its root to bind. bind looks up
 * both children by id and builds the instance, or throws a NullPointerException that names the
 * missing id. getRoot then returns the LinearLayout for the caller to place in a row or screen.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemDomainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView textFormName;

  private ItemDomainBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radio,
      @NonNull TextView textFormName) {
    this.rootView = rootView;
    this.radio = radio;
    this.textFormName = textFormName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDomainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout's root layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params, and the
    // view is added by hand below, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDomainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first child not
    // found. For example, a layout that has radio but lacks text_form_name fails with
    // text_form_name's resource name in the message.
    missingId: {
      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.text_form_name;
      TextView textFormName = ViewBindings.findChildViewById(rootView, id);
      if (textFormName == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemDomainBinding((LinearLayout) rootView, radio, textFormName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

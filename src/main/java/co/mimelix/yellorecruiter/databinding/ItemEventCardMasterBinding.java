/*
 * Wraps item_event_card_master, a layout whose root is a CardView with no child views bound by id.
 * inflate inflates it without attaching, and bind casts the root into the binding that getRoot
 * returns.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.mimelix.yellorecruiter.R;

public final class ItemEventCardMasterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemEventCardMasterBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventCardMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventCardMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. attachToParent true adds the
    // view by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_event_card_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventCardMasterBinding bind(@NonNull View rootView) {
    // No child lookup would touch rootView here, so a null root is caught explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CardView.
    return new ItemEventCardMasterBinding((CardView) rootView);
  }
}

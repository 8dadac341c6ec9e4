/*
 * Binds view_character_entry_edit_text, a layout inflated straight into a caller-supplied
 * container rather than returned as its own root. inflate attaches the layout under parent and
 * then binds parent itself, so the binding's root is that container and its single EditText is
 * found beneath it.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

@SuppressWarnings("ALL")
public final class ViewCharacterEntryEditTextBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, typed as plain View because no cast is applied; after
   * inflate it is the parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText promptEditText;

  private ViewCharacterEntryEditTextBinding(@NonNull View rootView,
      @NonNull EditText promptEditText) {
    this.rootView = rootView;
    this.promptEditText = promptEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCharacterEntryEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout to parent; its return value is ignored because
    // parent is what gets bound.
    inflater.inflate(R.layout.view_character_entry_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCharacterEntryEditTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.promptEditText;
      EditText promptEditText = ViewBindings.findChildViewById(rootView, id);
      if (promptEditText == null) {
        break missingId;
      }

      return new ViewCharacterEntryEditTextBinding(rootView, promptEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

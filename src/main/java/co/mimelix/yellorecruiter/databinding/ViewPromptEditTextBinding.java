/*
 * Binds an edit text and a companion indicator view that inflate places into a required container.
 * The container is passed to the inflater as the attach target and then to bind, so it becomes the
 * root. bind finds the two children in order and throws naming the first one missing.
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

public final class ViewPromptEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText promptEditText;

  /**
   * Typed as plain View, so any view class may carry this id.
   */
  @NonNull
  public final View promptEditTextIndicator;

  private ViewPromptEditTextBinding(@NonNull View rootView, @NonNull EditText promptEditText,
      @NonNull View promptEditTextIndicator) {
    this.rootView = rootView;
    this.promptEditText = promptEditText;
    this.promptEditTextIndicator = promptEditTextIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromptEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected here because the annotation alone does not stop it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached at once, and bind below finds them by searching parent.
    inflater.inflate(R.layout.view_prompt_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPromptEditTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.promptEditText;
      EditText promptEditText = ViewBindings.findChildViewById(rootView, id);
      if (promptEditText == null) {
        break missingId;
      }

      // Looked up only after the edit text was found, so when both are missing the error names
      // promptEditText.
      id = R.id.promptEditTextIndicator;
      View promptEditTextIndicator = ViewBindings.findChildViewById(rootView, id);
      if (promptEditTextIndicator == null) {
        break missingId;
      }

      return new ViewPromptEditTextBinding(rootView, promptEditText, promptEditTextIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

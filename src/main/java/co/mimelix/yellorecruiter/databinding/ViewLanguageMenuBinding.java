/*
 * Binds the language menu layout, whose root must be a CardView holding the languages list. Unlike
 * the parent-merging bindings, this layout has its own root: inflate creates it, optionally adds
 * it to a parent, and passes that root to bind. bind checks for the list view and casts the root,
 * so getRoot returns the CardView directly.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class ViewLanguageMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LCERecyclerView recyclerviewLanguages;

  private ViewLanguageMenuBinding(@NonNull CardView rootView,
      @NonNull LCERecyclerView recyclerviewLanguages) {
    this.rootView = rootView;
    this.recyclerviewLanguages = recyclerviewLanguages;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view yet; it is added on the next line only when asked. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_language_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview_languages;
      LCERecyclerView recyclerviewLanguages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLanguages == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CardView.
      return new ViewLanguageMenuBinding((CardView) rootView, recyclerviewLanguages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

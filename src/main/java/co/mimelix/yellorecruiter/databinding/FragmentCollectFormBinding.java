/*
 * Wraps the fragment_collect_form layout, exposing its root and one required LinearLayout child
 * found by id. The root is kept as a plain View, so bind accepts any root type without a cast.
 * inflate parses the layout detached, optionally adds it to the parent, then calls bind.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class FragmentCollectFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutQuestion;

  private FragmentCollectFormBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutQuestion) {
    this.rootView = rootView;
    this.layoutQuestion = layoutQuestion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collect_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectFormBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // Only layout_question is required. When it is absent, id holds it and the exception names it
    // via getResourceName.
    missingId: {
      id = R.id.layout_question;
      LinearLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      // No cast is applied to the root, so unlike the typed-root bindings this step cannot throw
      // ClassCastException.
      return new FragmentCollectFormBinding(rootView, layoutQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

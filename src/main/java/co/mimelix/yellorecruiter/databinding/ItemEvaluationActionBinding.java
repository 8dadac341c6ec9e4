/*
 * Wraps the item_evaluation_action layout, whose root is a single TextView with no child views to
 * look up. inflate inflates it unattached and hands it to bind, which casts the root into the
 * binding returned by getRoot.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.mimelix.yellorecruiter.R;

public final class ItemEvaluationActionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemEvaluationActionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only provides layout params. Attaching goes through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_evaluation_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationActionBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would dereference rootView, so null is rejected
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ItemEvaluationActionBinding((TextView) rootView);
  }
}

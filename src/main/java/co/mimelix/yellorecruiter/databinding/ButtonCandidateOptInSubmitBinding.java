/*
 * Wraps the button_candidate_opt_in_submit layout, whose only view is a Button serving as its
 * root. The inflate overloads lead to bind, which needs no child lookups and simply casts the
 * given view.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.mimelix.yellorecruiter.R;

public final class ButtonCandidateOptInSubmitBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ButtonCandidateOptInSubmitBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCandidateOptInSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonCandidateOptInSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_candidate_opt_in_submit, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonCandidateOptInSubmitBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, so a null argument is reported as "rootView" rather than
    // failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button throws a ClassCastException here.
    return new ButtonCandidateOptInSubmitBinding((Button) rootView);
  }
}

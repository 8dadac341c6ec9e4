/*
 * Binds the fragment_password_entry_dialog layout into typed fields under a LinearLayout root: a
 * password text field, the TextInputLayout around it, and a progress bar. inflate builds the tree
 * and calls bind. bind looks up the three children by id and either builds the binding or throws,
 * naming the first absent id.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPasswordEntryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText textPassword;

  private FragmentPasswordEntryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout layoutPassword, @NonNull ProgressBar progressBar,
      @NonNull TextInputEditText textPassword) {
    this.rootView = rootView;
    this.layoutPassword = layoutPassword;
    this.progressBar = progressBar;
    this.textPassword = textPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordEntryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it; the inflater is
   * always told not to attach.
   */
  @NonNull
  public static FragmentPasswordEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_entry_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run layout_password, progressBar, then text_password. If both the field and its layout
   * were missing, only layout_password would be named, because it is checked first.
   */
  @NonNull
  public static FragmentPasswordEntryDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_password;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_password;
      TextInputEditText textPassword = ViewBindings.findChildViewById(rootView, id);
      if (textPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentPasswordEntryDialogBinding((LinearLayout) rootView, layoutPassword,
          progressBar, textPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

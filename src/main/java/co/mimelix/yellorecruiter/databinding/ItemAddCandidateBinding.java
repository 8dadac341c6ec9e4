/*
 * Binds the item_add_candidate layout: a RelativeLayout root holding a radio button and two text
 * views. bind checks the three children in order and fails on the first one that is absent. Both
 * inflate overloads end in bind.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemAddCandidateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemAddCandidateRootLayout;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textName;

  private ItemAddCandidateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemAddCandidateRootLayout, @NonNull RadioButton radio,
      @NonNull TextView textEmail, @NonNull TextView textName) {
    this.rootView = rootView;
    // Holds the same object as rootView, because bind assigns the root to both.
    this.itemAddCandidateRootLayout = itemAddCandidateRootLayout;
    this.radio = radio;
    this.textEmail = textEmail;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout parameters. The view is attached by the addView
    // below only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCandidateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      RelativeLayout itemAddCandidateRootLayout = (RelativeLayout) rootView;

      // If radio and text_name are both missing, this check breaks first, so radio is the id
      // named.
      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ItemAddCandidateBinding((RelativeLayout) rootView, itemAddCandidateRootLayout,
          radio, textEmail, textName);
    }
    // The full resource name of the failing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

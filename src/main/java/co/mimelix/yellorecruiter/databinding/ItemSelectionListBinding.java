/*
 * Gives typed access to the three views of item_selection_list: a check box, a radio button and a
 * text view under a LinearLayout root. inflate creates the layout without attaching it during
 * inflation, adds it to the parent only if asked, and passes the root to bind. bind requires all
 * three IDs and throws a NullPointerException naming the first one that is missing.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemSelectionListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox checkbox;

  public final RadioButton radio;

  public final TextView textFormName;

  private ItemSelectionListBinding(LinearLayout rootView, CheckBox checkbox, RadioButton radio,
      TextView textFormName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.radio = radio;
    this.textFormName = textFormName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSelectionListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectionListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root; adding it to the parent
    // afterwards gives the same end result as attaching, without losing the root reference.
    View root = inflater.inflate(R.layout.item_selection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectionListBinding bind(View rootView) {
    int id;
    // Lookups run in order checkbox, radio, text_form_name; a null from any of them jumps past the
    // return to the throw.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSelectionListBinding((LinearLayout) rootView, checkbox, radio, textFormName);
    }
    // Names the first missing view by resource name instead of by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

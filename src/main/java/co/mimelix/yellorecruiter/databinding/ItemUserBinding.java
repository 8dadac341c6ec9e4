/*
 * Provides typed references to the views of item_user, whose root is a RelativeLayout. inflate
 * builds the layout unattached, optionally adds it to the parent, and calls bind. bind finds seven
 * required child views by ID and throws a NullPointerException naming the first one that is
 * missing. The field itemUserOutterRl is not a separate child: bind fills it with the root itself,
 * so it and getRoot return the same object.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemUserBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CheckBox checkboxLeft;

  public final CheckBox checkboxRight;

  public final ImageView imageIcon;

  /**
   * Holds the same object as rootView; it is taken from the root rather than found by ID.
   */
  public final RelativeLayout itemUserOutterRl;

  public final LinearLayout layoutLeftSelection;

  public final RadioButton radioLeft;

  public final TextView textEmail;

  public final TextView textName;

  private ItemUserBinding(RelativeLayout rootView, CheckBox checkboxLeft, CheckBox checkboxRight,
      ImageView imageIcon, RelativeLayout itemUserOutterRl, LinearLayout layoutLeftSelection,
      RadioButton radioLeft, TextView textEmail, TextView textName) {
    this.rootView = rootView;
    this.checkboxLeft = checkboxLeft;
    this.checkboxRight = checkboxRight;
    this.imageIcon = imageIcon;
    this.itemUserOutterRl = itemUserOutterRl;
    this.layoutLeftSelection = layoutLeftSelection;
    this.radioLeft = radioLeft;
    this.textEmail = textEmail;
    this.textName = textName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root, which bind needs in
    // order to search its children.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUserBinding bind(View rootView) {
    int id;
    // Each null lookup breaks out to the throw below; id holds the ID of the most recent lookup,
    // which is the one reported.
    missingId: {
      id = R.id.checkbox_left;
      CheckBox checkboxLeft = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLeft == null) {
        break missingId;
      }

      id = R.id.checkbox_right;
      CheckBox checkboxRight = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRight == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // There is no lookup and no null check here because this view is the root itself; the cast
      // throws ClassCastException if the root is not a RelativeLayout, before the remaining
      // lookups run.
      RelativeLayout itemUserOutterRl = (RelativeLayout) rootView;

      id = R.id.layout_left_selection;
      LinearLayout layoutLeftSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftSelection == null) {
        break missingId;
      }

      id = R.id.radio_left;
      RadioButton radioLeft = ViewBindings.findChildViewById(rootView, id);
      if (radioLeft == null) {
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

      // The root is passed twice, once as rootView and once as itemUserOutterRl.
      return new ItemUserBinding((RelativeLayout) rootView, checkboxLeft, checkboxRight, imageIcon,
          itemUserOutterRl, layoutLeftSelection, radioLeft, textEmail, textName);
    }
    // Builds the error from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

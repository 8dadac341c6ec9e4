/*
 * Binds the sort dropdown layout, a CardView root holding a header, four option texts and a
 * selection image. inflate creates the root, optionally adds it to a parent, and hands it to bind.
 * bind finds all six children by ID in a fixed order: image_selected, text_email, text_first_name,
 * text_header, text_last_name, text_most_recent. It builds the binding only if every one is found.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ViewSortDropdownBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageSelected;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textFirstName;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textLastName;

  @NonNull
  public final TextView textMostRecent;

  private ViewSortDropdownBinding(@NonNull CardView rootView, @NonNull ImageView imageSelected,
      @NonNull TextView textEmail, @NonNull TextView textFirstName, @NonNull TextView textHeader,
      @NonNull TextView textLastName, @NonNull TextView textMostRecent) {
    this.rootView = rootView;
    this.imageSelected = imageSelected;
    this.textEmail = textEmail;
    this.textFirstName = textFirstName;
    this.textHeader = textHeader;
    this.textLastName = textLastName;
    this.textMostRecent = textMostRecent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSortDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSortDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps one code path for both
    // cases. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.view_sort_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSortDropdownBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order listed, so only the first missing view is reported. For example, if
    // text_email and text_header are both absent, bind breaks at text_email, the second check, and
    // the message names text_email alone.
    missingId: {
      id = R.id.image_selected;
      ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_first_name;
      TextView textFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFirstName == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_last_name;
      TextView textLastName = ViewBindings.findChildViewById(rootView, id);
      if (textLastName == null) {
        break missingId;
      }

      id = R.id.text_most_recent;
      TextView textMostRecent = ViewBindings.findChildViewById(rootView, id);
      if (textMostRecent == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; getRoot() returns it with that type.
      return new ViewSortDropdownBinding((CardView) rootView, imageSelected, textEmail,
          textFirstName, textHeader, textLastName, textMostRecent);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

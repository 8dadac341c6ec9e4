/*
 * Binds view_date_scroller_date, a layout inflated directly into a caller's container, to two
 * ImageViews and a TextView. inflate requires a parent, attaches the layout to it and then binds
 * parent itself, so the container becomes the binding's root. bind resolves image_has_event,
 * image_selected and text in that order and throws, naming the first one absent, if any is
 * missing.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

@SuppressWarnings("ALL")
public final class ViewDateScrollerDateBinding implements ViewBinding {
  /**
   * Plain View because bind does no cast; after inflate it is the parent that received the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageHasEvent;

  @NonNull
  public final ImageView imageSelected;

  @NonNull
  public final TextView text;

  private ViewDateScrollerDateBinding(@NonNull View rootView, @NonNull ImageView imageHasEvent,
      @NonNull ImageView imageSelected, @NonNull TextView text) {
    this.rootView = rootView;
    this.imageHasEvent = imageHasEvent;
    this.imageSelected = imageSelected;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateScrollerDateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent, before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent; the inflater's return value is dropped because parent is
    // bound instead.
    inflater.inflate(R.layout.view_date_scroller_date, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDateScrollerDateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // If image_has_event exists but image_selected does not, id holds R.id.image_selected at the
    // break and the text lookup never runs.
    missingId: {
      id = R.id.image_has_event;
      ImageView imageHasEvent = ViewBindings.findChildViewById(rootView, id);
      if (imageHasEvent == null) {
        break missingId;
      }

      id = R.id.image_selected;
      ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Any View is accepted as root here, so the only failure is a missing child.
      return new ViewDateScrollerDateBinding(rootView, imageHasEvent, imageSelected, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

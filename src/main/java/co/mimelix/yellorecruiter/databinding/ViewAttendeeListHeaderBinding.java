/*
 * Binds the header controls of view_attendee_list_header: a search frame, filter and menu images,
 * a filter badge, and search and sort texts. inflate puts the layout into a required parent and
 * binds against that parent, so getRoot() is the parent. bind checks all six children in
 * declaration order. Any absent one stops it with a NullPointerException naming the id.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ViewAttendeeListHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameTextSearch;

  @NonNull
  public final ImageView imageFilter;

  @NonNull
  public final ImageView imageSushiMenu;

  /**
   * Bound like the other children; this class never sets its text or visibility.
   */
  @NonNull
  public final TextView textFilterBadge;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final TextView textSort;

  private ViewAttendeeListHeaderBinding(@NonNull View rootView,
      @NonNull FrameLayout frameTextSearch, @NonNull ImageView imageFilter,
      @NonNull ImageView imageSushiMenu, @NonNull TextView textFilterBadge,
      @NonNull TextView textSearch, @NonNull TextView textSort) {
    this.rootView = rootView;
    this.frameTextSearch = frameTextSearch;
    this.imageFilter = imageFilter;
    this.imageSushiMenu = imageSushiMenu;
    this.textFilterBadge = textFilterBadge;
    this.textSearch = textSearch;
    this.textSort = textSort;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttendeeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly with the message parent, since the annotation alone does
    // not enforce it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to the parent, so the parent's subtree now contains the six
    // ids.
    inflater.inflate(R.layout.view_attendee_list_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAttendeeListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of the checks fixes which id is reported: when several views are missing, only the
    // first in this sequence, starting at frame_text_search, is named.
    missingId: {
      id = R.id.frame_text_search;
      FrameLayout frameTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (frameTextSearch == null) {
        break missingId;
      }

      id = R.id.image_filter;
      ImageView imageFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageFilter == null) {
        break missingId;
      }

      id = R.id.image_sushi_menu;
      ImageView imageSushiMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageSushiMenu == null) {
        break missingId;
      }

      id = R.id.text_filter_badge;
      TextView textFilterBadge = ViewBindings.findChildViewById(rootView, id);
      if (textFilterBadge == null) {
        break missingId;
      }

      id = R.id.text_search;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.text_sort;
      TextView textSort = ViewBindings.findChildViewById(rootView, id);
      if (textSort == null) {
        break missingId;
      }

      return new ViewAttendeeListHeaderBinding(rootView, frameTextSearch, imageFilter,
          imageSushiMenu, textFilterBadge, textSearch, textSort);
    }
    // Converts the failing int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

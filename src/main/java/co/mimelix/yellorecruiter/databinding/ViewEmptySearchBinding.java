/*
 * Binds an image view and a text view that the view_empty_search layout places into a container
 * supplied by the caller. inflate adds the content directly into parent and binds parent itself,
 * so getRoot returns that container. bind checks both ids in order and throws if either is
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

public final class ViewEmptySearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageSearchInfo;

  @NonNull
  public final TextView textSearchInfo;

  private ViewEmptySearchBinding(@NonNull View rootView, @NonNull ImageView imageSearchInfo,
      @NonNull TextView textSearchInfo) {
    this.rootView = rootView;
    this.imageSearchInfo = imageSearchInfo;
    this.textSearchInfo = textSearchInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's content is merged into it rather than returned as
    // a standalone view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_empty_search, parent);
    // Binds parent, not the inflater's return value, since the bound children now live inside
    // parent.
    return bind(parent);
  }

  @NonNull
  public static ViewEmptySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_search_info;
      ImageView imageSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchInfo == null) {
        break missingId;
      }

      id = R.id.text_search_info;
      TextView textSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (textSearchInfo == null) {
        break missingId;
      }

      // Returned only when both ids resolve. If both are missing, the lookup order makes the
      // exception name image_search_info, because that check runs first.
      return new ViewEmptySearchBinding(rootView, imageSearchInfo, textSearchInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

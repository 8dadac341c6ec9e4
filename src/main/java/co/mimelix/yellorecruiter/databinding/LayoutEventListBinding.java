/*
 * Binds the event list content by inflating its layout directly into a caller-supplied container,
 * which then becomes the binding's root. The only inflate overload requires a parent. bind looks
 * up the LCERecyclerView child and throws with its resource name if it is absent.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class LayoutEventListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LCERecyclerView lcerecyclerviewEventList;

  private LayoutEventListBinding(@NonNull View rootView,
      @NonNull LCERecyclerView lcerecyclerviewEventList) {
    this.rootView = rootView;
    this.lcerecyclerviewEventList = lcerecyclerviewEventList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout is inflated straight into it and it becomes the
    // root; there is no detached variant.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.layout_event_list, parent);
    // bind receives parent itself, so getRoot returns the container the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static LayoutEventListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lcerecyclerview_event_list;
      LCERecyclerView lcerecyclerviewEventList = ViewBindings.findChildViewById(rootView, id);
      if (lcerecyclerviewEventList == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View that contains the list can serve as root.
      return new LayoutEventListBinding(rootView, lcerecyclerviewEventList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

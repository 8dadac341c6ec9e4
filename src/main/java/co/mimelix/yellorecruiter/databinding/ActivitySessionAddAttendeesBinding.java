/*
 * Binds the activity_session_add_attendees layout: a search field in a frame, an empty-state view,
 * a list view, and a toolbar, rooted in a CustomInsetsRelativeLayout. inflate creates the tree and
 * defers to bind, which checks the five required children in order and throws naming the first one
 * missing.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.CustomInsetsRelativeLayout;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class ActivitySessionAddAttendeesBinding implements ViewBinding {
  @NonNull
  private final CustomInsetsRelativeLayout rootView;

  @NonNull
  public final FrameLayout frameTextSearch;

  @NonNull
  public final EmptySearchView layoutEmpty;

  @NonNull
  public final LCERecyclerView lceview;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * Private, so instances exist only after bind has located every view.
   */
  private ActivitySessionAddAttendeesBinding(@NonNull CustomInsetsRelativeLayout rootView,
      @NonNull FrameLayout frameTextSearch, @NonNull EmptySearchView layoutEmpty,
      @NonNull LCERecyclerView lceview, @NonNull TextView textSearch,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.frameTextSearch = frameTextSearch;
    this.layoutEmpty = layoutEmpty;
    this.lceview = lceview;
    this.textSearch = textSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CustomInsetsRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionAddAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root's layout_* attributes unapplied and the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionAddAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is split from inflation so the parent still shapes layout params; attachToParent
    // true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_session_add_attendees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionAddAttendeesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it still names the view that
      // failed.
      id = R.id.frame_text_search;
      FrameLayout frameTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (frameTextSearch == null) {
        break missingId;
      }

      // The empty-state view is required too; its absence fails the bind like any other view.
      id = R.id.layout_empty;
      EmptySearchView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.lceview;
      LCERecyclerView lceview = ViewBindings.findChildViewById(rootView, id);
      if (lceview == null) {
        break missingId;
      }

      id = R.id.text_search;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to CustomInsetsRelativeLayout assumes that is the layout's outermost element;
      // otherwise ClassCastException is thrown.
      return new ActivitySessionAddAttendeesBinding((CustomInsetsRelativeLayout) rootView,
          frameTextSearch, layoutEmpty, lceview, textSearch, toolbar);
    }
    // Example: with frame_text_search and layout_empty present but lceview missing, id holds
    // R.id.lceview and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

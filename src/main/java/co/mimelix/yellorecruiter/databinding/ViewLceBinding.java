/*
 * Binds a section built from nine required views: a list, a refresh layout, a progress bar, three
 * text views and three containers. inflate attaches the layout's views to a caller-supplied
 * container, and bind then looks up all nine beneath that container and stores them as final
 * fields. The lookups run in a fixed order inside a labelled block, and the first one that comes
 * back null jumps out and throws with that view's resource name. A binding is therefore either
 * complete or never created, and the caller's container, not a new child, becomes the root
 * returned by getRoot.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.EmptyRecyclerView;

import com.pridenor.rc2module.views.MultiSwipeRefreshLayout;

public final class ViewLceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final FrameLayout layoutCustomEmptyView;

  @NonNull
  public final ScrollView lceLayoutLoading;

  @NonNull
  public final EmptyRecyclerView list;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final MultiSwipeRefreshLayout refresh;

  @NonNull
  public final TextView textEmptyDate;

  @NonNull
  public final TextView textLoadingBody;

  @NonNull
  public final TextView textLoadingHeader;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded, which keeps
   * every field non-null.
   */
  private ViewLceBinding(@NonNull View rootView, @NonNull LinearLayout empty,
      @NonNull FrameLayout layoutCustomEmptyView, @NonNull ScrollView lceLayoutLoading,
      @NonNull EmptyRecyclerView list, @NonNull ProgressBar progressbar,
      @NonNull MultiSwipeRefreshLayout refresh, @NonNull TextView textEmptyDate,
      @NonNull TextView textLoadingBody, @NonNull TextView textLoadingHeader) {
    this.rootView = rootView;
    this.empty = empty;
    this.layoutCustomEmptyView = layoutCustomEmptyView;
    this.lceLayoutLoading = lceLayoutLoading;
    this.list = list;
    this.progressbar = progressbar;
    this.refresh = refresh;
    this.textEmptyDate = textEmptyDate;
    this.textLoadingBody = textLoadingBody;
    this.textLoadingHeader = textLoadingHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaches the inflated views directly to parent, so parent is required and becomes the root;
   * this layout has no detached variant.
   */
  @NonNull
  public static ViewLceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a clear name
    // before inflation touches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the layout's views to parent; the return value is
    // not kept because the lookups run on parent.
    inflater.inflate(R.layout.view_lce, parent);
    // If parent already holds other views with any of these ids, the depth-first lookup can return
    // one of those instead of the freshly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ViewLceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      // The empty and list ids come from the platform's android.R rather than the app's R, so the
      // layout must declare them with the android: prefix.
      id = android.R.id.empty;
      // The unchecked generic result is assigned to a typed local, so a view of another class
      // under this id throws ClassCastException here instead of taking the null break.
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.layout_custom_empty_view;
      FrameLayout layoutCustomEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomEmptyView == null) {
        break missingId;
      }

      id = R.id.lce_layout_loading;
      ScrollView lceLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (lceLayoutLoading == null) {
        break missingId;
      }

      id = android.R.id.list;
      EmptyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.refresh;
      MultiSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.text_empty_date;
      TextView textEmptyDate = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyDate == null) {
        break missingId;
      }

      id = R.id.text_loading_body;
      TextView textLoadingBody = ViewBindings.findChildViewById(rootView, id);
      if (textLoadingBody == null) {
        break missingId;
      }

      id = R.id.text_loading_header;
      TextView textLoadingHeader = ViewBindings.findChildViewById(rootView, id);
      if (textLoadingHeader == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ViewLceBinding(rootView, empty, layoutCustomEmptyView, lceLayoutLoading, list,
          progressbar, refresh, textEmptyDate, textLoadingBody, textLoadingHeader);
    }
    // Example: if the list lookup fails, id still holds android.R.id.list and the message ends
    // with android:id/list; an app id instead yields a name prefixed with the app's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

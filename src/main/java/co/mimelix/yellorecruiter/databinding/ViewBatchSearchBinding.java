/*
 * Binds the batch search bar of view_batch_search, made of a FrameLayout container, a cancel text
 * and a hint text. The layout is inflated into a mandatory parent, and bind uses that parent as
 * root, so getRoot() returns the parent. bind checks the three ids in order and throws on the
 * first absent one.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ViewBatchSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout layoutBatchSearch;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textSearchHint;

  private ViewBatchSearchBinding(@NonNull View rootView, @NonNull FrameLayout layoutBatchSearch,
      @NonNull TextView textCancel, @NonNull TextView textSearchHint) {
    this.rootView = rootView;
    this.layoutBatchSearch = layoutBatchSearch;
    this.textCancel = textCancel;
    this.textSearchHint = textSearchHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBatchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is stopped here with the message parent, before inflation; the annotation does
    // not check this at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_batch_search, parent);
    // Binding runs on the parent because the layout was attached into it rather than returned as a
    // separate root.
    return bind(parent);
  }

  @NonNull
  public static ViewBatchSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw, with id holding that lookup; for example, a
    // missing text_cancel means text_search_hint is never searched.
    missingId: {
      id = R.id.layout_batch_search;
      FrameLayout layoutBatchSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatchSearch == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_search_hint;
      TextView textSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (textSearchHint == null) {
        break missingId;
      }

      return new ViewBatchSearchBinding(rootView, layoutBatchSearch, textCancel, textSearchHint);
    }
    // The fixed prefix plus the resource name of the failed id form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

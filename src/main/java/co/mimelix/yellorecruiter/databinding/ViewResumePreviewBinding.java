/*
 * Binds a RelativeLayout holding a preview image and a page text view. inflate creates the layout
 * detached from any parent and adds it only when attachToParent is true. bind then finds the two
 * children beneath the new root, in order, and throws naming the first one missing. The root must
 * be a RelativeLayout, because bind casts it after the lookups.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ViewResumePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView textPage;

  private ViewResumePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagePreview, @NonNull TextView textPage) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
    this.textPage = textPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root does not get the layout params declared for it; pass a parent with
    // attachToParent false to keep them while staying detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted here only for layout params; attaching is left to the explicit addView
    // so that the new root, not parent, is returned.
    View root = inflater.inflate(R.layout.view_resume_preview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.text_page;
      TextView textPage = ViewBindings.findChildViewById(rootView, id);
      if (textPage == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root of the wrong type is reported only once both
      // children were found.
      return new ViewResumePreviewBinding((RelativeLayout) rootView, imagePreview, textPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

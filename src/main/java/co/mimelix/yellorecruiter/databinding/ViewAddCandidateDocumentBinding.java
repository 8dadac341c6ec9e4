/*
 * Binds the upload-row views of view_add_candidate_document, a layout that is inflated straight
 * into a parent supplied by the caller. Unlike bindings that own their root, inflate attaches the
 * layout to the parent and then binds against the parent itself. As a result, getRoot() returns
 * that parent, and the five child views are found beneath it. bind checks for the children in
 * order and throws on the first one missing.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ViewAddCandidateDocumentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView buttonRemove;

  @NonNull
  public final Button buttonUpload;

  @NonNull
  public final LinearLayout layoutFull;

  @NonNull
  public final TextView textFileName;

  @NonNull
  public final TextView textTitle;

  private ViewAddCandidateDocumentBinding(@NonNull View rootView, @NonNull ImageView buttonRemove,
      @NonNull Button buttonUpload, @NonNull LinearLayout layoutFull,
      @NonNull TextView textFileName, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.buttonUpload = buttonUpload;
    this.layoutFull = layoutFull;
    this.textFileName = textFileName;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddCandidateDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here with an NPE whose message
    // is parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to that
    // parent.
    inflater.inflate(R.layout.view_add_candidate_document, parent);
    // Binds to the parent, not to the inflated view, so the lookups search the parent's
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static ViewAddCandidateDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in order from button_remove to text_title; the first null breaks here to the
    // throw.
    missingId: {
      id = R.id.button_remove;
      ImageView buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.button_upload;
      Button buttonUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpload == null) {
        break missingId;
      }

      id = R.id.layout_full;
      LinearLayout layoutFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutFull == null) {
        break missingId;
      }

      id = R.id.text_file_name;
      TextView textFileName = ViewBindings.findChildViewById(rootView, id);
      if (textFileName == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ViewAddCandidateDocumentBinding(rootView, buttonRemove, buttonUpload, layoutFull,
          textFileName, textTitle);
    }
    // For example, if only text_title is absent, id still holds text_title's id, and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

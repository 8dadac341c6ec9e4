/*
 * Binds a document row made of an attach button, a content container, a file-name text, a remove
 * image and a title. inflate adds the layout's views to a required parent and binds against that
 * parent, making it the root. bind looks up the five views in a fixed order and throws naming the
 * first absent one, so an instance always has all five set. Callers reach each child through the
 * public final fields.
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

public final class ViewPassportDocumentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button attachFromYelloButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView textTitle;

  /**
   * Private so that only bind, after every lookup succeeded, can build an instance.
   */
  private ViewPassportDocumentBinding(@NonNull View rootView,
      @NonNull Button attachFromYelloButton, @NonNull LinearLayout contentLayout,
      @NonNull TextView fileNameText, @NonNull ImageView removeButton,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.attachFromYelloButton = attachFromYelloButton;
    this.contentLayout = contentLayout;
    this.fileNameText = fileNameText;
    this.removeButton = removeButton;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassportDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit because @NonNull is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent directly; the call's return value, which is parent itself, is
    // not kept.
    inflater.inflate(R.layout.view_passport_document, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPassportDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.attachFromYelloButton;
      // A view found under this id that is not a Button throws ClassCastException on assignment
      // rather than taking the null break.
      Button attachFromYelloButton = ViewBindings.findChildViewById(rootView, id);
      if (attachFromYelloButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fileNameText;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.removeButton;
      // Typed as ImageView, so whatever carries this id must be an ImageView or a subclass, not a
      // Button.
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ViewPassportDocumentBinding(rootView, attachFromYelloButton, contentLayout,
          fileNameText, removeButton, textTitle);
    }
    // Example: if contentLayout is absent, id still holds R.id.contentLayout and the message ends
    // with the app package followed by :id/contentLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five views of the kiosk document layout: a title, a file name, an
 * upload button, a remove image and the surrounding layout. inflate adds these views into a
 * non-null parent supplied by the caller, then bind finds each one by ID and builds the binding
 * only if all five are present.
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
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ViewKioskDocumentBinding {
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

  private ViewKioskDocumentBinding(@NonNull View rootView, @NonNull ImageView buttonRemove,
      @NonNull Button buttonUpload, @NonNull LinearLayout layoutFull,
      @NonNull TextView textFileName, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.buttonUpload = buttonUpload;
    this.layoutFull = layoutFull;
    this.textFileName = textFileName;
    this.textTitle = textTitle;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKioskDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent and ignores the returned view, since bind searches parent.
    inflater.inflate(R.layout.view_kiosk_document, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKioskDocumentBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block, so id still holds that view's ID for the
    // message below.
    missingId: {
      id = R.id.button_remove;
      // Typed as ImageView although named like a button, so bind requires an ImageView under
      // button_remove and throws ClassCastException for another class.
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

      return new ViewKioskDocumentBinding(rootView, buttonRemove, buttonUpload, layoutFull,
          textFileName, textTitle);
    }
    // Only the first missing view in lookup order is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

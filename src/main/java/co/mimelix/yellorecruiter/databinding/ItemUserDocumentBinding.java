/*
 * Wraps item_user_document, a LinearLayout root with a nested LinearLayout and four text views.
 * inflate builds the layout unattached, optionally attaches it, and hands the root to bind. bind
 * resolves the five children by ID in a fixed order and throws a NullPointerException naming the
 * first ID it cannot find. The root must be a LinearLayout.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemUserDocumentBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found by ID under the root, so it is a different view from rootView even though both are
   * LinearLayouts.
   */
  public final LinearLayout documentFileRootLl;

  public final TextView textDocumentName;

  public final TextView textDocumentType;

  public final TextView textFileName;

  public final TextView textUpdated;

  private ItemUserDocumentBinding(LinearLayout rootView, LinearLayout documentFileRootLl,
      TextView textDocumentName, TextView textDocumentType, TextView textFileName,
      TextView textUpdated) {
    this.rootView = rootView;
    this.documentFileRootLl = documentFileRootLl;
    this.textDocumentName = textDocumentName;
    this.textDocumentType = textDocumentType;
    this.textFileName = textFileName;
    this.textUpdated = textUpdated;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemUserDocumentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUserDocumentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is not attached while it is inflated, so root is the layout's top view; it is
    // added to the parent below only when asked.
    View root = inflater.inflate(R.layout.item_user_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUserDocumentBinding bind(View rootView) {
    int id;
    // Lookups run document_file_root_ll, text_document_name, text_document_type, text_file_name,
    // text_updated; the first null one is the only one reported.
    missingId: {
      id = R.id.document_file_root_ll;
      LinearLayout documentFileRootLl = ViewBindings.findChildViewById(rootView, id);
      if (documentFileRootLl == null) {
        break missingId;
      }

      id = R.id.text_document_name;
      TextView textDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (textDocumentName == null) {
        break missingId;
      }

      id = R.id.text_document_type;
      TextView textDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (textDocumentType == null) {
        break missingId;
      }

      id = R.id.text_file_name;
      TextView textFileName = ViewBindings.findChildViewById(rootView, id);
      if (textFileName == null) {
        break missingId;
      }

      id = R.id.text_updated;
      TextView textUpdated = ViewBindings.findChildViewById(rootView, id);
      if (textUpdated == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; a null field cannot reach
      // this point.
      return new ItemUserDocumentBinding((LinearLayout) rootView, documentFileRootLl,
          textDocumentName, textDocumentType, textFileName, textUpdated);
    }
    // Reached only after a break; the resource name of the last ID tried becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

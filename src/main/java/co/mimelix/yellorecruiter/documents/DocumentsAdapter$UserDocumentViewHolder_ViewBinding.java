/*
 * Connects a document row holder's four TextView fields to views inside a given row, and nulls
 * them again on unbind. The constructor fills the fields, and unbind may run only once afterward.
 */
package co.mimelix.yellorecruiter.documents;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public final class DocumentsAdapter$UserDocumentViewHolder_ViewBinding implements Unbinder {
  private DocumentsAdapter.UserDocumentViewHolder target;

  public DocumentsAdapter$UserDocumentViewHolder_ViewBinding(DocumentsAdapter.UserDocumentViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and casts it to TextView; the quoted
    // text names the field for its error message.
    target.documentType = Utils.findRequiredViewAsType(source, R.id.text_document_type, "field 'documentType'", TextView.class);
    target.documentName = Utils.findRequiredViewAsType(source, R.id.text_document_name, "field 'documentName'", TextView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.text_file_name, "field 'fileName'", TextView.class);
    target.updatedString = Utils.findRequiredViewAsType(source, R.id.text_updated, "field 'updatedString'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentsAdapter.UserDocumentViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentType = null;
    target.documentName = null;
    target.fileName = null;
    target.updatedString = null;
  }
}

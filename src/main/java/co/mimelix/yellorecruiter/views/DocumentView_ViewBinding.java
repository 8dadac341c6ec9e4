/*
 * Wires DocumentView's root layout and four text views by id and clears them on unbind. Each
 * lookup throws if its view is missing or has another type, so the layout must contain all five
 * ids.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class DocumentView_ViewBinding implements Unbinder {
  private DocumentView target;

  public DocumentView_ViewBinding(DocumentView target) {
    // Uses the view itself as the root for the lookups.
    this(target, target);
  }

  public DocumentView_ViewBinding(DocumentView target, View source) {
    this.target = target;

    target.documentFileRootLL = Utils.findRequiredViewAsType(source, R.id.document_file_root_ll, "field 'documentFileRootLL'", LinearLayout.class);
    target.documentType = Utils.findRequiredViewAsType(source, R.id.text_document_type, "field 'documentType'", TextView.class);
    target.documentName = Utils.findRequiredViewAsType(source, R.id.text_document_name, "field 'documentName'", TextView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.text_file_name, "field 'fileName'", TextView.class);
    target.updatedString = Utils.findRequiredViewAsType(source, R.id.text_updated, "field 'updatedString'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentView target = this.target;
    // The first unbind nulls target, so unbinding again throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentFileRootLL = null;
    target.documentType = null;
    target.documentName = null;
    target.fileName = null;
    target.updatedString = null;
  }
}

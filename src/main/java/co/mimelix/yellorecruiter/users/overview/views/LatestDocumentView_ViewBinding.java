/*
 * Binds the document card's three text views and add button after the base class's shared fields.
 * It wires debounced clicks: the add button calls addDocument, view_content calls goToDocuments
 * and layout_content calls showDocument. The add button is both a field and a click target. unbind
 * nulls the fields, detaches all three listeners and then runs the base unbind.
 */
package co.mimelix.yellorecruiter.users.overview.views;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class LatestDocumentView_ViewBinding extends LatestItemView_ViewBinding {
  private LatestDocumentView target;

  /**
   * These three references exist only so unbind can remove the click listeners it installed.
   */
  private View viewAddResume;
  private View viewContent;
  private View layoutContent;

  public LatestDocumentView_ViewBinding(LatestDocumentView target) {
    this(target, target);
  }

  /**
   * target is final so the anonymous click listeners can capture it.
   */
  public LatestDocumentView_ViewBinding(final LatestDocumentView target, View source) {
    // The base fields are bound first, so a missing shared view fails before any subclass lookup.
    super(target, source);

    this.target = target;

    View view;
    target.textDocumentName =
        Utils.findRequiredViewAsType(source, R.id.text_document_name, "field 'textDocumentName'",
            TextView.class);
    target.textFileName =
        Utils.findRequiredViewAsType(source, R.id.text_file_name, "field 'textFileName'",
            TextView.class);
    target.textUpdatedAt =
        Utils.findRequiredViewAsType(source, R.id.text_updated_at, "field 'textUpdatedAt'",
            TextView.class);
    // The description names both the field and the method, so the error for a missing view covers
    // both uses.
    view = Utils.findRequiredView(source, R.id.button_add_resume, "field 'addResumeView' and method 'addDocument'");
    target.addResumeView = view;
    viewAddResume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDocument();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_content, "method 'goToDocuments'");
    viewContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToDocuments();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_content, "method 'showDocument'");
    layoutContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDocument();
      }
    });
  }

  @Override
  public void unbind() {
    LatestDocumentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw above instead of clearing fields twice.
    this.target = null;

    target.textDocumentName = null;
    target.textFileName = null;
    target.textUpdatedAt = null;
    target.addResumeView = null;

    viewAddResume.setOnClickListener(null);
    viewAddResume = null;
    viewContent.setOnClickListener(null);
    viewContent = null;
    layoutContent.setOnClickListener(null);
    layoutContent = null;

    // Base cleanup runs last, after this class's own references are released.
    super.unbind();
  }
}

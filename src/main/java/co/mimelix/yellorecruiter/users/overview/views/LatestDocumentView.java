/*
 * A card for a candidate's most recent document, showing its title, file name and updated date. It
 * has three tap targets, each reported to the host listener: the outer area opens all documents,
 * the inner content opens this document and the add button starts a new one. With no document, the
 * empty text names the candidate by first name. The count text is the clamped count the base class
 * passes in.
 */
package co.mimelix.yellorecruiter.users.overview.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.overview.LatestItemClick;

import com.pridenor.rc2module.models.RC2Document;

public class LatestDocumentView extends LatestItemView<RC2Document> {

  @BindView(R.id.text_document_name)
  TextView textDocumentName;
  @BindView(R.id.text_file_name)
  TextView textFileName;
  @BindView(R.id.text_updated_at)
  TextView textUpdatedAt;
  @BindView(R.id.button_add_resume)
  View addResumeView;

  /**
   * The one-argument base constructor does not inflate, so a view built this way has no children
   * to bind.
   */
  public LatestDocumentView(Context context) {
    super(context);
  }

  public LatestDocumentView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @OnClick(R.id.view_content)
  public void goToDocuments() {
    // Passes the user, while showDocument passes the document itself.
    LatestItemClick documentsClick = LatestItemClick.getAllDocumentsClick(user);
    clickListener.onLatestItemClick(documentsClick);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.item_latest_document;
  }

  @OnClick(R.id.layout_content)
  public void showDocument() {
    // layout_content is the base contentView, which is GONE while item is null, so item is set
    // whenever this tap can occur.
    LatestItemClick documentClick = LatestItemClick.getSingleDocumentClick(item);
    clickListener.onLatestItemClick(documentClick);
  }

  @OnClick(R.id.button_add_resume)
  public void addDocument() {
    LatestItemClick documentClick = LatestItemClick.addDocumentClick(user);
    clickListener.onLatestItemClick(documentClick);
  }

  @Override
  protected String getEmptyText() {
    // Reached from setItem after setup has stored user, so user is set by the time this runs.
    String name = user.getFirstName();
    // Trims only for the check; the untrimmed first name is still shown. A null first name shows
    // the unknown candidate text.
    if (name == null || TextUtils.isEmpty(name.trim())) name = getContext().getString(R.string.unknown_candidate);
    // The chosen name is substituted into the formatted empty-state string.
    return getContext().getString(R.string.candidate_documents_empty, name);
  }

  @Override
  protected void displayContent() {
    textDocumentName.setText(item.getDocumentTitle());
    textFileName.setText(item.getDocumentName());
    // The pattern gives an abbreviated weekday, abbreviated month, day and four-digit year.
    textUpdatedAt.setText(item.getUpdatedAtDateObject().toString("EEE, MMM d, yyyy"));
  }

  @Override
  protected String getTextMore(int uploaded) {
    // Negative counts show as "0". The base class adds one when a document is present, so a size
    // of 2 with a document displays "3".
    if (uploaded <= 0) return String.valueOf(0);
    return String.valueOf(uploaded);
  }

  /**
   * The host passes a View visibility constant such as VISIBLE or GONE.
   */
  public void setAddVisibility(int visibility) {
    addResumeView.setVisibility(visibility);
  }
}

/*
 * A card for the latest evaluation form, showing its name, event, author and a date line. The date
 * line is a green draft-saved line for drafts, otherwise an updated or created label. The inner
 * content opens this form, the outer area lists all forms and the add button creates one, each
 * reported to the host listener. The empty text defaults to a string resource unless the host has
 * set its own. The count text clamps negatives to zero.
 */
package co.mimelix.yellorecruiter.users.overview.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.App;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.overview.LatestItemClick;

import com.pridenor.rc2module.models.RC2Evaluation;

public class LatestEvaluationView extends LatestItemView<RC2Evaluation> {

  @BindView(R.id.text_evaluation_name)
  TextView evaluationName;

  @BindView(R.id.text_evaluation_author)
  TextView evaluationAuthor;

  @BindView(R.id.text_evaluation_updated)
  TextView evaluationUpdated;

  @BindView(R.id.text_evaluation_event)
  TextView evaluationEvent;

  @BindView(R.id.button_add_evaluation)
  View evaluationAddView;

  /**
   * null means use the default resource string; see getEmptyText.
   */
  private String emptyText;

  public LatestEvaluationView(Context context) {
    super(context);
  }

  /**
   * Only this constructor inflates the layout and injects dependencies. Injection is skipped in
   * the layout editor.
   */
  public LatestEvaluationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      App.getCustomViewComponent(context).inject(this);
    }
  }

  @OnClick(R.id.layout_content)
  public void goToEvaluaton() {
    // layout_content is hidden while item is null, so item is set whenever this tap can occur.
    LatestItemClick formsClick = LatestItemClick.getSingleFormClick(item);
    clickListener.onLatestItemClick(formsClick);
  }

  @OnClick(R.id.view_content)
  public void viewAllForms() {
    // This click and the create click carry no item or user.
    LatestItemClick formsClick = LatestItemClick.getAllFormClick();
    clickListener.onLatestItemClick(formsClick);
  }

  @OnClick(R.id.button_add_evaluation)
  public void addForm() {
    LatestItemClick formsClick = LatestItemClick.getCreateFormClick();
    clickListener.onLatestItemClick(formsClick);
  }

  @Override
  protected String getEmptyText() {
    // Only null falls back to the default. An empty string set by the host is returned as-is, and
    // setItem then hides the card.
    if (emptyText == null) {
      return getResources().getString(R.string.forms_empty_single);
    }
    return emptyText;
  }

  @Override
  protected void displayContent() {
    evaluationName.setText(item.getFormName());
    // The event name is substituted into a formatted resource string.
    evaluationEvent.setText(getResources().getString(R.string.workflow_event_detail, item.getEventName()));
    evaluationAuthor.setText(item.getFormattedEvaluatorString(getContext(), R.string.name_me, R.string.forms_author));
    CharSequence createdUpdated;
    // The draft check comes first, so a draft shows the draft line even if isUpdated is true.
    if (item.isDraft()) {
      // The span runs from index 0 to the length of the text, so the whole draft line is tinted.
      // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
      createdUpdated = new SpannableString(getResources().getString(R.string.draft_saved_date, item.getUpdateAtFormattedString()));
      ((SpannableString) createdUpdated).setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.yello_green)),
          0,
          createdUpdated.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else {
      // Both branches use the same update timestamp; only the created or updated label differs.
      createdUpdated = item.isUpdated() ? getResources().getString(R.string.forms_updated_date, item.getUpdateAtFormattedString())
    : getResources().getString(R.string.forms_created_date, item.getUpdateAtFormattedString());
    }
    evaluationUpdated.setText(createdUpdated);
  }

  @Override
  protected String getTextMore(int size) {
    // A size of -1 displays "0". A non-negative size is shown as given, already including the base
    // class's +1 for a present item.
    if (size < 0) size = 0;
    return String.valueOf(size);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.item_latest_evaluation;
  }

  public void setAddVisibility(int visibility) {
    evaluationAddView.setVisibility(visibility);
  }

  /**
   * Takes effect on the next setItem, so call this before setup.
   */
  public void setEmptyText(String emptyText) {
    this.emptyText = emptyText;
  }
}

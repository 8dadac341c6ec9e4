/*
 * A base card that shows one "latest" item or an empty state, plus a count label. Subclasses
 * supply the layout, render the item and give the empty text. The two-argument constructor
 * inflates the subclass layout. onFinishInflate binds the views. setup stores the user, click
 * listener and ellipsize flag, then setItem switches between content and empty state, may hide or
 * reshow the whole card, and sets the count text.
 */
package co.mimelix.yellorecruiter.users.overview.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.overview.LatestItemClick;

import com.pridenor.rc2module.models.RC2User;

public abstract class LatestItemView<I> extends LinearLayout {

  @BindView(R.id.layout_content)
  protected View contentView;
  @BindView(R.id.layout_empty)
  @Nullable
  protected View emptyView;

  @BindView(R.id.text_empty)
  @Nullable
  protected TextView emptyTextView;

  @BindView(R.id.text_view_more)
  TextView textCountMore;

  /**
   * Null means the card is in its empty state; subclasses read it in displayContent and in their
   * click handlers.
   */
  protected I item;
  protected boolean ellipsize;
  /**
   * Stored before setItem, so subclasses assume it is set; a tap before setup would throw a
   * NullPointerException.
   */
  protected LatestItemClick.LatestItemClickListener clickListener;
  protected RC2User user;
  /**
   * True while the card is hidden by setItem for an empty state; a hide by the host stays.
   */
  private boolean hiddenWhenEmpty;

  public LatestItemView(Context context) {
    super(context);
  }

  public LatestItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // getLayoutRes runs during super construction, before subclass fields are initialized, so
    // implementations must return a constant.
    LayoutInflater.from(getContext()).inflate(getLayoutRes(), this, true);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Called when this view is itself inflated from XML, after the constructor has added the
    // layout's children. A view created in code skips this and its fields stay null.
    ButterKnife.bind(this, this);
  }

  public void setup(
          I item, int size, RC2User user, LatestItemClick.LatestItemClickListener clickListener, boolean ellipsize) {
    this.user = user;
    this.ellipsize = ellipsize;
    this.clickListener = clickListener;
    // setItem runs last because getEmptyText and displayContent may read user and ellipsize.
    setItem(item, size);
  }

  protected void setItem(I item, int size) {
    this.item = item;

    if (item != null) {
      // Reshows the card only if setItem itself hid it earlier, so a card the host hid stays
      // hidden.
      if (hiddenWhenEmpty) setVisibility(VISIBLE);
      hiddenWhenEmpty = false;
      contentView.setVisibility(VISIBLE);
      if (emptyView != null) emptyView.setVisibility(GONE);

      displayContent();
    } else {
      if (emptyView != null) emptyView.setVisibility(VISIBLE);
      contentView.setVisibility(GONE);
      // With no empty text the whole card is hidden rather than showing a blank empty state.
      if (TextUtils.isEmpty(getEmptyText())) {
        // The flag is recorded only if the card was visible, so a card the host had hidden is
        // never reshown later by setItem.
        if (getVisibility() == VISIBLE) hiddenWhenEmpty = true;
        setVisibility(GONE);
      } else {
        if (hiddenWhenEmpty) setVisibility(VISIBLE);
        hiddenWhenEmpty = false;
        if (emptyTextView != null) emptyTextView.setText(getEmptyText());
      }
    }
    // The shown item is counted too: a size of 4 with an item displays 5, while a null item leaves
    // 4.
    if (item != null) size++;
    textCountMore.setText(getTextMore(size));
  }

  /**
   * The default ignores size and returns a fixed label; subclasses override this to show the
   * number.
   */
  protected String getTextMore(int size) {
    return getResources().getString(R.string.candidate_profile_details_cell_detail_label);
  }

  protected abstract int getLayoutRes();

  protected abstract void displayContent();

  protected abstract String getEmptyText();
}

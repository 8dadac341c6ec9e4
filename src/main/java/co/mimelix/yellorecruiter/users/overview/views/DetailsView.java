/*
 * A latest-item card whose item maps integer keys to lists of field answers. displayContent
 * rebuilds the profile data view with one custom field per list, ordered by the first answer's
 * sorting value. getEmptyText returns null, so a null map takes the base class's hide path.
 * Tapping the content area reports a details click.
 */
package co.mimelix.yellorecruiter.users.overview.views;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.overview.LatestItemClick;
import co.mimelix.yellorecruiter.views.DefaultProfileDataView;

import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DetailsView extends LatestItemView<Map<Integer, List<RC2FieldAnswer>>> {

  @BindView(R.id.layout_questions)
  DefaultProfileDataView profileDataView;

  /**
   * Only the two-argument base constructor inflates getLayoutRes, so this is the one that builds
   * the layout.
   */
  public DetailsView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  @Override
  public void setup(
          Map<Integer, List<RC2FieldAnswer>> item, int size, RC2User user,
          LatestItemClick.LatestItemClickListener clickListener,
      boolean ellipsize) {
    super.setup(item, size, user, clickListener, ellipsize);
    // This runs after super.setup and undoes the GONE that setItem applies for a null map. The
    // card then shows with its content hidden.
    setVisibility(VISIBLE);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.view_details;
  }

  @Override
  protected void displayContent() {
    // Clearing first keeps a repeated setup from appending a second copy of every field.
    profileDataView.clearFields();
    List<List<RC2FieldAnswer>> answerList = new ArrayList<>();
    answerList.addAll(item.values());
    // Each list is ranked by the sorting value of its first answer. Lists whose first sortings are
    // 2 and 1 display the second list first. An empty inner list throws IndexOutOfBoundsException
    // here.
    Collections.sort(answerList, (a, b) -> a.get(0).getSorting().compareTo(b.get(0).getSorting()));

    for (List<RC2FieldAnswer> answers : answerList) {
      profileDataView.addCustomField(answers, ellipsize);
    }
  }

  @Override
  protected String getEmptyText() {
    // null makes TextUtils.isEmpty true in setItem, so an empty map hides the card instead of
    // showing empty text.
    return null;
  }

  @OnClick(R.id.view_content)
  public void goToDetails() {
    // Unlike the document clicks, this click carries neither the user nor the item.
    LatestItemClick click = LatestItemClick.getDetailsClick();
    clickListener.onLatestItemClick(click);
  }
}

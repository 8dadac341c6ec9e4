/*
 * Finds the search frame and search text views under the given root, which defaults to the
 * activity's window decor view, and assigns them to the activity's fields; the base class binds
 * its own views first. A debouncing click listener on the search text forwards taps to
 * searchClicked. unbind clears these fields and the listener, and a second call throws.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class AddUsersActivity_ViewBinding extends BaseAddUsersActivity_ViewBinding {
  private AddUsersActivity target;

  private View searchTextClickable;

  public AddUsersActivity_ViewBinding(AddUsersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddUsersActivity_ViewBinding(final AddUsersActivity target, View source) {
    super(target, source);

    this.target = target;

    target.searchFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_text_search, "field 'searchFrameLayout'", FrameLayout.class);
    View view;
    target.searchText = Utils.castView(view = Utils.findRequiredView(source, R.id.text_search, "field 'searchText' and method 'searchClicked'"), R.id.text_search, "field 'searchText'", TextView.class);
    // Kept so that unbind can detach the click listener after the activity's field has been
    // cleared.
    searchTextClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddUsersActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.searchFrameLayout = null;
    target.searchText = null;

    searchTextClickable.setOnClickListener(null);
    searchTextClickable = null;

    super.unbind();
  }
}

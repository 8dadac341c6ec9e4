/*
 * Wires AttendeeListSortViewHolder to its view. It fills the selected image field and puts a click
 * listener on each of the four option texts that calls the matching holder method. Each text view
 * is kept in a field so unbind can detach its listener. The constructor must run before unbind,
 * and unbind may run only once.
 */
package co.mimelix.yellorecruiter.events.attendees;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class AttendeeListSortViewHolder_ViewBinding implements Unbinder {
  private AttendeeListSortViewHolder target;

  /**
   * Each of the four view fields holds one option text view; it is set in the constructor and
   * cleared in unbind.
   */
  private View view2131297414;

  private View view2131297385;

  private View view2131297405;

  private View view2131297355;

  public AttendeeListSortViewHolder_ViewBinding(final AttendeeListSortViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.selected = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'selected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_most_recent, "method 'mostRecentClicked'");
    view2131297414 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables after the current
    // event, so a quick double tap calls mostRecentClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mostRecentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_first_name, "method 'firstNameClicked'");
    view2131297385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.firstNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_last_name, "method 'lastNameClicked'");
    view2131297405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_email, "method 'emailClicked'");
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AttendeeListSortViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selected = null;

    // Each listener is removed so the view no longer calls into the cleared holder, and then the
    // reference is dropped.
    view2131297414.setOnClickListener(null);
    view2131297414 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131297405.setOnClickListener(null);
    view2131297405 = null;
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
  }
}

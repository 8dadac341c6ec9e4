/*
 * Wires DateScrollerView's selector and its seven day cells by id, then clears them on unbind. The
 * cells are collected in id order, text_day1 to text_day7, and that becomes the Sunday-to-Saturday
 * slot order used for selection. Each required lookup throws rather than returning null, so the
 * list always holds seven entries.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class DateScrollerView_ViewBinding implements Unbinder {
  private DateScrollerView target;

  public DateScrollerView_ViewBinding(DateScrollerView target) {
    // Uses the view itself as the root for the lookups.
    this(target, target);
  }

  public DateScrollerView_ViewBinding(DateScrollerView target, View source) {
    this.target = target;

    target.selector = Utils.findRequiredView(source, R.id.view_selector, "field 'selector'");
    target.days = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.text_day1, "field 'days'", DateScrollerDateView.class),
        Utils.findRequiredViewAsType(source, R.id.text_day2, "field 'days'", DateScrollerDateView.class),
        Utils.findRequiredViewAsType(source, R.id.text_day3, "field 'days'", DateScrollerDateView.class),
        Utils.findRequiredViewAsType(source, R.id.text_day4, "field 'days'", DateScrollerDateView.class),
        Utils.findRequiredViewAsType(source, R.id.text_day5, "field 'days'", DateScrollerDateView.class),
        Utils.findRequiredViewAsType(source, R.id.text_day6, "field 'days'", DateScrollerDateView.class),
        Utils.findRequiredViewAsType(source, R.id.text_day7, "field 'days'", DateScrollerDateView.class));
  }

  @Override
  public void unbind() {
    DateScrollerView target = this.target;
    // The first unbind nulls target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selector = null;
    target.days = null;
  }
}

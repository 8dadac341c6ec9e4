/*
 * Wires the date filter row's views into a DateItem.DateViewHolder and routes their events back to
 * it. Each required view is found in the source layout, cast, and stored on a holder field.
 * Listeners are then attached that forward checkbox changes, touches on the two date fields and
 * clicks on the range label to the holder's methods. The view references kept here exist only so
 * unbind can detach those listeners again. unbind clears the holder fields and the listeners, and
 * it may run only once.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class DateItem$DateViewHolder_ViewBinding implements Unbinder {
  private DateItem.DateViewHolder target;

  /**
   * Only the four views that carry a listener are kept, so that unbind can remove those listeners;
   * rangeToText has no listener and so has no field here.
   */
  private View rangeCheckboxView;

  private View rangeLabelView;

  private View startTimeView;

  private View endTimeView;

  @SuppressLint("ClickableViewAccessibility")
  public DateItem$DateViewHolder_ViewBinding(final DateItem.DateViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.checkbox_range, "field 'rangeCheckbox' and method 'onCheckedChanged'");
    target.rangeCheckbox = Utils.castView(view, R.id.checkbox_range, "field 'rangeCheckbox'", CheckBox.class);
    rangeCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time, "field 'endTimeEditText' and method 'onEditTextTouched'");
    target.endTimeEditText = Utils.castView(view, R.id.edit_text_end_time, "field 'endTimeEditText'", EditText.class);
    endTimeView = view;
    // The start and end fields share one touch handler, and the holder tells them apart by the
    // touched view's id.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onEditTextTouched(touchedView, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_start_time, "field 'startTimeEditText' and method 'onEditTextTouched'");
    target.startTimeEditText = Utils.castView(view, R.id.edit_text_start_time, "field 'startTimeEditText'", EditText.class);
    startTimeView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onEditTextTouched(touchedView, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_range_label, "field 'rangeLabelText' and method 'onRangeLabelClicked'");
    target.rangeLabelText = Utils.castView(view, R.id.text_range_label, "field 'rangeLabelText'", TextView.class);
    rangeLabelView = view;
    // A debouncing click listener drops repeated taps arriving in quick succession, so a double
    // tap on the label does not toggle the checkbox twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRangeLabelClicked();
      }
    });
    target.rangeToText = Utils.findRequiredViewAsType(source, R.id.text_range_to, "field 'rangeToText'", TextView.class);
  }

  @Override
  public void unbind() {
    DateItem.DateViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rangeCheckbox = null;
    target.endTimeEditText = null;
    target.startTimeEditText = null;
    target.rangeLabelText = null;
    target.rangeToText = null;

    ((CompoundButton) rangeCheckboxView).setOnCheckedChangeListener(null);
    rangeCheckboxView = null;
    endTimeView.setOnTouchListener(null);
    endTimeView = null;
    startTimeView.setOnTouchListener(null);
    startTimeView = null;
    rangeLabelView.setOnClickListener(null);
    rangeLabelView = null;
  }
}

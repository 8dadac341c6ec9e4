/*
 * Wires a NumberItem.NumberViewHolder to its layout. The four comparison inputs and the range
 * views are stored in holder fields. The range checkbox, both range inputs and the range label get
 * listeners that forward to the holder's handlers. Each listener, and the view it was set on, is
 * kept in a field of this binder so unbind can detach exactly those instances. unbind nulls the
 * holder's view fields first, then removes every listener, and may be called only once.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.ToggleEditText;

public class NumberItem$NumberViewHolder_ViewBinding implements Unbinder {
  private NumberItem.NumberViewHolder target;

  /**
   * checkboxView, rangeFirstView, rangeSecondView and rangeLabelView keep the views whose
   * listeners must be removed in unbind; the label view has no holder field, only a click handler.
   */
  private View checkboxView;

  private View rangeFirstView;

  private TextWatcher rangeFirstTextWatcher;

  private View rangeSecondView;

  private TextWatcher rangeSecondTextWatcher;

  private View rangeLabelView;

  @UiThread
  public NumberItem$NumberViewHolder_ViewBinding(NumberItem.NumberViewHolder target, View source) {
    this.target = target;

    target.equalsText = Utils.findRequiredViewAsType(source, R.id.equals_text, "field 'equalsText'", ToggleEditText.class);
    target.doesNotEqualText = Utils.findRequiredViewAsType(source, R.id.does_not_equal_text, "field 'doesNotEqualText'", ToggleEditText.class);
    target.greaterThanText = Utils.findRequiredViewAsType(source, R.id.greater_than_text, "field 'greaterThanText'", ToggleEditText.class);
    target.lessThanText = Utils.findRequiredViewAsType(source, R.id.less_than_text, "field 'lessThanText'", ToggleEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.checkbox_range, "field 'rangeCheckbox' and method 'onCheckedChanged'");
    target.rangeCheckbox = Utils.castView(view, R.id.checkbox_range, "field 'rangeCheckbox'", CheckBox.class);
    checkboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_range_first, "field 'rangeFirstEditText' and method 'onFirstRangeTextChanged'");
    target.rangeFirstEditText = Utils.castView(view, R.id.edit_text_range_first, "field 'rangeFirstEditText'", EditText.class);
    rangeFirstView = view;
    // Only onTextChanged forwards anything. It fires on every change to the text, including
    // setText calls the holder makes itself, so text set in code also reaches
    // onFirstRangeTextChanged.
    rangeFirstTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The text arrives as a CharSequence and is cast to the Editable that the handler expects.
        target.onFirstRangeTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onFirstRangeTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(rangeFirstTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_text_range_second, "field 'rangeSecondEditText' and method 'onSecondRangeTextChanged'");
    target.rangeSecondEditText = Utils.castView(view, R.id.edit_text_range_second, "field 'rangeSecondEditText'", EditText.class);
    rangeSecondView = view;
    // Same pattern as the first range input, forwarding to onSecondRangeTextChanged.
    rangeSecondTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSecondRangeTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onSecondRangeTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(rangeSecondTextWatcher);
    target.rangeToText = Utils.findRequiredViewAsType(source, R.id.text_range_to, "field 'rangeToText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_range_label, "method 'onRangeLabelClicked'");
    rangeLabelView = view;
    // The click goes through a debouncing listener, so a rapid second tap is dropped instead of
    // toggling the range checkbox twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRangeLabelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberItem.NumberViewHolder target = this.target;
    // A second unbind finds target null and throws, so the binder must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.equalsText = null;
    target.doesNotEqualText = null;
    target.greaterThanText = null;
    target.lessThanText = null;
    target.rangeCheckbox = null;
    target.rangeFirstEditText = null;
    target.rangeSecondEditText = null;
    target.rangeToText = null;

    ((CompoundButton) checkboxView).setOnCheckedChangeListener(null);
    checkboxView = null;
    ((TextView) rangeFirstView).removeTextChangedListener(rangeFirstTextWatcher);
    rangeFirstTextWatcher = null;
    rangeFirstView = null;
    ((TextView) rangeSecondView).removeTextChangedListener(rangeSecondTextWatcher);
    rangeSecondTextWatcher = null;
    rangeSecondView = null;
    rangeLabelView.setOnClickListener(null);
    rangeLabelView = null;
  }
}

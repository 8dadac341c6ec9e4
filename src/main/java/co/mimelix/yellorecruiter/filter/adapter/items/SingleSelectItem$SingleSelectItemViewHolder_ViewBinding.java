/*
 * Wires a yes/no holder to its layout. The two labels and two checkboxes become fields, and both
 * checkboxes report check changes to the holder's single onCheckedChangedYes method. The yes and
 * no click areas call onYesClicked and onNoClicked. Each view that gets a listener is kept in its
 * own field, so unbind can remove the listener after the holder's fields are nulled. unbind throws
 * if it is called twice.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class SingleSelectItem$SingleSelectItemViewHolder_ViewBinding implements Unbinder {
  private SingleSelectItem.SingleSelectItemViewHolder target;

  private View yesCheckBoxView;
  private View noCheckBoxView;
  private View yesClickView;
  private View noClickView;

  public SingleSelectItem$SingleSelectItemViewHolder_ViewBinding(
      final SingleSelectItem.SingleSelectItemViewHolder target, View source) {
    this.target = target;

    target.yesLabel = Utils.findRequiredViewAsType(source, R.id.text_label_yes, "field 'yesLabel'", TextView.class);

    // Fetched first as a plain View so that one reference both fills the typed field and carries
    // the listener. The message names both uses, for the error raised if the id is absent.
    View yesCheckbox = Utils.findRequiredView(source, R.id.checkbox_yes, "field 'yesCheckBox' and method 'onCheckedChangedYes'");
    target.yesCheckBox = Utils.castView(yesCheckbox, R.id.checkbox_yes, "field 'yesCheckBox'", CheckBox.class);
    yesCheckBoxView = yesCheckbox;
    ((CompoundButton) yesCheckbox).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onCheckedChangedYes(button, checked);
          }
        });

    target.noLabel = Utils.findRequiredViewAsType(source, R.id.text_label_no, "field 'noLabel'", TextView.class);

    // The no checkbox reports to the same holder method as yes; the holder tells the two apart by
    // comparing the button with yesCheckBox.
    View noCheckbox = Utils.findRequiredView(source, R.id.checkbox_no, "field 'noCheckBox' and method 'onCheckedChangedYes'");
    target.noCheckBox = Utils.castView(noCheckbox, R.id.checkbox_no, "field 'noCheckBox'", CheckBox.class);
    noCheckBoxView = noCheckbox;
    ((CompoundButton) noCheckbox).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onCheckedChangedYes(button, checked);
          }
        });

    View yes = Utils.findRequiredView(source, R.id.yes, "method 'onYesClicked'");
    yesClickView = yes;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a single tap
    // on the row toggles its checkbox once.
    yes.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onYesClicked();
      }
    });

    View no = Utils.findRequiredView(source, R.id.no, "method 'onNoClicked'");
    noClickView = no;
    no.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SingleSelectItem.SingleSelectItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Listeners are detached from the kept views, not from the holder fields, because those fields
    // are already null by that point.
    this.target = null;

    target.yesLabel = null;
    target.yesCheckBox = null;
    target.noLabel = null;
    target.noCheckBox = null;

    ((CompoundButton) yesCheckBoxView).setOnCheckedChangeListener(null);
    yesCheckBoxView = null;
    ((CompoundButton) noCheckBoxView).setOnCheckedChangeListener(null);
    noCheckBoxView = null;
    yesClickView.setOnClickListener(null);
    yesClickView = null;
    noClickView.setOnClickListener(null);
    noClickView = null;
  }
}

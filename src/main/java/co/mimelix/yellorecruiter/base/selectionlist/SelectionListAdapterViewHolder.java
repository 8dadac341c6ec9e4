/*
 * Holds the check box, radio button and name label of a selection row. Each may be null, because
 * the binding looks them up as optional views, and the adapter reads them through the getters.
 */
package co.mimelix.yellorecruiter.base.selectionlist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;

public class SelectionListAdapterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.radio)
    RadioButton radio;
    @BindView(R.id.text_form_name)
    TextView formNameView;

    public SelectionListAdapterViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public View getItemView() {
        return itemView;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public RadioButton getRadioButton() {
        return radio;
    }

    public TextView getTextView() {
        return formNameView;
    }

    /**
     * Appends the position to fixed tags, so position 3 gives "text_form_checkbox-3". Both the
     * check box and the label are dereferenced directly.
     */
    public void setContentDescriptions(final int position) {
        getCheckBox().setContentDescription("text_form_checkbox-" + position);
        getTextView().setContentDescription("text_form_name-" + position);
    }
}

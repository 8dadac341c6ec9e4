/*
 * ButterKnife binding that fills the row holder's three view fields from the source view and
 * clears them on unbind. Subclass bindings call this constructor first.
 */
package co.mimelix.yellorecruiter.base.selectionlist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class SelectionListAdapterViewHolder_ViewBinding implements Unbinder {

    private SelectionListAdapterViewHolder target;

    public SelectionListAdapterViewHolder_ViewBinding(SelectionListAdapterViewHolder target, View source) {

        this.target = target;

        // Optional lookups return null when a layout lacks the id, which is why the adapter checks
        // these views for null.
        target.checkBox = Utils.findOptionalViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        target.radio = Utils.findOptionalViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
        target.formNameView = Utils.findOptionalViewAsType(source, R.id.text_form_name, "field 'formNameView'", TextView.class);

    }

    @Override
    public void unbind() {
        SelectionListAdapterViewHolder target = this.target;

        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.checkBox = null;
        target.radio = null;
        target.formNameView = null;
    }
}

/*
 * ButterKnife binding for the date header holder. The parent binding first looks up the optional
 * check box, radio and name views, then this constructor requires the date view and throws if it
 * is absent.
 */
package co.mimelix.yellorecruiter.base.scheduling;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapterViewHolder_ViewBinding;

public class SchedulingHeaderViewHolder_ViewBinding extends SelectionListAdapterViewHolder_ViewBinding {

    private SchedulingHeaderViewHolder target;

    public SchedulingHeaderViewHolder_ViewBinding(SchedulingHeaderViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.date = Utils.findRequiredViewAsType(source, R.id.text_date_calendar_item, "field 'date'", TextView.class);

    }

    @Override
    public void unbind() {
        SchedulingHeaderViewHolder target = this.target;

        // A second unbind throws here. This class clears its own field before super.unbind clears
        // the parent's.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.date = null;

        super.unbind();
    }
}

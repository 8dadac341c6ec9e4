/*
 * Wires the two layout fields of AgendaItemDetailsView to views found by id in a source view,
 * failing if either is missing, and clears them on unbind. A binding can be unbound once.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class AgendaItemDetailsView_ViewBinding implements Unbinder {
    private AgendaItemDetailsView target;

    public AgendaItemDetailsView_ViewBinding(AgendaItemDetailsView target) {
        // The view itself is the source searched for the bound ids.
        this(target, target);
    }

    public AgendaItemDetailsView_ViewBinding(AgendaItemDetailsView target, View source) {
        this.target = target;

        target.agendaItemLayout = Utils.findRequiredView(source, R.id.layout_agenda_item, "field 'agendaItemLayout'");
        target.agendaItemEmptyLayout = Utils.findRequiredView(source, R.id.layout_agenda_item_empty, "field 'agendaItemEmptyLayout'");
    }

    @Override
    public void unbind() {
        AgendaItemDetailsView target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.agendaItemLayout = null;
        target.agendaItemEmptyLayout = null;
    }
}

/*
 * Binds the list view of AttendeeListActivity by id and clears it again on unbind. The
 * one-argument constructor looks the view up in the window's decor view. unbind may run only once,
 * since it nulls the stored target and a second call throws IllegalStateException.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.sessiondetails.sessionattendees;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public class AttendeeListActivity_ViewBinding implements Unbinder {
    private AttendeeListActivity target;

    public AttendeeListActivity_ViewBinding(AttendeeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AttendeeListActivity_ViewBinding(AttendeeListActivity target, View source) {
        this.target = target;

        // Fails if the id is missing or the view is not an LCERecyclerView.
        target.lceRecyclerView = Utils.findRequiredViewAsType(source, R.id.lcerecyclerview, "field 'lceRecyclerView'", LCERecyclerView.class);
    }

    @Override
    public void unbind() {
        AttendeeListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.lceRecyclerView = null;
        }
    }
}

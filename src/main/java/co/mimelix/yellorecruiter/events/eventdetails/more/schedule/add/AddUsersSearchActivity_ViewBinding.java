/*
 * Binds the search activity's app bar and toolbar fields to views found under a root view, on top
 * of the base class's bindings, and sets them back to null on unbind.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add;

import android.view.View;

import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

import com.google.android.material.appbar.AppBarLayout;

public class AddUsersSearchActivity_ViewBinding extends BaseAddUsersActivity_ViewBinding {

    private AddUsersSearchActivity target;

    public AddUsersSearchActivity_ViewBinding(AddUsersSearchActivity target) {
        // This one-argument form uses the window's decor view as the root, so both views are
        // looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public AddUsersSearchActivity_ViewBinding(AddUsersSearchActivity target,
            View source) {
        super(target, source);
        this.target = target;

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field " +
                "'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind() {
        AddUsersSearchActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.appBarLayout = null;
        target.toolbar = null;

        // This class's own fields are cleared before the base unbind runs.
        super.unbind();
    }
}

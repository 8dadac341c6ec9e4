/*
 * Connects the session email screen's fields and template-row click to views found under a source
 * view, on top of the base email screen's bindings; unbind undoes this.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees.email;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.email.BaseEmailActivity_ViewBinding;
import co.mimelix.yellorecruiter.views.BottomBar;

public class SessionEmailActivity_ViewBinding extends BaseEmailActivity_ViewBinding {
    private SessionEmailActivity target;

    private View layoutSelectEmailTemplateView;

    public SessionEmailActivity_ViewBinding(SessionEmailActivity target) {
        // When only the activity is given, its window's decor view is the root searched for views.
        this(target, target.getWindow().getDecorView());
    }

    public SessionEmailActivity_ViewBinding(SessionEmailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup requires the view to exist in the layout and fails at bind time otherwise,
        // so a renamed id breaks here rather than later.
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
        target.rootLayout = Utils.findRequiredView(source, R.id.layout_root, "field 'rootLayout'");

        // region OnClick
        layoutSelectEmailTemplateView = Utils.findRequiredView(source, R.id.layout_select_email_template,
                "method 'emailTemplateMenuClicked'");
        // Clicks on the template row are debounced before they reach emailTemplateMenuClicked.
        layoutSelectEmailTemplateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.emailTemplateMenuClicked();
            }
        });
        // endregion
    }

    @Override
    public void unbind() {
        SessionEmailActivity target = this.target;
        // A second unbind finds the target already cleared and throws instead of unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bottomBar = null;
        target.rootLayout = null;

        // Removing the listener stops the row from calling into the activity once the bindings are
        // cleared.
        layoutSelectEmailTemplateView.setOnClickListener(null);
        layoutSelectEmailTemplateView = null;

        super.unbind();
    }
}

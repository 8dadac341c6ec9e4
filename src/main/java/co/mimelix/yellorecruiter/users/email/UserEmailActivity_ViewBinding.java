/*
 * Connects UserEmailActivity's bound fields and its template-selector click handler to views in
 * the layout, and releases them again. The one-argument constructor uses the window's decor view
 * as the search root. The two-argument constructor lets the base binding bind first, then looks up
 * each required view, failing if a view is missing or of the wrong type. unbind clears the fields
 * and the listener, then lets the base class unbind, and may run only once.
 */
package co.mimelix.yellorecruiter.users.email;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.email.BaseEmailActivity_ViewBinding;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public class UserEmailActivity_ViewBinding extends BaseEmailActivity_ViewBinding
{
    /**
     * Non-null while bound; unbind uses it to detect a second call.
     */
    private UserEmailActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View view2131296917;

    @UiThread
    public UserEmailActivity_ViewBinding(UserEmailActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserEmailActivity_ViewBinding(final UserEmailActivity target, View source)
    {
        super(target, source);

        this.target = target;

        target.rootLayout = Utils.findRequiredView(source, R.id.layout_root, "field 'rootLayout'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BrandedToolbar.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
        view2131296917 = Utils.findRequiredView(source, R.id.layout_select_email_template, "method 'emailTemplateMenuClicked'");
        view2131296917.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.emailTemplateMenuClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        UserEmailActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.toolbar = null;
        target.bottomBar = null;

        // Removing the listener drops the anonymous class that holds the activity.
        view2131296917.setOnClickListener(null);
        view2131296917 = null;

        super.unbind();
    }
}

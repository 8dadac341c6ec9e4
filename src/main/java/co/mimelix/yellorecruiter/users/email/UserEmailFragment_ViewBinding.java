/*
 * Connects UserEmailFragment's template-selector click to its handler after the base binding has
 * bound its own views. The click uses a debounced listener that calls emailTemplateMenuClicked.
 * unbind detaches the listener and then lets the base class unbind, and may run only once.
 */
package co.mimelix.yellorecruiter.users.email;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.email.BaseEmailFragment_ViewBinding;

public class UserEmailFragment_ViewBinding extends BaseEmailFragment_ViewBinding
{

    private UserEmailFragment target;

    /**
     * Kept so unbind can detach the listener from the same view.
     */
    private View view2131296917;

    @UiThread public UserEmailFragment_ViewBinding(final UserEmailFragment target, View source)
    {
        super(target, source);

        this.target = target;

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

    @Override public void unbind()
    {
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296917.setOnClickListener(null);
        view2131296917 = null;

        super.unbind();
    }
}

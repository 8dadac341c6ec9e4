/*
 * Connects the invite search screen's submit button to submitClicked, on top of the base search
 * activity's bindings, and removes that click handler again on unbind.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.scheduling.selection.search.BaseSchedulingSelectionSearchActivity_ViewBinding;

public class InviteSelectionSearchActivity_ViewBinding extends BaseSchedulingSelectionSearchActivity_ViewBinding
{
    private InviteSelectionSearchActivity target;

    private View textSubmitView;

    /**
     * Uses the window's decor view as the root, so the lookup covers the whole activity layout.
     */
    public InviteSelectionSearchActivity_ViewBinding(InviteSelectionSearchActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public InviteSelectionSearchActivity_ViewBinding(final InviteSelectionSearchActivity target, View source)
    {
        super(target, source);
        this.target = target;

        textSubmitView = Utils.findRequiredView(source, R.id.text_submit, "method 'submitClicked'");
        // The debouncing listener drops repeat clicks that arrive before the first has been
        // handled, so a quick double tap submits once.
        textSubmitView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clickedView)
            {
                target.submitClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        InviteSelectionSearchActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Detaches the listener so the view no longer holds a reference back to the activity.
        textSubmitView.setOnClickListener(null);
        textSubmitView = null;

        super.unbind();
    }
}

/*
 * Looks up the dialog's layout container, options area, progress bar and three option rows in the
 * inflated view and assigns them to the fragment's fields, then nulls all six again on unbind. The
 * fragment creates it through ButterKnife.bind in onCreateDialog and calls unbind in onDestroy.
 */
package co.mimelix.yellorecruiter.users.scheduling.options;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class SchedulingOptionsDialogFragment_ViewBinding implements Unbinder
{
    private SchedulingOptionsDialogFragment target;

    public SchedulingOptionsDialogFragment_ViewBinding(SchedulingOptionsDialogFragment target, View source)
    {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or a typed view has the wrong
        // class, so the layout must contain all six.
        target.schedulingOptionsDialogLayout = Utils.findRequiredViewAsType(source, R.id.layout_scheduling_options_dialog, "field 'schedulingOptionsDialogLayout'", ViewGroup.class);
        target.schedulingOptionsLayout = Utils.findRequiredView(source, R.id.layout_scheduling_options, "field 'schedulingOptionsLayout'");
        target.loadingProgressBar = Utils.findRequiredView(source, R.id.progress_bar_loading, "field 'loadingProgressBar'");
        target.schedulingOptionInterviewView = Utils.findRequiredViewAsType(source, R.id.text_scheduling_option_interview, "field 'schedulingOptionInterviewView'", TextView.class);
        target.schedulingOptionSessionView = Utils.findRequiredViewAsType(source, R.id.text_scheduling_option_session, "field 'schedulingOptionSessionView'", TextView.class);
        target.schedulingOptionEventView = Utils.findRequiredViewAsType(source, R.id.text_scheduling_option_event, "field 'schedulingOptionEventView'", TextView.class);
    }

    @Override
    public void unbind()
    {
        SchedulingOptionsDialogFragment target = this.target;
        // Unbinding twice throws rather than silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.schedulingOptionsDialogLayout = null;
        target.schedulingOptionsLayout = null;
        target.loadingProgressBar = null;
        target.schedulingOptionInterviewView = null;
        target.schedulingOptionSessionView = null;
        target.schedulingOptionEventView = null;
    }
}

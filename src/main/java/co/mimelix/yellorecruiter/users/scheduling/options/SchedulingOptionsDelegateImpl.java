/*
 * Decides, from the available scheduling options, whether to show a chooser, go straight to one
 * selection screen or report that none exist. It drives the loading dialog through the listener's
 * SchedulingOptionsView. Selected events are stored in the shared SchedulingManager, while each
 * navigation gets a new manager built from it with a type set. Every view call is skipped while no
 * listener is set, so setListener must come before results arrive.
 */
package co.mimelix.yellorecruiter.users.scheduling.options;

import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import com.pridenor.rc2module.models.RC2Event;

import java.util.Set;

/**
 * Handles the logic around what to show and where the user is allowed to navigate when
 * choosing any of the options.
 */
public class SchedulingOptionsDelegateImpl implements SchedulingOptionsDelegate
{

    private final SchedulingManager schedulingManager;
    private SchedulingOptionsDelegateListener listener;
    /**
     * Records whether loading was requested, so repeated show calls display it once;
     * showSchedulingOptions and hideSchedulingOptionsLoading reset it.
     */
    private boolean isLoadingShowing = false;

    SchedulingOptionsDelegateImpl(SchedulingManager schedulingManager)
    {
        this.schedulingManager = schedulingManager;
    }

    /**
     * @param schedulingManager should contain everything needed for the corresponding search
     * @return a new instance of this delegate impl.
     */
    public static SchedulingOptionsDelegate getInstance(SchedulingManager schedulingManager)
    {
        return new SchedulingOptionsDelegateImpl(schedulingManager);
    }

    @Override
    public void setListener(SchedulingOptionsDelegateListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onEventSelected(RC2Event event)
    {
        schedulingManager.selectEvent(event);
    }

    @Override
    public RC2Event getSelectedEvent()
    {
        return schedulingManager.getSelectedEvent();
    }

    @Override
    public void showSchedulingOptionsLoading()
    {
        // The flag is set even with no listener, so after that a call here shows nothing until the
        // flag is reset.
        if (listener == null || isLoadingShowing)
        {
            isLoadingShowing = true;
            return;
        }
        listener.getSchedulingOptionsView().showSchedulingOptionsLoading();
        isLoadingShowing = true;
    }

    @Override
    public void hideSchedulingOptionsLoading()
    {
        if (listener != null)
        {
            listener.getSchedulingOptionsView().dismissSchedulingOptionsDialog();
        }
        isLoadingShowing = false;
    }

    @Override
    public void onSchedulingOptionsClicked(SchedulingOption option)
    {
        if (listener == null)
        {
            return;
        }
        // Each option opens its screen with a new manager whose scheduling type is 2, 1 or -1
        // respectively, then dismisses the options dialog.
        switch (option)
        {
            case INTERVIEW:
                listener.getSchedulingOptionsView().showInterviewSelection(getNextSchedulingManager(2));
                break;
            case SESSION:
                listener.getSchedulingOptionsView().showSessionSelection(getNextSchedulingManager(1));
                break;
            case ATTACH_EVENT:
                listener.getSchedulingOptionsView().showAttachToEvent(getNextSchedulingManager(-1));
                break;
        }
        hideSchedulingOptionsLoading();

    }

    @Override
    public void showSchedulingOptions(Set<SchedulingOption> schedulingOptions)
    {
        if (listener == null)
        {
            return;
        }
        isLoadingShowing = false;
        SchedulingOption firstOption = schedulingOptions.isEmpty() ? null : schedulingOptions.iterator().next();
        // Two or more options, or a lone ATTACH_EVENT, go to the chooser. A single INTERVIEW or
        // SESSION is chosen at once; for example, {SESSION} opens session selection with type 1.
        // An empty set dismisses the dialog and shows the no-schedules error.
        if (schedulingOptions.size() > 1 || (schedulingOptions.size() == 1 && firstOption == SchedulingOption.ATTACH_EVENT))
        {
            listener.getSchedulingOptionsView().showScheduleOptions(schedulingOptions);
            return;
        }
        if (schedulingOptions.size() == 1 && firstOption != null)
        {
            onSchedulingOptionsClicked(firstOption);
            return;
        }
        hideSchedulingOptionsLoading();
        listener.getSchedulingOptionsView().showNoSchedulesOrSessionsError();
    }

    private SchedulingManager getNextSchedulingManager(int schedulingType)
    {
        SchedulingManager newManager = new SchedulingManager(schedulingManager);
        newManager.setSchedulingType(schedulingType);
        return newManager;
    }

}

/*
 * Contract for the logic behind the scheduling options dialog: tracking the selected event and the
 * loading state, and reacting to the set of available options or to a chosen one.
 */
package co.mimelix.yellorecruiter.users.scheduling.options;

import com.pridenor.rc2module.models.RC2Event;

import java.util.Set;

public interface SchedulingOptionsDelegate
{

    void setListener(SchedulingOptionsDelegateListener listener);

    void onEventSelected(RC2Event event);

    RC2Event getSelectedEvent();

    void showSchedulingOptionsLoading();

    void onSchedulingOptionsClicked(SchedulingOption option);

    void showSchedulingOptions(Set<SchedulingOption> schedulingOptions);

    void hideSchedulingOptionsLoading();

}

/*
 * Builds one Completable that runs four tasks for an event in a fixed order: schedules, then
 * sessions, then users, then invites, each keyed by the same event id. andThen starts each task
 * only after the previous one completes, so an error in one stops the rest.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.tasks.events.users.GetUsersByEventTask;
import com.pridenor.rc2module.tasks.invites.GetInvitesByEventIdTask;
import com.pridenor.rc2module.tasks.scheduling.GetSchedulesByEventTask;
import com.pridenor.rc2module.tasks.scheduling.GetSessionsByEventTask;

import io.reactivex.Completable;

public class UpdateEventObservable
{
    /**
     * Private constructor, so the class is used only through its static factory.
     */
    private UpdateEventObservable()
    {
    }

    /**
     * Each call builds a fresh chain. rc2Event must be non-null, because getEventId and every
     * getInstance run while the chain is built, before anyone subscribes.
     */
    public static Completable getCompletable(RC2Event rc2Event)
    {
        return GetSchedulesByEventTask.getInstance(rc2Event.getEventId(), true)
                .andThen(GetSessionsByEventTask.getInstance(rc2Event.getEventId(), true))
                .andThen(GetUsersByEventTask.getInstance(rc2Event.getEventId(), true, true))
                .andThen(GetInvitesByEventIdTask.getInstance(rc2Event.getEventId(), true));
    }
}

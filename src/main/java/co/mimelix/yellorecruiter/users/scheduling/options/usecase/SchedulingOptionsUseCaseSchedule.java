/*
 * Narrows and extends the invite option check for scheduling. The interview option also requires
 * the SchedulingManager to hold exactly one user. An ATTACH_EVENT option is appended when the
 * event differs from the manager's original event and attaching is allowed. All three Maybes go
 * through the parent's merge into one set.
 */
package co.mimelix.yellorecruiter.users.scheduling.options.usecase;

import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOption;

import com.pridenor.rc2module.database.DaoManager;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public class SchedulingOptionsUseCaseSchedule extends SchedulingOptionsUseCaseInvite {

    private final SchedulingManager schedulingManager;
    /**
     * Fixed at construction; when false, ATTACH_EVENT is never offered for any event.
     */
    private final boolean canAttachToEvent;

    public static SchedulingOptionsUseCase getInstance(DaoManager daoManager,
                                                       SchedulingManager schedulingManager,
                                                       boolean canAttachToEvent) {
        return new SchedulingOptionsUseCaseSchedule(daoManager, schedulingManager, canAttachToEvent);
    }

    private SchedulingOptionsUseCaseSchedule(DaoManager daoManager,
                                             SchedulingManager schedulingManager,
                                             boolean canAttachToEvent) {
        super(daoManager);
        this.schedulingManager = schedulingManager;
        this.canAttachToEvent = canAttachToEvent;
    }

    @Override
    List<Maybe<SchedulingOption>> getOptionMaybes(Integer eventId) {
        final List<Maybe<SchedulingOption>> optionMaybes = super.getOptionMaybes(eventId);
        // Appended after the parent's interview and session checks, so all three feed the same
        // merge.
        optionMaybes.add(checkEventOption(eventId));
        return optionMaybes;
    }

    @Override
    Maybe<SchedulingOption> checkInterviewOption(Integer eventId) {
        // Runs after the parent's count check: with 2 users and 4 interviews, the parent emits
        // INTERVIEW and this filter drops it.
        return super.checkInterviewOption(eventId)
                .filter(schedulingOption -> schedulingManager.getNumUsers() == 1);
    }

    /**
     * Built from a constant, so no database query runs; eventId must not be null because equals is
     * called on it.
     */
    private Maybe<SchedulingOption> checkEventOption(Integer eventId) {
        return Single.just(SchedulingOption.ATTACH_EVENT)
                .filter(schedulingOption -> !eventId.equals(schedulingManager.getOriginalEvent().getEventId()) && canAttachToEvent);
    }
}

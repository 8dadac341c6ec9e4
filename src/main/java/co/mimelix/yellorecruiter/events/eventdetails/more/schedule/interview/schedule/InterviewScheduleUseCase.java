/*
 * Builds a schedule's slot list from local DAOs. It walks the adapter's occurrences in order,
 * loads the slots of each one, attaches each slot's attendees and collects everything into one
 * list. concatMap keeps each occurrence's slots together and in query order, which the presenter
 * relies on when it starts a new layout at each occurrence change.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2InterviewDao;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

import java.util.List;

public class InterviewScheduleUseCase {

    public interface Adapter {
        @NonNull
        public RC2Event getEvent();

        @NonNull
        public List<RC2Interview> getOccurrences();
    }

    @NonNull
    private final InterviewScheduleErrorHandler errorHandler = new InterviewScheduleErrorHandler();

    @NonNull
    private final Adapter adapter;

    @NonNull
    private final DaoManager daoManager;

    InterviewScheduleUseCase(@NonNull Adapter adapter, @NonNull DaoManager daoManager) {
        this.adapter = adapter;
        this.daoManager = daoManager;
    }

    /**
     * Returns a new instance on every call.
     */
    static InterviewScheduleUseCase getInstance(
        @NonNull Adapter adapter,
        @NonNull DaoManager daoManager) {
        return new InterviewScheduleUseCase(adapter, daoManager);
    }

    /**
     * The Single emits only after every inner observable completes; an error from any DAO call or
     * error-handler check fails the whole list.
     */
    @NonNull
    Single<List<RC2Interview>> execute() {
        return Observable.fromIterable(adapter.getOccurrences())
            .compose(errorHandler.throwErrorIfNoOccurrences())
            .concatMap(interviewOccurrence -> ((RC2InterviewDao) this.daoManager
                .getDao("interviews"))
                .getInterviewSlots(adapter.getEvent().getEventId(), interviewOccurrence.getOccurrenceId())
                .flatMap(Observable::fromIterable)
                .compose(errorHandler.throwErrorIfNoSlots()))
            .concatMap(slot -> ((RC2UserDao) daoManager.getDao("users"))
                .getInterviewAttendees(slot.getOccurrenceId(), slot.getSlotId())
                .map(attendees -> {
                    // The slot itself is mutated, so the list holds the slot objects from the
                    // interviews DAO with their participants added.
                    slot.addParticipants(attendees);
                    return slot;
                }))
            .toList();
    }
}

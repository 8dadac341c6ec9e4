/*
 * Works out which scheduling options an event offers by counting its interviews and sessions. The
 * counts come from DAOs looked up by name in the DaoManager. execute builds one Maybe per option,
 * and each emits its option only when the matching count is above zero. The Maybes are then merged
 * into one set. getOptionMaybes and checkInterviewOption are package-private so a subclass can add
 * or narrow options.
 */
package co.mimelix.yellorecruiter.users.scheduling.options.usecase;

import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOption;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2InterviewDao;
import com.pridenor.rc2module.database.RC2SessionDao;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SchedulingOptionsUseCaseInvite implements SchedulingOptionsUseCase {

    private final DaoManager daoManager;

    public static SchedulingOptionsUseCase getInstance(DaoManager daoManager) {
        return new SchedulingOptionsUseCaseInvite(daoManager);
    }

    SchedulingOptionsUseCaseInvite(DaoManager daoManager) {
        this.daoManager = daoManager;
    }

    @Override
    public Single<Set<SchedulingOption>> execute(Integer eventId) {
        return mergeOptions(getOptionMaybes(eventId));
    }

    /**
     * Returns a mutable list so an overriding method can append more checks before the merge.
     */
    List<Maybe<SchedulingOption>> getOptionMaybes(Integer eventId) {
        final List<Maybe<SchedulingOption>> optionMaybes = new ArrayList<>();
        optionMaybes.add(checkInterviewOption(eventId));
        optionMaybes.add(checkSessionOption(eventId));
        return optionMaybes;
    }

    /**
     * The DAO registered under "interviews" is cast to RC2InterviewDao; a count of 0 leaves the
     * Maybe empty, so INTERVIEW is left out.
     */
    Maybe<SchedulingOption> checkInterviewOption(Integer eventId) {
        return ((RC2InterviewDao) daoManager.getDao("interviews")).getInterviewCount(eventId)
                .filter(integer -> integer > 0)
                .map(integer -> SchedulingOption.INTERVIEW);
    }

    private Maybe<SchedulingOption> checkSessionOption(Integer eventId) {
        return ((RC2SessionDao) daoManager.getDao("sessions")).getSessionCount(eventId)
                .filter(integer -> integer > 0)
                .map(integer -> SchedulingOption.SESSION);
    }

    /**
     * Maybe.merge completes once every source has emitted or completed empty, and the HashSet
     * drops duplicates. For example, 0 interviews and 3 sessions gives {SESSION}, and no matches
     * gives an empty set. An error from any source fails the Single.
     */
    private Single<Set<SchedulingOption>> mergeOptions(List<Maybe<SchedulingOption>> optionMaybes) {
        return Maybe.merge(optionMaybes)
                .collect(HashSet<SchedulingOption>::new, HashSet::add)
                .map(set -> (Set<SchedulingOption>) set);
    }
}

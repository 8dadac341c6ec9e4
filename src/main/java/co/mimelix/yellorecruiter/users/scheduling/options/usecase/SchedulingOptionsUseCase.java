/*
 * Contract that resolves, for one event id, the set of scheduling options available for it.
 */
package co.mimelix.yellorecruiter.users.scheduling.options.usecase;

import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOption;

import io.reactivex.Single;

import java.util.Set;

public interface SchedulingOptionsUseCase {

    Single<Set<SchedulingOption>> execute(Integer eventId);
}

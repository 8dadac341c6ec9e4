/*
 * Finds the collect form for one event. It looks up the event's own default form id and loads that
 * form, or falls back to the user's default collect form when the event has none. Both DAOs are
 * taken from the DAO manager when the use case is constructed.
 */
package co.mimelix.yellorecruiter.events.usecases

import co.mimelix.yellorecruiter.base.BaseSingleUseCase
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.defaultcollectform.DefaultCollectFormUseCase
import com.pridenor.rc2module.database.EventDefaultCollectFormDao
import com.pridenor.rc2module.database.RC2FormDao
import com.pridenor.rc2module.models.RC2Form
import io.reactivex.Single

open class EventCollectFormUseCase(private val eventId: Int)
    : BaseSingleUseCase<RC2Form>(), DefaultCollectFormUseCase{

    val eventDefaultCollectFormDao = getDaoManager().getDao(EventDefaultCollectFormDao.LABEL) as EventDefaultCollectFormDao
    val formDao = getDaoManager().getDao(RC2FormDao.LABEL) as RC2FormDao

    /**
     * If the lookup completes empty, toSingle puts -1 in its place, which picks the user-default
     * branch. singleOrError fails if the chosen form query emits nothing or more than one item.
     * The final map calls get() on whatever the form query emitted.
     */
    override fun execute(): Single<RC2Form> =
            eventDefaultCollectFormDao.loadDefaultCollectForm(eventId).toSingle(NO_EVENT_SPECIFIC_COLLECT_FORM)
                    .flatMap { collectFormId ->
                        if (collectFormId != NO_EVENT_SPECIFIC_COLLECT_FORM) formDao.getEvaluationForm(collectFormId).singleOrError()
                        else formDao.defaultUserCollectForm.singleOrError()
                    }.map { it.get() }

    companion object {
        /**
         * Marks an event with no form of its own; it must not match any real form id.
         */
        private const val NO_EVENT_SPECIFIC_COLLECT_FORM = -1
    }
}

/*
 * Searches events by a text query. The repository's query step runs first, then matching events
 * with their occurrences are read from the local DAO as one list.
 */
package co.mimelix.yellorecruiter.events.usecases

import co.mimelix.yellorecruiter.base.BaseSingleUseCase
import com.pridenor.rc2module.database.RC2EventDao
import com.pridenor.rc2module.models.RC2Event
import io.reactivex.Single

open class EventSearchUseCase(val query : String) : BaseSingleUseCase<List<RC2Event>>() {
    override fun execute(): Single<List<RC2Event>> {
        val dao = getDaoManager().getDao(RC2EventDao.LABEL) as RC2EventDao
        // andThen subscribes the DAO search only after the repository Completable finishes, and
        // skips it if that step errors.
        return getTaskRepository().eventsForQuery(query, true).andThen(dao.getEventBySearchWithOccurrences(query,true)).singleOrError()
    }

    companion object {

        @JvmStatic
        fun getInstance(query: String): EventSearchUseCase {
            return EventSearchUseCase(query)
        }
    }

}

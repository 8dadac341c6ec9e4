/*
 * Searches events by a text query, running a repository lookup for the query before reading
 * matching events with occurrences from the local event DAO.
 */
package co.mimelix.yellorecruiter.users.scheduling

import co.mimelix.yellorecruiter.base.BaseSingleUseCase

import com.pridenor.rc2module.database.RC2EventDao
import com.pridenor.rc2module.models.RC2Event

import io.reactivex.Single

open class ScheduleEventSearchUseCase(val query: String) : BaseSingleUseCase<List<RC2Event>>() {

    override fun execute(): Single<List<RC2Event>> {
        val eventDao = daoManager.getDao<RC2EventDao>("events")

        // singleOrError makes the result fail unless the DAO stream emits exactly one list.
        return taskRepository.eventsForQuery(query, false)
            .andThen(
                eventDao.getEventBySearchWithOccurrences(query, false)
            ).singleOrError()
    }

    companion object {

        @JvmStatic
        fun getInstance(query: String): ScheduleEventSearchUseCase {
            return ScheduleEventSearchUseCase(query)
        }
    }
}

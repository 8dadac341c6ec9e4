/*
 * Loads one event by id. It first runs the repository download with the fullDetails and
 * forceRefresh flags, then reads the event with its occurrences from the local DAO as an Optional.
 */
package co.mimelix.yellorecruiter.events.usecases

import co.mimelix.yellorecruiter.base.BaseSingleUseCase
import com.pridenor.rc2module.database.RC2EventDao
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.utils.Optional
import io.reactivex.Single

class LoadEventByIdUseCase(val eventId : Int,
                           val fullDetails : Boolean = false,
                           val forceRefresh : Boolean = false) : BaseSingleUseCase<Optional<RC2Event>>(){
    override fun execute() : Single<Optional<RC2Event>>{
        val dao = getDaoManager().getDao(RC2EventDao.LABEL) as RC2EventDao
        // The DAO query is subscribed only after the download completes, so a download error ends
        // the chain without any local read. singleOrError turns an empty or multi-item query
        // result into an error.
        return getTaskRepository().downloadEventById(eventId,fullDetails,forceRefresh).andThen(dao.getEventWithOccurrencesQuery(eventId).singleOrError())
    }

    companion object {

        @JvmStatic
        fun getInstance(eventId: Int,fullDetails: Boolean,forceRefresh: Boolean): LoadEventByIdUseCase {
            return LoadEventByIdUseCase(eventId,fullDetails,forceRefresh)
        }
    }
}

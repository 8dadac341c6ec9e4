/*
 * Loads the list of event time zones. The repository download runs first, then the time zone list
 * is read from the local DAO.
 */
package co.mimelix.yellorecruiter.events.usecases

import co.mimelix.yellorecruiter.base.BaseSingleUseCase
import com.pridenor.rc2module.database.RC2TimeZonesDao
import com.pridenor.rc2module.models.RC2TimeZone
import io.reactivex.Single

class LoadEventTimeZonesUseCase : BaseSingleUseCase<List<RC2TimeZone>>() {
    override fun execute(): Single<List<RC2TimeZone>> {
        val dao = getDaoManager().getDao(RC2TimeZonesDao.LABEL) as RC2TimeZonesDao
        // firstOrError keeps only the DAO's first emission and errors if the query completes
        // without emitting.
        return getTaskRepository().downloadEventTimeZones().andThen(dao.getTimeZones()).firstOrError()
    }

    companion object {

        @JvmStatic
        fun getInstance(): LoadEventTimeZonesUseCase {
            return LoadEventTimeZonesUseCase()
        }
    }

}

/*
 * Loads the list of event types. The repository download runs first, then the event types are read
 * from the local DAO.
 */
package co.mimelix.yellorecruiter.events.usecases

import co.mimelix.yellorecruiter.base.BaseSingleUseCase
import com.pridenor.rc2module.database.RC2EventTypesDao
import com.pridenor.rc2module.models.RC2EventType
import io.reactivex.Single

class LoadEventTypesUseCase : BaseSingleUseCase<List<RC2EventType>>() {
    override fun execute(): Single<List<RC2EventType>> {
        val dao = getDaoManager().getDao(RC2EventTypesDao.LABEL) as RC2EventTypesDao
        // The DAO read starts only after the download completes; firstOrError takes just its first
        // emitted list.
        return getTaskRepository().downloadEventTypes().andThen(dao.getEventTypes()).firstOrError()
    }

    companion object {

        @JvmStatic
        fun getInstance(): LoadEventTypesUseCase {
            return LoadEventTypesUseCase()
        }
    }

}

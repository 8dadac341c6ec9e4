package co.mimelix.yellorecruiter.base

import co.mimelix.yellorecruiter.tasks.TaskRepository
import co.mimelix.yellorecruiter.utils.diutils.UseCaseInjector
import co.mimelix.yellorecruiter.utils.diutils.UseCaseWrapper
import com.pridenor.rc2module.database.DaoManager
import io.reactivex.Single

/**
 * A use case that produces its result as one Single, with the shared database and task
 * repository at hand.
 */
abstract class BaseSingleUseCase<T> : UseCase<Single<T>> {

    private val useCaseWrapper: UseCaseWrapper = UseCaseWrapper.getUseCaseWrapper().also { UseCaseInjector.inject(it) }

    protected fun getDaoManager(): DaoManager = useCaseWrapper.daoManager

    protected fun getTaskRepository(): TaskRepository = useCaseWrapper.taskManager
}

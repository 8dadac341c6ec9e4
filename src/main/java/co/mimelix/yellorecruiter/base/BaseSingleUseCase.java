package co.mimelix.yellorecruiter.base;

import co.mimelix.yellorecruiter.tasks.TaskRepository;
import co.mimelix.yellorecruiter.utils.diutils.UseCaseInjector;
import co.mimelix.yellorecruiter.utils.diutils.UseCaseWrapper;

import com.pridenor.rc2module.database.DaoManager;

import io.reactivex.Single;

/**
 * A use case that produces its result as one Single, with the shared database and task
 * repository at hand.
 */
public abstract class BaseSingleUseCase<T> implements UseCase<Single<T>> {

    private final UseCaseWrapper useCaseWrapper;

    protected BaseSingleUseCase() {
        useCaseWrapper = UseCaseWrapper.getUseCaseWrapper();
        // Runs before any subclass constructor body, so subclasses may already call the getters
        // there.
        UseCaseInjector.inject(useCaseWrapper);
    }

    protected DaoManager getDaoManager() {
        return useCaseWrapper.getDaoManager();
    }

    protected TaskRepository getTaskRepository() {
        return useCaseWrapper.getTaskManager();
    }
}

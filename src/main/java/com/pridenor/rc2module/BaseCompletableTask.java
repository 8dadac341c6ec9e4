package com.pridenor.rc2module;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.tasks.BaseTask;

import io.reactivex.Observable;

import java.util.List;

/**
 * Basic implementation of BaseTask that skips the database step and just runs the task's work.
 */
public abstract class BaseCompletableTask extends BaseTask {

    /**
     * The fourth super argument is always true for completable tasks; callers only pick the other
     * three flags.
     */
    public BaseCompletableTask(boolean sqlenabled, boolean apiLoadEnabled, boolean wait) {
        super(sqlenabled, apiLoadEnabled, wait, true);
    }

    @Override
    protected final Observable getDatabaseObservable(DaoManager manager) {
        // An empty Observable completes at once with no items, so the database step adds no data.
        return Observable.empty();
    }

    protected final void createCompletable(List<Object> dependencyData) {
        // Emits nothing from the database, so the task's work has to come from createObservable
        // alone.
        createObservable(dependencyData);
    }
}

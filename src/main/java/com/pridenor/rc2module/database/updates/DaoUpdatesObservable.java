package com.pridenor.rc2module.database.updates;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.annotations.BackpressureKind;
import io.reactivex.annotations.BackpressureSupport;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.SchedulerSupport;

/**
 * Observes changes to named database tables.
 */
public interface DaoUpdatesObservable {
    /**
     * Starts emitting updates for the tables in the parameter
     *
     * @param tables An array of table names
     * @return RxJava Observable which emits DaoUpdate
     */
    @BackpressureSupport(BackpressureKind.NONE)
    @SchedulerSupport("none")
    @NonNull
    Observable<DaoUpdate> updates(@NonNull final String... tables);

    /**
     * Returns an Observable that emits when one of the given tables changes, and returns the results of the Single passed in
     *
     * @param dbUpdateSingle Single subscribed to on each update
     * @param tables An array of table names
     * @return RxJava Observable which emits the return of the Single
     */
    @BackpressureSupport(BackpressureKind.SPECIAL)
    @SchedulerSupport("none")
    @NonNull
    <T> Observable<T> doOnUpdates(@NonNull final Single<T> dbUpdateSingle, @NonNull final String... tables);
}

package com.pridenor.rc2module.database.updates;

import co.mimelix.wonderfulwriter.WonderfulBus;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Builds table-update streams from the bus events. Each event is matched against table names
 * through its toString value.
 */
public class WonderfulDaoUpdatesObservable implements DaoUpdatesObservable {
    /** Time after an emitted change during which further changes are ignored */
    static final long THROTTLE_TIME_MS = 500L;

    /** Bus that emits events */
    @NonNull
    private final WonderfulBus wonderfulBus;
    /**
     * This scheduler is a constructor argument so that tests can pass one that controls the
     * throttle clock.
     */
    @NonNull
    private final Scheduler throttleScheduler;

    /**
     * Creates an instance that throttles on the computation scheduler
     *
     * @param wonderfulBus Bus that emits Database changes
     */
    @NonNull
    public static DaoUpdatesObservable getInstance(@NonNull final WonderfulBus wonderfulBus) {
        return new WonderfulDaoUpdatesObservable(wonderfulBus, Schedulers.computation());
    }

    /**
     * Constructor taking the scheduler used for throttling
     *
     * @param wonderfulBus Bus that emits database changes
     * @param throttleScheduler Scheduler to be used by throttleFirst internally
     */
    WonderfulDaoUpdatesObservable(@NonNull final WonderfulBus wonderfulBus,
                                  @NonNull final Scheduler throttleScheduler) {
        this.wonderfulBus = wonderfulBus;
        this.throttleScheduler = throttleScheduler;
    }

    @Override
    @NonNull
    public Observable<DaoUpdate> updates(@NonNull final String... tables) {
        final Set<String> tablesSet = toSet(tables);

        // Events whose string form is not one of the requested table names are dropped. If no
        // tables are given, nothing is emitted.
        return wonderfulBus.toObserverable()
                .map(Object::toString)
                .filter(tablesSet::contains)
                .map(DaoUpdate::new);
    }

    /**
     * Duplicate table names are collapsed, so filtering does one set lookup per event.
     */
    private Set<String> toSet(@NonNull final String... tables) {
        final Set<String> tableSet = new HashSet<>();
        Collections.addAll(tableSet, tables);
        return tableSet;
    }

    @Override
    @NonNull
    public <T> Observable<T> doOnUpdates(@NonNull final Single<T> dbUpdateSingle, @NonNull final String... tables) {
        // Only the first change in each 500 ms window starts the query. For example, changes at 0,
        // 200 and 600 ms run it twice, at 0 and 600 ms. flatMapSingle subscribes to the same
        // Single on every update, so it runs again each time, and results may overlap if a run is
        // slow.
        return updates(tables)
                .throttleFirst(THROTTLE_TIME_MS, TimeUnit.MILLISECONDS, this.throttleScheduler)
                .flatMapSingle(daoUpdate -> dbUpdateSingle);
    }
}

package co.mimelix.yellorecruiter.utils;

import io.reactivex.Scheduler;

/**
 * Supplies the schedulers streams run and are observed on.
 */
public interface SchedulerSource {
    Scheduler getMainScheduler();

    Scheduler getIoScheduler();

    /**
     * For CPU-bound work; the RxTransformer transformers use only io and main.
     */
    Scheduler getComputationScheduler();
}

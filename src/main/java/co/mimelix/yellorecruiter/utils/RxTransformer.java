package co.mimelix.yellorecruiter.utils;

import io.reactivex.CompletableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

/**
 * Transformers that run the upstream work on the io scheduler and deliver results on the main
 * scheduler.
 */
public interface RxTransformer extends SchedulerSource {
    <T> ObservableTransformer<T, T> applyIoSchedulers();

    <T> SingleTransformer<T, T> applySingleIoSchedulers();

    <T> MaybeTransformer<T, T> applyMaybeIoSchedulers();

    /**
     * A completable has no items, so only its completion or error moves to the main scheduler.
     */
    CompletableTransformer applyCompletableIoSchedulers();
}

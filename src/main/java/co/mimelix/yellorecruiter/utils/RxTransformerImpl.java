/*
 * Supplies the app's scheduler pairing through a single shared instance. Each transformer
 * subscribes the upstream on the io scheduler and moves its results to the Android main thread,
 * for Observable, Single, Maybe and Completable alike. The three getters hand out those schedulers
 * to other code.
 */
package co.mimelix.yellorecruiter.utils;

import io.reactivex.CompletableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared transformer: subscribes on io, observes on the Android main thread.
 */
public final class RxTransformerImpl implements RxTransformer {

    /**
     * Created when the class loads, so getInstance needs no locking and always returns this one
     * object.
     */
    private static final RxTransformerImpl INSTANCE = new RxTransformerImpl();

    private RxTransformerImpl() {
    }

    public static RxTransformerImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public <T> ObservableTransformer<T, T> applyIoSchedulers() {
        // subscribeOn sets where the upstream work starts and observeOn where later callbacks run,
        // so blocking work stays on io threads while subscribers can update views.
        return upstream -> upstream.subscribeOn(getIoScheduler()).observeOn(getMainScheduler());
    }

    @Override
    public <T> SingleTransformer<T, T> applySingleIoSchedulers() {
        return upstream -> upstream.subscribeOn(getIoScheduler()).observeOn(getMainScheduler());
    }

    @Override
    public <T> MaybeTransformer<T, T> applyMaybeIoSchedulers() {
        return upstream -> upstream.subscribeOn(getIoScheduler()).observeOn(getMainScheduler());
    }

    @Override
    public CompletableTransformer applyCompletableIoSchedulers() {
        return upstream -> upstream.subscribeOn(getIoScheduler()).observeOn(getMainScheduler());
    }

    @Override
    public Scheduler getMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler getIoScheduler() {
        return Schedulers.io();
    }

    @Override
    public Scheduler getComputationScheduler() {
        // Not used by the transformers here; it is only handed out to callers that want CPU-bound
        // work.
        return Schedulers.computation();
    }
}

/*
 * Runs a restartable countdown and calls its listener when the countdown completes or when clear()
 * is called. Each start() disposes any running countdown and subscribes afresh to a cold timer, so
 * the full period begins again. refresh() pushes a signal through a throttled stream that restarts
 * only a countdown already running, turning repeated activity into an extended idle window.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.code.ephemeral;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class EphemeralTimer implements Ephemeral {

    private final Refresher refresher;
    private final Completable countdownCompletable;
    private Disposable currentTimer;
    private OnClearListener onClearListener;

    EphemeralTimer(long timer, TimeUnit unit, Scheduler mainScheduler, Scheduler computationScheduler) {
        refresher = new Refresher();
        // Starting out disposed makes "never started" look the same as "stopped" to
        // stopCurrentTimer and to the refresh filter.
        currentTimer = DisposableHelper.DISPOSED;
        // Built once, but every subscription begins its own countdown, and completion is delivered
        // on the main scheduler.
        countdownCompletable = Completable.timer(timer, unit, computationScheduler)
                .subscribeOn(mainScheduler)
                .observeOn(mainScheduler);
        // At most one refresh per second gets through, and only while a countdown is live; it
        // restarts that countdown. With 45 s idle, refreshes at 30.0 s and 30.4 s count once and
        // move expiry to about 75 s.
        Observable.fromPublisher(refresher)
                .throttleFirst(1, TimeUnit.SECONDS, computationScheduler)
                .filter(refresh -> !currentTimer.isDisposed())
                .subscribeOn(mainScheduler)
                .subscribe(refresh -> start());
    }

    public static EphemeralTimer getInstance(int idleTime, TimeUnit timeUnit) {
        return new EphemeralTimer(idleTime, timeUnit, AndroidSchedulers.mainThread(), Schedulers.computation());
    }

    @Override
    public void start() {
        // Disposing first keeps at most one countdown alive, so an earlier one can no longer fire.
        stopCurrentTimer();
        currentTimer = countdownCompletable
                .subscribe(() -> {
                    if (onClearListener != null) {
                        onClearListener.cleared();
                    }
                });
    }

    private void stopCurrentTimer() {
        if (!currentTimer.isDisposed()) {
            currentTimer.dispose();
        }
    }

    @Override
    public void stop() {
        stopCurrentTimer();
    }

    @Override
    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    @Override
    public void refresh() {
        refresher.refresh();
    }

    @Override
    public void clear() {
        // Unlike expiry, this notifies at once, even when no countdown was running.
        stopCurrentTimer();
        if (onClearListener != null) {
            onClearListener.cleared();
        }
    }

    /**
     * Minimal publisher that forwards refresh signals to its single subscriber.
     */
    private static class Refresher implements Publisher<Boolean> {

        private Subscriber<? super Boolean> subscriber;

        @Override
        public void subscribe(Subscriber<? super Boolean> subscriber) {
            // Only the most recent subscriber is kept; each refresh() emits true to it.
            this.subscriber = subscriber;
        }

        private void refresh() {
            this.subscriber.onNext(true);
        }
    }

}

/*
 * Stand-in for androidx.work:work-rxjava2's RxWorker, which Maven Central does not serve.
 * A ListenableWorker whose work is the Single from createWork(), subscribed on the worker's background
 * executor; its result or error completes the future, and stopping the worker disposes the subscription.
 */
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {

  private Disposable subscription;

  public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  @NonNull
  public abstract Single<Result> createWork();

  @NonNull
  @Override
  public ListenableFuture<Result> startWork() {
    SettableFuture<Result> future = SettableFuture.create();
    // Unlike work-rxjava2, there is no overridable getBackgroundScheduler(); the background
    // executor is always used.
    subscription = createWork()
        .subscribeOn(Schedulers.from(getBackgroundExecutor()))
        .subscribe(future::set, future::setException);
    return future;
  }

  @Override
  public void onStopped() {
    super.onStopped();
    Disposable running = subscription;
    if (running != null) {
      running.dispose();
    }
  }
}

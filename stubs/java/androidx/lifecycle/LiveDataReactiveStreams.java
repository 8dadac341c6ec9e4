/*
 * Stand-in for androidx.lifecycle:lifecycle-reactivestreams' LiveDataReactiveStreams, which Maven Central does not
 * serve. toPublisher: a Publisher that observes the LiveData for the owner's lifecycle on the main thread and
 * hands each value on as the subscriber requests them, keeping only the latest value while none is requested.
 */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LiveDataReactiveStreams {

  private LiveDataReactiveStreams() {
  }

  public static <T> Publisher<T> toPublisher(LifecycleOwner lifecycle, LiveData<T> liveData) {
    return subscriber -> subscriber.onSubscribe(new LiveDataSubscription<>(subscriber, lifecycle, liveData));
  }

  private static final class LiveDataSubscription<T> implements Subscription, Observer<T> {
    private final Subscriber<? super T> subscriber;
    private final LifecycleOwner lifecycle;
    private final LiveData<T> liveData;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    // The fields below are touched on the main thread only.
    private boolean observing;
    private boolean cancelled;
    private long requested;
    private T latest;

    LiveDataSubscription(Subscriber<? super T> subscriber, LifecycleOwner lifecycle, LiveData<T> liveData) {
      this.subscriber = subscriber;
      this.lifecycle = lifecycle;
      this.liveData = liveData;
    }

    @Override
    public void onChanged(T value) {
      if (cancelled) {
        return;
      }
      if (requested > 0) {
        latest = null;
        requested--;
        subscriber.onNext(value);
      } else {
        latest = value;
      }
    }

    @Override
    public void request(long n) {
      mainThread.post(() -> {
        if (cancelled) {
          return;
        }
        if (n <= 0) {
          stop();
          subscriber.onError(new IllegalArgumentException("Non-positive request: " + n));
          return;
        }
        requested = requested + n < 0 ? Long.MAX_VALUE : requested + n;
        if (!observing) {
          observing = true;
          liveData.observe(lifecycle, this);
        } else if (latest != null) {
          onChanged(latest);
        }
      });
    }

    @Override
    public void cancel() {
      mainThread.post(this::stop);
    }

    private void stop() {
      if (cancelled) {
        return;
      }
      cancelled = true;
      if (observing) {
        liveData.removeObserver(this);
        observing = false;
      }
      latest = null;
    }
  }
}

/*
 * Checks that RxTransformerImpl's IO transformers run the upstream work on a thread other than the
 * main looper's. Values and errors must reach the subscriber only when the main looper runs. The
 * test controls that point by idling the main looper's shadow after the work has finished.
 */
package co.mimelix.yellorecruiter.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RxTransformerImplTest {

    /**
     * A single instance from getInstance, shared by both tests.
     */
    private final RxTransformer transformer = RxTransformerImpl.getInstance();

    @Test
    public void observableWorksOffTheMainThreadAndDeliversOnIt() throws InterruptedException {
        Thread mainThread = Looper.getMainLooper().getThread();
        List<Thread> workThreads = new ArrayList<>();
        List<Thread> deliveryThreads = new ArrayList<>();
        // The latch lets the test block until the work has run, without running the main looper
        // itself.
        CountDownLatch worked = new CountDownLatch(1);

        Observable.fromCallable(() -> {
                    workThreads.add(Thread.currentThread());
                    worked.countDown();
                    return "done";
                })
                .compose(transformer.applyIoSchedulers())
                .subscribe(value -> deliveryThreads.add(Thread.currentThread()));

        // Fails if the work has not run within five seconds.
        assertTrue(worked.await(5, TimeUnit.SECONDS));
        assertNotEquals(mainThread, workThreads.get(0));
        // Nothing arrives until the main looper runs.
        Thread.sleep(100);
        assertTrue(deliveryThreads.isEmpty());

        // Running the main looper's pending tasks delivers the one value, on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, deliveryThreads.size());
        assertEquals(mainThread, deliveryThreads.get(0));
    }

    @Test
    public void singleErrorsAreDeliveredOnTheMainThread() throws InterruptedException {
        List<Thread> errorThreads = new ArrayList<>();
        CountDownLatch failed = new CountDownLatch(1);

        Single.<String>fromCallable(() -> {
                    failed.countDown();
                    // The callable throws after counting down, so the failure goes to the
                    // subscriber's error handler.
                    throw new IllegalStateException("offline");
                })
                .compose(transformer.applySingleIoSchedulers())
                .subscribe(value -> { }, error -> errorThreads.add(Thread.currentThread()));

        assertTrue(failed.await(5, TimeUnit.SECONDS));
        // The error is posted to the main looper after the callable fails. Sleeping before idling
        // gives it time to be queued, so idling does not run before anything is there.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first recorded error's thread is checked.
        assertEquals(Looper.getMainLooper().getThread(), errorThreads.get(0));
    }
}

package co.mimelix.yellorecruiter.base;

import co.mimelix.yellorecruiter.tasks.UserRepository;
import co.mimelix.yellorecruiter.utils.RxTransformer;
import co.mimelix.yellorecruiter.utils.RxTransformerImpl;
import co.mimelix.yellorecruiter.utils.diutils.UseCaseInjector;
import co.mimelix.yellorecruiter.utils.diutils.UseCaseWrapper;

import io.reactivex.disposables.Disposable;

/**
 * Base use case that will handle the RxJava subscription
 */
public abstract class RxUseCase {

    protected final OnSubscriptionCreated onSubscriptionCreated;

    private UseCaseWrapper useCaseWrapper;

    /**
     * Base Constructor that will initialize
     * and set the listener
     * @param onSubscriptionCreated Listener for onSubscriptionCreated
     */
    protected RxUseCase(OnSubscriptionCreated onSubscriptionCreated) {
        // The listener is not checked for null; subscriptionCreated will fail if none was given.
        this.onSubscriptionCreated = onSubscriptionCreated;
        useCaseWrapper = UseCaseWrapper.getUseCaseWrapper();
        UseCaseInjector.inject(useCaseWrapper);
    }

    /**
     * Passes the Observable subscription to use case listener
     *
     * @param subscription from Observable
     */
    protected void subscriptionCreated(Disposable subscription) {
        onSubscriptionCreated.onSubscriptionCreated(subscription);
    }

    /**
     * Provides the shared RxTransformer.
     *
     * @return RxTransformer
     */
    protected RxTransformer getTransformer() {
        return RxTransformerImpl.getInstance();
    }

    protected UserRepository getUserRepository() {
        return useCaseWrapper.getUserRepository();
    }

    public interface OnSubscriptionCreated {
        void onSubscriptionCreated(Disposable subscription);
    }
}

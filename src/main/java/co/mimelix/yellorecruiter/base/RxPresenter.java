/*
 * Base presenter that ties an RxJava Observable to the lifecycle of a Mosby view. The constructor
 * fetches a PresenterWrapper, has PresenterInjector fill it, and tries to bind a view state.
 * getViewState prefers that view state over the raw view. subscribe() runs the observable a
 * subclass assigns on the transformer's IO schedulers and sends its events to the overridable
 * onNext, onError and onCompleted hooks. Every Disposable goes into one CompositeDisposable, which
 * a non-retaining detachView clears. attachView calls onNewViewStateInstance on the first attach
 * and onRestoredViewState on each later attach.
 */
package co.mimelix.yellorecruiter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.yellorecruiter.tasks.AuthRepository;
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;
import co.mimelix.yellorecruiter.tasks.TaskRepository;
import co.mimelix.yellorecruiter.tasks.UserRepository;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.FingerprintInterface;
import co.mimelix.yellorecruiter.utils.RxTransformer;
import co.mimelix.yellorecruiter.utils.RxTransformerImpl;
import co.mimelix.yellorecruiter.utils.ViewStateBinder;
import co.mimelix.yellorecruiter.utils.diutils.PresenterInjector;
import co.mimelix.yellorecruiter.utils.diutils.PresenterWrapper;
import co.mimelix.yellorecruiter.utils.featureflags.FeatureFlagManager;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.utils.StringLoader;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Base Presenter that has a compositeDisposable for starting and unsubscribing from subscriptions.
 */
public abstract class RxPresenter<V extends BaseView, M> extends MvpBasePresenter<V> implements
        BaseRxPresenter<V> {

    /**
     * Default returned by getSelectedLanguageCode; subclasses can override that method to pick
     * another code.
     */
    private static final String LANGUAGE_CODE = "en";
    /**
     * Gets every Disposable from addSubscription; clear() in unsubscribe disposes them all but
     * leaves the container usable, so subscribe() can be called again afterwards.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Subclasses set this before calling subscribe(); onError and onCompleted reset it to null, so
     * a later subscribe() does nothing until a new observable is assigned.
     */
    @Nullable protected Observable<M> observable;
    @Nullable private RxTransformer transformer;
    /**
     * Stays null when ViewStateBinder.bind throws; every use checks for null, and getViewState
     * falls back to the attached view.
     */
    private MvpViewState<V> viewState;

    /**
     * Lives as long as the presenter, so only the first attachView counts as a new instance.
     */
    private boolean isFirstLaunch = true;

    @NonNull private final PresenterWrapper presenterWrapper;

    protected RxPresenter() {
        super();
        // The wrapper must be filled by the injector before any of the protected getters below
        // run, because they all read from it.
        presenterWrapper = PresenterWrapper.getPresenterWrapper();
        PresenterInjector.inject(presenterWrapper);

        // A binding failure is only logged at debug level and swallowed, leaving viewState null
        // rather than failing construction.
        try {
            viewState = ViewStateBinder.bind(this);
        } catch (RuntimeException e) {
            Timber.d(e);
        }
    }

    /**
     * Returning null makes trackScreen send nothing; subclasses override this to enable screen
     * tracking.
     */
    protected Analytics.SCREEN getScreenName() {
        return null;
    }
    protected String getSelectedLanguageCode() {
        return LANGUAGE_CODE;
    }
    /**
     * Called with each emitted item; the default ignores it.
     */
    protected void onNext(@SuppressWarnings("unused") M value) {}


    public final boolean isPhone() {
        return getEnvironmentRepository().getDeviceInfo().isPhone();
    }

    protected final void unsubscribe() {
        compositeDisposable.clear();
    }

    public final void subscribe() {
        Observer<M> observer = new Observer<M>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the Disposable as soon as the subscription starts lets unsubscribe()
                // cancel it even before any item arrives.
                addSubscription(d);
            }

            @Override
            public void onNext(M value) {
                RxPresenter.this.onNext(value);
            }

            @Override
            public void onError(Throwable throwable) {
                RxPresenter.this.onError(throwable);
            }

            @Override
            public void onComplete() {
                RxPresenter.this.onCompleted();
            }
        };

        // With no observable assigned this is a no-op, which is the state after an error or
        // completion.
        if (observable != null) {
            observable.compose(getTransformer().applyIoSchedulers())
                    .subscribe(observer);
        }
    }


    /**
     * Clears the observable so the finished stream is not subscribed again; an HTTP 401 response
     * also calls logout(true) on the view state, or on the view when no view state is bound.
     */
    protected void onError(@NonNull Throwable throwable) {
        observable = null;
        if (throwable instanceof HttpException && (((HttpException) throwable).code() == 401)) {
            getViewState().logout(true);
        }
    }

    protected void onCompleted() {
        observable = null;
    }

    protected final void addSubscription(Disposable subscription) {
        compositeDisposable.add(subscription);
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        if (viewState != null) {
            // Fragment views are first detached and destroyed in the view state before being
            // attached again.
            if (view instanceof Fragment) {
                viewState.detachView(view);
                viewState.destroyView(view);
            }
            viewState.attachView(view);
        }

        if (isFirstLaunch) {
            isFirstLaunch = false;
            onNewViewStateInstance();
        } else {
            onRestoredViewState();
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        // A retaining detach only detaches the view state and keeps subscriptions running; a full
        // detach destroys the view state and disposes every subscription. Both paths run before
        // super.detachView, while getView() still returns the view.
        if (retainInstance) {
            if (viewState != null) {
                viewState.detachView(getView());
            }
        } else {
            if (viewState != null) {
                viewState.destroyView(getView());
            }

            unsubscribe();
        }
        super.detachView(retainInstance);
    }

    public void onNewViewStateInstance() {
    }

    public void onRestoredViewState() {

    }

    /**
     * Indicates we are leaving the current screen
     */
    public void leavingScreen() {
    }

    /**
     * Function that will send a tracking to analytics
     */
    @Override
    public void trackScreen() {
        // Tracking happens only when a subclass supplies a screen name.
        if (getScreenName() != null) {
            getAnalytics().trackAction(getScreenName());
        }
    }

    @NonNull
    public RxTransformer getTransformer() {
        // Falls back to the shared RxTransformerImpl instance the first time and caches it.
        if (transformer == null) {
            transformer = RxTransformerImpl.getInstance();
        }
        return transformer;
    }

    @NonNull protected final UserPreferences getUserPreferences() {
        return presenterWrapper.getUserPreferences();
    }
    @NonNull protected final FingerprintInterface getFingerprintInterface() {
        return presenterWrapper.getFingerprintInterface();
    }
    @NonNull protected final DaoManager getDaoManager() {
        return presenterWrapper.getDaoManager();
    }
    @NonNull protected final StringLoader getStringLoader() {
        return presenterWrapper.getStringLoader();
    }

    @NonNull protected final FeatureFlagManager getFeatureFlagManager() {
        return presenterWrapper.getFeatureFlagManager();
    }
    @NonNull protected final TaskRepository getTaskManager() {
        return presenterWrapper.getTaskManager();
    }
    @NonNull protected final EnvironmentRepository getEnvironmentRepository() {
        return presenterWrapper.getEnvironmentRepository();
    }
    @NonNull protected final AuthRepository getAuthRepository() {
        return presenterWrapper.getAuthRepository();
    }
    @NonNull protected final UserRepository getUserRepository() {
        return presenterWrapper.getUserRepository();
    }
    @NonNull protected final Analytics getAnalytics() {
        return presenterWrapper.getAnalytics();
    }

    public boolean isConnectedToInternet() {
        return getEnvironmentRepository().isConnectedToInternet();
    }

    /**
     * The cast lets callers address the view state through the view interface; when no view state
     * is bound and no view is attached, this returns null.
     */
    @SuppressWarnings("unchecked")
    public V getViewState() {
        return (V) (viewState != null ? viewState : getView());
    }
}

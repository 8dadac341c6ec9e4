/*
 * Runs a task as an RxJava Observable that either fetches fresh data from the REST API or serves
 * it straight from the local database. createObservable picks the path. The network path pages
 * through results, retries once after a 401 by refreshing the token, and hands each response body
 * to the subclass's ResponseHandler. It then runs postNetworkTask, records the refresh time with
 * DeltaUtil and emits the subclass's database Observable. Subclasses supply the Retrofit call, the
 * label and the database query, and createObservable must run before getCompletable or any use of
 * observable.
 */
package com.pridenor.rc2module.tasks;

import android.text.TextUtils;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.models.LoginResponse;
import com.pridenor.rc2module.network.NetworkFailureException;
import com.pridenor.rc2module.network.RC2LoginClient;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.utils.DeltaUtil;
import com.pridenor.rc2module.utils.RetrofitUtils;
import com.pridenor.rc2module.utils.login.DomainLoginUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

@Deprecated
public abstract class BaseTask<T> {
    protected Observable<T> observable;
    public static final int SUCCESS = 200;
    public static final int UNKNOWN_HOST = -2;
    public static final int NETWORK_FAILURE = -1;
    public static final int FORBIDDEN = 403;
    public static final int INVALID_CREDENTIALS = 401;
    public static final int TOKEN_EXPIRED = 401;
    public static final int BAD_REQUEST = 400;
    public static final int CONFLICT = 409;
    public static final int GENERIC_FAILURE = 500;
    public static final int NOT_FOUND = 404;

    static final String REFRESH_TOKEN = "refresh_token";
    /**
     * Bounds the loop in refreshToken; with an empty refresh token all five passes end without a
     * request and the method returns false.
     */
    private static final Integer MAX_TOKEN_REFRESH_ATTEMPTS = 5;
    /**
     * Sent with every non-delta request, so the first call asks for page 1 with 2500 rows.
     */
    private static final int PAGE_SIZE = 2500;
    private boolean isPaginatedCall;
    protected ResponseHandler handler;
    private boolean forceRefresh;
    private boolean shouldUseDelta;
    private boolean requestCompletable;
    private String label = getLabel();
    private TaskWrapper taskWrapper = TaskWrapper.getTaskWrapper();
    private DeltaUtil deltaUtil;
    private boolean isDelta;
    /**
     * Completes at once by default; subclasses may replace it with work that must finish before
     * the refresh time is stored and the database data is emitted.
     */
    protected Completable postNetworkTask = Completable.complete();

    // with requestCompletable = true no database data is emitted after the network request
    public BaseTask (boolean forceRefresh, boolean isPaginatedCall, boolean shouldUseDelta, boolean requestCompletable) {
        this(forceRefresh, isPaginatedCall, shouldUseDelta, requestCompletable, new DeltaUtil(RC2Module.getContext()));
    }

    public BaseTask(boolean forceRefresh, boolean isPaginatedCall, boolean shouldUseDelta, boolean requestCompletable,
                    DeltaUtil deltaUtil) {
        TasksComponent taskComponent = RC2Module.getTaskComponent();
        // The recreate flag is cleared before the new component is built, so only the first task
        // created after it was set gets a fresh component.
        if (taskComponent == null || DomainLoginUtils.recreateTaskComponent) {
            DomainLoginUtils.recreateTaskComponent = false;
            taskComponent = RC2Module.createTaskComponent(null);
        }
        // Field initializers run before this body, so taskWrapper already exists and receives its
        // lazy clients and DaoManager here.
        taskComponent.inject(taskWrapper);
        this.forceRefresh = forceRefresh;
        this.isPaginatedCall = isPaginatedCall;
        this.shouldUseDelta = shouldUseDelta;
        this.requestCompletable = requestCompletable;
        this.deltaUtil = deltaUtil;
    }

    @Deprecated
    protected void createObservable(List<Object> refreshParams) {
        // A network request is chosen when forced, when delta mode is on, or when DeltaUtil
        // reports the data for this label and these parameters as stale; otherwise only the
        // database Observable is used. Both paths run on the io scheduler.
        if (forceRefresh || shouldUseDelta || deltaUtil.needsRefresh(getLabel(), refreshParams)) {
            observable = Observable.<T>create(emitter -> executeNetworkRequest(refreshParams, emitter, requestCompletable))
                    .subscribeOn(Schedulers.io());
        } else {
            observable = getDatabaseObservable(getDaoManager(), requestCompletable)
                    .subscribeOn(Schedulers.io());
        }
    }

    /**
     * Drops every emitted item and passes on only completion or error; observable is null until
     * createObservable has run.
     */
    protected Completable getCompletable() {
        return observable.ignoreElements();
    }

    /**
     * Runs on the io thread inside Observable.create; the loop ends on a break or once the emitter
     * is disposed, which RxJava also does after onError.
     */
    void executeNetworkRequest(List<Object> refreshParams, ObservableEmitter<T> emitter, boolean requestCompletable) {
        Integer page = 1;
        Integer pageSize = PAGE_SIZE;

        String refreshApiString = deltaUtil.refreshApiString(getLabel(), refreshParams);
        // when using delta we use the refresh api call string
        if (!shouldUseDelta || refreshApiString == null) {
            refreshApiString = null;
        } else {
            isDelta = true;
        }

        // when doing a delta request we send no page or page size params
        if (refreshApiString != null) {
            page = null;
            pageSize = null;
        }

        // When offline the task fails with NetworkFailureException and sends no request; if the
        // emitter is already disposed the else branch runs, but neither the loop nor the final
        // step does anything.
        if (!RC2Module.isConnectedToInternet() && !emitter.isDisposed()) {
            emitter.onError(new NetworkFailureException());
        } else {
            Call<YelloResponse> networkTask = getNetworkTask(getRestClient(), page, pageSize, refreshApiString);
            boolean tokenRefreshed = false;

            while (!emitter.isDisposed()) {
                try {
                    // A Retrofit Call can be executed only once, so each pass runs a fresh clone,
                    // which lets the same request be sent again on a retry.
                    Response<YelloResponse> response = networkTask.clone().execute();
                    int code = response.code();
                    if (code == TOKEN_EXPIRED) {
                        // On success the request is rebuilt so it carries the refreshed token; the
                        // loop then retries it once.
                        if (!tokenRefreshed && refreshToken()) {
                            tokenRefreshed = true;
                            networkTask = getNetworkTask(getRestClient(), page, pageSize, refreshApiString);
                        } else {
                            // A second 401 right after a refresh, or a refresh that failed, ends
                            // the task with the HTTP error.
                            emitter.onError(new HttpException(response));
                            break;
                        }
                    } else if (code == CONFLICT && canHandleConflict()) {
                        // if a task can handle conflicts call handle conflict
                        networkTask = handleConflict(response);
                    } else if (!response.isSuccessful()) {
                        emitter.onError(new HttpException(response));
                        break;
                    } else {
                        // Resetting the flag gives every page its own single token refresh.
                        tokenRefreshed = false;
                        YelloResponse yelloResponse = response.body();
                        parseBody(yelloResponse);
                        if (isPaginatedCall && yelloResponse.hasNextPage()) {
                            // The page is incremented before the call is built, e.g. page 1 leads
                            // to a request for page 2; a delta request sent no page, so it was 1.
                            page = page == null ? 2 : page + 1;
                            networkTask = getNetworkTask(getRestClient(), page, pageSize, refreshApiString);
                        } else {
                            break;
                        }
                    }
                } catch(IOException| JSONException e) {
                    Timber.e(e);
                    Timber.e(Arrays.toString(e.getStackTrace()));
                    e.printStackTrace();
                    // An InterruptedIOException cause on a live emitter emits nothing, so the loop
                    // sends the same call again. Any other failure on a live emitter is reported
                    // as NetworkFailureException, after which the disposed emitter stops the loop.
                    if (e.getCause() instanceof InterruptedIOException || emitter.isDisposed()) {
                        // don't handle error here when cancelling due to network transition
                    } else {
                        emitter.onError(new NetworkFailureException(e));
                    }
                }
            }

            // Skipped after any error. Otherwise postNetworkTask runs, its completion stores the
            // refresh time, and then the database items are forwarded to this emitter, or only
            // completion when requestCompletable is true.
            if (!emitter.isDisposed()) {
                postNetworkTask.doOnComplete(() -> deltaUtil.storeRefreshTime(getLabel(), refreshParams))
                        .andThen(getDatabaseObservable(getDaoManager(), requestCompletable))
                        .subscribe(data -> emitter.onNext(data), error -> emitter.onError(error), () -> emitter.onComplete());
            }
        }
    }

    boolean refreshToken() throws IOException {
        // make up to five attempts to  refresh the token
        for (int i = 0; i < MAX_TOKEN_REFRESH_ATTEMPTS; i++) {
            String refreshToken = RetrofitUtils.getRefreshToken();
            String clientId = DomainLoginUtils.getClientId();
            String clientSecret = DomainLoginUtils.getClientSecret();
            RetrofitUtils.userTokenExpired();
            if (!TextUtils.isEmpty(refreshToken)) {
                Response<LoginResponse> response;

                // An IOException here propagates to the catch in executeNetworkRequest, where it
                // becomes a NetworkFailureException; a non-200 reply just starts the next pass.
                response = getLoginClient().refreshToken(REFRESH_TOKEN, clientId, clientSecret, refreshToken).execute();
                if (response.code() == SUCCESS) {
                    RetrofitUtils.tokenRefreshed(response.body());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With no handler the body is discarded. For a paginated call over three pages, preWrite runs
     * once on page 1, prePage, execute and postPage run on each page, and postWrite runs once on
     * page 3.
     */
    void parseBody(YelloResponse yelloResponse) throws JSONException {
        String body = yelloResponse.getBody();
        if (handler != null) {
            if (!isPaginatedCall || yelloResponse.isFirstPage()) {
                handler.preWrite();
            }
            handler.prePage(body);
            handler.execute(body);
            handler.postPage(body);
            if (!isPaginatedCall || !yelloResponse.hasNextPage()) {
                handler.postWrite();
            }
        }
    }

    protected abstract Call<YelloResponse> getNetworkTask(RC2RestClient restClient, Integer page, Integer pageSize, String refreshApiString);
    protected abstract String getLabel();
    protected abstract Observable<T> getDatabaseObservable(DaoManager daoManager);

    // transient value which tells us if we're doing a delta refresh or not
    protected boolean isDelta() {
        return isDelta;
    }

    /**
     * Returning an empty Observable means subscribers see only completion, which is how
     * requestCompletable suppresses the database emission.
     */
    protected Observable<T> getDatabaseObservable(DaoManager daoManager, boolean requestCompletable) {
        if (requestCompletable) {
            return Observable.empty();
        } else {
            return getDatabaseObservable(daoManager);
        }
    }

    protected Call<YelloResponse> handleConflict(Response<YelloResponse> response) throws IOException {
        return null;
    }

    /**
     * Only when this returns true does a 409 go to handleConflict, whose returned call replaces
     * the current request for the next pass.
     */
    protected boolean canHandleConflict() {
        return false;
    }

    public RC2LoginClient getLoginClient() {
        return taskWrapper.getLoginClient();
    }

    public RC2RestClient getRestClient() {
        return taskWrapper.getRestClient();
    }

    public DaoManager getDaoManager() {
        return taskWrapper.getDaoManager();
    }
}

package co.mimelix.yellorecruiter.workflows.selectassignee;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.base.RxUseCase;
import co.mimelix.yellorecruiter.utils.RxTransformerImpl;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.models.RC2CompleteAction;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.network.NetworkFailureException;
import com.pridenor.rc2module.tasks.workflows.GetEligibleAssigneesTask;

import java.util.List;

/**
 * Retrieves all of the assignees currently available for assignment.  Handles all data retrieval
 * operations to ensure no pages are loaded multiple times at once.
 *
 */

public class LoadAssigneeUseCase extends RxUseCase {

    /**
     * With 25 users per page, page 3 requests users 51 to 75.
     */
    private static final Integer PAGE_SIZE = 25;

    private OnAssigneesLoaded onAssigneesLoaded;
    private OnAssigneesLoading onAssigneesLoading;

    private boolean loading = false;
    private Integer pageNumber = 1;
    private String searchQuery;
    private int requestGeneration = 0;
    private RC2CompleteAction completeAction;

    private LoadAssigneeUseCase(RC2CompleteAction completeAction, OnSubscriptionCreated
            subscriptionListener) {
        super(subscriptionListener);

        this.completeAction = completeAction;
    }

    public static LoadAssigneeUseCase getInstance(RC2CompleteAction completeAction,
                                                  OnSubscriptionCreated subscriptionListener) {
        return new LoadAssigneeUseCase(completeAction, subscriptionListener);
    }

    public void setOnAssigneesLoading(OnAssigneesLoading onAssigneesLoading) {
        this.onAssigneesLoading = onAssigneesLoading;
    }

    public void setOnAssigneesLoaded(OnAssigneesLoaded onAssigneesLoaded) {
        this.onAssigneesLoaded = onAssigneesLoaded;
    }

    /** Loads the next page for the current search query */
    public void loadData() {
        loadData(searchQuery);
    }

    /**
     * Used to load the first page from a search query; will reset the page number to 1 if the
     * search query is different
     */
    public void loadData(String query) {
        // TextUtils.equals treats two nulls as equal, so a repeated null query keeps paging
        // instead of resetting.
        if (!TextUtils.equals(searchQuery, query)) {
            searchQuery = query;
            pageNumber = 1;
            requestGeneration++;
            loading = false;
        }

        // The offline check runs after the query reset, so a new query still resets paging even
        // when the load cannot run.
        if (!RC2Module.isConnectedToInternet()) {
            onError(new NetworkFailureException("Unable to load assignees while offline."));
            return;
        }

        // Only one request at a time. A call for the same query made while a request is in flight
        // is dropped, not queued; a new query supersedes the request in flight.
        if (loading) return;

        loading = true;
        final int generation = requestGeneration;

        if (onAssigneesLoading != null) {
            onAssigneesLoading.onLoading(pageNumber);
        }

        subscriptionCreated(GetEligibleAssigneesTask.getInstance(completeAction.getActionId(),
                completeAction.getActivityId(), completeAction.getTaskId(), pageNumber,
                PAGE_SIZE, searchQuery)
                .compose(RxTransformerImpl.getInstance().applyIoSchedulers())
                .subscribe(users -> {
                    if (generation == requestGeneration) onNext(users);
                }, error -> {
                    if (generation == requestGeneration) onError(error);
                }, () -> {
                    if (generation == requestGeneration) onComplete();
                }));
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    /**
     * The page number advances only on a non-empty result. An empty page reports the current
     * number and leaves it as it is, so the next load retries that same page.
     */
    private void onNext(List<RC2User> rc2UserList) {
        if (rc2UserList == null || rc2UserList.isEmpty()) {
            if (onAssigneesLoaded != null) {
                onAssigneesLoaded.onNoAssigneesLoaded(pageNumber);
            }
        } else {
            pageNumber += 1;

            if (onAssigneesLoaded != null) {
                onAssigneesLoaded.onAssigneesLoaded(rc2UserList);
            }
        }

        loading = false;
    }

    /**
     * Clearing the flag here and in onComplete both matter, since either one ends the stream and a
     * stuck flag would block every later load.
     */
    private void onError(Throwable error) {
        if (onAssigneesLoaded != null) {
            onAssigneesLoaded.onLoadingAssigneesError(error, pageNumber);
        }

        loading = false;
    }

    private void onComplete() {
        loading = false;
    }

    public interface OnAssigneesLoaded {

        void onAssigneesLoaded(List<RC2User> newAssignees);

        void onNoAssigneesLoaded(Integer pageNumber);

        void onLoadingAssigneesError(Throwable error, Integer pageNumber);
    }

    public interface OnAssigneesLoading {

        void onLoading(int pageNumber);
    }
}

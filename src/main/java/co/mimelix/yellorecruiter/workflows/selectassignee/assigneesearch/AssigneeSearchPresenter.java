/*
 * Runs the screen for searching and choosing the next assignee in a workflow, then submitting that
 * choice. Query events go to the search use case, which has this presenter as its adapter; each
 * query change clears the list and asks the load use case for matching users. Results, empty pages
 * and errors come back through the load use case's callbacks. On submit, the chosen user goes to
 * the workflow manager, and the flow then either opens the email step or posts the complete
 * action. The shouldShowOfflineDialog flag is shared by the load callbacks and onError.
 */
package co.mimelix.yellorecruiter.workflows.selectassignee.assigneesearch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.base.RxUseCase;
import co.mimelix.yellorecruiter.base.search.QuerySearchUseCaseAdapter;
import co.mimelix.yellorecruiter.base.search.SearchUseCase;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;
import co.mimelix.yellorecruiter.workflows.WorkflowManager;
import co.mimelix.yellorecruiter.workflows.selectassignee.LoadAssigneeUseCase;

import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.network.NetworkFailureException;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

public class AssigneeSearchPresenter extends RxPresenter<AssigneeSearchView, List<RC2User>>
    implements RxUseCase.OnSubscriptionCreated,
               LoadAssigneeUseCase.OnAssigneesLoaded,
               LoadAssigneeUseCase.OnAssigneesLoading,
               QuerySearchUseCaseAdapter {

  /**
   * Null until setSelectedAssignee runs; submitClicked checks it before anything is sent.
   */
  private           RC2User              selectedAssignee;
  @NonNull   private WorkflowManager     workflowManager;
  @NonNull   private LoadAssigneeUseCase loadAssigneeUseCase;
  @NonNull   private final SearchUseCase searchUseCase;
  /**
   * Starts true, turns false once the offline dialog is shown, and turns true again after a
   * successful load, so repeated network failures show one dialog rather than one per failed
   * request.
   */
  private boolean shouldShowOfflineDialog = true;

  AssigneeSearchPresenter(@NonNull WorkflowManager workflowManager) {
    this.workflowManager = workflowManager;

    // Passes this presenter, which implements OnSubscriptionCreated, so disposables the use case
    // creates come back through onSubscriptionCreated.
    loadAssigneeUseCase = LoadAssigneeUseCase.getInstance(workflowManager.getCompleteAction(), this);
    loadAssigneeUseCase.setOnAssigneesLoaded(this);
    loadAssigneeUseCase.setOnAssigneesLoading(this);
    searchUseCase = SearchUseCase.getDebouncedQuerySearchUseCase(this);
  }

  @NonNull
  @Override
  protected Analytics.SCREEN getScreenName() {
    return Analytics.SCREEN.EVALUATION_ACTIVITY_NEXT_ASSIGNEE_SEARCH;
  }

  /**
   * Offers Continue when the workflow has an email template, because submitting then leads to the
   * email step; otherwise it offers Submit.
   */
  void setupBaseView() {
    if (workflowManager.hasEmailTemplate()) {
      getViewState().showContinue();
    } else {
      getViewState().showSubmit();
    }
  }

  public void loadData() {
    loadAssigneeUseCase.loadData();
  }

  public void loadData(@Nullable String query) {
    loadAssigneeUseCase.loadData(query);
  }

  void setSelectedAssignee(@NonNull final RC2User selectedAssignee) {
    this.selectedAssignee = selectedAssignee;
    getViewState().setSelected(selectedAssignee);
    getViewState().hideKeyboard();
  }

  public void submitClicked() {
    // Connectivity is checked before the selection, so an offline user with nothing selected still
    // gets the offline error.
    if (!isConnectedToInternet()) {
      if (workflowManager.hasEmailTemplate()) {
        getViewState().showOfflineEmailError();
      } else {
        getViewState().showOfflineSubmitError();
      }
    } else {
      if (selectedAssignee != null) {
        // The assignee is stored on the manager before either branch, so both the email activity
        // and getRequestBody see it.
        workflowManager.setNextAssignee(selectedAssignee);
        if (workflowManager.hasEmailTemplate()) {
          getViewState().startEmailActivity(workflowManager);
        } else {
          // The completion request is added as a subscription; success shows the completion dialog
          // and failure shows the submit error.
          addSubscription(getTaskManager().postCompleteAction(workflowManager.getCompleteAction(), workflowManager.getRequestBody())
              .compose(getTransformer().applyCompletableIoSchedulers())
              .subscribe(this::showCompletion, this::showSubmitError));
        }
      } else {
        getViewState().showErrorDialog(1);
      }
    }
  }

  /* Searching Interface */
  @Override
  public void onQueryTextChange(@NonNull String query) {
    // The old results are cleared before the new load, so users from an earlier query never mix
    // with the new ones.
    getViewState().clearAssignees();
    if (isConnectedToInternet()) {
      getViewState().showLoading();
    }
    loadData(query);
  }

  @Override
  public void onAssigneesLoaded(@NonNull List<RC2User> assignees) {
    // New users are added after the no-results state is hidden. A successful load also re-arms the
    // offline dialog.
    getViewState().showNoResults(false);
    getViewState().addAssignees(assignees);
    shouldShowOfflineDialog = true;
  }

  @Override
  public void onNoAssigneesLoaded(@NonNull Integer pageHit) {
    // Only an empty first page means no matches; an empty later page leaves the users already
    // shown in place.
    if (pageHit <= 1) {
      getViewState().showNoResults(true);
    }
  }

  @Override
  public void onLoadingAssigneesError(Throwable throwable, @NonNull Integer pageHit) {
    onError(throwable);
  }

  @Override
  public void onLoading(int limit) {
  }

  @Override
  public void onSubscriptionCreated(@NonNull Disposable subscription) {
    addSubscription(subscription);
  }

  /* General Views Interface */

  private void showCompletion() {
    getViewState().showSuccessDialog(workflowManager.getSubjectName());
  }

  /**
   * Submit failures are logged and shown with their own dialog, separate from the load errors
   * handled in onError.
   */
  private void showSubmitError(Throwable throwable) {
    Timber.e(throwable.getMessage());
    getViewState().showErrorDialog(2);
  }

  @Override
  public void onError(Throwable t) {
    // The base handler runs first. Network failures then show one dialog until the next successful
    // load, while any other error shows its dialog every time.
    super.onError(t);
    Timber.e(t);
    if (t instanceof NetworkFailureException) {
      if (shouldShowOfflineDialog) {
        getViewState().showErrorDialog(5);
        shouldShowOfflineDialog = false;
      }
    } else {
      getViewState().showErrorDialog(4);
    }
  }

  @Override
  public void onCloseButtonVisibilityUpdated(boolean shouldShow) {
    getViewState().showCloseButton(shouldShow);
  }

  @Override
  public void onKeyboardVisibilityUpdated(boolean shouldShow) {
    if (shouldShow) {
      getViewState().showKeyboard();
    } else {
      getViewState().hideKeyboard();
    }
  }

  public void restoreSearchQuery() {
    // Writes the search use case's last query back into the view's search field.
    getViewState().setSearchQuery(searchUseCase.getLastQuery());
  }

  public void subscribeToQueryEvents(Observable<GenericSearchViewQueryTextEvent> queryEvents) {
    addSubscription(searchUseCase.subscribeToQueryEvents(queryEvents));
  }
}

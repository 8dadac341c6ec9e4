/*
 * Fetches the actions of one activity task and splits them into available and unavailable lists.
 * Then, for each available action, it fetches the complete action and the eligible assignees into
 * maps keyed by action id. A single Rx chain does all of this, and its values are kept only
 * through side effects. Only when the whole chain completes is isFinishedLoading set and the
 * callback fired; until then every getter returns an empty list or null. An error anywhere ends
 * the chain and reaches the callback, and a negative error code becomes NetworkFailureException.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.usecases;

import co.mimelix.yellorecruiter.base.RxUseCase;
import co.mimelix.yellorecruiter.utils.RxTransformerImpl;
import co.mimelix.yellorecruiter.utils.featureflags.FeatureFlagManager;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.models.RC2Action;
import com.pridenor.rc2module.models.RC2CompleteAction;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.network.NetworkFailureException;
import com.pridenor.rc2module.tasks.workflows.GetAvailableActionsTask;
import com.pridenor.rc2module.tasks.workflows.GetCompleteActionTask;
import com.pridenor.rc2module.tasks.workflows.GetEligibleAssigneesTask;
import com.pridenor.rc2module.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Retrieves all of the actions available for the Activity, as well as gets all of the required
 * complete action information depending on the types of actions (i.e. assignees and form ids).
 *
 */

public class LoadActionsUseCase extends RxUseCase {

    private final FeatureFlagManager featureFlagManager;
    private final int activityId;
    private final int taskId;
    /**
     * This action is left out of both lists; it is matched by equals on the action id.
     */
    private final int currentActionId;

    private OnActivityActionsLoaded onActivityActionsLoaded;
    /**
     * Every getter checks this flag. It is set false when a load starts and true only in
     * loadOnComplete, so after a failed load the getters return empty results.
     */
    private boolean isFinishedLoading;

    /**
     * Rebuilt on each load, inside flatMapIterable, before any per-action request runs.
     */
    private ArrayList<RC2Action> availableActions;
    private ArrayList<RC2Action> unavailableActions;
    /**
     * Both maps are created once and never cleared. A reload overwrites entries by action id but
     * keeps entries for actions it no longer returns.
     */
    private HashMap<Integer, List<RC2User>> actionAssignees;
    private HashMap<Integer, RC2CompleteAction> actionCompleteActions;


    public static LoadActionsUseCase getInstance(FeatureFlagManager featureFlagManager,
                                                 int activityId,
                                                 int taskId,
                                                 int currentActionId,
                                                 OnSubscriptionCreated subscriptionListener) {
        return new LoadActionsUseCase(featureFlagManager, activityId, taskId, currentActionId,
                subscriptionListener);
    }

    private LoadActionsUseCase(FeatureFlagManager featureFlagManager,
                               int activityId,
                               int taskId,
                               int currentActionId,
                               OnSubscriptionCreated subscriptionListener) {
        super(subscriptionListener);

        this.featureFlagManager = featureFlagManager;
        this.activityId = activityId;
        this.currentActionId = currentActionId;
        this.taskId = taskId;
        actionAssignees = new HashMap<>();
        actionCompleteActions = new HashMap<>();
    }

    public void loadActions() {
        // An offline load reports the error before isFinishedLoading is touched, so results of an
        // earlier successful load remain readable.
        if (!RC2Module.isConnectedToInternet()) {
            loadOnError(new NetworkFailureException("Unable to load actions while offline."));
            return;
        }

        isFinishedLoading = false;
        subscriptionCreated(GetAvailableActionsTask.getInstance(activityId, taskId)
                .flatMapIterable(actions -> {
                    availableActions = new ArrayList<>();
                    unavailableActions = new ArrayList<>();

                    for (RC2Action action : actions) {
                        // make sure this action is not the one just selected
                        if (action.getActionId().equals(currentActionId)) continue;

                        // Types other than review and view are supported without a flag.
                        boolean actionIsSupported = true;

                        // review and view actions are only offered when their feature flag is on
                        switch (action.getActionType()) {
                            case "review":
                                actionIsSupported = featureFlagManager.isFeatureEnabled(
                                        "workflows_review");
                                break;
                            case "view":
                                actionIsSupported = featureFlagManager.isFeatureEnabled(
                                        "workflows_view");
                                break;
                        }

                        // Example: a "view" action that canPerform, while "workflows_view" is off,
                        // goes to unavailableActions.
                        if (action.canPerform() && actionIsSupported) {
                            availableActions.add(action);
                        } else {
                            unavailableActions.add(action);
                        }
                    }

                    return availableActions;
                })
                .flatMap(action -> GetCompleteActionTask.getInstance(activityId, taskId,
                        action.getActionId()))
                .flatMap(completeAction -> {
                    // Stored before the assignee request, so both maps share the same action id
                    // keys.
                    actionCompleteActions.put(completeAction.get().getActionId(), completeAction
                            .get());

                    // The nulls fill the page number, page size and search query positions that
                    // LoadAssigneeUseCase sets when paging. doOnNext stores each emitted list, and
                    // a later list for the same action replaces an earlier one.
                    return GetEligibleAssigneesTask.getInstance(completeAction.get()
                                    .getActionId(), completeAction.get().getActivityId(),
                            completeAction.get().getTaskId(), null, null, null)
                            .doOnNext(assignees -> actionAssignees.put(completeAction.get()
                                    .getActionId(), assignees));

                }).compose(RxTransformerImpl.getInstance().applyIoSchedulers())
                .subscribe(optionalComplete -> {
                }, this::loadOnError, this::loadOnComplete));
    }

    /**
     * May be set after loadActions. Callbacks check for null, so an event with no listener is
     * dropped.
     */
    public void setOnActivityActionsLoaded(OnActivityActionsLoaded onActivityActionsLoaded) {
        this.onActivityActionsLoaded = onActivityActionsLoaded;
    }

    /**
     * Returns the field itself, not a copy, once loading has finished.
     */
    public List<RC2Action> getAvailableActions() {
        if (!isFinishedLoading) return new ArrayList<>();

        return availableActions;
    }

    public List<RC2Action> getUnavailableActions() {
        if (!isFinishedLoading) return new ArrayList<>();

        return unavailableActions;
    }

    /**
     * Before loading finishes, this gives an empty list. After, it gives null for an id never
     * stored, such as currentActionId or an unavailable action.
     */
    public List<RC2User> getAssigneesForAction(int actionId) {
        if (!isFinishedLoading) return new ArrayList<>();

        return actionAssignees.get(actionId);
    }

    /**
     * Null both before loading finishes and for an id with no stored complete action.
     */
    public RC2CompleteAction getCompleteActionForAction(int actionId) {
        if (!isFinishedLoading) return null;

        return actionCompleteActions.get(actionId);
    }

    public boolean isFinishedLoading() {
        return isFinishedLoading;
    }

    private void loadOnComplete() {
        isFinishedLoading = true;

        if (onActivityActionsLoaded != null) {
            onActivityActionsLoaded.onActivityActionsLoaded();
        }
    }

    private void loadOnError(Throwable error) {
        Throwable throwable = error;

        // A negative code from RetrofitUtils is reported as the offline NetworkFailureException
        // without logging. Any other error is logged and passed on unchanged.
        if (RetrofitUtils.getErrorCode(error) < 0) {
            throwable = new NetworkFailureException("Unable to load actions while offline.");
        } else {
            Timber.e(error, error.getMessage());
        }

        if (onActivityActionsLoaded != null) {
            onActivityActionsLoaded.onActivityActionsErrorLoading(throwable);
        }
    }

    public interface OnActivityActionsLoaded {
        void onActivityActionsLoaded();

        void onActivityActionsErrorLoading(Throwable throwable);
    }
}

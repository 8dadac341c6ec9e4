/*
 * Routes a workflow action the user picked to its next step, and posts the completion of an
 * action. actionSelected stores the action on the shared WorkflowManager, then branches on its
 * type. Each branch reads the complete action and assignees cached by LoadActionsUseCase, so that
 * use case must have finished loading first; before then those lookups give null or an empty list.
 * The chosen step is reported through NextStepListener. The reviews lookup and the completion post
 * run as Rx subscriptions handed to the subscription listener. completeActionConfirmed relies on
 * the action stored by an earlier actionSelected, and clears it once the post has started;
 * completeActionCancelled also clears it.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.usecases;

import co.mimelix.yellorecruiter.base.RxUseCase;
import co.mimelix.yellorecruiter.workflows.WorkflowManager;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2ReviewDao;
import com.pridenor.rc2module.models.RC2Action;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.tasks.workflows.PostCompleteActionTask;

import java.util.List;

import timber.log.Timber;

/**
 * Use case responsible for managing next steps when an action is selected.
 */

public class ActionSelectedUseCase extends RxUseCase {

    /**
     * Only read here: complete actions and eligible assignees, keyed by action id, come from its
     * finished load.
     */
    private LoadActionsUseCase loadActionsUseCase;
    private WorkflowManager workflowManager;
    private NextStepListener nextStepListener;

    public static ActionSelectedUseCase getInstance(LoadActionsUseCase loadActionsUseCase,
                                                    WorkflowManager workflowManager,
                                                    NextStepListener nextStepListener,
                                                    OnSubscriptionCreated subscriptionListener) {
        return new ActionSelectedUseCase(loadActionsUseCase, workflowManager, nextStepListener,
                subscriptionListener);
    }

    private ActionSelectedUseCase(LoadActionsUseCase loadActionsUseCase,
                                  WorkflowManager workflowManager,
                                  NextStepListener nextStepListener,
                                  OnSubscriptionCreated subscriptionListener) {
        super(subscriptionListener);

        this.loadActionsUseCase = loadActionsUseCase;
        this.workflowManager = workflowManager;
        this.nextStepListener = nextStepListener;
    }

    /**
     * The action is set before branching so the manager holds the selection while the branch runs.
     * An unknown type is only logged, and the action stays set.
     */
    public void actionSelected(RC2Action action) {
        workflowManager.setAction(action);

        // Matching is exact and case-sensitive. A null type would throw NullPointerException from
        // the string switch.
        switch (action.getActionType()) {
            case "complete":
                completeActionSelected();
                break;
            case "reassign":
                reassignActionSelected();
                break;
            case "review":
                reviewActionSelected();
                break;
            case "view":
                viewActionSelected();
                break;
            default:
                Timber.w("actionSelected currently does not support the following action type: %s",
                        action.getActionType());
                break;
        }
    }

    /**
     * With the action cleared, a later completeActionConfirmed returns at its guard without
     * posting anything.
     */
    public void completeActionCancelled() {
        workflowManager.setAction(null);
    }

    public void completeActionConfirmed() {
        // Returns when cancelled, or when already confirmed, since this method clears the action
        // at its end.
        if (workflowManager.getAction() == null) return;

        List<RC2User> assignees = loadActionsUseCase.getAssigneesForAction(workflowManager
                .getActionId());

        // A single eligible assignee is picked automatically. With zero or several, the next
        // assignee on the manager is left as it was.
        if (workflowManager.getActionId() != null && assignees != null && assignees.size() == 1) {
            workflowManager.setNextAssignee(assignees.get(0));
        }

        // The post runs on the IO schedulers of the transformer, and both success and failure go
        // to the listener. The disposable goes to subscriptionCreated so the owner can dispose of
        // it.
        subscriptionCreated(PostCompleteActionTask.getInstance(workflowManager.getActionId(),
                workflowManager.getActivityId(), workflowManager.getTaskId(), workflowManager
                        .getRequestBody())
                .compose(getTransformer().applyCompletableIoSchedulers())
                .subscribe(this::completeActionSuccessful, this::completeActionError));

        // The action is cleared right after subscribing, not when the post finishes. A second
        // confirm while the post is in flight therefore stops at the guard above.
        workflowManager.setAction(null);
    }

    /**
     * Reads existing reviews for the complete action. None means the form still has to be filled
     * in; otherwise the reviews are kept and shown as feedback. A failed lookup is passed to the
     * listener as a completion error.
     */
    private void completeActionSelected() {
        workflowManager.setCompleteAction(loadActionsUseCase.getCompleteActionForAction
                (workflowManager.getActionId()));

        // The reviews DAO is found by its "reviews" key and cast. The query uses the complete
        // action stored just above, so these two statements must stay in this order.
        subscriptionCreated(((RC2ReviewDao) DaoManager.getDaoManager().getDao("reviews"))
                .getReviews(workflowManager.getCompleteAction())
                .compose(getTransformer().applyIoSchedulers()).subscribe
                (reviews -> {
                    if (reviews.isEmpty()) {
                        nextStepListener.completeEvaluationForm(workflowManager);
                    } else {
                        workflowManager.addReviews(reviews);
                        nextStepListener.viewCompletedFormFeedback(workflowManager);
                    }
                }, this::completeActionError));
    }

    /**
     * The review form is shown only when feedback text or reasons are allowed. With neither, there
     * is nothing to fill in, so it falls through to the reassign flow, which sets the complete
     * action again.
     */
    private void reviewActionSelected() {
        workflowManager.setCompleteAction(loadActionsUseCase.getCompleteActionForAction
                (workflowManager.getActionId()));

        if(workflowManager.allowFeedbackText() || workflowManager.allowReasons()) {
            nextStepListener.reviewEvaluationForm(workflowManager);
        } else {
            reassignActionSelected();
        }
    }

    private void reassignActionSelected() {
        workflowManager.setCompleteAction(loadActionsUseCase.getCompleteActionForAction
                (workflowManager.getActionId()));

        List<RC2User> assignees = loadActionsUseCase.getAssigneesForAction(workflowManager
                .getActionId());

        // Example: one assignee and an email template sets that assignee and opens the email step.
        // One assignee without a template, or no assignees, goes straight to confirmation. Two or
        // more lets the user choose. The single-assignee check with a template must come first.
        if (assignees.size() == 1 && workflowManager.hasEmailTemplate()) {
            workflowManager.setNextAssignee(assignees.get(0));
            nextStepListener.sendEmail(workflowManager);
        } else if (assignees.size() <= 1) {
            nextStepListener.confirmCompleteAction();
        } else {
            nextStepListener.selectAssignee(workflowManager);
        }
    }

    private void viewActionSelected() {
        workflowManager.setCompleteAction(loadActionsUseCase.getCompleteActionForAction
                (workflowManager.getActionId()));

        // Only opens the completed form; nothing is loaded or posted here.
        nextStepListener.viewCompletedForm(workflowManager);
    }

    private void completeActionSuccessful() {
        nextStepListener.completeActionSuccess();
    }

    private void completeActionError(Throwable error) {
        nextStepListener.completeActionError(error);
    }

    /**
     * Each form step receives the shared workflowManager, so it carries the action, complete
     * action and assignee set above.
     */
    public interface NextStepListener {

        void completeEvaluationForm(WorkflowManager workflowManager);

        void completeActionError(Throwable error);

        void completeActionSuccess();

        void viewCompletedFormFeedback(WorkflowManager workflowManager);

        void reviewEvaluationForm(WorkflowManager workflowManager);

        void selectAssignee(WorkflowManager workflowManager);

        void sendEmail(WorkflowManager workflowManager);

        void confirmCompleteAction();

        void viewCompletedForm(WorkflowManager workflowManager);
    }
}

/*
 * Built around one WorkflowManager, which supplies the subject, action, template id and request
 * body. onNewViewStateInstance tracks the screen and sets the bar titles, then starts an
 * asynchronous template load. postEmailTask writes the form into the manager before reading its
 * request body, and that order must hold.
 */
package co.mimelix.yellorecruiter.workflows.email;

import co.mimelix.yellorecruiter.base.email.BaseEmailPresenter;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.workflows.WorkflowManager;

import com.pridenor.rc2module.models.RC2User;

import java.util.Collections;
import java.util.HashSet;

import timber.log.Timber;

/**
 * The e-mail step of a workflow action: fills the form from the action's template, then posts the
 * completed action with the e-mail fields in its request body.
 */
public class WorkflowEmailPresenter extends BaseEmailPresenter<WorkflowEmailView> {

    /**
     * Error code passed to showApiError when the template fails to load.
     */
    static final int ERROR_LOADING_TEMPLATE = 1;

    private final WorkflowManager workflowManager;

    WorkflowEmailPresenter(WorkflowManager workflowManager) {
        // The base class gets a mutable set holding the subject, or an empty set when getSubject
        // is null.
        super(workflowManager.getSubject() != null
                ? new HashSet<>(Collections.singleton(workflowManager.getSubject()))
                : new HashSet<RC2User>());
        this.workflowManager = workflowManager;
    }

    @Override
    protected Analytics.SCREEN getScreenName() {
        return Analytics.SCREEN.EVALUATION_ACTIVITY_EMAIL;
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        trackScreen();
        getViewState().setActionBarTitle(workflowManager.getSubjectName());
        // The subtitle is set only when the manager has an action.
        if (workflowManager.getAction() != null) {
            getViewState().setActionBarSubtitle(workflowManager.getActionName());
        }
        // Without the subject's user record the recipient is the task's subject address.
        if (users.isEmpty()) {
            getViewState().setToEmails(workflowManager.getSubjectEmail());
        }
        loadTemplate();
    }

    private void loadTemplate() {
        // On success, the template is stored with setEmailTemplate and also used to fill the form.
        // On failure, the error is logged and shown as ERROR_LOADING_TEMPLATE.
        addSubscription(EmailTemplateUseCase.getInstance(workflowManager.getEmailTemplateId()).execute()
                .compose(getTransformer().applySingleIoSchedulers())
                .subscribe(template -> {
                    setEmailTemplate(template.get());
                    fillInTemplate(template.get());
                }, throwable -> {
                    Timber.e(throwable);
                    getViewState().showApiError(ERROR_LOADING_TEMPLATE);
                }));
    }

    @Override
    protected void postEmailTask(String message, String subject, String fromEmail, String fromName) {
        // Must run before getRequestBody, so the body carries the typed fields and the loaded
        // emailTemplate.
        workflowManager.setEmailFields(emailTemplate, fromEmail, fromName, subject, message);
        // The Completable becomes a one-item Observable of true. It is stored in the inherited
        // observable field for the base subscribe() to run.
        observable = getTaskManager().postCompleteAction(workflowManager.getCompleteAction(), workflowManager.getRequestBody())
                .toSingleDefault(true)
                .toObservable();
        subscribe();
    }

    @Override
    protected void onCompleted() {
        super.onCompleted();
        // Always reports a count of one, named by the subject.
        getViewState().showEmailSent(1, workflowManager.getSubjectName());
    }

    @Override
    protected boolean offlineError() {
        getViewState().showOfflineError();
        return true;
    }
}

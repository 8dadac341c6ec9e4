/*
 * Prepares an evaluation form for display. If the complete action carries a positive form request
 * id, it fetches that evaluation and records its form request id and whether it is an unfinished
 * draft. It then reads the form's field ids from the local forms DAO and downloads those fields
 * and their answers through the task repository. The chain runs on IO schedulers, its subscription
 * goes to the OnSubscriptionCreated callback given to the superclass, and the result is reported
 * to OnFormLoaded.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.usecases;

import co.mimelix.yellorecruiter.base.RxUseCase;
import co.mimelix.yellorecruiter.tasks.TaskRepository;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2FormDao;
import com.pridenor.rc2module.models.RC2CompleteAction;
import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.tasks.workflows.GetFormRequestsTask;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;

import java.util.HashSet;

import timber.log.Timber;

public class LoadFormUseCase extends RxUseCase {

    private OnFormLoaded onFormLoaded;
    /**
     * Written inside the stream before the downloads start and read later by onSuccess. It is 0
     * when no evaluation was fetched.
     */
    private Integer formRequestId;
    /**
     * True only when an evaluation exists and is not completed, so a new form is never a draft.
     */
    private boolean isDraft;
    private TaskRepository taskRepository;

    public LoadFormUseCase(OnFormLoaded onFormLoaded, OnSubscriptionCreated onSubscriptionCreated, TaskRepository taskRepository) {
        super(onSubscriptionCreated);
        this.onFormLoaded = onFormLoaded;
        this.taskRepository = taskRepository;
    }

    /**
     * With no complete action, or one whose form request id is missing, zero or below, no
     * evaluation is fetched and the form is treated as new.
     */
    public void loadForm(final Integer formId, final Integer activityId, RC2CompleteAction completeAction) {
        // A stream that emits one empty Optional. It lets the flatMap below run the same way
        // whether or not an evaluation is fetched.
        final Observable<Optional<RC2Evaluation>> evaluationObservable = Observable.just(new Optional<>(null));

        Observable<Optional<RC2Evaluation>> evalObservable =
                completeAction == null || completeAction.getFormRequestId() == null || completeAction.getFormRequestId() <= 0 ? evaluationObservable :
                        GetFormRequestsTask.getInstance(activityId, completeAction.getFormRequestId());

        // The ids are copied into sets, so a duplicate id is downloaded once. Answers download
        // only after all fields finish, and the trailing just(true) turns both completables into
        // one emission that triggers onSuccess.
        subscriptionCreated(evalObservable
                .flatMap(evaluationOptional -> {
                    // An empty Optional leaves the state as a new form: formRequestId is 0 and
                    // isDraft is false.
                    RC2Evaluation evaluation = evaluationOptional.isEmpty() ? null : evaluationOptional.get();
                    formRequestId = evaluation == null ? 0 : evaluation.getFormRequestId();
                    isDraft = evaluation != null && !evaluation.isCompleted();
                    // The field ids come from the local forms table for formId, not from the
                    // evaluation.
                    return ((RC2FormDao) DaoManager.getDaoManager().getDao("forms")).getFieldIds(formId);
                })
                .flatMap(fieldIds ->
                        taskRepository.downloadAllFields(new HashSet<Integer>(fieldIds))
                                .andThen(taskRepository.downloadFieldAnswers(new HashSet<Integer>(fieldIds))
                                .andThen(Observable.just(true))))
                .compose(getTransformer().applyIoSchedulers())
                .subscribe(
                        success -> onSuccess(),
                        this::onError));

    }

    private void onSuccess() {
        onFormLoaded.onFormLoadSuccess(formRequestId, isDraft);
    }

    /**
     * Logs at debug level, then passes the same throwable to the listener.
     */
    private void onError(Throwable throwable) {
        Timber.d(throwable, throwable.getMessage());
        onFormLoaded.onFormLoadError(throwable);
    }

    public interface OnFormLoaded {
        void onFormLoadSuccess(Integer formRequestId, boolean isDraft);

        void onFormLoadError(Throwable throwable);
    }
}

/*
 * Finishes an evaluation either by posting it to the server or by writing it to the local database
 * as a draft or an offline copy, and then sends the user back to where the evaluation started.
 * submit picks the route. A usable connection and signed-in user take the inherited submit path,
 * which is fed by getNetworkTask. Anything else validates the fields and stores them locally with
 * status "offline". storeLocally builds a record from the current answers, writes it, copies
 * private answers to the request id in use, and may add an offline sign-in. It then reaches
 * showCompletion through draftSaved, which reads the isOffline and isDraftSaved flags. Errors are
 * sorted by ProcessFormSubmitError, and the result is kept in formErrorShown until the error
 * dialog is dismissed.
 */
package co.mimelix.yellorecruiter.forms.evaluations.form;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;
import co.mimelix.yelloforms.models.Field;
import co.mimelix.yelloforms.models.NotAnswered;
import co.mimelix.yelloforms.models.Question;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.forms.BaseFormPresenter;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;
import co.mimelix.yellorecruiter.forms.extensions.AnswerModelConverters;
import co.mimelix.yellorecruiter.forms.extensions.FormConverters;
import co.mimelix.yellorecruiter.forms.extensions.FormQuestionMetaData;
import co.mimelix.yellorecruiter.forms.extensions.RC2FormModelConverters;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.SnackbarOption;

import com.pridenor.rc2module.database.RC2FieldAnswerDao;
import com.pridenor.rc2module.database.RC2SignInDao;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.CandidateKt;
import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.tasks.events.users.PostFormRequestsTask;
import com.pridenor.rc2module.utils.DateUtils;
import com.pridenor.rc2module.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import org.json.JSONObject;

import timber.log.Timber;

class EvaluationsFormPresenter
        extends
        BaseFormPresenter<EvaluationsFormView> {
    /**
     * This object supplies every id used here (evaluator, subject, event, form, form request)
     * along with the entry point and subject.
     */
    private final EvaluationProcess evaluationProcess;
    /**
     * isOffline is set only by submit's offline branch, and isDraftSaved only by draftSaved.
     * Neither is reset.
     */
    private boolean isOffline = false;
    private boolean isDraftSaved = false;

    /**
     * -1 matches ProcessFormSubmitError.FORM_DEFAULT_ERROR and means no specific error is pending.
     * showError sets it, and errorDialogClicked resets it.
     */
    private int formErrorShown = -1;

    EvaluationsFormPresenter(EvaluationProcess evaluationProcess) {
        super(CandidateKt.toRC2Candidate(evaluationProcess.getSubject()), evaluationProcess.getEventId(), false);
        this.evaluationProcess = evaluationProcess;
        // The selected form id is set before any form loading happens.
        setFormId(evaluationProcess.getSelectedFormId());
    }

    @Override
    protected Analytics.SCREEN getScreenName() {
        return Analytics.SCREEN.EVALUATION_FORM;
    }

    @Override
    public void showForm() {
        super.showForm();
        // This timed action ends in showCompletion, so it measures the time from the form
        // appearing to a save or submission.
        getAnalytics().startTimedAction(Analytics.ACTION.COMPLETE_EVALUATION_FORM);
    }

    @Override
    public void submit() {
        RC2User user = getUser();
        // The local route is taken when there is no connection, no user, or a user id of 0 or
        // below. Local storage happens only if validation passes. Otherwise nothing is stored
        // here.
        if (!isConnectedToInternet() || user == null || user.getUserId() <= 0) {
            if (super.validateFields()) {
                isOffline = true;
                storeLocally("offline");
            }
        } else {
            super.submit();
        }
    }

    @Override
    protected Observable<List<RC2FieldAnswer>> getFieldAnswers(Integer formFieldId) {
        // formFieldId is ignored. All answers are looked up by form request id and subject id.
        return getFieldAnswerDao()
                .getEvaluationFieldAnswers(evaluationProcess.getFormRequestId(), evaluationProcess.getSubjectId());
    }

    private RC2FieldAnswerDao getFieldAnswerDao() {
        return (RC2FieldAnswerDao) getDaoManager().getDao("fieldanswers");
    }

    @Override
    protected Observable<Boolean> getNetworkTask() {
        List questions = FormConverters.toFormQuestions(getFormFields());

        // After the form is posted, a sign-in is recorded for the subject at the event.
        // onErrorComplete means a failed sign-in does not fail the submission, and the stream
        // still emits TRUE.
        return PostFormRequestsTask.getInstance(evaluationProcess.getEvaluatorId(),
                evaluationProcess.getEventId(),
                evaluationProcess.getSubjectId(),
                evaluationProcess.getFormRequestId(),
                questions,
                getFormId(),
                hashEvalsForPost())
                .flatMap(evalResponse -> getTaskManager()
                        .putSignIn(evaluationProcess.getEventId(), evaluationProcess.getSubjectId(),
                                DateUtils.getCurrentDateTimeForDatabase())
                        .onErrorComplete()
                        .andThen(Observable.just(Boolean.TRUE)));
    }

    /**
     * This is the POST payload: the form id plus the answers from hashForAnswers(false).
     */
    Map<String, Object> hashEvalsForPost() {
        Map<String, Object> dataSet = new HashMap<>();
        dataSet.put("form_id", getFormId());
        dataSet.put("fields", hashForAnswers(false));
        return dataSet;
    }

    @Override
    protected void showCompletion() {
        super.showCompletion();
        getAnalytics().endTimedAction(Analytics.ACTION.COMPLETE_EVALUATION_FORM);
        // The offline route also goes through draftSaved, so both flags are true there and the
        // offline dialog is shown. A plain draft returns with the draft snackbar. Any other path
        // returns with the submit-success snackbar.
        if (isDraftSaved && isOffline) {
            getViewState().showOffline();
        } else if (isDraftSaved) {
            returnToEvaluationEntryPoint(SnackbarOption.getStringOption(R.string.review_save_draft_success));
        } else {
            returnToEvaluationEntryPoint(SnackbarOption.getStringOption(R.string.submit_review_success_message));
        }
    }

    @Override
    protected void showError(Throwable e) {
        super.showError(e);
        getViewState().hideSubmitting();
        // The stored type is what errorDialogClicked checks to decide whether to leave the form.
        formErrorShown = ProcessFormSubmitError.getInstance().getErrorType(e);
        switch (formErrorShown) {
            case ProcessFormSubmitError.FORM_REMOVED_ERROR:
                getViewState().showFormRemovedError();
                break;
            case ProcessFormSubmitError.FORM_CANDIDATE_REMOVED_ERROR:
                getViewState().showCandidateRemovedError();
                break;
            case ProcessFormSubmitError.FORM_DEFAULT_ERROR:
            default:
                getViewState().showError();
                break;
        }
    }

    void saveDraft() {
        storeLocally("draft");
    }

    @SuppressLint("CheckResult")
    private void storeLocally(String status) {
        // A process without a form request id gets a random negative id from Utils for the local
        // record.
        Integer formRequestId = evaluationProcess.getFormRequestId() != null ?
                evaluationProcess.getFormRequestId() :
                Utils.generateRandomNegative();

        // We also need to move any private answers from the original id to the new one
        Completable saveCompletable = Completable.fromAction(() -> storeLocally(status, formRequestId))
                .mergeWith(copyOfflineAnswers(evaluationProcess.getFormRequestId(), formRequestId).ignoreElements());

        // The offline sign-in is added only for the offline status with a user present. andThen
        // runs it after the save and copy succeed.
        if ("offline".equals(status) && getUser() != null) {
            getAnalytics().trackAction(Analytics.ACTION.OFFLINE_EVALUATION);
            // Set up the candidate's signin for the evaluation
            saveCompletable = saveCompletable.andThen(
                    ((RC2SignInDao) getDaoManager().getDao("signins"))
                            .insertOfflineSignIn(getUser().getUserId(), getEventId(),
                                    "event", DateUtils.getCurrentDateTimeForDatabase()
                            ).ignoreElements()
            );
        }

        // Work runs on the transformer's IO schedulers. Success calls draftSaved. A failure is
        // only logged, so no completion or error is shown to the user.
        saveCompletable.compose(getTransformer().applyCompletableIoSchedulers())
                .subscribe(
                        this::draftSaved,
                        e -> Timber.e(e, "Error saving draft")
                );
    }

    private Observable<Boolean> copyOfflineAnswers(Integer originalId, Integer newId) {
        // When the ids are equal, the answers are already stored under that id and nothing is
        // copied. Otherwise the saved private answers for completed private fields move from the
        // original id to newId.
        if (!Objects.equals(originalId, newId)) {
            // This gives a comma-separated id list for the DAO query. For example, private
            // questions 7 and 12 give "7,12".
            String joinedList = TextUtils.join(",", getCompletedPrivateFieldList());
            return getFieldAnswerDao().getPrivateEvaluationFieldAnswers(
                    originalId,
                    evaluationProcess.getSubjectId(),
                    joinedList
            ).flatMap(Observable::fromIterable)
                    // Ensure insert is done on a computation thread rather than the UI thread
                    .observeOn(Schedulers.computation())
                    .doOnNext(answer -> getFieldAnswerDao().insertOfflineAnswer(
                            newId,
                            answer.getFieldId(),
                            answer.getAnswer(),
                            answer.getOwnerType(),
                            answer.getSelectionOrder(),
                            answer.getOptionId(),
                            answer.getAnswerTypeString() != null ? answer.getAnswerTypeString() : "null"
                    ))
                    .toList()
                    .map(list -> Boolean.TRUE)
                    .toObservable();

        } else {
            return Single.just(Boolean.TRUE).toObservable();
        }
    }

    private void storeLocally(String status, Integer formRequestId) {
        Map<String, Object> map = generateLocalMap(status, formRequestId, evaluationProcess.getSubjectId());
        // Put the new information into WonderfulWriter and drop the previous answers for the same evaluationId that was made locally
        WonderfulWriterRule evaluationMap = new WonderfulWriterRule(RC2Evaluation.objectMapping())
                .unionExisting();

        // For formRequestId -42 this reads "fieldanswerid < 0 AND ownerid = -42". Only negative-id
        // answers owned by this request are dropped before the new ones are written.
        String whereStatement = String.format("%s < 0 AND %s = %s", "fieldanswerid", "ownerid", formRequestId);
        evaluationMap.writeNested("answers", RC2FieldAnswer.objectMapping())
                .dropExisting(whereStatement);

        // The evaluation and its nested "answers" list are written through the rule set up above.
        evaluationMap.apply(new JSONObject(map));
        if ("offline".equals(status)) {
            // Mark the subject as having offline data
            ((RC2UserDao) getDaoManager().getDao("users")).updateUserOfflineStatus(evaluationProcess.getSubjectId(), true);
        }
        // The offline-exists flag is refreshed after every local save, whether draft or offline.
        getFieldAnswerDao().updateOfflineExistsFlag();
    }

    /**
     * The result holds question ids, as strings, for private questions that have an answer other
     * than NotAnswered. Main and non-standard fields are skipped.
     */
    protected List<String> getCompletedPrivateFieldList() {
        List<String> privateFieldIds = new ArrayList<>();

        for (Field field : getFormFields()) {
            // Make sure the field is not the comment, candidate, or non standard
            if (!FormConverters.isMainField(field) && !FormConverters.isNonStandardFormQuestion(field)) {
                Question question = (Question) field;
                if (question.getMetadata() instanceof FormQuestionMetaData
                        && ((FormQuestionMetaData) question.getMetadata()).isPrivate()
                        && getFieldAnswers().get(question.getId()) != NotAnswered.INSTANCE) {
                    privateFieldIds.add(String.valueOf(RC2FormModelConverters.toFormQuestionId(question.getId())));
                }
            }
        }
        return privateFieldIds;
    }

    /**
     * The keys match what storeLocally writes through RC2Evaluation.objectMapping. Every answer
     * gets a new random negative id. Building the map also deletes the matching offline answers,
     * as a side effect.
     */
    HashMap<String, Object> generateLocalMap(String status, Integer formRequestId, Integer subjectId) {
        // Set up the new evaluation so it can be populated
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", formRequestId);
        map.put("form_id", getFormId());
        map.put("answering_user_id", evaluationProcess.getEvaluatorId());
        map.put("subject_user_id", evaluationProcess.getSubjectId());
        map.put("event_id", evaluationProcess.getEventId());
        map.put("status", status);
        map.put("updated_at", DateUtils.getCurrentDateTimeForDatabase());

        // Need to add current answers to the evalsMap
        List<Map<String, Object>> answerMaps = new ArrayList<>();
        getFieldAnswers().forEach(entry -> {
            // Make sure the field exists & is not the comment, candidate, or non standard
            Field field = getFormFields().findById(entry.getKey());
            // The lambda is a Kotlin function that returns Unit, so returning Unit.INSTANCE works
            // like continue.
            if (shouldNotAddAnswer(field)) {
                return Unit.INSTANCE;
            }
            Question question = (Question) field;
            Integer formFieldId = RC2FormModelConverters.toFormQuestionId(field.getId());

            String ownerType = "";
            if (question.getMetadata() instanceof FormQuestionMetaData) {
                ownerType = ((FormQuestionMetaData) question.getMetadata()).getOwnerType();
            }
            // Make sure the owner ID actually reflects the owner of the field
            // Private fields (owned by evaluations) will still have the formRequestId
            Integer ownerId = "evaluations".equals(ownerType) || status.equals("draft")
                    ? formRequestId
                    : subjectId;

            List<RC2FieldAnswer> answerModelList = AnswerModelConverters.toRC2AnswerList(getFieldAnswers().get(question.getId()), subjectId, formFieldId);
            // The owner type "evaluations" is stored as "form_request", and other owner types are
            // kept as they are.
            String remappedOwnerType = "evaluations".equals(ownerType) ? "form_request" : ownerType;

            // A field with no answer still gets a placeholder row, with null option and null
            // answer, under the same owner and field.
            if (answerModelList.isEmpty()) {
                // It is necessary to at least add the owner, owner type, and field id
                // Deleting these fields later is an option once they don't have any answers
                answerMaps.add(getAnswersMap(Utils.generateRandomNegative(), ownerId, formFieldId, null, null, remappedOwnerType));
            }

            for (RC2FieldAnswer rc2FieldAnswer : answerModelList) {
                // Null entries in the converted list are skipped.
                if (rc2FieldAnswer == null) {
                    continue;
                }
                answerMaps.add(getAnswersMap(Utils.generateRandomNegative(), ownerId, formFieldId, rc2FieldAnswer.getOptionId(), rc2FieldAnswer.getAnswer(), remappedOwnerType));
            }
            // The earlier offline answers for this owner and field are deleted while the map is
            // built, before the new rows are applied.
            getFieldAnswerDao().deleteOfflineAnswers(ownerId, formFieldId);
            return Unit.INSTANCE;
        });

        map.put("answers", answerMaps);
        return map;
    }

    private boolean shouldNotAddAnswer(Field field) {
        return field == null ||
                FormConverters.isMainField(field) ||
                FormConverters.isNonStandardFormQuestion(field);
    }

    /**
     * Every row is written with offline_exists 0.
     */
    private HashMap<String, Object> getAnswersMap(int fieldAnswerId, int ownerId, Integer formFieldId, Integer fieldAnswerOptionId, String answer, String ownerType) {
        HashMap<String, Object> answersMap = new HashMap<>();
        answersMap.put("id", fieldAnswerId);
        answersMap.put("owner_id", ownerId);
        answersMap.put("field_id", formFieldId);
        answersMap.put("field_answer_id", fieldAnswerOptionId);
        answersMap.put("answer", answer);
        answersMap.put("owner_type", ownerType);
        answersMap.put("offline_exists", 0);

        return answersMap;
    }

    private void draftSaved() {
        getAnalytics().trackAction(Analytics.ACTION.SAVE_EVALUATION_DRAFT);
        // The flag is set before showCompletion reads it, so local saves get the draft or offline
        // outcome.
        isDraftSaved = true;
        showCompletion();
    }

    public void onBackPressed() {
        // A saved form leaves at once. Otherwise the confirm dialog appears, and its positive
        // button calls exit.
        if (isSaved()) {
            returnToEvaluationEntryPoint(null);
        } else {
            getViewState().showSaveDialog();
        }
    }

    public void exit() {
        // The view is told this was not a save, and the entry-point navigation is then started.
        getViewState().showSuccess(false);
        returnToEvaluationEntryPoint(null);
    }

    void errorDialogClicked() {
        // Only a removed form or a removed candidate leaves the form. After a generic error the
        // user stays on the form and can retry. The field is reset to -1 in every case.
        if (formErrorShown == ProcessFormSubmitError.FORM_REMOVED_ERROR
                || formErrorShown == ProcessFormSubmitError.FORM_CANDIDATE_REMOVED_ERROR) {
            returnToEvaluationEntryPoint(null);
        }
        formErrorShown = -1;
    }

    void returnToEvaluationEntryPoint(SnackbarOption snackbarOption) {
        // Only entry points 1 and 2 are handled. Any other value, such as 3, throws
        // UnsupportedOperationException with that value in the message.
        if (evaluationProcess.getEntryPoint() == 1) {
            // If we started the evaluation process from the forms list, we need to restart the
            // process to get back to that point.
            getViewState().startCompletedForms(evaluationProcess.restartProcess(), snackbarOption);
        } else if (evaluationProcess.getEntryPoint() == 2) {
            // If we started the evaluation process from the candidate profile, handle the
            // different configurations
            if (isPhone()) {
                // On a phone, the subject is opened with its event. Other devices go to event
                // details.
                getViewState().startCandidateProfile(evaluationProcess.getSubject(), evaluationProcess.getEvent(), snackbarOption);
            } else {
                getViewState().startEventDetails(snackbarOption);
            }
        } else {
            throw new UnsupportedOperationException(
                    String.format(Locale.US,
                            "The current entryPoint value of %d for evaluationProcess is not supported.",
                            evaluationProcess.getEntryPoint()
                    )
            );
        }
    }
}

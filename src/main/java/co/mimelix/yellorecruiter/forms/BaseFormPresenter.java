/*
 * Drives a recruitment form screen for one candidate: loads the form's questions and any stored
 * answers, shows them in the attached view, tracks edits, and validates and submits them.
 * `loadForm` is the entry point. It stores the form, builds a condition manager from it, and keeps
 * two response sets: `responses`, which is edited live, and `original`, a snapshot taken at load.
 * Later calls (`showForm`, the selection handlers, validation) rely on that load having finished.
 * Each selection change re-runs the conditions, which can hide fields and drop their answers.
 * Subclasses supply the network task and stored answers, and may override the hooks that add
 * answers, prerequisites and extra checks.
 */
package co.mimelix.yellorecruiter.forms;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import co.mimelix.yelloforms.models.Answer;
import co.mimelix.yelloforms.models.AnswersKt;
import co.mimelix.yelloforms.models.DateQuestion;
import co.mimelix.yelloforms.models.Disclaimer;
import co.mimelix.yelloforms.models.DisclaimerComplete;
import co.mimelix.yelloforms.models.Field;
import co.mimelix.yelloforms.models.Form;
import co.mimelix.yelloforms.models.FormResponses;
import co.mimelix.yelloforms.models.NotAnswered;
import co.mimelix.yelloforms.models.PreferenceAnswer;
import co.mimelix.yelloforms.models.SelectionQuestion;
import co.mimelix.yelloforms.models.TextAnswer;
import co.mimelix.yelloforms.models.URLQuestion;
import co.mimelix.yelloforms.validation.FormValidation;
import co.mimelix.yelloforms.validation.Invalid;
import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.forms.extensions.AnswerModelConverters;
import co.mimelix.yellorecruiter.forms.extensions.FormConverters;
import co.mimelix.yellorecruiter.forms.extensions.FormQuestionMetaData;
import co.mimelix.yellorecruiter.forms.extensions.RC2FormModelConverters;
import co.mimelix.yellorecruiter.forms.loaders.FormLoader;
import co.mimelix.yellorecruiter.forms.loaders.SimpleFormLoader;
import co.mimelix.yellorecruiter.models.FieldAnswerRequestBody;
import co.mimelix.yellorecruiter.models.FormQuestionAnswers;

import com.pridenor.rc2module.database.FormQuestionDao;
import com.pridenor.rc2module.models.Candidate;
import com.pridenor.rc2module.models.CandidateKt;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Answer;
import com.pridenor.rc2module.models.RC2Candidate;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.YECandidate;
import com.pridenor.rc2module.modelutils.RC2FieldAnswerUtils;
import com.pridenor.rc2module.utils.ConditionManager;
import com.pridenor.rc2module.utils.FieldUtils;
import com.pridenor.rc2module.utils.IConditionManager;
import com.pridenor.rc2module.utils.forms.FormIdConverters;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import net.sqlcipher.database.SQLiteDatabase;

import timber.log.Timber;

/*
 * Base class for anything controlling a recruitment form
 *
 * @param <V> View class to be attached for displaying
 */
public abstract class BaseFormPresenter<V extends BaseFormView> extends RxPresenter<V, Void> {

    /**
     * Set by `loadForm` before anything else runs; `getFormLoader` and `getConditionManager` read
     * this field rather than taking the id as a parameter.
     */
    @Nullable
    private Integer formId;

    protected @Nullable Candidate candidate;

    // Event ID is optional
    private final @Nullable Integer eventId;
    /**
     * Passed to the view on every `showForm` call so it can render the fields as read-only.
     */
    private boolean isViewOnly;

    /**
     * Only the four-argument constructor sets this; otherwise it stays false.
     */
    protected boolean staffMode = false;
    public boolean isStaffMode () {
        return staffMode;
    }

    /**
     * Built when a load succeeds, so it is absent until then; condition handling, required checks
     * and selection dialogs all use it.
     */
    private @Nullable IConditionManager conditionManager;

    /**
     * Live answers edited by the user; replaced wholesale when a load succeeds.
     */
    protected @NonNull FormResponses responses;
    /**
     * Snapshot copied from `responses` at load time; `isSaved` and the phone check compare against
     * it.
     */
    private @NonNull FormResponses original;

    /**
     * Null until the load pipeline delivers; it holds only the fields left after private-field
     * filtering.
     */
    private @Nullable Form form;

    /**
     * A new loader is made on each call and takes the form id current at that moment, so
     * `setFormId` must come first.
     */
    protected FormLoader getFormLoader() {
        FormQuestionDao formQuestionDao = (FormQuestionDao) getDaoManager().getDao("FormQuestion");
        return new SimpleFormLoader(formQuestionDao, getFormId(), getSelectedLanguageCode());
    }

    /**
     * Hook for answers from other sources; the base returns an empty set, so nothing is merged.
     */
    protected @NonNull Single<FormResponses> getAdditionalAnswers () {
        return Single.just(new FormResponses());
    }

    protected void showCompletion () {
        getViewState().hideSubmitting();
    }

    protected void showError (Throwable error) {
        getViewState().hideSubmitting();
    }

    /**
     * Read by `hidePrivateFields` when the load pipeline runs, so it has to be set before
     * `loadForm` to take effect.
     */
    protected boolean isDraft = false;

    /**
     * Merges the additional answers into the main responses object itself rather than a copy, then
     * re-pairs it with the same form.
     */
    private final @NonNull BiFunction<Pair<Form,FormResponses>, FormResponses, Pair<Form, FormResponses>> addAdditionalAnswersBiFunction = (
            mainAnswers, additionalAnswers
    ) -> {
        FormResponses question = mainAnswers.second;
        question.setAll(additionalAnswers);
        return new Pair<>(mainAnswers.first, question);
    };

    protected abstract @NonNull Observable<Boolean> getNetworkTask ();
    protected abstract @NonNull Observable<List<RC2FieldAnswer>> getFieldAnswers (Integer formId);

    private final RC2User user;

    /**
     * The user must be assigned before the response sets are created, because `getOwnerId` reads
     * it. A candidate that is neither RC2 nor YE gets a null user and a null owner id.
     */
    @SuppressLint("UseSparseArrays")
    protected BaseFormPresenter (
            @NonNull Candidate candidate,
            @Nullable Integer eventId,
            boolean isViewOnly
    ) {
        this.candidate = candidate;

        if (candidate instanceof RC2Candidate) {
            this.user = CandidateKt.toRC2User(candidate);
        } else if (candidate instanceof YECandidate) {
            this.user = CandidateKt.toRC2(candidate);
        } else {
            this.user = null;
        }

        this.eventId = eventId;
        this.isViewOnly = isViewOnly;

        this.responses = new FormResponses(getOwnerId());
        this.original = new FormResponses(getOwnerId());
    }

    /**
     * Identical to the three-argument constructor, except that it also records staff mode.
     */
    @SuppressLint("UseSparseArrays")
    protected BaseFormPresenter (
            @NonNull Candidate candidate,
            @Nullable Integer eventId,
            boolean isViewOnly, boolean staffMode
    ) {
        this.candidate = candidate;
        this.staffMode = staffMode;

        if (candidate instanceof RC2Candidate) {
            this.user = CandidateKt.toRC2User(candidate);
        } else if (candidate instanceof YECandidate) {
            this.user = CandidateKt.toRC2(candidate);
        } else {
            this.user = null;
        }

        this.eventId = eventId;
        this.isViewOnly = isViewOnly;

        this.responses = new FormResponses(getOwnerId());
        this.original = new FormResponses(getOwnerId());
    }

    /**
     * A fresh view state triggers a full load of whatever form id is currently set.
     */
    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        loadForm(getFormId());
    }

    @Override
    public void onRestoredViewState() {
        // A restored view is only redrawn if a form was already loaded; otherwise nothing happens.
        super.onRestoredViewState();
        if (getFormFields() != null) showForm();
    }

    public RC2User getUser() {
        return user;
    }

    public @Nullable Integer getEventId() {
        return eventId;
    }

    public void setIsDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    /*
     * Load to form to be displayed, include filling in any current form answers.
     *
     * @param formId ID for form to load questions and answers for
     */
    @SuppressLint("CheckResult")
    public void loadForm(@Nullable Integer formId) {
        // Runs first, so the loader and condition manager built later in the pipeline see this id.
        setFormId(formId);

        // Stored answers are regrouped into a map keyed by integer question id, the shape
        // `hidePrivateFields` and `toFormResponses` expect.
        Observable<Map<Integer, List<RC2FieldAnswer>>> existingFieldAnswers = getFieldAnswers(formId)
                .map(RC2FieldAnswerUtils.mapAnswersToMap());

        // The subclass's prerequisites complete on the IO scheduler before the form is loaded. The
        // form and its answers are then combined, private fields are filtered, and answers are
        // converted and merged. Because `zipWith` pairs with a single-value source, only the first
        // combined emission reaches the view. Errors in that inner chain are only logged.
        getOtherRequiredItems()
                .subscribeOn(getTransformer().getIoScheduler())
                .subscribe(
                        () -> Observable.combineLatest(
                                getFormLoader().loadForm().toObservable(),
                                existingFieldAnswers,
                                Pair::new
                        ).map((Pair<Form, Map<Integer, List<RC2FieldAnswer>>> pair) ->
                                hidePrivateFields(pair, isDraft)
                        ).map(this::toFormResponses)
                                .map(this::addMainFieldAnswers)
                                .zipWith(getAdditionalAnswers().toObservable(), addAdditionalAnswersBiFunction)
                                .compose(getTransformer().applyIoSchedulers())
                                .subscribe(
                                        formResponsesPair -> {
                                            // The form is stored first because the condition
                                            // manager is built from it in the next step.
                                            form = formResponsesPair.first;
                                            conditionManager = getConditionManager(getDaoManager().getSharedDatabase(), FormConverters.toFormQuestions(form));

                                            responses = formResponsesPair.second;
                                            // Taking the baseline copy here means a freshly loaded
                                            // form counts as saved.
                                            original = responses.copy();

                                            showForm();
                                        },
                                        Timber::e
                                )
                )
        ;
    }

    /**
     * Fields without `FormQuestionMetaData` are always kept. A private field is dropped unless
     * `FieldUtils.hasValidAnswer` accepts its stored answers under the draft flag, so private
     * questions with no qualifying answer never appear. If either half of the pair is null, the
     * pair is returned unchanged.
     */
    private Pair<Form, Map<Integer, List<RC2FieldAnswer>>> hidePrivateFields (
            Pair<Form, Map<Integer, List<RC2FieldAnswer>>> formMapPair, boolean isDraft
    ) {
        Form form = formMapPair.first;
        Map<Integer, List<RC2FieldAnswer>> answers = formMapPair.second;

        if (form == null || answers == null) return formMapPair;

        List<Field> privateFilteredForm = new ArrayList<>(form.size());

        for (Field field : form) {
            if (!(field.getMetadata() instanceof FormQuestionMetaData)) {
                privateFilteredForm.add(field);
                continue;
            }

            FormQuestionMetaData metaData = (FormQuestionMetaData) field.getMetadata();
            List<RC2FieldAnswer> fieldAnswer = answers.get(RC2FormModelConverters.toFormQuestionId(field.getId()));

            if (
                    metaData.isPrivate () &&
                            !FieldUtils.hasValidAnswer(fieldAnswer, isDraft)
            ) {
                continue;
            }

            privateFilteredForm.add(field);
        }

        return new Pair<>(new Form(privateFilteredForm), answers);
    }

    private Pair<Form, FormResponses> toFormResponses (
            Pair<Form,Map<Integer, List<RC2FieldAnswer>>> formMapPair
    ) {
        Form form = formMapPair.first;
        Map<Integer, List<RC2FieldAnswer>> answerMap = formMapPair.second;

        FormResponses responses = new FormResponses(getOwnerId());
        // Each stored answer list becomes one `Answer` under its string question id; entries with
        // a null key are skipped.
        for (Map.Entry<Integer, List<RC2FieldAnswer>> entry : answerMap.entrySet()) {
            if (entry.getKey() == null) continue;
            Answer answer = RC2FormModelConverters.toAnswer(entry.getValue());
            String questionId = FormIdConverters.toQuestionId(entry.getKey());
            responses.set(questionId, answer);
        }

        // This runs after the stored answers are applied, so a disclaimer that is checked by
        // default is marked complete even if a stored answer exists for it.
        for (Field field : form) {
            if (field instanceof Disclaimer && ((Disclaimer) field).isCheckedByDefault()) {
                String id = field.getId();
                responses.set(id, DisclaimerComplete.INSTANCE);
            }
        }

        return new Pair<>(form, responses);
    }

    /**
     * Uses the `formId` field, not a parameter, so it reflects the id set at the start of
     * `loadForm`.
     */
    protected @NonNull IConditionManager getConditionManager (
            SQLiteDatabase db,
            List<FormQuestion> formQuestion
    ) {
        return ConditionManager.getFormConditionManager(db, formId, formQuestion);
    }

    /**
     * Hook run before loading; the base completes immediately, so loading starts at once.
     */
    protected @NonNull Completable getOtherRequiredItems () {
        return Completable.complete();
    }

    /*
     * Display the form.
     * Filled in with any answers the form has (ie a draft)
     */
    public void showForm() {
        // An empty form shows the empty state and skips condition handling entirely.
        if (getFormFields().isEmpty()) {
            getViewState().showEmptyForm();
            return;
        }

        getViewState().showForm(getFormFields(), responses, isViewOnly);
        handleConditions();
    }

    /**
     * Converts the live answers to the RC2 map form and runs every condition. The returned ids are
     * the fields whose answers must be cleared.
     */
    private void handleConditions () {
        Map<Integer, List<RC2FieldAnswer>> formAnswers = AnswerModelConverters.toRC2AnswersMap(responses);
        Set<Integer> fieldsToClear = conditionManager.runAllConditionChecks(formAnswers);
        updateDisplayWithConditions(fieldsToClear);
    }

    /**
     * Shown fields are applied first and hidden fields last, so hidden is the last state set for
     * any id in both sets.
     */
    private void updateDisplayWithConditions (Set<Integer> fieldsToClear) {
        // Display all fields that conditions have shown
        for (Integer field : conditionManager.getShownFields()) {
            getViewState().setFieldVisibility(field, true, false);
        }

        // Hide all fields that conditions have hidden
        for (Integer field : conditionManager.getHiddenFields()) {
            // A hidden field is cleared in the view and its answer removed from `responses` only
            // if the condition checks listed it. Other hidden fields keep their answers.
            boolean shouldClear = fieldsToClear.contains(field);
            getViewState().setFieldVisibility(field, false, shouldClear);

            // Remove any answers that need to be cleared
            if (shouldClear) responses.remove(FormIdConverters.toQuestionId(field));
        }
    }

    /*
     * Submit the current form after validating the results
     */
    public void submit() {
        // Validation reports its own errors to the view, so a failed check simply stops the submit
        // here.
        if (!validateFields()) return;

        showSubmitting();

        // Every value the network task emits calls `showCompletion`, whatever the Boolean is. Only
        // an error calls `showError`.
        addSubscription(
                getNetworkTask()
                        .compose(getTransformer().applyIoSchedulers())
                        .subscribe(
                                (@NonNull Boolean completed) -> showCompletion(),
                                (@NonNull Throwable throwable) -> showError(throwable)
                        )
        );
    }

    protected void showSubmitting () {
        getViewState().showSubmitting();
    }

    /*
     * Check that all the fields contain valid answers.
     *
     * @return True if all fields are valid
     */
    public boolean validateFields() {
        // Earlier error highlights are cleared with an empty list before any checks run.
        getViewState().hideKeyboard();
        getViewState().removeFocus();
        getViewState().highlightFieldErrors(Collections.emptyList());

        // The checks stop at the first category that fails, so only one kind of error is shown at
        // a time: email template, then required, then special fields, then field types.
        if (getFormFields().isEmpty()) return true;

        if (!validateEmailTemplate()) return false;

        if (hasRequiredError()) return false;

        if (hasSpecialFieldsError()) return false;

        if (hasFieldTypesError()) return false;

        return true;
    }

    public boolean validateEmailTemplate() {
        return true;
    }

    public boolean hasSpecialFieldsError () {
        return false;
    }

    /**
     * Returns true when an error exists. Example: if required ids map to 12 and 15 and condition
     * 15 is hidden, only 12 is reported, with a count of 1, and the view scrolls to 12. Disclaimer
     * fields are filtered out before the count.
     */
    protected boolean hasRequiredError () {
        List<Integer> missingFieldIds = CollectionsKt.map(
                CollectionsKt.filter(
                        FormValidation.getRequiredErrorIds(form, responses),
                        (Function1<String, Boolean>) id -> !(form.findById(id) instanceof Disclaimer)),
                (Function1<String, Integer>) RC2FormModelConverters::toFormQuestionId);

        missingFieldIds.removeAll(conditionManager.getHiddenFields());

        if (!missingFieldIds.isEmpty()) {
            getViewState().showRequirementError(missingFieldIds.size());
            
            // Selection and date fields whose answer counts as not answered are collected so the
            // view can reset them after highlighting.
            List<Integer> selectionFields = new ArrayList<>();
            for (Integer fieldId : missingFieldIds) {
                Field field = form.findById(FormIdConverters.toQuestionId(fieldId));
                if ((field instanceof SelectionQuestion) || (field instanceof DateQuestion)) {
                    Answer answer = responses.get(field.getId());
                    if (!AnswersKt.isAnswered(answer)) selectionFields.add(fieldId);
                }
            }

            getViewState().highlightFieldErrors(missingFieldIds);
            getViewState().scrollToField(missingFieldIds.get(0));

            if (!selectionFields.isEmpty()) {
                getViewState().clearAnswers(selectionFields);
            }

            return true;
        }

        return false;
    }

    /**
     * Finds the first field in form order that is a `MainPhoneField`.
     */
    private String getPhoneFieldId () {
        Field phoneField = CollectionsKt.firstOrNull(form,
                (Function1<Field, Boolean>) candidate -> candidate instanceof MainPhoneField);
        return phoneField == null ? "" : phoneField.getId();
    }

    /**
     * True when the phone answer equals the one loaded into `original`, compared with
     * `Objects.equals`.
     */
    private boolean phoneHasNotChanged() {
        String phoneId = getPhoneFieldId();
        return Objects.equals(
                responses.get(phoneId),
                original.get(phoneId)
        );
    }

    /**
     * Validates a copy so that dropping the phone answer never changes `responses`. An unchanged
     * phone number is left out of validation, so a stored number is not re-checked.
     */
    protected boolean hasFieldTypesError () {
        FormResponses sanitizedResponses = responses.copy();

        // Do NOT validate main phone number if it has not been changed.
        if (phoneHasNotChanged()) sanitizedResponses.remove(getPhoneFieldId());

        List<Invalid> fieldsWithInvalidTypes =
                FormValidation.getValidationErrors(form, sanitizedResponses);

        // Only URL questions get per-field feedback, but any invalid field, of any type, still
        // makes this return true.
        if (fieldsWithInvalidTypes.isEmpty()) return false;

        String firstIdOfInvalidUrlField = null;

        for (Invalid invalidField : fieldsWithInvalidTypes) {
            String invalidFieldId = invalidField.getId();
            Field field = form.findById(invalidFieldId);

            if (field instanceof URLQuestion) {
                Integer fieldId = RC2FormModelConverters.toFormQuestionId(invalidFieldId);
                getViewState().showUrlFieldInvalid(fieldId);

                // Keeps the first invalid URL in the order `getValidationErrors` returns them; the
                // view scrolls to that field and shows its label in the error.
                if (firstIdOfInvalidUrlField == null) {
                    firstIdOfInvalidUrlField = invalidFieldId;
                }
            }
        }

        if (firstIdOfInvalidUrlField != null) {
            Integer fieldId = RC2FormModelConverters.toFormQuestionId(firstIdOfInvalidUrlField);
            getViewState().scrollToField(fieldId);
            Field field = getFormFields().findById(firstIdOfInvalidUrlField);
            if (field != null) {
                getViewState().showUrlError(field.getLabel());
            }
        }

        return true;
    }

    /*
     * Show a dialog for a selection question
     *
     * @param question Question whos selection should be displayed
     */
    public void showSelectionView (FormQuestion question, int branchTaskId) {
        // A question that cannot be turned into a field is ignored.
        Field field = RC2FormModelConverters.toField(question);
        if (field == null) return;
        Answer answer = getAnswers(field.getId());

        // Restrictions are looked up by the question's integer field id; the dialog receives them
        // with the current answer.
        Set<Integer> restricted = conditionManager.getRestrictedAnswers(question.getFieldId());
        getViewState().showSelectionDialog(field, branchTaskId, answer, restricted);
    }

    /*
     * Record the selected options.
     *
     * @param question Question whos selection was made
     * @param answers Selected answers
     */
    public void listItemsSelected(FormQuestion question, Set<RC2Answer> answers, int branchTaskId) {
        Field field = RC2FormModelConverters.toField(question);
        if (field == null) return;

        Answer answer;
        // A branch task id of -1 means a plain selection, replacing the whole answer. Any other id
        // edits one entry of a preference answer.
        if (branchTaskId == -1) {
            answer = RC2FormModelConverters.toAnswer(answers, question);
        } else {
            Answer temp = responses.get(field.getId());

            // An unanswered question starts a new preference answer. An existing answer of any
            // other type is passed through unchanged.
            if (temp == NotAnswered.INSTANCE) temp = new PreferenceAnswer();
            if (temp instanceof PreferenceAnswer) {
                PreferenceAnswer preferenceAnswer = (PreferenceAnswer) temp;
                // No selection clears this branch's value. Otherwise only the first element the
                // set's iterator returns is used, because the loop breaks after one pass.
                if (answers.isEmpty()) {
                    temp = preferenceAnswer.copyClearing(branchTaskId);
                } else {
                    for (RC2Answer answerValue : answers) {
                        temp = preferenceAnswer.copyWithNewValueFor(branchTaskId,
                                RC2FormModelConverters.toOption(answerValue));
                        break;
                    }

                }
            }
            answer = temp;
        }

        // The answer is stored before conditions run, so the condition checks see the new
        // selection.
        responses.set(field.getId(), answer);
        getViewState().setFieldAnswer(field.getId(), answer);

        handleConditions();
    }

    /*
     * Show a dialog for getting a date of a event
     *
     * @param questionId Question who to store our response to
     */
    public void showDateSelection(String questionId) {
        // Only a `TextAnswer` supplies preset text for the picker; any other answer leaves the
        // initial value.
        Answer answer = getAnswers(questionId);
        String formattedDate = "";

        if (answer instanceof TextAnswer) {
            formattedDate = ((TextAnswer)answer).getText().toString();
        }

        getViewState().showDatePicker(questionId, formattedDate);
    }

    public void answerChanged(String fieldId, Answer answer) {
        // Edits are ignored until a form has loaded. An id not found in the form is still stored,
        // because the null field is not a `SelectionQuestion`.
        if (getFormFields() == null) return;
        Field field = getFormFields().findById(fieldId);
        // Selection answers are set through listItemsSelected
        if (!(field instanceof SelectionQuestion)) {
            // Unlike `listItemsSelected`, this does not re-run the conditions.
            responses.set(fieldId, answer);
        }
    }

    /**
     * True if all changes have been saved
     */
    public boolean isSaved() {
        // Compares against the snapshot taken at load; there is no other point where the two sets
        // are synced.
        return responses.diff(original).isEmpty();
    }


    /*
     * Get an answer for a specific question
     *
     * @param id Id for field to get answer from
     * @return Answer for field
     */
    public Answer getAnswers(String id) {
        return responses.get(id);
    }

    @Nullable
    private Integer getOwnerId() {
        return user != null ? user.getUserId() : null;
    }

    public @Nullable Integer getFormId() {
        return formId;
    }

    protected void setFormId(@Nullable Integer formId) {
        this.formId = formId;
    }

    public Form getFormFields() {
        return form;
    }

    public @NonNull FormResponses getFieldAnswers() {
        return responses;
    }

    /**
     * Converts the form to questions and the live answers to the RC2 map, then builds the request
     * body's answer hashes. The flag is passed straight through to `getAnswersHash`.
     */
    protected List<Map<String, Object>> hashForAnswers(boolean isHidingMessage) {
        List<FormQuestion> formQuestions = FormConverters.toFormQuestions(getFormFields());
        Map<Integer, List<RC2FieldAnswer>> answers = AnswerModelConverters.toRC2AnswersMap(responses);
        FormQuestionAnswers formQuestionAnswers = FormQuestionAnswers.getInstance(formQuestions, answers);
        FieldAnswerRequestBody requestBody = FieldAnswerRequestBody.getInstance(formQuestionAnswers.getFieldAnswers());
        return requestBody.getAnswersHash(isHidingMessage);
    }

    /**
     * Hook in the load pipeline between conversion and the merge of additional answers; the base
     * returns the pair unchanged.
     */
    protected @NonNull Pair<Form, FormResponses> addMainFieldAnswers(Pair<Form, FormResponses> formResponsesPair) {
        return formResponsesPair;
    }
}

/*
 * Builds and posts a new event from the event fields form plus an optional set of evaluation
 * forms, driving a CreateEventDetailsView. The evaluation checkbox handlers and submit share two
 * fields, evaluationCheckboxChecked and selectedEvaluationForms: unchecking or an empty pick
 * resets both, and submit refuses a checked box with nothing picked. getNetworkTask posts the map
 * built from the field answers and the picked forms and keeps the returned event in createdEvent,
 * which showCompletion reads. Restoring the view state replays the checkbox and the picked names,
 * and every failure path re-enables the submit button.
 */
package co.mimelix.yellorecruiter.events.create.details;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import co.mimelix.yellorecruiter.forms.BaseFormPresenter;
import co.mimelix.yellorecruiter.forms.loaders.EventFormLoader;
import co.mimelix.yellorecruiter.forms.loaders.FormLoader;
import co.mimelix.yellorecruiter.models.NewEvent;

import com.pridenor.rc2module.database.FormQuestionDao;
import com.pridenor.rc2module.database.RC2FormDao;
import com.pridenor.rc2module.models.NoCandidate;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.network.NetworkFailureException;
import com.pridenor.rc2module.tasks.events.create.PostEventTask;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Second step of creating an event: the event fields form and, optionally, the evaluation forms
 * to attach. Submitting posts the event built from both steps.
 */
class CreateEventDetailsPresenter extends BaseFormPresenter<CreateEventDetailsView> {

    /**
     * Data carried over from the first step; createEventPostMap merges it with the answers and the
     * picked evaluation forms.
     */
    private final NewEvent newEvent;
    /**
     * A LinkedHashSet drops duplicate forms and keeps pick order, so the joined names follow the
     * order the forms were added.
     */
    private final Set<RC2Form> selectedEvaluationForms = new LinkedHashSet<>();
    /**
     * Kept apart from the selection so submit can tell "checked but nothing picked" from "not
     * wanted", and so a restored view can re-check the box.
     */
    private boolean evaluationCheckboxChecked;
    /**
     * Stays null until the post emits, and may still be null if the response holds no event;
     * showCompletion then shows a generic error.
     */
    private RC2Event createdEvent;

    CreateEventDetailsPresenter(NewEvent newEvent) {
        super(NoCandidate.INSTANCE, null, false);
        this.newEvent = newEvent;
    }

    /**
     * Submitting validates the loaded form, so the button is enabled once the form is shown.
     */
    @Override
    public void showForm() {
        super.showForm();
        getViewState().enableSubmitButton();
    }

    @Override
    public void onRestoredViewState() {
        super.onRestoredViewState();
        getViewState().restoreCheckboxState(evaluationCheckboxChecked);
        getViewState().showSelectedEvaluations(selectedEvaluationNames());
    }

    @Override
    protected FormLoader getFormLoader() {
        return new EventFormLoader((FormQuestionDao) getDaoManager().getDao("FormQuestion"));
    }

    /**
     * A new event has no answers yet.
     */
    @NonNull
    @Override
    protected Observable<List<RC2FieldAnswer>> getFieldAnswers(Integer formId) {
        return Observable.just(Collections.<RC2FieldAnswer>emptyList());
    }

    @NonNull
    @Override
    protected Observable<Boolean> getNetworkTask() {
        // Each emitted response is stored in createdEvent and mapped to true, so the task reports
        // success even when the event inside is null.
        return PostEventTask.getInstance(newEvent.createEventPostMap(hashForAnswers(false), selectedEvaluationForms))
                .doOnNext(event -> createdEvent = event.getAllowingNull())
                .map(event -> true);
    }

    /**
     * Checking the box offers the evaluation forms to pick; with none to offer it is unchecked
     * again.
     */
    void evaluationCheckboxChanged(boolean checked) {
        // Stored before branching so a restored view keeps the box as the user left it while the
        // forms are still loading.
        evaluationCheckboxChecked = checked;
        if (!checked) {
            // Unchecking drops the picked forms so a later submit cannot post a stale selection.
            selectedEvaluationForms.clear();
            getViewState().showSelectedEvaluations("");
            return;
        }
        // firstOrError takes only the first list from the DAO stream, so the subscription ends
        // after one result; an empty stream becomes an error that is only logged.
        addSubscription(((RC2FormDao) getDaoManager().getDao("forms")).getAllEvaluationForms()
                .firstOrError()
                .compose(getTransformer().applySingleIoSchedulers())
                .subscribe(forms -> {
                    // No evaluation forms exist, so the flag and the visible box are both
                    // unchecked before the dialog explains why.
                    if (forms.isEmpty()) {
                        evaluationCheckboxChecked = false;
                        getViewState().restoreCheckboxState(false);
                        getViewState().showNoEvaluationsDialog();
                    } else {
                        getViewState().showEvaluationDialog(forms, selectedEvaluationForms);
                    }
                }, Timber::e));
    }

    /**
     * The dialog result replaces the selection wholesale; an empty result also unchecks the box,
     * so submit's first check cannot then fail.
     */
    void evaluationsSelected(Set<RC2Form> forms) {
        selectedEvaluationForms.clear();
        selectedEvaluationForms.addAll(forms);
        if (forms.isEmpty()) {
            evaluationCheckboxChecked = false;
            getViewState().restoreCheckboxState(false);
        }
        getViewState().showSelectedEvaluations(selectedEvaluationNames());
    }

    /**
     * Joins the form names with ", ": forms named A and B give "A, B", and no forms give an empty
     * string.
     */
    private String selectedEvaluationNames() {
        List<String> names = new ArrayList<>();
        for (RC2Form form : selectedEvaluationForms) {
            names.add(form.getName());
        }
        return TextUtils.join(", ", names);
    }

    @Override
    public void submit() {
        // Checks run in order: evaluation pick, connectivity, then field validation; each failure
        // re-enables the button so the user can retry.
        if (evaluationCheckboxChecked && selectedEvaluationForms.isEmpty()) {
            getViewState().showSelectEvaluationsError();
            getViewState().enableSubmitButton();
        } else if (!isConnectedToInternet()) {
            getViewState().showNetworkError();
            getViewState().enableSubmitButton();
        } else if (!validateFields()) {
            getViewState().enableSubmitButton();
        } else {
            super.submit();
        }
    }

    @Override
    protected void showCompletion() {
        super.showCompletion();
        // A post that emitted no event leaves createdEvent null, which is reported as a generic
        // error.
        if (createdEvent != null) {
            getViewState().showCompletion(createdEvent.getEventId(), createdEvent.getEventName());
        } else {
            getViewState().showGenericError();
            getViewState().enableSubmitButton();
        }
    }

    @Override
    protected void showError(Throwable error) {
        super.showError(error);
        Timber.e(error);
        // Network failures get their own message; every other error falls back to the generic one.
        if (error instanceof NetworkFailureException) {
            getViewState().showNetworkError();
        } else {
            getViewState().showGenericError();
        }
        getViewState().enableSubmitButton();
    }
}

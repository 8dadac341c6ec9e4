/*
 * Loads the event's evaluation forms, removes those the current user has already evaluated for the
 * subject, and tells the view which case applies. combineLatest joins the two database streams.
 * Its combiner records in hasForms whether the event has any forms at all, and onNext reads that
 * flag together with the filtered list to choose between a dialog, the list, or going straight to
 * a form. The last list is kept for the search screen, and each chosen form is written into the
 * shared EvaluationProcess before navigating.
 */
package co.mimelix.yellorecruiter.users.forms.formselection;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;

import com.pridenor.rc2module.database.RC2EvaluationDao;
import com.pridenor.rc2module.database.RC2FormDao;
import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2Form;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class FormSelectionPresenter extends RxPresenter<FormSelectionView, List<RC2Form>> {
    private final EvaluationProcess evaluationProcess;
    private boolean hasForms;
    private List<RC2Form> forms;

    FormSelectionPresenter(EvaluationProcess evaluationProcess) {
        this.evaluationProcess = evaluationProcess;
    }

    @Override
    public void onNewViewStateInstance() {
        // The base handling runs first, then the form query is built and subscribed.
        super.onNewViewStateInstance();
        loadForms();
    }

    void loadForms() {
        //Forms of the event that the current user hasn't evaluated yet for this subject.
        observable = Observable.combineLatest(
                //Forms that have been evaluated already.
                ((RC2EvaluationDao) getDaoManager().getDao("evaluations")).getEvaluations(
                        evaluationProcess.getSubjectId(), evaluationProcess.getEventId(), false, getUserPreferences().getMyUserId())
                        .map(evaluations -> {
                            // Only form ids matter for the filter, so the evaluations collapse
                            // into a set; several evaluations of one form leave a single entry.
                            Set<Integer> set = new HashSet<>();
                            for (RC2Evaluation e : evaluations) {
                                set.add(e.getFormId());
                            }
                            return set;
                        }),
                //All evaluation forms in the event.
                ((RC2FormDao) getDaoManager().getDao("forms")).getEvaluationForms(evaluationProcess.getEventId()),
                (set, list) -> {
                    // Set from the unfiltered list before any filtering, so onNext can tell an
                    // event with no forms apart from one whose forms are all evaluated.
                    hasForms = !list.isEmpty();
                    // Removes in place through the iterator to avoid a
                    // ConcurrentModificationException; a copy is changed, so the source's list stays whole.
                    List<RC2Form> remaining = new ArrayList<>(list);
                    Iterator<RC2Form> iterator = remaining.iterator();
                    while(iterator.hasNext()) {
                        RC2Form form = iterator.next();
                        if (set.contains(form.getFormId())) {
                            iterator.remove();
                        }
                    }
                    return remaining;
                });
        // combineLatest emits again whenever either query emits after both have emitted once, so
        // onNext may run more than once.
        subscribe();
    }


    @Override
    protected void onNext(List<RC2Form> data) {
        forms = data;
        // Example: an event with three forms, two of them evaluated, leaves one form and goes
        // straight to it. With all three evaluated the list is empty and the completed dialog
        // shows. With no forms in the event, showNoForms runs.
        if (hasForms && data != null && data.isEmpty()) {
            getViewState().showAllFormsCompleted();
        } else if (hasForms && data != null && data.size() == 1) {
            goToForm(data.get(0));
        } else if (hasForms) {
            getViewState().showForms(data);
        } else {
            getViewState().showNoForms();
        }
    }

    public void setSelected(RC2Form selectedForm) {
        goToForm(selectedForm);
    }

    private void goToForm(RC2Form selectedForm) {
        evaluationProcess.setSelectedForm(selectedForm);
        getViewState().goToForm(evaluationProcess);
    }

    public void showSearch() {
        // forms is null until the first onNext and then holds the filtered list, not every form of
        // the event.
        getViewState().showSearch(evaluationProcess, forms);
    }
}

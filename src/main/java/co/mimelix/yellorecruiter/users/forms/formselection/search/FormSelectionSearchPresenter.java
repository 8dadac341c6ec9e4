/*
 * Holds the evaluation process and form list for the search screen and drives its view state. It
 * hands itself to the query search use case as the adapter whose callbacks turn text, keyboard and
 * close-button changes into view calls. Selecting a form stores it on the evaluation process
 * before navigating.
 */
package co.mimelix.yellorecruiter.users.forms.formselection.search;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.base.search.QuerySearchUseCaseAdapter;
import co.mimelix.yellorecruiter.base.search.SearchUseCase;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;

import com.pridenor.rc2module.models.RC2Form;

import io.reactivex.Observable;

import java.util.List;

import timber.log.Timber;

class FormSelectionSearchPresenter extends RxPresenter<FormSelectionSearchView, RC2Form> implements QuerySearchUseCaseAdapter {
    private final EvaluationProcess evaluationProcess;
    private final List<RC2Form> forms;
    private final SearchUseCase searchUseCase;

    FormSelectionSearchPresenter(EvaluationProcess evaluationProcess, List<RC2Form> forms) {
        this.evaluationProcess = evaluationProcess;
        this.forms = forms;
        this.searchUseCase = SearchUseCase.getQuerySearchUseCase(this);
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();

        // Sends the unfiltered list to the view state; the list adapter does the filtering later.
        this.getViewState().setItems(forms);
    }

    public void itemSelected(RC2Form rc2Form) {
        // The process is changed in place, so the same instance passed in by the activity carries
        // the chosen form into goToForm.
        evaluationProcess.setSelectedForm(rc2Form);
        this.getViewState().goToForm(evaluationProcess);
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        Timber.e(th);
    }

    @Override
    public void onQueryTextChange(String query) {
        this.getViewState().filter(query);
    }

    @Override
    public void onKeyboardVisibilityUpdated(boolean isVisible) {
        if (isVisible) {
            this.getViewState().showKeyboard();

        } else {
            this.getViewState().hideKeyboard();
        }
    }

    public void subscribeToQueryEvents(Observable<GenericSearchViewQueryTextEvent> queryTextChangeEventObservable) {
        // Registered with addSubscription so the presenter tracks this subscription with its
        // others.
        this.addSubscription(searchUseCase.subscribeToQueryEvents(queryTextChangeEventObservable));
    }

    public void restoreSearchQuery() {
        // The last query comes from the use case, not from the view.
        this.getViewState().setSearchQuery(searchUseCase.getLastQuery());
    }

    @Override
    public void onCloseButtonVisibilityUpdated(boolean isVisible) {
        this.getViewState().showCloseButton(isVisible);
    }
}

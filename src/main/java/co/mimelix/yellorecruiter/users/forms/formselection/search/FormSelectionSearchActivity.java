/*
 * Shows a searchable list of the forms passed in through the start intent. When one is picked, the
 * presenter records it on the evaluation process and this screen opens the evaluation form screen.
 * Text typed in the search view becomes an event stream that the presenter subscribes to. The
 * presenter's query callbacks come back through the view state as filter calls, which narrow the
 * list adapter held by the search adapter. Row taps go from the list adapter to this activity,
 * then to the presenter, which answers with goToForm.
 */
package co.mimelix.yellorecruiter.users.forms.formselection.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.base.search.ActivitySearchAdapter;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapter;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapterViewHolder;
import co.mimelix.yellorecruiter.databinding.ActivityFormSelectionSearchBinding;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationsFormActivity;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;
import co.mimelix.yellorecruiter.utils.animation.FadeInAnimation;
import co.mimelix.yellorecruiter.views.ClearToggleSearchView;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

import com.pridenor.rc2module.models.RC2Form;

import java.util.ArrayList;
import java.util.List;

public class FormSelectionSearchActivity extends BaseActivity<FormSelectionSearchView, FormSelectionSearchPresenter> implements FormSelectionSearchView, SelectionListAdapter.ItemSelectedListener<RC2Form>, ActivitySearchAdapter.SearchableActivity {
    private static final String EXTRA_EVALUATION_PROCESS = "evaluation_process";
    private static final String EXTRA_FORMS = "forms";

    @BindView(R.id.toolbar) View toolbar;
    @BindView(R.id.lceview) LCERecyclerView recyclerView;
    @BindView(R.id.layout_empty) EmptySearchView emptySearchView;

    private ActivitySearchAdapter<FormSelectionSearchActivity, SelectionListAdapter<RC2Form, SelectionListAdapterViewHolder>> activitySearchAdapter;

    /**
     * createPresenter reads both extras back, so the keys must match there. The forms are copied
     * into an ArrayList because putParcelableArrayListExtra accepts only that type.
     */
    public static Intent getStartIntent(Context context, EvaluationProcess evaluationProcess, List<RC2Form> forms) {
        Intent intent = new Intent(context, FormSelectionSearchActivity.class);
        intent.putExtra(EXTRA_EVALUATION_PROCESS, evaluationProcess);
        intent.putParcelableArrayListExtra(EXTRA_FORMS, new ArrayList<>(forms));

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar(R.id.toolbar, true);
        FadeInAnimation.start(toolbar);

        // From here the search adapter owns the list adapter, and setItems and filter fetch it
        // back through getListAdapter instead of keeping their own reference.
        activitySearchAdapter = new ActivitySearchAdapter<>(this, recyclerView, emptySearchView);

        SelectionListAdapter<RC2Form, SelectionListAdapterViewHolder> listAdapter = SelectionListAdapter.getAdapter(this, false);
        activitySearchAdapter.setListAdapter(listAdapter);
        listAdapter.setItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return activitySearchAdapter.onCreateOptionsMenu(menu);
    }

    @Override
    protected View getContentView() {
        return ActivityFormSelectionSearchBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public FormSelectionSearchPresenter createPresenter() {
        // Reads the extras set by getStartIntent. On a launch without them, getParcelableExtra
        // returns null and the presenter receives null values.
        return new FormSelectionSearchPresenter(getIntent().getParcelableExtra(EXTRA_EVALUATION_PROCESS), getIntent().getParcelableArrayListExtra(EXTRA_FORMS));
    }

    @Override
    public void setItems(List<RC2Form> forms) {
        SelectionListAdapter<RC2Form, SelectionListAdapterViewHolder> listAdapter = activitySearchAdapter.getListAdapter();
        // When the search adapter holds no list adapter, the call is dropped instead of failing.
        if (listAdapter != null) {
            listAdapter.setItems(forms);
        }
    }

    @Override
    public void filter(CharSequence query) {
        // A non-empty query calls showContent(false) and switches the empty message to the
        // no-forms-found text. An empty one, such as after clearing the box, restores the text
        // from getDefaultEmptyText. Either way the list adapter then filters on the query string.
        if (!TextUtils.isEmpty(query)) {
            recyclerView.showContent(false);
            emptySearchView.setSearchInfoText(R.string.search_forms_empty);

        } else {
            emptySearchView.setSearchInfoText(getDefaultEmptyText());
        }

        SelectionListAdapter<RC2Form, SelectionListAdapterViewHolder> listAdapter = activitySearchAdapter.getListAdapter();
        if (listAdapter != null) {
            listAdapter.filter(query.toString());
        }
    }

    @Override
    public void itemSelected(RC2Form rc2Form, boolean selected) {
        // The selected flag is ignored, so every callback is passed on to the presenter as a
        // selection, which leads to navigation.
        this.getPresenter().itemSelected(rc2Form);
    }

    @Override
    public void goToForm(EvaluationProcess evaluationProcess) {
        startActivity(EvaluationsFormActivity.getStartIntent(this, evaluationProcess));
    }

    @Override
    public void showCloseButton(boolean isVisible) {
        activitySearchAdapter.showCloseButton(isVisible);
    }

    @Override
    public void showEmptyLayout() {
        activitySearchAdapter.showEmptyLayout();
    }

    @Override
    public void setSearchQuery(CharSequence query) {
        activitySearchAdapter.setSearchQuery(query);
    }

    @Override
    public void restoreSearchQuery() {
        // The presenter pushes the last query held by its search use case back through
        // setSearchQuery.
        this.getPresenter().restoreSearchQuery();
    }

    @Override
    public void onSearchViewCreated(ClearToggleSearchView searchView) {
        // Wraps the search view's text changes in an observable and hands it to the presenter,
        // which keeps the subscription.
        this.getPresenter().subscribeToQueryEvents(GenericSearchViewQueryTextEvent.queryTextChangeEvents(searchView));
    }

    @Override
    public int getDefaultEmptyText() {
        // Empty-view message for when no query is typed; filter also uses it when the query is
        // cleared.
        return R.string.reviews_search;
    }
}

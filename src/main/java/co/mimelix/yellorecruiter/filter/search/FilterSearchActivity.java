/*
 * Shows a searchable list of filter questions and answers for one event and lets the user pick
 * answers and then apply them. getStartIntent stores the event, createPresenter reads it back and
 * hands it to FilterPresenter, and the presenter pushes lists and state back through the
 * FilterView methods. Callbacks from the FilterAdapter, the date picker, the answer dialog and the
 * alert dialog are forwarded to the presenter. ActivitySearchAdapter owns the list adapter, the
 * recycler view and the empty view, so each adapter access goes through it and is null-checked.
 * Some FilterView methods have no counterpart here and either throw UnsupportedOperationException
 * or do nothing.
 */
package co.mimelix.yellorecruiter.filter.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.base.search.ActivitySearchAdapter;
import co.mimelix.yellorecruiter.databinding.ActivityFilterSearchBinding;
import co.mimelix.yellorecruiter.filter.FilterHeaderListener;
import co.mimelix.yellorecruiter.filter.FilterPresenter;
import co.mimelix.yellorecruiter.filter.FilterView;
import co.mimelix.yellorecruiter.filter.adapter.FilterAdapter;
import co.mimelix.yellorecruiter.filter.adapter.items.BlankItem;
import co.mimelix.yellorecruiter.filter.adapter.items.ChildItem;
import co.mimelix.yellorecruiter.filter.adapter.items.FilterItem;
import co.mimelix.yellorecruiter.forms.extensions.RC2FormModelConverters;
import co.mimelix.yellorecruiter.forms.selection.AnswerSelectionListDialogFragment;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;
import co.mimelix.yellorecruiter.utils.SnackbarOption;
import co.mimelix.yellorecruiter.views.ClearToggleSearchView;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.mikepenz.fastadapter.IItem;
import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.fragments.DatePickerDialogFragment;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Answer;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.utils.forms.FormIdConverters;

import java.util.List;
import java.util.Set;

public class FilterSearchActivity
        extends BaseActivity<FilterView, FilterPresenter>
        implements FilterView,
                   FilterAdapter.FilterAdapterListener,
                   DatePickerDialogFragment.DatePickerInterface,
                   AnswerSelectionListDialogFragment.SelectionListDialogInterface,
                   ActivitySearchAdapter.SearchableActivity {

    /**
     * Key under which getStartIntent stores the event and createPresenter reads it back, so both
     * must use this same constant.
     */
    private static final String EXTRA_EVENT = "event";

    @BindView(R.id.lceview)
    LCERecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    EmptySearchView emptySearchView;
    @BindView(R.id.text_filtered_results)
    TextView filteredResultsTextView;

    /**
     * Created in onCreate and read by almost every other method, so it must exist before the
     * presenter calls into the view.
     */
    private ActivitySearchAdapter<FilterSearchActivity, FilterAdapter> activitySearchAdapter;

    /**
     * Callers open this screen with this intent. The event is read back with getParcelableExtra,
     * so an intent without the extra gives the presenter a null event.
     */
    public static Intent getStartIntent(Context context, RC2Event event) {
        Intent intent = new Intent(context, FilterSearchActivity.class);
        intent.putExtra(EXTRA_EVENT, event);
        return intent;
    }

    //<editor-fold desc="Lifecycle">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.id.toolbar, true);

        activitySearchAdapter = new ActivitySearchAdapter<>(this, recyclerView, emptySearchView);

        // The same FilterAdapter instance goes to the search adapter, the StickyLayoutManager and
        // the FilterHeaderListener, so sticky headers follow the list that showItems later
        // replaces.
        FilterAdapter adapter = new FilterAdapter(this);
        activitySearchAdapter.setListAdapter(adapter);

        // The layout manager gets its context from RC2Module rather than from this activity.
        StickyLayoutManager layoutManager = new StickyLayoutManager(RC2Module.getContext(), adapter);
        layoutManager.setStickyHeaderListener(new FilterHeaderListener(adapter));
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Building the menu is left to the search adapter, and its return value decides whether
        // the menu is shown.
        return activitySearchAdapter.onCreateOptionsMenu(menu);
    }

    //</editor-fold>

    //<editor-fold desc="BaseActivity Overrides">
    @Override
    protected View getContentView() {
        // A new binding is inflated on each call and only its root is kept, so views are reached
        // through the @BindView fields, not the binding.
        return ActivityFilterSearchBinding.inflate(getLayoutInflater()).getRoot();
    }
    //</editor-fold>

    //<editor-fold desc="BaseLceView Overrides">
    @Override
    public FilterPresenter createPresenter() {
        // The event comes from the launch intent each time a presenter is created.
        RC2Event event = getIntent().getParcelableExtra(EXTRA_EVENT);
        return new FilterPresenter(event, false);
    }

    @Override
    public void showLoading() {
        recyclerView.showLoading(false);
    }

    @Override
    public void showItems(List<IItem> items) {
        // This can be null if the search adapter has no list adapter yet. In that case the items
        // are dropped and the loading state stays on screen.
        FilterAdapter adapter = activitySearchAdapter.getListAdapter();
        if (adapter != null) {

            // This mutates the caller's list. For example, 5 items from the presenter become 6
            // rows, the last one a BlankItem.
            items.add(new BlankItem()); // Extra blank item at the end of the list
            adapter.setNewList(items);
            recyclerView.showContent();
        }
    }
    //</editor-fold>

    //<editor-fold desc="FilterView Overrides">
    @Override
    public void setToolbarVisibility(boolean visible) {
        // This always throws, so the presenter must not call it for this screen.
        throw new UnsupportedOperationException("The toolbar should always be visible.");
    }

    @Override
    public void clearSelectedFilters() {
        FilterAdapter adapter = activitySearchAdapter.getListAdapter();
        if (adapter != null) {
            // FastAdapter's no-argument deselect clears every current selection in the list.
            adapter.getFastAdapter().deselect();
        }
    }

    @Override
    public void setFilteredResults(String resultsText) {
        filteredResultsTextView.setText(resultsText);
    }

    @Override
    public void selectAnswerItem(ChildItem childItem) {
        FilterAdapter listAdapter = activitySearchAdapter.getListAdapter();
        if (listAdapter != null) {
            // This always passes true, so it can only mark a child as selected, never clear it.
            listAdapter.answerItemSelected(childItem, true);
        }
    }

    @Override
    public void showSearchView(boolean withAnimation) {
        throw new UnsupportedOperationException("This does not have a search view that needs be toggled.");
    }

    @Override
    public void goToSearchScreen(RC2Event event) {
        throw new UnsupportedOperationException("This should not start itself.");
    }

    @Override
    public void selectPreferenceAnswers(FormQuestion formQuestion,
                                        List<RC2FieldAnswer> selectedAnswers) {
        // Opens the answer selection dialog with the question and its current answers, shown with
        // no fragment tag.
        AnswerSelectionListDialogFragment
                .getInstance(formQuestion, selectedAnswers, -1, null, true)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void dataChanged(FilterItem itemNotDisplayed) {
        FilterAdapter listAdapter = activitySearchAdapter.getListAdapter();
        if (listAdapter != null) {
            // Finds the row that holds the item so that only that row is redrawn.
            int position = listAdapter.getAdapterPosition(itemNotDisplayed);
            listAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void answerItemSelected(FilterItem itemNotDisplayed, boolean selected) {
        FilterAdapter listAdapter = activitySearchAdapter.getListAdapter();
        if (listAdapter != null) {
            listAdapter.answerItemSelected(itemNotDisplayed, selected);
        }
    }
    //</editor-fold>

    //<editor-fold desc="FilterAdapter Overrides">
    @Override
    public void answersSelected(FormQuestion selectedQuestion,
                                Set<RC2Answer> selectedAnswers,
                                int questionIdToDisplay) {
        // questionIdToDisplay is ignored; only the question and the chosen answers reach the
        // presenter.
        getPresenter().answersSelected(selectedQuestion, selectedAnswers);
    }

    @Override
    public void onFilterCountUpdated(IItem selectedItem, boolean isSelected) {
        // isSelected is not passed on, so the presenter gets only the item.
        getPresenter().onFilterCountUpdated(selectedItem);
    }

    @Override
    public void onItemsUpdated(List<IItem> items) {
        getPresenter().onItemsUpdated(items);
    }
    //</editor-fold>

    //<editor-fold desc="FilterToolbar Overrides">
    @Override
    public void exitFilters(SnackbarOption option) {
        // The snackbar option is ignored; exiting only finishes this activity.
        finish();
    }
    //</editor-fold>

    //<editor-fold desc="DatePickerDialogFragment Overrides">
    @Override
    public void showDatePicker(int questionId, String rc2DateString) {
        // The int id is converted for the picker. The matching dateSelected callback converts the
        // string id back before passing the date to the presenter.
        DatePickerDialogFragment.getInstance(FormIdConverters.toQuestionId(questionId), rc2DateString, true)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void dateSelected(String id, String dateString) {
        getPresenter().dateSelected(RC2FormModelConverters.toFormQuestionId(id), dateString);
    }
    //</editor-fold>

    //<editor-fold desc="MessageDialogFragment Overrides">
    @Override
    public void showError(String message1, String message2) {
        // Both messages go into an alert dialog. positiveButtonPressed below ignores its arguments
        // and only tells the presenter the dialog was acknowledged.
        AlertDialogFragment
                .getInstance(-1, message1, message2, null, null)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void positiveButtonPressed(int questionId, Bundle bundle) {
        getPresenter().dialogAcknowledged();
    }
    //</editor-fold>

    @OnClick(R.id.button_apply_filter)
    public void applyFiltersClicked() {
        // This only asks the presenter to close the panel; the activity itself finishes in
        // exitFilters.
        getPresenter().closePanel();
    }

    @Override
    public void onSearchViewCreated(ClearToggleSearchView searchView) {
        // The search view's text changes are wrapped as query events and handed to the presenter,
        // so the list can be filtered as the user types.
        getPresenter().subscribeToQueryEvents(GenericSearchViewQueryTextEvent.queryTextChangeEvents(searchView));
    }

    @Override
    public void restoreSearchQuery() {
        getPresenter().restoreSearchQuery();
    }

    @Override
    public void showCloseButton(boolean show) {
        // Close button, empty layout and query text are all managed by the search adapter, which
        // holds the search view.
        activitySearchAdapter.showCloseButton(show);
    }

    @Override
    public void showEmptyLayout() {
        activitySearchAdapter.showEmptyLayout();
    }

    @Override
    public void setSearchQuery(CharSequence searchQuery) {
        activitySearchAdapter.setSearchQuery(searchQuery);
    }

    @Override
    public void setClearFilterVisibility(boolean visibility) {
        // Not used
    }

    @Override
    public void setFilterTitle(String title) {
        // Not used
    }

    @Override
    public int getDefaultEmptyText() {
        // String resource shown by the empty view when nothing has been searched or found.
        return R.string.filters_search_background;
    }
}

/*
 * Filter panel view: it binds the recycler, toolbar, search button and result count, and forwards
 * user actions to a FilterPresenter built from the RC2Event in the fragment arguments. Those
 * actions come from the toolbar, the FAB, the apply button, dialogs and adapter callbacks. It
 * carries out the presenter's FilterView calls by updating the adapter and toolbar. The adapter
 * and the sticky-header layout manager are shared state: whenever showSearchView replaces the
 * adapter, attachStickyHeader must run again so the layout manager and header listener point at
 * the new one. Answer and date choices are shown as child-fragment dialogs, whose callbacks here
 * pass the picked values to the presenter.
 */
package co.mimelix.yellorecruiter.filter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseFragment;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.filter.FilterHeaderListener;
import co.mimelix.yellorecruiter.filter.FilterPresenter;
import co.mimelix.yellorecruiter.filter.FilterView;
import co.mimelix.yellorecruiter.filter.adapter.FilterAdapter;
import co.mimelix.yellorecruiter.filter.adapter.items.ChildItem;
import co.mimelix.yellorecruiter.filter.adapter.items.FilterItem;
import co.mimelix.yellorecruiter.filter.adapter.items.FormQuestionItem;
import co.mimelix.yellorecruiter.filter.adapter.items.HeaderItem;
import co.mimelix.yellorecruiter.filter.search.FilterSearchActivity;
import co.mimelix.yellorecruiter.filter.search.FilterToolbar;
import co.mimelix.yellorecruiter.forms.extensions.RC2FormModelConverters;
import co.mimelix.yellorecruiter.forms.selection.AnswerSelectionListDialogFragment;
import co.mimelix.yellorecruiter.utils.SnackbarOption;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.fastadapter.IItem;
import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.fragments.DatePickerDialogFragment;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Answer;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.utils.forms.FormIdConverters;

import java.util.List;
import java.util.Set;

public class FilterFragment extends BaseFragment<FilterView, FilterPresenter> implements FilterView,
        FilterAdapter.FilterAdapterListener, AnswerSelectionListDialogFragment.SelectionListDialogInterface,
        DatePickerDialogFragment.DatePickerInterface, AlertDialogFragment.AlertDialogInterface{

    @BindView(R.id.recyclerview)
    LCERecyclerView recyclerView;
    @BindView(R.id.text_filtered_results)
    TextView filteredResultsTextView;
    @BindView(R.id.fab_search)
    FloatingActionButton searchFab;
    @BindView(R.id.layout_empty)
    public EmptySearchView emptySearchView;
    @BindView(R.id.filter_toolbar)
    FilterToolbar filterToolbar;
    /**
     * Reassigned when a search starts and reattached right away, so the other methods act on the
     * adapter currently set on the recycler view.
     */
    FilterAdapter filterAdapter;

    /**
     * Argument key written by getInstance and read back in createPresenter.
     */
    static final String ARGUMENT_EVENT = "event";

    /**
     * The event goes into the fragment arguments rather than a field, so the framework keeps it
     * when the fragment is recreated.
     */
    public static FilterFragment getInstance(RC2Event event) {
        FilterFragment f = new FilterFragment();

        Bundle args = new Bundle();
        args.putParcelable(FilterFragment.ARGUMENT_EVENT, event);
        f.setArguments(args);

        return f;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_filter;
    }

    @Override
    public void onViewCreated(View parent, Bundle savedInstanceState) {
        super.onViewCreated(parent, savedInstanceState);

        filterToolbar.setListener(new FilterToolbarListener());
        emptySearchView.setSearchInfoText(R.string.filters_search_background);
        recyclerView.setCustomEmptyView(emptySearchView);
        recyclerView.setPullToRefresh(false);
        filterAdapter = new FilterAdapter(this);
        // Only one group can be expanded at a time in normal mode; showSearchView turns this off
        // while searching.
        filterAdapter.setSingleExpand(true);
        recyclerView.setAdapter(filterAdapter);

        // Must follow the adapter assignment, because the layout manager and header listener are
        // built around the current filterAdapter.
        attachStickyHeader();
    }

    @Override
    public FilterPresenter createPresenter() {
        // If the fragment was not made through getInstance, getArguments() is null and this line
        // throws.
        RC2Event event = getArguments().getParcelable(ARGUMENT_EVENT);
        return new FilterPresenter(event);
    }

    @Override
    public void showCloseButton(boolean show) {
        filterToolbar.toggleSearchCloseButton(show);
    }

    @Override
    public void showEmptyLayout() {
        recyclerView.showEmptyView();
    }

    @Override
    public void setSearchQuery(CharSequence searchQuery) {
        filterToolbar.setSearchQuery(searchQuery);
    }

    @Override
    public void setToolbarVisibility(boolean visible) {
        filterToolbar.setVisibility(isVisibleOrGone(visible));
    }

    @Override
    public void showLoading() {
        recyclerView.showLoading(false);
    }

    @Override
    public void showItems(List<IItem> items) {
        //Reset answers first
        for(IItem item : items){
            if(item instanceof FormQuestionItem){
                FormQuestionItem formQuestionItem = (FormQuestionItem) item;
                formQuestionItem.resetSelected();
            } else if (item instanceof HeaderItem) {
                HeaderItem headerItem = (HeaderItem) item;
                headerItem.resetSelected();
            }
        }
        filterAdapter.setNewList(items);
        recyclerView.showContent();
    }

    @Override
    public void setFilterTitle(String filterName) {
        filterToolbar.setTitle(filterName);
    }

    @Override
    public void setClearFilterVisibility(boolean visible) {
        filterToolbar.setClearFilterVisibility(visible);
    }

    @Override
    public void clearSelectedFilters() {
        // Selection is cleared on the underlying FastAdapter, not item by item.
        filterAdapter.getFastAdapter().deselect();
    }

    @Override
    public void showSearchView(boolean show) {

        // Opening search discards the current adapter and its items, shows the empty view until
        // results arrive, and subscribes the presenter to the toolbar's query text changes.
        // Closing only swaps the FAB and toolbar state back.
        if (show) {
            //Reset the adapter because we are starting a new search
            filterAdapter = new FilterAdapter(this);
            recyclerView.setAdapter(filterAdapter);
            recyclerView.showEmptyView();
            searchFab.hide();
            filterToolbar.showSearchView();

            getPresenter().subscribeToQueryEvents(filterToolbar.getQueryTextChangeEvents());
        } else {
            searchFab.show();
            filterToolbar.hideSearchView();
        }

        // Search results allow several groups expanded at once; the normal list allows one.
        filterAdapter.setSingleExpand(!show);

        // Runs in both branches; after show the adapter is new, so the old layout manager would
        // still reference the discarded one.
        attachStickyHeader();
    }

    /**
     * Builds a fresh StickyLayoutManager and FilterHeaderListener for the current filterAdapter
     * and replaces the recycler's layout manager with it.
     */
    private void attachStickyHeader() {
        //Stick Headers
        StickyLayoutManager stickyLayoutManager = new StickyLayoutManager(getContext(), filterAdapter);
        stickyLayoutManager.setStickyHeaderListener(new FilterHeaderListener(filterAdapter));
        recyclerView.getRecyclerView().setLayoutManager(stickyLayoutManager);
    }

    @Override
    public void goToSearchScreen(RC2Event event) {
        startActivity(FilterSearchActivity.getStartIntent(getActivity(), event));
    }

    @Override
    public void setFilteredResults(String string) {
        filteredResultsTextView.setText(string);
    }

    @Override
    public void selectAnswerItem(ChildItem answerItem) {
        // Uses the same path as the adapter's own selection callback, always with selected set to
        // true.
        answerItemSelected(answerItem, true);
    }

    @Override
    public void selectPreferenceAnswers(FormQuestion formQuestion, List<RC2FieldAnswer> answers) {
        AnswerSelectionListDialogFragment dialogFragment = AnswerSelectionListDialogFragment.getInstance(
                formQuestion, answers, -1, null, true
        );

        dialogFragment.show(getChildFragmentManager(), null);
    }

    @Override
    public void dataChanged(FilterItem filter) {
        // Finds the item's current position so only that row is rebound.
        int position = filterAdapter.getAdapterPosition(filter);
        filterAdapter.notifyItemChanged(position);
    }

    @Override
    public void answerItemSelected(FilterItem filterItem, boolean isSelected) {
        filterAdapter.answerItemSelected(filterItem, isSelected);
    }

    @Override
    public void exitFilters(SnackbarOption snackbarOption) {
        // Inside EventDetailsActivity the panel is just closed and the snackbar options are
        // dropped. Otherwise they are returned as an OK result and the activity finishes.
        if (getActivity() instanceof EventDetailsActivity) {
            //Exit the right panel
            ((EventDetailsActivity) getActivity()).toggleRightSidePanel(false, 2, null, null);
            //Don't forward the snackbar options
        } else {
            Intent intent = new Intent();
            // The extra key is a literal here, so whatever reads the result must use the same
            // string.
            intent.putExtra("snackbaroptions", snackbarOption);

            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onFilterCountUpdated(IItem item, boolean isSelected) {
        // Only the item reaches the presenter; the isSelected flag is not passed on.
        getPresenter().onFilterCountUpdated(item);
    }

    @Override
    public void onItemsUpdated(List<IItem> items) {
        getPresenter().onItemsUpdated(items);
    }

    @Override
    public void answersSelected(FormQuestion question, Set<RC2Answer> answers, int adapterPosition) {
        filterToolbar.clearFocus();
        getPresenter().answersSelected(question, answers);
    }

    @Override
    public void showDatePicker(int formQuestionId, String currentDate) {
        // The int id is turned into a string question id for the picker; dateSelected turns it
        // back with RC2FormModelConverters before calling the presenter.
        String questionId = FormIdConverters.toQuestionId(formQuestionId);

        DatePickerDialogFragment.getInstance(questionId, currentDate, true)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void dateSelected(String questionId, String date) {
        filterToolbar.clearFocus();
        getPresenter().dateSelected(RC2FormModelConverters.toFormQuestionId(questionId), date);
    }

    @Override
    public void showError(String title, String message) {
        // Error dialogs are shown through the child fragment manager, like the answer and date
        // dialogs.
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.getInstance(-1, title, message, null, null);
        alertDialogFragment.show(getChildFragmentManager(), null);
    }

    @Override
    public void positiveButtonPressed(int requestCode, Bundle args) {
        // The request code is ignored, so a positive press on any alert reporting here counts as
        // acknowledging it.
        getPresenter().dialogAcknowledged();
    }

    @Override
    public void negativeButtonPressed(int requestCode, Bundle args) {
        //DO NOTHING
    }

    /**
     * Bound to the apply button; the toolbar's close action also ends up here.
     */
    @OnClick(R.id.button_apply_filter)
    public void closePanel() {
        getPresenter().closePanel();
    }

    /**
     * Routes toolbar events: search, close and clear actions go to the presenter, while keyboard
     * requests go to the fragment's own methods.
     */
    private class FilterToolbarListener implements FilterToolbar.Listener {

        @Override
        public void onSearchBackClicked() {
            getPresenter().onSearchBackClicked();
        }

        @Override
        public void onCloseClicked() {
            closePanel();
        }

        @Override
        public void onClearFiltersClicked() {
            getPresenter().clearFiltersClicked();
        }

        @Override
        public void clearResults() {
            // Leaves the same state as a fresh search: the presenter is told, the list is emptied
            // and the empty view shown.
            getPresenter().onQueryClearClicked();
            filterAdapter.clearItems();
            recyclerView.showEmptyView();
        }

        @Override
        public void showKeyboard() {
            // Qualified with FilterFragment.this because an unqualified call would resolve to this
            // listener method and recurse forever.
            FilterFragment.this.showKeyboard();
        }

        @Override
        public void hideKeyboard() {
            FilterFragment.this.hideKeyboard();
        }
    }

    @OnClick(R.id.fab_search)
    public void onSearchFabClicked() {
        getPresenter().onSearchFabClicked();
    }
}

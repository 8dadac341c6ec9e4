/*
 * Presents the filter panel for one event. FilterUseCase builds the list items, and
 * onFilterItemCreated wires each one's callbacks and records it in a lookup map. When a user edits
 * an item, the change travels onFilterItemUpdated → updateFilters →
 * SharedEventFilters.updateFilters. Each emission of the shared filters observable reaches
 * filterChanged, which pushes saved selections back into the items once per load, refreshes the
 * title and recounts matching users. On non-phone layouts the list can also be swapped for a
 * search view, where typed queries reload the items.
 */
package co.mimelix.yellorecruiter.filter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.base.search.QuerySearchUseCaseAdapter;
import co.mimelix.yellorecruiter.base.search.SearchUseCase;
import co.mimelix.yellorecruiter.filter.adapter.items.BlankItem;
import co.mimelix.yellorecruiter.filter.adapter.items.ChildItem;
import co.mimelix.yellorecruiter.filter.adapter.items.DateItem;
import co.mimelix.yellorecruiter.filter.adapter.items.FilterItem;
import co.mimelix.yellorecruiter.filter.adapter.items.NumberItem;
import co.mimelix.yellorecruiter.filter.adapter.items.PreferenceItem;
import co.mimelix.yellorecruiter.filter.adapter.items.SingleSelectItem;
import co.mimelix.yellorecruiter.models.filters.SelectedFieldFilters;
import co.mimelix.yellorecruiter.models.filters.SharedEventFilters;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;
import co.mimelix.yellorecruiter.utils.SnackbarOption;

import com.mikepenz.fastadapter.IItem;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Answer;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.filter.DateFieldFilter;
import com.pridenor.rc2module.models.filter.FieldFilter;
import com.pridenor.rc2module.models.filter.NumberFieldFilter;
import com.pridenor.rc2module.models.filter.PreferenceFieldFilter;
import com.pridenor.rc2module.models.filter.SelectFieldFilter;
import com.pridenor.rc2module.models.filter.SingleSelectFilter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class FilterPresenter extends RxPresenter<FilterView, Void> implements QuerySearchUseCaseAdapter {
    /**
     * Tells dialogAcknowledged which follow-up an error dialog needs; only the invalid-number case
     * refreshes an item.
     */
    static final int ERROR_STATE_NONE = 0;
    static final int ERROR_STATE_INVALID_NUMBER = 1;

    private final RC2Event event;
    private final boolean showFiltersInitially;
    private final FilterUseCase filterUseCase;
    private final SearchUseCase searchUseCase;

    /**
     * Child answer items keyed by getItemId(), so restoreSelectFieldFilter can find them from the
     * answer ids in a SelectFieldFilter.
     */
    private Map<Integer, ChildItem> fieldAnswers;
    /**
     * Preference, number, date and single-select items keyed by field id; a later item with the
     * same field id replaces the earlier one.
     */
    private Map<Integer, FilterItem> specialFilters;
    /**
     * Null until a load finishes and again after onQueryClearClicked; showEmptyItems reads it.
     */
    private List<IItem> items;
    /**
     * Set when a preference item opens the answer picker, so the picker's result can be routed
     * back to that item.
     */
    private PreferenceItem selectedPreferenceItem;
    private NumberItem selectedNumberItem;
    private String query;

    /**
     * viewHasBeenRestored makes saved selections apply only on the first filter emission after the
     * items are (re)shown. showingSearch is true while the tablet search view replaces the list.
     */
    private boolean viewHasBeenRestored, showingSearch;
    private int errorState = ERROR_STATE_NONE;

    public FilterPresenter(RC2Event event) {
        this(event, true);
    }

    /**
     * Both maps are filled by onFilterItemCreated, which is passed to FilterUseCase here together
     * with the string loader and user preferences.
     */
    @SuppressLint("UseSparseArrays")
    public FilterPresenter(RC2Event event, boolean showFiltersInitially) {
        this.event = event;
        this.showFiltersInitially = showFiltersInitially;

        fieldAnswers = new HashMap<>();
        specialFilters = new HashMap<>();
        filterUseCase = FilterUseCase.getInstance(event.getEventId(), this::onFilterItemCreated, getStringLoader(), getUserPreferences());
        searchUseCase = SearchUseCase.getQuerySearchUseCase(this);
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        // Off phones the toolbar is shown explicitly.
        if (!isPhone()) {
            getViewState().setToolbarVisibility(true);
        }
        // Without initial filters only the user count is fetched, and the list stays unloaded
        // until onQueryTextChange triggers loadData.
        if (showFiltersInitially) {
            loadData();
        } else {
            getFilteredUsers();
        }
    }

    @Override
    public void onRestoredViewState() {
        super.onRestoredViewState();
        // Nothing to redisplay, or search mode is active, so the empty layout is shown instead of
        // the list.
        if (showEmptyItems()) {
            getViewState().showEmptyLayout();
        } else {
            getViewState().showItems(items);
            // Resetting the flag before resubscribing lets the next emission reapply the saved
            // selections to the redisplayed items.
            viewHasBeenRestored = false;
            attachEventFiltersObservable();
        }
    }

    private boolean showEmptyItems() {
        return items == null || showingSearch;

    }

    @Override
    public void onQueryTextChange(String query) {
        // Any query change means a new item set, so saved selections must be reapplied after it
        // loads.
        viewHasBeenRestored = false;

        // An empty query while nothing is shown just records the query and shows the empty layout,
        // without loading.
        if (TextUtils.isEmpty(query) && showEmptyItems()) {
            this.query = query;
            getViewState().showEmptyLayout();
        } else if (showingSearch || !showFiltersInitially) {
            this.query = query;
            loadData();
        }
    }

    /**
     * The use case emits items for the current query, possibly null, one at a time; they are
     * collected into a list and then shown.
     */
    void loadData() {
        filterUseCase.load(query)
                .toList()
                .compose(getTransformer().applySingleIoSchedulers())
                .doOnSubscribe(this::onLoadDataSubscribed)
                .subscribe(filterItems -> {
                    // A BlankItem always ends the list, so the list is never empty once loaded.
                    filterItems.add(new BlankItem());
                    items = new ArrayList<>(filterItems);
                    getViewState().showItems(items);
                    // The shared filter stream is subscribed only after the items, and with them
                    // the lookup maps, exist, so restoring can find them.
                    attachEventFiltersObservable();
                }, this::onError);
    }

    private void onLoadDataSubscribed(Disposable disposable) {
        // Registered with the presenter so the load can be disposed with its other subscriptions.
        addSubscription(disposable);
        getViewState().showLoading();
        setFilterTitle(0); //Hide the clear filter button while loading
    }

    public void onFilterCountUpdated(IItem item) {
        // Only child answer items are forwarded; in updateFilters they match no branch and go
        // straight to SharedEventFilters.
        if (item instanceof ChildItem) {
            ChildItem childItem = (ChildItem) item;
            updateFilters(childItem);
        }
    }

    /**
     * Special items are cleared here, while child answer selections are cleared by the view
     * through clearSelectedFilters.
     */
    public void clearFiltersClicked() {
        getViewState().setClearFilterVisibility(false);
        clearSpecialFilters();
        getViewState().clearSelectedFilters();
    }

    public void onSearchFabClicked() {
        // Phones open a separate search screen for the event, while larger layouts toggle an
        // in-place search view.
        if (isPhone()) {
            getViewState().goToSearchScreen(event);
        } else {
            showingSearch = true;
            getViewState().showSearchView(true);
        }
    }

    /**
     * Leaving search drops the query and reloads the full list, with selections reapplied on the
     * next emission.
     */
    public void onSearchBackClicked() {
        showingSearch = false;
        getViewState().showSearchView(false);
        query = null;
        viewHasBeenRestored = false;
        loadData();
    }

    /**
     * Keeps the presenter's list in step with the list the view holds, so a restored view
     * redisplays the latest items.
     */
    public void onItemsUpdated(List<IItem> items) {
        this.items = items;
    }

    /**
     * Runs on each shared-filter emission: selections are restored at most once, then the title
     * count and user count are refreshed.
     */
    void filterChanged(SelectedFieldFilters selectedFieldFilters) {
        restoreSelectedFilters(selectedFieldFilters);
        setFilterTitle(selectedFieldFilters.totalSelectedFilters());

        getFilteredUsers();
    }

    void restoreSelectedFilters(SelectedFieldFilters selectedFilters) {
        // Each filter is routed by its concrete type to the matching restore method; any other
        // type is skipped.
        if (!viewHasBeenRestored) {
            for (FieldFilter filter : selectedFilters.getFieldFilters()) {
                if (filter instanceof SelectFieldFilter) {
                    restoreSelectFieldFilter((SelectFieldFilter) filter);
                } else if (filter instanceof PreferenceFieldFilter) {
                    restorePreferenceFieldFilter((PreferenceFieldFilter) filter);
                } else if (filter instanceof NumberFieldFilter) {
                    restoreNumberFieldFilter((NumberFieldFilter) filter);
                } else if (filter instanceof DateFieldFilter) {
                    restoreDateFieldFilter((DateFieldFilter) filter);
                } else if (filter instanceof SingleSelectFilter) {
                    restoreSingleSelectFilter((SingleSelectFilter) filter);
                }
            }
            viewHasBeenRestored = true;
        }
    }

    /**
     * Copies the saved range into the registered date item, if one exists for that field.
     */
    private void restoreDateFieldFilter(DateFieldFilter dateFieldFilter) {
        DateItem dateItem = (DateItem) specialFilters.get(dateFieldFilter.getFieldId());
        if (dateItem != null) {
            dateItem.setStartingDate(dateFieldFilter.getStartDate());
            dateItem.setEndingDate(dateFieldFilter.getEndDate());

            // Selected only when both ends are non-empty; a start date with no end date shows as
            // unselected.
            boolean hasDateRange = !TextUtils.isEmpty(dateItem.getEndingDate()) && !TextUtils.isEmpty(dateItem.getStartingDate());

            getViewState().answerItemSelected(dateItem, hasDateRange);
        }
    }

    private void restoreNumberFieldFilter(NumberFieldFilter numberFieldFilter) {
        NumberItem numberItem = (NumberItem) specialFilters.get(numberFieldFilter.getFieldId());
        if (numberItem != null) {

            // All five number criteria are copied, and the item shows as selected when the filter
            // reports at least one non-null criterion.
            numberItem.setDoesNotEqualsNumber(numberFieldFilter.getDoesNotEqualNumber());
            numberItem.setEqualsNumber(numberFieldFilter.getEqualsNumber());
            numberItem.setGreaterThanNumber(numberFieldFilter.getGreaterThanNumber());
            numberItem.setLessThanNumber(numberFieldFilter.getLessThanNumber());
            numberItem.setNumberRange(numberFieldFilter.getNumberRange());

            boolean hasFilters = numberFieldFilter.getTotalNonNullFilters() > 0;
            getViewState().answerItemSelected(numberItem, hasFilters);
        }
    }

    private void restorePreferenceFieldFilter(PreferenceFieldFilter preferenceFieldFilter) {
        PreferenceItem preferenceItem = (PreferenceItem) specialFilters.get(preferenceFieldFilter.getFieldId());
        if (preferenceItem != null) {

            // Any-choice answers are applied first.
            if (!preferenceFieldFilter.getAnyChoiceAnswers().isEmpty()) {
                preferenceItem.setAnyChoiceAnswersClicked(true);
                preferenceItem.setFirstChoiceAnswersClicked(false);
                answersSelected(new HashSet<>(preferenceFieldFilter.getAnyChoiceAnswers()), preferenceItem);
            }

            // If both lists hold answers, this block runs last, so the item ends in first-choice
            // mode.
            if (!preferenceFieldFilter.getFirstChoiceAnswers().isEmpty()) {
                preferenceItem.setFirstChoiceAnswersClicked(true);
                preferenceItem.setAnyChoiceAnswersClicked(false); //We only allow the selection of one option at a time
                answersSelected(new HashSet<>(preferenceFieldFilter.getFirstChoiceAnswers()), preferenceItem);
            }

        }
    }

    private void restoreSingleSelectFilter(SingleSelectFilter filter) {
        SingleSelectItem item = (SingleSelectItem) specialFilters.get(filter.getFieldId());
        if (item != null) {
            item.setSelection(filter.getSelection());
            getViewState().answerItemSelected(item, filter.hasSelection());
        }
    }

    /**
     * Answer ids with no loaded child item, for example ones left out by a search query, are
     * skipped.
     */
    private void restoreSelectFieldFilter(SelectFieldFilter filter) {
        for (Integer answer : filter.getAnswers()) {
            ChildItem item = fieldAnswers.get(answer);
            if (item != null) {
                getViewState().selectAnswerItem(item);
            }
        }
    }

    /**
     * Fetches the event's filtered users off the main thread and shows their count.
     */
    void getFilteredUsers() {
        addSubscription(SharedEventFilters.getInstance().getFilteredUsersForEvent(getDaoManager(), event.getEventId(), null, null)
                .compose(getTransformer().applySingleIoSchedulers())
                .subscribe(this::updateFilteredUserCount));
    }

    void updateFilters(FilterItem item) {
        if (item instanceof NumberItem) {
            NumberItem numberItem = (NumberItem) item;
            // A non-zero exception field means a typed number could not be parsed. The error is
            // shown and the item is remembered so dialogAcknowledged can redraw it; the item is
            // still marked and passed on below.
            if (numberItem.getNumberFormatExceptionField() != 0) {
                getViewState().showError(getStringLoader().getString(R.string.invalid_field_title),
                        getStringLoader().getString(R.string.invalid_max_number_value));
                errorState = ERROR_STATE_INVALID_NUMBER;
                selectedNumberItem = numberItem;
            }
            getViewState().answerItemSelected(numberItem, numberItem.getTotalNonNullFilters() > 0);
        } else if (item instanceof DateItem) {
            DateItem dateItem = (DateItem) item;
            // Uses the same both-ends rule as restoreDateFieldFilter.
            boolean hasDateRange = !TextUtils.isEmpty(dateItem.getEndingDate()) && !TextUtils.isEmpty(dateItem.getStartingDate());
            getViewState().answerItemSelected(dateItem, hasDateRange);
        } else if (item instanceof SingleSelectItem) {
            SingleSelectItem singleSelectItem = (SingleSelectItem) item;
            getViewState().answerItemSelected(singleSelectItem, singleSelectItem.hasSelection());
        }
        // Every item type, including ones matching no branch above, is recorded in the shared
        // filters whose observable feeds filterChanged.
        SharedEventFilters.getInstance().updateFilters(item);
    }

    public void dialogAcknowledged() {
        // Only an invalid-number error redraws the remembered item; the state is reset for any
        // dialog.
        if (errorState == ERROR_STATE_INVALID_NUMBER) {
            getViewState().dataChanged(selectedNumberItem);
        }
        errorState = ERROR_STATE_NONE;
    }

    void updateFilteredUserCount(List<RC2User> users) {
        // The count is both the plural quantity and the format argument, so 3 users picks the
        // resource's form for 3 filled with 3.
        String filteredResultsText = getStringLoader().getPlural(R.plurals.filter_results_count, users.size(), users.size());
        getViewState().setFilteredResults(filteredResultsText);
    }

    void setFilterTitle(int totalSelectedFilters) {
        String originalTitle = getStringLoader().getString(R.string.filters_title);

        String filterTitle;
        // With 2 selected filters and a title resource "Filters", the result is "Filters (2)";
        // zero keeps the bare title.
        if (totalSelectedFilters > 0) {
            filterTitle = originalTitle + String.format(Locale.getDefault(), " (%d)", totalSelectedFilters);
        } else {
            filterTitle = originalTitle;
        }

        // The clear button is shown only when at least one filter is selected.
        getViewState().setClearFilterVisibility(totalSelectedFilters > 0);
        getViewState().setFilterTitle(filterTitle);
    }

    /**
     * Each emission of the shared selected filters drives filterChanged.
     */
    void attachEventFiltersObservable() {
        addSubscription(SharedEventFilters.getInstance()
                .getEventFiltersObservable()
                .compose(getTransformer().applyIoSchedulers())
                .subscribe(this::filterChanged));
    }

    private void onFilterItemCreated(FilterItem filterItem) {
        // Child items are keyed by item id and the other types by field id. Each gets the shared
        // update callback, and preference and date items also get their click handlers. Items of
        // any other type are shown but not registered.
        if (filterItem instanceof ChildItem) {
            ChildItem childItem = (ChildItem) filterItem;
            childItem.setOnFilterItemUpdated(onFilterItemUpdated);
            fieldAnswers.put(childItem.getItemId(), childItem);
        } else if (filterItem instanceof PreferenceItem) {
            PreferenceItem preferenceItem = (PreferenceItem) filterItem;
            preferenceItem.setPreferenceItemClicked(preferenceItemClicked);
            preferenceItem.setPreferenceItemAnswerRemoved(preferenceItemAnswerRemoved);
            preferenceItem.setOnFilterItemUpdated(onFilterItemUpdated);
            specialFilters.put(preferenceItem.getFieldId(), preferenceItem);
        } else if (filterItem instanceof NumberItem) {
            NumberItem numberItem = (NumberItem) filterItem;
            numberItem.setOnFilterItemUpdated(onFilterItemUpdated);
            specialFilters.put(numberItem.getFieldId(), numberItem);
        } else if (filterItem instanceof DateItem) {
            DateItem dateItem = (DateItem) filterItem;
            dateItem.setDateItemClicked(dateItemClicked);
            dateItem.setOnFilterItemUpdated(onFilterItemUpdated);
            specialFilters.put(dateItem.getFieldId(), dateItem);
        } else if (filterItem instanceof SingleSelectItem) {
            SingleSelectItem singleSelectItem = (SingleSelectItem) filterItem;
            singleSelectItem.setOnFilterItemUpdated(onFilterItemUpdated);
            specialFilters.put(singleSelectItem.getFieldId(), singleSelectItem);
        }
    }

    void clearSpecialFilters() {
        for (FilterItem item : specialFilters.values()) {
            // The view is unmarked before clearAnswers, because the checks read the answer lists;
            // if both lists hold answers it is unmarked twice.
            if (item instanceof PreferenceItem) {
                PreferenceItem preferenceItem = (PreferenceItem) item;
                if (!preferenceItem.getAnyChoiceAnswers().isEmpty()) getViewState().answerItemSelected(preferenceItem, false);
                if (!preferenceItem.getFirstChoiceAnswers().isEmpty()) getViewState().answerItemSelected(preferenceItem, false);
                preferenceItem.clearAnswers();
            } else if (item instanceof NumberItem) {
                NumberItem numberItem = (NumberItem) item;
                numberItem.clearSelected();
                getViewState().answerItemSelected(numberItem, false);
            } else if (item instanceof DateItem) {
                DateItem dateItem = (DateItem) item;
                dateItem.clearSelected();
                getViewState().answerItemSelected(dateItem, false);
            } else if (item instanceof SingleSelectItem) {
                SingleSelectItem singleSelectItem = (SingleSelectItem) item;
                singleSelectItem.clearSelected();
                getViewState().answerItemSelected(singleSelectItem, false);
            }
            // Every special item is redrawn, whether or not it had a selection.
            getViewState().dataChanged(item);
        }
    }

    /**
     * Opens the answer picker for this item's question with its current answers, and remembers the
     * item for answersSelected.
     */
    private final PreferenceItem.PreferenceItemClicked preferenceItemClicked = preferenceItem -> {
        getViewState().selectPreferenceAnswers(preferenceItem.getFormQuestion(), preferenceItem.getExistingAnswers());
        selectedPreferenceItem = preferenceItem;
    };

    private final PreferenceItem.PreferenceItemAnswerRemoved preferenceItemAnswerRemoved = item -> getViewState().answerItemSelected(item, false);

    /**
     * Shared by all wired items, so any item change goes through updateFilters.
     */
    private final FilterItem.OnFilterItemUpdated onFilterItemUpdated = this::updateFilters;

    /**
     * Opens the date picker keyed by field id; the chosen date comes back through dateSelected.
     */
    private final DateItem.DateItemClicked dateItemClicked = item -> getViewState().showDatePicker(item.getFieldId(), item.getPreviouslySelectedDate());

    /**
     * Picker results are ignored unless a preference item opened the picker.
     */
    public void answersSelected(FormQuestion formQuestion, Set<RC2Answer> rc2Answers) {
        if (selectedPreferenceItem != null) {
            Set<RC2FieldAnswer> fieldAnswers = new HashSet<>();

            Integer fieldId = formQuestion.getFieldId();

            for (RC2Answer rc2Answer : rc2Answers) {
                Integer answerId = rc2Answer.getAnswerId();
                String answerLabel = rc2Answer.getLabel();

                // Each picked answer becomes a field answer for the question's field id with its
                // id and label; the first createAnswer argument is passed as null.
                RC2FieldAnswer fieldAnswer = new RC2FieldAnswer.Builder().createAnswer(null, fieldId, answerId)
                        .setAnswer(answerLabel)
                        .build();

                fieldAnswers.add(fieldAnswer);
            }

            answersSelected(fieldAnswers, selectedPreferenceItem);
            getViewState().dataChanged(selectedPreferenceItem);
        }
    }

    /**
     * An empty set leaves the item shown as unselected.
     */
    private void answersSelected(Set<RC2FieldAnswer> fieldAnswers, PreferenceItem preferenceItem) {
        preferenceItem.answersSelected(fieldAnswers);
        getViewState().answerItemSelected(preferenceItem, !fieldAnswers.isEmpty());
    }

    public void closePanel() {
        int totalSelectedFilters = SharedEventFilters.getInstance().totalSelectedFilters();
        // A snackbar appears only when filters remain, so 2 filters gives the plural text for 2;
        // with none, exitFilters receives null.
        SnackbarOption option = totalSelectedFilters > 0 ? SnackbarOption.getPluralOption(R.plurals.filters_applied_success, totalSelectedFilters, totalSelectedFilters) : null;

        getViewState().exitFilters(option);
    }

    public void onQueryClearClicked() {
        // Makes showEmptyItems true, so a following empty query shows the empty layout instead of
        // reloading.
        items = null;
    }

    /**
     * The field id must belong to a registered DateItem, since the lookup result is used without a
     * null check.
     */
    public void dateSelected(int fieldId, String date) {
        DateItem dateItem = (DateItem) specialFilters.get(fieldId);
        // A rejected date shows the conflict error and leaves the item undrawn; an accepted one
        // redraws it.
        if (!dateItem.dateSelected(date)) {
            getViewState().showError(getStringLoader().getString(R.string.filter_date_conflict_error_message_title),
                    getStringLoader().getString(R.string.filter_date_conflict_error_message));
        } else {
            getViewState().dataChanged(dateItem);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Base handling runs first, then the error is logged.
        super.onError(e);
        Timber.e(e);
    }

    @Override
    public void onCloseButtonVisibilityUpdated(boolean visibilityUpdated) {
        getViewState().showCloseButton(visibilityUpdated);
    }

    @Override
    public void onKeyboardVisibilityUpdated(boolean keyBoardVisibilityUpdated) {
        if (keyBoardVisibilityUpdated) getViewState().showKeyboard();
        else getViewState().hideKeyboard();
    }

    public void restoreSearchQuery() {
        // Puts the search use case's last query back into the view.
        getViewState().setSearchQuery(searchUseCase.getLastQuery());
    }

    /**
     * Query events go to the search use case, and the subscription is kept with the presenter's
     * others.
     */
    public void subscribeToQueryEvents(Observable<GenericSearchViewQueryTextEvent> queryEvents) {
        addSubscription(searchUseCase.subscribeToQueryEvents(queryEvents));
    }
}

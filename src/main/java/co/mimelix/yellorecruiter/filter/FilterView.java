/*
 * Declares the calls a filter screen accepts, each tagged through @StateStrategyType with a
 * strategy class that FilterView$$State passes to the matching command; further methods such as
 * showCloseButton come in through SearchView.
 */
package co.mimelix.yellorecruiter.filter;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.SearchView;
import co.mimelix.yellorecruiter.filter.adapter.items.ChildItem;
import co.mimelix.yellorecruiter.filter.adapter.items.FilterItem;
import co.mimelix.yellorecruiter.utils.SnackbarOption;

import com.mikepenz.fastadapter.IItem;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2FieldAnswer;

import java.util.List;

/**
 * FilterView$$State implements this interface, so each method added here needs a matching method
 * and command class there.
 */
@CreateViewState
public interface FilterView extends SearchView {

	/**
	 * Each method declared here is tagged SkipStrategy or KeepLastStrategy, and the state class
	 * uses the same class in the command; showLoading, for example, gets SkipStrategy in both
	 * places.
	 */
	@StateStrategyType(SkipStrategy.class)
	void showLoading();

	@StateStrategyType(SkipStrategy.class)
	void showItems(List<IItem> items);

	/**
	 * Six methods here use KeepLastStrategy: setToolbarVisibility, setFilterTitle,
	 * clearSelectedFilters, setClearFilterVisibility, setFilteredResults and showSearchView.
	 */
	@StateStrategyType(KeepLastStrategy.class)
	void setToolbarVisibility(boolean isVisible);

	@StateStrategyType(KeepLastStrategy.class)
	void setFilterTitle(String filterTitle);

	@StateStrategyType(KeepLastStrategy.class)
	void clearSelectedFilters();

	@StateStrategyType(KeepLastStrategy.class)
	void setClearFilterVisibility(boolean visibility);

	@StateStrategyType(KeepLastStrategy.class)
	void setFilteredResults(String filteredResults);

	@StateStrategyType(SkipStrategy.class)
	void selectAnswerItem(ChildItem childItem);

	@StateStrategyType(KeepLastStrategy.class)
	void showSearchView(boolean isVisible);

	@StateStrategyType(SkipStrategy.class)
	void goToSearchScreen(RC2Event event);

	@StateStrategyType(SkipStrategy.class)
	void selectPreferenceAnswers(FormQuestion selectedQuestion, List<RC2FieldAnswer> existingAnswers);

	@StateStrategyType(SkipStrategy.class)
	void dataChanged(FilterItem filterItem);

	@StateStrategyType(SkipStrategy.class)
	void answerItemSelected(FilterItem filterItem, boolean selected);

	@StateStrategyType(SkipStrategy.class)
	void exitFilters(SnackbarOption snackbarOption);

	@StateStrategyType(SkipStrategy.class)
	void showDatePicker(int questionId, String defaultDate);

	@StateStrategyType(SkipStrategy.class)
	void showError(String title, String message);
}

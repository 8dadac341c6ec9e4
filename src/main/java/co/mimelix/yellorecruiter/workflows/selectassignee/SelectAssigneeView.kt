/*
 * Declares the calls a presenter makes on the assignee screen: title and subtitle text, the list
 * of RC2User entries and its empty state, loading, the continue or submit button, selection,
 * navigation and error or success dialogs. Each call goes through SelectAssigneeView$$State, which
 * wraps it in a command before the screen receives it.
 */
package co.mimelix.yellorecruiter.workflows.selectassignee

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.BaseView
import co.mimelix.yellorecruiter.workflows.WorkflowManager
import com.pridenor.rc2module.models.RC2User

/**
 * BaseView also supplies logout, showKeyboard and hideKeyboard, which the state class wraps in the
 * same way as the methods below.
 */
@CreateViewState
interface SelectAssigneeView : BaseView {

    fun setActionBarTitle(title: String)

    fun setActionBarSubtitle(subtitle: String)

    /**
     * Methods marked with SkipStrategy get that strategy in their commands; unmarked ones, such as
     * the title setters, get AddToEndStrategy.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showErrorDialog(errorType: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showSuccessDialog(subjectName: String)

    //Assignee List
    fun addAssignees(users: List<RC2User?>)

    fun setEmptyListText()

    fun showEmptyView()

    //Loading state
    fun isLoading(isLoading: Boolean)

    //Button
    @StateStrategyType(SkipStrategy::class)
    fun startEmailActivity(workflowManager: WorkflowManager)

    fun showContinue()

    fun showSubmit()

    @StateStrategyType(SkipStrategy::class)
    fun startAssigneeSearch(workflowManager: WorkflowManager)

    @StateStrategyType(SkipStrategy::class)
    fun showOfflineSubmitError()

    @StateStrategyType(SkipStrategy::class)
    fun showOfflineEmailError()

    /**
     * A null user is accepted and passed on to the screen unchanged.
     */
    fun setSelected(user: RC2User?)

    @StateStrategyType(SkipStrategy::class)
    fun showOfflineSearchError()
}

/*
 * Lists the calls a presenter makes on an activity details screen, on top of what BaseView
 * supplies: action bar text and visibility, loading state, status, dates, event name, assignees
 * and the evaluation actions.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment.activitydetails

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.BaseView
import co.mimelix.yellorecruiter.workflows.WorkflowManager

/**
 * ActivityDetailsView$$State implements this interface and turns each call below into a recorded
 * command that can be replayed.
 */
@CreateViewState
interface ActivityDetailsView : BaseView {
  fun setActionBarTitle(title: String)

  fun setActionBarSubtitle(subtitle: String)

  fun showActionBar(show: Boolean)

  fun setLoadingView(subjectName: String, statusColor: Int)

  fun isLoading(isLoading: Boolean)

  fun setStatus(status: String)

  fun setAssignedDate(assignedDate: String)

  fun setDueDate(dueDate: String, isOverdue: Boolean)

  fun showDueDate(show: Boolean)

  fun setEventName(eventName: String)

  fun showEventName(show: Boolean)

  /**
   * showError is the only annotated call, and its command carries SkipStrategy while every other
   * command uses AddToEndStrategy.
   */
  @StateStrategyType(SkipStrategy::class)
  fun showError()

  fun setAssignedFrom(assignedFrom: String, previousAssigneeLoggedInUser: Boolean)

  fun setAssignedTo(assignedTo: String, isYou: Boolean)

  fun showEvaluationActions(workflowManager: WorkflowManager)

  fun setAssignedDateToToday()
}

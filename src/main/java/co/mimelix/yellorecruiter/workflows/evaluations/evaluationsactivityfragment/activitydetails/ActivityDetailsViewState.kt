/*
 * Sits between a presenter and any number of ActivityDetailsView instances, and implements the
 * same interface so the presenter can call it as if it were a view. Each call is wrapped in a
 * small command object that holds its arguments and is handed to viewCommands. The call is then
 * forwarded to every view in mViews, and each view's current-state set records the command it
 * received. restoreState later replays what viewCommands holds to a view through each command's
 * apply, which repeats the call and records it the same way. Every command uses AddToEndStrategy
 * except the one for showError, which carries SkipStrategy.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment.activitydetails

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.yellorecruiter.workflows.WorkflowManager

/**
 * Records every view call as a command so it can be replayed to views that attach later.
 */
class `ActivityDetailsView$$State` : MvpViewState<ActivityDetailsView>(), ActivityDetailsView {
  /**
   * Every override and restoreState share this field: each command goes through beforeApply, and
   * through afterApply when views are attached, and reapply later draws on the same object.
   */
  private val viewCommands = ViewCommands<ActivityDetailsView>()

  /**
   * Replays stored commands to view, and set is passed to reapply as given, possibly null.
   */
  public override fun restoreState(
    view: ActivityDetailsView,
    set: MutableSet<ViewCommand<ActivityDetailsView>>?
  ) {
    // When no command has been recorded there is nothing to replay, so reapply is not called at
    // all.
    if (viewCommands.isEmpty()) return

    viewCommands.reapply(view, set)
  }

  /**
   * Holds the title so a replay can repeat the exact call. The name string and AddToEndStrategy
   * class go to the ViewCommand base, the same shape every command class below follows with its
   * own name and arguments.
   */
  inner class SetActionBarTitleCommand(val title: String) :
    ViewCommand<ActivityDetailsView>(
      "setActionBarTitle",
      AddToEndStrategy::class.java
    ) {
    /**
     * Runs during replay: the view receives the call first and only then is the command added to
     * its current-state set, the reverse of the order used in setActionBarTitle.
     */
    override fun apply(view: ActivityDetailsView) {
      view.setActionBarTitle(title)
      getCurrentState(view).add(this)
    }
  }

  /**
   * Example: with two views attached, setActionBarTitle("T") builds one command, passes it to
   * beforeApply, records and forwards it to both views in turn, then calls afterApply once. With
   * no views attached it stops right after beforeApply.
   */
  override fun setActionBarTitle(title: String) {
    val command = SetActionBarTitleCommand(title)

    // This runs ahead of the attached-view check, so viewCommands receives the command even when
    // no view exists to take it.
    viewCommands.beforeApply(command)

    // mViews is inherited from MvpViewState and is checked for null as well as empty. In either
    // case no view is called and afterApply is skipped.
    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      // The command is recorded in this view's current-state set before the view method runs. If
      // that method throws, the set already lists the command, and the remaining views and
      // afterApply are never reached.
      getCurrentState(it).add(command)
      it.setActionBarTitle(title)
    }

    // Reached only after every attached view has been handed the call.
    viewCommands.afterApply(command)
  }

  inner class SetActionBarSubtitleCommand(val subtitle: String) :
    ViewCommand<ActivityDetailsView>(
      "setActionBarSubtitle",
      AddToEndStrategy::class.java
    ) {
    override fun apply(view: ActivityDetailsView) {
      view.setActionBarSubtitle(subtitle)
      getCurrentState(view).add(this)
    }
  }

  override fun setActionBarSubtitle(subtitle: String) {
    val command = SetActionBarSubtitleCommand(subtitle)

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.setActionBarSubtitle(subtitle)
    }

    viewCommands.afterApply(command)
  }

  inner class ShowActionBarCommand(val show: Boolean) :
    ViewCommand<ActivityDetailsView>(
      "showActionBar",
      AddToEndStrategy::class.java
    ) {
    override fun apply(view: ActivityDetailsView) {
      view.showActionBar(show)
      getCurrentState(view).add(this)
    }
  }

  override fun showActionBar(show: Boolean) {
    val command = ShowActionBarCommand(show)

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.showActionBar(show)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Stores both the subject name and the Int colour so a replayed setLoadingView receives the same
   * pair in the same order.
   */
  inner class SetLoadingViewCommand(
    val subjectName: String,
    val statusColor: Int
  ) :
    ViewCommand<ActivityDetailsView>(
      "setLoadingView",
      AddToEndStrategy::class.java
    ) {
    override fun apply(view: ActivityDetailsView) {
      view.setLoadingView(subjectName, statusColor)
      getCurrentState(view).add(this)
    }
  }

  override fun setLoadingView(subjectName: String, statusColor: Int) {
    val command = SetLoadingViewCommand(subjectName, statusColor)

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.setLoadingView(subjectName, statusColor)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Only the Boolean is stored, so a true call and a later false call become two separate command
   * objects.
   */
  inner class IsLoadingCommand(val isLoading: Boolean) :
    ViewCommand<ActivityDetailsView>(
      "isLoading",
      AddToEndStrategy::class.java
    ) {
    override fun apply(view: ActivityDetailsView) {
      view.isLoading(isLoading)
      getCurrentState(view).add(this)
    }
  }

  override fun isLoading(isLoading: Boolean) {
    val command = IsLoadingCommand(isLoading)

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.isLoading(isLoading)
    }

    viewCommands.afterApply(command)
  }

  inner class SetStatusCommand(val status: String) :
    ViewCommand<ActivityDetailsView>(
      "setStatus",
      AddToEndStrategy::class.java
    ) {
    override fun apply(view: ActivityDetailsView) {
      view.setStatus(status)
      getCurrentState(view).add(this)
    }
  }

  override fun setStatus(status: String) {
    val command = SetStatusCommand(status)

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.setStatus(status)
    }

    viewCommands.afterApply(command)
  }

  inner class SetAssignedDateCommand(val assignedDate: String) :
    ViewCommand<ActivityDetailsView>(
      "setAssignedDate",
      AddToEndStrategy::class.java
    ) {
    override fun apply(view: ActivityDetailsView) {
      view.setAssignedDate(assignedDate)
      getCurrentState(view).add(this)
    }
  }

  override fun setAssignedDate(assignedDate: String) {
    val command = SetAssignedDateCommand(assignedDate)

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.setAssignedDate(assignedDate)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Keeps dueDate and isOverdue in one command so a replay cannot pair a date with a different
   * overdue flag.
   */
  inner class SetDueDateCommand(val dueDate: String, val isOverdue: Boolean) :
    ViewCommand<ActivityDetailsView>(
      "setDueDate",
      AddToEndStrategy::class.java
    ) {
    override fun apply(view: ActivityDetailsView) {
      view.setDueDate(dueDate, isOverdue)
      getCurrentState(view).add(this)
    }
  }

  override fun setDueDate(dueDate: String, isOverdue: Boolean) {
    val command = SetDueDateCommand(dueDate, isOverdue)

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.setDueDate(dueDate, isOverdue)
    }

    viewCommands.afterApply(command)
  }

  inner class ShowDueDateCommand(val show: Boolean) :
    ViewCommand<ActivityDetailsView>(
      "showDueDate",
      AddToEndStrategy::class.java
    ) {
    override fun apply(view: ActivityDetailsView) {
      view.showDueDate(show)
      getCurrentState(view).add(this)
    }
  }

  override fun showDueDate(show: Boolean) {
    val command = ShowDueDateCommand(show)

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.showDueDate(show)
    }

    viewCommands.afterApply(command)
  }

  inner class SetEventNameCommand(val eventName: String) :
    ViewCommand<ActivityDetailsView>(
      "setEventName",
      AddToEndStrategy::class.java
    ) {
    override fun apply(view: ActivityDetailsView) {
      view.setEventName(eventName)
      getCurrentState(view).add(this)
    }
  }

  override fun setEventName(eventName: String) {
    val command = SetEventNameCommand(eventName)

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.setEventName(eventName)
    }

    viewCommands.afterApply(command)
  }

  inner class ShowEventNameCommand(val show: Boolean) :
    ViewCommand<ActivityDetailsView>(
      "showEventName",
      AddToEndStrategy::class.java
    ) {
    override fun apply(view: ActivityDetailsView) {
      view.showEventName(show)
      getCurrentState(view).add(this)
    }
  }

  override fun showEventName(show: Boolean) {
    val command = ShowEventNameCommand(show)

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.showEventName(show)
    }

    viewCommands.afterApply(command)
  }

  /**
   * The only command here built with SkipStrategy rather than AddToEndStrategy. It takes no
   * arguments, yet its apply and the override below follow the same record-then-forward steps as
   * the rest.
   */
  inner class ShowErrorCommand : ViewCommand<ActivityDetailsView>(
    "showError",
    SkipStrategy::class.java
  ) {
    override fun apply(view: ActivityDetailsView) {
      view.showError()
      getCurrentState(view).add(this)
    }
  }

  /**
   * A new ShowErrorCommand is made on each call, so two errors produce two distinct command
   * objects.
   */
  override fun showError() {
    val command = ShowErrorCommand()

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.showError()
    }

    viewCommands.afterApply(command)
  }

  /**
   * The name and the logged-in-user flag travel together, so a replay restores both in one call.
   */
  inner class SetAssignedFromCommand(val assignedFrom: String, val previousAssigneeLoggedInUser: Boolean) :
    ViewCommand<ActivityDetailsView>(
      "setAssignedFrom",
      AddToEndStrategy::class.java
    ) {
    override fun apply(view: ActivityDetailsView) {
      view.setAssignedFrom(assignedFrom, previousAssigneeLoggedInUser)
      getCurrentState(view).add(this)
    }
  }

  override fun setAssignedFrom(assignedFrom: String, previousAssigneeLoggedInUser: Boolean) {
    val command = SetAssignedFromCommand(assignedFrom, previousAssigneeLoggedInUser)

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.setAssignedFrom(assignedFrom, previousAssigneeLoggedInUser)
    }

    viewCommands.afterApply(command)
  }

  inner class SetAssignedToCommand(val assignedTo: String, val isYou: Boolean) :
    ViewCommand<ActivityDetailsView>(
      "setAssignedTo",
      AddToEndStrategy::class.java
    ) {
    override fun apply(view: ActivityDetailsView) {
      view.setAssignedTo(assignedTo, isYou)
      getCurrentState(view).add(this)
    }
  }

  override fun setAssignedTo(assignedTo: String, isYou: Boolean) {
    val command = SetAssignedToCommand(assignedTo, isYou)

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.setAssignedTo(assignedTo, isYou)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Stores the WorkflowManager reference itself, so a replay hands the view the same object the
   * presenter passed, in whatever state that object is in by then.
   */
  inner class ShowEvaluationActionsCommand(val workflowManager: WorkflowManager) :
    ViewCommand<ActivityDetailsView>(
      "showEvaluationActions",
      AddToEndStrategy::class.java
    ) {
    override fun apply(view: ActivityDetailsView) {
      view.showEvaluationActions(workflowManager)
      getCurrentState(view).add(this)
    }
  }

  override fun showEvaluationActions(workflowManager: WorkflowManager) {
    val command = ShowEvaluationActionsCommand(workflowManager)

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.showEvaluationActions(workflowManager)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Carries no argument, so no date value is fixed when the command is made, and a replay repeats
   * the bare call.
   */
  inner class SetAssignedDateToTodayCommand :
    ViewCommand<ActivityDetailsView>("setAssignedDateToToday", AddToEndStrategy::class.java) {
    override fun apply(view: ActivityDetailsView) {
      view.setAssignedDateToToday()
      getCurrentState(view).add(this)
    }
  }

  override fun setAssignedDateToToday() {
    val command = SetAssignedDateToTodayCommand()

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.setAssignedDateToToday()
    }

    viewCommands.afterApply(command)
  }

  /**
   * logout, showKeyboard and hideKeyboard are not declared in ActivityDetailsView, so they come
   * from BaseView. They are recorded and forwarded exactly like the screen's own calls.
   */
  inner class LogoutCommand(val sessionExpired: Boolean) :
    ViewCommand<ActivityDetailsView>("logout", AddToEndStrategy::class.java) {
    override fun apply(view: ActivityDetailsView) {
      view.logout(sessionExpired)
      getCurrentState(view).add(this)
    }
  }

  /**
   * sessionExpired is stored in the command, so a replay passes the same value the first call
   * received.
   */
  override fun logout(sessionExpired: Boolean) {
    val command = LogoutCommand(sessionExpired)

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.logout(sessionExpired)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Its apply names the parameter listener instead of view, but the steps match the other
   * commands.
   */
  inner class ShowKeyboardCommand :
    ViewCommand<ActivityDetailsView>("showKeyboard", AddToEndStrategy::class.java) {
    override fun apply(listener: ActivityDetailsView) {
      listener.showKeyboard()
      getCurrentState(listener).add(this)
    }
  }

  override fun showKeyboard() {
    val command = ShowKeyboardCommand()

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.showKeyboard()
    }

    viewCommands.afterApply(command)
  }

  inner class HideKeyboardCommand :
    ViewCommand<ActivityDetailsView>("hideKeyboard", AddToEndStrategy::class.java) {
    override fun apply(listener: ActivityDetailsView) {
      listener.hideKeyboard()
      getCurrentState(listener).add(this)
    }
  }

  /**
   * Mirrors showKeyboard: both commands take no arguments and use AddToEndStrategy, so each call
   * adds a distinct command object.
   */
  override fun hideKeyboard() {
    val command = HideKeyboardCommand()

    viewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    mViews.forEach {
      getCurrentState(it).add(command)
      it.hideKeyboard()
    }

    viewCommands.afterApply(command)
  }
}

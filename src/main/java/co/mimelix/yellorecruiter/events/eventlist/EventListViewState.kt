/*
 * Implements EventListView by turning each call into a command object, recording it in
 * viewCommands and forwarding it to every attached view in mViews. Each public method follows one
 * order: build the command from its arguments, call viewCommands.beforeApply, return early if no
 * view is attached, otherwise add the command to each view's current state and call the view
 * method, then call viewCommands.afterApply. restoreState later passes recorded commands to a view
 * through reapply, and each command's apply repeats the view call with its stored arguments. Each
 * command's strategy class matches the interface: SkipStrategy for annotated methods,
 * AddToEndStrategy for the rest.
 */
package co.mimelix.yellorecruiter.events.eventlist

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.yellorecruiter.base.NavigationActivity
import co.mimelix.yellorecruiter.utils.LocalDatePair
import com.pridenor.rc2module.models.RC2Event
import org.joda.time.LocalDate

/**
 * Acts both as the MvpViewState that holds views and as an EventListView, so a presenter can call
 * it exactly like a real view. The NavigationView methods near the end are forwarded by the same
 * pattern as the EventListView methods.
 */
class `EventListView$$State` : MvpViewState<EventListView>(), EventListView {

    /**
     * currentState is handed to reapply unchanged; this method adds no filtering of its own.
     */
    override fun restoreState(view: EventListView?, currentState: MutableSet<ViewCommand<EventListView>>?) {
        // With nothing recorded there is nothing to replay, so reapply is not called at all, even
        // for a non-null view.
        if(viewCommands.isEmpty()) return
        viewCommands.reapply(view, currentState)
    }

    /**
     * Shared by every method below. beforeApply is called on it for each call even when no view is
     * attached, so calls made while the screen is detached still reach this record and can be
     * handed to reapply later.
     */
    private val viewCommands = ViewCommands<EventListView>()

    /**
     * Stores pullToRefresh in the command, so a replay passes the same flag as the original call.
     */
    inner class ShowLoadingCommand(val pullToRefresh: Boolean): ViewCommand<EventListView>("showLoading", AddToEndStrategy::class.java){
        override fun apply(view: EventListView?) {
            // The !! means a null view throws NullPointerException here. The command is added to
            // the view's state only after the view method returns.
            view!!.showLoading(pullToRefresh)
            getCurrentState(view).add(this)
        }
    }
    /**
     * Example: showLoading(true) with two views attached builds one ShowLoadingCommand, records
     * it, adds it to both views' states, calls showLoading(true) on each, then runs afterApply
     * once. With no view attached it stops right after beforeApply.
     */
    override fun showLoading(pullToRefresh: Boolean){
        ShowLoadingCommand(pullToRefresh).let { command ->
            viewCommands.beforeApply(command)
            // When mViews is null or empty the method returns here. The command has passed through
            // beforeApply, but afterApply is skipped.
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                // The command is marked in this view's state before the view method runs. This is
                // the reverse of the order in apply, so the mark is already in place if the view
                // call throws.
                getCurrentState(it).add(command)
                it.showLoading(pullToRefresh)
            }
            // Reached only when at least one view was attached, and only once, after every view
            // has been updated.
            viewCommands.afterApply(command)
        }
    }

    /**
     * Takes no arguments, but each call still creates a new instance, so two showContent calls
     * produce two separate command objects.
     */
    inner class ShowContentCommand: ViewCommand<EventListView>("showContent", AddToEndStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.showContent()
            getCurrentState(view).add(this)
        }
    }
    override fun showContent(){
        ShowContentCommand().let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.showContent()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Keeps the events list reference as passed. No copy is made here, so a replay hands the view
     * the same list object, including any later changes made to it.
     */
    inner class SetDataCommand(val events: List<RC2Event>, val selectedDate: LocalDate): ViewCommand<EventListView>("setData", AddToEndStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.setData(events, selectedDate)
            getCurrentState(view).add(this)
        }
    }
    /**
     * Example: setData(events, date) with one view attached adds one SetDataCommand to that view's
     * state and calls setData on it. With none attached, the command only reaches beforeApply.
     */
    override fun setData(events: List<RC2Event>, selectedDate: LocalDate){
        SetDataCommand(events, selectedDate).let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.setData(events, selectedDate)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * loadData is recorded with AddToEndStrategy like the display calls, so it goes through the
     * same record-and-replay path rather than being treated as a one-off action.
     */
    inner class LoadDataCommand(val pullToRefresh: Boolean): ViewCommand<EventListView>("loadData", AddToEndStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.loadData(pullToRefresh)
            getCurrentState(view).add(this)
        }
    }
    override fun loadData(pullToRefresh: Boolean){
        LoadDataCommand(pullToRefresh).let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.loadData(pullToRefresh)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Stores the date text exactly as given; this command does no date formatting or parsing.
     */
    inner class SetDateCommand(val readableDate: String): ViewCommand<EventListView>("setDate", AddToEndStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.setDate(readableDate)
            getCurrentState(view).add(this)
        }
    }
    override fun setDate(readableDate: String){
        SetDateCommand(readableDate).let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.setDate(readableDate)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * eventId may be null; it is stored and forwarded as null without any check.
     */
    inner class ShowEventCommand(val eventId: Int?, val eventName: String): ViewCommand<EventListView>("showEvent", SkipStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.showEvent(eventId, eventName)
            getCurrentState(view).add(this)
        }
    }
    /**
     * Uses SkipStrategy. Apart from that strategy class, it is handled exactly like the AddToEnd
     * calls above.
     */
    override fun showEvent(eventId: Int?, eventName: String){
        ShowEventCommand(eventId, eventName).let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.showEvent(eventId, eventName)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The show flag is kept per command, so showToday(true) followed by showToday(false) are two
     * distinct recorded commands with different values.
     */
    inner class ShowTodayCommand(val show: Boolean): ViewCommand<EventListView>("showToday", AddToEndStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.showToday(show)
            getCurrentState(view).add(this)
        }
    }
    /**
     * Forwards the flag to each attached view in mViews order, all with the same value.
     */
    override fun showToday(show: Boolean){
        ShowTodayCommand(show).let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.showToday(show)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Carries the same LocalDate type as setViewPagerDate and updateAdapterDate, but it is a
     * separate command with SkipStrategy rather than AddToEndStrategy.
     */
    inner class SetDateScrollerCommand(val selectedDate: LocalDate): ViewCommand<EventListView>("setDateScroller", SkipStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.setDateScroller(selectedDate)
            getCurrentState(view).add(this)
        }
    }
    /**
     * Matches the SkipStrategy annotation on setDateScroller in the interface; if either side
     * changes, the two must be kept in agreement.
     */
    override fun setDateScroller(selectedDate: LocalDate){
        SetDateScrollerCommand(selectedDate).let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.setDateScroller(selectedDate)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Holds one LocalDate for the adapter and forwards it unchanged on both the live call and a
     * replay.
     */
    inner class UpdateAdapterDateCommand(val date: LocalDate): ViewCommand<EventListView>("updateAdapterDate", AddToEndStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.updateAdapterDate(date)
            getCurrentState(view).add(this)
        }
    }
    /**
     * Same order as the other calls: state mark, then view call, per view, then afterApply once.
     */
    override fun updateAdapterDate(date: LocalDate){
        UpdateAdapterDateCommand(date).let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.updateAdapterDate(date)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Keeps the EventViewPager.Direction value as passed, so a replay scrolls in the same
     * direction as the original call.
     */
    inner class ScrollCommand(val direction: EventViewPager.Direction): ViewCommand<EventListView>("scroll", AddToEndStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.scroll(direction)
            getCurrentState(view).add(this)
        }
    }
    /**
     * Each scroll call is recorded as its own command, so three calls in a row mean three recorded
     * ScrollCommand objects.
     */
    override fun scroll(direction: EventViewPager.Direction){
        ScrollCommand(direction).let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.scroll(direction)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Uses AddToEndStrategy even though setDateScroller, which takes the same argument, uses
     * SkipStrategy. The two date calls are not interchangeable.
     */
    inner class SetViewPagerDateCommand(val selectedDate: LocalDate): ViewCommand<EventListView>("setViewPagerDate", AddToEndStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.setViewPagerDate(selectedDate)
            getCurrentState(view).add(this)
        }
    }
    /**
     * Forwards selectedDate unchanged to every attached view.
     */
    override fun setViewPagerDate(selectedDate: LocalDate){
        SetViewPagerDateCommand(selectedDate).let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.setViewPagerDate(selectedDate)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Captures all three arguments. eventDays and downloadedDates are stored as the list
     * references passed in, and this class never copies them.
     */
    inner class ShowCalendarCommand(val selectedDate: LocalDate, val eventDays: List<LocalDate>, val downloadedDates: List<LocalDatePair>): ViewCommand<EventListView>("showCalendar", SkipStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.showCalendar(selectedDate, eventDays, downloadedDates)
            getCurrentState(view).add(this)
        }
    }
    /**
     * Example: showCalendar(d, [d1, d2], []) with one view attached calls that view's showCalendar
     * with the same date and the same two lists. An empty downloadedDates list is forwarded as is.
     */
    override fun showCalendar(selectedDate: LocalDate, eventDays: List<LocalDate>, downloadedDates: List<LocalDatePair>){
        ShowCalendarCommand(selectedDate, eventDays, downloadedDates).let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.showCalendar(selectedDate, eventDays, downloadedDates)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The error commands from here on take no arguments and all use SkipStrategy, so they differ
     * only in which view method they call.
     */
    inner class ShowOfflineRefreshErrorCommand(): ViewCommand<EventListView>("showOfflineRefreshError", SkipStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.showOfflineRefreshError()
            getCurrentState(view).add(this)
        }
    }
    /**
     * Follows the standard order; an error shown while no view is attached still passes through
     * beforeApply before the early return.
     */
    override fun showOfflineRefreshError(){
        ShowOfflineRefreshErrorCommand().let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.showOfflineRefreshError()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The same shape as the offline refresh error, calling showGenericRefreshError instead.
     */
    inner class ShowGenericRefreshErrorCommand(): ViewCommand<EventListView>("showGenericRefreshError", SkipStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.showGenericRefreshError()
            getCurrentState(view).add(this)
        }
    }
    override fun showGenericRefreshError(){
        ShowGenericRefreshErrorCommand().let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.showGenericRefreshError()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * One of the few no-argument commands with AddToEndStrategy; it is recorded the same way as
     * the data calls, not like the error calls.
     */
    inner class UpdateTodayCommand(): ViewCommand<EventListView>("updateToday", AddToEndStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.updateToday()
            getCurrentState(view).add(this)
        }
    }
    /**
     * Tells every attached view to update its today indicator in a single pass.
     */
    override fun updateToday(){
        UpdateTodayCommand().let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.updateToday()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy error command for opening an event while offline.
     */
    inner class ShowAccessEventOfflineErrorCommand(): ViewCommand<EventListView>("showAccessEventOfflineError", SkipStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.showAccessEventOfflineError()
            getCurrentState(view).add(this)
        }
    }
    /**
     * Same standard order, with no arguments to capture.
     */
    override fun showAccessEventOfflineError(){
        ShowAccessEventOfflineErrorCommand().let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.showAccessEventOfflineError()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy error command with no arguments.
     */
    inner class ShowGenericLoadingErrorCommand(): ViewCommand<EventListView>("showGenericLoadingError", SkipStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.showGenericLoadingError()
            getCurrentState(view).add(this)
        }
    }
    /**
     * If an exception comes out of a view's method, the loop stops and afterApply is not reached.
     * The state marks already added stay in place.
     */
    override fun showGenericLoadingError(){
        ShowGenericLoadingErrorCommand().let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.showGenericLoadingError()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy error command with no arguments.
     */
    inner class ShowOfflineLoadingErrorCommand(): ViewCommand<EventListView>("showOfflineLoadingError", SkipStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.showOfflineLoadingError()
            getCurrentState(view).add(this)
        }
    }
    override fun showOfflineLoadingError(){
        ShowOfflineLoadingErrorCommand().let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.showOfflineLoadingError()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The same shape as the error commands: no arguments and SkipStrategy, even though it opens
     * search rather than showing an error.
     */
    inner class ShowSearchCommand(): ViewCommand<EventListView>("showSearch", SkipStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.showSearch()
            getCurrentState(view).add(this)
        }
    }
    /**
     * Forwards showSearch to each attached view in turn.
     */
    override fun showSearch(){
        ShowSearchCommand().let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.showSearch()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy error command for search attempted while offline.
     */
    inner class ShowOfflineSearchErrorCommand(): ViewCommand<EventListView>("showOfflineSearchError", SkipStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.showOfflineSearchError()
            getCurrentState(view).add(this)
        }
    }
    override fun showOfflineSearchError(){
        ShowOfflineSearchErrorCommand().let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.showOfflineSearchError()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy error command for creating an event while offline.
     */
    inner class ShowOfflineCreateEventErrorCommand(): ViewCommand<EventListView>("showOfflineCreateEventError", SkipStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.showOfflineCreateEventError()
            getCurrentState(view).add(this)
        }
    }
    override fun showOfflineCreateEventError(){
        ShowOfflineCreateEventErrorCommand().let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.showOfflineCreateEventError()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * defaultEventDate is a String, so this command stores and forwards text, not a LocalDate.
     */
    inner class ShowCreateEventCommand(val defaultEventDate: String): ViewCommand<EventListView>("showCreateEvent", SkipStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.showCreateEvent(defaultEventDate)
            getCurrentState(view).add(this)
        }
    }
    /**
     * Example: showCreateEvent(s) with one view attached calls that view's showCreateEvent(s) once
     * and marks it in that view's state first.
     */
    override fun showCreateEvent(defaultEventDate: String){
        ShowCreateEventCommand(defaultEventDate).let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.showCreateEvent(defaultEventDate)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy command with no arguments.
     */
    inner class EnableCreateEventIndexButtonCommand(): ViewCommand<EventListView>("enableCreateEventIndexButton", SkipStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.enableCreateEventIndexButton()
            getCurrentState(view).add(this)
        }
    }
    /**
     * Forwarded to each attached view just like the error commands.
     */
    override fun enableCreateEventIndexButton(){
        EnableCreateEventIndexButtonCommand().let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.enableCreateEventIndexButton()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * From here on the commands cover methods inherited from NavigationView. They are built,
     * recorded and forwarded with exactly the same steps as the EventListView methods above.
     */
    inner class SetupHeaderCommand(val clientName: String): ViewCommand<EventListView>("setupHeader", AddToEndStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.setupHeader(clientName)
            getCurrentState(view).add(this)
        }
    }
    /**
     * clientName is forwarded unchanged; an empty string is passed through like any other value.
     */
    override fun setupHeader(clientName: String){
        SetupHeaderCommand(clientName).let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.setupHeader(clientName)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Stores the NavigationActivity.NavigationMenuItem value, so each addNavigationItem call is
     * recorded separately with its own item.
     */
    inner class AddNavigationItemCommand(val itemType: NavigationActivity.NavigationMenuItem): ViewCommand<EventListView>("addNavigationItem", AddToEndStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.addNavigationItem(itemType)
            getCurrentState(view).add(this)
        }
    }
    /**
     * Several calls with different items produce several AddToEnd commands, one per call.
     */
    override fun addNavigationItem(itemType: NavigationActivity.NavigationMenuItem){
        AddNavigationItemCommand(itemType).let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.addNavigationItem(itemType)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy navigation error with no arguments.
     */
    inner class ShowGoToEventsOfflineErrorCommand(): ViewCommand<EventListView>("showGoToEventsOfflineError", SkipStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.showGoToEventsOfflineError()
            getCurrentState(view).add(this)
        }
    }
    override fun showGoToEventsOfflineError(){
        ShowGoToEventsOfflineErrorCommand().let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.showGoToEventsOfflineError()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * A navigation action recorded with SkipStrategy, like the navigation error commands.
     */
    inner class GoToEventsCommand(): ViewCommand<EventListView>("goToEvents", SkipStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.goToEvents()
            getCurrentState(view).add(this)
        }
    }
    /**
     * Same order as every other method; the view's goToEvents runs only when a view is attached at
     * call time.
     */
    override fun goToEvents(){
        GoToEventsCommand().let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.goToEvents()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy navigation error with no arguments.
     */
    inner class ShowGoToEvalsOfflineErrorCommand(): ViewCommand<EventListView>("showGoToEvalsOfflineError", SkipStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.showGoToEvalsOfflineError()
            getCurrentState(view).add(this)
        }
    }
    override fun showGoToEvalsOfflineError(){
        ShowGoToEvalsOfflineErrorCommand().let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.showGoToEvalsOfflineError()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy navigation action with no arguments, paired with showGoToEvalsOfflineError the
     * same way goToEvents is paired with its error.
     */
    inner class GoToEvalsCommand(): ViewCommand<EventListView>("goToEvals", SkipStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.goToEvals()
            getCurrentState(view).add(this)
        }
    }
    override fun goToEvals(){
        GoToEvalsCommand().let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.goToEvals()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Recorded with AddToEndStrategy, unlike the navigation actions above. sessionExpired is
     * stored so a replay passes the same flag.
     */
    inner class LogoutCommand(val sessionExpired: Boolean): ViewCommand<EventListView>("logout", AddToEndStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }
    /**
     * Example: logout(true) with no view attached only reaches beforeApply; with one view attached
     * that view's logout(true) is called after its state is marked.
     */
    override fun logout(sessionExpired: Boolean){
        LogoutCommand(sessionExpired).let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.logout(sessionExpired)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Uses AddToEndStrategy, like hideKeyboard below; the two are separate commands and neither
     * removes the other here.
     */
    inner class ShowKeyboardCommand(): ViewCommand<EventListView>("showKeyboard", AddToEndStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.showKeyboard()
            getCurrentState(view).add(this)
        }
    }
    /**
     * Forwards to each attached view with no arguments.
     */
    override fun showKeyboard(){
        ShowKeyboardCommand().let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.showKeyboard()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The counterpart of ShowKeyboardCommand, with the same strategy and the same handling.
     */
    inner class HideKeyboardCommand(): ViewCommand<EventListView>("hideKeyboard", AddToEndStrategy::class.java){
        override fun apply(view: EventListView?) {
            view!!.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }
    /**
     * The last forwarded method, using the same beforeApply, per-view mark and call, and
     * afterApply order as all the others.
     */
    override fun hideKeyboard(){
        HideKeyboardCommand().let { command ->
            viewCommands.beforeApply(command)
            if(mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                getCurrentState(it).add(command)
                it.hideKeyboard()
            }
            viewCommands.afterApply(command)
        }
    }

}

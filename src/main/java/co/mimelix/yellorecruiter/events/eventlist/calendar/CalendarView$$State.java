/*
 * Records each call made on a calendar view as a command object and forwards it to every attached
 * view, so the same calls can be replayed onto a view that attaches later. Each interface method
 * builds its command and passes it to viewCommands through beforeApply. When views are attached,
 * it then adds the command to each view's current-state set, calls the real view method, and
 * finally calls afterApply. Each command's apply does the same pair of steps for a single view,
 * and restoreState drives these through viewCommands.reapply. The shared viewCommands queue and
 * the per-view sets returned by getCurrentState are the state every method here touches.
 */
package co.mimelix.yellorecruiter.events.eventlist.calendar;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.github.sundeepk.compactcalendarview.domain.CalendarDayEvent;

import java.util.List;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * Implements CalendarView itself, so it can be handed out wherever a CalendarView is expected and
 * fan each call out to the views held in mViews.
 */
public class CalendarView$$State extends MvpViewState<co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView> implements co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView
{

    /**
     * Queue shared by all attached views. Every method passes its command through beforeApply, and
     * through afterApply once views were reached. restoreState replays from this queue.
     */
    private ViewCommands<co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView> viewCommands = new ViewCommands<co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView>();

    /**
     * Brings a newly attached view up to date by replaying queued commands. currentState is that
     * view's set of commands already applied, and it is handed to reapply together with the view.
     */
    @Override
    public void restoreState(co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView view, Set<ViewCommand<co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView>> currentState)
    {
        // With nothing queued there is nothing to replay, so the view is left as it is.
        if (this.viewCommands.isEmpty())
        {
            return;
        }

        // Replayed commands run their own apply, which calls the view method and adds the command
        // back into the view's state set.
        viewCommands.reapply(view, currentState);
    }




    @Override
    public void updateCalendar(LocalDate selectedDate)
    {
        UpdateCalendarCommand updateCalendarCommand = new UpdateCalendarCommand(selectedDate);
        // beforeApply runs ahead of the attached-views check, so the command reaches the queue
        // even when no view is attached and can still be replayed by restoreState later.
        this.viewCommands.beforeApply(updateCalendarCommand);
        // mViews is null or empty when no view is attached. The call then stops here: no view
        // method runs and afterApply is skipped.
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView view : mViews) {

            // The command is added to this view's state set before the view method runs, so the
            // set already lists it while the view handles the call.
            getCurrentState(view).add(updateCalendarCommand);

            view.updateCalendar(selectedDate);

        }

        // Reached only after at least one view has received the call.
        this.viewCommands.afterApply(updateCalendarCommand);
    }

    /**
     * Captures the selected date so a replay calls updateCalendar with the same value the
     * presenter passed.
     */
    class UpdateCalendarCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView>
    {
        public final LocalDate selectedDate;

        UpdateCalendarCommand(LocalDate selectedDate)
        {
            // The first argument is the view method's name. The second is the strategy class the
            // command is queued with; every command here uses AddToEndStrategy except
            // ShowOfflineErrorCommand.
            super("updateCalendar", AddToEndStrategy.class);
            this.selectedDate = selectedDate;
        }

        /**
         * Used on replay. It calls the view method first and records the command second, the
         * reverse of the order the outer method uses for live calls.
         */
        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView mvpView)
        {
            mvpView.updateCalendar(this.selectedDate);

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void updateHeader(LocalDate selectedDate)
    {
        // Same flow as updateCalendar: queue the command, stop if no view is attached, otherwise
        // record it for and deliver it to each view.
        UpdateHeaderCommand updateHeaderCommand = new UpdateHeaderCommand(selectedDate);
        this.viewCommands.beforeApply(updateHeaderCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView view : mViews) {

            getCurrentState(view).add(updateHeaderCommand);

            view.updateHeader(selectedDate);

        }

        this.viewCommands.afterApply(updateHeaderCommand);
    }

    class UpdateHeaderCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView>
    {
        /**
         * Date kept so a replayed updateHeader shows the same header as the original call.
         */
        public final LocalDate selectedDate;

        UpdateHeaderCommand(LocalDate selectedDate)
        {
            super("updateHeader", AddToEndStrategy.class);
            this.selectedDate = selectedDate;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView mvpView)
        {
            mvpView.updateHeader(this.selectedDate);

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showEvents(List<CalendarDayEvent> calendarDayEvents)
    {
        // Same queue-then-deliver flow as the other methods, carrying the event list instead of a
        // date.
        ShowEventsCommand showEventsCommand = new ShowEventsCommand(calendarDayEvents);
        this.viewCommands.beforeApply(showEventsCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView view : mViews) {

            getCurrentState(view).add(showEventsCommand);

            view.showEvents(calendarDayEvents);

        }

        this.viewCommands.afterApply(showEventsCommand);
    }

    class ShowEventsCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView>
    {
        /**
         * Keeps the caller's list reference rather than a copy. A replay therefore passes whatever
         * the list holds at replay time.
         */
        public final List<CalendarDayEvent> calendarDayEvents;

        ShowEventsCommand(List<CalendarDayEvent> calendarDayEvents)
        {
            super("showEvents", AddToEndStrategy.class);
            this.calendarDayEvents = calendarDayEvents;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView mvpView)
        {
            mvpView.showEvents(this.calendarDayEvents);

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void changeDate(LocalDate selectedDate)
    {
        // Same queue-then-deliver flow, with the selected date kept for replay.
        ChangeDateCommand changeDateCommand = new ChangeDateCommand(selectedDate);
        this.viewCommands.beforeApply(changeDateCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView view : mViews) {

            getCurrentState(view).add(changeDateCommand);

            view.changeDate(selectedDate);

        }

        this.viewCommands.afterApply(changeDateCommand);
    }

    class ChangeDateCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView>
    {
        public final LocalDate selectedDate;

        ChangeDateCommand(LocalDate selectedDate)
        {
            super("changeDate", AddToEndStrategy.class);
            this.selectedDate = selectedDate;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView mvpView)
        {
            mvpView.changeDate(this.selectedDate);

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void setupInterface(LocalDate selectedDate)
    {
        // Same queue-then-deliver flow. Because setupInterface is queued like the other commands,
        // a view attached later gets it replayed along with the rest.
        SetupInterfaceCommand setupInterfaceCommand = new SetupInterfaceCommand(selectedDate);
        this.viewCommands.beforeApply(setupInterfaceCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView view : mViews) {

            getCurrentState(view).add(setupInterfaceCommand);

            view.setupInterface(selectedDate);

        }

        this.viewCommands.afterApply(setupInterfaceCommand);
    }

    class SetupInterfaceCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView>
    {
        public final LocalDate selectedDate;

        SetupInterfaceCommand(LocalDate selectedDate)
        {
            super("setupInterface", AddToEndStrategy.class);
            this.selectedDate = selectedDate;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView mvpView)
        {
            mvpView.setupInterface(this.selectedDate);

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showOfflineError()
    {
        // Takes no arguments, so the command carries no data of its own.
        ShowOfflineErrorCommand showOfflineErrorCommand = new ShowOfflineErrorCommand();
        this.viewCommands.beforeApply(showOfflineErrorCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView view : mViews) {

            getCurrentState(view).add(showOfflineErrorCommand);

            view.showOfflineError();

        }

        this.viewCommands.afterApply(showOfflineErrorCommand);
    }

    class ShowOfflineErrorCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView>
    {
        ShowOfflineErrorCommand()
        {
            // Queued with SkipStrategy, matching the annotation on CalendarView.showOfflineError,
            // while the other commands here use AddToEndStrategy.
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView mvpView)
        {
            mvpView.showOfflineError();

            // Still records itself in the view's state set when applied, like every other command
            // here.
            getCurrentState(mvpView).add(this);
        }
    }



    @Override
    public void logout(boolean sessionExpired) {
        // Forwards the sessionExpired flag unchanged to each view and keeps it in the command for
        // replay.
        LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
        this.viewCommands.beforeApply(logoutCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView view : mViews) {
            getCurrentState(view).add(logoutCommand);

            view.logout(sessionExpired);

        }

        this.viewCommands.afterApply(logoutCommand);
    }

    class LogoutCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView> {
        /**
         * Flag replayed as-is to logout on a later-attached view.
         */
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView mvpView) {
            mvpView.logout(sessionExpired);

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showKeyboard()
    {
        // No arguments; queued with AddToEndStrategy like the date-carrying commands.
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(showKeyboardCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView view : mViews) {

            getCurrentState(view).add(showKeyboardCommand);

            view.showKeyboard();

        }

        this.viewCommands.afterApply(showKeyboardCommand);
    }

    class ShowKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView>
    {
        ShowKeyboardCommand()
        {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView mvpView)
        {
            mvpView.showKeyboard();

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void hideKeyboard()
    {
        // Mirrors showKeyboard. Both are queued with the same strategy, so a replay runs them in
        // the order they were recorded.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView view : mViews) {

            getCurrentState(view).add(hideKeyboardCommand);

            view.hideKeyboard();

        }

        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    class HideKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView>
    {
        HideKeyboardCommand()
        {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarView mvpView)
        {
            mvpView.hideKeyboard();

            getCurrentState(mvpView).add(this);
        }
    }

}

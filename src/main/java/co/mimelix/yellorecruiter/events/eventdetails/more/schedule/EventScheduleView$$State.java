/*
 * Records and replays calls to an EventScheduleView. Each interface method wraps its arguments in
 * a command and passes it to viewCommands through beforeApply. It then forwards the call to every
 * attached view in mViews, adding the command to that view's current-state set, and finally calls
 * afterApply. When a view is attached later, restoreState hands the stored commands back through
 * reapply. Each command's apply repeats the same two steps: it invokes the view, then records
 * itself. Each command also gives its ViewCommand base a method name and a strategy class.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;
import java.util.Set;

public class EventScheduleView$$State extends MvpViewState<EventScheduleView> implements EventScheduleView
{
    /**
     * Command store shared by every dispatch method and by restoreState. beforeApply and
     * afterApply bracket each call, and reapply replays what the store holds.
     */
    private ViewCommands<EventScheduleView> viewCommands = new ViewCommands<>();

    /**
     * Receives a view and the set of commands that view already has. When nothing was ever
     * recorded there is nothing to reapply, so it returns before touching the view.
     */
    @Override
    public void restoreState(final EventScheduleView mvpView, final Set<ViewCommand<EventScheduleView>> currentState)
    {
        if (this.viewCommands.isEmpty())
        {
            return;
        }

        this.viewCommands.reapply(mvpView, currentState);
    }

    /**
     * Pattern for every method below: build the command, and give it to beforeApply even if no
     * view is attached. Only when mViews is non-null and non-empty is the command delivered. With
     * two attached views, showLoading(true) creates one ShowLoadingCommand, adds it to both views'
     * state sets, calls showLoading(true) on each, and calls afterApply once after the loop.
     */
    @Override
    public void showLoading(final boolean pullToRefresh)
    {
        ShowLoadingCommand command = new ShowLoadingCommand(pullToRefresh);
        this.viewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty())
        {
            for (EventScheduleView view : mViews)
            {
                // Recording before the call keeps the view's state set in step with what it has
                // been shown, so a later restoreState finds this command already present.
                getCurrentState(view).add(command);
                view.showLoading(pullToRefresh);
            }
            // Runs once per call, not once per view, and is skipped entirely when no view is
            // attached.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * todayIndex goes unchanged to each view and is stored in the command as todayPosition for
     * replay.
     */
    @Override
    public void showItems(final List<ScheduleItem> scheduleItems, final int todayIndex)
    {
        ShowItemsCommand command = new ShowItemsCommand(scheduleItems, todayIndex);
        this.viewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty())
        {
            for (EventScheduleView view : mViews)
            {
                getCurrentState(view).add(command);
                view.showItems(scheduleItems, todayIndex);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Keeps both the event and the item references as given, so a replay repeats the call with the
     * same pair.
     */
    @Override
    public void goToScheduleItem(final RC2Event rc2Event, final ScheduleItem scheduleItem)
    {
        GoToScheduleItemCommand command = new GoToScheduleItemCommand(rc2Event, scheduleItem);
        this.viewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty())
        {
            for (EventScheduleView view : mViews)
            {
                getCurrentState(view).add(command);
                view.goToScheduleItem(rc2Event, scheduleItem);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showOfflineError()
    {
        ShowOfflineErrorCommand command = new ShowOfflineErrorCommand();
        this.viewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty())
        {
            for (EventScheduleView view : mViews)
            {
                getCurrentState(view).add(command);
                view.showOfflineError();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showGenericError()
    {
        ShowGenericErrorCommand command = new ShowGenericErrorCommand();
        this.viewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty())
        {
            for (EventScheduleView view : mViews)
            {
                getCurrentState(view).add(command);
                view.showGenericError();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showSelected(final ScheduleItem scheduleItem)
    {
        ShowSelectedCommand command = new ShowSelectedCommand(scheduleItem);
        this.viewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty())
        {
            for (EventScheduleView view : mViews)
            {
                getCurrentState(view).add(command);
                view.showSelected(scheduleItem);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * allowCreation is forwarded as is and kept in ShowFabCommand under the name visible.
     */
    @Override
    public void showFab(final boolean allowCreation)
    {
        ShowFabCommand command = new ShowFabCommand(allowCreation);
        this.viewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty())
        {
            for (EventScheduleView view : mViews)
            {
                getCurrentState(view).add(command);
                view.showFab(allowCreation);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void requestUpdates()
    {
        RequestUpdatesCommand command = new RequestUpdatesCommand();
        this.viewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty())
        {
            for (EventScheduleView view : mViews)
            {
                getCurrentState(view).add(command);
                view.requestUpdates();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * logout, showKeyboard and hideKeyboard are not declared in EventScheduleView itself, so they
     * come in through BaseView, but they follow the same dispatch steps. tokenExpired is stored as
     * sessionExpired.
     */
    @Override
    public void logout(final boolean tokenExpired)
    {
        LogoutCommand command = new LogoutCommand(tokenExpired);
        this.viewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty())
        {
            for (EventScheduleView view : mViews)
            {
                getCurrentState(view).add(command);
                view.logout(tokenExpired);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showKeyboard()
    {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty())
        {
            for (EventScheduleView view : mViews)
            {
                getCurrentState(view).add(command);
                view.showKeyboard();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideKeyboard()
    {
        HideKeyboardCommand command = new HideKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty())
        {
            for (EventScheduleView view : mViews)
            {
                getCurrentState(view).add(command);
                view.hideKeyboard();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Replay form of showLoading. The constructor ties the command to the name "showLoading" and
     * to KeepLastStrategy, matching the annotation on EventScheduleView.showLoading. apply calls
     * the view and then records itself in that view's state set, just as the live dispatch does.
     */
    class ShowLoadingCommand extends ViewCommand<EventScheduleView>
    {
        public final boolean pullToRefresh;

        ShowLoadingCommand(final boolean pullToRefresh)
        {
            super("showLoading", KeepLastStrategy.class);
            this.pullToRefresh = pullToRefresh;
        }

        @Override
        public void apply(final EventScheduleView mvpView)
        {
            mvpView.showLoading(this.pullToRefresh);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the list reference and today's position, and apply passes them back in the order
     * showItems takes them.
     */
    class ShowItemsCommand extends ViewCommand<EventScheduleView>
    {
        public final List<ScheduleItem> scheduleItems;
        public final int todayPosition;

        ShowItemsCommand(final List<ScheduleItem> scheduleItems, final int todayPosition)
        {
            super("showItems", KeepLastStrategy.class);
            this.scheduleItems = scheduleItems;
            this.todayPosition = todayPosition;
        }

        @Override
        public void apply(final EventScheduleView mvpView)
        {
            mvpView.showItems(this.scheduleItems, this.todayPosition);
            getCurrentState(mvpView).add(this);
        }
    }

    class GoToScheduleItemCommand extends ViewCommand<EventScheduleView>
    {
        public final RC2Event event;
        public final ScheduleItem scheduleItem;

        GoToScheduleItemCommand(final RC2Event event, final ScheduleItem scheduleItem)
        {
            // SkipStrategy here mirrors the annotation on goToScheduleItem in EventScheduleView.
            // The same pairing holds for every command whose method is annotated there.
            super("goToScheduleItem", SkipStrategy.class);
            this.event = event;
            this.scheduleItem = scheduleItem;
        }

        @Override
        public void apply(final EventScheduleView mvpView)
        {
            mvpView.goToScheduleItem(this.event, this.scheduleItem);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowOfflineErrorCommand extends ViewCommand<EventScheduleView>
    {
        ShowOfflineErrorCommand()
        {
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(final EventScheduleView mvpView)
        {
            mvpView.showOfflineError();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowGenericErrorCommand extends ViewCommand<EventScheduleView>
    {
        ShowGenericErrorCommand()
        {
            super("showGenericError", SkipStrategy.class);
        }

        @Override
        public void apply(final EventScheduleView mvpView)
        {
            mvpView.showGenericError();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowSelectedCommand extends ViewCommand<EventScheduleView>
    {
        /**
         * Named differently from the showSelected parameter but holds the same item.
         */
        public final ScheduleItem selectedScheduleItem;

        ShowSelectedCommand(final ScheduleItem scheduleItem)
        {
            super("showSelected", SkipStrategy.class);
            this.selectedScheduleItem = scheduleItem;
        }

        @Override
        public void apply(final EventScheduleView mvpView)
        {
            mvpView.showSelected(this.selectedScheduleItem);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowFabCommand extends ViewCommand<EventScheduleView>
    {
        public final boolean visible;

        ShowFabCommand(final boolean visible)
        {
            super("showFab", SkipStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(final EventScheduleView mvpView)
        {
            mvpView.showFab(this.visible);
            getCurrentState(mvpView).add(this);
        }
    }

    class RequestUpdatesCommand extends ViewCommand<EventScheduleView>
    {
        RequestUpdatesCommand()
        {
            super("requestUpdates", SkipStrategy.class);
        }

        @Override
        public void apply(final EventScheduleView mvpView)
        {
            mvpView.requestUpdates();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Uses AddToEndStrategy, as do ShowKeyboardCommand and HideKeyboardCommand. These three are
     * the only commands that do, and their methods carry no StateStrategyType annotation in
     * EventScheduleView.
     */
    class LogoutCommand extends ViewCommand<EventScheduleView>
    {
        public final boolean sessionExpired;

        LogoutCommand(final boolean sessionExpired)
        {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(final EventScheduleView mvpView)
        {
            mvpView.logout(this.sessionExpired);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowKeyboardCommand extends ViewCommand<EventScheduleView>
    {
        ShowKeyboardCommand()
        {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(final EventScheduleView mvpView)
        {
            mvpView.showKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Takes no arguments, so apply only calls hideKeyboard and records itself. ShowKeyboardCommand
     * is built the same way.
     */
    class HideKeyboardCommand extends ViewCommand<EventScheduleView>
    {
        HideKeyboardCommand()
        {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(final EventScheduleView mvpView)
        {
            mvpView.hideKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }
}

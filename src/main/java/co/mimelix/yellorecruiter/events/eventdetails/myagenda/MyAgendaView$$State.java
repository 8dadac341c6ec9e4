/*
 * Records each call made on the agenda view as a command object and forwards it to every attached
 * view. Each view method builds one command holding its arguments, the method's name and a
 * strategy class, and passes it to the shared viewCommands queue with beforeApply. It then adds
 * the command to each attached view's current-state set, calls the real view method, and finally
 * reports the command through afterApply. restoreState gives that queue and a view's current-state
 * set to reapply. Each command's apply repeats the original call and records itself in that view's
 * state again.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;
import java.util.Set;

/**
 * Implements the view interface itself, so a presenter can call it as if it were the view. mViews
 * and getCurrentState come from MvpViewState; this class reads them but never assigns them.
 */
public class MyAgendaView$$State extends MvpViewState<MyAgendaView> implements MyAgendaView {

    /**
     * One queue is shared by all eighteen command types and by every attached view. restoreState
     * reads it, and each view method writes to it through beforeApply, even when no view is
     * attached.
     */
    private ViewCommands<MyAgendaView> viewCommands = new ViewCommands<>();

    @Override
    public void restoreState(MyAgendaView view, Set<ViewCommand<MyAgendaView>> currentState) {
        // When nothing has been recorded there is nothing to replay, so the view and its state set
        // are left untouched.
        if (viewCommands.isEmpty()) {
            return;
        }
        // reapply receives the view together with the set of commands it already holds. The apply
        // methods below add each command back to that same view's state as they run.
        viewCommands.reapply(view, currentState);
    }

    /**
     * A non-static inner class, so apply can reach the enclosing state's getCurrentState through
     * MyAgendaView$$State.this. event and user are kept as the references passed in and are given
     * to the view unchanged.
     */
    class StartSearchActivityCommand extends ViewCommand<MyAgendaView> {
        public final RC2Event event;
        public final RC2User user;

        StartSearchActivityCommand(RC2Event event, RC2User user) {
            // The tag is the view method's name, and SkipStrategy matches the interface's
            // annotation on startSearchActivity. The strategy class travels with the command into
            // viewCommands.
            super("startSearchActivity", SkipStrategy.class);
            this.event = event;
            this.user = user;
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            // The real call comes first, and the command is recorded only after it returns. A view
            // that throws here is therefore not marked as holding this command.
            mvpView.startSearchActivity(event, user);
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void startSearchActivity(RC2Event event, RC2User user) {
        StartSearchActivityCommand startSearchActivityCommand = new StartSearchActivityCommand(event, user);
        // Registered before the attached-view check, so the queue sees every call even when no
        // view is attached.
        viewCommands.beforeApply(startSearchActivityCommand);

        final Set<MyAgendaView> views = this.mViews;
        // With a null or empty view set the method returns early. afterApply is then skipped, and
        // only beforeApply has seen this command.
        if (views == null || views.isEmpty()) {
            return;
        }

        // One command instance is shared by every attached view. Example: with two views attached,
        // startSearchActivity(e, u) creates one command and calls beforeApply once. It adds the
        // command to both views' state sets, calls each view in the set's iteration order, then
        // calls afterApply once.
        for(MyAgendaView view : this.mViews) {
            // This marks the view before calling it, the reverse of apply's order. A view that
            // throws is still marked as holding the command, and views later in the loop are not
            // called.
            this.getCurrentState(view).add(startSearchActivityCommand);
            view.startSearchActivity(event, user);
        }

        // Reached only when at least one view was attached and no view call threw.
        viewCommands.afterApply(startSearchActivityCommand);
    }

    /**
     * The only one of the eighteen commands that uses KeepLastStrategy, matching the interface
     * annotation on setListAdapter. The boolean is stored under the name canAddCandidate.
     */
    class SetListAdapterCommand extends ViewCommand<MyAgendaView> {
        public final boolean canAddCandidate;

        SetListAdapterCommand(boolean canAddCandidate) {
            super("setListAdapter", KeepLastStrategy.class);
            this.canAddCandidate = canAddCandidate;
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            mvpView.setListAdapter(canAddCandidate);
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setListAdapter(boolean canAddCandidate) {
        // Each call builds a new command, even when the value repeats. For example,
        // setListAdapter(true) called twice builds two distinct commands, and each goes to
        // beforeApply.
        SetListAdapterCommand setListAdapterCommand = new SetListAdapterCommand(canAddCandidate);
        viewCommands.beforeApply(setListAdapterCommand);

        final Set<MyAgendaView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }

        for(MyAgendaView view : this.mViews) {
            this.getCurrentState(view).add(setListAdapterCommand);
            view.setListAdapter(canAddCandidate);
        }

        viewCommands.afterApply(setListAdapterCommand);
    }

    /**
     * position is kept exactly as passed. No range check against the list happens here, so any
     * int, negative ones included, reaches the view.
     */
    class ScrollToCommand extends ViewCommand<MyAgendaView> {
        public final int position;

        ScrollToCommand(int position) {
            super("scrollTo", SkipStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            mvpView.scrollTo(position);
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void scrollTo(int position) {
        ScrollToCommand scrollToCommand = new ScrollToCommand(position);
        viewCommands.beforeApply(scrollToCommand);

        final Set<MyAgendaView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }

        for(MyAgendaView view : this.mViews) {
            this.getCurrentState(view).add(scrollToCommand);
            view.scrollTo(position);
        }

        viewCommands.afterApply(scrollToCommand);
    }

    /**
     * The flag is stored as visible and passed unchanged to showFab on each view.
     */
    class ShowFabCommand extends ViewCommand<MyAgendaView> {
        public final boolean visible;

        ShowFabCommand(boolean visible) {
            super("showFab", SkipStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            mvpView.showFab(visible);
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showFab(boolean visible) {
        ShowFabCommand showFabCommand = new ShowFabCommand(visible);
        viewCommands.beforeApply(showFabCommand);

        final Set<MyAgendaView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }

        for(MyAgendaView view : this.mViews) {
            this.getCurrentState(view).add(showFabCommand);
            view.showFab(visible);
        }

        viewCommands.afterApply(showFabCommand);
    }

    /**
     * Carries no data, so only its tag and strategy set it apart. Each call still builds a fresh
     * instance.
     */
    class ShowOfflineRefreshErrorCommand extends ViewCommand<MyAgendaView> {

        ShowOfflineRefreshErrorCommand() {
            super("showOfflineRefreshError", SkipStrategy.class);
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            mvpView.showOfflineRefreshError();
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showOfflineRefreshError() {
        ShowOfflineRefreshErrorCommand showOfflineRefreshErrorCommand = new ShowOfflineRefreshErrorCommand();
        viewCommands.beforeApply(showOfflineRefreshErrorCommand);

        final Set<MyAgendaView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }

        for(MyAgendaView view : this.mViews) {
            this.getCurrentState(view).add(showOfflineRefreshErrorCommand);
            view.showOfflineRefreshError();
        }

        viewCommands.afterApply(showOfflineRefreshErrorCommand);
    }

    /**
     * Same argument-free shape as the offline refresh error, with its own tag,
     * showOfflineAddCandidateError.
     */
    class ShowOfflineAddCandidateErrorCommand extends ViewCommand<MyAgendaView> {

        ShowOfflineAddCandidateErrorCommand() {
            super("showOfflineAddCandidateError", SkipStrategy.class);
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            mvpView.showOfflineAddCandidateError();
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showOfflineAddCandidateError() {
        ShowOfflineAddCandidateErrorCommand showOfflineAddCandidateErrorCommand = new ShowOfflineAddCandidateErrorCommand();
        viewCommands.beforeApply(showOfflineAddCandidateErrorCommand);

        final Set<MyAgendaView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }

        for(MyAgendaView view : this.mViews) {
            this.getCurrentState(view).add(showOfflineAddCandidateErrorCommand);
            view.showOfflineAddCandidateError();
        }

        viewCommands.afterApply(showOfflineAddCandidateErrorCommand);
    }

    /**
     * Also argument-free. requestUpdates goes through the same queue-and-fan-out path as the
     * display calls, so each time apply runs, the view's requestUpdates is called again.
     */
    class RequestUpdatesCommand extends ViewCommand<MyAgendaView> {

        RequestUpdatesCommand() {
            super("requestUpdates", SkipStrategy.class);
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            mvpView.requestUpdates();
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void requestUpdates() {
        RequestUpdatesCommand requestUpdatesCommand = new RequestUpdatesCommand();
        viewCommands.beforeApply(requestUpdatesCommand);

        final Set<MyAgendaView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }

        for(MyAgendaView view : this.mViews) {
            this.getCurrentState(view).add(requestUpdatesCommand);
            view.requestUpdates();
        }

        viewCommands.afterApply(requestUpdatesCommand);
    }

    class ShowListCommand extends ViewCommand<MyAgendaView> {
        /**
         * Holds the caller's list reference, not a copy. Any later change to that list is what the
         * view sees when apply runs.
         */
        public final List<ScheduleItem> data;

        ShowListCommand(List<ScheduleItem> data) {
            super("showList", SkipStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            mvpView.showList(data);
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showList(List<ScheduleItem> data) {
        ShowListCommand showListCommand = new ShowListCommand(data);
        viewCommands.beforeApply(showListCommand);

        final Set<MyAgendaView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }

        for(MyAgendaView view : this.mViews) {
            this.getCurrentState(view).add(showListCommand);
            view.showList(data);
        }

        viewCommands.afterApply(showListCommand);
    }

    class ShowEmptyCommand extends ViewCommand<MyAgendaView> {
        public final boolean isPast;

        ShowEmptyCommand(boolean isPast) {
            // One of five commands that use AddToEndStrategy, along with showLoading, logout,
            // showKeyboard and hideKeyboard. isPast is passed through unchanged.
            super("showEmpty", AddToEndStrategy.class);
            this.isPast = isPast;
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            mvpView.showEmpty(isPast);
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showEmpty(boolean isPast) {
        ShowEmptyCommand showEmptyCommand = new ShowEmptyCommand(isPast);
        viewCommands.beforeApply(showEmptyCommand);

        final Set<MyAgendaView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }

        for(MyAgendaView view : this.mViews) {
            this.getCurrentState(view).add(showEmptyCommand);
            view.showEmpty(isPast);
        }

        viewCommands.afterApply(showEmptyCommand);
    }

    class ShowErrorCommand extends ViewCommand<MyAgendaView> {
        /**
         * The Throwable is held by reference for as long as the command stays in viewCommands or
         * in a view's state set.
         */
        public final Throwable e;

        ShowErrorCommand(Throwable e) {
            super("showError", SkipStrategy.class);
            this.e = e;
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            mvpView.showError(e);
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showError(Throwable e) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(e);
        viewCommands.beforeApply(showErrorCommand);

        final Set<MyAgendaView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }

        for(MyAgendaView view : this.mViews) {
            this.getCurrentState(view).add(showErrorCommand);
            view.showError(e);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Takes no arguments. Its AddToEndStrategy differs from the SkipStrategy used by showList and
     * showError.
     */
    class ShowLoadingCommand extends ViewCommand<MyAgendaView> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            mvpView.showLoading();
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        final Set<MyAgendaView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }

        for(MyAgendaView view : this.mViews) {
            this.getCurrentState(view).add(showLoadingCommand);
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * event and interview are stored as a pair, exactly as given. A null in either is passed
     * straight to the view, since nothing here checks it.
     */
    class ShowAddCandidateCommand extends ViewCommand<MyAgendaView> {
        public final RC2Event event;
        public final RC2Interview interview;

        ShowAddCandidateCommand(RC2Event event, RC2Interview interview) {
            super("showAddCandidate", SkipStrategy.class);
            this.event = event;
            this.interview = interview;
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            mvpView.showAddCandidate(event, interview);
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showAddCandidate(RC2Event event, RC2Interview interview) {
        ShowAddCandidateCommand showAddCandidateCommand = new ShowAddCandidateCommand(event, interview);
        viewCommands.beforeApply(showAddCandidateCommand);

        final Set<MyAgendaView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }

        for(MyAgendaView view : this.mViews) {
            this.getCurrentState(view).add(showAddCandidateCommand);
            view.showAddCandidate(event, interview);
        }

        viewCommands.afterApply(showAddCandidateCommand);
    }

    /**
     * Same shape as ShowAddCandidateCommand, but apply calls showSchedule with the pair.
     */
    class ShowScheduleCommand extends ViewCommand<MyAgendaView> {
        public final RC2Event event;
        public final RC2Interview interview;

        ShowScheduleCommand(RC2Event event, RC2Interview interview) {
            super("showSchedule", SkipStrategy.class);
            this.event = event;
            this.interview = interview;
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            mvpView.showSchedule(event, interview);
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showSchedule(RC2Event event, RC2Interview interview) {
        ShowScheduleCommand showScheduleCommand = new ShowScheduleCommand(event, interview);
        viewCommands.beforeApply(showScheduleCommand);

        final Set<MyAgendaView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }

        for(MyAgendaView view : this.mViews) {
            this.getCurrentState(view).add(showScheduleCommand);
            view.showSchedule(event, interview);
        }

        viewCommands.afterApply(showScheduleCommand);
    }

    /**
     * Pairs the event with a session rather than an interview, and passes both to showSession.
     */
    class ShowSessionCommand extends ViewCommand<MyAgendaView> {
        public final RC2Event event;
        public final RC2Session session;

        ShowSessionCommand(RC2Event event, RC2Session session) {
            super("showSession", SkipStrategy.class);
            this.event = event;
            this.session = session;
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            mvpView.showSession(event, session);
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showSession(RC2Event event, RC2Session session) {
        ShowSessionCommand showSessionCommand = new ShowSessionCommand(event, session);
        viewCommands.beforeApply(showSessionCommand);

        final Set<MyAgendaView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }

        for(MyAgendaView view : this.mViews) {
            this.getCurrentState(view).add(showSessionCommand);
            view.showSession(event, session);
        }

        viewCommands.afterApply(showSessionCommand);
    }

    /**
     * Any item reference, null included, is handed unchanged to showSelected.
     */
    class ShowSelectedCommand extends ViewCommand<MyAgendaView> {
        public final ScheduleItem selectedScheduleItem;

        ShowSelectedCommand(ScheduleItem selectedScheduleItem) {
            super("showSelected", SkipStrategy.class);
            this.selectedScheduleItem = selectedScheduleItem;
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            mvpView.showSelected(selectedScheduleItem);
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showSelected(ScheduleItem selectedScheduleItem) {
        ShowSelectedCommand showSelectedCommand = new ShowSelectedCommand(selectedScheduleItem);
        viewCommands.beforeApply(showSelectedCommand);

        final Set<MyAgendaView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }

        for(MyAgendaView view : this.mViews) {
            this.getCurrentState(view).add(showSelectedCommand);
            view.showSelected(selectedScheduleItem);
        }

        viewCommands.afterApply(showSelectedCommand);
    }

    class LogoutCommand extends ViewCommand<MyAgendaView> {
        /**
         * This class only stores and forwards sessionExpired; what the flag changes is decided by
         * the view's logout.
         */
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            mvpView.logout(sessionExpired);
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void logout(boolean sessionExpired) {
        LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(logoutCommand);

        final Set<MyAgendaView> views = this.mViews;
        // As with every method here, a logout issued with no view attached reaches only
        // beforeApply.
        if (views == null || views.isEmpty()) {
            return;
        }

        for(MyAgendaView view : this.mViews) {
            this.getCurrentState(view).add(logoutCommand);
            view.logout(sessionExpired);
        }

        viewCommands.afterApply(logoutCommand);
    }

    /**
     * Show and hide keyboard are separate commands with the same AddToEndStrategy. Each call
     * creates its own command object, and nothing here pairs a show with a later hide.
     */
    class ShowKeyboardCommand extends ViewCommand<MyAgendaView> {

        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            mvpView.showKeyboard();
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showKeyboard() {
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        viewCommands.beforeApply(showKeyboardCommand);

        final Set<MyAgendaView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }

        for(MyAgendaView view : this.mViews) {
            this.getCurrentState(view).add(showKeyboardCommand);
            view.showKeyboard();
        }

        viewCommands.afterApply(showKeyboardCommand);
    }

    class HideKeyboardCommand extends ViewCommand<MyAgendaView> {

        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyAgendaView mvpView) {
            mvpView.hideKeyboard();
            MyAgendaView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        final Set<MyAgendaView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }

        // The same mark-then-call loop as in every other view method, so each attached view's
        // state gains the hide command before its hideKeyboard runs.
        for(MyAgendaView view : this.mViews) {
            this.getCurrentState(view).add(hideKeyboardCommand);
            view.hideKeyboard();
        }

        viewCommands.afterApply(hideKeyboardCommand);
    }
}

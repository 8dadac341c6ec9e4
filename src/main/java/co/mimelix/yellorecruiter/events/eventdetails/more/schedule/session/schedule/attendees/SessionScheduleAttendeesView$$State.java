/*
 * Sits between a presenter and every attached SessionScheduleAttendeesView, turning each view call
 * into a command object that is both recorded and forwarded. Each interface method builds its
 * command from the arguments and passes it to the viewCommands queue through beforeApply. If views
 * are attached in the inherited mViews, it then marks the command in each view's current-state
 * set, calls the view, and finishes with afterApply. When restoreState is called for a view, the
 * queue replays through reapply, and each command's apply repeats the same call and bookkeeping
 * for that one view.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.RunOnceStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;
import java.util.Set;

/**
 * Implements the view interface itself, so a presenter can call it exactly as it would call a real
 * view. Apart from the inherited mViews collection and per-view current-state sets, the only state
 * it keeps is viewCommands.
 */
public class SessionScheduleAttendeesView$$State extends MvpViewState<SessionScheduleAttendeesView> implements SessionScheduleAttendeesView
{
    /**
     * Queue shared by every method below. Each command reaches it through beforeApply, and also
     * through afterApply when at least one view is attached. restoreState consults nothing else,
     * so whatever this queue keeps is all a view can get back on restore.
     */
    private ViewCommands<SessionScheduleAttendeesView> viewCommands = new ViewCommands();

    /**
     * Receives a view together with that view's current-state set. The set is handed straight to
     * reapply, so replayed commands and live ones mark the same per-view set.
     */
    public void restoreState(SessionScheduleAttendeesView view, Set<ViewCommand<SessionScheduleAttendeesView>> currentState)
    {
        // An empty queue returns at once, so reapply is never asked to replay nothing onto the
        // view.
        if (this.viewCommands.isEmpty()) {
            return;
        }
        this.viewCommands.reapply(view, currentState);
    }

    /**
     * Every method in this class follows the same steps: build the command, let the queue see it
     * first, then deliver. Suppose this is called while no view is attached. The early return then
     * skips both the loop and afterApply, so only beforeApply has seen the command.
     */
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        // mViews is inherited from MvpViewState. A null or empty collection means there is
        // currently no view to call, and both cases take the same early return.
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            // The command is recorded in this view's current-state set before the view is called.
            // If view.showLoading() throws, the command is already marked for this view, and
            // afterApply is never reached.
            getCurrentState(view).add(showLoadingCommand);
            view.showLoading();
        }
        // Runs once after all attached views have been called, not once per view. With three
        // attached views, the loop makes three view calls and three set additions, followed by
        // this single afterApply.
        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Carries no arguments, so two instances differ only by identity. Its name string and
     * AddToEndStrategy are what the queue is given.
     */
    class ShowLoadingCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        /**
         * Replay counterpart of the loop in showLoading, but in the reverse order: it calls the
         * view first and records second. If the view call throws during replay, the command is not
         * added to that view's current-state set.
         */
        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showLoading();

            // The qualified this reaches the enclosing state object, because inside this inner
            // class a plain this is the command itself.
            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Takes no arguments, so whatever the view shows is decided entirely on the view side. Like
     * setTextCandidates, it uses AddToEndStrategy.
     */
    public void setTextStaff()
    {
        SetTextStaffCommand setTextStaffCommand = new SetTextStaffCommand();
        this.viewCommands.beforeApply(setTextStaffCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(setTextStaffCommand);
            view.setTextStaff();
        }
        this.viewCommands.afterApply(setTextStaffCommand);
    }

    /**
     * Argument-free command for setTextStaff. Its name string "setTextStaff" matches the interface
     * method it forwards to.
     */
    class SetTextStaffCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        SetTextStaffCommand() {
            super("setTextStaff", AddToEndStrategy.class);
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.setTextStaff();

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Counterpart of setTextStaff, with the same structure and strategy. Only the view method it
     * calls differs.
     */
    public void setTextCandidates()
    {
        SetTextCandidatesCommand setTextCandidatesCommand = new SetTextCandidatesCommand();
        this.viewCommands.beforeApply(setTextCandidatesCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(setTextCandidatesCommand);
            view.setTextCandidates();
        }
        this.viewCommands.afterApply(setTextCandidatesCommand);
    }

    /**
     * Argument-free command whose apply calls setTextCandidates on the given view, then records
     * itself.
     */
    class SetTextCandidatesCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        SetTextCandidatesCommand() {
            super("setTextCandidates", AddToEndStrategy.class);
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.setTextCandidates();

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The caller's list reference goes straight into the command; it is not copied. The same List
     * object therefore reaches each view now and on any later apply, and changes made to that list
     * after this call are seen in their changed form. A null list is forwarded as null.
     */
    public void showAttendees(List<RC2User> staff, boolean canEmailStaff, boolean canRemoveUser)
    {
        ShowAttendeesCommand showAttendeesCommand = new ShowAttendeesCommand(staff, canEmailStaff, canRemoveUser);
        this.viewCommands.beforeApply(showAttendeesCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            // Recording happens per view, so with two attached views the same command instance
            // lands in two different current-state sets.
            getCurrentState(view).add(showAttendeesCommand);
            view.showAttendees(staff, canEmailStaff, canRemoveUser);
        }
        this.viewCommands.afterApply(showAttendeesCommand);
    }

    /**
     * Field names differ from the method's parameters. staff is stored as attendees, canEmailStaff
     * as canEmail, and canRemoveUser as canBeRemoved. apply passes them back in that same order,
     * so showAttendees(list, true, false) replays as showAttendees(list, true, false).
     */
    class ShowAttendeesCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        public final List<RC2User> attendees;
        public final boolean canEmail;
        public final boolean canBeRemoved;

        ShowAttendeesCommand(List<RC2User> attendees, boolean canEmail, boolean canBeRemoved) {
            // KeepLastStrategy matches the annotation on showAttendees in the interface.
            // hideLoading is the only other command here that uses it.
            super("showAttendees", KeepLastStrategy.class);
            this.attendees = attendees;
            this.canEmail = canEmail;
            this.canBeRemoved = canBeRemoved;
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showAttendees(this.attendees, this.canEmail, this.canBeRemoved);

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * All four arguments travel unchanged into the command and to each view, in the order event,
     * session, isStaff, showConfirmationOptions. Nothing is validated here, so null event or
     * session values are forwarded as given.
     */
    public void showAddAttendees(RC2Event event, RC2Session session, boolean isStaff, boolean showConfirmationOptions)
    {
        ShowAddAttendeesCommand showAddAttendeesCommand = new ShowAddAttendeesCommand(event, session, isStaff, showConfirmationOptions);
        this.viewCommands.beforeApply(showAddAttendeesCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(showAddAttendeesCommand);
            view.showAddAttendees(event, session, isStaff, showConfirmationOptions);
        }
        this.viewCommands.afterApply(showAddAttendeesCommand);
    }

    /**
     * Holds both the event and the session objects alongside two flags. apply passes them back in
     * the constructor's order.
     */
    class ShowAddAttendeesCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        public final RC2Event event;
        public final RC2Session session;
        public final boolean isStaff;
        public final boolean showConfirmationOptions;

        ShowAddAttendeesCommand(RC2Event event, RC2Session session, boolean isStaff, boolean showConfirmationOptions) {
            // SkipStrategy matches the interface annotation on showAddAttendees. The same strategy
            // is used for every dialog, screen, warning and error command in this class.
            super("showAddAttendees", SkipStrategy.class);
            this.event = event;
            this.session = session;
            this.isStaff = isStaff;
            this.showConfirmationOptions = showConfirmationOptions;
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showAddAttendees(this.event, this.session, this.isStaff, this.showConfirmationOptions);

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-free success notice for a removal. This is the only command in the class built with
     * RunOnceStrategy.
     */
    public void showRemoveAttendeeSuccess()
    {
        ShowRemoveAttendeeSuccessCommand showRemoveAttendeeSuccessCommand = new ShowRemoveAttendeeSuccessCommand();
        this.viewCommands.beforeApply(showRemoveAttendeeSuccessCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(showRemoveAttendeeSuccessCommand);
            view.showRemoveAttendeeSuccess();
        }
        this.viewCommands.afterApply(showRemoveAttendeeSuccessCommand);
    }

    class ShowRemoveAttendeeSuccessCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        ShowRemoveAttendeeSuccessCommand() {
            // RunOnceStrategy mirrors the @StateStrategyType on showRemoveAttendeeSuccess in the
            // interface.
            super("showRemoveAttendeeSuccess", RunOnceStrategy.class);
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showRemoveAttendeeSuccess();

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Carries the user to be removed and the isStaff flag. It is separate from removeUser, which
     * has its own command and strategy.
     */
    public void showRemoveAttendeeDialog(RC2User user, boolean isStaff)
    {
        ShowRemoveAttendeeDialogCommand showRemoveAttendeeDialogCommand = new ShowRemoveAttendeeDialogCommand(user, isStaff);
        this.viewCommands.beforeApply(showRemoveAttendeeDialogCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(showRemoveAttendeeDialogCommand);
            view.showRemoveAttendeeDialog(user, isStaff);
        }
        this.viewCommands.afterApply(showRemoveAttendeeDialogCommand);
    }

    /**
     * The two fields are final and public, so replay always passes exactly the user and flag
     * captured at the time of the call.
     */
    class ShowRemoveAttendeeDialogCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        public final RC2User user;
        public final boolean isStaff;

        ShowRemoveAttendeeDialogCommand(RC2User user, boolean isStaff) {
            super("showRemoveAttendeeDialog", SkipStrategy.class);
            this.user = user;
            this.isStaff = isStaff;
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showRemoveAttendeeDialog(this.user, this.isStaff);

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Takes a single RC2User, unlike showEmailScreen, which takes a Set. The event, session, user
     * and isStaff values all go to the view in that order.
     */
    public void showBatchActionScreen(RC2Event event, RC2Session session, RC2User user, boolean isStaff)
    {
        ShowBatchActionScreenCommand showBatchActionScreenCommand = new ShowBatchActionScreenCommand(event, session, user, isStaff);
        this.viewCommands.beforeApply(showBatchActionScreenCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(showBatchActionScreenCommand);
            view.showBatchActionScreen(event, session, user, isStaff);
        }
        this.viewCommands.afterApply(showBatchActionScreenCommand);
    }

    /**
     * Four final fields mirror the four parameters one to one. apply reads them back in the same
     * order.
     */
    class ShowBatchActionScreenCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        public final RC2Event event;
        public final RC2Session session;
        public final RC2User user;
        public final boolean isStaff;

        ShowBatchActionScreenCommand(RC2Event event, RC2Session session, RC2User user, boolean isStaff) {
            super("showBatchActionScreen", SkipStrategy.class);
            this.event = event;
            this.session = session;
            this.user = user;
            this.isStaff = isStaff;
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showBatchActionScreen(this.event, this.session, this.user, this.isStaff);

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Although the parameter is named user, it is a Set<RC2User>. The command stores it as users,
     * and the same Set reference reaches each view.
     */
    public void showEmailScreen(RC2Event event, RC2Session session, Set<RC2User> user, boolean isStaff)
    {
        ShowEmailScreenCommand showEmailScreenCommand = new ShowEmailScreenCommand(event, session, user, isStaff);
        this.viewCommands.beforeApply(showEmailScreenCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(showEmailScreenCommand);
            view.showEmailScreen(event, session, user, isStaff);
        }
        this.viewCommands.afterApply(showEmailScreenCommand);
    }

    /**
     * The users field holds the caller's Set itself. Changes made to that Set after the call are
     * visible if the command is applied again.
     */
    class ShowEmailScreenCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        public final RC2Event event;
        public final RC2Session session;
        public final Set<RC2User> users;
        public final boolean isStaff;

        ShowEmailScreenCommand(RC2Event event, RC2Session session, Set<RC2User> users, boolean isStaff) {
            super("showEmailScreen", SkipStrategy.class);
            this.event = event;
            this.session = session;
            this.users = users;
            this.isStaff = isStaff;
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showEmailScreen(this.event, this.session, this.users, this.isStaff);

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The user reaches each view unchanged. Unlike the dialog and screen methods, removeUser has
     * no annotation on the interface, and its command uses AddToEndStrategy.
     */
    public void removeUser(RC2User user)
    {
        RemoveUserCommand removeUserCommand = new RemoveUserCommand(user);
        this.viewCommands.beforeApply(removeUserCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(removeUserCommand);
            view.removeUser(user);
        }
        this.viewCommands.afterApply(removeUserCommand);
    }

    /**
     * The only non-error command with a single object argument. apply calls removeUser with the
     * stored user and records the command.
     */
    class RemoveUserCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        public final RC2User user;

        RemoveUserCommand(RC2User user) {
            super("removeUser", AddToEndStrategy.class);
            this.user = user;
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.removeUser(this.user);

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The error calls from here down to showNoEmailAddressError all take no arguments, except the
     * two that take an isStaff flag. All of them use SkipStrategy.
     */
    public void showGenericError()
    {
        ShowGenericErrorCommand showGenericErrorCommand = new ShowGenericErrorCommand();
        this.viewCommands.beforeApply(showGenericErrorCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(showGenericErrorCommand);
            view.showGenericError();
        }
        this.viewCommands.afterApply(showGenericErrorCommand);
    }

    /**
     * Argument-free command carrying only the name "showGenericError" and SkipStrategy.
     */
    class ShowGenericErrorCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        ShowGenericErrorCommand() {
            super("showGenericError", SkipStrategy.class);
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showGenericError();

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A general offline error, distinct from the remove, add and email offline errors further
     * down. Each has its own command and view method.
     */
    public void showOfflineError()
    {
        ShowOfflineErrorCommand showOfflineErrorCommand = new ShowOfflineErrorCommand();
        this.viewCommands.beforeApply(showOfflineErrorCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(showOfflineErrorCommand);
            view.showOfflineError();
        }
        this.viewCommands.afterApply(showOfflineErrorCommand);
    }

    /**
     * Argument-free command forwarding to showOfflineError.
     */
    class ShowOfflineErrorCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        ShowOfflineErrorCommand() {
            super("showOfflineError", SkipStrategy.class);
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showOfflineError();

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The offline error specific to removing a user. It keeps the isStaff flag so the view
     * receives the same flag on every delivery.
     */
    public void showOfflineErrorRemoveUser(boolean isStaff)
    {
        ShowOfflineErrorRemoveUserCommand showOfflineErrorRemoveUserCommand = new ShowOfflineErrorRemoveUserCommand(isStaff);
        this.viewCommands.beforeApply(showOfflineErrorRemoveUserCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(showOfflineErrorRemoveUserCommand);
            view.showOfflineErrorRemoveUser(isStaff);
        }
        this.viewCommands.afterApply(showOfflineErrorRemoveUserCommand);
    }

    /**
     * Holds one boolean. apply passes it as the only argument to showOfflineErrorRemoveUser.
     */
    class ShowOfflineErrorRemoveUserCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        public final boolean isStaff;

        ShowOfflineErrorRemoveUserCommand(boolean isStaff) {
            super("showOfflineErrorRemoveUser", SkipStrategy.class);
            this.isStaff = isStaff;
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showOfflineErrorRemoveUser(this.isStaff);

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Forwards isStaff unchanged. This method does not check whether anyone is actually available
     * to add.
     */
    public void showNoOneToAddError(boolean isStaff)
    {
        ShowNoOneToAddErrorCommand showNoOneToAddErrorCommand = new ShowNoOneToAddErrorCommand(isStaff);
        this.viewCommands.beforeApply(showNoOneToAddErrorCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(showNoOneToAddErrorCommand);
            view.showNoOneToAddError(isStaff);
        }
        this.viewCommands.afterApply(showNoOneToAddErrorCommand);
    }

    /**
     * Single-flag command for showNoOneToAddError, structured like
     * ShowOfflineErrorRemoveUserCommand.
     */
    class ShowNoOneToAddErrorCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        public final boolean isStaff;

        ShowNoOneToAddErrorCommand(boolean isStaff) {
            super("showNoOneToAddError", SkipStrategy.class);
            this.isStaff = isStaff;
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showNoOneToAddError(this.isStaff);

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Offline error for the add path. It takes no arguments, unlike the remove-path variant, which
     * takes isStaff.
     */
    public void showOfflineAddUserError()
    {
        ShowOfflineAddUserErrorCommand showOfflineAddUserErrorCommand = new ShowOfflineAddUserErrorCommand();
        this.viewCommands.beforeApply(showOfflineAddUserErrorCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(showOfflineAddUserErrorCommand);
            view.showOfflineAddUserError();
        }
        this.viewCommands.afterApply(showOfflineAddUserErrorCommand);
    }

    /**
     * Argument-free command for showOfflineAddUserError.
     */
    class ShowOfflineAddUserErrorCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        ShowOfflineAddUserErrorCommand() {
            super("showOfflineAddUserError", SkipStrategy.class);
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showOfflineAddUserError();

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Offline error for the email path, with no arguments.
     */
    public void showOfflineEmailError()
    {
        ShowOfflineEmailErrorCommand showOfflineEmailErrorCommand = new ShowOfflineEmailErrorCommand();
        this.viewCommands.beforeApply(showOfflineEmailErrorCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(showOfflineEmailErrorCommand);
            view.showOfflineEmailError();
        }
        this.viewCommands.afterApply(showOfflineEmailErrorCommand);
    }

    /**
     * Argument-free command forwarding to showOfflineEmailError.
     */
    class ShowOfflineEmailErrorCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        ShowOfflineEmailErrorCommand() {
            super("showOfflineEmailError", SkipStrategy.class);
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showOfflineEmailError();

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Reports a missing email address. No check on any address is made here; the call is only
     * recorded and forwarded.
     */
    public void showNoEmailAddressError()
    {
        ShowNoEmailAddressErrorCommand showNoEmailAddressErrorCommand = new ShowNoEmailAddressErrorCommand();
        this.viewCommands.beforeApply(showNoEmailAddressErrorCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(showNoEmailAddressErrorCommand);
            view.showNoEmailAddressError();
        }
        this.viewCommands.afterApply(showNoEmailAddressErrorCommand);
    }

    /**
     * Argument-free command for showNoEmailAddressError.
     */
    class ShowNoEmailAddressErrorCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        ShowNoEmailAddressErrorCommand() {
            super("showNoEmailAddressError", SkipStrategy.class);
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showNoEmailAddressError();

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Both numbers are forwarded as given, and nothing compares them here. For example,
     * showExceedingSeatsAlert(12, 10) builds a command with filledSlots 12 and maxSlots 10 and
     * calls view.showExceedingSeatsAlert(12, 10). A pair such as (3, 10) is forwarded just the
     * same.
     */
    public void showExceedingSeatsAlert(int filledSlots, int capacity)
    {
        ShowExceedingSeatsAlertCommand showExceedingSeatsAlertCommand = new ShowExceedingSeatsAlertCommand(filledSlots, capacity);
        this.viewCommands.beforeApply(showExceedingSeatsAlertCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(showExceedingSeatsAlertCommand);
            view.showExceedingSeatsAlert(filledSlots, capacity);
        }
        this.viewCommands.afterApply(showExceedingSeatsAlertCommand);
    }

    /**
     * capacity is stored under the name maxSlots. Its position is unchanged, so apply passes
     * filledSlots first and maxSlots second.
     */
    class ShowExceedingSeatsAlertCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        public final int filledSlots;
        public final int maxSlots;

        ShowExceedingSeatsAlertCommand(int filledSlots, int maxSlots) {
            super("showExceedingSeatsAlert", SkipStrategy.class);
            this.filledSlots = filledSlots;
            this.maxSlots = maxSlots;
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showExceedingSeatsAlert(this.filledSlots, this.maxSlots);

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Carries only the isStaff flag. Whether the session is in the past is not determined here.
     */
    public void showAddSessionInPastWarning(boolean isStaff)
    {
        ShowAddSessionInPastWarningCommand showAddSessionInPastWarningCommand = new ShowAddSessionInPastWarningCommand(isStaff);
        this.viewCommands.beforeApply(showAddSessionInPastWarningCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(showAddSessionInPastWarningCommand);
            view.showAddSessionInPastWarning(isStaff);
        }
        this.viewCommands.afterApply(showAddSessionInPastWarningCommand);
    }

    /**
     * Single-flag command whose apply forwards isStaff to showAddSessionInPastWarning.
     */
    class ShowAddSessionInPastWarningCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        public final boolean isStaff;

        ShowAddSessionInPastWarningCommand(boolean isStaff) {
            super("showAddSessionInPastWarning", SkipStrategy.class);
            this.isStaff = isStaff;
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showAddSessionInPastWarning(this.isStaff);

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Takes no arguments, so the view cannot tell from this call which action was refused.
     */
    public void showPermissionDenied()
    {
        ShowPermissionDeniedCommand showPermissionDeniedCommand = new ShowPermissionDeniedCommand();
        this.viewCommands.beforeApply(showPermissionDeniedCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(showPermissionDeniedCommand);
            view.showPermissionDenied();
        }
        this.viewCommands.afterApply(showPermissionDeniedCommand);
    }

    /**
     * Argument-free command for showPermissionDenied.
     */
    class ShowPermissionDeniedCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        ShowPermissionDeniedCommand() {
            super("showPermissionDenied", SkipStrategy.class);
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showPermissionDenied();

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The argument order is user then event, the reverse of showBatchActionScreen, which puts the
     * event first.
     */
    public void showUserProfile(RC2User user, RC2Event event)
    {
        ShowUserProfileCommand showUserProfileCommand = new ShowUserProfileCommand(user, event);
        this.viewCommands.beforeApply(showUserProfileCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(showUserProfileCommand);
            view.showUserProfile(user, event);
        }
        this.viewCommands.afterApply(showUserProfileCommand);
    }

    /**
     * Keeps the user and the event as final fields and replays them in the constructor's order.
     */
    class ShowUserProfileCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        public final RC2User user;
        public final RC2Event event;

        ShowUserProfileCommand(RC2User user, RC2Event event) {
            super("showUserProfile", SkipStrategy.class);
            this.user = user;
            this.event = event;
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showUserProfile(this.user, this.event);

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Uses SkipStrategy, while showLoading uses AddToEndStrategy, so the two loading signals are
     * queued under different strategies.
     */
    public void startRefresh()
    {
        StartRefreshCommand startRefreshCommand = new StartRefreshCommand();
        this.viewCommands.beforeApply(startRefreshCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(startRefreshCommand);
            view.startRefresh();
        }
        this.viewCommands.afterApply(startRefreshCommand);
    }

    /**
     * Argument-free command for startRefresh.
     */
    class StartRefreshCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        StartRefreshCommand() {
            super("startRefresh", SkipStrategy.class);
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.startRefresh();

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The partner of showLoading, but built with KeepLastStrategy rather than AddToEndStrategy.
     * Only hideLoading carries an annotation on the interface.
     */
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(hideLoadingCommand);
            view.hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * KeepLastStrategy, shared only with ShowAttendeesCommand in this class.
     */
    class HideLoadingCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        HideLoadingCommand() {
            super("hideLoading", KeepLastStrategy.class);
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.hideLoading();

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * logout, showKeyboard and hideKeyboard are not declared in SessionScheduleAttendeesView, so
     * they come from BaseView. Each of their commands here uses AddToEndStrategy.
     */
    public void logout(boolean sessionExpired)
    {
        LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
        this.viewCommands.beforeApply(logoutCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(logoutCommand);
            view.logout(sessionExpired);
        }
        this.viewCommands.afterApply(logoutCommand);
    }

    /**
     * Same record-then-deliver sequence as the other methods, with no arguments. The view is
     * called only if at least one is attached.
     */
    public void showKeyboard()
    {
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(showKeyboardCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(showKeyboardCommand);
            view.showKeyboard();
        }
        this.viewCommands.afterApply(showKeyboardCommand);
    }

    /**
     * Mirror of showKeyboard. Both use AddToEndStrategy.
     */
    public void hideKeyboard()
    {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if ((this.mViews == null) || (this.mViews.isEmpty())) {
            return;
        }
        for (SessionScheduleAttendeesView view : this.mViews)
        {
            getCurrentState(view).add(hideKeyboardCommand);
            view.hideKeyboard();
        }
        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * Stores the sessionExpired flag so the view receives the value given at the time of the call.
     */
    class LogoutCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.logout(this.sessionExpired);

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-free command for the BaseView method showKeyboard.
     */
    class ShowKeyboardCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.showKeyboard();

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-free command for the BaseView method hideKeyboard. It is declared last but works
     * like every other command.
     */
    class HideKeyboardCommand
            extends ViewCommand<SessionScheduleAttendeesView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        public void apply(SessionScheduleAttendeesView mvpView) {
            mvpView.hideKeyboard();

            SessionScheduleAttendeesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }
}

/*
 * Keeps a record of calls made to the add-candidate view and forwards them to attached views. Each
 * view method wraps its arguments in a command object and passes it to viewCommands.beforeApply.
 * It then adds the command to each attached view's current-state set, calls the same method on
 * that view, and finishes with afterApply. restoreState hands a view and its set to
 * viewCommands.reapply, and each command's apply makes the call and adds itself to the set, so
 * replayed and live calls leave the same record. Every command carries its method name as a tag
 * and a strategy class: render uses SkipStrategy, all the others AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;
import java.util.Set;

/**
 * Implements the view interface itself, so the presenter can call it as if it were the view.
 * mViews and getCurrentState are inherited from MvpViewState.
 */
public class AddCandidateEventView$$State extends MvpViewState<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView> implements co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView
{

    /**
     * Command log shared by every method below. beforeApply and afterApply feed it, and
     * restoreState replays from it; it is never replaced.
     */
    private ViewCommands<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView> viewCommands = new ViewCommands<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView>();

    @Override
    public void restoreState(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView view, Set<ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView>> currentState)
    {
        // With nothing logged yet, reapply is skipped and the given set is left as it is.
        if (this.viewCommands.isEmpty())
        {
            return;
        }

        // Replays logged commands onto the view; each command's apply also adds itself to
        // currentState.
        viewCommands.reapply(view, currentState);
    }


    @Override
    public void render(AddCandidateEventState newState)
    {
        // The command keeps the state object it was given, so a later replay passes that same
        // object to render.
        RenderCommand renderCommand = new RenderCommand(newState);
        // beforeApply runs before the views check, so the command reaches viewCommands even when
        // no view is attached; afterApply is not reached in that case.
        this.viewCommands.beforeApply(renderCommand);
        // No attached view (null or empty list) means nothing to call now; only the beforeApply
        // step has happened.
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView view : mViews) {

            // The command goes into the view's set before the view is called, so the set already
            // lists it while render runs.
            getCurrentState(view).add(renderCommand);

            view.render(newState);

        }

        // Reached only after every attached view got the call.
        this.viewCommands.afterApply(renderCommand);
    }

    class RenderCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView>
    {
        public final AddCandidateEventState newState;

        RenderCommand(AddCandidateEventState newState)
        {
            // The only command in this class built with SkipStrategy rather than AddToEndStrategy.
            super("render", SkipStrategy.class);
            this.newState = newState;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView mvpView)
        {
            // On replay the view is called first and the command is added to its set afterwards,
            // the reverse of the order in the live loop.
            mvpView.render(this.newState);

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void exit()
    {
        // exit takes no arguments, so the command carries no fields and every instance replays
        // identically.
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView view : mViews) {

            getCurrentState(view).add(exitCommand);

            view.exit();

        }

        this.viewCommands.afterApply(exitCommand);
    }

    class ExitCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView>
    {

        ExitCommand()
        {
            // Tag "exit" matches the method name, as with every command here.
            super("exit", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView mvpView)
        {
            mvpView.exit();

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showCollectFormSelectionDialog()
    {
        // Same record-then-forward pattern as render, with no arguments to capture.
        ShowCollectFormSelectionDialogCommand showCollectFormSelectionDialogCommand = new ShowCollectFormSelectionDialogCommand();
        this.viewCommands.beforeApply(showCollectFormSelectionDialogCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView view : mViews) {

            getCurrentState(view).add(showCollectFormSelectionDialogCommand);

            view.showCollectFormSelectionDialog();

        }

        this.viewCommands.afterApply(showCollectFormSelectionDialogCommand);
    }

    /**
     * Replays showCollectFormSelectionDialog on a view restored from the log.
     */
    class ShowCollectFormSelectionDialogCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView>
    {

        ShowCollectFormSelectionDialogCommand()
        {
            super("showCollectFormSelectionDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView mvpView)
        {
            mvpView.showCollectFormSelectionDialog();

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showAddCandidateError()
    {
        // The error call carries no details, so replaying it repeats the same error display.
        ShowAddCandidateErrorCommand showAddCandidateErrorCommand = new ShowAddCandidateErrorCommand();
        this.viewCommands.beforeApply(showAddCandidateErrorCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView view : mViews) {

            getCurrentState(view).add(showAddCandidateErrorCommand);

            view.showAddCandidateError();

        }

        this.viewCommands.afterApply(showAddCandidateErrorCommand);
    }

    class ShowAddCandidateErrorCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView>
    {

        ShowAddCandidateErrorCommand()
        {
            super("showAddCandidateError", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView mvpView)
        {
            mvpView.showAddCandidateError();

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showCandidateSavedOfflineDialog()
    {
        // Forwarded like the others; when no view is attached only beforeApply sees it.
        ShowCandidateSavedOfflineDialogCommand showCandidateSavedOfflineDialogCommand = new ShowCandidateSavedOfflineDialogCommand();
        this.viewCommands.beforeApply(showCandidateSavedOfflineDialogCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView view : mViews) {

            getCurrentState(view).add(showCandidateSavedOfflineDialogCommand);

            view.showCandidateSavedOfflineDialog();

        }

        this.viewCommands.afterApply(showCandidateSavedOfflineDialogCommand);
    }

    class ShowCandidateSavedOfflineDialogCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView>
    {

        ShowCandidateSavedOfflineDialogCommand()
        {
            super("showCandidateSavedOfflineDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView mvpView)
        {
            mvpView.showCandidateSavedOfflineDialog();

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void goToUserProfile(RC2User rc2User, RC2Event rc2Event)
    {
        // Captures both the user and the event, so a replay opens the profile with the same pair.
        GoToUserProfileCommand goToUserProfileCommand = new GoToUserProfileCommand(rc2User, rc2Event);
        this.viewCommands.beforeApply(goToUserProfileCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView view : mViews) {

            getCurrentState(view).add(goToUserProfileCommand);

            view.goToUserProfile(rc2User, rc2Event);

        }

        this.viewCommands.afterApply(goToUserProfileCommand);
    }

    class GoToUserProfileCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView>
    {
        public final RC2User rc2User;
        public final RC2Event rc2Event;

        GoToUserProfileCommand(RC2User rc2User, RC2Event rc2Event)
        {
            super("goToUserProfile", AddToEndStrategy.class);
            // Both references are stored as given; null arguments are passed on unchanged when the
            // command is applied.
            this.rc2User = rc2User;
            this.rc2Event = rc2Event;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView mvpView)
        {
            mvpView.goToUserProfile(this.rc2User, this.rc2Event);

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void setSnackbarOption(RC2User rc2User)
    {
        // The user is captured so a replay sets the same snackbar option.
        SetSnackbarOptionCommand setSnackbarOptionCommand = new SetSnackbarOptionCommand(rc2User);
        this.viewCommands.beforeApply(setSnackbarOptionCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView view : mViews) {

            getCurrentState(view).add(setSnackbarOptionCommand);

            view.setSnackbarOption(rc2User);

        }

        this.viewCommands.afterApply(setSnackbarOptionCommand);
    }

    class SetSnackbarOptionCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView>
    {
        public final RC2User rc2User;

        SetSnackbarOptionCommand(RC2User rc2User)
        {
            super("setSnackbarOption", AddToEndStrategy.class);
            this.rc2User = rc2User;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView mvpView)
        {
            mvpView.setSnackbarOption(this.rc2User);

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void logout(boolean sessionExpired)
    {
        // The flag is captured so a replay logs out with the same sessionExpired value.
        LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
        this.viewCommands.beforeApply(logoutCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView view : mViews) {

            getCurrentState(view).add(logoutCommand);

            view.logout(sessionExpired);

        }

        this.viewCommands.afterApply(logoutCommand);
    }

    class LogoutCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView>
    {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired)
        {
            super("logout", AddToEndStrategy.class);
            // Stored as given; apply passes it back to logout unchanged.
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView mvpView)
        {
            mvpView.logout(this.sessionExpired);

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showKeyboard()
    {
        // Showing and hiding the keyboard are separate command types, each logged on its own.
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(showKeyboardCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView view : mViews) {

            getCurrentState(view).add(showKeyboardCommand);

            view.showKeyboard();

        }

        this.viewCommands.afterApply(showKeyboardCommand);
    }

    class ShowKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView>
    {

        ShowKeyboardCommand()
        {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView mvpView)
        {
            mvpView.showKeyboard();

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void hideKeyboard()
    {
        // Same pattern as showKeyboard: log, add to each view's set, call, then afterApply.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView view : mViews) {

            getCurrentState(view).add(hideKeyboardCommand);

            view.hideKeyboard();

        }

        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    class HideKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView>
    {

        HideKeyboardCommand()
        {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventView mvpView)
        {
            // Calls the view before adding itself to the set, like every apply in this class.
            mvpView.hideKeyboard();

            getCurrentState(mvpView).add(this);
        }
    }

}

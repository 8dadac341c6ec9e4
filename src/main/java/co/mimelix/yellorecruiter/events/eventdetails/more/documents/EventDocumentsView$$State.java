/*
 * Keeps a record of calls made to the event-documents view and forwards them to attached views.
 * Each method builds a command holding its arguments, passes it to viewCommands.beforeApply, adds
 * it to each attached view's current-state set, calls the view, and then calls afterApply.
 * restoreState replays the log through viewCommands.reapply, and each command's apply calls the
 * view and adds itself to the set. render and showDocument use SkipStrategy; logout and the
 * keyboard commands use AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.documents;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Event;
import java.util.Set;

public class EventDocumentsView$$State extends MvpViewState<co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView> implements co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView
{

    /**
     * The single command log shared by every method and by restoreState.
     */
    private ViewCommands<co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView> viewCommands = new ViewCommands<co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView>();

    @Override
    public void restoreState(co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView view, Set<ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView>> currentState)
    {
        // An empty log leaves the given set as it is and calls nothing.
        if (this.viewCommands.isEmpty())
        {
            return;
        }

        viewCommands.reapply(view, currentState);
    }


    @Override
    public void render(EventDocumentsState newState)
    {
        RenderCommand renderCommand = new RenderCommand(newState);
        // Runs before the views check, so the log sees the command even with no view attached.
        this.viewCommands.beforeApply(renderCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView view : mViews) {

            // Added to the set before the view is called, so the set already lists it during
            // render.
            getCurrentState(view).add(renderCommand);

            view.render(newState);

        }

        this.viewCommands.afterApply(renderCommand);
    }

    class RenderCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView>
    {
        public final EventDocumentsState newState;

        RenderCommand(EventDocumentsState newState)
        {
            // SkipStrategy, the same as showDocument; the remaining commands use AddToEndStrategy.
            super("render", SkipStrategy.class);
            this.newState = newState;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView mvpView)
        {
            mvpView.render(this.newState);

            // Added after the view call, the reverse of the order in the live loop.
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showDocument(RC2Event event, RC2Document document)
    {
        // Captures both the event and the document, so a replay opens the same pair.
        ShowDocumentCommand showDocumentCommand = new ShowDocumentCommand(event, document);
        this.viewCommands.beforeApply(showDocumentCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView view : mViews) {

            getCurrentState(view).add(showDocumentCommand);

            view.showDocument(event, document);

        }

        this.viewCommands.afterApply(showDocumentCommand);
    }

    class ShowDocumentCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView>
    {
        public final RC2Event event;
        public final RC2Document document;

        ShowDocumentCommand(RC2Event event, RC2Document document)
        {
            // Unlike logout and the keyboard commands, showDocument is built with SkipStrategy.
            super("showDocument", SkipStrategy.class);
            this.event = event;
            this.document = document;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView mvpView)
        {
            mvpView.showDocument(this.event, this.document);

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void logout(boolean sessionExpired)
    {
        // The flag is kept so a replay logs out with the same sessionExpired value.
        LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
        this.viewCommands.beforeApply(logoutCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView view : mViews) {

            getCurrentState(view).add(logoutCommand);

            view.logout(sessionExpired);

        }

        // Not reached when no view is attached; the early return comes first.
        this.viewCommands.afterApply(logoutCommand);
    }

    class LogoutCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView>
    {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired)
        {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView mvpView)
        {
            mvpView.logout(this.sessionExpired);

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showKeyboard()
    {
        // Same pattern as the other methods, with no arguments to capture.
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(showKeyboardCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView view : mViews) {

            getCurrentState(view).add(showKeyboardCommand);

            view.showKeyboard();

        }

        this.viewCommands.afterApply(showKeyboardCommand);
    }

    class ShowKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView>
    {

        ShowKeyboardCommand()
        {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView mvpView)
        {
            mvpView.showKeyboard();

            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void hideKeyboard()
    {
        // Hiding has its own command type, separate from showing, and each is logged on its own.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if(this.mViews == null || this.mViews.isEmpty())
        {
            return;
        }

        for (co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView view : mViews) {

            getCurrentState(view).add(hideKeyboardCommand);

            view.hideKeyboard();

        }

        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    class HideKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView>
    {

        HideKeyboardCommand()
        {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsView mvpView)
        {
            // Like every apply here, calls the view first and then records itself in the set.
            mvpView.hideKeyboard();

            getCurrentState(mvpView).add(this);
        }
    }

}

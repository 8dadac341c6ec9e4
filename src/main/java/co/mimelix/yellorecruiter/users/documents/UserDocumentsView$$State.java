/*
 * Records each call made on UserDocumentsView as a command object and forwards it to every
 * attached view, so the calls can later be handed back through restoreState. Each interface method
 * builds its command and passes it to viewCommands.beforeApply. If the inherited mViews holds any
 * views, it then adds the command to each view's current-state set, calls the same method on that
 * view, and finally passes the command to viewCommands.afterApply. The inner command classes hold
 * a call's arguments plus a method name and strategy class, and their apply repeats the call on
 * one view. Interface methods annotated with SkipStrategy get SkipStrategy commands here; all
 * others get AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.users.documents;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

public class UserDocumentsView$$State extends MvpViewState<UserDocumentsView> implements UserDocumentsView
{
    /**
     * Queue shared by every forwarding method and by restoreState. Each command reaches it through
     * beforeApply whether or not any view is attached.
     */
    private ViewCommands<UserDocumentsView> viewCommands;

    public UserDocumentsView$$State()
    {
        super();
        // Only assigned here, so every command built by this object goes into the same queue for
        // the object's whole life.
        viewCommands = new ViewCommands<UserDocumentsView>();
    }

    /**
     * Hands the queued commands to a view together with currentState, the set of commands that
     * view already holds, which reapply receives alongside the view.
     */
    @Override
    public void restoreState(UserDocumentsView view, java.util.Set<ViewCommand<UserDocumentsView>> currentState)
    {
        // With an empty queue there is nothing to reapply, so the view and its state set are left
        // untouched.
        if (viewCommands.isEmpty())
        {
            return;
        }
        viewCommands.reapply(view, currentState);
    }

    /**
     * Pattern shared by every forwarding method below: beforeApply runs first, so the command is
     * queued even when the early return fires, while afterApply runs only once the attached views
     * have taken the call. The list is stored by reference, so a replayed call passes the same
     * list object, including any changes made to it since.
     */
    @Override
    public void showDocuments(java.util.List<com.pridenor.rc2module.models.RC2Document> data) {
        ShowDocumentsCommand showDocumentsCommand =  new ShowDocumentsCommand(data);
        viewCommands.beforeApply(showDocumentsCommand);

        // mViews is inherited and may be null or empty; either way the method stops here, after
        // queuing but before afterApply.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            // The command is recorded in this view's state before the view method runs, so the set
            // already holds it even if the view method throws.
            getCurrentState(view).add(showDocumentsCommand);
            view.showDocuments(data);
        }

        // Reached only after the loop ends normally; an exception from any view's method skips
        // this call.
        viewCommands.afterApply(showDocumentsCommand);

    }

    /**
     * SkipStrategy command, matching the annotation on the interface method; otherwise forwarded
     * exactly as showDocuments.
     */
    @Override
    public void showDocument(com.pridenor.rc2module.models.RC2Document document) {
        ShowDocumentCommand showDocumentCommand =  new ShowDocumentCommand(document);
        viewCommands.beforeApply(showDocumentCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(showDocumentCommand);
            view.showDocument(document);
        }

        viewCommands.afterApply(showDocumentCommand);

    }

    /**
     * Both arguments go into one command, so apply later calls addDocument with the same user and
     * event pair.
     */
    @Override
    public void addDocument(com.pridenor.rc2module.models.RC2User user, com.pridenor.rc2module.models.RC2Event event) {
        AddDocumentCommand addDocumentCommand =  new AddDocumentCommand(user, event);
        viewCommands.beforeApply(addDocumentCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(addDocumentCommand);
            view.addDocument(user, event);
        }

        viewCommands.afterApply(addDocumentCommand);

    }

    /**
     * Takes no arguments, yet each call still builds a new command instance, so two calls give two
     * distinct commands.
     */
    @Override
    public void addResume() {
        AddResumeCommand addResumeCommand =  new AddResumeCommand();
        viewCommands.beforeApply(addResumeCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(addResumeCommand);
            view.addResume();
        }

        viewCommands.afterApply(addResumeCommand);

    }

    /**
     * SkipStrategy command with no payload; forwarded like the others.
     */
    @Override
    public void showNoCameraError() {
        ShowNoCameraErrorCommand showNoCameraErrorCommand =  new ShowNoCameraErrorCommand();
        viewCommands.beforeApply(showNoCameraErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(showNoCameraErrorCommand);
            view.showNoCameraError();
        }

        viewCommands.afterApply(showNoCameraErrorCommand);

    }

    /**
     * SkipStrategy command with no payload, built fresh on each call.
     */
    @Override
    public void showResumeAdded() {
        ShowResumeAddedCommand showResumeAddedCommand =  new ShowResumeAddedCommand();
        viewCommands.beforeApply(showResumeAddedCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(showResumeAddedCommand);
            view.showResumeAdded();
        }

        viewCommands.afterApply(showResumeAddedCommand);

    }

    /**
     * AddToEndStrategy, because the interface method carries no strategy annotation; the Throwable
     * is kept in the command as passed, not copied.
     */
    @Override
    public void showError(java.lang.Throwable error) {
        ShowErrorCommand showErrorCommand =  new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(showErrorCommand);
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);

    }

    /**
     * firstName is stored unchecked, null included, and handed to each view as is.
     */
    @Override
    public void showEmptyView(java.lang.String firstName) {
        ShowEmptyViewCommand showEmptyViewCommand =  new ShowEmptyViewCommand(firstName);
        viewCommands.beforeApply(showEmptyViewCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(showEmptyViewCommand);
            view.showEmptyView(firstName);
        }

        viewCommands.afterApply(showEmptyViewCommand);

    }

    /**
     * AddToEndStrategy command holding the document as passed; unlike showDocument, which uses
     * SkipStrategy.
     */
    @Override
    public void showSingleDocument(com.pridenor.rc2module.models.RC2Document rc2Document) {
        ShowSingleDocumentCommand showSingleDocumentCommand =  new ShowSingleDocumentCommand(rc2Document);
        viewCommands.beforeApply(showSingleDocumentCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(showSingleDocumentCommand);
            view.showSingleDocument(rc2Document);
        }

        viewCommands.afterApply(showSingleDocumentCommand);

    }

    /**
     * The user object is kept by reference in the command, so apply passes that same object again.
     */
    @Override
    public void setupHeader(com.pridenor.rc2module.models.RC2User user) {
        SetupHeaderCommand setupHeaderCommand =  new SetupHeaderCommand(user);
        viewCommands.beforeApply(setupHeaderCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(setupHeaderCommand);
            view.setupHeader(user);
        }

        viewCommands.afterApply(setupHeaderCommand);

    }

    /**
     * The boolean is captured per call, so a true call and a false call become separate commands,
     * each applied with its own value.
     */
    @Override
    public void setAddResumeVisibility(boolean visible) {
        SetAddResumeVisibilityCommand setAddResumeVisibilityCommand =  new SetAddResumeVisibilityCommand(visible);
        viewCommands.beforeApply(setAddResumeVisibilityCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(setAddResumeVisibilityCommand);
            view.setAddResumeVisibility(visible);
        }

        viewCommands.afterApply(setAddResumeVisibilityCommand);

    }

    /**
     * SkipStrategy command without arguments.
     */
    @Override
    public void showOfflineError() {
        ShowOfflineErrorCommand showOfflineErrorCommand =  new ShowOfflineErrorCommand();
        viewCommands.beforeApply(showOfflineErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(showOfflineErrorCommand);
            view.showOfflineError();
        }

        viewCommands.afterApply(showOfflineErrorCommand);

    }

    /**
     * SkipStrategy command without arguments.
     */
    @Override
    public void showLoadResumesError() {
        ShowLoadResumesErrorCommand showLoadResumesErrorCommand =  new ShowLoadResumesErrorCommand();
        viewCommands.beforeApply(showLoadResumesErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(showLoadResumesErrorCommand);
            view.showLoadResumesError();
        }

        viewCommands.afterApply(showLoadResumesErrorCommand);

    }

    /**
     * AddToEndStrategy command without arguments.
     */
    @Override
    public void stopRefresh() {
        StopRefreshCommand stopRefreshCommand =  new StopRefreshCommand();
        viewCommands.beforeApply(stopRefreshCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(stopRefreshCommand);
            view.stopRefresh();
        }

        viewCommands.afterApply(stopRefreshCommand);

    }

    /**
     * SkipStrategy command, while showRefreshError below uses AddToEndStrategy.
     */
    @Override
    public void showOfflineRefreshError() {
        ShowOfflineRefreshErrorCommand showOfflineRefreshErrorCommand =  new ShowOfflineRefreshErrorCommand();
        viewCommands.beforeApply(showOfflineRefreshErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(showOfflineRefreshErrorCommand);
            view.showOfflineRefreshError();
        }

        viewCommands.afterApply(showOfflineRefreshErrorCommand);

    }

    /**
     * AddToEndStrategy command without arguments.
     */
    @Override
    public void showRefreshError() {
        ShowRefreshErrorCommand showRefreshErrorCommand =  new ShowRefreshErrorCommand();
        viewCommands.beforeApply(showRefreshErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(showRefreshErrorCommand);
            view.showRefreshError();
        }

        viewCommands.afterApply(showRefreshErrorCommand);

    }

    /**
     * logout, showKeyboard and hideKeyboard are not declared in UserDocumentsView itself, so they
     * come through BaseView; all three build AddToEndStrategy commands.
     */
    @Override
    public void logout(boolean sessionExpiredError) {
        LogoutCommand logoutCommand =  new LogoutCommand(sessionExpiredError);
        viewCommands.beforeApply(logoutCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(logoutCommand);
            view.logout(sessionExpiredError);
        }

        viewCommands.afterApply(logoutCommand);

    }

    /**
     * AddToEndStrategy command; showKeyboard and hideKeyboard each build their own command type.
     */
    @Override
    public void showKeyboard() {
        ShowKeyboardCommand showKeyboardCommand =  new ShowKeyboardCommand();
        viewCommands.beforeApply(showKeyboardCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(showKeyboardCommand);
            view.showKeyboard();
        }

        viewCommands.afterApply(showKeyboardCommand);

    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand =  new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(UserDocumentsView view : mViews)
        {
            getCurrentState(view).add(hideKeyboardCommand);
            view.hideKeyboard();
        }

        viewCommands.afterApply(hideKeyboardCommand);

    }

    /**
     * The name passed to super matches the view method it stands for. apply repeats the call on
     * one view and records the command in that view's state.
     */
    class ShowDocumentsCommand extends ViewCommand<UserDocumentsView> {
        public final java.util.List<com.pridenor.rc2module.models.RC2Document> data;

        ShowDocumentsCommand(java.util.List<com.pridenor.rc2module.models.RC2Document> data) {
            super("showDocuments", AddToEndStrategy.class);
            this.data = data;

        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.showDocuments(data);
            // Recorded after the call here, the reverse of the forwarding loop, so if
            // showDocuments throws during apply the command is not added to the set.
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowDocumentCommand extends ViewCommand<UserDocumentsView> {
        public final com.pridenor.rc2module.models.RC2Document document;

        ShowDocumentCommand(com.pridenor.rc2module.models.RC2Document document) {
            // SkipStrategy here matches the SkipStrategy annotation on showDocument in the
            // interface.
            super("showDocument", SkipStrategy.class);
            this.document = document;

        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.showDocument(document);
            getCurrentState(mvpView).add(this);
        }
    }

    class AddDocumentCommand extends ViewCommand<UserDocumentsView> {
        public final com.pridenor.rc2module.models.RC2User user;
        public final com.pridenor.rc2module.models.RC2Event event;

        /**
         * Holds both references exactly as the forwarding method received them.
         */
        AddDocumentCommand(com.pridenor.rc2module.models.RC2User user, com.pridenor.rc2module.models.RC2Event event) {
            super("addDocument", SkipStrategy.class);
            this.user = user;
            this.event = event;

        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.addDocument(user, event);
            getCurrentState(mvpView).add(this);
        }
    }

    class AddResumeCommand extends ViewCommand<UserDocumentsView> {
        /**
         * Carries no state beyond its name and strategy.
         */
        AddResumeCommand() {
            super("addResume", SkipStrategy.class);
        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.addResume();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowNoCameraErrorCommand extends ViewCommand<UserDocumentsView> {
        ShowNoCameraErrorCommand() {
            super("showNoCameraError", SkipStrategy.class);
        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.showNoCameraError();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowResumeAddedCommand extends ViewCommand<UserDocumentsView> {
        ShowResumeAddedCommand() {
            super("showResumeAdded", SkipStrategy.class);
        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.showResumeAdded();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowErrorCommand extends ViewCommand<UserDocumentsView> {
        public final java.lang.Throwable error;

        /**
         * AddToEndStrategy, because showError has no strategy annotation in the interface.
         */
        ShowErrorCommand(java.lang.Throwable error) {
            super("showError", AddToEndStrategy.class);
            this.error = error;

        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.showError(error);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowEmptyViewCommand extends ViewCommand<UserDocumentsView> {
        public final java.lang.String firstName;

        /**
         * firstName may be null; apply passes it on unchanged.
         */
        ShowEmptyViewCommand(java.lang.String firstName) {
            super("showEmptyView", AddToEndStrategy.class);
            this.firstName = firstName;

        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.showEmptyView(firstName);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowSingleDocumentCommand extends ViewCommand<UserDocumentsView> {
        public final com.pridenor.rc2module.models.RC2Document rc2Document;

        /**
         * The field is final, so apply always sends the document given at construction.
         */
        ShowSingleDocumentCommand(com.pridenor.rc2module.models.RC2Document rc2Document) {
            super("showSingleDocument", AddToEndStrategy.class);
            this.rc2Document = rc2Document;

        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.showSingleDocument(rc2Document);
            getCurrentState(mvpView).add(this);
        }
    }

    class SetupHeaderCommand extends ViewCommand<UserDocumentsView> {
        public final com.pridenor.rc2module.models.RC2User user;

        /**
         * AddToEndStrategy command keeping the user as passed.
         */
        SetupHeaderCommand(com.pridenor.rc2module.models.RC2User user) {
            super("setupHeader", AddToEndStrategy.class);
            this.user = user;

        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.setupHeader(user);
            getCurrentState(mvpView).add(this);
        }
    }

    class SetAddResumeVisibilityCommand extends ViewCommand<UserDocumentsView> {
        public final boolean visible;

        /**
         * visible is a primitive, so the stored value is fixed at construction; a command built
         * with false always applies false.
         */
        SetAddResumeVisibilityCommand(boolean visible) {
            super("setAddResumeVisibility", AddToEndStrategy.class);
            this.visible = visible;

        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.setAddResumeVisibility(visible);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowOfflineErrorCommand extends ViewCommand<UserDocumentsView> {
        /**
         * SkipStrategy, matching the annotation on showOfflineError.
         */
        ShowOfflineErrorCommand() {
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.showOfflineError();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowLoadResumesErrorCommand extends ViewCommand<UserDocumentsView> {
        /**
         * SkipStrategy, matching the annotation on showLoadResumesError.
         */
        ShowLoadResumesErrorCommand() {
            super("showLoadResumesError", SkipStrategy.class);
        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.showLoadResumesError();
            getCurrentState(mvpView).add(this);
        }
    }

    class StopRefreshCommand extends ViewCommand<UserDocumentsView> {
        /**
         * AddToEndStrategy, because stopRefresh is unannotated in the interface.
         */
        StopRefreshCommand() {
            super("stopRefresh", AddToEndStrategy.class);
        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.stopRefresh();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowOfflineRefreshErrorCommand extends ViewCommand<UserDocumentsView> {
        /**
         * SkipStrategy, matching the annotation on showOfflineRefreshError.
         */
        ShowOfflineRefreshErrorCommand() {
            super("showOfflineRefreshError", SkipStrategy.class);
        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.showOfflineRefreshError();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowRefreshErrorCommand extends ViewCommand<UserDocumentsView> {
        /**
         * AddToEndStrategy, because showRefreshError has no annotation.
         */
        ShowRefreshErrorCommand() {
            super("showRefreshError", AddToEndStrategy.class);
        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.showRefreshError();
            getCurrentState(mvpView).add(this);
        }
    }

    class LogoutCommand extends ViewCommand<UserDocumentsView> {
        public final boolean sessionExpiredError;

        /**
         * sessionExpiredError is fixed at construction and passed back unchanged on every apply.
         */
        LogoutCommand(boolean sessionExpiredError) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpiredError = sessionExpiredError;

        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.logout(sessionExpiredError);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowKeyboardCommand extends ViewCommand<UserDocumentsView> {
        /**
         * AddToEndStrategy command with no payload.
         */
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.showKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    class HideKeyboardCommand extends ViewCommand<UserDocumentsView> {
        /**
         * AddToEndStrategy command with no payload; apply calls hideKeyboard and then records
         * itself.
         */
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(UserDocumentsView mvpView) {
            mvpView.hideKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

}

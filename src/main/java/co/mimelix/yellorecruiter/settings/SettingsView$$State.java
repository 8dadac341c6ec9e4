/*
 * Turns each call on the settings view interface into a command object, sends it to every attached
 * view and keeps it for views that attach later. Each interface method builds one nested command
 * holding its arguments, a tag string and a strategy class. It hands the command to the shared
 * viewCommands queue through beforeApply. If any views are attached, it adds the command to each
 * view's current-state set, calls the real view method, and then calls afterApply. restoreState is
 * the other half: when a view attaches, it asks the same queue to reapply, passing the set of
 * commands that view has already received.
 */
package co.mimelix.yellorecruiter.settings;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.base.NavigationActivity;

import java.util.Set;

/**
 * Extends MvpViewState for the view type and also implements SettingsView itself, so a presenter
 * can call this object where it would call the real view; mViews and getCurrentState come from the
 * base class, since neither is declared here.
 */
public class SettingsView$$State extends MvpViewState<SettingsView> implements SettingsView {
    /**
     * Command for setEmail with AddToEndStrategy. Like every command in this class, it stores its
     * arguments in public final fields and uses the interface method name as its tag, so a replay
     * calls the view with the values first sent.
     */
    class SetEmailCommand extends ViewCommand<SettingsView> {
        public final String email;

        SetEmailCommand(String email) {
            super("setEmail", AddToEndStrategy.class);
            this.email = email;
        }

        /**
         * Replays the call on one view and then adds this command to that view's current-state
         * set; this is the reverse of the broadcast path below, which adds to the set before
         * calling the view.
         */
        @Override
        public void apply(SettingsView view) {
            view.setEmail(email);
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void setEmail(String email) {
        SetEmailCommand setEmailCommand = new SetEmailCommand(email);
        // The command reaches the queue before the empty-views check, so a call made while no view
        // is attached still goes to the queue that restoreState later reads.
        viewCommands.beforeApply(setEmailCommand);

        // With no views attached the method returns here, so afterApply is never called for this
        // command; only beforeApply has seen it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            // Each view's current-state set gets the command before the view method runs, so the
            // set that later reaches restoreState for that view already includes it.
            getCurrentState(view).add(setEmailCommand);
            view.setEmail(email);
        }

        // afterApply runs once after the loop over all views, not once per view.
        viewCommands.afterApply(setEmailCommand);
    }

    /**
     * Takes no arguments and uses SkipStrategy, as do the other confirmation, dialog,
     * offline-error and goTo commands in this class.
     */
    class ShowLogoutConfirmationCommand extends ViewCommand<SettingsView> {
        ShowLogoutConfirmationCommand() {
            super("showLogoutConfirmation", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.showLogoutConfirmation();
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void showLogoutConfirmation() {
        ShowLogoutConfirmationCommand showLogoutConfirmationCommand = new ShowLogoutConfirmationCommand();
        // A new command object is made on every call, so two calls give two distinct commands with
        // the same tag.
        viewCommands.beforeApply(showLogoutConfirmationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            getCurrentState(view).add(showLogoutConfirmationCommand);
            view.showLogoutConfirmation();
        }

        viewCommands.afterApply(showLogoutConfirmationCommand);
    }
    
    /**
     * The strategy here matches the StateStrategyType annotation on showDeleteDataConfirmation in
     * the interface.
     */
    class ShowDeleteDataConfirmationCommand extends ViewCommand<SettingsView> {
        ShowDeleteDataConfirmationCommand() {
            super("showDeleteDataConfirmation", SkipStrategy.class);
        }
        
        @Override
        public void apply( SettingsView view ) {
            view.showDeleteDataConfirmation();
            getCurrentState( view ).add( this );
        }
    }
    
    @Override
    public void showDeleteDataConfirmation() {
        ShowDeleteDataConfirmationCommand showDeleteDataConfirmationCommand = new ShowDeleteDataConfirmationCommand();
        viewCommands.beforeApply( showDeleteDataConfirmationCommand );
        
        if ( mViews == null || mViews.isEmpty() ) {
            return;
        }
        
        for ( SettingsView view : mViews ) {
            getCurrentState( view ).add( showDeleteDataConfirmationCommand );
            view.showDeleteDataConfirmation();
        }
        
        viewCommands.afterApply( showDeleteDataConfirmationCommand );
    }
    
    /**
     * Has its own class and tag, separate from showDeleteDataConfirmation, so the two
     * confirmations never share a tag.
     */
    class ShowDeleteDataLogoutConfirmationCommand extends ViewCommand<SettingsView> {
        ShowDeleteDataLogoutConfirmationCommand() {
            super("showDeleteDataLogoutConfirmation", SkipStrategy.class);
        }
        
        @Override
        public void apply( SettingsView view ) {
            view.showDeleteDataLogoutConfirmation();
            getCurrentState( view ).add( this );
        }
    }
    
    @Override
    public void showDeleteDataLogoutConfirmation() {
        ShowDeleteDataLogoutConfirmationCommand showDeleteDataLogoutConfirmationCommand = new ShowDeleteDataLogoutConfirmationCommand();
        viewCommands.beforeApply( showDeleteDataLogoutConfirmationCommand );
        
        if ( mViews == null || mViews.isEmpty() ) {
            return;
        }
        
        for ( SettingsView view : mViews ) {
            getCurrentState( view ).add( showDeleteDataLogoutConfirmationCommand );
            view.showDeleteDataLogoutConfirmation();
        }
        
        viewCommands.afterApply( showDeleteDataLogoutConfirmationCommand );
    }

    /**
     * Holds all three arguments with SkipStrategy, matching the interface annotation; none is
     * checked, so a null string is stored and passed on as is.
     */
    class SendEmailCommand extends ViewCommand<SettingsView> {
        public final String toEmail;
        public final String subject;
        public final String body;

        SendEmailCommand(String toEmail, String subject, String body) {
            super("sendEmail", SkipStrategy.class);
            this.toEmail = toEmail;
            this.subject = subject;
            this.body = body;
        }

        @Override
        public void apply(SettingsView view) {
            view.sendEmail(toEmail, subject, body);
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void sendEmail(String toEmail, String subject, String body) {
        SendEmailCommand sendEmailCommand = new SendEmailCommand(toEmail, subject, body);
        viewCommands.beforeApply(sendEmailCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the same command instance and the same three strings.
        for (SettingsView view : mViews) {
            getCurrentState(view).add(sendEmailCommand);
            view.sendEmail(toEmail, subject, body);
        }

        viewCommands.afterApply(sendEmailCommand);
    }

    /**
     * isFingerprintEnabled is a boxed Boolean, so null can be stored and reaches the view
     * unchanged; the interface method has no strategy annotation, and this command uses
     * AddToEndStrategy.
     */
    class SetFingerprintEnabledCommand extends ViewCommand<SettingsView> {
        public final Boolean isFingerprintEnabled;

        SetFingerprintEnabledCommand(Boolean isFingerprintEnabled) {
            super("setFingerprintEnabled", AddToEndStrategy.class);
            this.isFingerprintEnabled = isFingerprintEnabled;
        }

        @Override
        public void apply(SettingsView view) {
            view.setFingerprintEnabled(isFingerprintEnabled);
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void setFingerprintEnabled(Boolean isFingerprintEnabled) {
        SetFingerprintEnabledCommand setFingerprintEnabledCommand = new SetFingerprintEnabledCommand(isFingerprintEnabled);
        viewCommands.beforeApply(setFingerprintEnabledCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            getCurrentState(view).add(setFingerprintEnabledCommand);
            view.setFingerprintEnabled(isFingerprintEnabled);
        }

        viewCommands.afterApply(setFingerprintEnabledCommand);
    }

    /**
     * hideFingerprint has its own tag, separate from setFingerprintEnabled, and also uses
     * AddToEndStrategy, so the two are queued as different commands.
     */
    class HideFingerprintCommand extends ViewCommand<SettingsView> {
        HideFingerprintCommand() {
            super("hideFingerprint", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.hideFingerprint();
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void hideFingerprint() {
        HideFingerprintCommand hideFingerprintCommand = new HideFingerprintCommand();
        viewCommands.beforeApply(hideFingerprintCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            getCurrentState(view).add(hideFingerprintCommand);
            view.hideFingerprint();
        }

        viewCommands.afterApply(hideFingerprintCommand);
    }

    /**
     * The fingerprint save dialog uses SkipStrategy, unlike the two fingerprint state commands
     * above.
     */
    class ShowFingerprintSaveDialogCommand extends ViewCommand<SettingsView> {
        ShowFingerprintSaveDialogCommand() {
            super("showFingerprintSaveDialog", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.showFingerprintSaveDialog();
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void showFingerprintSaveDialog() {
        ShowFingerprintSaveDialogCommand showFingerprintSaveDialogCommand = new ShowFingerprintSaveDialogCommand();
        viewCommands.beforeApply(showFingerprintSaveDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            getCurrentState(view).add(showFingerprintSaveDialogCommand);
            view.showFingerprintSaveDialog();
        }

        viewCommands.afterApply(showFingerprintSaveDialogCommand);
    }

    /**
     * showLoadingDialog and hideLoadingDialog are separate SkipStrategy commands with different
     * tags; nothing in this class links the two.
     */
    class ShowLoadingDialogCommand extends ViewCommand<SettingsView> {
        ShowLoadingDialogCommand() {
            super("showLoadingDialog", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.showLoadingDialog();
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void showLoadingDialog() {
        ShowLoadingDialogCommand showLoadingDialogCommand = new ShowLoadingDialogCommand();
        viewCommands.beforeApply(showLoadingDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            getCurrentState(view).add(showLoadingDialogCommand);
            view.showLoadingDialog();
        }

        viewCommands.afterApply(showLoadingDialogCommand);
    }

    class HideLoadingDialogCommand extends ViewCommand<SettingsView> {
        HideLoadingDialogCommand() {
            super("hideLoadingDialog", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.hideLoadingDialog();
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void hideLoadingDialog() {
        // A hide call makes its own command even if no show command was ever queued.
        HideLoadingDialogCommand hideLoadingDialogCommand = new HideLoadingDialogCommand();
        viewCommands.beforeApply(hideLoadingDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            getCurrentState(view).add(hideLoadingDialogCommand);
            view.hideLoadingDialog();
        }

        viewCommands.afterApply(hideLoadingDialogCommand);
    }

    /**
     * Stores the version string as given, with AddToEndStrategy, matching the unannotated
     * interface method.
     */
    class SetAppVersionCommand extends ViewCommand<SettingsView> {
        public final String appVersion;

        SetAppVersionCommand(String appVersion) {
            super("setAppVersion", AddToEndStrategy.class);
            this.appVersion = appVersion;
        }

        @Override
        public void apply(SettingsView view) {
            view.setAppVersion(appVersion);
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void setAppVersion(String appVersion) {
        SetAppVersionCommand setAppVersionCommand = new SetAppVersionCommand(appVersion);
        viewCommands.beforeApply(setAppVersionCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            getCurrentState(view).add(setAppVersionCommand);
            view.setAppVersion(appVersion);
        }

        viewCommands.afterApply(setAppVersionCommand);
    }

    /**
     * setupHeader and every command after it implement methods that SettingsView inherits through
     * NavigationView rather than declaring itself; they follow the same broadcast pattern.
     */
    class SetupHeaderCommand extends ViewCommand<SettingsView> {
        public final String clientName;

        SetupHeaderCommand(String clientName) {
            super("setupHeader", AddToEndStrategy.class);
            this.clientName = clientName;
        }

        @Override
        public void apply(SettingsView view) {
            view.setupHeader(clientName);
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void setupHeader(String clientName) {
        SetupHeaderCommand setupHeaderCommand = new SetupHeaderCommand(clientName);
        viewCommands.beforeApply(setupHeaderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            getCurrentState(view).add(setupHeaderCommand);
            view.setupHeader(clientName);
        }

        viewCommands.afterApply(setupHeaderCommand);
    }

    /**
     * Stores the menu item value given; since each call makes a new command, adding several items
     * queues several commands that share the tag addNavigationItem.
     */
    class AddNavigationItemCommand extends ViewCommand<SettingsView> {
        public final NavigationActivity.NavigationMenuItem itemType;

        AddNavigationItemCommand(NavigationActivity.NavigationMenuItem itemType) {
            super("addNavigationItem", AddToEndStrategy.class);
            this.itemType = itemType;
        }

        @Override
        public void apply(SettingsView view) {
            view.addNavigationItem(itemType);
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void addNavigationItem(NavigationActivity.NavigationMenuItem itemType) {
        AddNavigationItemCommand addNavigationItemCommand = new AddNavigationItemCommand(itemType);
        viewCommands.beforeApply(addNavigationItemCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            getCurrentState(view).add(addNavigationItemCommand);
            view.addNavigationItem(itemType);
        }

        viewCommands.afterApply(addNavigationItemCommand);
    }

    /**
     * Offline-error and goTo commands for events and for evals come in matching pairs, all with
     * SkipStrategy.
     */
    class ShowGoToEventsOfflineErrorCommand extends ViewCommand<SettingsView> {
        ShowGoToEventsOfflineErrorCommand() {
            super("showGoToEventsOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.showGoToEventsOfflineError();
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void showGoToEventsOfflineError() {
        ShowGoToEventsOfflineErrorCommand showGoToEventsOfflineErrorCommand = new ShowGoToEventsOfflineErrorCommand();
        viewCommands.beforeApply(showGoToEventsOfflineErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            getCurrentState(view).add(showGoToEventsOfflineErrorCommand);
            view.showGoToEventsOfflineError();
        }

        viewCommands.afterApply(showGoToEventsOfflineErrorCommand);
    }

    /**
     * Navigation to events is sent as a SkipStrategy command, like the offline error that precedes
     * it.
     */
    class GoToEventsCommand extends ViewCommand<SettingsView> {
        GoToEventsCommand() {
            super("goToEvents", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.goToEvents();
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void goToEvents() {
        GoToEventsCommand goToEventsCommand = new GoToEventsCommand();
        viewCommands.beforeApply(goToEventsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            getCurrentState(view).add(goToEventsCommand);
            view.goToEvents();
        }

        viewCommands.afterApply(goToEventsCommand);
    }

    class ShowGoToEvalsOfflineErrorCommand extends ViewCommand<SettingsView> {
        ShowGoToEvalsOfflineErrorCommand() {
            super("showGoToEvalsOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.showGoToEvalsOfflineError();
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void showGoToEvalsOfflineError() {
        ShowGoToEvalsOfflineErrorCommand showGoToEvalsOfflineErrorCommand = new ShowGoToEvalsOfflineErrorCommand();
        viewCommands.beforeApply(showGoToEvalsOfflineErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            getCurrentState(view).add(showGoToEvalsOfflineErrorCommand);
            view.showGoToEvalsOfflineError();
        }

        viewCommands.afterApply(showGoToEvalsOfflineErrorCommand);
    }

    class GoToEvalsCommand extends ViewCommand<SettingsView> {
        GoToEvalsCommand() {
            super("goToEvals", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.goToEvals();
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void goToEvals() {
        GoToEvalsCommand goToEvalsCommand = new GoToEvalsCommand();
        viewCommands.beforeApply(goToEvalsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            getCurrentState(view).add(goToEvalsCommand);
            view.goToEvals();
        }

        viewCommands.afterApply(goToEvalsCommand);
    }

    /**
     * sessionExpired is a primitive boolean, so unlike isFingerprintEnabled it cannot be null;
     * logout uses AddToEndStrategy, unlike the SkipStrategy logout confirmation.
     */
    class LogoutCommand extends ViewCommand<SettingsView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(SettingsView view) {
            view.logout(sessionExpired);
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void logout(boolean sessionExpired) {
        LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
        // A logout requested while no view is attached still reaches the queue through
        // beforeApply, and then returns at the empty check.
        viewCommands.beforeApply(logoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            getCurrentState(view).add(logoutCommand);
            view.logout(sessionExpired);
        }

        viewCommands.afterApply(logoutCommand);
    }

    /**
     * Both keyboard commands use AddToEndStrategy and have separate tags, so show and hide are
     * queued independently.
     */
    class ShowKeyboardCommand extends ViewCommand<SettingsView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.showKeyboard();
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void showKeyboard() {
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        viewCommands.beforeApply(showKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            getCurrentState(view).add(showKeyboardCommand);
            view.showKeyboard();
        }

        viewCommands.afterApply(showKeyboardCommand);
    }

    class HideKeyboardCommand extends ViewCommand<SettingsView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsView view) {
            view.hideKeyboard();
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            getCurrentState(view).add(hideKeyboardCommand);
            view.hideKeyboard();
        }

        viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * The single queue used by every broadcast method and by restoreState; it is an instance
     * field, so each state object has its own.
     */
    private ViewCommands<SettingsView> viewCommands = new ViewCommands<>();

    @Override
    public void restoreState(SettingsView view, Set<ViewCommand<SettingsView>> currentState) {
        // If the queue reports empty, reapply is skipped and the view's current-state set is left
        // untouched.
        if (viewCommands.isEmpty()) {
            return;
        }

        // currentState is the set this view has built up through the broadcasts and apply calls
        // above; reapply receives it together with the view.
        viewCommands.reapply(view, currentState);
    }
}

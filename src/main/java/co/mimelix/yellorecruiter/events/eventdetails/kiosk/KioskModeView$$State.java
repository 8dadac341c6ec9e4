/*
 * Records each call made on the kiosk screen's view interface as a command object, so that
 * restoreState can reapply those commands to a view. Every interface method follows one shape: it
 * builds its command and passes it to the shared ViewCommands object through beforeApply. If any
 * views are attached, it adds the command to each view's current-state set, forwards the real call
 * to that view, and ends with afterApply. Each command class keeps its call's arguments in final
 * fields along with a method name and a strategy class. Its apply repeats the call on a given view
 * and then adds itself to that view's current-state set, which is what restoreState depends on.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk;

import android.graphics.drawable.Drawable;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.RunOnceStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCode;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.LanguageFormatter;

import com.pridenor.rc2module.models.Candidate;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.models.RC2Language;

import java.util.List;
import java.util.Set;

/**
 * Implements KioskModeView itself, so callers drive it exactly as they would a real view. The
 * mViews collection and getCurrentState, used in every method below, are inherited from
 * MvpViewState.
 */
public class KioskModeView$$State extends MvpViewState<KioskModeView> implements KioskModeView {

    /**
     * One ViewCommands object is shared by every method in this class. All commands pass through
     * its beforeApply and afterApply, and restoreState replays from it, so nothing else may
     * replace or clear it between calls.
     */
    private ViewCommands<KioskModeView> viewCommands = new ViewCommands<>();

    @Override
    public void restoreState(KioskModeView view, Set<ViewCommand<KioskModeView>> currentState) {
        // If nothing has ever been recorded, there is nothing to replay, and both the view and the
        // set passed in are left untouched.
        if (viewCommands.isEmpty()) {
            return;
        }
        // currentState holds the commands this view has already received. reapply gets that set
        // together with the view, and command apply methods add themselves to the set while
        // reapplying.
        viewCommands.reapply(view, currentState);
    }

    @Override
    public void setBranding(Drawable headerImage, int headerBackgroundColor, int actionImageColor,
                            int actionBackgroundColor) {
        // The command is built before any view is touched, so the four branding values are
        // captured even when no view is attached. The three colour ints are stored by value, while
        // the Drawable is kept as the same object the caller passed.
        SetBrandingCommand command = new SetBrandingCommand(headerImage, headerBackgroundColor, actionImageColor, actionBackgroundColor);
        // beforeApply runs whether or not a view is attached, so the shared queue sees every
        // command. This holds in each method of the class.
        viewCommands.beforeApply(command);

        // With mViews null or empty, the method returns here: beforeApply has run, but afterApply
        // is never reached. Every method below has this same early return at the same point.
        if (mViews == null || mViews.isEmpty()) return;

        // Example with two attached views A and B: the command is added to A's set, A.setBranding
        // runs, then the same two steps happen for B. afterApply is called once after the loop,
        // not once per view.
        for (KioskModeView mView : mViews) {
            // The command is added before the view call, so the view's current-state set already
            // lists it while the view is handling the call.
            getCurrentState(mView).add(command);
            mView.setBranding(headerImage, headerBackgroundColor, actionImageColor, actionBackgroundColor);
        }

        // Reached only when at least one view was attached and each of them has been called.
        viewCommands.afterApply(command);
    }

    /**
     * Holds setBranding's four arguments for later replay. Its AddToEndStrategy matches the
     * interface method, which carries no strategy annotation.
     */
    class SetBrandingCommand extends ViewCommand<KioskModeView> {
        public final Drawable headerImage;
        public final int headerBackgroundColor;
        public final int actionImageColor;
        public final int actionBackgroundColor;

        SetBrandingCommand(Drawable headerImage, int headerBackgroundColor, int actionImageColor,
                int actionBackgroundColor) {
            // The first argument is the method name as text and the second is the strategy class,
            // both handed to ViewCommand. Every command class in this file passes its own method's
            // name here.
            super("setBranding", AddToEndStrategy.class);
            this.headerImage = headerImage;
            this.headerBackgroundColor = headerBackgroundColor;
            this.actionImageColor = actionImageColor;
            this.actionBackgroundColor = actionBackgroundColor;
        }

        @Override
        public void apply(KioskModeView mvpView) {
            // apply reverses the live order: it calls the view first and only then records itself
            // in the current-state set. Every command class in this file does the same.
            mvpView.setBranding(headerImage, headerBackgroundColor, actionImageColor, actionBackgroundColor);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void clearEmail() {
        // clearEmail takes no arguments, so its command carries nothing but its name and strategy.
        ClearEmailCommand command = new ClearEmailCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.clearEmail();
        }

        viewCommands.afterApply(command);
    }

    class ClearEmailCommand extends ViewCommand<KioskModeView> {
        ClearEmailCommand() {
            // AddToEndStrategy, like every other interface method declared in KioskModeView
            // without a strategy annotation.
            super("clearEmail", AddToEndStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.clearEmail();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showEmailRequired() {
        // Same pattern as setBranding, but with no data to capture.
        ShowEmailRequiredCommand command = new ShowEmailRequiredCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.showEmailRequired();
        }

        viewCommands.afterApply(command);
    }

    class ShowEmailRequiredCommand extends ViewCommand<KioskModeView> {
        ShowEmailRequiredCommand() {
            // SkipStrategy, matching the annotation on showEmailRequired in KioskModeView.
            super("showEmailRequired", SkipStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.showEmailRequired();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showInvalidEmailError() {
        ShowInvalidEmailErrorCommand command = new ShowInvalidEmailErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.showInvalidEmailError();
        }

        viewCommands.afterApply(command);
    }

    class ShowInvalidEmailErrorCommand extends ViewCommand<KioskModeView> {
        ShowInvalidEmailErrorCommand() {
            // SkipStrategy, matching showInvalidEmailError's annotation in the interface.
            super("showInvalidEmailError", SkipStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.showInvalidEmailError();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showPasscodeErrorDialog() {
        ShowPasscodeErrorDialogCommand command = new ShowPasscodeErrorDialogCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.showPasscodeErrorDialog();
        }

        viewCommands.afterApply(command);
    }

    class ShowPasscodeErrorDialogCommand extends ViewCommand<KioskModeView> {
        ShowPasscodeErrorDialogCommand() {
            // SkipStrategy, matching the annotation on showPasscodeErrorDialog.
            super("showPasscodeErrorDialog", SkipStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.showPasscodeErrorDialog();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showQRCode(boolean showQRCode, String qrCodeUrl) {
        // Both the flag and the URL go into the command as given. Nothing here checks the URL, so
        // a null is stored and replayed as null.
        ShowQRCodeCommand command = new ShowQRCodeCommand(showQRCode, qrCodeUrl);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.showQRCode(showQRCode, qrCodeUrl);
        }

        viewCommands.afterApply(command);
    }

    class ShowQRCodeCommand extends ViewCommand<KioskModeView> {
        /**
         * Holds the value passed in as showQRCode. apply hands it back to showQRCode unchanged.
         */
        public final boolean show;
        public final String qrCodeUrl;

        ShowQRCodeCommand(boolean show, String qrCodeUrl) {
            // SkipStrategy, matching the annotation on showQRCode.
            super("showQRCode", SkipStrategy.class);
            this.show = show;
            this.qrCodeUrl = qrCodeUrl;
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.showQRCode(show, qrCodeUrl);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showDeviceOfflineForPasscodeLookup() {
        // No arguments, so the command holds only its name and strategy.
        ShowDeviceOfflineForPasscodeLookupCommand command = new ShowDeviceOfflineForPasscodeLookupCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.showDeviceOfflineForPasscodeLookup();
        }

        viewCommands.afterApply(command);
    }

    class ShowDeviceOfflineForPasscodeLookupCommand extends ViewCommand<KioskModeView> {
        ShowDeviceOfflineForPasscodeLookupCommand() {
            // Both passcode-lookup notifications, this one and the success one below, use
            // AddToEndStrategy, because their interface methods carry no annotation.
            super("showDeviceOfflineForPasscodeLookup", AddToEndStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.showDeviceOfflineForPasscodeLookup();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showSuccessNotificationForPasscodeLookup() {
        ShowSuccessNotificationForPasscodeLookupCommand command = new ShowSuccessNotificationForPasscodeLookupCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.showSuccessNotificationForPasscodeLookup();
        }

        viewCommands.afterApply(command);
    }

    class ShowSuccessNotificationForPasscodeLookupCommand extends ViewCommand<KioskModeView> {
        ShowSuccessNotificationForPasscodeLookupCommand() {
            // AddToEndStrategy, the same as the offline notification above.
            super("showSuccessNotificationForPasscodeLookup", AddToEndStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.showSuccessNotificationForPasscodeLookup();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showLoadingDialog(String emailSearched) {
        // Keeps the searched email text, so a replay hands the view the same string the first call
        // did.
        ShowLoadingDialogCommand command = new ShowLoadingDialogCommand(emailSearched);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.showLoadingDialog(emailSearched);
        }

        viewCommands.afterApply(command);
    }

    class ShowLoadingDialogCommand extends ViewCommand<KioskModeView> {
        public final String emailSearched;

        ShowLoadingDialogCommand(String emailSearched) {
            // SkipStrategy, matching the annotation on showLoadingDialog.
            super("showLoadingDialog", SkipStrategy.class);
            this.emailSearched = emailSearched;
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.showLoadingDialog(emailSearched);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void dismissEmailLoadingDialog() {
        // This call closes the dialog that showLoadingDialog opens, but the two are separate
        // commands with separate strategies.
        DismissEmailLoadingDialogCommand command = new DismissEmailLoadingDialogCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.dismissEmailLoadingDialog();
        }

        viewCommands.afterApply(command);
    }

    class DismissEmailLoadingDialogCommand extends ViewCommand<KioskModeView> {
        DismissEmailLoadingDialogCommand() {
            // AddToEndStrategy, because dismissEmailLoadingDialog has no annotation, while the
            // matching showLoadingDialog is recorded with SkipStrategy.
            super("dismissEmailLoadingDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.dismissEmailLoadingDialog();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showExistingProfileFound(String firstName) {
        // Stores only the first name, the one value the view is given for this notice.
        ShowExistingProfileFoundCommand command = new ShowExistingProfileFoundCommand(firstName);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.showExistingProfileFound(firstName);
        }

        viewCommands.afterApply(command);
    }

    class ShowExistingProfileFoundCommand extends ViewCommand<KioskModeView> {
        public final String firstName;

        ShowExistingProfileFoundCommand(String firstName) {
            // SkipStrategy, matching the annotation on showExistingProfileFound.
            super("showExistingProfileFound", SkipStrategy.class);
            this.firstName = firstName;
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.showExistingProfileFound(firstName);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void goToCollectForm(Integer eventId, Candidate candidate, String emailAddress,
                                RC2Form selectedForm, CountryCode defaultCountryCode, String masterEventId) {
        // All six navigation values go into one command. eventId is an Integer, so it may be null,
        // and it is stored and replayed as given.
        GoToCollectFormCommand command = new GoToCollectFormCommand(eventId, candidate, emailAddress, selectedForm, defaultCountryCode, masterEventId);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.goToCollectForm(eventId, candidate, emailAddress, selectedForm, defaultCountryCode, masterEventId);
        }

        viewCommands.afterApply(command);
    }

    class GoToCollectFormCommand extends ViewCommand<KioskModeView> {
        /**
         * Integer rather than int, the same type as the interface parameter, so a null passes
         * through without unboxing.
         */
        public final Integer eventId;
        public final Candidate candidate;
        public final String emailAddress;
        public final RC2Form selectedForm;
        public final CountryCode defaultCountryCode;
        public final String masterEventId;

        GoToCollectFormCommand(Integer eventId, Candidate candidate, String emailAddress,
                RC2Form selectedForm, CountryCode defaultCountryCode, String masterEventId) {
            // SkipStrategy, matching the annotation on goToCollectForm.
            super("goToCollectForm", SkipStrategy.class);
            this.eventId = eventId;
            this.candidate = candidate;
            this.emailAddress = emailAddress;
            this.selectedForm = selectedForm;
            this.defaultCountryCode = defaultCountryCode;
            this.masterEventId = masterEventId;
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.goToCollectForm(eventId, candidate, emailAddress, selectedForm, defaultCountryCode, masterEventId);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void startPasscodeConfirmationScreen(String passCode) {
        // The passCode argument is stored in the command field named passportCode.
        StartPasscodeConfirmationScreenCommand command = new StartPasscodeConfirmationScreenCommand(passCode);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.startPasscodeConfirmationScreen(passCode);
        }

        viewCommands.afterApply(command);
    }

    class StartPasscodeConfirmationScreenCommand extends ViewCommand<KioskModeView> {
        /**
         * Holds the passCode given to startPasscodeConfirmationScreen. apply passes it back to
         * that same method.
         */
        public final String passportCode;

        StartPasscodeConfirmationScreenCommand(String passportCode) {
            super("startPasscodeConfirmationScreen", SkipStrategy.class);
            this.passportCode = passportCode;
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.startPasscodeConfirmationScreen(passportCode);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showResetFormConfirmation() {
        ShowResetFormConfirmationCommand command = new ShowResetFormConfirmationCommand();
        // Same no-argument pattern. This command and the two exit commands below all use
        // SkipStrategy.
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.showResetFormConfirmation();
        }

        viewCommands.afterApply(command);
    }

    class ShowResetFormConfirmationCommand extends ViewCommand<KioskModeView> {
        ShowResetFormConfirmationCommand() {
            // SkipStrategy, matching the annotation on showResetFormConfirmation.
            super("showResetFormConfirmation", SkipStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.showResetFormConfirmation();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void exitWithPasscode() {
        ExitWithPasscodeCommand command = new ExitWithPasscodeCommand();
        // exitWithPasscode and exitWithoutPasscode are separate commands, each with its own name
        // and SkipStrategy.
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.exitWithPasscode();
        }

        viewCommands.afterApply(command);
    }

    class ExitWithPasscodeCommand extends ViewCommand<KioskModeView> {
        ExitWithPasscodeCommand() {
            super("exitWithPasscode", SkipStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.exitWithPasscode();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void exitWithoutPasscode() {
        ExitWithoutPasscodeCommand command = new ExitWithoutPasscodeCommand();
        // Mirrors exitWithPasscode, but records its own command name.
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.exitWithoutPasscode();
        }

        viewCommands.afterApply(command);
    }

    class ExitWithoutPasscodeCommand extends ViewCommand<KioskModeView> {
        ExitWithoutPasscodeCommand() {
            super("exitWithoutPasscode", SkipStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.exitWithoutPasscode();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void clearFilePickerSession() {
        // No arguments, so the command carries only its name and strategy.
        ClearFilePickerSessionCommand command = new ClearFilePickerSessionCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.clearFilePickerSession();
        }

        viewCommands.afterApply(command);
    }

    class ClearFilePickerSessionCommand extends ViewCommand<KioskModeView> {
        ClearFilePickerSessionCommand() {
            super("clearFilePickerSession", SkipStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.clearFilePickerSession();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void goToFilePicker(FilePickerIntentBuilder filePickerIntentBuilder) {
        // Stores the builder object itself, so a replay hands the view the very same
        // FilePickerIntentBuilder instance.
        GoToFilePickerCommand command = new GoToFilePickerCommand(filePickerIntentBuilder);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.goToFilePicker(filePickerIntentBuilder);
        }

        viewCommands.afterApply(command);
    }

    class GoToFilePickerCommand extends ViewCommand<KioskModeView> {
        public final FilePickerIntentBuilder filePickerIntentBuilder;

        GoToFilePickerCommand(FilePickerIntentBuilder filePickerIntentBuilder) {
            // SkipStrategy, matching the annotation on goToFilePicker.
            super("goToFilePicker", SkipStrategy.class);
            this.filePickerIntentBuilder = filePickerIntentBuilder;
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.goToFilePicker(filePickerIntentBuilder);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void yelloPassportKioskMode() {
        YelloPassportKioskModeCommand command = new YelloPassportKioskModeCommand();
        // Same no-argument pattern as the commands above, with SkipStrategy.
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.yelloPassportKioskMode();
        }

        viewCommands.afterApply(command);
    }

    class YelloPassportKioskModeCommand extends ViewCommand<KioskModeView> {
        YelloPassportKioskModeCommand() {
            super("yelloPassportKioskMode", SkipStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.yelloPassportKioskMode();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void resetKioskModeLookup() {
        ResetKioskModeLookupCommand command = new ResetKioskModeLookupCommand();
        // Like showEnterEmail below, this records a bare command with SkipStrategy and no data.
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.resetKioskModeLookup();
        }

        viewCommands.afterApply(command);
    }

    class ResetKioskModeLookupCommand extends ViewCommand<KioskModeView> {
        ResetKioskModeLookupCommand() {
            super("resetKioskModeLookup", SkipStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.resetKioskModeLookup();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showEnterEmail() {
        // No arguments, so only the name and strategy are stored.
        ShowEnterEmailCommand command = new ShowEnterEmailCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.showEnterEmail();
        }

        viewCommands.afterApply(command);
    }

    class ShowEnterEmailCommand extends ViewCommand<KioskModeView> {
        ShowEnterEmailCommand() {
            super("showEnterEmail", SkipStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.showEnterEmail();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showParseResumeLoadingDialog() {
        // The resume-parsing dialog's show and dismiss calls use the same shape as every other
        // method here.
        ShowParseResumeLoadingDialogCommand command = new ShowParseResumeLoadingDialogCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.showParseResumeLoadingDialog();
        }

        viewCommands.afterApply(command);
    }

    class ShowParseResumeLoadingDialogCommand extends ViewCommand<KioskModeView> {
        ShowParseResumeLoadingDialogCommand() {
            // RunOnceStrategy, matching the interface annotation. This command and
            // DismissParseResumeLoadingDialogCommand are the only two in the class with that
            // strategy.
            super("showParseResumeLoadingDialog", RunOnceStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.showParseResumeLoadingDialog();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void dismissParseResumeLoadingDialog() {
        DismissParseResumeLoadingDialogCommand command = new DismissParseResumeLoadingDialogCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.dismissParseResumeLoadingDialog();
        }

        viewCommands.afterApply(command);
    }

    class DismissParseResumeLoadingDialogCommand extends ViewCommand<KioskModeView> {
        DismissParseResumeLoadingDialogCommand() {
            // RunOnceStrategy, the same as the show command above, so both halves of the pair are
            // recorded under one strategy.
            super("dismissParseResumeLoadingDialog", RunOnceStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.dismissParseResumeLoadingDialog();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void reload(RC2Event event, RC2Form selectedForm, boolean usePasscode,
                       boolean showQRCode, String qrCodeUrl, CountryCode defaultCountryCode) {
        // One command carries the whole reload: the event, the selected form, the passcode and QR
        // flags, the QR URL and the default country code.
        ReloadCommand command = new ReloadCommand(event, selectedForm, usePasscode, showQRCode, qrCodeUrl, defaultCountryCode);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.reload(event, selectedForm, usePasscode, showQRCode, qrCodeUrl, defaultCountryCode);
        }

        viewCommands.afterApply(command);
    }

    class ReloadCommand extends ViewCommand<KioskModeView> {
        public final RC2Event event;
        public final RC2Form selectedForm;
        /**
         * The two booleans are stored by value. The object arguments are kept as the same
         * instances the caller passed.
         */
        public final boolean usePasscode;
        public final boolean showQRCode;
        public final String qrCodeUrl;
        public final CountryCode defaultCountryCode;

        ReloadCommand(RC2Event event, RC2Form selectedForm, boolean usePasscode, boolean showQRCode, String qrCodeUrl, CountryCode defaultCountryCode) {
            // SkipStrategy, matching the annotation on reload.
            super("reload", SkipStrategy.class);
            this.event = event;
            this.selectedForm = selectedForm;
            this.usePasscode = usePasscode;
            this.showQRCode = showQRCode;
            this.qrCodeUrl = qrCodeUrl;
            this.defaultCountryCode = defaultCountryCode;
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.reload(event, selectedForm, usePasscode, showQRCode, qrCodeUrl, defaultCountryCode);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideLanguageMenu() {
        // No arguments. The strategy is the only thing that sets this command apart from the other
        // bare commands.
        HideLanguageMenuCommand command = new HideLanguageMenuCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.hideLanguageMenu();
        }

        viewCommands.afterApply(command);
    }

    class HideLanguageMenuCommand extends ViewCommand<KioskModeView> {
        HideLanguageMenuCommand() {
            // KeepLastStrategy, matching the interface annotation. It is the only command in this
            // class with that strategy.
            super("hideLanguageMenu", KeepLastStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.hideLanguageMenu();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void exitScreen() {
        // No arguments, so only the name and strategy are stored.
        ExitScreenCommand command = new ExitScreenCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.exitScreen();
        }

        viewCommands.afterApply(command);
    }

    class ExitScreenCommand extends ViewCommand<KioskModeView> {
        ExitScreenCommand() {
            // AddToEndStrategy, because exitScreen is declared in KioskModeView without an
            // annotation.
            super("exitScreen", AddToEndStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.exitScreen();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void resetForm() {
        // Same bare pattern. resetForm and timeOut are both annotated with SkipStrategy in the
        // interface.
        ResetFormCommand command = new ResetFormCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.resetForm();
        }

        viewCommands.afterApply(command);
    }

    class ResetFormCommand extends ViewCommand<KioskModeView> {
        ResetFormCommand() {
            super("resetForm", SkipStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.resetForm();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void timeOut() {
        // No arguments, so only the name and strategy are stored.
        TimeOutCommand command = new TimeOutCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.timeOut();
        }

        viewCommands.afterApply(command);
    }

    class TimeOutCommand extends ViewCommand<KioskModeView> {
        TimeOutCommand() {
            super("timeOut", SkipStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.timeOut();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * logout is not declared in KioskModeView itself, so it comes through one of the interfaces
     * KioskModeView extends. The same is true of the keyboard and language methods below.
     */
    @Override
    public void logout(boolean showMessage) {
        // The showMessage value is the one piece of data kept for replay.
        LogoutCommand command = new LogoutCommand(showMessage);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.logout(showMessage);
        }

        viewCommands.afterApply(command);
    }

    class LogoutCommand extends ViewCommand<KioskModeView> {
        /**
         * Holds the value passed in as showMessage. apply hands it back to logout unchanged.
         */
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            // AddToEndStrategy, given here directly.
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.logout(sessionExpired);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showKeyboard() {
        // Keyboard show and hide are recorded as separate commands, both with AddToEndStrategy and
        // neither carrying data.
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.showKeyboard();
        }

        viewCommands.afterApply(command);
    }

    class ShowKeyboardCommand extends ViewCommand<KioskModeView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.showKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideKeyboard() {
        // Mirrors showKeyboard apart from the command name and the view call.
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    class HideKeyboardCommand extends ViewCommand<KioskModeView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.hideKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showInitialLanguageSelected(String text) {
        // Stores the display text as given, so a replay shows the same text.
        ShowInitialLanguageSelectedCommand command = new ShowInitialLanguageSelectedCommand(text);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.showInitialLanguageSelected(text);
        }

        viewCommands.afterApply(command);
    }

    class ShowInitialLanguageSelectedCommand extends ViewCommand<KioskModeView> {
        public final String text;

        ShowInitialLanguageSelectedCommand(String text) {
            // SkipStrategy, shared with the other language-related commands below.
            super("showInitialLanguageSelected", SkipStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.showInitialLanguageSelected(text);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void languageSelected(String text) {
        // Takes a single text value, the same shape as showInitialLanguageSelected but recorded
        // under its own command name.
        LanguageSelectedCommand command = new LanguageSelectedCommand(text);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.languageSelected(text);
        }

        viewCommands.afterApply(command);
    }

    class LanguageSelectedCommand extends ViewCommand<KioskModeView> {
        public final String text;

        LanguageSelectedCommand(String text) {
            super("languageSelected", SkipStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.languageSelected(text);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void initializeLanguageMenu(List<RC2Language> languages, LanguageFormatter languageFormatter) {
        // The command holds the caller's list object and formatter themselves, not copies, so a
        // replay passes those same instances back to the view.
        InitializeLanguageMenuCommand command = new InitializeLanguageMenuCommand(languages, languageFormatter);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.initializeLanguageMenu(languages, languageFormatter);
        }

        viewCommands.afterApply(command);
    }

    class InitializeLanguageMenuCommand extends ViewCommand<KioskModeView> {
        public final List<RC2Language> languages;
        public final LanguageFormatter languageFormatter;

        InitializeLanguageMenuCommand(List<RC2Language> languages, LanguageFormatter languageFormatter) {
            // SkipStrategy, matching the other language commands.
            super("initializeLanguageMenu", SkipStrategy.class);
            this.languages = languages;
            this.languageFormatter = languageFormatter;
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.initializeLanguageMenu(languages, languageFormatter);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showLanguageMenuWithSelectedLanguage(RC2Language currentlySelectedLanguage) {
        // Stores the currently selected language object for replay.
        ShowLanguageMenuWithSelectedLanguageCommand command = new ShowLanguageMenuWithSelectedLanguageCommand(currentlySelectedLanguage);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.showLanguageMenuWithSelectedLanguage(currentlySelectedLanguage);
        }

        viewCommands.afterApply(command);
    }

    class ShowLanguageMenuWithSelectedLanguageCommand extends ViewCommand<KioskModeView> {
        public final RC2Language currentlySelectedLanguage;

        ShowLanguageMenuWithSelectedLanguageCommand(RC2Language currentlySelectedLanguage) {
            // SkipStrategy, the same as the other language commands.
            super("showLanguageMenuWithSelectedLanguage", SkipStrategy.class);
            this.currentlySelectedLanguage = currentlySelectedLanguage;
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.showLanguageMenuWithSelectedLanguage(currentlySelectedLanguage);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showNoOtherLanguagesError() {
        // The last method here follows the same pattern: one bare command with no stored data.
        ShowNoOtherLanguagesErrorCommand command = new ShowNoOtherLanguagesErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (KioskModeView mView : mViews) {
            getCurrentState(mView).add(command);
            mView.showNoOtherLanguagesError();
        }

        viewCommands.afterApply(command);
    }

    class ShowNoOtherLanguagesErrorCommand extends ViewCommand<KioskModeView> {
        ShowNoOtherLanguagesErrorCommand() {
            // SkipStrategy, matching the other language-menu commands in this class.
            super("showNoOtherLanguagesError", SkipStrategy.class);
        }

        @Override
        public void apply(KioskModeView mvpView) {
            mvpView.showNoOtherLanguagesError();
            getCurrentState(mvpView).add(this);
        }
    }
}

/*
 * Stands between a presenter and any number of KioskPanelView instances, and implements each view
 * method by wrapping its arguments in a named ViewCommand tied to a strategy class. Every call
 * first hands that command to viewCommands.beforeApply, then adds it to each attached view's
 * current-state set and invokes the real view method. When views are attached, it ends with
 * afterApply. restoreState lets a view that attaches later be brought up to date by passing it and
 * its current set to viewCommands.reapply. Each inner command class repeats one view call in apply
 * and then adds itself to that view's current state, so replayed and live calls leave the same
 * trace. The panel's own methods, the language selector methods and logout and keyboard methods
 * from the parent interfaces all follow this one pattern.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kioskpanel

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.KeepLastStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCode
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.LanguageFormatter
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2Form
import com.pridenor.rc2module.models.RC2Language

/**
 * Implements KioskPanelView itself, so a presenter can call it exactly as it would call a view.
 * The real views it forwards to come from mViews, inherited from MvpViewState.
 */
class `KioskPanelView$$State` : MvpViewState<KioskPanelView>(), KioskPanelView {

    override fun restoreState(view: KioskPanelView, currentState: Set<ViewCommand<KioskPanelView>>) {
        // With no stored commands the method returns before anything reaches the view.
        if (viewCommands.isEmpty()) {
            return
        }
        // Passes the view together with the set of commands already applied to it. How that set
        // affects the replay is decided inside ViewCommands.
        viewCommands.reapply(view, currentState)
    }

    /**
     * Shared by all attached views rather than kept per view. It is declared after restoreState,
     * but as a property initialiser it is set up during construction, before any method can run.
     */
    private val viewCommands = ViewCommands<KioskPanelView>()

    override fun updateSelectedCollectForm(rc2Form: RC2Form) {
        val viewCommand = UpdateSelectedCollectFormCommand(rc2Form)
        // beforeApply is called ahead of the attached-view check, so the command reaches
        // viewCommands even while no view is attached.
        viewCommands.beforeApply(viewCommand)
        // If mViews is null or empty the method returns here, so afterApply is skipped for this
        // command.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            // The command goes into the view's current state before the view method runs, so the
            // set already holds it even if the view call throws.
            getCurrentState(view).add(viewCommand)
            view.updateSelectedCollectForm(rc2Form)
        }
        // afterApply runs once after the whole loop, not once per view.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Declared inner so apply can reach getCurrentState of the enclosing state object. The name
     * string and SkipStrategy match the annotation on updateSelectedCollectForm in KioskPanelView.
     */
    inner class UpdateSelectedCollectFormCommand(val rc2Form: RC2Form) : ViewCommand<KioskPanelView>("updateSelectedCollectForm", SkipStrategy::class.java) {
        /**
         * This is the replay path: unlike the live path above, the view is called first and the
         * command is added to its current state afterwards.
         */
        override fun apply(view: KioskPanelView) {
            view.updateSelectedCollectForm(rc2Form)
            getCurrentState(view).add(this)
        }
    }

    override fun hideLanguageMenu() {
        val viewCommand = HideLanguageMenuCommand()
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.hideLanguageMenu()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * This is the only command in this class built with KeepLastStrategy, matching the annotation
     * on hideLanguageMenu in the interface.
     */
    inner class HideLanguageMenuCommand : ViewCommand<KioskPanelView>("hideLanguageMenu", KeepLastStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.hideLanguageMenu()
            getCurrentState(view).add(this)
        }
    }

    override fun showCollectFormSelectionDialog(eventId: Int, rc2Form: RC2Form?) {
        // rc2Form may be null and is stored as is, so a replay passes null again along with the
        // same eventId.
        val viewCommand = ShowCollectFormSelectionDialogCommand(eventId, rc2Form)
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.showCollectFormSelectionDialog(eventId, rc2Form)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowCollectFormSelectionDialogCommand(val eventId: Int, val rc2Form: RC2Form?) : ViewCommand<KioskPanelView>("showCollectFormSelectionDialog", SkipStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.showCollectFormSelectionDialog(eventId, rc2Form)
            getCurrentState(view).add(this)
        }
    }

    override fun countryCodeSelected(text: String) {
        val viewCommand = CountryCodeSelectedCommand(text)
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.countryCodeSelected(text)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Uses AddToEndStrategy even though countryCodeSelected carries no annotation in the
     * interface. forceKioskPasscodeFeature is paired the same way.
     */
    inner class CountryCodeSelectedCommand(val text: String) : ViewCommand<KioskPanelView>("countryCodeSelected", AddToEndStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.countryCodeSelected(text)
            getCurrentState(view).add(this)
        }
    }

    override fun showCountryCodeDialog() {
        // A fresh command object is built on each call, so two calls produce two distinct
        // instances even though the command has no arguments.
        val viewCommand = ShowCountryCodeDialogCommand()
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.showCountryCodeDialog()
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowCountryCodeDialogCommand : ViewCommand<KioskPanelView>("showCountryCodeDialog", SkipStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.showCountryCodeDialog()
            getCurrentState(view).add(this)
        }
    }

    override fun enableKioskButton(isEnabled: Boolean) {
        val viewCommand = EnableKioskButtonCommand(isEnabled)
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.enableKioskButton(isEnabled)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * isEnabled is captured at call time, so replaying a command stored with false passes false to
     * the view again, whatever has been called since.
     */
    inner class EnableKioskButtonCommand(val isEnabled: Boolean) : ViewCommand<KioskPanelView>("enableKioskButton", SkipStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.enableKioskButton(isEnabled)
            getCurrentState(view).add(this)
        }
    }

    override fun checkPasscodeCheckBox() {
        val viewCommand = CheckPasscodeCheckBoxCommand()
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.checkPasscodeCheckBox()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Like the other argument-less commands, this holds no data; replaying it simply repeats
     * checkPasscodeCheckBox on the view.
     */
    inner class CheckPasscodeCheckBoxCommand : ViewCommand<KioskPanelView>("checkPasscodeCheckBox", SkipStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.checkPasscodeCheckBox()
            getCurrentState(view).add(this)
        }
    }

    override fun checkGenerateQRCodeCheckBox() {
        val viewCommand = CheckGenerateQRCodeCheckBoxCommand()
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.checkGenerateQRCodeCheckBox()
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class CheckGenerateQRCodeCheckBoxCommand : ViewCommand<KioskPanelView>("checkGenerateQRCodeCheckBox", SkipStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.checkGenerateQRCodeCheckBox()
            getCurrentState(view).add(this)
        }
    }

    /**
     * When a caller omits passcode it gets the interface's default, because a Kotlin override
     * takes its default values from the declaration it overrides.
     */
    override fun autoFillPasscodeText(passcode: String) {
        val viewCommand = AutoFillPasscodeTextCommand(passcode)
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.autoFillPasscodeText(passcode)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class AutoFillPasscodeTextCommand(val passcode: String) : ViewCommand<KioskPanelView>("autoFillPasscodeText", SkipStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.autoFillPasscodeText(passcode)
            getCurrentState(view).add(this)
        }
    }

    /**
     * isNotReloaded is true when a caller omits it, because the default comes from KioskPanelView.
     */
    override fun enableKioskPasscode(isNotReloaded: Boolean) {
        val viewCommand = EnableKioskPasscodeCommand(isNotReloaded)
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.enableKioskPasscode(isNotReloaded)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class EnableKioskPasscodeCommand(val isNotReloaded: Boolean) : ViewCommand<KioskPanelView>("enableKioskPasscode", SkipStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.enableKioskPasscode(isNotReloaded)
            getCurrentState(view).add(this)
        }
    }

    override fun disableKioskPasscode() {
        val viewCommand = DisableKioskPasscodeCommand()
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.disableKioskPasscode()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * disableKioskPasscode and enableKioskPasscode are separate commands with different names.
     * Each is stored under its own name string.
     */
    inner class DisableKioskPasscodeCommand : ViewCommand<KioskPanelView>("disableKioskPasscode", SkipStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.disableKioskPasscode()
            getCurrentState(view).add(this)
        }
    }

    override fun showInvalidPasscodeDialog() {
        val viewCommand = ShowInvalidPasscodeDialogCommand()
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.showInvalidPasscodeDialog()
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowInvalidPasscodeDialogCommand : ViewCommand<KioskPanelView>("showInvalidPasscodeDialog", SkipStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.showInvalidPasscodeDialog()
            getCurrentState(view).add(this)
        }
    }

    override fun showDocumentUploadNotEnabledDialog() {
        val viewCommand = ShowDocumentUploadNotEnabledDialogCommand()
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.showDocumentUploadNotEnabledDialog()
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowDocumentUploadNotEnabledDialogCommand : ViewCommand<KioskPanelView>("showDocumentUploadNotEnabledDialog", SkipStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.showDocumentUploadNotEnabledDialog()
            getCurrentState(view).add(this)
        }
    }

    override fun startKioskMode(
        event: RC2Event,
        rc2Form: RC2Form,
        passcodeEnabled: Boolean,
        generateQRCodeEnabled: Boolean,
        countryCode: CountryCode?
    ) {
        // All five arguments are captured in one command, including a possibly null countryCode.
        // Event, form and both flags therefore reach each attached view together in a single call.
        val viewCommand = StartKioskModeCommand(event, rc2Form, passcodeEnabled, generateQRCodeEnabled, countryCode)
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.startKioskMode(event, rc2Form, passcodeEnabled, generateQRCodeEnabled, countryCode)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The fields are vals holding the objects passed to startKioskMode. A replay hands the view
     * those same objects, so later changes made to them are visible then.
     */
    inner class StartKioskModeCommand(
        val event: RC2Event,
        val rc2Form: RC2Form,
        val passcodeEnabled: Boolean,
        val generateQRCodeEnabled: Boolean,
        val countryCode: CountryCode?
    ) : ViewCommand<KioskPanelView>("startKioskMode", SkipStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.startKioskMode(event, rc2Form, passcodeEnabled, generateQRCodeEnabled, countryCode)
            getCurrentState(view).add(this)
        }
    }

    override fun showErrorDialogNeedCollectForm() {
        val viewCommand = ShowErrorDialogNeedCollectFormCommand()
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.showErrorDialogNeedCollectForm()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The name string passed to ViewCommand is the method name. Each command in this class uses
     * its own method's name.
     */
    inner class ShowErrorDialogNeedCollectFormCommand : ViewCommand<KioskPanelView>("showErrorDialogNeedCollectForm", SkipStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.showErrorDialogNeedCollectForm()
            getCurrentState(view).add(this)
        }
    }

    override fun forceKioskPasscodeFeature(force: Boolean) {
        // force is passed unchanged to every attached view. With no view attached, only
        // beforeApply receives the command.
        val viewCommand = ForceKioskPasscodeFeatureCommand(force)
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.forceKioskPasscodeFeature(force)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ForceKioskPasscodeFeatureCommand(val force: Boolean) : ViewCommand<KioskPanelView>("forceKioskPasscodeFeature", AddToEndStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.forceKioskPasscodeFeature(force)
            getCurrentState(view).add(this)
        }
    }

    override fun logout(sessionExpired: Boolean) {
        // logout, showKeyboard and hideKeyboard are not declared in KioskPanelView itself but come
        // through its parent interfaces. All three use AddToEndStrategy here.
        val viewCommand = LogoutCommand(sessionExpired)
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.logout(sessionExpired)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * sessionExpired is stored with the command, so a replay calls logout with the same true or
     * false value as the original call.
     */
    inner class LogoutCommand(val sessionExpired: Boolean) : ViewCommand<KioskPanelView>("logout", AddToEndStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }

    override fun showKeyboard() {
        val viewCommand = ShowKeyboardCommand()
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // The loop variable is named listener here, but it holds the same attached views as view
        // does in the other methods.
        for (listener in mViews) {
            getCurrentState(listener).add(viewCommand)
            listener.showKeyboard()
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowKeyboardCommand : ViewCommand<KioskPanelView>("showKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.showKeyboard()
            getCurrentState(view).add(this)
        }
    }

    override fun hideKeyboard() {
        // hideKeyboard follows the same order as showKeyboard: beforeApply, then state and view
        // for each attached view, then afterApply.
        val viewCommand = HideKeyboardCommand()
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (listener in mViews) {
            getCurrentState(listener).add(viewCommand)
            listener.hideKeyboard()
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class HideKeyboardCommand : ViewCommand<KioskPanelView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }

    override fun showInitialLanguageSelected(text: String) {
        // The language selector commands from here to the end all use SkipStrategy, unlike
        // hideLanguageMenu.
        val viewCommand = ShowInitialLanguageSelectedCommand(text)
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.showInitialLanguageSelected(text)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * text is kept as given, with no formatting or checks, before it is passed to the view.
     */
    inner class ShowInitialLanguageSelectedCommand(val text: String) : ViewCommand<KioskPanelView>("showInitialLanguageSelected", SkipStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.showInitialLanguageSelected(text)
            getCurrentState(view).add(this)
        }
    }

    override fun languageSelected(text: String) {
        val viewCommand = LanguageSelectedCommand(text)
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.languageSelected(text)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class LanguageSelectedCommand(val text: String) : ViewCommand<KioskPanelView>("languageSelected", SkipStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.languageSelected(text)
            getCurrentState(view).add(this)
        }
    }

    override fun initializeLanguageMenu(languages: List<RC2Language>, languageFormatter: LanguageFormatter) {
        // The command keeps the very list and formatter objects it receives, so a replay gives the
        // view those same instances.
        val viewCommand = InitializeLanguageMenuCommand(languages, languageFormatter)
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.initializeLanguageMenu(languages, languageFormatter)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class InitializeLanguageMenuCommand(val languages: List<RC2Language>, val languageFormatter: LanguageFormatter) : ViewCommand<KioskPanelView>("initializeLanguageMenu", SkipStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.initializeLanguageMenu(languages, languageFormatter)
            getCurrentState(view).add(this)
        }
    }

    override fun showLanguageMenuWithSelectedLanguage(currentlySelectedLanguage: RC2Language) {
        // currentlySelectedLanguage is a non-null RC2Language, so every stored command of this
        // kind carries a language to show as selected.
        val viewCommand = ShowLanguageMenuWithSelectedLanguageCommand(currentlySelectedLanguage)
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.showLanguageMenuWithSelectedLanguage(currentlySelectedLanguage)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowLanguageMenuWithSelectedLanguageCommand(val currentlySelectedLanguage: RC2Language) : ViewCommand<KioskPanelView>("showLanguageMenuWithSelectedLanguage", SkipStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.showLanguageMenuWithSelectedLanguage(currentlySelectedLanguage)
            getCurrentState(view).add(this)
        }
    }

    override fun showNoOtherLanguagesError() {
        val viewCommand = ShowNoOtherLanguagesErrorCommand()
        viewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(viewCommand)
            view.showNoOtherLanguagesError()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * As in every command of this class, apply calls the view first and then records the command
     * in that view's current state.
     */
    inner class ShowNoOtherLanguagesErrorCommand : ViewCommand<KioskPanelView>("showNoOtherLanguagesError", SkipStrategy::class.java) {
        override fun apply(view: KioskPanelView) {
            view.showNoOtherLanguagesError()
            getCurrentState(view).add(this)
        }
    }
}

/*
 * Stands between a presenter and any number of attached EmailTemplateView instances, turning each
 * view call into a command object. Each public method builds its command and hands it to the
 * shared viewCommands history through beforeApply. Only if views are attached does it then add the
 * command to each view's current-state set, forward the call to that view, and finish with
 * afterApply. restoreState later passes the history to a newly attached view through reapply, and
 * each nested command's apply repeats its stored call and records itself in that view's state set.
 * The nested classes keep the call arguments, so a replay uses the same values; FilterCommand
 * alone is built with SkipStrategy, all others with AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.users.email.template;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2EmailTemplate;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implements EmailTemplateView so a presenter can call it as if it were the view; it draws nothing
 * itself and only relays and records calls.
 */
public class EmailTemplateView$$State extends MvpViewState<EmailTemplateView> implements EmailTemplateView {
    /**
     * Command history shared by all attached views and by restoreState; every public method passes
     * its command through beforeApply here, whether or not any view is attached.
     */
    private ViewCommands<EmailTemplateView> viewCommands;

    /**
     * Starts with an empty history, so restoreState returns early until at least one command has
     * been issued.
     */
    public EmailTemplateView$$State() {
        this.viewCommands = new ViewCommands();
    }


    /**
     * Brings a view attached later up to date: with an empty history it returns at once; otherwise
     * reapply receives the view together with the set of commands already applied to it, which
     * each command's apply method adds to as it runs.
     */
    public void restoreState(EmailTemplateView view, Set<ViewCommand<EmailTemplateView>> currentState) {
        if(this.viewCommands.isEmpty()) {
            return;
        }
        this.viewCommands.reapply(view, currentState);

    }

    /**
     * Every public method below follows this same pattern, so these notes hold for all of them;
     * the caller never reaches a view directly, only through this loop or a later replay.
     */
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Called before the null and empty check, so the command enters the history even with no
        // view attached; for example a showLoading issued while zero views are attached is shown
        // to nobody now but is still in the history for restoreState.
        this.viewCommands.beforeApply(command);
        // mViews is inherited from MvpViewState; when it is null or empty, both the loop and
        // afterApply are skipped.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                // The command goes into the view's state set before the view is called, so the set
                // reflects what the view has been told when a later restoreState runs.
                this.getCurrentState(view).add(command);
                view.showLoading();
            }

            // Runs once after every attached view has received the call, not once per view.
            this.viewCommands.afterApply(command);
        }

    }

    public void showNoTemplates() {
        EmailTemplateView$$State.ShowNoTemplatesCommand command = new EmailTemplateView$$State.ShowNoTemplatesCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.showNoTemplates();
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * The list and set are stored in ShowItemsCommand as the caller's own references, not copies,
     * so a replay sees their contents at replay time, including changes made after this call.
     */
    public void showItems(List<RC2EmailTemplate> items, Set<RC2EmailTemplate> selectedItems) {
        EmailTemplateView$$State.ShowItemsCommand command = new EmailTemplateView$$State.ShowItemsCommand(items, selectedItems);
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.showItems(items, selectedItems);
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * Uses the tag showNoItems, distinct from the showNoTemplates tag, although both commands take
     * no arguments.
     */
    public void showNoItems() {
        EmailTemplateView$$State.ShowNoItemsCommand command = new EmailTemplateView$$State.ShowNoItemsCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.showNoItems();
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * dialogId and selectedItems are kept in SaveItemsCommand, so a view reached through
     * restoreState receives the same id and the same set object.
     */
    public void saveItems(int dialogId, Set<RC2EmailTemplate> selectedItems) {
        EmailTemplateView$$State.SaveItemsCommand command = new EmailTemplateView$$State.SaveItemsCommand(dialogId, selectedItems);
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.saveItems(dialogId, selectedItems);
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * Each call makes a new ShowSearchCommand holding its own flag, so a true call and a later
     * false call reach beforeApply as two distinct commands.
     */
    public void showSearch(boolean show) {
        EmailTemplateView$$State.ShowSearchCommand command = new EmailTemplateView$$State.ShowSearchCommand(show);
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.showSearch(show);
            }

            this.viewCommands.afterApply(command);
        }

    }

    public void showPositive(boolean show) {
        EmailTemplateView$$State.ShowPositiveCommand command = new EmailTemplateView$$State.ShowPositiveCommand(show);
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.showPositive(show);
            }

            this.viewCommands.afterApply(command);
        }

    }

    public void showClearAnswer(boolean show) {
        EmailTemplateView$$State.ShowClearAnswerCommand command = new EmailTemplateView$$State.ShowClearAnswerCommand(show);
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.showClearAnswer(show);
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * exit is handled like any display call: wrapped in a command, passed to beforeApply, and only
     * then forwarded to the attached views.
     */
    public void exit() {
        EmailTemplateView$$State.ExitCommand command = new EmailTemplateView$$State.ExitCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.exit();
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * Button presses travel the same path as display calls: positiveButtonPressed,
     * negativeButtonPressed and clearButtonPressed are each wrapped in a command and passed to
     * beforeApply before reaching the views.
     */
    public void positiveButtonPressed() {
        EmailTemplateView$$State.PositiveButtonPressedCommand command = new EmailTemplateView$$State.PositiveButtonPressedCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.positiveButtonPressed();
            }

            this.viewCommands.afterApply(command);
        }

    }

    public void negativeButtonPressed() {
        EmailTemplateView$$State.NegativeButtonPressedCommand command = new EmailTemplateView$$State.NegativeButtonPressedCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.negativeButtonPressed();
            }

            this.viewCommands.afterApply(command);
        }

    }

    public void clearButtonPressed() {
        EmailTemplateView$$State.ClearButtonPressedCommand command = new EmailTemplateView$$State.ClearButtonPressedCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.clearButtonPressed();
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * The title is stored in SetDialogTitleCommand as given; no null check is made, so a null
     * title is recorded and forwarded unchanged.
     */
    public void setDialogTitle(String dialogTitle) {
        EmailTemplateView$$State.SetDialogTitleCommand command = new EmailTemplateView$$State.SetDialogTitleCommand(dialogTitle);
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.setDialogTitle(dialogTitle);
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * Builds FilterCommand, the one command here built with SkipStrategy; the live path below is
     * otherwise identical, so every attached view still receives filter(query) at once.
     */
    public void filter(CharSequence query) {
        EmailTemplateView$$State.FilterCommand command = new EmailTemplateView$$State.FilterCommand(query);
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.filter(query);
            }

            this.viewCommands.afterApply(command);
        }

    }

    public void setupLayout() {
        EmailTemplateView$$State.SetupLayoutCommand command = new EmailTemplateView$$State.SetupLayoutCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.setupLayout();
            }

            this.viewCommands.afterApply(command);
        }

    }

    public void showCloseButton(boolean isVisible) {
        EmailTemplateView$$State.ShowCloseButtonCommand command = new EmailTemplateView$$State.ShowCloseButtonCommand(isVisible);
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.showCloseButton(isVisible);
            }

            this.viewCommands.afterApply(command);
        }

    }

    public void showEmptyLayout() {
        EmailTemplateView$$State.ShowEmptyLayoutCommand command = new EmailTemplateView$$State.ShowEmptyLayoutCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.showEmptyLayout();
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * The query is kept as a CharSequence reference, so a mutable one such as a StringBuilder
     * changed after this call carries its new text into any replay.
     */
    public void setSearchQuery(CharSequence searchQuery) {
        EmailTemplateView$$State.SetSearchQueryCommand command = new EmailTemplateView$$State.SetSearchQueryCommand(searchQuery);
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.setSearchQuery(searchQuery);
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * sessionExpired is kept in LogoutCommand and passed unchanged to each view, both now and on
     * replay.
     */
    public void logout(boolean sessionExpired) {
        EmailTemplateView$$State.LogoutCommand command = new EmailTemplateView$$State.LogoutCommand(sessionExpired);
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.logout(sessionExpired);
            }

            this.viewCommands.afterApply(command);
        }

    }

    public void showKeyboard() {
        EmailTemplateView$$State.ShowKeyboardCommand command = new EmailTemplateView$$State.ShowKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.showKeyboard();
            }

            this.viewCommands.afterApply(command);
        }

    }

    public void hideKeyboard() {
        EmailTemplateView$$State.HideKeyboardCommand command = new EmailTemplateView$$State.HideKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<EmailTemplateView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                EmailTemplateView view = (EmailTemplateView)iterator.next();
                this.getCurrentState(view).add(command);
                view.hideKeyboard();
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * Every nested command has this shape: the constructor passes the method name and a strategy
     * class to ViewCommand, and apply repeats the call on the given view and then adds itself to
     * that view's current-state set.
     */
    class HideKeyboardCommand extends ViewCommand<EmailTemplateView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        /**
         * Used on replay; unlike the public methods, it calls the view first and records the
         * command afterwards, so if the view call throws, the command is not added to the state
         * set.
         */
        public void apply(EmailTemplateView mvpView) {
            mvpView.hideKeyboard();
            // EmailTemplateView$$State.this reaches the enclosing instance, which is why these are
            // inner rather than static classes; getCurrentState comes from MvpViewState.
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowKeyboardCommand extends ViewCommand<EmailTemplateView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.showKeyboard();
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class LogoutCommand extends ViewCommand<EmailTemplateView> {
        /**
         * Final, so the flag a command was built with stays the same between the live call and any
         * replay.
         */
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.logout(this.sessionExpired);
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetSearchQueryCommand extends ViewCommand<EmailTemplateView> {
        /**
         * Named lastQuery, but it holds the searchQuery argument of setSearchQuery.
         */
        public final CharSequence lastQuery;

        SetSearchQueryCommand(CharSequence lastQuery) {
            super("setSearchQuery", AddToEndStrategy.class);
            this.lastQuery = lastQuery;
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.setSearchQuery(this.lastQuery);
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

	class ShowEmptyLayoutCommand extends ViewCommand<EmailTemplateView> {
        ShowEmptyLayoutCommand() {
            super("showEmptyLayout", AddToEndStrategy.class);
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.showEmptyLayout();
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

	class ShowCloseButtonCommand extends ViewCommand<EmailTemplateView> {
        public final boolean isVisible;

        ShowCloseButtonCommand(boolean isVisible) {
            super("showCloseButton", AddToEndStrategy.class);
            this.isVisible = isVisible;
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.showCloseButton(this.isVisible);
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

	class SetupLayoutCommand extends ViewCommand<EmailTemplateView> {
        SetupLayoutCommand() {
            super("setupLayout", AddToEndStrategy.class);
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.setupLayout();
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

	/**
	 * Built with SkipStrategy instead of AddToEndStrategy, unlike every other command in this
	 * class; its apply still calls filter and records itself like the rest.
	 */
	class FilterCommand extends ViewCommand<EmailTemplateView> {
        public final CharSequence query;

        FilterCommand(CharSequence query) {
            super("filter", SkipStrategy.class);
            this.query = query;
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.filter(this.query);
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

	class SetDialogTitleCommand extends ViewCommand<EmailTemplateView> {
        public final String dialogTitle;

        SetDialogTitleCommand(String dialogTitle) {
            super("setDialogTitle", AddToEndStrategy.class);
            this.dialogTitle = dialogTitle;
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.setDialogTitle(this.dialogTitle);
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

	/**
	 * The three button commands carry no fields, so replaying one repeats the press with no
	 * arguments.
	 */
	class ClearButtonPressedCommand extends ViewCommand<EmailTemplateView> {
        ClearButtonPressedCommand() {
            super("clearButtonPressed", AddToEndStrategy.class);
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.clearButtonPressed();
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

	class NegativeButtonPressedCommand extends ViewCommand<EmailTemplateView> {
        NegativeButtonPressedCommand() {
            super("negativeButtonPressed", AddToEndStrategy.class);
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.negativeButtonPressed();
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

	class PositiveButtonPressedCommand extends ViewCommand<EmailTemplateView> {
        PositiveButtonPressedCommand() {
            super("positiveButtonPressed", AddToEndStrategy.class);
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.positiveButtonPressed();
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

	class ExitCommand extends ViewCommand<EmailTemplateView> {
        ExitCommand() {
            super("exit", AddToEndStrategy.class);
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.exit();
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

	/**
	 * show is final and set once in the constructor, so a replayed showClearAnswer uses the value
	 * from the original call; ShowPositiveCommand and ShowSearchCommand work the same way.
	 */
	class ShowClearAnswerCommand extends ViewCommand<EmailTemplateView> {
        public final boolean show;

        ShowClearAnswerCommand(boolean show) {
            super("showClearAnswer", AddToEndStrategy.class);
            this.show = show;
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.showClearAnswer(this.show);
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

	class ShowPositiveCommand extends ViewCommand<EmailTemplateView> {
        public final boolean show;

        ShowPositiveCommand(boolean show) {
            super("showPositive", AddToEndStrategy.class);
            this.show = show;
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.showPositive(this.show);
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

	class ShowSearchCommand extends ViewCommand<EmailTemplateView> {
        public final boolean show;

        ShowSearchCommand(boolean show) {
            super("showSearch", AddToEndStrategy.class);
            this.show = show;
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.showSearch(this.show);
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

	class SaveItemsCommand extends ViewCommand<EmailTemplateView> {
        public final int dialogId;
        /**
         * This is the caller's set itself; final fixes the reference, not the set's contents.
         */
        public final Set<RC2EmailTemplate> selectedItems;

        SaveItemsCommand(int dialogId, Set<RC2EmailTemplate> selectedItems) {
            super("saveItems", AddToEndStrategy.class);
            this.dialogId = dialogId;
            this.selectedItems = selectedItems;
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.saveItems(this.dialogId, this.selectedItems);
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

	class ShowNoItemsCommand extends ViewCommand<EmailTemplateView> {
        ShowNoItemsCommand() {
            super("showNoItems", AddToEndStrategy.class);
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.showNoItems();
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

	class ShowItemsCommand extends ViewCommand<EmailTemplateView> {
        /**
         * Both are held by reference; a null list or set is stored as null and later passed to
         * showItems as null.
         */
        public final List<RC2EmailTemplate> items;
        public final Set<RC2EmailTemplate> selectedItems;

        ShowItemsCommand(List<RC2EmailTemplate> items, Set<RC2EmailTemplate> selectedItems) {
            super("showItems", AddToEndStrategy.class);
            this.items = items;
            this.selectedItems = selectedItems;
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.showItems(this.items, this.selectedItems);
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

	/**
	 * Created only by showNoTemplates, one of the two methods EmailTemplateView adds on top of
	 * SelectionListDialogView.
	 */
	class ShowNoTemplatesCommand extends ViewCommand<EmailTemplateView> {
        ShowNoTemplatesCommand() {
            super("showNoTemplates", AddToEndStrategy.class);
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.showNoTemplates();
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

	/**
	 * Created only by showLoading, the other method EmailTemplateView declares itself.
	 */
	class ShowLoadingCommand extends ViewCommand<EmailTemplateView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        public void apply(EmailTemplateView mvpView) {
            mvpView.showLoading();
            EmailTemplateView$$State.this.getCurrentState(mvpView).add(this);
        }
    }
}

/*
 * Records each call the presenter makes on AnswerSelectionListView as a command object, passes it
 * on to each attached view, and keeps it for later replay. Each public method builds one nested
 * command holding its arguments and passes it to viewCommands.beforeApply. If any views are
 * attached, it then adds the command to each view's current-state set, calls the same method on
 * that view, and ends with afterApply. restoreState hands the stored commands back through
 * viewCommands.reapply, and each command's apply repeats the view call and records itself in that
 * view's current state again.
 */
package co.mimelix.yellorecruiter.forms.selection;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Answer;

import java.util.List;
import java.util.Set;

/**
 * Stands in as the AnswerSelectionListView the presenter talks to. mViews and getCurrentState come
 * from MvpViewState. Every command class below is an inner class, so its apply method can call
 * getCurrentState on this instance.
 */
public class AnswerSelectionListView$$State extends MvpViewState<AnswerSelectionListView> implements AnswerSelectionListView
{
  /**
   * Command store shared by all views of this state object. Every method below adds to it through
   * beforeApply, and restoreState reads it back through reapply, so it belongs to this object and
   * not to any one view.
   */
  private ViewCommands<AnswerSelectionListView> viewCommands = new ViewCommands<>();

  @Override
  public void restoreState(AnswerSelectionListView view, Set<ViewCommand<AnswerSelectionListView>> currentState)
  {
    // When nothing has been recorded there is nothing to replay, so the view is left untouched and
    // reapply is not called at all.
    if (viewCommands.isEmpty()) {
      return;
    }

    // Hands over the view and the currentState set the caller supplied; which commands get
    // replayed, and in what order, is left to viewCommands.
    viewCommands.reapply(view,currentState);


  }

  @Override
  public void saveAnswers(FormQuestion question, Set<RC2Answer> selected, int preferencePosition)
  {
    // The arguments are captured now, before any view is checked, so the call is kept even when no
    // view is attached at this moment.
    SaveAnswersCommand command = new SaveAnswersCommand(question,selected,preferencePosition);
    // beforeApply runs ahead of the view check, so every command reaches viewCommands, carrying
    // the AddToEndStrategy.class it was built with, whether or not a view is attached.
    viewCommands.beforeApply(command);
    // With no view attached the method ends here, so afterApply never sees the command and it
    // lives only in viewCommands. For example, saveAnswers(q, s, 2) made while detached is
    // recorded by beforeApply and reaches a view only through reapply.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      // The command goes into this view's current-state set before the view method runs, so the
      // set already lists it even if the view call throws and the loop stops early.
      getCurrentState(view).add(command);
      view.saveAnswers(question,selected,preferencePosition);
    }
    // afterApply is reached only when at least one view was attached and every view call in the
    // loop returned normally.
    viewCommands.afterApply(command);
  }

  @Override
  public void showItems(List<RC2Answer> items, Set<RC2Answer> selectedItems)
  {
    // The list and the selection are held by reference, so what a later replay passes on is
    // whatever those objects contain at that time.
    ShowItemsCommand command = new ShowItemsCommand(items,selectedItems);
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.showItems(items,selectedItems);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showNoItems()
  {
    // Takes no arguments, so ShowNoItemsCommand instances differ only by identity; each call still
    // builds and records a new one.
    ShowNoItemsCommand command = new ShowNoItemsCommand();
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.showNoItems();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void saveItems(int dialogId, Set<RC2Answer> selectedItems)
  {
    // dialogId is an int, copied by value, while selectedItems is the caller's own set, so later
    // changes the caller makes to that set are what a replay passes on.
    SaveItemsCommand command = new SaveItemsCommand(dialogId,selectedItems);
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.saveItems(dialogId,selectedItems);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showSearch(boolean show)
  {
    // The flag is stored as given, so a true call and a later false call become two separate
    // commands, each built with AddToEndStrategy.class.
    ShowSearchCommand command = new ShowSearchCommand(show);
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.showSearch(show);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showPositive(boolean show)
  {
    // Same path as showSearch: one boolean, one command per call, recorded before any view check.
    ShowPositiveCommand command = new ShowPositiveCommand(show);
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.showPositive(show);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showClearAnswer(boolean show)
  {
    ShowClearAnswerCommand command = new ShowClearAnswerCommand(show);
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.showClearAnswer(show);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void exit()
  {
    // exit is recorded through beforeApply like the display calls and is not handled apart from
    // them.
    ExitCommand command = new ExitCommand();
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.exit();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void positiveButtonPressed()
  {
    // Button presses are recorded as commands just like display calls, so they go through
    // beforeApply and the current-state sets too.
    PositiveButtonPressedCommand command = new PositiveButtonPressedCommand();
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.positiveButtonPressed();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void negativeButtonPressed()
  {
    // Follows the same record-then-forward order as positiveButtonPressed.
    NegativeButtonPressedCommand command = new NegativeButtonPressedCommand();
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.negativeButtonPressed();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void clearButtonPressed()
  {
    // Same path as the other button presses; no arguments are stored.
    ClearButtonPressedCommand command = new ClearButtonPressedCommand();
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.clearButtonPressed();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setDialogTitle(String dialogTitle)
  {
    // A null title is stored and forwarded unchanged, since nothing here checks it.
    SetDialogTitleCommand command = new SetDialogTitleCommand(dialogTitle);
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.setDialogTitle(dialogTitle);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void filter(CharSequence query)
  {
    // FilterCommand is the only command in this class built with SkipStrategy.class rather than
    // AddToEndStrategy.class, so filter calls carry a different strategy into viewCommands than
    // every other method here.
    FilterCommand command = new FilterCommand(query);
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.filter(query);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setupLayout()
  {
    // No arguments; each call records a new SetupLayoutCommand under the name "setupLayout".
    SetupLayoutCommand command = new SetupLayoutCommand();
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.setupLayout();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showCloseButton(boolean isVisible)
  {
    // isVisible is stored as given and sent to each attached view.
    ShowCloseButtonCommand command = new ShowCloseButtonCommand(isVisible);
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.showCloseButton(isVisible);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showEmptyLayout()
  {
    // Kept apart from showNoItems: each has its own command class and name string, so the two are
    // recorded under different names.
    ShowEmptyLayoutCommand command = new ShowEmptyLayoutCommand();
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.showEmptyLayout();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setSearchQuery(CharSequence lastQuery)
  {
    // lastQuery is kept as the CharSequence passed in, and unlike filter this command uses
    // AddToEndStrategy.class.
    SetSearchQueryCommand command = new SetSearchQueryCommand(lastQuery);
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.setSearchQuery(lastQuery);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void logout(boolean sessionExpired)
  {
    // sessionExpired is stored in the command so any later apply passes the same flag.
    LogoutCommand command = new LogoutCommand(sessionExpired);
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.logout(sessionExpired);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showKeyboard()
  {
    // showKeyboard and hideKeyboard are separate commands with separate names, so a show followed
    // by a hide records both.
    ShowKeyboardCommand command = new ShowKeyboardCommand();
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.showKeyboard();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void hideKeyboard()
  {
    HideKeyboardCommand command = new HideKeyboardCommand();
    viewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (AnswerSelectionListView view : mViews) {
      getCurrentState(view).add(command);
      view.hideKeyboard();
    }
    viewCommands.afterApply(command);
  }

    /**
     * Carries the arguments of one saveAnswers call. The string passed to super matches the
     * interface method name, and the public final fields fix the references once the command is
     * built.
     */
    class SaveAnswersCommand extends ViewCommand<AnswerSelectionListView>
    {
        public final FormQuestion question;
        public final Set<RC2Answer> selected;
        public final int preferencePosition;
        SaveAnswersCommand(FormQuestion question,Set<RC2Answer> selected,int preferencePosition)
                { super("saveAnswers",AddToEndStrategy.class);
          this.question = question;
          this.selected = selected;
          this.preferencePosition = preferencePosition;
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.saveAnswers(question,selected,preferencePosition);
          // apply calls the view first and records itself afterwards, the reverse of the order in
          // the public methods, so a view that throws here does not get this command added to its
          // set.
          getCurrentState(view).add(this);
        }
    }
    /**
     * Holds the list and selected set for one showItems call, by reference.
     */
    class ShowItemsCommand extends ViewCommand<AnswerSelectionListView>
    {
        public final List<RC2Answer> items;
        public final Set<RC2Answer> selectedItems;
        ShowItemsCommand(List<RC2Answer> items,Set<RC2Answer> selectedItems)
                { super("showItems",AddToEndStrategy.class);
          this.items = items;
          this.selectedItems = selectedItems;
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.showItems(items,selectedItems);
          getCurrentState(view).add(this);
        }
    }
    class ShowNoItemsCommand extends ViewCommand<AnswerSelectionListView>
    {
        ShowNoItemsCommand()
                { super("showNoItems",AddToEndStrategy.class);
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.showNoItems();
          getCurrentState(view).add(this);
        }
    }
    /**
     * dialogId and selectedItems are both passed back to saveItems unchanged on apply.
     */
    class SaveItemsCommand extends ViewCommand<AnswerSelectionListView>
    {
        public final int dialogId;
        public final Set<RC2Answer> selectedItems;
        SaveItemsCommand(int dialogId,Set<RC2Answer> selectedItems)
                { super("saveItems",AddToEndStrategy.class);
          this.dialogId = dialogId;
          this.selectedItems = selectedItems;
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.saveItems(dialogId,selectedItems);
          getCurrentState(view).add(this);
        }
    }
    class ShowSearchCommand extends ViewCommand<AnswerSelectionListView>
    {
        public final boolean show;
        ShowSearchCommand(boolean show)
                { super("showSearch",AddToEndStrategy.class);
          this.show = show;
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.showSearch(show);
          getCurrentState(view).add(this);
        }
    }
    class ShowPositiveCommand extends ViewCommand<AnswerSelectionListView>
    {
        public final boolean show;
        ShowPositiveCommand(boolean show)
                { super("showPositive",AddToEndStrategy.class);
          this.show = show;
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.showPositive(show);
          getCurrentState(view).add(this);
        }
    }
    class ShowClearAnswerCommand extends ViewCommand<AnswerSelectionListView>
    {
        public final boolean show;
        ShowClearAnswerCommand(boolean show)
                { super("showClearAnswer",AddToEndStrategy.class);
          this.show = show;
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.showClearAnswer(show);
          getCurrentState(view).add(this);
        }
    }
    /**
     * No state; apply only calls exit on the given view and records itself.
     */
    class ExitCommand extends ViewCommand<AnswerSelectionListView>
    {
        ExitCommand()
                { super("exit",AddToEndStrategy.class);
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.exit();
          getCurrentState(view).add(this);
        }
    }
    class PositiveButtonPressedCommand extends ViewCommand<AnswerSelectionListView>
    {
        PositiveButtonPressedCommand()
                { super("positiveButtonPressed",AddToEndStrategy.class);
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.positiveButtonPressed();
          getCurrentState(view).add(this);
        }
    }
    class NegativeButtonPressedCommand extends ViewCommand<AnswerSelectionListView>
    {
        NegativeButtonPressedCommand()
                { super("negativeButtonPressed",AddToEndStrategy.class);
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.negativeButtonPressed();
          getCurrentState(view).add(this);
        }
    }
    class ClearButtonPressedCommand extends ViewCommand<AnswerSelectionListView>
    {
        ClearButtonPressedCommand()
                { super("clearButtonPressed",AddToEndStrategy.class);
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.clearButtonPressed();
          getCurrentState(view).add(this);
        }
    }
    class SetDialogTitleCommand extends ViewCommand<AnswerSelectionListView>
    {
        public final String dialogTitle;
        SetDialogTitleCommand(String dialogTitle)
                { super("setDialogTitle",AddToEndStrategy.class);
          this.dialogTitle = dialogTitle;
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.setDialogTitle(dialogTitle);
          getCurrentState(view).add(this);
        }
    }
    /**
     * Built with SkipStrategy.class, unlike every other command here; query is kept as passed.
     */
    class FilterCommand extends ViewCommand<AnswerSelectionListView>
    {
        public final CharSequence query;
        FilterCommand(CharSequence query)
                { super("filter",SkipStrategy.class);
          this.query = query;
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.filter(query);
          getCurrentState(view).add(this);
        }
    }
    class SetupLayoutCommand extends ViewCommand<AnswerSelectionListView>
    {
        SetupLayoutCommand()
                { super("setupLayout",AddToEndStrategy.class);
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.setupLayout();
          getCurrentState(view).add(this);
        }
    }
    class ShowCloseButtonCommand extends ViewCommand<AnswerSelectionListView>
    {
        public final boolean isVisible;
        ShowCloseButtonCommand(boolean isVisible)
                { super("showCloseButton",AddToEndStrategy.class);
          this.isVisible = isVisible;
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.showCloseButton(isVisible);
          getCurrentState(view).add(this);
        }
    }
    class ShowEmptyLayoutCommand extends ViewCommand<AnswerSelectionListView>
    {
        ShowEmptyLayoutCommand()
                { super("showEmptyLayout",AddToEndStrategy.class);
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.showEmptyLayout();
          getCurrentState(view).add(this);
        }
    }
    class SetSearchQueryCommand extends ViewCommand<AnswerSelectionListView>
    {
        public final CharSequence lastQuery;
        SetSearchQueryCommand(CharSequence lastQuery)
                { super("setSearchQuery",AddToEndStrategy.class);
          this.lastQuery = lastQuery;
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.setSearchQuery(lastQuery);
          getCurrentState(view).add(this);
        }
    }
    /**
     * Keeps the sessionExpired flag so a replayed logout receives the same value as the live call.
     */
    class LogoutCommand extends ViewCommand<AnswerSelectionListView>
    {
        public final boolean sessionExpired;
        LogoutCommand(boolean sessionExpired)
                { super("logout",AddToEndStrategy.class);
          this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.logout(sessionExpired);
          getCurrentState(view).add(this);
        }
    }
    class ShowKeyboardCommand extends ViewCommand<AnswerSelectionListView>
    {
        ShowKeyboardCommand()
                { super("showKeyboard",AddToEndStrategy.class);
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.showKeyboard();
          getCurrentState(view).add(this);
        }
    }
    class HideKeyboardCommand extends ViewCommand<AnswerSelectionListView>
    {
        HideKeyboardCommand()
                { super("hideKeyboard",AddToEndStrategy.class);
        }

        @Override
        public void apply(AnswerSelectionListView view)
                { view.hideKeyboard();
          // As in every command's apply, the view call comes first and the command is then added
          // to that view's current-state set, the same set the public methods add to.
          getCurrentState(view).add(this);
        }
    }
    
}

/*
 * Stands between the presenter and any attached FormSelectionView. It turns each view call into a
 * command object, forwards it to every attached view, and records it so it can be replayed later.
 * Every method follows the same order: build the command, pass it to viewCommands.beforeApply,
 * return early if no view is attached, otherwise apply it to each view while adding it to that
 * view's current-state set, and finally call afterApply. restoreState replays the recorded
 * commands onto a view. Each command carries its method name, its arguments and a strategy class.
 */
package co.mimelix.yellorecruiter.users.forms.formselection;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;

import com.pridenor.rc2module.models.RC2Form;

import java.util.List;
import java.util.Set;

/**
 * WARNING: THIS CLASS HAS BEEN CREATED AUTOMATICALLY. ANY CHANGES TO IT WILL BE LOST.
 */

public class FormSelectionView$$State extends MvpViewState<FormSelectionView> implements FormSelectionView {
  /**
   * Shared by all views, and filled even while no view is attached.
   */
  private ViewCommands<FormSelectionView> viewCommands = new ViewCommands();

  @Override
  public void restoreState(FormSelectionView mvpView, Set<ViewCommand<FormSelectionView>> currentState) {
    // With nothing recorded there is nothing to replay, so the view's current state is left
    // untouched.
    if (viewCommands.isEmpty()) {
      return;
    }
    viewCommands.reapply(mvpView, currentState);
  }

  @Override
  public void showForms(List<RC2Form> data) {
    ShowFormsCommand showFormsCommand = new ShowFormsCommand(data);
    // beforeApply runs before the attached-view check, so the command reaches viewCommands even
    // when no view receives it yet; afterApply is reached only once at least one view has been
    // called.
    viewCommands.beforeApply(showFormsCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    // Example: with two attached views, each one gets the command added to its own current-state
    // set and then receives the call, in that order.
    for (FormSelectionView view : mViews) {
      getCurrentState(view).add(showFormsCommand);
      view.showForms(data);
    }

    viewCommands.afterApply(showFormsCommand);
  }

  @Override
  public void showAllFormsCompleted() {
    ShowAllFormsCompletedCommand showAllFormsCompletedCommand = new ShowAllFormsCompletedCommand();
    viewCommands.beforeApply(showAllFormsCompletedCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FormSelectionView view : mViews) {
      getCurrentState(view).add(showAllFormsCompletedCommand);
      view.showAllFormsCompleted();
    }

    viewCommands.afterApply(showAllFormsCompletedCommand);
  }

  @Override
  public void showNoForms() {
    ShowNoFormsCommand showNoFormsCommand = new ShowNoFormsCommand();
    viewCommands.beforeApply(showNoFormsCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FormSelectionView view : mViews) {
      getCurrentState(view).add(showNoFormsCommand);
      view.showNoForms();
    }

    viewCommands.afterApply(showNoFormsCommand);
  }

  @Override
  public void goToForm(EvaluationProcess selectedFormProcess) {
    GoToFormCommand goToFormCommand = new GoToFormCommand(selectedFormProcess);
    // Navigation commands are recorded like the others but carry SkipStrategy, while the list and
    // dialog commands use AddToEndStrategy.
    viewCommands.beforeApply(goToFormCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FormSelectionView view : mViews) {
      getCurrentState(view).add(goToFormCommand);
      view.goToForm(selectedFormProcess);
    }

    viewCommands.afterApply(goToFormCommand);
  }

  @Override
  public void showSearch(EvaluationProcess evaluationProcess, List<RC2Form> forms) {
    ShowSearchCommand showSearchCommand = new ShowSearchCommand(evaluationProcess, forms);
    viewCommands.beforeApply(showSearchCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FormSelectionView view : mViews) {
      getCurrentState(view).add(showSearchCommand);
      view.showSearch(evaluationProcess, forms);
    }

    viewCommands.afterApply(showSearchCommand);
  }

  @Override
  public void logout(boolean sessionExpired) {
    // logout and the two keyboard calls come from the base view interface and are recorded the
    // same way as this screen's own calls.
    LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
    viewCommands.beforeApply(logoutCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FormSelectionView view : mViews) {
      getCurrentState(view).add(logoutCommand);
      view.logout(sessionExpired);
    }

    viewCommands.afterApply(logoutCommand);
  }

  @Override
  public void showKeyboard() {
    ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
    viewCommands.beforeApply(showKeyboardCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FormSelectionView view : mViews) {
      getCurrentState(view).add(showKeyboardCommand);
      view.showKeyboard();
    }

    viewCommands.afterApply(showKeyboardCommand);
  }

  @Override
  public void hideKeyboard() {
    HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
    viewCommands.beforeApply(hideKeyboardCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FormSelectionView view : mViews) {
      getCurrentState(view).add(hideKeyboardCommand);
      view.hideKeyboard();
    }

    viewCommands.afterApply(hideKeyboardCommand);
  }

  class ShowFormsCommand extends ViewCommand<FormSelectionView> {
    /**
     * The list reference passed in is kept as is, so a replay shows whatever that list holds at
     * replay time.
     */
    public final List<RC2Form> data;

    ShowFormsCommand(List<RC2Form> data) {
      super("showForms", AddToEndStrategy.class);
      this.data = data;
    }

    @Override
    public void apply(FormSelectionView mvpView) {
      mvpView.showForms(data);
      getCurrentState(mvpView).add(this);
    }
  }

  class ShowAllFormsCompletedCommand extends ViewCommand<FormSelectionView> {
    ShowAllFormsCompletedCommand() {
      super("showAllFormsCompleted", AddToEndStrategy.class);
    }

    @Override
    public void apply(FormSelectionView mvpView) {
      mvpView.showAllFormsCompleted();
      getCurrentState(mvpView).add(this);
    }
  }

  class ShowNoFormsCommand extends ViewCommand<FormSelectionView> {
    ShowNoFormsCommand() {
      super("showNoForms", AddToEndStrategy.class);
    }

    @Override
    public void apply(FormSelectionView mvpView) {
      mvpView.showNoForms();
      getCurrentState(mvpView).add(this);
    }
  }

  class GoToFormCommand extends ViewCommand<FormSelectionView> {
    public final EvaluationProcess evaluationProcess;

    GoToFormCommand(EvaluationProcess evaluationProcess) {
      // SkipStrategy matches the annotation on goToForm in FormSelectionView.
      super("goToForm", SkipStrategy.class);
      this.evaluationProcess = evaluationProcess;
    }

    @Override
    public void apply(FormSelectionView mvpView) {
      mvpView.goToForm(evaluationProcess);
      getCurrentState(mvpView).add(this);
    }
  }

  class ShowSearchCommand extends ViewCommand<FormSelectionView> {
    public final EvaluationProcess evaluationProcess;

    public final List<RC2Form> forms;

    ShowSearchCommand(EvaluationProcess evaluationProcess, List<RC2Form> forms) {
      // Holds whatever list the presenter had, which is null if search is opened before the first
      // load.
      super("showSearch", SkipStrategy.class);
      this.evaluationProcess = evaluationProcess;
      this.forms = forms;
    }

    @Override
    public void apply(FormSelectionView mvpView) {
      mvpView.showSearch(evaluationProcess, forms);
      getCurrentState(mvpView).add(this);
    }
  }

  class LogoutCommand extends ViewCommand<FormSelectionView> {
    public final boolean sessionExpired;

    LogoutCommand(boolean sessionExpired) {
      super("logout", AddToEndStrategy.class);
      this.sessionExpired = sessionExpired;
    }

    @Override
    public void apply(FormSelectionView mvpView) {
      mvpView.logout(sessionExpired);
      getCurrentState(mvpView).add(this);
    }
  }

  class ShowKeyboardCommand extends ViewCommand<FormSelectionView> {
    ShowKeyboardCommand() {
      super("showKeyboard", AddToEndStrategy.class);
    }

    @Override
    public void apply(FormSelectionView mvpView) {
      mvpView.showKeyboard();
      getCurrentState(mvpView).add(this);
    }
  }

  class HideKeyboardCommand extends ViewCommand<FormSelectionView> {
    HideKeyboardCommand() {
      super("hideKeyboard", AddToEndStrategy.class);
    }

    @Override
    public void apply(FormSelectionView mvpView) {
      mvpView.hideKeyboard();
      getCurrentState(mvpView).add(this);
    }
  }
}

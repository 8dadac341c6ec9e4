/*
 * Records each call made on the agenda search screen's view as a command object and forwards it to
 * every attached view, so the calls can be replayed later. Each public method builds its command
 * and hands it to the shared viewCommands queue through beforeApply. It then loops over the
 * inherited mViews collection, adding the command to each view's current-state set before calling
 * the same method on that view, and finishes with afterApply. restoreState later gives a view,
 * together with that view's set of already-applied commands, to the queue's reapply. Each command
 * carries its method name and a strategy class, either AddToEndStrategy or SkipStrategy.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.myagendasearch;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;
import java.util.Set;

/**
 * Extends MvpViewState for the inherited mViews collection and getCurrentState, and implements
 * MyAgendaSearchView so it can be passed wherever that view type is expected.
 */
public class MyAgendaSearchView$$State extends MvpViewState<MyAgendaSearchView> implements MyAgendaSearchView {

  /**
   * When nothing has been queued, it returns at once and no view method runs; otherwise reapply
   * gets both the view and its set of already-applied commands.
   */
  @Override public void restoreState(MyAgendaSearchView view, Set<ViewCommand<MyAgendaSearchView>> currentState) {
    if (viewCommands.isEmpty()) {
      return;
    }

    viewCommands.reapply(view, currentState);
  }

  /**
   * Shared by all seventeen dispatch methods and restoreState; instance field initializers run at
   * construction, so declaring it below restoreState does not matter to that method.
   */
  private ViewCommands<MyAgendaSearchView> viewCommands = new ViewCommands<>();

  /**
   * Every dispatch method below has this shape: the command goes to beforeApply before the view
   * check, so that call happens even when no view is attached.
   */
  @Override public void showDefaultLayout(RC2User currentUser, boolean addCandidateEnabled) {
    ShowDefaultLayoutCommand showDefaultLayoutCommand = new ShowDefaultLayoutCommand(currentUser, addCandidateEnabled);
    viewCommands.beforeApply(showDefaultLayoutCommand);

    // With a null or empty view collection the method returns here, so afterApply is reached only
    // when at least one view got the call.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyAgendaSearchView view : mViews) {
      // The command joins the view's current-state set before the view method runs, while apply in
      // the command class does these two steps in the opposite order.
      getCurrentState(view).add(showDefaultLayoutCommand);
      view.showDefaultLayout(currentUser, addCandidateEnabled);
    }

    // Runs once per dispatch, after the loop, not once per view.
    viewCommands.afterApply(showDefaultLayoutCommand);
  }

  /**
   * Keeps the arguments so a replay calls showDefaultLayout with exactly the original values, for
   * example the same currentUser and addCandidateEnabled = true.
   */
  class ShowDefaultLayoutCommand extends ViewCommand<MyAgendaSearchView> {
    public final RC2User currentUser;
    public final boolean addCandidateEnabled;

    ShowDefaultLayoutCommand(RC2User currentUser, boolean addCandidateEnabled) {
      // The string tag is the view method name and the second argument is the strategy class; this
      // and ten other commands use AddToEndStrategy, while the six for showList, showError,
      // showAddCandidate, showSchedule, showSession and showSelected use SkipStrategy.
      super("showDefaultLayout", AddToEndStrategy.class);
      this.currentUser = currentUser;
      this.addCandidateEnabled = addCandidateEnabled;
    }

    /**
     * Used on replay: it runs the view method first and only then adds this command to that view's
     * current-state set.
     */
    @Override public void apply(MyAgendaSearchView mvpView) {
      mvpView.showDefaultLayout(currentUser, addCandidateEnabled);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * position is passed through without a range check, so a replay scrolls to the same index, for
   * example 12, whatever the list holds by then.
   */
  @Override public void scrollTo(int position) {
    ScrollToCommand scrollToCommand = new ScrollToCommand(position);
    viewCommands.beforeApply(scrollToCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyAgendaSearchView view : mViews) {
      getCurrentState(view).add(scrollToCommand);
      view.scrollTo(position);
    }

    viewCommands.afterApply(scrollToCommand);
  }

  /**
   * The int is copied into the command at construction, so each scrollTo call keeps its own
   * position.
   */
  class ScrollToCommand extends ViewCommand<MyAgendaSearchView> {
    public final int position;

    ScrollToCommand(int position) {
      super("scrollTo", AddToEndStrategy.class);
      this.position = position;
    }

    @Override public void apply(MyAgendaSearchView mvpView) {
      mvpView.scrollTo(position);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * It takes no arguments, so its command holds no state, and each call still creates a new
   * instance.
   */
  @Override public void deselectItem() {
    DeselectItemCommand deselectItemCommand = new DeselectItemCommand();
    viewCommands.beforeApply(deselectItemCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyAgendaSearchView view : mViews) {
      getCurrentState(view).add(deselectItemCommand);
      view.deselectItem();
    }

    viewCommands.afterApply(deselectItemCommand);
  }

  /**
   * It is a separate command from showSelected, not a showSelected call with null.
   */
  class DeselectItemCommand extends ViewCommand<MyAgendaSearchView> {
    DeselectItemCommand() {
      super("deselectItem", AddToEndStrategy.class);
    }

    @Override public void apply(MyAgendaSearchView mvpView) {
      mvpView.deselectItem();
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Each call makes its own command, so showCloseButton(true) followed by showCloseButton(false)
   * produces two commands with different visible values.
   */
  @Override public void showCloseButton(boolean visible) {
    ShowCloseButtonCommand showCloseButtonCommand = new ShowCloseButtonCommand(visible);
    viewCommands.beforeApply(showCloseButtonCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyAgendaSearchView view : mViews) {
      getCurrentState(view).add(showCloseButtonCommand);
      view.showCloseButton(visible);
    }

    viewCommands.afterApply(showCloseButtonCommand);
  }

  class ShowCloseButtonCommand extends ViewCommand<MyAgendaSearchView> {
    public final boolean visible;

    ShowCloseButtonCommand(boolean visible) {
      super("showCloseButton", AddToEndStrategy.class);
      this.visible = visible;
    }

    @Override public void apply(MyAgendaSearchView mvpView) {
      mvpView.showCloseButton(visible);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * It is distinct from showEmpty further down, which takes a boolean; each has its own command
   * class and tag.
   */
  @Override public void showEmptyLayout() {
    ShowEmptyLayoutCommand showEmptyLayoutCommand = new ShowEmptyLayoutCommand();
    viewCommands.beforeApply(showEmptyLayoutCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyAgendaSearchView view : mViews) {
      getCurrentState(view).add(showEmptyLayoutCommand);
      view.showEmptyLayout();
    }

    viewCommands.afterApply(showEmptyLayoutCommand);
  }

  class ShowEmptyLayoutCommand extends ViewCommand<MyAgendaSearchView> {
    ShowEmptyLayoutCommand() {
      super("showEmptyLayout", AddToEndStrategy.class);
    }

    @Override public void apply(MyAgendaSearchView mvpView) {
      mvpView.showEmptyLayout();
      getCurrentState(mvpView).add(this);
    }
  }

  @Override public void setSearchQuery(CharSequence lastQuery) {
    SetSearchQueryCommand setSearchQueryCommand = new SetSearchQueryCommand(lastQuery);
    viewCommands.beforeApply(setSearchQueryCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyAgendaSearchView view : mViews) {
      getCurrentState(view).add(setSearchQueryCommand);
      view.setSearchQuery(lastQuery);
    }

    viewCommands.afterApply(setSearchQueryCommand);
  }

  class SetSearchQueryCommand extends ViewCommand<MyAgendaSearchView> {
    /**
     * It holds the caller's CharSequence reference; if a mutable one such as a StringBuilder is
     * passed and later changed, a replay shows the changed text.
     */
    public final CharSequence lastQuery;

    SetSearchQueryCommand(CharSequence lastQuery) {
      super("setSearchQuery", AddToEndStrategy.class);
      this.lastQuery = lastQuery;
    }

    @Override public void apply(MyAgendaSearchView mvpView) {
      mvpView.setSearchQuery(lastQuery);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * The list goes to each view unchanged; an empty list is forwarded like any other rather than
   * being turned into showEmpty or showEmptyLayout.
   */
  @Override public void showList(List<ScheduleItem> data) {
    ShowListCommand showListCommand = new ShowListCommand(data);
    viewCommands.beforeApply(showListCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyAgendaSearchView view : mViews) {
      getCurrentState(view).add(showListCommand);
      view.showList(data);
    }

    viewCommands.afterApply(showListCommand);
  }

  class ShowListCommand extends ViewCommand<MyAgendaSearchView> {
    /**
     * The list is stored by reference, not copied, so changes the caller makes after this call are
     * visible on replay.
     */
    public final List<ScheduleItem> data;

    ShowListCommand(List<ScheduleItem> data) {
      // It uses SkipStrategy, unlike the layout, loading and empty-state commands in this class.
      super("showList", SkipStrategy.class);
      this.data = data;
    }

    @Override public void apply(MyAgendaSearchView mvpView) {
      mvpView.showList(data);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * past is forwarded unchanged to every attached view and kept in the command for replay.
   */
  @Override public void showEmpty(boolean past) {
    ShowEmptyCommand showEmptyCommand = new ShowEmptyCommand(past);
    viewCommands.beforeApply(showEmptyCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyAgendaSearchView view : mViews) {
      getCurrentState(view).add(showEmptyCommand);
      view.showEmpty(past);
    }

    viewCommands.afterApply(showEmptyCommand);
  }

  class ShowEmptyCommand extends ViewCommand<MyAgendaSearchView> {
    public final boolean past;

    ShowEmptyCommand(boolean past) {
      super("showEmpty", AddToEndStrategy.class);
      this.past = past;
    }

    @Override public void apply(MyAgendaSearchView mvpView) {
      mvpView.showEmpty(past);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * The Throwable is stored in the command with its stack trace and cause chain, so all of it
   * stays reachable for as long as the command is held.
   */
  @Override public void showError(Throwable e) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(e);
    viewCommands.beforeApply(showErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyAgendaSearchView view : mViews) {
      getCurrentState(view).add(showErrorCommand);
      view.showError(e);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  class ShowErrorCommand extends ViewCommand<MyAgendaSearchView> {
    public final Throwable e;

    ShowErrorCommand(Throwable e) {
      // It uses SkipStrategy, as showList does.
      super("showError", SkipStrategy.class);
      this.e = e;
    }

    @Override public void apply(MyAgendaSearchView mvpView) {
      mvpView.showError(e);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * It has no arguments and AddToEndStrategy, so it has the same dispatch path as showEmptyLayout.
   */
  @Override public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyAgendaSearchView view : mViews) {
      getCurrentState(view).add(showLoadingCommand);
      view.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  class ShowLoadingCommand extends ViewCommand<MyAgendaSearchView> {
    ShowLoadingCommand() {
      super("showLoading", AddToEndStrategy.class);
    }

    @Override public void apply(MyAgendaSearchView mvpView) {
      mvpView.showLoading();
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Nothing here checks event or interview for null, so they reach the views and the command as
   * given.
   */
  @Override public void showAddCandidate(RC2Event event, RC2Interview interview) {
    ShowAddCandidateCommand showAddCandidateCommand = new ShowAddCandidateCommand(event, interview);
    viewCommands.beforeApply(showAddCandidateCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyAgendaSearchView view : mViews) {
      getCurrentState(view).add(showAddCandidateCommand);
      view.showAddCandidate(event, interview);
    }

    viewCommands.afterApply(showAddCandidateCommand);
  }

  class ShowAddCandidateCommand extends ViewCommand<MyAgendaSearchView> {
    public final RC2Event event;
    public final RC2Interview interview;

    ShowAddCandidateCommand(RC2Event event, RC2Interview interview) {
      // It uses SkipStrategy, like the other commands that carry event objects.
      super("showAddCandidate", SkipStrategy.class);
      this.event = event;
      this.interview = interview;
    }

    @Override public void apply(MyAgendaSearchView mvpView) {
      mvpView.showAddCandidate(event, interview);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * It takes the same argument types as showAddCandidate but has its own command class and the tag
   * "showSchedule".
   */
  @Override public void showSchedule(RC2Event event, RC2Interview interview) {
    ShowScheduleCommand showScheduleCommand = new ShowScheduleCommand(event, interview);
    viewCommands.beforeApply(showScheduleCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyAgendaSearchView view : mViews) {
      getCurrentState(view).add(showScheduleCommand);
      view.showSchedule(event, interview);
    }

    viewCommands.afterApply(showScheduleCommand);
  }

  class ShowScheduleCommand extends ViewCommand<MyAgendaSearchView> {
    public final RC2Event event;
    public final RC2Interview interview;

    ShowScheduleCommand(RC2Event event, RC2Interview interview) {
      super("showSchedule", SkipStrategy.class);
      this.event = event;
      this.interview = interview;
    }

    @Override public void apply(MyAgendaSearchView mvpView) {
      mvpView.showSchedule(event, interview);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * It pairs the event with an RC2Session rather than an RC2Interview, and otherwise follows the
   * showSchedule path.
   */
  @Override public void showSession(RC2Event event, RC2Session session) {
    ShowSessionCommand showSessionCommand = new ShowSessionCommand(event, session);
    viewCommands.beforeApply(showSessionCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyAgendaSearchView view : mViews) {
      getCurrentState(view).add(showSessionCommand);
      view.showSession(event, session);
    }

    viewCommands.afterApply(showSessionCommand);
  }

  class ShowSessionCommand extends ViewCommand<MyAgendaSearchView> {
    public final RC2Event event;
    public final RC2Session session;

    ShowSessionCommand(RC2Event event, RC2Session session) {
      super("showSession", SkipStrategy.class);
      this.event = event;
      this.session = session;
    }

    @Override public void apply(MyAgendaSearchView mvpView) {
      mvpView.showSession(event, session);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * The selected item is forwarded and stored as given, with no null check.
   */
  @Override public void showSelected(ScheduleItem selectedScheduleItem) {
    ShowSelectedCommand showSelectedCommand = new ShowSelectedCommand(selectedScheduleItem);
    viewCommands.beforeApply(showSelectedCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyAgendaSearchView view : mViews) {
      getCurrentState(view).add(showSelectedCommand);
      view.showSelected(selectedScheduleItem);
    }

    viewCommands.afterApply(showSelectedCommand);
  }

  class ShowSelectedCommand extends ViewCommand<MyAgendaSearchView> {
    public final ScheduleItem selectedScheduleItem;

    ShowSelectedCommand(ScheduleItem selectedScheduleItem) {
      super("showSelected", SkipStrategy.class);
      this.selectedScheduleItem = selectedScheduleItem;
    }

    @Override public void apply(MyAgendaSearchView mvpView) {
      mvpView.showSelected(selectedScheduleItem);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * sessionExpired is kept in a command with AddToEndStrategy, so it follows the same dispatch and
   * restore path as the layout commands.
   */
  @Override public void logout(boolean sessionExpired) {
    LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
    viewCommands.beforeApply(logoutCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyAgendaSearchView view : mViews) {
      getCurrentState(view).add(logoutCommand);
      view.logout(sessionExpired);
    }

    viewCommands.afterApply(logoutCommand);
  }

  class LogoutCommand extends ViewCommand<MyAgendaSearchView> {
    public final boolean sessionExpired;

    LogoutCommand(boolean sessionExpired) {
      super("logout", AddToEndStrategy.class);
      this.sessionExpired = sessionExpired;
    }

    @Override public void apply(MyAgendaSearchView mvpView) {
      mvpView.logout(sessionExpired);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * showKeyboard and hideKeyboard are separate commands with no arguments, and each call reaches
   * the views in the order it is made.
   */
  @Override public void showKeyboard() {
    ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
    viewCommands.beforeApply(showKeyboardCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyAgendaSearchView view : mViews) {
      getCurrentState(view).add(showKeyboardCommand);
      view.showKeyboard();
    }

    viewCommands.afterApply(showKeyboardCommand);
  }

  class ShowKeyboardCommand extends ViewCommand<MyAgendaSearchView> {
    ShowKeyboardCommand() {
      super("showKeyboard", AddToEndStrategy.class);
    }

    @Override public void apply(MyAgendaSearchView mvpView) {
      mvpView.showKeyboard();
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * It mirrors showKeyboard, with its own tag "hideKeyboard" and also AddToEndStrategy.
   */
  @Override public void hideKeyboard() {
    HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
    viewCommands.beforeApply(hideKeyboardCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MyAgendaSearchView view : mViews) {
      getCurrentState(view).add(hideKeyboardCommand);
      view.hideKeyboard();
    }

    viewCommands.afterApply(hideKeyboardCommand);
  }

  class HideKeyboardCommand extends ViewCommand<MyAgendaSearchView> {
    HideKeyboardCommand() {
      super("hideKeyboard", AddToEndStrategy.class);
    }

    /**
     * As in every apply here, the view call comes before this command is added to the view's
     * current-state set.
     */
    @Override public void apply(MyAgendaSearchView mvpView) {
      mvpView.hideKeyboard();
      getCurrentState(mvpView).add(this);
    }
  }
}

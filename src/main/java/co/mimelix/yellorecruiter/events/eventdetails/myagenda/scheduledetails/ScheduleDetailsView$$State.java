/*
 * Sits between a presenter and any number of attached ScheduleDetailsView instances, so each call
 * on the view can be recorded and replayed later. Each interface method wraps its arguments in a
 * nested command and passes that command to the shared viewCommands before checking for views. If
 * views are attached, the method then adds the command to each view's current-state set, forwards
 * the call, and finally calls afterApply. restoreState gives a newly attached view to
 * viewCommands.reapply, and each command's apply both repeats the view call and records itself in
 * that view's current state.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.scheduledetails;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;
import java.util.Set;

/**
 * Implements ScheduleDetailsView itself, so a presenter can call it as if it were one view; mViews
 * and getCurrentState are not declared here and are inherited through MvpViewState.
 */
public class ScheduleDetailsView$$State extends MvpViewState<ScheduleDetailsView> implements ScheduleDetailsView {

  /**
   * One log shared by all views. Every wrapper method hands its command here before knowing
   * whether any view is attached, and restoreState reapplies from it.
   */
  private ViewCommands<ScheduleDetailsView> viewCommands = new ViewCommands<>();

  /**
   * Returns at once when viewCommands is empty. Otherwise reapply gets both the view and the set
   * of commands that view has already received.
   */
  @Override
  public void restoreState(ScheduleDetailsView view, Set<ViewCommand<ScheduleDetailsView>> currentState) {
    if (viewCommands.isEmpty()) {
      return;
    }

    viewCommands.reapply(view, currentState);
  }

  /**
   * With two views attached, one SetInterviewNameViewTextCommand is built and added to both views'
   * current-state sets. Each view receives the same text, and afterApply runs once after the loop.
   */
  @Override
  public void setInterviewNameViewText(String text) {
    SetInterviewNameViewTextCommand v$Command = new SetInterviewNameViewTextCommand(text);
    // beforeApply comes before the view check, so the command reaches viewCommands even while no
    // view is attached, and restoreState can later reapply it.
    viewCommands.beforeApply(v$Command);

    // When mViews is null or empty the method returns here and afterApply is skipped, so only
    // beforeApply has seen the command.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      // The command is recorded in this view's current state before the view call, which is the
      // reverse of the order inside the command's own apply.
      getCurrentState(view).add(v$Command);
      view.setInterviewNameViewText(text);
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * All three strings travel together in one command, so applying it sets date, start time and end
   * time from the same call rather than mixing values from different calls.
   */
  @Override
  public void setDateViewText(String date, String startTime, String endTime) {
    SetDateViewTextCommand v$Command = new SetDateViewTextCommand(date, startTime, endTime);
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.setDateViewText(date, startTime, endTime);
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * Same steps as setInterviewNameViewText. The argument named text here is stored in the command
   * field location.
   */
  @Override
  public void setLocationViewText(String text) {
    SetLocationViewTextCommand v$Command = new SetLocationViewTextCommand(text);
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.setLocationViewText(text);
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * The index argument is passed through unchanged, with no range check, and the command stores it
   * in its field position.
   */
  @Override
  public void setupCandidate(RC2User candidate, int index) {
    SetupCandidateCommand v$Command = new SetupCandidateCommand(candidate, index);
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.setupCandidate(candidate, index);
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * Has no arguments, so each call builds a fresh command that holds only its name and strategy.
   */
  @Override
  public void showEmptyCandidate() {
    ShowEmptyCandidateCommand v$Command = new ShowEmptyCandidateCommand();
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.showEmptyCandidate();
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * The list reference is stored as given, not copied. If the caller changes that list after this
   * call, apply later hands the changed list to the view.
   */
  @Override
  public void showStaff(List<RC2User> interviewer) {
    ShowStaffCommand v$Command = new ShowStaffCommand(interviewer);
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.showStaff(interviewer);
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * Forwards the whole interview object; the view decides what the banner shows from it.
   */
  @Override
  public void setUpBanner(RC2Interview interview) {
    SetUpBannerCommand v$Command = new SetUpBannerCommand(interview);
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.setUpBanner(interview);
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * Opens another screen from an event and interview. Its command uses SkipStrategy, unlike the
   * KeepLastStrategy used by the text, candidate, staff and banner setters above.
   */
  @Override
  public void showAddCandidateScreen(RC2Event event, RC2Interview interview) {
    ShowAddCandidateScreenCommand v$Command = new ShowAddCandidateScreenCommand(event, interview);
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.showAddCandidateScreen(event, interview);
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * Like the other error methods below, it takes no arguments and its command uses SkipStrategy.
   */
  @Override
  public void showNoEmailAddressError() {
    ShowNoEmailAddressErrorCommand v$Command = new ShowNoEmailAddressErrorCommand();
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.showNoEmailAddressError();
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * Hands the user and event straight to each view; this class only records and forwards the
   * request.
   */
  @Override
  public void sendEmailToUser(RC2User user, RC2Event event) {
    SendEmailToUserCommand v$Command = new SendEmailToUserCommand(user, event);
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.sendEmailToUser(user, event);
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * The argument named user here is stored in the command field candidate.
   */
  @Override
  public void showCandidateProfile(RC2User user, RC2Event event) {
    ShowCandidateProfileCommand v$Command = new ShowCandidateProfileCommand(user, event);
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.showCandidateProfile(user, event);
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * A no-argument error command with SkipStrategy, built the same way as showNoEmailAddressError.
   */
  @Override
  public void showOfflineAddCandidateError() {
    ShowOfflineAddCandidateErrorCommand v$Command = new ShowOfflineAddCandidateErrorCommand();
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.showOfflineAddCandidateError();
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * A no-argument error command with SkipStrategy.
   */
  @Override
  public void showNoCandidatesLeftToAddError() {
    ShowNoCandidatesLeftToAddErrorCommand v$Command = new ShowNoCandidatesLeftToAddErrorCommand();
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.showNoCandidatesLeftToAddError();
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * This is the only interface method without a StateStrategyType annotation, and its command here
   * uses AddToEndStrategy.
   */
  @Override
  public void setAddCandidateVisibility(boolean visible) {
    SetAddCandidateVisibilityCommand v$Command = new SetAddCandidateVisibilityCommand(visible);
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.setAddCandidateVisibility(visible);
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * A no-argument error command with SkipStrategy.
   */
  @Override
  public void showEmailOfflineError() {
    ShowEmailOfflineErrorCommand v$Command = new ShowEmailOfflineErrorCommand();
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.showEmailOfflineError();
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * A no-argument command with SkipStrategy.
   */
  @Override
  public void showPermissionDenied() {
    ShowPermissionDeniedCommand v$Command = new ShowPermissionDeniedCommand();
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.showPermissionDenied();
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * logout, showKeyboard and hideKeyboard are not declared in ScheduleDetailsView itself, so they
   * reach it through BaseView. Their commands use AddToEndStrategy.
   */
  @Override
  public void logout(boolean sessionExpired) {
    LogoutCommand v$Command = new LogoutCommand(sessionExpired);
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.logout(sessionExpired);
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * Has no argument to store, so the command only names the call.
   */
  @Override
  public void showKeyboard() {
    ShowKeyboardCommand v$Command = new ShowKeyboardCommand();
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.showKeyboard();
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * Mirrors showKeyboard with its own command class and the same AddToEndStrategy.
   */
  @Override
  public void hideKeyboard() {
    HideKeyboardCommand v$Command = new HideKeyboardCommand();
    viewCommands.beforeApply(v$Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ScheduleDetailsView view : mViews) {
      getCurrentState(view).add(v$Command);
      view.hideKeyboard();
    }

    viewCommands.afterApply(v$Command);
  }

  /**
   * A non-static inner class, so apply can reach the enclosing state's getCurrentState through
   * ScheduleDetailsView$$State.this.
   */
  class SetInterviewNameViewTextCommand extends ViewCommand<ScheduleDetailsView> {
    /**
     * Set once in the constructor and read by apply, so a replay uses the text from the original
     * call.
     */
    public final String name;

    SetInterviewNameViewTextCommand(String name) {
      // The name string matches the interface method, and the strategy class matches that method's
      // StateStrategyType annotation.
      super("setInterviewNameViewText", KeepLastStrategy.class);

      this.name = name;
    }

    /**
     * Runs when viewCommands replays this command. The view is updated first, and then the command
     * adds itself to that view's current state.
     */
    public void apply(ScheduleDetailsView view) {
      view.setInterviewNameViewText(name);
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * Keeps all three strings so apply can call setDateViewText with exactly the values from one
   * call.
   */
  class SetDateViewTextCommand extends ViewCommand<ScheduleDetailsView> {
    public final String date;

    public final String startTime;

    public final String endTime;

    SetDateViewTextCommand(String date, String startTime, String endTime) {
      super("setDateViewText", KeepLastStrategy.class);

      this.date = date;
      this.startTime = startTime;
      this.endTime = endTime;
    }

    public void apply(ScheduleDetailsView view) {
      view.setDateViewText(date, startTime, endTime);
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * Stores the single location string passed in as text by the wrapper method.
   */
  class SetLocationViewTextCommand extends ViewCommand<ScheduleDetailsView> {
    public final String location;

    SetLocationViewTextCommand(String location) {
      super("setLocationViewText", KeepLastStrategy.class);

      this.location = location;
    }

    public void apply(ScheduleDetailsView view) {
      view.setLocationViewText(location);
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * position holds the value the caller passed as index.
   */
  class SetupCandidateCommand extends ViewCommand<ScheduleDetailsView> {
    public final RC2User candidate;

    public final int position;

    SetupCandidateCommand(RC2User candidate, int position) {
      super("setupCandidate", KeepLastStrategy.class);

      this.candidate = candidate;
      this.position = position;
    }

    /**
     * Replays the candidate together with its position, so the pair stays matched.
     */
    public void apply(ScheduleDetailsView view) {
      view.setupCandidate(candidate, position);
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * No fields. Only the name and the KeepLastStrategy class go to the superclass.
   */
  class ShowEmptyCandidateCommand extends ViewCommand<ScheduleDetailsView> {
    ShowEmptyCandidateCommand() {
      super("showEmptyCandidate", KeepLastStrategy.class);

    }

    public void apply(ScheduleDetailsView view) {
      view.showEmptyCandidate();
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * interviewers holds the caller's list reference, not a copy.
   */
  class ShowStaffCommand extends ViewCommand<ScheduleDetailsView> {
    public final List<RC2User> interviewers;

    ShowStaffCommand(List<RC2User> interviewers) {
      super("showStaff", KeepLastStrategy.class);

      this.interviewers = interviewers;
    }

    public void apply(ScheduleDetailsView view) {
      view.showStaff(interviewers);
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * Holds the interview object so apply can call setUpBanner again with it.
   */
  class SetUpBannerCommand extends ViewCommand<ScheduleDetailsView> {
    public final RC2Interview interview;

    SetUpBannerCommand(RC2Interview interview) {
      super("setUpBanner", KeepLastStrategy.class);

      this.interview = interview;
    }

    public void apply(ScheduleDetailsView view) {
      view.setUpBanner(interview);
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * Keeps both the event and the interview, so apply calls showAddCandidateScreen with the pair
   * given to the wrapper method.
   */
  class ShowAddCandidateScreenCommand extends ViewCommand<ScheduleDetailsView> {
    public final RC2Event event;

    public final RC2Interview interview;

    ShowAddCandidateScreenCommand(RC2Event event, RC2Interview interview) {
      super("showAddCandidateScreen", SkipStrategy.class);

      this.event = event;
      this.interview = interview;
    }

    public void apply(ScheduleDetailsView view) {
      view.showAddCandidateScreen(event, interview);
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * No fields; the command only names the call and carries SkipStrategy.
   */
  class ShowNoEmailAddressErrorCommand extends ViewCommand<ScheduleDetailsView> {
    ShowNoEmailAddressErrorCommand() {
      super("showNoEmailAddressError", SkipStrategy.class);

    }

    public void apply(ScheduleDetailsView view) {
      view.showNoEmailAddressError();
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * Holds the user and event so apply can repeat the same sendEmailToUser call.
   */
  class SendEmailToUserCommand extends ViewCommand<ScheduleDetailsView> {
    public final RC2User user;

    public final RC2Event event;

    SendEmailToUserCommand(RC2User user, RC2Event event) {
      super("sendEmailToUser", SkipStrategy.class);

      this.user = user;
      this.event = event;
    }

    public void apply(ScheduleDetailsView view) {
      view.sendEmailToUser(user, event);
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * Holds the candidate and event for showCandidateProfile.
   */
  class ShowCandidateProfileCommand extends ViewCommand<ScheduleDetailsView> {
    public final RC2User candidate;

    public final RC2Event event;

    ShowCandidateProfileCommand(RC2User candidate, RC2Event event) {
      super("showCandidateProfile", SkipStrategy.class);

      this.candidate = candidate;
      this.event = event;
    }

    public void apply(ScheduleDetailsView view) {
      view.showCandidateProfile(candidate, event);
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * No fields; SkipStrategy as for the other error commands.
   */
  class ShowOfflineAddCandidateErrorCommand extends ViewCommand<ScheduleDetailsView> {
    ShowOfflineAddCandidateErrorCommand() {
      super("showOfflineAddCandidateError", SkipStrategy.class);

    }

    public void apply(ScheduleDetailsView view) {
      view.showOfflineAddCandidateError();
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * No fields; SkipStrategy.
   */
  class ShowNoCandidatesLeftToAddErrorCommand extends ViewCommand<ScheduleDetailsView> {
    ShowNoCandidatesLeftToAddErrorCommand() {
      super("showNoCandidatesLeftToAddError", SkipStrategy.class);

    }

    public void apply(ScheduleDetailsView view) {
      view.showNoCandidatesLeftToAddError();
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * isVisible is kept so apply repeats the same true or false value.
   */
  class SetAddCandidateVisibilityCommand extends ViewCommand<ScheduleDetailsView> {
    public final boolean isVisible;

    SetAddCandidateVisibilityCommand(boolean isVisible) {
      super("setAddCandidateVisibility", AddToEndStrategy.class);

      this.isVisible = isVisible;
    }

    public void apply(ScheduleDetailsView view) {
      view.setAddCandidateVisibility(isVisible);
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * No fields; SkipStrategy.
   */
  class ShowEmailOfflineErrorCommand extends ViewCommand<ScheduleDetailsView> {
    ShowEmailOfflineErrorCommand() {
      super("showEmailOfflineError", SkipStrategy.class);

    }

    public void apply(ScheduleDetailsView view) {
      view.showEmailOfflineError();
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * No fields; SkipStrategy.
   */
  class ShowPermissionDeniedCommand extends ViewCommand<ScheduleDetailsView> {
    ShowPermissionDeniedCommand() {
      super("showPermissionDenied", SkipStrategy.class);

    }

    public void apply(ScheduleDetailsView view) {
      view.showPermissionDenied();
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * sessionExpired is stored so apply passes the same flag back to logout.
   */
  class LogoutCommand extends ViewCommand<ScheduleDetailsView> {
    public final boolean sessionExpired;

    LogoutCommand(boolean sessionExpired) {
      super("logout", AddToEndStrategy.class);

      this.sessionExpired = sessionExpired;
    }

    public void apply(ScheduleDetailsView view) {
      view.logout(sessionExpired);
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * No fields; AddToEndStrategy.
   */
  class ShowKeyboardCommand extends ViewCommand<ScheduleDetailsView> {
    ShowKeyboardCommand() {
      super("showKeyboard", AddToEndStrategy.class);

    }

    public void apply(ScheduleDetailsView view) {
      view.showKeyboard();
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }

  /**
   * No fields; AddToEndStrategy, matching ShowKeyboardCommand.
   */
  class HideKeyboardCommand extends ViewCommand<ScheduleDetailsView> {
    HideKeyboardCommand() {
      super("hideKeyboard", AddToEndStrategy.class);

    }

    public void apply(ScheduleDetailsView view) {
      view.hideKeyboard();
      ScheduleDetailsView$$State.this.getCurrentState(view).add(this);
    }
  }
}

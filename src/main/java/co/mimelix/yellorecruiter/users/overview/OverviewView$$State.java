/*
 * Records each call made on the overview screen's view interface as a command object and forwards
 * it to every attached view, so the calls can be replayed to a view later. Every interface method
 * follows the same path. It builds a command holding the arguments and passes it to the shared
 * viewCommands queue through beforeApply. Then, only when at least one view is attached, it adds
 * the command to each view's current-state set, invokes the real method and finishes with
 * afterApply. restoreState later hands the queue a view and its set through reapply, and each
 * command's apply calls the view and adds itself to that set again.
 */
package co.mimelix.yellorecruiter.users.overview;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.RunOnceStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.base.BaseView;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.utils.KeyboardListener;

import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2User;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements OverviewView itself, so a presenter can call it exactly like a view; mViews and
 * getCurrentState come from MvpViewState<OverviewView>.
 */
public class OverviewView$$State extends MvpViewState<OverviewView> implements OverviewView {
  /**
   * Command queue shared by all attached views rather than kept per view. Every method below feeds
   * it through beforeApply, and through afterApply only when views exist, and restoreState replays
   * from it.
   */
  private ViewCommands<OverviewView> viewCommands = new ViewCommands<>();

  /**
   * Replays queued commands onto mvpView; currentState is the set that getCurrentState keeps for
   * that same view.
   */
  @Override
  public void restoreState(OverviewView mvpView, Set<ViewCommand<OverviewView>> currentState) {
    // With an empty queue there is nothing to replay, so both the view and its set are left
    // untouched.
    if (this.viewCommands.isEmpty()) {
      return;
    }
    // reapply receives the view's set as well, and every command's apply adds itself to that set,
    // so replayed and live commands end up recorded the same way.
    this.viewCommands.reapply(mvpView, currentState);
  }

  /**
   * Shows a loaded document; the command uses SkipStrategy, the same class the interface
   * annotation names.
   */
  @Override
  public void onDocumentLoaded(RC2User user, RC2Document resume, int count) {
    OnDocumentLoadedCommand command = new OnDocumentLoadedCommand(user, resume, count);
    // beforeApply runs even when no view is attached, so the queue sees every call. With zero
    // views the method stops after this step, and afterApply is never reached.
    this.viewCommands.beforeApply(command);
    // Guards against both a null and an empty view collection. For example, with two attached
    // views the loop below runs twice and both views share one command object.
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        // The command enters the view's current-state set before the view method runs, while apply
        // does the same two steps in the opposite order.
        this.getCurrentState(view).add(command);
        // The command holds the same user, resume and count values passed here, so a replay sees
        // these references rather than copies.
        view.onDocumentLoaded(user, resume, count);
      }

      // Runs once per call, after every attached view has handled it, not once per view.
      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Same flow as onDocumentLoaded but for an evaluation form; count is stored in the command as
   * moreCount.
   */
  @Override
  public void onFormLoaded(RC2User user, RC2Evaluation form, int count) {
    OnFormLoadedCommand command = new OnFormLoadedCommand(user, form, count);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.onFormLoaded(user, form, count);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * The command keeps the same map reference it receives, so any change made to the map after this
   * call is what a replay would hand to the view.
   */
  @Override
  public void onProfileFieldsLoaded(RC2User user, Map<Integer, List<RC2FieldAnswer>> fieldAnswersMap) {
    OnProfileFieldsLoadedCommand command = new OnProfileFieldsLoadedCommand(user, fieldAnswersMap);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.onProfileFieldsLoaded(user, fieldAnswersMap);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Turns the loading indicator on; the command uses SkipStrategy, matching the interface.
   */
  @Override
  public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.showLoading();
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Counterpart of showLoading, also with SkipStrategy.
   */
  @Override
  public void stopLoading() {
    StopLoadingCommand command = new StopLoadingCommand();
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.stopLoading();
      }

      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public void hideContent() {
    HideContentCommand command = new HideContentCommand();
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.hideContent();
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Shows the content for one user; SkipStrategy, matching its annotation.
   */
  @Override
  public void showContent(RC2User user) {
    ShowContentCommand command = new ShowContentCommand(user);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.showContent(user);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Refreshes the header from a user object; same flow, SkipStrategy.
   */
  @Override
  public void updateUserHeader(RC2User user) {
    UpdateUserHeaderCommand command = new UpdateUserHeaderCommand(user);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.updateUserHeader(user);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Takes no arguments, so the command carries only its name and strategy.
   */
  @Override
  public void addResume() {
    AddResumeCommand command = new AddResumeCommand();
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.addResume();
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Navigation call that needs both the user and the event. It follows the same
   * record-then-forward path with SkipStrategy.
   */
  @Override
  public void goToAllDocuments(RC2User user, RC2Event event) {
    GoToAllDocumentsCommand command = new GoToAllDocumentsCommand(user, event);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.goToAllDocuments(user, event);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * The resume parameter is stored in the command field named document and passed back under that
   * name on replay.
   */
  @Override
  public void goToSingleDocument(RC2Document resume) {
    GoToSingleDocumentCommand command = new GoToSingleDocumentCommand(resume);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.goToSingleDocument(resume);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Passes a SchedulingManager through unchanged; the command keeps that same instance.
   */
  @Override
  public void goToScheduleCandidate(SchedulingManager manager) {
    GoToScheduleCandidateCommand command = new GoToScheduleCandidateCommand(manager);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.goToScheduleCandidate(manager);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Same shape as goToScheduleCandidate but invokes goToInviteCandidate, with its own command
   * class and name.
   */
  @Override
  public void goToInviteCandidate(SchedulingManager manager) {
    GoToInviteCandidateCommand command = new GoToInviteCandidateCommand(manager);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.goToInviteCandidate(manager);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Takes user and event like goToAllDocuments; SkipStrategy.
   */
  @Override
  public void startNewResume(RC2User user, RC2Event event) {
    StartNewResumeCommand command = new StartNewResumeCommand(user, event);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.startNewResume(user, event);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Another user-and-event navigation call with SkipStrategy.
   */
  @Override
  public void goToDetails(RC2User user, RC2Event event) {
    GoToDetailsCommand command = new GoToDetailsCommand(user, event);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.goToDetails(user, event);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Unannotated in the interface, so its command uses AddToEndStrategy. Each call builds its own
   * command, so a call with false and a later call with true are two separate commands holding
   * their own booleans.
   */
  @Override
  public void setDocumentsVisibility(boolean isVisible) {
    SetDocumentsVisibilityCommand command = new SetDocumentsVisibilityCommand(isVisible);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.setDocumentsVisibility(isVisible);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Visibility of the add-document control; same AddToEndStrategy flow as setDocumentsVisibility.
   */
  @Override
  public void setDocumentAddVisible(boolean isVisible) {
    SetDocumentAddVisibleCommand command = new SetDocumentAddVisibleCommand(isVisible);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.setDocumentAddVisible(isVisible);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Invite visibility; AddToEndStrategy, with the boolean held by value in the command.
   */
  @Override
  public void setInviteVisibility(boolean isVisible) {
    SetInviteVisibilityCommand command = new SetInviteVisibilityCommand(isVisible);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.setInviteVisibility(isVisible);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Evaluation section visibility; AddToEndStrategy.
   */
  @Override
  public void setEvaluationVisibility(boolean isVisible) {
    SetEvaluationVisibilityCommand command = new SetEvaluationVisibilityCommand(isVisible);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.setEvaluationVisibility(isVisible);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Visibility of the add-evaluation control; AddToEndStrategy.
   */
  @Override
  public void setAddEvaluationVisibility(boolean isVisible) {
    SetAddEvaluationVisibilityCommand command = new SetAddEvaluationVisibilityCommand(isVisible);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.setAddEvaluationVisibility(isVisible);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Text for the evaluation list's empty state. No check is made on it, so a null string reaches
   * both the command and the view as is.
   */
  @Override
  public void setEvaluationEmptyText(String emptyText) {
    SetEvaluationEmptyTextCommand command = new SetEvaluationEmptyTextCommand(emptyText);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.setEvaluationEmptyText(emptyText);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Scheduling visibility; AddToEndStrategy.
   */
  @Override
  public void setSchedulingVisibility(boolean isVisible) {
    SetSchedulingVisibilityCommand command = new SetSchedulingVisibilityCommand(isVisible);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.setSchedulingVisibility(isVisible);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Quick-actions visibility; AddToEndStrategy.
   */
  @Override
  public void setQuickActionsVisibility(boolean isVisible) {
    SetQuickActionsVisibilityCommand command = new SetQuickActionsVisibilityCommand(isVisible);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.setQuickActionsVisibility(isVisible);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Unannotated and argument-free, so its command uses AddToEndStrategy and carries nothing but
   * its name.
   */
  @Override
  public void scrollToTop() {
    ScrollToTopCommand command = new ScrollToTopCommand();
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.scrollToTop();
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Unannotated; AddToEndStrategy with no arguments.
   */
  @Override
  public void hideContactButton() {
    HideContactButtonCommand command = new HideContactButtonCommand();
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.hideContactButton();
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * The only method in this class whose command uses RunOnceStrategy, matching its annotation in
   * the interface.
   */
  @Override
  public void showContactSheet(RC2User user, RC2Event event) {
    ShowContactSheetCommand command = new ShowContactSheetCommand(user, event);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.showContactSheet(user, event);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Argument-free error call with SkipStrategy.
   */
  @Override
  public void showNoCameraError() {
    ShowNoCameraErrorCommand command = new ShowNoCameraErrorCommand();
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.showNoCameraError();
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * messageId is an int handed unchanged to each view and stored in the command as offlineMessage.
   */
  @Override
  public void showOfflineError(int messageId) {
    ShowOfflineErrorCommand command = new ShowOfflineErrorCommand(messageId);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.showOfflineError(messageId);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Passes an EvaluationProcess through; SkipStrategy.
   */
  @Override
  public void goToFormSelection(EvaluationProcess evaluationProcess) {
    GoToFormSelectionCommand command = new GoToFormSelectionCommand(evaluationProcess);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.goToFormSelection(evaluationProcess);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Same EvaluationProcess flow as goToFormSelection, but calls goToAllForms.
   */
  @Override
  public void goToAllForms(EvaluationProcess evaluationProcess) {
    GoToAllFormsCommand command = new GoToAllFormsCommand(evaluationProcess);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.goToAllForms(evaluationProcess);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Same flow again for goToSingleForm.
   */
  @Override
  public void goToSingleForm(EvaluationProcess evaluationProcess) {
    GoToSingleFormCommand command = new GoToSingleFormCommand(evaluationProcess);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.goToSingleForm(evaluationProcess);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Argument-free error call with SkipStrategy.
   */
  @Override
  public void showNoEmailTemplatesError() {
    ShowNoEmailTemplatesErrorCommand command = new ShowNoEmailTemplatesErrorCommand();
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.showNoEmailTemplatesError();
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * firstName goes to the view and the command without any check; SkipStrategy.
   */
  @Override
  public void showScheduleOfflineUser(String firstName) {
    ShowScheduleOfflineUserCommand command = new ShowScheduleOfflineUserCommand(firstName);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.showScheduleOfflineUser(firstName);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Counterpart of showScheduleOfflineUser for the invite path.
   */
  @Override
  public void showInviteOfflineUser(String firstName) {
    ShowInviteOfflineUserCommand command = new ShowInviteOfflineUserCommand(firstName);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.showInviteOfflineUser(firstName);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Argument-free, SkipStrategy.
   */
  @Override
  public void showInviteUserNoEmail() {
    ShowInviteUserNoEmailCommand command = new ShowInviteUserNoEmailCommand();
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.showInviteUserNoEmail();
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Unannotated in the interface, so AddToEndStrategy; the boolean is held by value in the
   * command.
   */
  @Override
  public void updateCandidateCheckInStatus(boolean isCheckedIn) {
    UpdateCandidateCheckInStatusCommand command = new UpdateCandidateCheckInStatusCommand(isCheckedIn);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        OverviewView view = (OverviewView)iterator.next();
        this.getCurrentState(view).add(command);
        view.updateCandidateCheckInStatus(isCheckedIn);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * logout is not declared in the OverviewView interface; the loop reaches it through BaseView.
   * Its command uses AddToEndStrategy.
   */
  @Override
  public void logout(boolean expiredSession) {
    LogoutCommand command = new LogoutCommand(expiredSession);
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        // Each element is cast to BaseView for the logout call and back to OverviewView for
        // getCurrentState, whose parameter is typed OverviewView.
        BaseView view = (BaseView)iterator.next();
        this.getCurrentState((OverviewView)view).add(command);
        view.logout(expiredSession);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * showKeyboard is invoked through KeyboardListener rather than OverviewView; its command uses
   * AddToEndStrategy.
   */
  @Override
  public void showKeyboard() {
    ShowKeyboardCommand command = new ShowKeyboardCommand();
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        // Cast to KeyboardListener for the call, and to OverviewView for the state-set lookup.
        KeyboardListener view = (KeyboardListener)iterator.next();
        this.getCurrentState((OverviewView)view).add(command);
        view.showKeyboard();
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Counterpart of showKeyboard, with the same casts and AddToEndStrategy.
   */
  @Override
  public void hideKeyboard() {
    HideKeyboardCommand command = new HideKeyboardCommand();
    this.viewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();

      while(iterator.hasNext()) {
        KeyboardListener view = (KeyboardListener)iterator.next();
        this.getCurrentState((OverviewView)view).add(command);
        view.hideKeyboard();
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Holds onDocumentLoaded's arguments so the call can be repeated on a view later.
   */
  class OnDocumentLoadedCommand extends ViewCommand<OverviewView> {
    public final RC2User user;
    public final RC2Document document;
    /**
     * Same value as the count parameter of onDocumentLoaded.
     */
    public final int moreCount;

    OnDocumentLoadedCommand(RC2User user, RC2Document document, int moreCount) {
      // The name string and strategy class are handed to ViewCommand, and the strategy matches the
      // interface annotation.
      super("onDocumentLoaded", SkipStrategy.class);
      this.user = user;
      this.document = document;
      this.moreCount = moreCount;
    }

    /**
     * Replay path: it calls the view with the stored values, then puts itself back in that view's
     * state set.
     */
    public void apply(OverviewView mvpView) {
      mvpView.onDocumentLoaded(this.user, this.document, this.moreCount);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Holds onFormLoaded's user, form and count for replay.
   */
  class OnFormLoadedCommand extends ViewCommand<OverviewView> {
    public final RC2User user;
    public final RC2Evaluation form;
    public final int moreCount;

    OnFormLoadedCommand(RC2User user, RC2Evaluation form, int moreCount) {
      // SkipStrategy, as on the interface method.
      super("onFormLoaded", SkipStrategy.class);
      this.user = user;
      this.form = form;
      this.moreCount = moreCount;
    }

    /**
     * Repeats onFormLoaded with the stored values and re-records itself for that view.
     */
    public void apply(OverviewView mvpView) {
      mvpView.onFormLoaded(this.user, this.form, this.moreCount);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps the field-answer map by reference for replay.
   */
  class OnProfileFieldsLoadedCommand extends ViewCommand<OverviewView> {
    public final RC2User user;
    public final Map<Integer, List<RC2FieldAnswer>> fieldAnswerMap;

    OnProfileFieldsLoadedCommand(RC2User user, Map<Integer, List<RC2FieldAnswer>> fieldAnswerMap) {
      super("onProfileFieldsLoaded", SkipStrategy.class);
      this.user = user;
      this.fieldAnswerMap = fieldAnswerMap;
    }

    /**
     * Hands the stored map to the view, then adds itself to the view's set.
     */
    public void apply(OverviewView mvpView) {
      mvpView.onProfileFieldsLoaded(this.user, this.fieldAnswerMap);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Argument-free command for showLoading.
   */
  class ShowLoadingCommand extends ViewCommand<OverviewView> {
    ShowLoadingCommand() {
      super("showLoading", SkipStrategy.class);
    }

    /**
     * Calls showLoading, then records itself for that view.
     */
    public void apply(OverviewView mvpView) {
      mvpView.showLoading();
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Argument-free command for stopLoading.
   */
  class StopLoadingCommand extends ViewCommand<OverviewView> {
    StopLoadingCommand() {
      super("stopLoading", SkipStrategy.class);
    }

    public void apply(OverviewView mvpView) {
      mvpView.stopLoading();
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Argument-free command for hideContent.
   */
  class HideContentCommand extends ViewCommand<OverviewView> {
    HideContentCommand() {
      // AddToEndStrategy, the class used for every interface method without an annotation.
      super("hideContent", AddToEndStrategy.class);
    }

    public void apply(OverviewView mvpView) {
      mvpView.hideContent();
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps the user passed to showContent.
   */
  class ShowContentCommand extends ViewCommand<OverviewView> {
    public final RC2User user;

    ShowContentCommand(RC2User user) {
      super("showContent", SkipStrategy.class);
      this.user = user;
    }

    public void apply(OverviewView mvpView) {
      mvpView.showContent(this.user);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps the user passed to updateUserHeader.
   */
  class UpdateUserHeaderCommand extends ViewCommand<OverviewView> {
    public final RC2User user;

    UpdateUserHeaderCommand(RC2User user) {
      super("updateUserHeader", SkipStrategy.class);
      this.user = user;
    }

    public void apply(OverviewView mvpView) {
      mvpView.updateUserHeader(this.user);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Argument-free command for addResume.
   */
  class AddResumeCommand extends ViewCommand<OverviewView> {
    AddResumeCommand() {
      super("addResume", SkipStrategy.class);
    }

    public void apply(OverviewView mvpView) {
      mvpView.addResume();
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps user and event for goToAllDocuments.
   */
  class GoToAllDocumentsCommand extends ViewCommand<OverviewView> {
    public final RC2User user;
    public final RC2Event event;

    GoToAllDocumentsCommand(RC2User user, RC2Event event) {
      super("goToAllDocuments", SkipStrategy.class);
      this.user = user;
      this.event = event;
    }

    public void apply(OverviewView mvpView) {
      mvpView.goToAllDocuments(this.user, this.event);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Stores the resume argument under the name document.
   */
  class GoToSingleDocumentCommand extends ViewCommand<OverviewView> {
    public final RC2Document document;

    GoToSingleDocumentCommand(RC2Document document) {
      super("goToSingleDocument", SkipStrategy.class);
      this.document = document;
    }

    public void apply(OverviewView mvpView) {
      mvpView.goToSingleDocument(this.document);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps the SchedulingManager passed to goToScheduleCandidate.
   */
  class GoToScheduleCandidateCommand extends ViewCommand<OverviewView> {
    public final SchedulingManager schedulingManager;

    GoToScheduleCandidateCommand(SchedulingManager schedulingManager) {
      super("goToScheduleCandidate", SkipStrategy.class);
      this.schedulingManager = schedulingManager;
    }

    public void apply(OverviewView mvpView) {
      mvpView.goToScheduleCandidate(this.schedulingManager);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps the SchedulingManager passed to goToInviteCandidate.
   */
  class GoToInviteCandidateCommand extends ViewCommand<OverviewView> {
    public final SchedulingManager schedulingManager;

    GoToInviteCandidateCommand(SchedulingManager schedulingManager) {
      super("goToInviteCandidate", SkipStrategy.class);
      this.schedulingManager = schedulingManager;
    }

    public void apply(OverviewView mvpView) {
      mvpView.goToInviteCandidate(this.schedulingManager);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps user and event for startNewResume.
   */
  class StartNewResumeCommand extends ViewCommand<OverviewView> {
    public final RC2User user;
    public final RC2Event event;

    StartNewResumeCommand(RC2User user, RC2Event event) {
      super("startNewResume", SkipStrategy.class);
      this.user = user;
      this.event = event;
    }

    public void apply(OverviewView mvpView) {
      mvpView.startNewResume(this.user, this.event);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps user and event for goToDetails.
   */
  class GoToDetailsCommand extends ViewCommand<OverviewView> {
    public final RC2User user;
    public final RC2Event event;

    GoToDetailsCommand(RC2User user, RC2Event event) {
      super("goToDetails", SkipStrategy.class);
      this.user = user;
      this.event = event;
    }

    public void apply(OverviewView mvpView) {
      mvpView.goToDetails(this.user, this.event);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Holds one boolean for setDocumentsVisibility.
   */
  class SetDocumentsVisibilityCommand extends ViewCommand<OverviewView> {
    public final boolean isVisible;

    SetDocumentsVisibilityCommand(boolean isVisible) {
      // AddToEndStrategy, as for every unannotated setter in the interface.
      super("setDocumentsVisibility", AddToEndStrategy.class);
      this.isVisible = isVisible;
    }

    public void apply(OverviewView mvpView) {
      mvpView.setDocumentsVisibility(this.isVisible);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Holds the boolean for setDocumentAddVisible.
   */
  class SetDocumentAddVisibleCommand extends ViewCommand<OverviewView> {
    public final boolean isVisible;

    SetDocumentAddVisibleCommand(boolean isVisible) {
      super("setDocumentAddVisible", AddToEndStrategy.class);
      this.isVisible = isVisible;
    }

    public void apply(OverviewView mvpView) {
      mvpView.setDocumentAddVisible(this.isVisible);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Holds the boolean for setInviteVisibility.
   */
  class SetInviteVisibilityCommand extends ViewCommand<OverviewView> {
    public final boolean isVisible;

    SetInviteVisibilityCommand(boolean isVisible) {
      super("setInviteVisibility", AddToEndStrategy.class);
      this.isVisible = isVisible;
    }

    public void apply(OverviewView mvpView) {
      mvpView.setInviteVisibility(this.isVisible);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Holds the boolean for setEvaluationVisibility.
   */
  class SetEvaluationVisibilityCommand extends ViewCommand<OverviewView> {
    public final boolean isVisible;

    SetEvaluationVisibilityCommand(boolean isVisible) {
      super("setEvaluationVisibility", AddToEndStrategy.class);
      this.isVisible = isVisible;
    }

    public void apply(OverviewView mvpView) {
      mvpView.setEvaluationVisibility(this.isVisible);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Holds the boolean for setAddEvaluationVisibility.
   */
  class SetAddEvaluationVisibilityCommand extends ViewCommand<OverviewView> {
    public final boolean isVisible;

    SetAddEvaluationVisibilityCommand(boolean isVisible) {
      super("setAddEvaluationVisibility", AddToEndStrategy.class);
      this.isVisible = isVisible;
    }

    public void apply(OverviewView mvpView) {
      mvpView.setAddEvaluationVisibility(this.isVisible);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Holds the empty-state text exactly as received, null included.
   */
  class SetEvaluationEmptyTextCommand extends ViewCommand<OverviewView> {
    public final String emptyText;

    SetEvaluationEmptyTextCommand(String emptyText) {
      super("setEvaluationEmptyText", AddToEndStrategy.class);
      this.emptyText = emptyText;
    }

    public void apply(OverviewView mvpView) {
      mvpView.setEvaluationEmptyText(this.emptyText);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Holds the boolean for setSchedulingVisibility.
   */
  class SetSchedulingVisibilityCommand extends ViewCommand<OverviewView> {
    public final boolean isVisible;

    SetSchedulingVisibilityCommand(boolean isVisible) {
      super("setSchedulingVisibility", AddToEndStrategy.class);
      this.isVisible = isVisible;
    }

    public void apply(OverviewView mvpView) {
      mvpView.setSchedulingVisibility(this.isVisible);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Holds the boolean for setQuickActionsVisibility.
   */
  class SetQuickActionsVisibilityCommand extends ViewCommand<OverviewView> {
    public final boolean isVisible;

    SetQuickActionsVisibilityCommand(boolean isVisible) {
      super("setQuickActionsVisibility", AddToEndStrategy.class);
      this.isVisible = isVisible;
    }

    public void apply(OverviewView mvpView) {
      mvpView.setQuickActionsVisibility(this.isVisible);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Argument-free command for scrollToTop, with AddToEndStrategy.
   */
  class ScrollToTopCommand extends ViewCommand<OverviewView> {
    ScrollToTopCommand() {
      super("scrollToTop", AddToEndStrategy.class);
    }

    public void apply(OverviewView mvpView) {
      mvpView.scrollToTop();
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Argument-free command for hideContactButton, with AddToEndStrategy.
   */
  class HideContactButtonCommand extends ViewCommand<OverviewView> {
    HideContactButtonCommand() {
      super("hideContactButton", AddToEndStrategy.class);
    }

    public void apply(OverviewView mvpView) {
      mvpView.hideContactButton();
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps user and event for showContactSheet.
   */
  class ShowContactSheetCommand extends ViewCommand<OverviewView> {
    public final RC2User user;
    public final RC2Event event;

    ShowContactSheetCommand(RC2User user, RC2Event event) {
      // RunOnceStrategy is given only here, matching the interface annotation.
      super("showContactSheet", RunOnceStrategy.class);
      this.user = user;
      this.event = event;
    }

    public void apply(OverviewView mvpView) {
      mvpView.showContactSheet(this.user, this.event);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Argument-free command for showNoCameraError.
   */
  class ShowNoCameraErrorCommand extends ViewCommand<OverviewView> {
    ShowNoCameraErrorCommand() {
      super("showNoCameraError", SkipStrategy.class);
    }

    public void apply(OverviewView mvpView) {
      mvpView.showNoCameraError();
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Holds the int passed to showOfflineError as offlineMessage.
   */
  class ShowOfflineErrorCommand extends ViewCommand<OverviewView> {
    public final int offlineMessage;

    ShowOfflineErrorCommand(int offlineMessage) {
      super("showOfflineError", SkipStrategy.class);
      this.offlineMessage = offlineMessage;
    }

    public void apply(OverviewView mvpView) {
      mvpView.showOfflineError(this.offlineMessage);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps the EvaluationProcess for goToFormSelection.
   */
  class GoToFormSelectionCommand extends ViewCommand<OverviewView> {
    public final EvaluationProcess evaluationProcess;

    GoToFormSelectionCommand(EvaluationProcess evaluationProcess) {
      super("goToFormSelection", SkipStrategy.class);
      this.evaluationProcess = evaluationProcess;
    }

    public void apply(OverviewView mvpView) {
      mvpView.goToFormSelection(this.evaluationProcess);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps the EvaluationProcess for goToAllForms.
   */
  class GoToAllFormsCommand extends ViewCommand<OverviewView> {
    public final EvaluationProcess evaluationProcess;

    GoToAllFormsCommand(EvaluationProcess evaluationProcess) {
      super("goToAllForms", SkipStrategy.class);
      this.evaluationProcess = evaluationProcess;
    }

    public void apply(OverviewView mvpView) {
      mvpView.goToAllForms(this.evaluationProcess);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps the EvaluationProcess for goToSingleForm.
   */
  class GoToSingleFormCommand extends ViewCommand<OverviewView> {
    public final EvaluationProcess evaluationProcess;

    GoToSingleFormCommand(EvaluationProcess evaluationProcess) {
      super("goToSingleForm", SkipStrategy.class);
      this.evaluationProcess = evaluationProcess;
    }

    public void apply(OverviewView mvpView) {
      mvpView.goToSingleForm(this.evaluationProcess);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Argument-free command for showNoEmailTemplatesError.
   */
  class ShowNoEmailTemplatesErrorCommand extends ViewCommand<OverviewView> {
    ShowNoEmailTemplatesErrorCommand() {
      super("showNoEmailTemplatesError", SkipStrategy.class);
    }

    public void apply(OverviewView mvpView) {
      mvpView.showNoEmailTemplatesError();
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps firstName for showScheduleOfflineUser.
   */
  class ShowScheduleOfflineUserCommand extends ViewCommand<OverviewView> {
    public final String firstName;

    ShowScheduleOfflineUserCommand(String firstName) {
      super("showScheduleOfflineUser", SkipStrategy.class);
      this.firstName = firstName;
    }

    public void apply(OverviewView mvpView) {
      mvpView.showScheduleOfflineUser(this.firstName);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps firstName for showInviteOfflineUser.
   */
  class ShowInviteOfflineUserCommand extends ViewCommand<OverviewView> {
    public final String firstName;

    ShowInviteOfflineUserCommand(String firstName) {
      super("showInviteOfflineUser", SkipStrategy.class);
      this.firstName = firstName;
    }

    public void apply(OverviewView mvpView) {
      mvpView.showInviteOfflineUser(this.firstName);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Argument-free command for showInviteUserNoEmail.
   */
  class ShowInviteUserNoEmailCommand extends ViewCommand<OverviewView> {
    ShowInviteUserNoEmailCommand() {
      super("showInviteUserNoEmail", SkipStrategy.class);
    }

    public void apply(OverviewView mvpView) {
      mvpView.showInviteUserNoEmail();
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Holds the check-in boolean; its AddToEndStrategy follows from the missing annotation on the
   * interface method.
   */
  class UpdateCandidateCheckInStatusCommand extends ViewCommand<OverviewView> {
    public final boolean isCheckedIn;

    UpdateCandidateCheckInStatusCommand(boolean isCheckedIn) {
      super("updateCandidateCheckInStatus", AddToEndStrategy.class);
      this.isCheckedIn = isCheckedIn;
    }

    public void apply(OverviewView mvpView) {
      mvpView.updateCandidateCheckInStatus(this.isCheckedIn);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Holds the boolean given to logout, stored as sessionExpired.
   */
  class LogoutCommand extends ViewCommand<OverviewView> {
    public final boolean sessionExpired;

    LogoutCommand(boolean sessionExpired) {
      super("logout", AddToEndStrategy.class);
      this.sessionExpired = sessionExpired;
    }

    /**
     * mvpView is typed OverviewView here, so logout is reached without the BaseView cast that the
     * live method uses.
     */
    public void apply(OverviewView mvpView) {
      mvpView.logout(this.sessionExpired);
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Argument-free command for showKeyboard; AddToEndStrategy.
   */
  class ShowKeyboardCommand extends ViewCommand<OverviewView> {
    ShowKeyboardCommand() {
      super("showKeyboard", AddToEndStrategy.class);
    }

    public void apply(OverviewView mvpView) {
      mvpView.showKeyboard();
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Argument-free command for hideKeyboard; AddToEndStrategy.
   */
  class HideKeyboardCommand extends ViewCommand<OverviewView> {
    HideKeyboardCommand() {
      super("hideKeyboard", AddToEndStrategy.class);
    }

    public void apply(OverviewView mvpView) {
      mvpView.hideKeyboard();
      OverviewView$$State.this.getCurrentState(mvpView).add(this);
    }
  }
}

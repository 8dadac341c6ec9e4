/*
 * Declares the overview screen's view calls on top of BaseView and tags most of them with a
 * strategy class via @StateStrategyType. OverviewView$$State passes the same class to the command
 * it builds for each method. Methods left without an annotation get AddToEndStrategy commands
 * there.
 */
package co.mimelix.yellorecruiter.users.overview;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.RunOnceStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;
import java.util.Map;

/**
 * Every method returns void, so a call can be stored as a command and repeated later without any
 * result to hand back.
 */
@CreateViewState
public interface OverviewView extends BaseView {
  @StateStrategyType(SkipStrategy.class)
  void onDocumentLoaded(RC2User user, RC2Document resume, int count);

  @StateStrategyType(SkipStrategy.class)
  void onFormLoaded(RC2User user, RC2Evaluation form, int count);

  @StateStrategyType(SkipStrategy.class)
  void onProfileFieldsLoaded(RC2User user, Map<Integer, List<RC2FieldAnswer>> fieldAnswersMap);

  @StateStrategyType(SkipStrategy.class)
  void showLoading();

  @StateStrategyType(SkipStrategy.class)
  void stopLoading();

  /**
   * No annotation here; the matching command in OverviewView$$State uses AddToEndStrategy.
   */
  void hideContent();

  @StateStrategyType(SkipStrategy.class)
  void showContent(RC2User user);

  @StateStrategyType(SkipStrategy.class)
  void updateUserHeader(RC2User user);

  @StateStrategyType(SkipStrategy.class)
  void addResume();

  @StateStrategyType(SkipStrategy.class)
  void goToAllDocuments(RC2User user, RC2Event event);

  @StateStrategyType(SkipStrategy.class)
  void goToSingleDocument(RC2Document resume);

  @StateStrategyType(SkipStrategy.class)
  void goToScheduleCandidate(SchedulingManager manager);

  @StateStrategyType(SkipStrategy.class)
  void goToInviteCandidate(SchedulingManager manager);

  @StateStrategyType(SkipStrategy.class)
  void startNewResume(RC2User user, RC2Event event);

  @StateStrategyType(SkipStrategy.class)
  void goToDetails(RC2User user, RC2Event event);

  /**
   * This setter and those below it through hideContactButton carry no annotation, and each maps to
   * an AddToEndStrategy command.
   */
  void setDocumentsVisibility(boolean isVisible);

  void setDocumentAddVisible(boolean isVisible);

  void setInviteVisibility(boolean isVisible);

  void setEvaluationVisibility(boolean isVisible);

  void setAddEvaluationVisibility(boolean isVisible);

  void setEvaluationEmptyText(String emptyText);

  void setSchedulingVisibility(boolean isVisible);

  void setQuickActionsVisibility(boolean isVisible);

  void scrollToTop();

  void hideContactButton();

  /**
   * The only method here annotated with RunOnceStrategy.
   */
  @StateStrategyType(RunOnceStrategy.class)
  void showContactSheet(RC2User user, RC2Event event);

  @StateStrategyType(SkipStrategy.class)
  void showNoCameraError();

  @StateStrategyType(SkipStrategy.class)
  void showOfflineError(int messageId);

  @StateStrategyType(SkipStrategy.class)
  void goToFormSelection(EvaluationProcess evaluationProcess);

  @StateStrategyType(SkipStrategy.class)
  void goToAllForms(EvaluationProcess evaluationProcess);

  @StateStrategyType(SkipStrategy.class)
  void goToSingleForm(EvaluationProcess evaluationProcess);

  @StateStrategyType(SkipStrategy.class)
  void showNoEmailTemplatesError();

  @StateStrategyType(SkipStrategy.class)
  void showScheduleOfflineUser(String firstName);

  @StateStrategyType(SkipStrategy.class)
  void showInviteOfflineUser(String firstName);

  @StateStrategyType(SkipStrategy.class)
  void showInviteUserNoEmail();

  /**
   * Unannotated, so its command uses AddToEndStrategy like the visibility setters.
   */
  void updateCandidateCheckInStatus(boolean isCheckedIn);
}

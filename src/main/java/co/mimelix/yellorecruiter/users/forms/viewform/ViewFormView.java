/*
 * Declares the navigation, save, delete, header and toolbar calls a presenter makes on the
 * form-viewing screen, on top of what BaseFormView declares. Methods annotated here map to
 * SkipStrategy commands in ViewFormView$$State, while the unannotated ones map to AddToEndStrategy
 * commands.
 */
package co.mimelix.yellorecruiter.users.forms.viewform;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.forms.BaseFormView;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;

import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2User;

/**
 * ViewFormView$$State implements this interface, wrapping each method declared here, and the ones
 * it adds from BaseFormView, in its own command class.
 */
@CreateViewState
public interface ViewFormView extends BaseFormView {
    @StateStrategyType(SkipStrategy.class)
    void goToViewEvaluationPage(boolean isDraft);

    @StateStrategyType(SkipStrategy.class)
    void saveEvaluation();

    /**
     * No annotation; the matching command in ViewFormView$$State uses AddToEndStrategy.
     */
    void hideEditEvaluation();

    void showEditEvaluation();

    void setupHeader(RC2Evaluation pendingEvaluation);

    void setupToolbar(RC2User pendingApplicant);

    @StateStrategyType(SkipStrategy.class)
    void saveAsDraft();

    void hideResumeOption();

    void hideProfileOption();

    @StateStrategyType(SkipStrategy.class)
    void goToResumes(RC2User applicant);

    @StateStrategyType(SkipStrategy.class)
    void goToProfile(RC2User applicant);

    void showDeleteButton();

    void hideDeleteButton();

    @StateStrategyType(SkipStrategy.class)
    void showFormDeletedSuccess();

    @StateStrategyType(SkipStrategy.class)
    void showFormDeleteError();

    @StateStrategyType(SkipStrategy.class)
    void showDeleteDraftDialog();

    @StateStrategyType(SkipStrategy.class)
    void goToEditEvaluationPage(EvaluationProcess evaluationProcess);
}

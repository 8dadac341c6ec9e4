/*
 * Declares the evaluation form's own calls on top of BaseFormView: starting other screens,
 * reporting outcomes and errors, and leaving the view. Each call is marked SkipStrategy, and
 * EvaluationsFormView$$State implements this interface, recording each call as a command with that
 * strategy.
 */
package co.mimelix.yellorecruiter.forms.evaluations.form;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.forms.BaseFormView;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;
import co.mimelix.yellorecruiter.utils.SnackbarOption;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

@CreateViewState
public interface EvaluationsFormView extends BaseFormView {
    @StateStrategyType(SkipStrategy.class)
    void startCandidateProfile(RC2User candidate, Integer eventId, String eventName);

    @StateStrategyType(SkipStrategy.class)
    void startCompletedForms(EvaluationProcess evaluationProcess, SnackbarOption evaluationConfirmationSnackbar);

    @StateStrategyType(SkipStrategy.class)
    void startEventDetails(SnackbarOption evaluationConfirmationSnackbar);

    /**
     * Overloads the three-argument startCandidateProfile above. In the state class, both overloads
     * are recorded under the same tag, startCandidateProfile, with SkipStrategy.
     */
    @StateStrategyType(SkipStrategy.class)
    void startCandidateProfile(RC2User subject, RC2Event selectedEvent, SnackbarOption evaluationConfirmationSnackbar);

    @StateStrategyType(SkipStrategy.class)
    void showFormRemovedError();

    @StateStrategyType(SkipStrategy.class)
    void showCandidateRemovedError();

    @StateStrategyType(SkipStrategy.class)
    void showSuccess(boolean shouldLeavePage);

    @StateStrategyType(SkipStrategy.class)
    void showOffline();

    @StateStrategyType(SkipStrategy.class)
    void showSaveDialog();

    @StateStrategyType(SkipStrategy.class)
    void showDraftSaved();

    @StateStrategyType(SkipStrategy.class)
    void showError();

    @StateStrategyType(SkipStrategy.class)
    void exitView();
}

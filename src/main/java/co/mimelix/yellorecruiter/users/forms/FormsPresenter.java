/*
 * Loads one candidate's evaluations at one event and splits them into the logged-in user's own and
 * everyone else's, then tells FormsView what to show in each section. onNewViewStateInstance sets
 * the header and works out the permissions before it starts loading. onNext then uses the stored
 * canCompleteEvaluation flag to decide whether the empty "my reviews" state offers an add button.
 * Taps come back as addFormClicked and formClicked; both build a fresh EvaluationProcess from
 * restartProcess and send it to the next screen.
 */
package co.mimelix.yellorecruiter.users.forms;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;
import co.mimelix.yellorecruiter.utils.SnackbarOption;

import com.pridenor.rc2module.database.RC2EvaluationDao;
import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.util.AccessLevelsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A candidate's evaluations at one event, split into the logged-in user's own and everyone
 * else's; the others are listed only with permission to view all evaluations.
 */
class FormsPresenter extends RxPresenter<FormsView, List<RC2Evaluation>> {

    private final EvaluationProcess evaluationProcess;
    private final SnackbarOption snackbarOption;
    /**
     * Set in onNewViewStateInstance before loadForms runs and read in onNext; it is false until
     * then.
     */
    private boolean canCompleteEvaluation;

    FormsPresenter(EvaluationProcess evaluationProcess, SnackbarOption snackbarOption) {
        this.evaluationProcess = evaluationProcess;
        this.snackbarOption = snackbarOption;
    }

    private boolean canViewAllEvaluations() {
        return getUserPreferences().hasUserPermission(PermissionContract.CANDIDATES.EVALUATIONS,
                PermissionContract.TYPES.VIEW, PermissionContract.MODIFIERS.ALL);
    }

    /**
     * Order matters here: canCompleteEvaluation has to be set before loadForms subscribes, because
     * onNext reads it. Without permission to view all evaluations, the other-reviews section is
     * hidden outright.
     */
    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        getViewState().setHeader(evaluationProcess.getSubject().getFullName());
        canCompleteEvaluation = AccessLevelsUtil.canCompleteEvaluation(getUserPreferences());
        if (!canCompleteEvaluation) {
            getViewState().setEvaluationEmptyText(getStringLoader()
                    .getString(R.string.access_permission_denied_access_level_needed_review_candidate_message));
        }
        if (!canViewAllEvaluations()) {
            getViewState().hideOtherReviews();
        }
        if (snackbarOption != null) {
            getViewState().showSnackbar(snackbarOption);
        }
        loadForms();
    }

    void loadForms() {
        // A null evaluatorId leaves the query unfiltered by evaluator; without the view-all
        // permission it is narrowed to the user's own id, so only their own evaluations come back.
        Integer evaluatorId = canViewAllEvaluations() ? null : getUserPreferences().getMyUserId();
        observable = ((RC2EvaluationDao) getDaoManager().getDao("evaluations"))
                .getEvaluations(evaluationProcess.getSubjectId(), evaluationProcess.getEventId(), false, evaluatorId);
        subscribe();
    }

    @Override
    protected void onNext(List<RC2Evaluation> evaluations) {
        int myUserId = getUserPreferences().getMyUserId();
        List<RC2Evaluation> mine = new ArrayList<>();
        List<RC2Evaluation> others = new ArrayList<>();
        for (RC2Evaluation evaluation : evaluations) {
            // getEvaluatorId is an Integer, so the null check guards the unboxing in ==. For
            // example, with my id 7 and evaluators 7, 9 and null, "mine" gets the 7 and "others"
            // gets the 9 and the null.
            if (evaluation.getEvaluatorId() != null && evaluation.getEvaluatorId() == myUserId) {
                mine.add(evaluation);
            } else {
                others.add(evaluation);
            }
        }
        if (mine.isEmpty()) {
            getViewState().showMyFormsEmpty(canCompleteEvaluation);
        } else {
            getViewState().showMyForms(mine);
        }
        if (others.isEmpty()) {
            getViewState().showOtherFormsEmpty();
        } else {
            getViewState().showOtherForms(others);
        }
    }

    /**
     * A new evaluation started here comes back to this list once it is submitted.
     */
    void addFormClicked() {
        getViewState().goToAddForm(evaluationProcess.restartProcess());
    }

    /**
     * The restarted process gets the tapped evaluation attached, so the view screen opens that
     * evaluation rather than a blank one.
     */
    void formClicked(RC2Evaluation evaluation) {
        EvaluationProcess process = evaluationProcess.restartProcess();
        process.setEvaluation(evaluation);
        getViewState().goToViewForm(process);
    }
}

/*
 * Shows an evaluation form and turns the presenter's callbacks into dialogs, activity results and
 * navigation. The host activity drives it through submit, saveDraft and onBackPressed, and each
 * call is passed straight to the presenter. The presenter answers through the EvaluationsFormView
 * methods. onAttach picks up two optional callback interfaces from the activity, and onDetach
 * clears them. When a callback is absent, the fragment falls back to finishing the activity.
 * Dialog button presses come back through positiveButtonPressed and are routed by the dialog id
 * that was given when the dialog was shown.
 */
package co.mimelix.yellorecruiter.forms.evaluations.form;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.forms.BaseFormFragment;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;
import co.mimelix.yellorecruiter.users.UserProfileActivity;
import co.mimelix.yellorecruiter.users.forms.FormsActivity;
import co.mimelix.yellorecruiter.utils.SnackbarOption;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

public class EvaluationsFormFragment
        extends
        BaseFormFragment<EvaluationsFormView, EvaluationsFormPresenter>
        implements
        EvaluationsFormView,
        AlertDialogFragment.AlertDialogInterface {

    /**
     * getInstance stores the EvaluationProcess in the fragment arguments under this key, and
     * createPresenter reads it back. Keeping it in the arguments bundle lets it be restored when
     * Android recreates the fragment.
     */
    protected static final String ARGUMENT_EVALUATION_PROCESS = "evaluation_process";
    /**
     * These dialog ids are handed to AlertDialogFragment and matched again in
     * positiveButtonPressed. They only need to differ from one another.
     */
    protected static final int DIALOG_ERROR = 88888;
    protected static final int DIALOG_CONFIRM = 38732;
    protected static final int DIALOG_OFFLINE = 23783;

    // The interface for evaluation process's parent activities
    EvaluationSubmissionListener evaluationSubmissionListener;

    // For parent activities that can be exited with no problem (candidate profile, etc.)
    OnEvaluationExit onEvaluationExit;

    /**
     * This is the only place the arguments are set, so createPresenter depends on the fragment
     * being built here and not with the bare constructor.
     */
    public static EvaluationsFormFragment getInstance(EvaluationProcess evaluationProcess) {
        EvaluationsFormFragment evaluationsFormFragment = new EvaluationsFormFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_EVALUATION_PROCESS, evaluationProcess);
        evaluationsFormFragment.setArguments(args);
        return evaluationsFormFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Add keyline padding to top
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // setPadding replaces all four sides, so left, right and bottom become 0 and only the top
        // gets the keyline dimension.
        view.setPadding(0, getResources().getDimensionPixelSize(R.dimen.component_keyline), 0, 0);

        return view;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Each interface is optional. A field stays null when the activity does not implement it,
        // and showSuccess and exitView then finish the activity instead.
        if (activity instanceof EvaluationSubmissionListener) {
            evaluationSubmissionListener = (EvaluationSubmissionListener) activity;
        }
        if (activity instanceof OnEvaluationExit) {
            onEvaluationExit = (OnEvaluationExit) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Both references are cleared so that no later presenter callback reaches an activity the
        // fragment has left.
        evaluationSubmissionListener = null;
        onEvaluationExit = null;
    }

    @Override
    public EvaluationsFormPresenter createPresenter() {
        // getArguments is non-null only when the fragment came from getInstance.
        return new EvaluationsFormPresenter(getArguments().getParcelable(ARGUMENT_EVALUATION_PROCESS));
    }

    public void submit() {
        getPresenter().submit();
    }

    @Override
    public void showSuccess(boolean saving) {
        // The listener is notified only for a real submission (saving is false). A save, or a host
        // without the listener, sets RESULT_OK and finishes the activity.
        if (evaluationSubmissionListener != null && !saving) {
            evaluationSubmissionListener.submitSuccessfully();
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    public void saveDraft() {
        // Focus moves to the root view, away from whichever input held it, before the presenter
        // stores the answers.
        if (getView() != null) {
            getView().requestFocus();
        }
        getPresenter().saveDraft();
    }

    public void onBackPressed() {
        getPresenter().onBackPressed();
    }

    @Override
    public void exitView() {
        // Without an OnEvaluationExit host, leaving the view simply finishes the activity.
        if (onEvaluationExit == null) {
            getActivity().finish();
        } else {
            onEvaluationExit.onEvaluationExit();
        }
    }

    @Override
    public void showFormRemovedError() {
        AlertDialogFragment.getApiErrorInstance(R.string.submit_form_deleted_error).show(getChildFragmentManager(), null);
    }

    @Override
    public void showCandidateRemovedError() {
        AlertDialogFragment.getApiErrorInstance(R.string.submit_form_candidate_deleted_error)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showOffline() {
        // Both button labels are null. A positive press with DIALOG_OFFLINE still reaches
        // positiveButtonPressed and exits.
        AlertDialogFragment dialogFragment = AlertDialogFragment.getInstance(
                DIALOG_OFFLINE,
                getString(R.string.evaluations_offline_title),
                getString(R.string.offline_mode_review_saved),
                null,
                null
        );

        dialogFragment.show(getChildFragmentManager(), null);
    }

    @Override
    public void startCandidateProfile(final RC2User candidate, final Integer eventId, final String eventName) {
        Intent intent;

        // The cast requires the host to extend BaseActivity. A phone opens the candidate profile,
        // and any other device opens the event details screen for eventId.
        if (((BaseActivity) getActivity()).isPhone()) {
            // On a phone, open the candidate profile; the clear-top flag below avoids
            // stacking redundant Event Details history
            intent = UserProfileActivity.getStartIntent(getContext(), candidate, null);
        } else {
            intent = EventDetailsActivity.Companion.getStartIntent(
                    getContext(), eventId, eventName, false
            );
        }

        // CLEAR_TOP reuses an existing instance of the target activity in the task and removes the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void startCompletedForms(EvaluationProcess evaluationProcess, SnackbarOption snackbarOption) {
        // The restarted process is forwarded, so the forms list opens with the snackbar option
        // shown.
        startActivity(FormsActivity.getStartIntent(getContext(), evaluationProcess, snackbarOption));
    }

    @Override
    public void startEventDetails(SnackbarOption snackbarOption) {
        // Only the snackbar option is passed, so the event details screen gets no event id from
        // here.
        startActivity(EventDetailsActivity.Companion.getSnackbarIntent(getContext(), snackbarOption));
    }

    @Override
    public void startCandidateProfile(RC2User candidate, RC2Event event, SnackbarOption snackbarOption) {
        // This overload carries the event and snackbar option, unlike the one used for the eventId
        // and eventName route.
        startActivity(UserProfileActivity.getStartIntent(getContext(), candidate, event, snackbarOption));
    }

    @Override
    public void showError() {
        AlertDialogFragment.getApiErrorInstance(R.string.submit_review_api_error).show(getChildFragmentManager(), null);
    }

    @Override
    public void showSaveDialog() {
        AlertDialogFragment dialogFragment = AlertDialogFragment.getInstance(
                DIALOG_CONFIRM,
                getString(R.string.cancel_action_with_changes_title),
                getString(R.string.cancel_action_with_changes_message),
                getString(R.string.confirm_leave_button),
                getString(R.string.btn_cancel)
        );

        dialogFragment.show(getChildFragmentManager(), null);
    }

    @Override
    public void showDraftSaved() {
        // Result code 2435 is set in place of the RESULT_OK used by showSuccess, so the caller
        // receives a different code for a draft save.
        getActivity().setResult(2435);
        getActivity().finish();
    }

    @Override
    public void positiveButtonPressed(final int dialogId, final Bundle args) {
        // The leave-with-changes confirmation and the offline notice both end in presenter.exit.
        // DIALOG_ERROR goes to errorDialogClicked, which decides whether to leave.
        if (dialogId == DIALOG_CONFIRM) {
            getPresenter().exit();
        }else if (dialogId == DIALOG_OFFLINE){
            getPresenter().exit();
        } else if (dialogId == DIALOG_ERROR) {
            getPresenter().errorDialogClicked();
        }
    }

    /**
     * The dialog dismisses itself, and the form stays as it was.
     */
    @Override
    public void negativeButtonPressed(final int i, final Bundle bundle) {
        // Do nothing. Close the dialog.
    }

    /**
     * The reference to {@link EvaluationSubmissionListener}.
     * Parent activities of {@link EvaluationsFormFragment} can implement this interface to receive
     * a callback when an evaluation is successfully submitted.
     */
    public interface EvaluationSubmissionListener {

        /**
         * Callback method when an
         * {@link EvaluationsFormFragment} is submitted.
         */
        void submitSuccessfully();
    }

    /**
     * Activities that can be safely exited should implement this interface.
     */
    public interface OnEvaluationExit {
        /**
         * exitView calls this instead of finishing the activity.
         */
        void onEvaluationExit();
    }
}

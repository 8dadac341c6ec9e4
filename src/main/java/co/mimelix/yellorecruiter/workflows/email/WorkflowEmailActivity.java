/*
 * Hosts the e-mail form for a workflow action on top of BaseEmailActivity, driven by
 * WorkflowEmailPresenter. The presenter is built from the WorkflowManager that arrives as a
 * parcelable extra. The presenter sets the action bar title and subtitle and reports errors
 * through this view, and the bottom bar's primary button asks it to send. Confirming the
 * confirmation dialog opens the evaluations list flagged as action complete, while confirming the
 * template error only closes the screen.
 */
package co.mimelix.yellorecruiter.workflows.email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.email.BaseEmailActivity;
import co.mimelix.yellorecruiter.databinding.ActivityWorkflowEmailBinding;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.workflows.WorkflowManager;
import co.mimelix.yellorecruiter.workflows.evaluations.EvaluationsActivity;

import com.pridenor.rc2module.fragments.AlertDialogFragment;

/**
 * The e-mail sent with a workflow action: the action's template fills the form, and sending it
 * completes the action.
 */
public class WorkflowEmailActivity extends BaseEmailActivity<WorkflowEmailView, WorkflowEmailPresenter>
        implements WorkflowEmailView, BottomBar.OnBottomBarButtonClicked {

    /**
     * The same key is written by getStartIntent and read by createPresenter.
     */
    private static final String EXTRA_WORKFLOW_MANAGER = "workflow_manager";
    /**
     * Lets positiveButtonPressed tell the template error apart from other dialogs.
     */
    private static final int DIALOG_TEMPLATE_ERROR = 3;

    private ActivityWorkflowEmailBinding binding;

    public static Intent getStartIntent(Context context, WorkflowManager workflowManager) {
        Intent intent = new Intent(context, WorkflowEmailActivity.class);
        intent.putExtra(EXTRA_WORKFLOW_MANAGER, workflowManager);
        return intent;
    }

    @Override
    protected View getContentView() {
        binding = ActivityWorkflowEmailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public WorkflowEmailPresenter createPresenter() {
        // The extra is expected from getStartIntent; if the intent lacks it, the presenter
        // receives null.
        return new WorkflowEmailPresenter(getIntent().getParcelableExtra(EXTRA_WORKFLOW_MANAGER));
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected int getHomeButtonId() {
        return R.drawable.ic_close_24dp;
    }

    @Override
    protected int getHomeButtonColorId() {
        return android.R.color.white;
    }

    @Override
    public void setActionBarTitle(String title) {
        // getSupportActionBar is null when no action bar has been set up, so the title is then
        // skipped.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void setActionBarSubtitle(String subtitle) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    @Override
    public void showApiError(int errorCode) {
        // The form cannot be sent without its template, so the error closes the screen.
        AlertDialogFragment.getInstance(DIALOG_TEMPLATE_ERROR,
                getString(R.string.api_error_title),
                getString(R.string.workflow_load_api_error),
                null, null)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void showInvalidFromEmail() {
        // Id -1 matches no case in positiveButtonPressed, so its OK goes to the base class.
        AlertDialogFragment.getInstance(-1, getString(R.string.workflow_email_invalid_field),
                getString(R.string.invalid_email_error), null, null)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void onBottomBarButtonClicked(int barButton) {
        // Checking the enabled state ignores taps while a send is already under way.
        if (barButton == BottomBar.BUTTON_PRIMARY && binding.bottomBar.isPrimaryButtonEnabled()) {
            // The button is disabled before sendPressed runs. A result of true keeps it disabled,
            // and false enables it again for another try.
            binding.bottomBar.setPrimaryButtonEnabled(false);
            binding.bottomBar.setPrimaryButtonEnabled(!getPresenter().sendPressed());
        }
    }

    @Override
    public void positiveButtonPressed(int id, Bundle arguments) {
        switch (id) {
            case DIALOG_CONFIRMATION:
                // The action is complete: back to the task list, which reloads.
                startActivity(EvaluationsActivity.Companion.getStartIntent(this, EvaluationsActivity.FLAG_ACTION_COMPLETE));
                finish();
                break;
            case DIALOG_TEMPLATE_ERROR:
                finish();
                break;
            default:
                // Other dialog ids, including those of the base e-mail screen, are handled by the
                // base class.
                super.positiveButtonPressed(id, arguments);
        }
    }
}

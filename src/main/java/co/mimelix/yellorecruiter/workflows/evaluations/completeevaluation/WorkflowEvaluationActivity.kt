/*
 * Runs the screen where a user completes, reviews or views one workflow evaluation, acting as the
 * view for WorkflowEvaluationPresenter, which is built from the WorkflowManager carried in the
 * launching intent. The presenter decides which form fragment to show. The activity adds that
 * fragment to the frame layout and keeps a reference to it, and most later view calls are routed
 * to whichever of the complete, view or review fragments is held. Fragment callbacks, bottom bar
 * clicks, menu items and dialog buttons all flow back to the presenter, except positive dialog
 * presses, which are dispatched by integer dialog code. The presenter is then called back through
 * this view's interface.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseActivity
import co.mimelix.yellorecruiter.databinding.ActivityWorkflowEvaluationBinding
import co.mimelix.yellorecruiter.users.details.UserDetailsActivity
import co.mimelix.yellorecruiter.views.BottomBar
import co.mimelix.yellorecruiter.workflows.WorkflowManager
import co.mimelix.yellorecruiter.workflows.email.WorkflowEmailActivity
import co.mimelix.yellorecruiter.workflows.evaluations.EvaluationsActivity
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.BaseWorkflowEvaluationFormFragment
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.OnFormRequestBody
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.OnFormVisible
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.completeworkflow.CompleteWorkflowFormFragment
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.reviewworkflow.ReviewWorkflowFormFragment
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.viewfeedback.ViewFeedbackActivity
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.viewworkflow.ViewWorkflowFormFragment
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.resumes.ViewResumeActivity
import co.mimelix.yellorecruiter.workflows.evaluations.evaluationactions.EvaluationActionsFragment
import co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment.activitydetails.ActivityDetailsActivity
import co.mimelix.yellorecruiter.workflows.selectassignee.SelectAssigneeActivity
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.RC2User

/**
 * Implements the presenter's view and also serves as the listener for form, actions-sheet,
 * review-button and bottom-bar callbacks, so the fragments and the bottom bar reach the presenter
 * only through this class.
 */
class WorkflowEvaluationActivity : BaseActivity<WorkflowEvaluationView, WorkflowEvaluationPresenter>(),
    WorkflowEvaluationView,
    OnFormRequestBody,
    OnFormVisible,
    EvaluationActionsFragment.OnDismiss,
    BaseWorkflowEvaluationFormFragment.OnReviewButtonClicked,
    BottomBar.OnBottomBarButtonClicked {

    /**
     * Assigned in getContentView. Any access before that point throws, because the property is
     * lateinit.
     */
    private lateinit var binding: ActivityWorkflowEvaluationBinding

    /**
     * At most one of these three is expected to be set at a time. The routing methods below check
     * them in the fixed order complete, view, review, so if several were set, the earlier one
     * would silently win.
     */
    private var completeWorkflowFormFragment: CompleteWorkflowFormFragment? = null
    private var reviewWorkflowFormFragment: ReviewWorkflowFormFragment? = null
    private var viewWorkflowFormFragment: ViewWorkflowFormFragment? = null

    /**
     * Reads the extra again on each access rather than caching it. The `!!` makes a launch without
     * the extra fail with a NullPointerException, so always start this screen through
     * getStartIntent.
     */
    private val workflowManager: WorkflowManager
        get() = intent.getParcelableExtra(EXTRA_WORKFLOW_MANAGER)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(R.id.toolbar, true)
        setHomeButtonImage(R.drawable.ic_arrow_back_white_24dp, android.R.color.white)

        // Uses binding, so getContentView must already have run by this point or the lateinit
        // access throws.
        binding.toolbar.addLayout(binding.divider)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_complete_action, menu)
        // Visibility is decided once, when the menu is built. If the presenter's answer changes
        // later, the menu must be invalidated for the change to show.
        menu.findItem(R.id.view_resume).isVisible = presenter.canViewResume()
        menu.findItem(R.id.view_profile).isVisible = presenter.canViewProfile()
        return true
    }

    /**
     * Every handled item returns true to consume the event, and unknown ids fall through to the
     * base class. The home arrow is routed through onBackPressed so it gets the same
     * unsaved-changes handling as the system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.view_profile -> {
                presenter.goToUserProfile()
                return true
            }
            R.id.view_resume -> {
                presenter.goToViewResume()
                return true
            }
            R.id.view_actions -> {
                goToViewActionsClick()
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Tells the presenter whether the current form is saved. When no complete fragment exists
     * (review or view mode), there is no editable form, so the form is reported as saved.
     */
    private fun goToViewActionsClick() {
        completeWorkflowFormFragment?.let {
            presenter.goToActivityActions(it.isSaved())
        } ?: run {
            presenter.goToActivityActions(true)
        }
    }

    /**
     * While a complete fragment is held, back handling belongs entirely to that fragment and super
     * is not called, so the activity does not finish by itself. Otherwise it behaves as a normal
     * back press.
     */
    override fun onBackPressed() {
        completeWorkflowFormFragment?.let {
            it.onBackPressed()
        } ?: super.onBackPressed()
    }

    /**
     * Public entry point that lets the presenter decide how to react to a request to leave, for
     * example by showing the exit confirmation dialog.
     */
    fun showExitConfirmDialog() {
        presenter.homeButtonPressed()
    }

    override fun getContentView(): View {
        binding = ActivityWorkflowEvaluationBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The presenter is constructed from the intent extra, so it shares the same requirement that
     * EXTRA_WORKFLOW_MANAGER was supplied.
     */
    override fun createPresenter(): WorkflowEvaluationPresenter {
        return WorkflowEvaluationPresenter(workflowManager)
    }

    /**
     * The dialog is non-cancelable (the final false argument), and its positive button is handled
     * under DIALOG_EXIT_CONFIRMATION in positiveButtonPressed. The actionName parameter is not
     * used in the text.
     */
    override fun showExitConfirmationDialog(actionName: String) {
        val title = getString(R.string.cancel_action_with_changes_title)
        val message = getString(R.string.cancel_action_with_changes_message)
        val positiveButton = getString(R.string.confirm_leave_button)
        val negativeButton = getString(R.string.cancel)

        AlertDialogFragment.getInstance(DIALOG_EXIT_CONFIRMATION, title, message, positiveButton, negativeButton, false)
            .show(supportFragmentManager, null)
    }

    /**
     * Looks up the fragment by tag first, so that after the activity is recreated the fragment
     * manager's restored instance is reused instead of a second copy being stacked in the frame
     * layout. In both cases the field is re-pointed to the live instance.
     */
    override fun showCompleteWorkflowFormFragment(workflowManager: WorkflowManager) {
        val fragmentByTag = supportFragmentManager.findFragmentByTag(TAG_COMPLETE_WORKFLOW)
        val completeWorkflowFormFragment = if (fragmentByTag is CompleteWorkflowFormFragment) {
            fragmentByTag
        } else {
            // commit() is asynchronous, so a findFragmentByTag call made right after this one,
            // before the transaction executes, would not see the fragment yet. The field
            // assignment below does not depend on that lookup.
            val completeFragment = CompleteWorkflowFormFragment.getInstance(workflowManager)
            supportFragmentManager.beginTransaction()
                .add(R.id.framelayout, completeFragment, TAG_COMPLETE_WORKFLOW)
                .commit()
            completeFragment
        }
        this.completeWorkflowFormFragment = completeWorkflowFormFragment
    }

    /**
     * Same find-or-add pattern as the complete form, under its own tag, so each mode keeps a
     * separate fragment instance.
     */
    override fun showReviewWorkflowFormFragment(workflowManager: WorkflowManager) {
        val fragmentByTag = supportFragmentManager.findFragmentByTag(TAG_REVIEW_WORKFLOW)
        val reviewWorkflowFormFragment = if (fragmentByTag is ReviewWorkflowFormFragment) {
            fragmentByTag
        } else {
            val reviewFragment = ReviewWorkflowFormFragment.getInstance(workflowManager)
            supportFragmentManager.beginTransaction()
                .add(R.id.framelayout, reviewFragment, TAG_REVIEW_WORKFLOW)
                .commit()
            reviewFragment
        }
        this.reviewWorkflowFormFragment = reviewWorkflowFormFragment
    }

    /**
     * Besides the read-only form, the view mode is the only mode here that also adds the
     * EvaluationActionsFragment, created with a true flag and added on top in the same container.
     */
    override fun showViewWorkflowFormFragment(workflowManager: WorkflowManager) {
        val fragmentByTag = supportFragmentManager.findFragmentByTag(TAG_VIEW_WORKFLOW)
        val viewWorkflowFormFragment = if (fragmentByTag is ViewWorkflowFormFragment) {
            fragmentByTag
        } else {
            // show view fragment
            val viewFragment = ViewWorkflowFormFragment.getInstance(workflowManager)
            supportFragmentManager.beginTransaction()
                .add(R.id.framelayout, viewFragment, TAG_VIEW_WORKFLOW)
                .commit()
            viewFragment
        }
        this.viewWorkflowFormFragment = viewWorkflowFormFragment

        // The Elvis operator adds the actions fragment only when none is registered under its tag,
        // which avoids a duplicate after recreation.
        supportFragmentManager.findFragmentByTag(TAG_EVALUATION_ACTIONS) ?: run {
            val fragment = EvaluationActionsFragment.getInstance(workflowManager, true)
            supportFragmentManager.beginTransaction()
                .add(R.id.framelayout, fragment, TAG_EVALUATION_ACTIONS)
                .commit()
        }
    }

    override fun setActionBarTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun setActionBarSubtitle(subtitle: String) {
        supportActionBar?.subtitle = subtitle
    }

    /**
     * Routes the call to the first held fragment in the order complete, view, review. The chain
     * stops at the first call that yields a non-null result, so a call returning Unit ends it. If
     * no fragment is held, nothing happens.
     */
    override fun showEvaluationDetails(show: Boolean) {
        completeWorkflowFormFragment?.showEvaluationFormDetails(show) ?:
        viewWorkflowFormFragment?.showEvaluationFormDetails(show) ?:
        reviewWorkflowFormFragment?.showEvaluationFormDetails(show)
    }

    override fun showDetailsEventName(show: Boolean) {
        completeWorkflowFormFragment?.showDetailsEventName(show) ?:
        viewWorkflowFormFragment?.showDetailsEventName(show) ?:
        reviewWorkflowFormFragment?.showDetailsEventName(show)
    }

    override fun setDetailsFormName(formName: String) {
        completeWorkflowFormFragment?.setDetailsFormName(formName) ?:
        viewWorkflowFormFragment?.setDetailsFormName(formName) ?:
        reviewWorkflowFormFragment?.setDetailsFormName(formName)
    }

    override fun setDetailsEventName(eventName: String) {
        completeWorkflowFormFragment?.setDetailsEventName(eventName) ?:
        viewWorkflowFormFragment?.setDetailsEventName(eventName) ?:
        reviewWorkflowFormFragment?.setDetailsEventName(eventName)
    }

    /**
     * validateName is passed through unchanged; how it is used is up to the receiving fragment.
     */
    override fun setEvaluationAssignee(assigneeName: String, validateName: Boolean) {
        completeWorkflowFormFragment?.setDetailsAssigneeName(assigneeName, validateName) ?:
        viewWorkflowFormFragment?.setDetailsAssigneeName(assigneeName, validateName) ?:
        reviewWorkflowFormFragment?.setDetailsAssigneeName(assigneeName, validateName)
    }

    /**
     * Submitting feedback exists only on the complete form, so in review or view mode this call
     * and hideSubmitting do nothing.
     */
    override fun showSubmitting() {
        completeWorkflowFormFragment?.showSubmitting()
    }

    override fun hideSubmitting() {
        completeWorkflowFormFragment?.hideSubmitting()
    }

    /**
     * Wrapped in runOnUiThread so the presenter may call this from a background thread. If it is
     * called on the main thread, the block runs immediately. The transition keeps this screen in
     * place while the feedback screen slides in from the bottom.
     */
    override fun goToReviewFeedback(workflowManager: WorkflowManager) {
        runOnUiThread {
            val intent = ViewFeedbackActivity.getStartIntent(this, workflowManager)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        }
    }

    override fun showEvaluationLayout(show: Boolean) {
        binding.stickyEvaluations.layoutEvaluations.isVisible = show
    }

    /**
     * Only the complete or review form can be validated. If neither is held, for example in view
     * mode, this throws IllegalStateException instead of doing nothing, so the presenter must call
     * it only in those modes.
     */
    override fun validateForm() {
        completeWorkflowFormFragment?.validateForm() ?:
        ( reviewWorkflowFormFragment ?: throw IllegalStateException(EXCEPTION_VALIDATE_FORM) )
            .validateForm()
    }

    override fun showProgressBar(show: Boolean) {
        binding.progressBar.isVisible = show
    }

    override fun showSaveLayout(show: Boolean) {
        // Hides or shows the whole bottom bar, while the show* methods below change only its
        // primary label.
        binding.bottomBar.visibility = isVisibleOrGone(show)
    }

    override fun showSuccessDialog(subjectName: String) {
        val title = getString(R.string.success_title)
        val message = getString(R.string.workflow_action_completed_success_message, subjectName)
        val positiveButton = getString(R.string.im_done)

        AlertDialogFragment.getInstance(DIALOG_SUCCESS, title, message, positiveButton, null)
            .show(supportFragmentManager, null)
    }

    override fun showErrorDialog() {
        val title = getString(R.string.api_error_title)
        val message = getString(R.string.api_submit_error)

        AlertDialogFragment.getInstance(DIALOG_ERROR, title, message, null, null)
            .show(supportFragmentManager, null)
    }

    override fun showContinue() {
        binding.bottomBar.setPrimaryButtonText(R.string.continue_action)
    }

    override fun showSubmit() {
        binding.bottomBar.setPrimaryButtonText(R.string.submit_action)
    }

    override fun showNextAction() {
        binding.bottomBar.setPrimaryButtonText(R.string.next_action)
    }

    /**
     * A null secondary text is passed when visible is false.
     */
    override fun showSaveAsDraft(visible: Boolean) {
        val secondaryText = if (visible) getString(R.string.complete_evaluation_save_as_draft) else null

        binding.bottomBar.setSecondaryButtonText(secondaryText)
    }

    override fun draftSaved(subjectName: String) {
        val message = getString(R.string.workflow_save_draft_success, subjectName)
        val positiveButton = getString(R.string.im_done)

        AlertDialogFragment.getInstance(DIALOG_DRAFT_SUCCESS, null, message, positiveButton, null)
            .show(supportFragmentManager, null)
    }

    override fun goToSelectAssignee(workflowManager: WorkflowManager) {
        // The selected assignee comes back as an activity result under REQUEST_SELECT_ASSIGNEE.
        startActivityForResult(SelectAssigneeActivity.getStartIntent(this, workflowManager), REQUEST_SELECT_ASSIGNEE)
    }

    override fun goToViewResume(subject: RC2User) {
        startActivity(ViewResumeActivity.getStartIntent(this, subject))
    }

    override fun goToUserProfile(subject: RC2User) {
        startActivity(UserDetailsActivity.getStartIntent(this, subject, false))
    }

    override fun goToWorkflowEmail(workflowManager: WorkflowManager) {
        // The email screen's result is tagged with REQUEST_EMAIL.
        startActivityForResult(WorkflowEmailActivity.getStartIntent(this, workflowManager), REQUEST_EMAIL)
    }

    override fun goToActivityActions(workflowManager: WorkflowManager) {
        startActivity(ActivityDetailsActivity.getStartIntent(this, workflowManager))
    }

    override fun exit() {
        finish()
    }

    override fun showNextActions(show: Boolean) {
        binding.bottomSheetAvailableActions.isVisible = show
    }

    /**
     * Invoked by the actions fragment. A dismissed sheet hides the available-actions area, and a
     * non-dismissed one shows it.
     */
    override fun onDismiss(dismissed: Boolean) {
        showNextActions(!dismissed)
    }

    override fun onFormRequestBody(requestBody: Map<String, Any>) {
        presenter.requestBodyReceived(requestBody)
    }

    override fun onFormVisible() {
        presenter.formVisible()
    }

    override fun onReviewButtonClicked() {
        presenter.reviewButtonClicked()
    }

    /**
     * Always hands the presenter a list. When no complete fragment is held, or it returns null,
     * the list is empty rather than null.
     */
    override fun getAnswers() {
        val answers = mutableListOf<Map<String, Any>>()
        completeWorkflowFormFragment?.getAnswers()?.let {
            answers.addAll(it)
        }

        presenter.answersReceived(answers)
    }

    /**
     * Dialogs are told apart only by their integer code, so each code in the companion must stay
     * unique. Both success dialogs lead to EvaluationsActivity with the argument 1. Codes not
     * handled here, including DIALOG_ERROR, go to the base class.
     */
    override fun positiveButtonPressed(dialogCode: Int, args: Bundle?) {
        when (dialogCode) {
            DIALOG_EXIT_CONFIRMATION -> presenter.exit()
            DIALOG_SUCCESS,
            DIALOG_DRAFT_SUCCESS -> {
                startActivity(EvaluationsActivity.getStartIntent(this, 1))
            }
            else -> {
                super.positiveButtonPressed(dialogCode, args)
            }
        }
    }

    override fun showViewResumeOffline() {
        AlertDialogFragment.getOfflineInstance(R.string.document_viewer_error_network_message)
            .show(supportFragmentManager, null)
    }

    override fun showViewProfileOffline() {
        AlertDialogFragment.getOfflineInstance(R.string.workflow_load_profile_offline_error)
            .show(supportFragmentManager, null)
    }

    override fun continueActionOffline() {
        AlertDialogFragment.getOfflineInstance(R.string.workflow_continue_offline_error)
            .show(supportFragmentManager, null)
    }

    override fun completeActionOffline() {
        AlertDialogFragment.getOfflineInstance(R.string.workflow_submit_offline_error)
            .show(supportFragmentManager, null)
    }

    override fun saveAsDraftError() {
        AlertDialogFragment.getApiErrorInstance(R.string.save_draft_api_error).show(supportFragmentManager, null)
    }

    override fun showErrorLoading() {
        AlertDialogFragment.getApiErrorInstance(R.string.workflow_load_api_error)
            .show(supportFragmentManager, null)
    }

    override fun showDraftOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.workflow_save_draft_offline_error)
            .show(supportFragmentManager, null)
    }

    override fun onBottomBarButtonClicked(button: Int) {
        presenter.bottomBarClicked(button)
    }

    companion object {

        /**
         * Dialog codes must not collide with each other or with codes the base class handles in
         * positiveButtonPressed.
         */
        private const val DIALOG_EXIT_CONFIRMATION = 1
        private const val DIALOG_SUCCESS = 2
        private const val DIALOG_ERROR = 4
        private const val DIALOG_DRAFT_SUCCESS = 6
        private const val EXTRA_WORKFLOW_MANAGER = "workflowmanager"
        /**
         * Request codes used to recognize activity results from the assignee and email screens.
         */
        private const val REQUEST_SELECT_ASSIGNEE = 2990
        private const val REQUEST_EMAIL = 2991
        private const val EXCEPTION_VALIDATE_FORM = "Validate form only available when CompleteWorkflowFormFragment or ReviewWorkflowFormFragment is visible."
        /**
         * Public tags are used both to find restored fragments and to add new ones. Changing one
         * would stop the lookup from matching fragments restored under the old tag.
         */
        const val TAG_COMPLETE_WORKFLOW = "complete_workflow_fragment"
        const val TAG_REVIEW_WORKFLOW = "review_workflow_fragment"
        const val TAG_VIEW_WORKFLOW = "view_workflow_fragment"
        const val TAG_EVALUATION_ACTIONS = "evaluation_actions_fragment"

        /**
         * The only builder shown for this screen. It stores the WorkflowManager under the same key
         * that the workflowManager property later reads with getParcelableExtra.
         */
        fun getStartIntent(context: Context, workflowManager: WorkflowManager): Intent {
            return Intent(context, WorkflowEvaluationActivity::class.java).apply {
                putExtra(EXTRA_WORKFLOW_MANAGER, workflowManager)
            }
        }
    }
}

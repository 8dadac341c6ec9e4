/*
 * Shows the workflow actions for one evaluation, split into available and unavailable entries, and
 * hands a tapped action to the presenter. The presenter then calls back into this fragment to open
 * another screen, show a dialog, or switch between the loading, empty and loaded states. The
 * presenter is built from the WorkflowManager that getInstance puts in the arguments. The host
 * activity is told about loading changes and dismiss requests only if it implements
 * OnActionsLoading or OnDismiss. Dialog button presses return through positiveButtonPressed and
 * negativeButtonPressed, keyed by the dialog ids in the companion object.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.evaluationactions

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import co.mimelix.yellorecruiter.Mode
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseFragment
import co.mimelix.yellorecruiter.databinding.FragmentEvaluationActionsBinding
import co.mimelix.yellorecruiter.home.HomeActivity
import co.mimelix.yellorecruiter.setNewColorFilter
import co.mimelix.yellorecruiter.utils.Util
import co.mimelix.yellorecruiter.views.BottomLineItemDecoration
import co.mimelix.yellorecruiter.workflows.WorkflowManager
import co.mimelix.yellorecruiter.workflows.email.WorkflowEmailActivity
import co.mimelix.yellorecruiter.workflows.evaluations.EvaluationsActivity
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.WorkflowEvaluationActivity
import co.mimelix.yellorecruiter.workflows.selectassignee.SelectAssigneeActivity
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.RC2Action
import timber.log.Timber

class EvaluationActionsFragment : BaseFragment<EvaluationActionsView, EvaluationActionsPresenter>(),
    EvaluationActionsView, EvaluationActionsAdapter.OnItemClickListener, AlertDialogFragment.AlertDialogInterface {

    /**
     * Implemented by the host activity to learn when the action list starts or stops loading. It
     * is picked up in onAttach.
     */
    interface OnActionsLoading {
        fun onActionsLoading(startLoading: Boolean)
    }

    /**
     * Implemented by the host to be asked to close. The sub-header click always passes true.
     */
    interface OnDismiss {
        fun onDismiss(dismissAll: Boolean)
    }

    /**
     * Set in onCreateView. The binding getter throws if it is read before then.
     */
    private var _binding: FragmentEvaluationActionsBinding? = null

    private val binding: FragmentEvaluationActionsBinding
        get() = _binding!!

    /**
     * Created in initActionsList and null until the view exists. The safe calls in
     * addAvailableActions and addUnavailableActions drop updates made before then.
     */
    private var evaluationActionsAdapter: EvaluationActionsAdapter? = null

    private var onActionsLoading: OnActionsLoading? = null
    private var onDismiss: OnDismiss? = null

    override fun getLayoutRes(): Int = R.layout.fragment_evaluation_actions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEvaluationActionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.textSubHeader.setOnClickListener { actionSubHeaderClick() }

        // The sub-header always gets its click listener, but it is visible, in capitals, only when
        // the fragment was created with the show-close flag set.
        if (showClose()) {
            binding.header.textSubHeader.visibility = View.VISIBLE
            binding.header.textSubHeader.isAllCaps = true
        } else {
            binding.header.textSubHeader.visibility = View.GONE
        }

        initActionsList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both callbacks are optional. A host that implements neither simply receives no
        // notifications.
        if (context is OnActionsLoading) {
            onActionsLoading = context
        }
        if (context is OnDismiss) {
            onDismiss = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the activity after detaching.
        onActionsLoading = null
        onDismiss = null
    }

    override fun createPresenter(): EvaluationActionsPresenter {
        // Null when arguments are missing or lack the manager; the presenter receives that null as
        // is.
        return EvaluationActionsPresenter(arguments?.getParcelable<WorkflowManager>(ARGUMENT_WORKFLOW_MANAGER))
    }

    /**
     * Complete, view, review and form-feedback actions all open the same evaluation screen with
     * the same request code. Only the presenter's choice of method differs.
     */
    override fun startCompleteAction(workflowManager: WorkflowManager) {
        startActivityForResult(
            WorkflowEvaluationActivity.getStartIntent(requireContext(), workflowManager), REQUEST_CODE_COMPLETE_EVALUATION
        )
    }

    override fun startViewAction(workflowManager: WorkflowManager) {
        startActivityForResult(
            WorkflowEvaluationActivity.getStartIntent(requireContext(), workflowManager), REQUEST_CODE_COMPLETE_EVALUATION
        )
    }

    override fun startReviewAction(workflowManager: WorkflowManager) {
        startActivityForResult(
            WorkflowEvaluationActivity.getStartIntent(requireContext(), workflowManager),
            REQUEST_CODE_COMPLETE_EVALUATION
        )
    }

    override fun showOfflineActionSelectedDialog() {
        AlertDialogFragment.getOfflineInstance(R.string.workflow_load_action_offline_error).show(
            childFragmentManager, null
        )
    }

    override fun showOfflineDialog() {
        AlertDialogFragment.getOfflineInstance(R.string.load_activity_details_offline_error).show(
            childFragmentManager, null
        )
    }

    override fun showContinueActionOffline() {
        AlertDialogFragment.getOfflineInstance(R.string.workflow_continue_offline_error).show(
            childFragmentManager, null
        )
    }

    override fun showApiError() {
        AlertDialogFragment.getApiErrorInstance(R.string.load_activity_page_api_error).show(
            childFragmentManager, null
        )
    }

    /**
     * Uses the same request code as the evaluation screen, so a result cannot be told apart by
     * request code alone.
     */
    override fun startSelectAssignee(workflowManager: WorkflowManager) {
        startActivityForResult(
            SelectAssigneeActivity.getStartIntent(requireContext(), workflowManager),
            REQUEST_CODE_COMPLETE_EVALUATION
        )
    }

    override fun startWorkflowEmail(workflowManager: WorkflowManager) {
        startActivityForResult(
            WorkflowEmailActivity.getStartIntent(requireContext(), workflowManager),
            REQUEST_CODE_COMPLETE_EVALUATION
        )
    }

    override fun startViewFormFeedback(workflowManager: WorkflowManager) {
        startActivityForResult(
            WorkflowEvaluationActivity.getStartIntent(requireContext(), workflowManager),
            REQUEST_CODE_COMPLETE_EVALUATION
        )
    }

    /**
     * Yes returns through positiveButtonPressed as DIALOG_COMPLETE_ACTION_CONFIRMATION, and Cancel
     * through negativeButtonPressed.
     */
    override fun showCompleteActionDialog() {
        val title: String = getString(R.string.workflow_complete_action_title)
        val message: String = getString(R.string.workflow_complete_action_message)
        val ok: String = getString(R.string.btn_yes)
        val notOk: String = getString(R.string.cancel)

        AlertDialogFragment.getInstance(DIALOG_COMPLETE_ACTION_CONFIRMATION, title, message, ok, notOk).show(
            childFragmentManager, null
        )
    }

    override fun showError() {
        AlertDialogFragment.getApiErrorInstance(R.string.load_activity_details_api_error).show(
            childFragmentManager, null
        )
    }

    /**
     * Has only a positive button, and pressing it opens the evaluations screen.
     */
    override fun showActionComplete(subjectName: String) {
        AlertDialogFragment.getInstance(
            DIALOG_COMPLETE_ACTION_COMPLETE,
            getString(R.string.success_title),
            getString(R.string.workflow_action_completed_success_message, subjectName),
            getString(R.string.im_done), null
        ).show(childFragmentManager, null)
    }

    /**
     * Forces a layout pass on the list before it is made visible again.
     */
    override fun showLoadedState(visible: Boolean) {
        if (visible) {
            binding.evaluationActions.requestLayout()
            binding.evaluationActions.visibility = View.VISIBLE
        } else {
            binding.evaluationActions.visibility = View.GONE
        }
    }

    override fun showEmptyState(visible: Boolean) {
        binding.layoutEmpty.visibility = isVisibleOrGone(visible)
    }

    /**
     * The host is notified before the local spinner changes, so both follow the same flag.
     */
    override fun showLoadingState(visible: Boolean) {
        onActionsLoading?.onActionsLoading(visible)
        binding.layoutLoading.visibility = isVisibleOrGone(visible)
    }

    override fun addAvailableActions(available: MutableList<RC2Action>) {
        evaluationActionsAdapter?.addAvailableActions(available)
    }

    override fun addUnavailableActions(unavailable: MutableList<RC2Action>) {
        evaluationActionsAdapter?.addUnavailableActions(unavailable)
    }

    /**
     * Builds a two-stop gradient from the given colour passed through Util.darkenColor with
     * factors 0.3 and 0.9. BOTTOM_TOP puts colors[0] at the bottom and colors[1] at the top. The
     * spinner is tinted white so it stands out against that background.
     */
    override fun setActionsBackgroundColor(color: Int) {
        val colors = IntArray(2)
        colors[0] = Util.darkenColor(color, 0.3f)
        colors[1] = Util.darkenColor(color, 0.9f)
        val colorDrawable = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
        binding.layoutRoot.background = colorDrawable
        binding.progressBar.indeterminateDrawable.setNewColorFilter(
            ContextCompat.getColor(requireContext(), android.R.color.white),
            Mode.SRC_IN
        )
    }

    override fun onItemClick(action: RC2Action) {
        presenter.onActionSelected(action)
    }

    /**
     * The chosen action travels in the dialog bundle, so confirming with DIALOG_NOT_SAVED can hand
     * it back to the presenter.
     */
    override fun showActionNotSavedDialog(action: RC2Action) {
        val title: String = getString(R.string.cancel_action_with_changes_title)
        val message: String = getString(R.string.cancel_action_with_changes_message)
        val ok: String = getString(R.string.confirm_leave_button)
        val notOk: String = getString(R.string.cancel)

        val bundle = Bundle()
        bundle.putParcelable(BUNDLE_ACTION, action)

        AlertDialogFragment.getInstance(DIALOG_NOT_SAVED, title, message, ok, notOk, bundle).show(
            childFragmentManager, null
        )
    }

    override fun startHome() {
        val intent = HomeActivity.getStartIntent(requireContext())
        // CLEAR_TOP brings an existing home activity in the back stack to the front and closes the
        // activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    override fun positiveButtonPressed(id: Int, data: Bundle?) {
        when (id) {
            DIALOG_ACTIVITY_DETAILS_ERROR -> {
                activity?.finish()
            }

            DIALOG_COMPLETE_ACTION_COMPLETE -> {
                startActivity(EvaluationsActivity.getStartIntent(requireContext(), 1))
            }

            DIALOG_COMPLETE_ACTION_CONFIRMATION -> {
                // The presenter carries out the completion; showActionComplete is its success
                // callback.
                presenter.onCompleteActionConfirmed()
            }

            DIALOG_NOT_SAVED -> {
                // Null if the dialog returned no bundle, and the presenter receives that null.
                val action = data?.getParcelable<RC2Action>(BUNDLE_ACTION)
                presenter.ignoreSavedChanges(action)
            }

            // Reached when a dialog with the library's offline id is confirmed.
            AlertDialogFragment.OFFLINE_DIALOG -> {
                presenter.offlineErrorConfirmed()
            }

            else -> {
                // Unknown ids are only logged, so adding a dialog requires a branch here.
                Timber.w("positiveButtonPressed does not support the following ID: %d", id)
            }
        }
    }

    /**
     * Only the completion confirmation reacts to Cancel. Other ids are ignored without logging.
     */
    override fun negativeButtonPressed(id: Int, data: Bundle?) {
        when (id) {
            DIALOG_COMPLETE_ACTION_CONFIRMATION -> presenter.onCompleteActionCancelled()
        }
    }

    /**
     * Hides the whole root, whereas showLoadedState toggles only the list.
     */
    override fun show(show: Boolean) {
        binding.layoutRoot.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun actionSubHeaderClick() {
        onDismiss?.onDismiss(true)
    }

    private fun initActionsList() {
        // Passes the nullable context. This runs from onViewCreated, while the fragment is
        // attached.
        val adapter = EvaluationActionsAdapter(context)
        adapter.setOnItemClickListener(this)
        evaluationActionsAdapter = adapter

        val evaluationActions = binding.evaluationActions
        // Both the layout manager and the divider decoration use the RecyclerView's own context.
        evaluationActions.layoutManager = LinearLayoutManager(evaluationActions.context)
        evaluationActions.addItemDecoration(
            BottomLineItemDecoration(evaluationActions.context, R.drawable.list_divider)
        )
        evaluationActions.adapter = evaluationActionsAdapter
    }

    /**
     * False when arguments are missing or the flag was never set.
     */
    private fun showClose(): Boolean {
        return arguments?.getBoolean(ARGUMENT_SHOW_CLOSE, false) ?: false
    }

    companion object {
        /**
         * Shared by every activity this fragment starts for a result.
         */
        const val REQUEST_CODE_COMPLETE_EVALUATION: Int = 1
        const val ARGUMENT_SHOW_CLOSE: String = "show_close"
        const val ARGUMENT_WORKFLOW_MANAGER: String = "workflow_manager"
        /**
         * Ids that link each AlertDialogFragment shown here to its branch in the button callbacks.
         */
        const val DIALOG_ACTIVITY_DETAILS_ERROR: Int = 1
        const val DIALOG_COMPLETE_ACTION_COMPLETE: Int = 2
        const val DIALOG_COMPLETE_ACTION_CONFIRMATION: Int = 4
        const val DIALOG_NOT_SAVED: Int = 6
        const val BUNDLE_ACTION: String = "action"

        /**
         * arrowUp is stored as the show-close flag, which decides whether the sub-header is shown.
         */
        fun getInstance(workflowManager: WorkflowManager, arrowUp: Boolean): EvaluationActionsFragment {
            val arguments = Bundle()
            arguments.putParcelable(ARGUMENT_WORKFLOW_MANAGER, workflowManager)
            arguments.putBoolean(ARGUMENT_SHOW_CLOSE, arrowUp)

            val fragment = EvaluationActionsFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}

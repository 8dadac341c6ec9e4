/*
 * Screen for picking one user as the assignee of a workflow step, with all decisions left to
 * SelectAssigneePresenter. onCreate builds the toolbar and a single-select user list, then asks
 * the presenter to set up the view and load the first batch of users. Reaching the bottom of the
 * list calls the same loadData again, and each user tapped is passed to the presenter. The
 * presenter drives the rest through this view's methods: it appends users, marks the selection,
 * switches between Continue and Submit, and shows dialogs or opens the email or search screens,
 * with the success dialog leading on to EvaluationsActivity.
 */
package co.mimelix.yellorecruiter.workflows.selectassignee

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import butterknife.OnClick
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseActivity
import co.mimelix.yellorecruiter.databinding.ActivitySelectAssigneeBinding
import co.mimelix.yellorecruiter.users.list.UserListAdapter
import co.mimelix.yellorecruiter.views.BottomBar
import co.mimelix.yellorecruiter.views.BottomLineItemDecoration
import co.mimelix.yellorecruiter.views.LCERecyclerView
import co.mimelix.yellorecruiter.workflows.WorkflowManager
import co.mimelix.yellorecruiter.workflows.email.WorkflowEmailActivity
import co.mimelix.yellorecruiter.workflows.evaluations.EvaluationsActivity
import co.mimelix.yellorecruiter.workflows.selectassignee.assigneesearch.AssigneeSearchActivity
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.RC2User

class SelectAssigneeActivity :
    BaseActivity<SelectAssigneeView, SelectAssigneePresenter>(),
    SelectAssigneeView,
    UserListAdapter.OnUserSelectedListener,
    LCERecyclerView.BottomScrollListener,
    BottomBar.OnBottomBarButtonClicked {

    /**
     * Created in initAssigneeListView; until then every call made through it with ?. does nothing,
     * so users delivered earlier would be silently dropped.
     */
    private var userListAdapter: UserListAdapter? = null
    /**
     * Assigned only in getContentView; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySelectAssigneeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(R.id.toolbar, true)
        setHomeButtonImage(R.drawable.ic_arrow_back_white_24dp, android.R.color.white)
        setActionBarSubtitle(getString(R.string.select_assignee_page_subtitle))

        // The adapter and scroll listener are in place before the first loadData, so loaded users
        // and bottom-scroll events have somewhere to go.
        initAssigneeListView()

        presenter.setupBaseView()
        presenter.loadData()
    }

    override fun getContentView(): View {
        binding = ActivitySelectAssigneeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): SelectAssigneePresenter {
        // Reads back the manager that getStartIntent stored under EXTRA_WORKFLOW_MANAGER.
        val workflowManager = intent.getParcelableExtra<WorkflowManager>(EXTRA_WORKFLOW_MANAGER)
        return SelectAssigneePresenter(workflowManager)
    }

    override fun addAssignees(users: List<RC2User?>) {
        userListAdapter?.addItems(users)
    }

    override fun setActionBarTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun setActionBarSubtitle(subtitle: String) {
        supportActionBar?.subtitle = subtitle
    }

    /**
     * Turns a presenter error code from the companion constants into a title and message; both
     * loading codes share one message, and any unknown code falls back to the generic error text.
     */
    override fun showErrorDialog(errorType: Int) {
        val errorTitle: String
        val errorMessage: String

        when (errorType) {
            ERROR_API_LOADING_ASSIGNEES, ERROR_API_LOADING_ADDITIONAL_ASSIGNEES -> {
                errorTitle = getString(R.string.api_error_title)
                errorMessage = getString(R.string.workflow_select_assignee_api_error)
            }
            ERROR_API_SUBMITTING_REQUEST -> {
                errorTitle = getString(R.string.api_error_title)
                errorMessage = getString(R.string.api_submit_error)
            }
            ERROR_NO_ASSIGNEE_SELECTED -> {
                errorTitle = getString(R.string.missing_selection_requirement_error_title)
                errorMessage = getString(R.string.select_assignee_error_no_assignee_selected)
            }
            ERROR_OFFLINE -> {
                errorTitle = getString(R.string.offline_error_title)
                errorMessage = getString(R.string.workflow_select_assignee_offline_error)
            }
            else -> {
                errorTitle = getString(R.string.api_error_title)
                errorMessage = getString(R.string.error)
            }
        }

        // Tagged ERROR_DIALOG, so its positive button falls through to the base handling in
        // positiveButtonPressed.
        AlertDialogFragment.getInstance(ERROR_DIALOG, errorTitle, errorMessage, null, null)
            .show(supportFragmentManager, null)
    }

    override fun showSuccessDialog(subjectName: String) {
        val successTitle = getString(R.string.success_title)
        val successMessage = getString(R.string.workflow_action_completed_success_message, subjectName)

        AlertDialogFragment.getInstance(SUCCESS_DIALOG, successTitle, successMessage, getString(R.string.im_done), null)
            .show(supportFragmentManager, null)
    }

    override fun setEmptyListText() {
        binding.lcerecyclerview.setEmptyText(getString(R.string.select_assignee_empty_search_result))
    }

    override fun showEmptyView() {
        binding.lcerecyclerview.showEmptyView()
    }

    /**
     * True shows the list's loading state with its text, and false shows the list content; the
     * empty view is shown only through showEmptyView.
     */
    override fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.lcerecyclerview.showLoading(false)
            binding.lcerecyclerview.setLoadingText(getString(R.string.select_assignee_loading_assignees), null)
        } else {
            binding.lcerecyclerview.showContent()
        }
    }

    override fun startEmailActivity(workflowManager: WorkflowManager) {
        startActivityForResult(WorkflowEmailActivity.getStartIntent(this, workflowManager), REQUEST_WORKFLOW_EMAIL)
    }

    override fun showContinue() {
        binding.bottomBar.setPrimaryButtonText(R.string.btn_continue)
    }

    override fun showSubmit() {
        binding.bottomBar.setPrimaryButtonText(R.string.submit_action)
    }

    override fun startAssigneeSearch(workflowManager: WorkflowManager) {
        startActivityForResult(AssigneeSearchActivity.getStartIntent(this, workflowManager), REQUEST_ASSIGNEE_SEARCH)
    }

    override fun showOfflineSubmitError() {
        AlertDialogFragment.getOfflineInstance(R.string.workflow_submit_offline_error)
            .show(supportFragmentManager, null)
    }

    override fun showOfflineSearchError() {
        AlertDialogFragment.getOfflineInstance(R.string.assignee_search_offline_error_message)
            .show(supportFragmentManager, null)
    }

    override fun showOfflineEmailError() {
        AlertDialogFragment.getOfflineInstance(R.string.workflow_load_email_offline_error)
            .show(supportFragmentManager, null)
    }

    /**
     * Lets the presenter push its chosen user back into the list, for example after a search
     * result, so the radio button matches.
     */
    override fun setSelected(selectedUser: RC2User?) {
        userListAdapter?.setSelected(selectedUser)
    }

    override fun onUserSelected(user: RC2User) {
        presenter.setSelectedAssignee(user)
    }

    /**
     * The list is single-select, so the presenter only needs to hear about new selections.
     */
    override fun onUserDeselected(user: RC2User) {
        // Not needed...
    }

    /**
     * Every bottom-scroll event asks for more users through the same loadData call used at
     * start-up, so any paging or duplicate-request checks have to live in the presenter.
     */
    override fun scrolledToBottom() {
        presenter.loadData()
    }

    /**
     * Only the success dialog is handled here; every other dialog id goes to the base activity.
     */
    override fun positiveButtonPressed(dialogId: Int, output: Bundle?) {
        if (SUCCESS_DIALOG == dialogId) {
            startActivity(EvaluationsActivity.getStartIntent(this, 1))
        } else {
            super.positiveButtonPressed(dialogId, output)
        }
    }

    /**
     * buttonId is ignored, so any bottom bar button counts as submit.
     */
    override fun onBottomBarButtonClicked(buttonId: Int) {
        presenter.submitClicked()
    }

    @OnClick(R.id.layout_assignee_search)
    fun layoutAssigneeSearchClicked() {
        presenter.assigneeSearchClicked()
    }

    /**
     * Sets up one-choice selection with radio buttons on the left and no pull-to-refresh, and adds
     * a divider below each row.
     */
    private fun initAssigneeListView() {
        userListAdapter = UserListAdapter(this).apply {
            setMultiSelect(false)
            showLeftRadioButton(true)
            setOnUserSelectedListener(this@SelectAssigneeActivity)
        }

        with(binding.lcerecyclerview) {
            setPullToRefresh(false)
            setAdapter(userListAdapter)
            setBottomScrollListener(this@SelectAssigneeActivity)
            val divider = BottomLineItemDecoration(context, R.drawable.list_divider)
            recyclerView.addItemDecoration(divider)
        }
    }

    /**
     * Dialog ids and error codes are separate number sets: SUCCESS_DIALOG and
     * ERROR_API_LOADING_ASSIGNEES are both 1, as are ERROR_DIALOG and
     * ERROR_API_LOADING_ADDITIONAL_ASSIGNEES at 2, so the two sets must not be mixed.
     */
    companion object {
        const val EXTRA_WORKFLOW_MANAGER = "workflow_manager"
        /**
         * Request codes for the search and email screens opened with startActivityForResult.
         */
        const val REQUEST_ASSIGNEE_SEARCH = 41395
        const val REQUEST_WORKFLOW_EMAIL = 42314
        const val SUCCESS_DIALOG = 1
        const val ERROR_DIALOG = 2
        const val ERROR_API_LOADING_ASSIGNEES = 1
        const val ERROR_API_LOADING_ADDITIONAL_ASSIGNEES = 2
        const val ERROR_API_SUBMITTING_REQUEST = 3
        const val ERROR_NO_ASSIGNEE_SELECTED = 4
        const val ERROR_OFFLINE = 5

        /**
         * Builds the only intent this screen reads: the WorkflowManager parcelable that
         * createPresenter takes from EXTRA_WORKFLOW_MANAGER.
         */
        fun getStartIntent(context: Context, workflowManager: WorkflowManager): Intent {
            return Intent(context, SelectAssigneeActivity::class.java).apply {
                putExtra(EXTRA_WORKFLOW_MANAGER, workflowManager)
            }
        }
    }
}

/*
 * Shows a searchable, paged list of users from which exactly one assignee is picked, then either
 * submits the workflow or moves on to the email step. The layout binding is created in
 * getContentView and read from onCreate onward. onCreate wraps the list view and empty layout in
 * an ActivitySearchAdapter, attaches a single-select UserListAdapter to it, and then lets the
 * presenter set up the view. The presenter receives search-text events, selections, bottom-scroll
 * and button events from this screen. It answers through the AssigneeSearchView callbacks, which
 * fill or clear the list, switch the empty state, relabel the button and show dialogs.
 */
package co.mimelix.yellorecruiter.workflows.selectassignee.assigneesearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseActivity
import co.mimelix.yellorecruiter.base.search.ActivitySearchAdapter
import co.mimelix.yellorecruiter.databinding.ActivityAssigneeSearchBinding
import co.mimelix.yellorecruiter.users.list.UserListAdapter
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent
import co.mimelix.yellorecruiter.views.BottomBar
import co.mimelix.yellorecruiter.views.BottomLineItemDecoration
import co.mimelix.yellorecruiter.views.ClearToggleSearchView
import co.mimelix.yellorecruiter.views.LCERecyclerView
import co.mimelix.yellorecruiter.workflows.WorkflowManager
import co.mimelix.yellorecruiter.workflows.email.WorkflowEmailActivity
import co.mimelix.yellorecruiter.workflows.evaluations.EvaluationsActivity

import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.RC2User

/**
 * AssigneeSearchActivity
 *
 * AssigneeSearchActivity extended from BaseActivity allows user to search and select one assignee from list of
 * users.
 */
class AssigneeSearchActivity : BaseActivity<AssigneeSearchView, AssigneeSearchPresenter>(), AssigneeSearchView,
    UserListAdapter.OnUserSelectedListener, LCERecyclerView.BottomScrollListener,
    BottomBar.OnBottomBarButtonClicked, ActivitySearchAdapter.SearchableActivity, LCERecyclerView.SearchScrollListener {

    /**
     * Lateinit, first assigned in getContentView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAssigneeSearchBinding
    /**
     * Nullable, and every use goes through a safe call, so list, menu and search calls made before
     * onCreate assigns it do nothing.
     */
    private var activitySearchAdapter: ActivitySearchAdapter<AssigneeSearchActivity, UserListAdapter>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(R.id.toolbar, true)
        // Must run before initAssigneeListView, which stores the list adapter into this object; in
        // the other order that assignment would be silently skipped.
        activitySearchAdapter = ActivitySearchAdapter(this, binding.lceview, binding.layoutEmpty)
        initAssigneeListView()
        // Runs last, so the list adapter and scroll listeners are already attached when the
        // presenter starts driving the view.
        presenter.setupBaseView()
    }

    /**
     * Returns false, so no menu is shown, when the search adapter is not yet created.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = activitySearchAdapter?.onCreateOptionsMenu(menu) ?: false

    override fun getContentView(): View? {
        binding = ActivityAssigneeSearchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): AssigneeSearchPresenter {
        // Reads the workflow manager that getStartIntent stores under the same key;
        // getParcelableExtra gives null if the extra is absent.
        return AssigneeSearchPresenter(intent.getParcelableExtra(EXTRA_WORKFLOW_MANAGER))
    }

    override fun setSelected(selectedUser: RC2User) {
        activitySearchAdapter?.listAdapter?.setSelected(selectedUser)
    }

    /**
     * The list only reports the tap; the chosen assignee is kept by the presenter, which
     * submitClicked later uses.
     */
    override fun onUserSelected(user: RC2User) {
        presenter.setSelectedAssignee(user)
    }

    override fun onUserDeselected(user: RC2User) {
        // Do nothing, this should never be called because MultiSelect is off.
    }

    override fun scrolledToBottom() {
        presenter.loadData()
    }

    /**
     * Appends rather than replaces, so pages loaded by scrolledToBottom accumulate until
     * clearAssignees empties the list; content is only shown when a list adapter exists.
     */
    override fun addAssignees(users: List<RC2User>) {
        activitySearchAdapter?.listAdapter?.let { listAdapter ->
            listAdapter.addItems(users)
            binding.lceview.showContent()
        }
    }

    override fun clearAssignees() {
        activitySearchAdapter?.listAdapter?.clearItems()
    }

    /**
     * Maps an error code to title and message strings; an unlisted code falls to the generic
     * branch, e.g. 3 gives the API error title with the plain error message.
     */
    override fun showErrorDialog(errorType: Int) {
        val title: String
        val message: String
        when (errorType) {
            ERROR_OFFLINE -> {
                title = getString(R.string.offline_error_title)
                message = getString(R.string.workflow_select_assignee_offline_error)
            }
            ERROR_NO_ASSIGNEE_SELECTED -> {
                title = getString(R.string.missing_selection_requirement_error_title)
                message = getString(R.string.select_assignee_error_no_assignee_selected)
            }
            ERROR_API_SUBMITTING_REQUEST -> {
                title = getString(R.string.api_error_title)
                message = getString(R.string.api_submit_error)
            }
            ERROR_API_SEARCHING -> {
                title = getString(R.string.api_error_title)
                message = getString(R.string.search_api_error)
            }
            else -> {
                title = getString(R.string.api_error_title)
                message = getString(R.string.error)
            }
        }
        // Tagged ERROR_DIALOG, so its positive button is handled by the base class in
        // positiveButtonPressed.
        AlertDialogFragment.getInstance(ERROR_DIALOG, title, message, null, null).show(
            supportFragmentManager, null)
    }

    override fun showSuccessDialog(subjectName: String) {
        val title = getString(R.string.success_title)
        // The subject's name is formatted into the success message.
        val message = getString(R.string.workflow_action_completed_success_message, subjectName)
        val positiveButtonText = getString(R.string.im_done)
        AlertDialogFragment.getInstance(
            SUCCESS_DIALOG, title, message, positiveButtonText, null).show(supportFragmentManager, null)
    }

    override fun startEmailActivity(workflowManager: WorkflowManager) {
        val intent = WorkflowEmailActivity.getStartIntent(this, workflowManager)
        // Started for a result under REQUEST_WORKFLOW_EMAIL, carrying the same workflow manager on
        // to the email screen.
        startActivityForResult(intent, REQUEST_WORKFLOW_EMAIL)
    }

    override fun showContinue() {
        binding.bottomBar.setPrimaryButtonText(R.string.btn_continue)
    }

    override fun showSubmit() {
        binding.bottomBar.setPrimaryButtonText(R.string.submit_action)
    }

    /**
     * With a search used, the empty view shows the no-match text; without one, the background
     * prompt text is set but the list content stays visible.
     */
    override fun showNoResults(usedSearch: Boolean) {
        if (usedSearch) {
            binding.layoutEmpty.setSearchInfoText(getString(R.string.workflow_assignee_search_empty))
            binding.lceview.showEmptyView()
        } else {
            binding.layoutEmpty.setSearchInfoText(getString(R.string.workflow_assignee_search_background))
            binding.lceview.showContent()
        }
    }

    override fun showOfflineSubmitError() {
        AlertDialogFragment.getOfflineInstance(R.string.workflow_submit_offline_error).show(supportFragmentManager, null)
    }

    override fun showOfflineEmailError() {
        AlertDialogFragment.getOfflineInstance(R.string.workflow_load_email_offline_error).show(supportFragmentManager, null)
    }

    override fun showOfflineSearchError() {
        AlertDialogFragment.getOfflineInstance(R.string.assignee_search_offline_error_message)
            .show(supportFragmentManager, null)
    }

    /**
     * Only the success dialog opens the evaluations screen (passing 1); every other dialog type,
     * including ERROR_DIALOG, keeps the base behaviour.
     */
    override fun positiveButtonPressed(dialogType: Int, extras: Bundle?) {
        if (dialogType == SUCCESS_DIALOG) {
            startActivity(EvaluationsActivity.getStartIntent(this, 1))
        } else {
            super.positiveButtonPressed(dialogType, extras)
        }
    }

    /**
     * buttonTag is ignored, so any bottom-bar button calls submitClicked; showContinue and
     * showSubmit only change its label.
     */
    override fun onBottomBarButtonClicked(buttonTag: Int) {
        presenter.submitClicked()
    }

    override fun showLoading() {
        binding.lceview.showLoading(false)
    }

    /**
     * Single select with a left radio button, which is why onUserDeselected is not expected to
     * fire; the screen starts on the empty view until results arrive.
     */
    private fun initAssigneeListView() {
        val adapter = UserListAdapter.getAdapter(this)
        adapter.setMultiSelect(false)
        adapter.showLeftRadioButton(true)
        adapter.setOnUserSelectedListener(this)
        activitySearchAdapter?.listAdapter = adapter

        binding.lceview.setBottomScrollListener(this)
        binding.lceview.setSearchScrollListener(this)
        binding.lceview.recyclerView.addItemDecoration(BottomLineItemDecoration(this,
            R.drawable.list_divider))
        binding.lceview.setCustomEmptyView(binding.layoutEmpty)
        binding.lceview.showEmptyView()
    }

    /**
     * Same string showNoResults(false) sets, so the default and no-search empty states read alike.
     */
    override val defaultEmptyText: Int
        get() = R.string.workflow_assignee_search_background

    override fun restoreSearchQuery() {
        presenter.restoreSearchQuery()
    }

    override fun onSearchViewCreated(searchView: ClearToggleSearchView) {
        // Query events can only be wired once the search view exists, so the subscription is made
        // here rather than in onCreate.
        presenter.subscribeToQueryEvents(GenericSearchViewQueryTextEvent.queryTextChangeEvents(searchView))
    }

    /**
     * Any list scroll dismisses the soft keyboard left open by the search field.
     */
    override fun isScrolling() {
        hideKeyboard()
    }

    override fun showCloseButton(show: Boolean) {
        activitySearchAdapter?.showCloseButton(show)
    }

    override fun showEmptyLayout() {
        activitySearchAdapter?.showEmptyLayout()
    }

    override fun setSearchQuery(lastQuery: CharSequence) {
        activitySearchAdapter?.setSearchQuery(lastQuery)
    }

    companion object {

        /**
         * Error codes for showErrorDialog; ERROR_DIALOG and SUCCESS_DIALOG below are dialog tags
         * in a separate range, so ERROR_DIALOG sharing the value 2 with
         * ERROR_API_SUBMITTING_REQUEST causes no clash.
         */
        const val ERROR_NO_ASSIGNEE_SELECTED = 1
        const val ERROR_API_SUBMITTING_REQUEST = 2
        const val ERROR_API_SEARCHING = 4
        const val ERROR_OFFLINE = 5
        const val ERROR_DIALOG = 2
        const val SUCCESS_DIALOG = 1

        const val EXTRA_WORKFLOW_MANAGER = "workflow_manager"

        const val REQUEST_WORKFLOW_EMAIL = 42314

        /**
         * The workflow manager is stored as a parcelable extra under EXTRA_WORKFLOW_MANAGER, which
         * createPresenter reads back.
         */
        fun getStartIntent(context: Context, workflowManager: WorkflowManager): Intent {
            val intent = Intent(context, AssigneeSearchActivity::class.java)
            intent.putExtra(EXTRA_WORKFLOW_MANAGER, workflowManager)
            return intent
        }
    }
}

/*
 * Shows the details of one evaluation activity as an MVP view whose presenter is built from either
 * a WorkflowManager or an RC2Task taken from the launch intent. The presenter drives the screen
 * through the view callbacks: it sets texts and dates, switches between the loading panel and the
 * details panel, and finally asks for the EvaluationActionsFragment to be placed in the frame
 * layout. That fragment reports its own loading state back through onActionsLoading, which is
 * forwarded to the presenter while the fragment is hidden. Load failures show an error dialog, and
 * confirming it closes the screen.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment.activitydetails

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseActivity
import co.mimelix.yellorecruiter.databinding.ActivityActivityDetailsBinding
import co.mimelix.yellorecruiter.utils.Util
import co.mimelix.yellorecruiter.workflows.WorkflowManager
import co.mimelix.yellorecruiter.workflows.evaluations.evaluationactions.EvaluationActionsFragment
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.RC2Task

class ActivityDetailsActivity : BaseActivity<ActivityDetailsView, ActivityDetailsPresenter>(), ActivityDetailsView, EvaluationActionsFragment.OnActionsLoading {

    companion object {
        private const val DIALOG_ACTIVITY_DETAILS_ERROR = 1
        private const val EXTRA_TASK = "task"
        private const val EXTRA_WORKFLOW_MANAGER = "workflow_manager"

        /**
         * The two factories put different extras on the intent, and createPresenter picks the
         * presenter constructor by which of these extras is present.
         */
        fun getStartIntent(context: Context, task: RC2Task): Intent {
            val intent = Intent(context, ActivityDetailsActivity::class.java)
            intent.putExtra(EXTRA_TASK, task)

            return intent
        }

        fun getStartIntent(context: Context, workflowManager: WorkflowManager): Intent {
            val intent = Intent(context, ActivityDetailsActivity::class.java)
            intent.putExtra(EXTRA_WORKFLOW_MANAGER, workflowManager)

            return intent
        }
    }

    /**
     * Assigned only in getContentView, so any view method, including the toolbar call in onCreate,
     * throws if it runs before that inflation.
     */
    private lateinit var binding: ActivityActivityDetailsBinding
    /**
     * Kept so onActionsLoading can show or hide the current fragment; it stays null until
     * showEvaluationActions runs.
     */
    private var evaluationActionsFragment: EvaluationActionsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(R.id.toolbar, true)
        setHomeButtonImage(R.drawable.ic_close_24dp, android.R.color.black)
        binding.toolbar.setToolbarColor(ContextCompat.getColor(this, android.R.color.white))
    }

    override fun showEvaluationActions(workflowManager: WorkflowManager) {
        val evaluationActionsFragment = EvaluationActionsFragment.getInstance(workflowManager, false)

        supportFragmentManager.beginTransaction().apply {
            // Using replace rather than add means a repeated call swaps out the earlier fragment
            // instead of stacking a second one in the frame.
            replace(R.id.frame_layout, evaluationActionsFragment)
            commit()
        }

        // The field is set right after commit, but the commit itself is scheduled, so the fragment
        // may not be attached yet when it is first referenced here.
        this.evaluationActionsFragment = evaluationActionsFragment
    }

    override fun getContentView(): View {
        binding = ActivityActivityDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): ActivityDetailsPresenter {
        // The workflow manager extra takes precedence, so an intent carrying both extras builds
        // the presenter from the workflow manager.
        return if (intent.hasExtra(EXTRA_WORKFLOW_MANAGER)) {
            ActivityDetailsPresenter(intent.getParcelableExtra<Parcelable>(EXTRA_WORKFLOW_MANAGER) as WorkflowManager)
        } else {
            ActivityDetailsPresenter(intent.getParcelableExtra<Parcelable>(EXTRA_TASK) as RC2Task)
        }
    }

    override fun showError() {
        // The request code ties this dialog to positiveButtonPressed, which finishes the activity
        // when the user confirms.
        AlertDialogFragment.getInstance(DIALOG_ACTIVITY_DETAILS_ERROR, getString(R.string.api_error_title),
            getString(R.string.load_activity_details_api_error), null, null).show(supportFragmentManager, null)
    }

    override fun setActionBarTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun setActionBarSubtitle(subtitle: String) {
        supportActionBar?.subtitle = subtitle
    }

    override fun showActionBar(show: Boolean) {
        if (show) {
            supportActionBar?.show()
        } else {
            supportActionBar?.hide()
        }
    }

    override fun setLoadingView(subjectName: String, @ColorInt color: Int) {
        // Loading text
        binding.textLoading.text = getString(R.string.workflow_details_loading, subjectName)
        // Progress bar
        val progressDrawable = Util.tintWithHex(binding.progressBar.progressDrawable, color)
        binding.progressBar.progressDrawable = progressDrawable
        // Done progress bar
        binding.progressBarDone.setBackgroundColor(color)
        // Background
        val background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(ContextCompat.getColor(this, android.R.color.white), color))
        // Alpha runs from 0 to 255, so 26 makes the white-to-colour gradient about 10 percent
        // opaque, giving only a faint tint behind the loading text.
        background.alpha = 26
        binding.layoutLoading.background = background
    }

    /**
     * The two branches are mirror images: while loading, only the loading panel and the spinning
     * bar are visible; afterwards, the details, the action frame and the done bar replace them.
     */
    override fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBarDone.visibility = View.GONE
            binding.layoutDetails.visibility = View.GONE
            binding.frameLayout.visibility = View.GONE
            binding.layoutLoading.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.layoutLoading.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.frameLayout.visibility = View.VISIBLE
            binding.progressBarDone.visibility = View.VISIBLE
            binding.layoutDetails.visibility = View.VISIBLE
        }
    }

    override fun setStatus(status: String) {
        binding.textStatus.text = status
    }

    override fun setAssignedDate(assignedDate: String) {
        binding.textAssignedDate.text = getString(R.string.workflow_details_assigned_date, assignedDate)
    }

    override fun setAssignedDateToToday() {
        val today = getString(R.string.today)
        binding.textAssignedDate.text = getString(R.string.workflow_details_assigned_date, today)
    }

    override fun setDueDate(dueDate: String, isOverdue: Boolean) {
        if (isOverdue) {
            binding.textDueDate.text = getString(R.string.workflow_details_due_date_overdue, dueDate)
            // Only the overdue branch changes the text colour; the other branch sets the text
            // alone.
            binding.textDueDate.setTextColor(Color.RED)
        } else {
            binding.textDueDate.text = getString(R.string.workflow_details_due_date, dueDate)
        }
    }

    override fun showDueDate(show: Boolean) {
        binding.textDueDate.visibility = isVisibleOrGone(show)
    }

    override fun setEventName(eventName: String) {
        binding.textEventName.text = eventName
    }

    override fun showEventName(show: Boolean) {
        binding.textEventName.visibility = isVisibleOrGone(show)
    }

    override fun setAssignedFrom(assignedFrom: String, isYou: Boolean) {
        // Optionally append the "me" label to the name
        val you = if (isYou) getString(R.string.name_me) else ""
        binding.textAssignedFrom.text = getString(R.string.workflow_details_assigned_from_name, assignedFrom, you)
    }

    override fun setAssignedTo(assignedTo: String, isYou: Boolean) {
        // Optionally append the "me" label to the name
        val you = if (isYou) getString(R.string.name_me) else ""
        binding.textAssignedTo.text = getString(R.string.workflow_details_assignee_name, assignedTo, you)
    }

    override fun positiveButtonPressed(requestCode: Int, data: Bundle?) {
        // Only the error dialog's request code is handled here; any other code goes to the base
        // activity's handling.
        when (requestCode) {
            DIALOG_ACTIVITY_DETAILS_ERROR -> finish()
            else -> super.positiveButtonPressed(requestCode, data)
        }
    }

    override fun onActionsLoading(loading: Boolean) {
        // The presenter is told the loading state first, and the fragment is shown only when
        // loading is false, so it stays hidden while its actions load; this does nothing to the
        // fragment if none has been added yet.
        presenter.actionsLoading(loading)
        evaluationActionsFragment?.show(!loading)
    }
}

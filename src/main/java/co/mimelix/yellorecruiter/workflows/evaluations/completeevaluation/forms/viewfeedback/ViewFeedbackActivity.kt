/*
 * Activity that shows a reviewer's name, review reasons and comments for a workflow evaluation.
 * The presenter is built from the WorkflowManager extra that getStartIntent puts in the intent,
 * and it drives the screen through the view methods. Back presses go to the presenter, which
 * closes the screen by calling exit.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.viewfeedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseActivity
import co.mimelix.yellorecruiter.databinding.ActivityViewFeedbackBinding
import co.mimelix.yellorecruiter.utils.Util
import co.mimelix.yellorecruiter.workflows.WorkflowManager
import androidx.core.content.ContextCompat

class ViewFeedbackActivity : BaseActivity<ViewFeedbackView, ViewFeedbackPresenter>(),
        ViewFeedbackView {

    override fun createPresenter(): ViewFeedbackPresenter {
        // The extra is null if the activity was started without the intent from getStartIntent.
        return ViewFeedbackPresenter(intent.getParcelableExtra(EXTRA_WORKFLOW_MANAGER))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(R.id.toolbar, true)
        setHomeButtonImage(R.drawable.ic_close_24dp, android.R.color.black)

        binding.toolbar.setToolbarColor(ContextCompat.getColor(this@ViewFeedbackActivity,
                android.R.color.white))
        supportActionBar?.title = getString(R.string.view_feedback_title)

        // Tints the indeterminate spinner drawable and then installs it on the progress bar.
        val progressDrawable = Util.tintWithHex(binding.progressBar.indeterminateDrawable,
                R.color.quarter_black)

        binding.progressBar.indeterminateDrawable = progressDrawable
    }

    /**
     * Assigned in getContentView. Any access before that runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : ActivityViewFeedbackBinding

    override fun getContentView(): View {
        binding = ActivityViewFeedbackBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The screen does not finish on its own; the presenter decides whether to leave.
     */
    override fun onBackPressed() {
        presenter.backPressed()
    }

    override fun setReviewerName(reviewerName: String) {
        // The reviewer name fills the R.string.from format to make the section header.
        binding.layoutReviewItem.setHeader(getString(R.string.from, reviewerName))
    }

    override fun setReviewReasons(reviewReasons: String) {
        binding.textReviewReasons.text = reviewReasons
    }

    override fun setReviewFeedback(reviewComments: String) {
        binding.textReviewComments.text = reviewComments
    }

    /**
     * Loading hides the content and the done bar and shows only the spinner. Finishing reverses
     * this, so the two bars are never visible together.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            binding.layoutContent.setVisibility(View.GONE)
            binding.progressBarDone.setVisibility(View.GONE)
            binding.progressBar.setVisibility(View.VISIBLE)
        } else {
            binding.progressBar.setVisibility(View.GONE)
            binding.progressBarDone.setVisibility(View.VISIBLE)
            binding.layoutContent.setVisibility(View.VISIBLE)
        }
    }

    override fun showReviewFeedback(show: Boolean) {
        binding.textReviewComments.setVisibility(isVisibleOrGone(show))
    }

    override fun showReviewReasons(show: Boolean) {
        binding.textReviewReasons.setVisibility(isVisibleOrGone(show))
    }

    override fun exit() {
        finish()
        // Called right after finish, so the exit animation applies to this close; 0 means the
        // screen underneath gets no enter animation.
        overridePendingTransition(0, R.anim.slide_out_top)
    }

    companion object {
        const val EXTRA_WORKFLOW_MANAGER = "workflowmanager"

        /**
         * The manager is stored under EXTRA_WORKFLOW_MANAGER, which is the key createPresenter
         * reads.
         */
        fun getStartIntent(context: Context, workflowManager: WorkflowManager): Intent {
            return Intent(context, ViewFeedbackActivity::class.java).apply {
                putExtra(EXTRA_WORKFLOW_MANAGER, workflowManager)
            }
        }
    }
}

/*
 * Shows an evaluation form with a details header above the questions and, if the workflow has
 * reviews, a review feedback button under it. The workflow manager is read from the arguments that
 * getBaseBundle builds. onViewCreated creates the extra views, and showForm later inserts them
 * into questionLayout. The details setters and showForm rely on that creation having happened
 * first. The host activity must implement both callback interfaces. Once the form has been laid
 * out, the host is told through OnFormVisible.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import co.mimelix.yelloforms.models.Form
import co.mimelix.yelloforms.models.FormResponses
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.forms.BaseFormFragment
import co.mimelix.yellorecruiter.views.EvaluationFormDetailsView
import co.mimelix.yellorecruiter.views.ReviewFeedbackButton
import co.mimelix.yellorecruiter.workflows.WorkflowManager
import com.pridenor.rc2module.fragments.AlertDialogFragment
import kotlin.properties.Delegates

abstract class BaseWorkflowEvaluationFormFragment<V : BaseWorkflowEvaluationFormView, P : BaseWorkflowEvaluationFormPresenter<V>>
    : BaseFormFragment<V, P>(), BaseWorkflowEvaluationFormView {

    /**
     * Read from the arguments on every access, so it is null when the fragment was created without
     * the bundle from getBaseBundle.
     */
    val workflowManager: WorkflowManager?
        get() = arguments?.getParcelable(ARGUMENT_WORKFLOW_MANAGER)

    /**
     * Reading this before onViewCreated assigns it throws IllegalStateException, so showForm and
     * every details setter must run after onViewCreated.
     */
    private var evaluationFormDetailsView: EvaluationFormDetailsView by Delegates.notNull()
    /**
     * Stays null when there are no reviews; showForm checks the same hasReviews condition before
     * adding it.
     */
    private var reviewFeedbackButton: ReviewFeedbackButton? = null

    private var onFormVisible: OnFormVisible? = null
    private var onReviewButtonClicked: OnReviewButtonClicked? = null

    override fun showForm(formFields: Form, formAnswers: FormResponses, editable: Boolean) {
        super.showForm(formFields, formAnswers, editable)

        // Index 0 puts the details above the questions added by the super call, and index 1 puts
        // the button just below the details.
        questionLayout.addView(evaluationFormDetailsView, 0)
        if (workflowManager?.hasReviews() == true) {
            questionLayout.addView(reviewFeedbackButton, 1)
        }

        // The listener removes itself on the first layout pass, so the host is notified once per
        // showForm call. The post defers the callback to a later main-thread message instead of
        // running it inside the layout callback.
        questionLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                questionLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                questionLayout.post { onFormVisible?.onFormVisible() }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        evaluationFormDetailsView = EvaluationFormDetailsView.getInstance(context)
        // A null manager counts as having no reviews, so neither the divider nor the button is
        // created.
        if (workflowManager?.hasReviews() == true) {
            // The divider is shown only when a review button will follow the details.
            evaluationFormDetailsView.setDividerVisibility(View.VISIBLE)

            reviewFeedbackButton = ReviewFeedbackButton.getInstance(context).apply {
                tag = "sticky"
                // Clicks are forwarded to the host activity captured in onAttach.
                setOnClickListener { onReviewButtonClicked?.onReviewButtonClicked() }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching to a context that lacks either interface fails with ClassCastException, and
        // OnFormVisible is checked first.
        if (context is OnFormVisible) {
            onFormVisible = context
        } else {
            throw ClassCastException("${context} must implement OnFormVisible")
        }

        if (context is OnReviewButtonClicked) {
            onReviewButtonClicked = context
        } else {
            throw ClassCastException("${context} must implement OnReviewButtonClicked")
        }
    }

    override fun setDetailsFormName(formName: String) {
        evaluationFormDetailsView.setEvaluationFormName(formName)
    }

    override fun setDetailsEventName(eventName: String) {
        evaluationFormDetailsView.setEventName(eventName)
    }

    override fun showDetailsEventName(show: Boolean) {
        evaluationFormDetailsView.setEventNameVisible(show)
    }

    override fun setDetailsAssigneeName(assigneeName: String, isAssignee: Boolean) {
        evaluationFormDetailsView.setEvaluationAssigneeName(assigneeName, isAssignee)
    }

    override fun showEvaluationFormDetails(show: Boolean) {
        evaluationFormDetailsView.visibility = isVisibleOrGone(show)
    }

    override fun showError() {
        val message = getString(R.string.error)
        AlertDialogFragment.getInstance(1, null, message, null, null)
                .show(childFragmentManager, null)
    }

    interface OnReviewButtonClicked {
        /**
         * Called when the review feedback button is clicked.
         */
        fun onReviewButtonClicked()
    }

    companion object {
        const val ARGUMENT_WORKFLOW_MANAGER = "workflow_manager"

        /**
         * Adds the parcelable manager to the base subject and event bundle under the key that
         * workflowManager reads back.
         */
        fun getBaseBundle(workflowManager: WorkflowManager): Bundle {
            return BaseFormFragment.getBaseBundle(workflowManager.subject, workflowManager.eventId).apply {
                putParcelable(ARGUMENT_WORKFLOW_MANAGER, workflowManager)
            }
        }
    }
}

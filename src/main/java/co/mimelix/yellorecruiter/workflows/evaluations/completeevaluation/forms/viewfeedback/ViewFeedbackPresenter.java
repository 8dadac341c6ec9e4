/*
 * Shows a reviewer's feedback for the workflow's current complete action. It reads the reviews
 * from the local reviews DAO and uses only the first one to set the reviewer name and the optional
 * feedback text. It then loads that review's reasons and shows them as a dash-prefixed list.
 * Loading is switched on in start and off once the reasons are shown or either query fails. Both
 * subscriptions are registered through addSubscription.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.viewfeedback;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.utils.Util;
import co.mimelix.yellorecruiter.workflows.WorkflowManager;

import com.pridenor.rc2module.database.RC2ReviewDao;
import com.pridenor.rc2module.models.RC2Reason;
import com.pridenor.rc2module.models.RC2Review;

import java.util.List;

import timber.log.Timber;

public class ViewFeedbackPresenter extends RxPresenter<ViewFeedbackView, Integer> {
    private WorkflowManager workflowManager;

    public ViewFeedbackPresenter(WorkflowManager workflowManager) {
        this.workflowManager = workflowManager;
    }

    /**
     * Runs again for each new view state instance, so each one repeats the reviews query.
     */
    public void start() {
        getViewState().setLoading(true);
        addSubscription(((RC2ReviewDao) getDaoManager()
            .getDao("reviews"))
            .getReviews(workflowManager.getCompleteAction())
            .compose(getTransformer().applyIoSchedulers())
            .subscribe(this::reviewsReceived, throwable -> {
                Timber.e(throwable, "Failed to load reviews for ViewFeedback.");
                getViewState().setLoading(false);
            }));
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();

        start();
    }

    /**
     * Only the first review is used. Its reasons are requested before its text fields are set and
     * arrive asynchronously through reasonsReceived.
     */
    private void reviewsReceived(List<RC2Review> rc2Reviews) {
        if (!rc2Reviews.isEmpty()) {
            RC2Review reviewViewModel = rc2Reviews.get(0);
            getReasons(reviewViewModel);
            // A null or empty feedback text hides the feedback section. Otherwise the text is
            // stripped of HTML before it is shown.
            if(reviewViewModel.getFeedbackText() !=null && !reviewViewModel.getFeedbackText().isEmpty()) {
                getViewState().setReviewFeedback(Util.stripHtml(reviewViewModel.getFeedbackText()));
                getViewState().showReviewFeedback(true);
            } else {
                getViewState().showReviewFeedback(false);
            }

            getViewState().setReviewerName(reviewViewModel.getReviewerName());
        } else {
            Timber.e("No reviews received for ViewFeedback.");
        }
    }

    /**
     * Builds one line per reason with no trailing newline. For example, reasons "A" and "B" give
     * "- A\n- B". An empty list leaves the builder empty, which hides the reasons section.
     */
    private void reasonsReceived(List<RC2Reason> rc2Reasons) {
        final StringBuilder builder = new StringBuilder();
        final int listSize = rc2Reasons.size();

        for (int i=0; i < listSize; i++) {
            builder.append("- ");
            builder.append(rc2Reasons.get(i).getText());

            if (i != (listSize - 1)) {
                builder.append("\n");
            }
        }

        if (builder.length() > 0) {
            getViewState().setReviewReasons(builder.toString());
            getViewState().showReviewReasons(true);
        } else {
            getViewState().showReviewReasons(false);
        }
        // The normal end of loading, reached after the reasons arrive, including an empty reasons
        // list.
        getViewState().setLoading(false);
    }

    private void getReasons(RC2Review rc2Review) {
        addSubscription(rc2Review.getReasonsObservable()
                        .compose(getTransformer().applyIoSchedulers())
                        .subscribe(rc2Reasons -> reasonsReceived(rc2Reasons), throwable -> {
                            Timber.e(throwable, "Failed to load reasons for ViewFeedback.");
                            getViewState().setLoading(false);
                        })
        );
    }

    /**
     * Exit is left entirely to the view.
     */
    void backPressed() {
        getViewState().exit();
    }
}

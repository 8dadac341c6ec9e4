/*
 * Declares the calls a presenter makes on the review workflow form screen: filling the details
 * fields, marking a comment or reasons as required, showing errors and dialogs, and passing back a
 * built request body; @CreateViewState pairs it with the recording state class.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.reviewworkflow;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.yellorecruiter.base.BaseView;

import com.pridenor.rc2module.models.RC2Reason;

import java.util.List;
import java.util.Map;
import java.util.Set;

@CreateViewState
public interface ReviewWorkflowFormView extends BaseView {
    void setDetailsFormName(String formName);
    void setDetailsEventName(String eventName);
    void setDetailsAssigneeName(String assigneeName, boolean isLoggedInUser);

    void setReasonRequired(boolean required);
    void setCommentRequired(boolean required);
    void setReasonsText(String reasonText);

    void showCommentError(boolean show);
    void showReasonsError(boolean show);

    void showReasonsDialog(List<RC2Reason> reasons, Set<RC2Reason> selectedReasons);

    /**
     * The argument is the number of missing fields, not a list of them.
     */
    void showMissingFieldsDialog(int numberOfMissingFields);

    void requestBodyCreated(Map<String, Object> requestBody);

    void showEvaluationFormDetails(boolean show);
    void showDetailsEventName(boolean show);
    void validateForm();
}

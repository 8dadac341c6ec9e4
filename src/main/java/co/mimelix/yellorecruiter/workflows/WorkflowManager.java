/*
 * Carries the state of one workflow task through the screens that complete it. That state is the
 * task, the chosen action, its completion settings, the people involved, the collected reviews,
 * and a request-body map that setters fill for a later submission. Many getters prefer an
 * explicitly set user and fall back to the task's own fields. The class is Parcelable, so the
 * Parcel constructor must read fields in exactly the order writeToParcel writes them. New
 * instances start from getInstance with just a task.
 */
package co.mimelix.yellorecruiter.workflows;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridenor.rc2module.models.RC2Action;
import com.pridenor.rc2module.models.RC2CompleteAction;
import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.models.RC2Review;
import com.pridenor.rc2module.models.RC2Task;
import com.pridenor.rc2module.models.RC2User;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class WorkflowManager implements Parcelable {

    private RC2Action action;
    private RC2CompleteAction completeAction;
    private RC2Task task;
    private RC2User subject;
    private RC2User evaluator;
    private RC2User nextAssignee;
    private RC2EmailTemplate emailTemplate;

    /**
     * A LinkedHashSet keeps reviews in arrival order and drops duplicates according to RC2Review
     * equality.
     */
    private LinkedHashSet<RC2Review> reviews;

    /**
     * Accumulates submission fields under the KEY_ constants. It is written with
     * writeSerializable, so every value put here must be serializable for parceling to succeed.
     */
    private HashMap<String, Object> requestBody;

    private boolean feedbackViewed;

    private static final String KEY_FROM_EMAIL = "from_email";
    private static final String KEY_FROM_NAME = "from_name";
    private static final String KEY_SUBJECT = "subject";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_BCC = "bcc";
    private static final String KEY_CC = "cc";
    private static final String KEY_SCC = "scc";
    private static final String KEY_SAVE_AS_DRAFT = "save_as_draft";
    private static final String KEY_FIELDS = "fields";
    private static final String KEY_ASSIGNED_TO_USER_ID = "assigned_to_user_id";
    private static final String KEY_EXISTING_DOCUMENTS = "existing_documents";
    /**
     * Stays true for instances built from a task, because that constructor never assigns it.
     */
    private boolean actionSaved = true;

    /**
     * Reads must match the order of writeToParcel field for field; swapping two lines would load
     * values into the wrong fields.
     */
    protected WorkflowManager(Parcel in) {
        action = in.readParcelable(RC2Action.class.getClassLoader());
        completeAction = in.readParcelable(RC2CompleteAction.class.getClassLoader());
        task = in.readParcelable(RC2Task.class.getClassLoader());
        subject = in.readParcelable(RC2User.class.getClassLoader());
        evaluator = in.readParcelable(RC2User.class.getClassLoader());
        nextAssignee = in.readParcelable(RC2User.class.getClassLoader());
        emailTemplate = in.readParcelable(RC2EmailTemplate.class.getClassLoader());
        // writeToParcel always writes an array, so this array is non-null and the set is rebuilt
        // with the same order.
        RC2Review[] reviewArray = in.createTypedArray(RC2Review.CREATOR);
        reviews = new LinkedHashSet<>(Arrays.asList(reviewArray));
        requestBody = (HashMap<String, Object> )in.readSerializable();
        feedbackViewed = in.readByte() != 0;
        actionSaved = in.readByte() != 0;
    }

    public static final Creator<WorkflowManager> CREATOR = new Creator<WorkflowManager>() {
        @Override
        public WorkflowManager createFromParcel(Parcel in) {
            return new WorkflowManager(in);
        }

        @Override
        public WorkflowManager[] newArray(int size) {
            return new WorkflowManager[size];
        }
    };

    /**
     * Only the task and the empty collections are set here; action, completeAction and the users
     * stay null until their setters run.
     */
    private WorkflowManager(RC2Task task) {
        this.task = task;
        this.reviews = new LinkedHashSet<>();
        this.requestBody = new HashMap<>();
        feedbackViewed = false;
    }

    public static WorkflowManager getInstance(RC2Task task) {
        return new WorkflowManager(task);
    }

    public boolean hasReviews() {
        return reviews != null && !reviews.isEmpty();
    }

    /**
     * These completeAction checks return false while no completion settings are set, instead of
     * throwing.
     */
    public boolean hasEmailTemplate() {
        return completeAction != null && completeAction.hasEmailTemplate();
    }

    public boolean canSaveAsDraft() {
        return completeAction != null && completeAction.canSaveAsDraft();
    }

    public boolean allowFeedbackText() {
        return completeAction != null && completeAction.allowFeedbackText();
    }

    public boolean allowReasons() {
        return completeAction != null && completeAction.allowReasons();
    }

    /**
     * Requires an action to be set, unlike getActionId, which returns -1 when there is none.
     */
    public String getActionType() {
        return action.getActionType();
    }

    public Integer getActionId() {
        return (action == null ? -1 : action.getActionId());
    }

    public void setAction(RC2Action action) {
        this.action = action;
    }

    public RC2Action getAction() {
        return action;
    }

    public Integer getActivityId() {
        return task.getActivityId();
    }

    public Integer getEventId() {
        return task.getEventId();
    }

    /**
     * Requires completeAction to be set, as do getCompleteActionId, feedbackTextRequired and
     * reasonsRequired below.
     */
    public Integer getFormId() {
        return completeAction.getFormId();
    }

    /**
     * A subject set through setSubject overrides the task's subject fields; the same fallback
     * applies to the name and email.
     */
    public Integer getSubjectId() {
        return subject != null ? subject.getUserId() : task.getSubjectId();
    }

    public String getSubjectName() {
        return subject != null ? subject.getFullName() : task.getSubjectName();
    }

    public String getSubjectEmail() {
        return subject != null ? subject.getEmailAddress() : task.getSubjectEmail();
    }

    public String getActionName() {
        return action.getName();
    }

    public void setCompleteAction(RC2CompleteAction completeAction) {
        this.completeAction = completeAction;
    }

    public RC2CompleteAction getCompleteAction() {
        return completeAction;
    }

    public Integer getCompleteActionId() {
        return completeAction.getId();
    }

    public boolean feedbackTextRequired() {
        return completeAction.feedbackTextRequired();
    }

    public boolean reasonsRequired() {
        return completeAction.reasonsRequired();
    }

    public Integer getEmailTemplateId() {
        // Returns -1 when no completion settings are set.
        return completeAction == null ? -1 : completeAction.getEmailTemplateId();
    }

    public RC2Task getTask() {
        return task;
    }

    public int getTaskId() {
        return task.getTaskId();
    }

    public int getStatusColor() {
        return task.getColor();
    }

    public String getStatus() {
        return task.getStatus();
    }

    public DateTime getAssignedDateObject() {
        return task.getAssignedDateObject();
    }

    public DateTime getActivityDueDateObject() {
        return task.getActivityDueDateObject();
    }

    public String getPreviousAssigneeName() {
        return task.getPreviousAssigneeName();
    }

    public boolean isPreviousAssigneeLoggedInUser(int loggedInUserId) {
        // Comparing through Integer.equals means a null previous-assignee id gives false instead
        // of failing on unboxing.
        return Integer.valueOf(loggedInUserId).equals(task.getPreviousAssigneeId());
    }

    public String getAssigneeName() {
        // An evaluator set through setEvaluator overrides the task's assignee name.
        return evaluator != null ? evaluator.getFullName() : task.getAssigneeName();
    }

    /**
     * Also records the user id in the request body, so the argument must be non-null.
     */
    public void setNextAssignee(RC2User nextAssignee) {
        this.nextAssignee = nextAssignee;
        requestBody.put(KEY_ASSIGNED_TO_USER_ID, nextAssignee.getUserId());
    }

    public String getNextAssigneeName() {
        // Until a next assignee is chosen, this shows the previous assignee's name.
        return nextAssignee == null ? getPreviousAssigneeName() : nextAssignee.getFullName();
    }

    public boolean isAssigneeLoggedInUser() {
        return task.isAssigneeLoggedInUser();
    }

    /**
     * Reviews already in the set are not added again.
     */
    public void addReviews(Collection<RC2Review> reviews) {
        this.reviews.addAll(reviews);
    }

    public void feedbackViewed() {
        feedbackViewed = true;
    }

    public boolean wasFeedbackViewed() {
        return feedbackViewed;
    }

    public void setSubject(RC2User subject) {
        this.subject = subject;
    }

    public RC2User getSubject() {
        return subject;
    }

    public void setEvaluator(RC2User evaluator) {
        this.evaluator = evaluator;
    }

    public RC2User getEvaluator() {
        return evaluator;
    }

    /**
     * The template must be non-null. BCC, CC and SCC lists are added only when present, so a key
     * stored by an earlier call stays in the body if the new template's list is null.
     */
    public void setEmailFields(RC2EmailTemplate template, String fromEmail, String fromName, String subject, String message) {
        emailTemplate = template;
        requestBody.put(KEY_FROM_EMAIL, fromEmail);
        requestBody.put(KEY_FROM_NAME, fromName);
        requestBody.put(KEY_SUBJECT, subject);
        requestBody.put(KEY_MESSAGE, message);
        requestBody.put(KEY_EXISTING_DOCUMENTS, template.getDocumentIds());
        // If we have any BCCs, CCs or SCCs put them in the request body
        if (template.getBccList() != null) {
            requestBody.put(KEY_BCC, template.getBccList());
        }
        if (template.getCcList() != null) {
            requestBody.put(KEY_CC, template.getCcList());
        }
        if (template.getSccList() != null) {
            requestBody.put(KEY_SCC, template.getSccList());
        }
    }

    public void setFieldAnswers(List<Map<String,Object>> fieldAnswers) {
        requestBody.put(KEY_FIELDS, fieldAnswers);
    }

    public void setSaveAsDraft(boolean saveAsDraft) {
        requestBody.put(KEY_SAVE_AS_DRAFT, saveAsDraft);
    }

    public Map<String, Object> getRequestBody() {
        return requestBody;
    }

    public void putRequestBody(Map<String, Object> answers) {
        // Entries from the given map replace any existing values under the same keys.
        requestBody.putAll(answers);
    }

    public void setActionSaved(boolean actionSaved) {
        this.actionSaved = actionSaved;
    }

    public boolean isActionSaved() {
        // Reports saved whenever no action has been chosen, whatever the flag holds.
        return getAction() == null || actionSaved;
    }

    public boolean hasAssignees() {
        if (completeAction != null) {
            return completeAction.hasAssignees();
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(action, flags);
        dest.writeParcelable(completeAction, flags);
        dest.writeParcelable(task, flags);
        dest.writeParcelable(subject, flags);
        dest.writeParcelable(evaluator, flags);
        dest.writeParcelable(nextAssignee, flags);
        dest.writeParcelable(emailTemplate, flags);
        // The set is flattened to an array so it can be written as a typed array and rebuilt in
        // the same order on read.
        dest.writeTypedArray(reviews.toArray(new RC2Review[reviews.size()]), 0);
        dest.writeSerializable(requestBody);
        dest.writeByte((byte) (feedbackViewed ? 1 : 0));
        dest.writeByte((byte) (actionSaved ? 1 : 0));
    }
}

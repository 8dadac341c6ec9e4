/*
 * Fetches the details needed to complete one action of a task within an activity and stores them
 * together with their assignees, reasons and review. The handler stamps the first complete_action
 * entry with the three request ids and writes it after dropping the stored row with those ids. It
 * then reads the row back to get its local id and links eligible assignees, reason ids and a
 * review to it. A review is written after dropping the stored one with the same reviewer, complete
 * action and feedback text, and its reason ids are linked once the new review row is read back.
 * The hasAssignees flag records whether a response listed eligible assignees and is passed to the
 * DAO query.
 */
package com.pridenor.rc2module.tasks.workflows;

import android.database.DatabaseUtils;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.CompleteActionAssigneesDao;
import com.pridenor.rc2module.database.CompleteActionReasonDao;
import com.pridenor.rc2module.database.CompleteActionReviewDao;
import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2CompleteActionDao;
import com.pridenor.rc2module.database.RC2ReviewDao;
import com.pridenor.rc2module.database.ReviewReasonDao;
import com.pridenor.rc2module.models.RC2CompleteAction;
import com.pridenor.rc2module.models.RC2Review;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import timber.log.Timber;

public class GetCompleteActionTask extends BaseTask<Optional<RC2CompleteAction>>
{
    private Integer activityId;
    private Integer taskId;
    private Integer actionId;
    /**
     * Set in execute from the presence of eligible_assignees in the response; false until then.
     */
    private boolean hasAssignees;
    private ResponseHandler responseHandler;

    public static Observable<Optional<RC2CompleteAction>> getInstance(Integer activityId, Integer taskId, Integer actionId)
    {
        return new GetCompleteActionTask(activityId, taskId, actionId).observable;
    }

    private GetCompleteActionTask(Integer activityId, Integer taskId, Integer actionId)
    {
        super(true, false, false, false);
        handler = responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase())
        {
            private static final String TAG_ELIGIBLE_ASSIGNEES = "eligible_assignees";
            private static final String TAG_REVIEW = "review";
            private static final String TAG_REASON_IDS = "reason_ids";

            @Override
            protected void execute(SQLiteDatabase db, String jsonString) throws JSONException
            {
                JSONObject json = new JSONObject(jsonString);
                JSONArray actions = json.getJSONArray("complete_action");

                JSONObject action = actions.getJSONObject(0);
                // The entry is stamped with the request's ids, so the stored row can be found by
                // the same three ids that deleteSql matches.
                action.put("action_id", GetCompleteActionTask.this.actionId);
                action.put("activity_id", GetCompleteActionTask.this.activityId);
                action.put("task_id", GetCompleteActionTask.this.taskId);

                // Locale.US keeps the %d values as ASCII digits, e.g. actionid = 7 AND activityid
                // = 3 AND taskid = 12.
                String deleteSql = String.format(Locale.US, "%s = %d AND %s = %d AND %s = %d",
                    "actionid", GetCompleteActionTask.this.actionId,
                    "activityid", GetCompleteActionTask.this.activityId,
                    "taskid", GetCompleteActionTask.this.taskId);
                WonderfulWriterRule writerRule = new WonderfulWriterRule(RC2CompleteAction.objectMapping());

                // The row is read back only when apply returns true; its local id is needed for
                // every link table below.
                if (writerRule.dropExisting(deleteSql).apply(action))
                {
                    ((RC2CompleteActionDao) getDaoManager()
                            .getDao("completeactions")).getCompleteAction(GetCompleteActionTask.this.activityId, GetCompleteActionTask.this.taskId, GetCompleteActionTask.this.actionId, GetCompleteActionTask.this.hasAssignees)
                            .subscribe(completeActionOptional ->
                            {
                                // Each nested part is optional: optJSONArray and optJSONObject
                                // return null for an absent key, and that part is skipped.
                                JSONArray eligibleAssignees = action.optJSONArray(TAG_ELIGIBLE_ASSIGNEES);
                                if (eligibleAssignees != null) insertEligibleAssigneesForCompleteAction(eligibleAssignees, completeActionOptional
                                        .get());

                                JSONArray reviewReasons = action.optJSONArray(TAG_REASON_IDS);
                                if (reviewReasons != null) insertReasonsForCompleteAction(reviewReasons, completeActionOptional.get());

                                JSONObject review = action.optJSONObject(TAG_REVIEW);
                                // A JSON error in the review is logged here, so assignee and
                                // reason links already inserted stay.
                                if (review != null) try
                                {
                                    insertReview(review, completeActionOptional.get());
                                }
                                catch (JSONException e)
                                {
                                    Timber.e(e);
                                }
                            }, Timber::e);
                }

                JSONObject cultureObj = new JSONObject(jsonString);
                JSONArray cultures = cultureObj.getJSONArray("complete_action");
                JSONObject culture = cultures.getJSONObject(0);
                // Records whether this response lists eligible assignees; getDatabaseObservable
                // and later queries pass this value to the DAO.
                GetCompleteActionTask.this.hasAssignees = culture.has(TAG_ELIGIBLE_ASSIGNEES);
            }

            private void insertReview(JSONObject review, RC2CompleteAction action) throws JSONException
            {
                // Links the review JSON to the local complete action row before it is written.
                review.put("complete_action_id", action.getId());

                String feedbackText = review.optString("feedback_text");
                JSONObject user = review.optJSONObject("reviewer");
                // optInt yields 0 when the reviewer object has no usable id.
                Integer reviewerId = user.optInt("id");

                // The text is quoted and escaped so it stays a single SQL string literal
                String deleteSql = String.format(Locale.US, "%s = %d AND %s = %d AND %s = %s",
                    "reviewerid", reviewerId,
                    "completeactionid", action.getId(),
                    "feedbacktext", DatabaseUtils.sqlEscapeString(feedbackText));
                // The stored review with the same reviewer, complete action and feedback text is
                // matched by deleteSql and dropped before this write.
                WonderfulWriterRule writerRule = new WonderfulWriterRule(RC2Review.objectMapping());

                // The new review's local id is taken from the last inserted review, and the link
                // rows need it.
                if (writerRule.dropExisting(deleteSql).apply(review))
                    ((RC2ReviewDao) getDaoManager().getDao("reviews")).getLastInsertedReview().subscribe((optionalReview) ->
                    {
                        insertReviews(optionalReview.get(), action, review);
                    });
            }

            // Each entry becomes one link row between the complete action and a reason id; optInt
            // turns a non-numeric entry into 0.
            private void insertReasonsForCompleteAction(JSONArray reasons, RC2CompleteAction completeAction)
            {
                CompleteActionReasonDao reasonDao = (CompleteActionReasonDao) getDaoManager().getDao("completeactionreason");
                int reasonsLength = reasons.length();
                for (int j = 0; j < reasonsLength; j++)
                {
                    Integer id = reasons.optInt(j);
                    reasonDao.insertCompleteActionReason(completeAction.getId(), id);
                }
            }

            // Only each assignee's id is linked; optInt gives 0 when an assignee has no usable id.
            private void insertEligibleAssigneesForCompleteAction(JSONArray eligibleAssignees, RC2CompleteAction completeAction)
            {
                CompleteActionAssigneesDao assigneeDao = (CompleteActionAssigneesDao) getDaoManager().getDao("completeactionassignees");
                int assigneesLength = eligibleAssignees.length();
                for (int k = 0; k < assigneesLength; k++)
                {
                    JSONObject assignee = eligibleAssignees.optJSONObject(k);
                    Integer id = assignee.optInt("id");
                    assigneeDao.insertCompleteActionAssignee(completeAction.getId(), id);
                }
            }

            // Links the review to the complete action, then links each of the review's own
            // reason_ids to the review's local id.
            private void insertReviews(RC2Review review, RC2CompleteAction completeAction, JSONObject jsonReview)
            {
                CompleteActionReviewDao reviewDao = (CompleteActionReviewDao) getDaoManager().getDao("completeactionreviews");
                reviewDao.insertCompleteActionReview(completeAction.getId(), review.getId());

                JSONArray reasons = jsonReview.optJSONArray(TAG_REASON_IDS);
                if (reasons != null)
                {
                    ReviewReasonDao reasonDao = (ReviewReasonDao) getDaoManager().getDao("reviewreasons");
                    int reasonsLength = reasons.length();
                    for (int i = 0; i < reasonsLength; i++)
                    {
                        Integer id = reasons.optInt(i);
                        reasonDao.insertReviewReason(review.getId(), id);
                    }
                }
            }
        };
        this.activityId = activityId;
        this.taskId = taskId;
        this.actionId = actionId;
        ArrayList<Object> args = new ArrayList<>();
        args.add(activityId);
        args.add(taskId);
        args.add(actionId);
        createObservable(args);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer consumerId, Integer consumerGroupId, String appVersion)
    {
        return client.getCompleteAction(activityId, taskId, actionId);
    }

    @Override
    protected Observable<Optional<RC2CompleteAction>> getDatabaseObservable(DaoManager dbManager)
    {
        // Passes hasAssignees as last set by execute.
        return ((RC2CompleteActionDao) dbManager.getDao("completeactions")).getCompleteAction(activityId, taskId, actionId, hasAssignees);
    }

    @Override
    protected String getLabel()
    {
        return "GetCompleteActionTask";
    }
}

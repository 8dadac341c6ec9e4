/*
 * Sends a filled form for one subject user as a form request, creating it with POST or updating an
 * existing one with PUT, then mirrors the server's reply into the local evaluations and field
 * answers. formRequestId starts as the caller's id. It is replaced by the id from a conflict reply
 * before a retried PUT, and again by the id in the success response, which postWrite then uses to
 * re-own the stored answers. originalFormRequestId keeps the caller's id, so a negative local id
 * can still be matched when old rows are cleared.
 */
package com.pridenor.rc2module.tasks.events.users;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2FieldAnswerDao;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.modelutils.RC2FieldAnswerUtils;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class PostFormRequestsTask extends BaseTask<Boolean> {

    private final Integer eventId;
    private final Integer subjectUserId;
    private final Integer answeringUserId;
    private Integer formRequestId;
    private Integer originalFormRequestId;
    private final List<FormQuestion> formFields;
    private final Integer formId;
    private final Map<String, Object> answersMap;

    private ResponseHandler responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        public void execute(SQLiteDatabase database, String body) throws JSONException {
            JSONObject object = new JSONObject(body);
            JSONArray formRequests = object.getJSONArray("form_requests");
            // Only the first form request in the response is used; its id replaces formRequestId
            // for postWrite.
            JSONObject formRequest = formRequests.getJSONObject(0);
            formRequestId = formRequest.getInt("id");

            // Targets stored evaluations with positive ids for this form, answering user, subject
            // user and event.
            String clause = String.format(Locale.US, "%s = %d AND %s = %d AND %s = %d AND %s = %d AND %s > 0",
                    "formid", formId,
                    "ownerid", answeringUserId,
                    "userid", subjectUserId,
                    "eventid", eventId,
                    "evaluationid");

            // A negative original id marks a locally created request, so its row is dropped too.
            // With formId 3, answeringUserId 7, subjectUserId 12, eventId 40 and original id -5,
            // the clause becomes (formid = 3 AND ownerid = 7 AND userid = 12 AND eventid = 40 AND
            // evaluationid > 0) OR evaluationid = -5.
            if (originalFormRequestId != null && originalFormRequestId < 0) {
                clause = String.format(Locale.US, "(%s) OR %s = %d", clause, "evaluationid", originalFormRequestId);
            }
            WonderfulWriterRule writerRule = new WonderfulWriterRule(RC2Evaluation.objectMapping())
                    .dropExisting(clause);
            String fieldAnswerWhereClause = RC2FieldAnswerUtils.generateWhereClause(subjectUserId, formFields, formRequestId);
                    // The nested rule drops the field answers matched by the generated clause
                    // before the answers in the response are written.
                    writerRule.writeNested("answers", RC2FieldAnswer.objectMapping())
                    .dropExisting(fieldAnswerWhereClause);
            writerRule.apply(formRequests);
        }

        @Override
        protected void postWrite(SQLiteDatabase database) {
            super.postWrite(database);
            database.beginTransaction();
            // Header fields carry no answers and are skipped. Answers written under the form
            // request id are re-tagged field by field. An evaluations field gets owner type
            // form_request and keeps the form request as its owner. Any other field keeps its
            // owner type but moves its owner to the subject user. For a non-evaluation field 8,
            // the rows with ownerid equal to the request id and fieldid 8 get ownerid set to
            // subjectUserId.
            for (FormQuestion fieldAnswer : formFields) {
                if (fieldAnswer.isHeader()) {
                    continue;
                }
                String ownerType;
                if ("evaluations".equals(fieldAnswer.getOwnerType())) {
                    ownerType = "form_request";
                } else {
                    ownerType = fieldAnswer.getOwnerType();
                }
                String updateClause = "UPDATE " + "fieldanswers" + " " +
                        "SET " + "ownertype" + " = ? ";
                if (!"evaluations".equals(fieldAnswer.getOwnerType())) {
                    updateClause += String.format(Locale.US, ", %s = %d ", "ownerid", subjectUserId);
                }
                updateClause += "WHERE " + "ownerid" + " = " + formRequestId + " " +
                        "AND " + "fieldid" + " = " + fieldAnswer.getFieldId();
                database.execSQL(updateClause, new Object[]{ownerType});

            }
            database.setTransactionSuccessful();
            database.endTransaction();
            RC2FieldAnswerDao dao = (RC2FieldAnswerDao) getDaoManager().getDao("fieldanswers");
            // Duplicates are removed for both owners the answers may now have, the subject user
            // and the form request, before the offline-exists flag is updated.
            dao.deleteDuplicateFieldAnswers(subjectUserId);
            if (formRequestId != null) {
                dao.deleteDuplicateFieldAnswers(formRequestId);
            }

            dao.updateOfflineExistsFlag();
        }
    };

    public static Observable<Boolean> getInstance(Integer answeringUserId, Integer eventId, Integer subjectUserId, Integer formRequestId, List<FormQuestion> formFields, Integer formId, Map<String, Object> answersMap) {
        PostFormRequestsTask task = new PostFormRequestsTask(answeringUserId, eventId, subjectUserId, formRequestId, formFields, formId, answersMap);
        return task.observable;
    }

    private PostFormRequestsTask(Integer answeringUserId, Integer eventId, Integer subjectUserId, Integer formRequestId, List<FormQuestion> formFields, Integer formId, Map<String, Object> answersMap) {
        super(true,false,false,false);
        this.answeringUserId = answeringUserId;
        this.eventId = eventId;
        this.subjectUserId = subjectUserId;
        this.formRequestId = formRequestId;
        this.originalFormRequestId = formRequestId;
        this.formFields = formFields;
        this.formId = formId;
        this.answersMap = Collections.unmodifiableMap(answersMap);
        handler = responseHandler;
        createObservable(new ArrayList<>());
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient restClient, Integer responsePageNumber, Integer responseTotalPages, String since) {
        // A null or negative id means the request does not exist on the server yet, so it is
        // created; ids of zero and above are updated.
        if (formRequestId != null && formRequestId >= 0) {
            return restClient.putFormRequest(eventId, subjectUserId, formRequestId, answersMap);
        } else {
            return restClient.postFormRequest(eventId, subjectUserId, answersMap);
        }
    }

    @Override
    protected boolean canHandleConflict() {
        return true;
    }

    @Override
    protected Call<YelloResponse> handleConflict(Response<YelloResponse> response) throws IOException {
        // The server's error body is parsed for the existing request id, and the call is retried
        // as a PUT to that id.
        String errorBody = response.errorBody().string();
        formRequestId = getFormRequestIdFromResponse(errorBody);
        return getRestClient().putFormRequest(eventId, subjectUserId, formRequestId, answersMap);
    }

    @Override
    protected Observable<Boolean> getDatabaseObservable(DaoManager daoManager) {
        // Emits true without a lookup; the stored data is updated in the response handler.
        return Observable.just(true);
    }

    /**
     * Returns the id of the first entry in form_requests, or null after logging when the body is
     * not JSON or lacks that field.
     */
    private Integer getFormRequestIdFromResponse(String errorBody) {
        Integer id = null;
        try {
            JSONObject object = new JSONObject(errorBody);
            JSONArray formRequestsArray = object.getJSONArray("form_requests");
            JSONObject formRequest = formRequestsArray.getJSONObject(0);
            id = formRequest.getInt("id");
        } catch (JSONException e) {
            Timber.e(e);
        }
        return id;
    }

    @Override
    protected String getLabel() {
        return "PostFormRequestsTask";
    }
}

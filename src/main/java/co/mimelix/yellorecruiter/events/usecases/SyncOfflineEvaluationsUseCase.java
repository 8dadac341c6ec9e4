/*
 * Posts each offline evaluation held on a synced candidate to the API and then clears locally
 * created ones from the cache. For each evaluation it reads the form questions and answers that
 * setup stored under the form request id. It builds a request body through getRequestBody and
 * groupFieldAnswers, and then calls PostFormRequestsTask. Evaluations with a negative form request
 * id then have their row and owned answers deleted, while the rest stay cached. The candidate is
 * emitted once, after all evaluations are handled.
 */
package co.mimelix.yellorecruiter.events.usecases;

import android.annotation.SuppressLint;

import co.mimelix.yellorecruiter.models.FieldAnswerRequestBody;
import co.mimelix.yellorecruiter.models.FormQuestionAnswers;
import co.mimelix.yellorecruiter.models.OfflineCandidate;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2EvaluationDao;
import com.pridenor.rc2module.database.RC2FieldAnswerDao;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.tasks.events.users.PostFormRequestsTask;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper class to sync evaluation to the API
 */
public class SyncOfflineEvaluationsUseCase {

    private SyncOfflineEvaluationsUseCase() {

    }

    /**
     * Sync the offline evaluations that are linked to a candidate
     * @param candidate - synced candidate
     */
    public static Observable<OfflineCandidate> syncOfflineEvaluations(final OfflineCandidate candidate) {
        // An empty evaluation list still reaches toList, which emits once, so the candidate is
        // returned.
        return Observable.just(candidate.getOfflineEvaluations())
                .flatMap(Observable::fromIterable)
                .flatMap(evaluation -> {
                    Integer requestorId = evaluation.getEvaluatorId();
                    Integer eventId = candidate.getEventId();
                    // The subject is taken from the candidate, not from the evaluation's stored
                    // subject id.
                    Integer subjectId = candidate.getCandidateId();
                    Integer formRequestId = evaluation.getFormRequestId();
                    Integer formId = evaluation.getFormId();

                    // Both lookups use formRequestId, the key under which
                    // SetupOfflineCandidateUseCase stored them.
                    List<FormQuestion> formQuestions = candidate.getOfflineEvaluationFormQuestions(formRequestId);

                    HashMap<String, Object> requestBody = getRequestBody(candidate.getEvaluationAnswers(formRequestId),
                            formQuestions, formId);

                    // A form request id that is not positive is sent as null; for example, -7 and
                    // 0 become null, while 42 is passed as 42.
                    return PostFormRequestsTask.getInstance(requestorId, eventId, subjectId,
                            (formRequestId > 0) ? formRequestId : null,
                            formQuestions,
                            formId,
                            requestBody)
                            .map(ignored -> evaluation);
                })
                .flatMap(evaluation -> {
                    // Only evaluations created offline (negative form request id) are removed from the cache
                    if (evaluation.getFormRequestId() < 0) {
                        // Remove the offline evaluation and its answers from the cache
                        RC2EvaluationDao evaluationDao =
                                (RC2EvaluationDao) DaoManager.getDaoManager().getDao("evaluations");
                        // Answers are deleted after the evaluation row, using the same negative
                        // form request id as the owner id.
                        return evaluationDao.deleteEvaluation(evaluation.getFormRequestId())
                                .flatMap(ignored -> {
                                    RC2FieldAnswerDao fieldAnswerDao =
                                            (RC2FieldAnswerDao) DaoManager.getDaoManager().getDao("fieldanswers");
                                    return fieldAnswerDao.deleteAnswersForOwner(evaluation.getFormRequestId());
                                });
                    } else {
                        // Evaluations with positive ids still emit a value, so every item reaches
                        // toList.
                        return Observable.just(true);
                    }
                })
                .toList()
                .map(list -> candidate)
                .toObservable();
    }

    /**
     * Builds the API request body for a form request
     * @param answers - form field answers
     * @param formQuestions - form questions
     * @param formId - form id
     * @return request body
     */
    static HashMap<String, Object> getRequestBody(final List<RC2FieldAnswer> answers,
                                                  final List<FormQuestion> formQuestions,
                                                  final Integer formId) {
        Map<Integer, List<RC2FieldAnswer>> fieldAnswersGroupedByFieldId =
                groupFieldAnswers(answers, formQuestions);

        // The grouped answers are paired with the question list before being turned into request
        // fields.
        FieldAnswerRequestBody requestBody = FieldAnswerRequestBody.getInstance(
                FormQuestionAnswers.getInstance(formQuestions, fieldAnswersGroupedByFieldId)
                        .getFieldAnswers());

        HashMap<String, Object> request = new HashMap<>();
        // form_id goes in first, so a form_id key in the answer body would overwrite it through
        // putAll.
        request.put("form_id", formId);
        request.putAll(requestBody.getRequestBody());

        return request;
    }

    /**
     * Helper function that groups field answers by the field id that they answer.
     */
    @SuppressLint("UseSparseArrays")
    static Map<Integer, List<RC2FieldAnswer>> groupFieldAnswers(final List<RC2FieldAnswer> answers,
                                                         final List<FormQuestion> formQuestions) {
        // Every question's field id gets an entry first, so unanswered questions map to an empty
        // list and answers with no matching question are dropped; for example, questions for
        // fields 1 and 2 plus answers for fields 2 and 9 give {1: [], 2: [the field 2 answer]}.
        Map<Integer, List<RC2FieldAnswer>> fieldAnswersGroupedByFieldId = new HashMap<>();

        for (FormQuestion formQuestion : formQuestions) {
            // A repeated field id just replaces its empty list, which is harmless because no
            // answers have been added yet.
            fieldAnswersGroupedByFieldId.put(formQuestion.getFieldId(), new ArrayList<>());
        }

        for (RC2FieldAnswer fieldAnswer : answers) {
            if (fieldAnswersGroupedByFieldId.containsKey(fieldAnswer.getFieldId())) {
                List<RC2FieldAnswer> fieldAnswersForFieldId =
                        fieldAnswersGroupedByFieldId.get(fieldAnswer.getFieldId());
                fieldAnswersForFieldId.add(fieldAnswer);
            }
        }

        return fieldAnswersGroupedByFieldId;
    }
}

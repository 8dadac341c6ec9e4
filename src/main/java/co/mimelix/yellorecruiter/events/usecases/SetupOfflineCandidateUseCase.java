/*
 * Builds an OfflineCandidate for one user and event by chaining DAO reads, each of which stores
 * its result on the same candidate object. The order is fixed: profile field answers with negative
 * ids, offline filepicker documents, the event sign-in, offline evaluations with their answers and
 * form questions, and then offline documents. The final map emits the populated candidate. Because
 * each step is a flatMap on the one before, a DAO stream that emits nothing stops the chain and no
 * candidate is emitted. A DAO stream that emits several times repeats every later step.
 */
package co.mimelix.yellorecruiter.events.usecases;

import co.mimelix.yellorecruiter.models.OfflineCandidate;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.FormQuestionDao;
import com.pridenor.rc2module.database.OfflineFilesDao;
import com.pridenor.rc2module.database.RC2DocumentDao;
import com.pridenor.rc2module.database.RC2EvaluationDao;
import com.pridenor.rc2module.database.RC2FieldAnswerDao;
import com.pridenor.rc2module.database.RC2SignInDao;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

import io.reactivex.Observable;

import java.util.List;

/**
 * Helper functions to setup a candidate with the offline data
 */
public class SetupOfflineCandidateUseCase {

    private SetupOfflineCandidateUseCase() {

    }

    /**
     * Get all the offline information for a candidate that was saved to the database
     */
    public static Observable<OfflineCandidate> setupOfflineCandidate(RC2User user, RC2Event event) {

        // Created once and captured by every lambda below; later steps mutate it in place rather
        // than passing it down the stream.
        final OfflineCandidate candidate = new OfflineCandidate(user, event.getEventId());
        RC2FieldAnswerDao fieldAnswerDao =
                (RC2FieldAnswerDao) DaoManager.getDaoManager().getDao("fieldanswers");

        // Only answers with a negative field answer id are kept, the same negative-id convention
        // used for offline records elsewhere; for example, ids -3 and 12 leave just -3.
        return fieldAnswerDao.getUserFieldAnswers(user.getUserId(), true)
            .flatMap(Observable::fromIterable)
            .filter(answer -> answer.getFieldAnswerId() < 0)
            .toList()
            .toObservable()
            .map(fieldAnswers -> {
                // toList emits once even when nothing matched, so the candidate gets an empty list
                // and the chain continues.
                candidate.setCandidateProfileAnswers(fieldAnswers);
                return true;
            })
            // Adds all the offline filepicker documents to the candidate object
            .flatMap(ignore -> ((OfflineFilesDao) DaoManager.getDaoManager().getDao("offlinefiles"))
                    .getOfflineDocumentsForUser(user.getUserId()))
            .flatMap(filepickerDocuments -> {
                candidate.setOfflineFilepickerDocuments(filepickerDocuments);
                RC2SignInDao signInDao = (RC2SignInDao) DaoManager.getDaoManager().getDao("signins");
                // The sign-in is looked up by user id, event id and the literal type "event".
                return signInDao.getSignIn(user.getUserId(), event.getEventId(), "event");
            })
            // If the candidate was offline signed in, adds the sign-in to the offline candidate object
            .flatMap(optSignin -> {
                // getAllowingNull leaves the sign-in null when no stored sign-in exists for this
                // user and event.
                candidate.setSignIn(optSignin.getAllowingNull());
                // The list of question lists emitted here is discarded by the next step; only its
                // side effects on the candidate matter.
                return setupOfflineEvaluations(candidate);
            })
            .flatMap(ignore -> setupOfflineResumes(candidate))
            .map(ignore -> candidate);
    }

    /**
     * Gets all offline evaluations for a candidate
     */
    private static Observable<List<List<FormQuestion>>> setupOfflineEvaluations(final OfflineCandidate candidate) {
        RC2EvaluationDao rc2EvaluationDao = (RC2EvaluationDao) DaoManager.getDaoManager().getDao("evaluations");

        // The full evaluation list is set before fanning out, so the candidate holds it even when
        // it is empty; in that case the inner toList emits an empty list and the chain still
        // proceeds.
        return rc2EvaluationDao.getOfflineEvaluationsForSubject(candidate.getCandidateId()).map(rc2Evaluations -> {
            candidate.setOfflineEvaluations(rc2Evaluations);
            return rc2Evaluations;
        }).flatMap(Observable::fromIterable)
                .flatMap(evaluation -> setupOfflineEvaluation(candidate, evaluation))
                .toList().toObservable();
    }

    /**
     * Gets all data related to a single evaluation including form answers and question descriptions
     */
    private static Observable<List<FormQuestion>> setupOfflineEvaluation(final OfflineCandidate candidate,
                                                                         final RC2Evaluation evaluation) {
        RC2FieldAnswerDao fieldAnswerDao =
                (RC2FieldAnswerDao) DaoManager.getDaoManager().getDao("fieldanswers");

        // Answers and questions are both stored under the evaluation's form request id, the key
        // that SyncOfflineEvaluationsUseCase later uses to read them back.
        return fieldAnswerDao.getEvaluationFieldAnswers(evaluation.getFormRequestId(),
                evaluation.getSubjectId())
                .flatMap(answers -> {
                    candidate.addEvaluationAnswers(evaluation.getFormRequestId(), answers);
                    FormQuestionDao questionsDao =
                            (FormQuestionDao) DaoManager.getDaoManager().getDao("FormQuestion");

                    return questionsDao.getAllFormQuestions(evaluation.getFormId(), null, null)
                            .map(formQuestions -> {
                                candidate.addEvaluationFormQuestions(evaluation.getFormRequestId(), formQuestions);
                                return formQuestions;
                            });
                });
    }

    /**
     * Gets all offline resumes associated with the candidate and adds them to the candidate object
     */
    private static Observable<List<RC2Document>> setupOfflineResumes(final OfflineCandidate candidate) {
        RC2DocumentDao documentDao = (RC2DocumentDao) DaoManager.getDaoManager().getDao("documents");
        // The list is also emitted only to keep the stream typed; the caller discards it and uses
        // the candidate.
        return documentDao.getOfflineDocuments(candidate.getCandidateId())
                .map(documents -> {
                    candidate.setDocuments(documents);
                    return documents;
                });
    }
}

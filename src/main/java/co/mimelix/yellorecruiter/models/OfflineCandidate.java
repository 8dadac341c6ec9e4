/*
 * Holds one candidate captured for an event while offline, together with the data gathered for
 * them: evaluations, answers and form questions per evaluation id, documents, picked files,
 * profile answers and a sign-in record. Setters replace a whole list, and the two add methods
 * store one list per evaluation id. Three getters create an empty collection on first use so
 * callers get a non-null value. The rest return whatever was set, which may still be null.
 */
package co.mimelix.yellorecruiter.models;

import android.text.TextUtils;
import android.util.SparseArray;

import com.pridenor.rc2module.models.FilePickerFile;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2SignIn;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.util.SerializableSparseArray;
import com.pridenor.rc2module.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OfflineCandidate {

    private RC2User candidate;
    private Integer eventId;
    /**
     * Answer lists keyed by evaluation id; created on the first addEvaluationAnswers or
     * getEvaluationIds call.
     */
    private SerializableSparseArray<List<RC2FieldAnswer>> offlineEvaluationAnswers;
    /**
     * Form question lists keyed by evaluation id; created only by addEvaluationFormQuestions.
     */
    private SparseArray<List<FormQuestion>> offlineEvaluationFormQuestions;
    private List<RC2Evaluation> offlineEvaluations;
    private List<RC2Document> offlineDocuments;
    private List<FilePickerFile> offlineFilepickerDocuments;
    private List<RC2FieldAnswer> offlineCandidateProfileAnswers;
    private RC2SignIn signIn;

    public OfflineCandidate(RC2User user, Integer eventId) {
        this.eventId = eventId;
        this.candidate = user;
    }

    public void setOfflineFilepickerDocuments(List<FilePickerFile> documents) {
        offlineFilepickerDocuments = documents;
    }

    public void setDocuments(List<RC2Document> documents) {
        offlineDocuments = documents;
    }

    public void setCandidateProfileAnswers(List<RC2FieldAnswer> answers) {
        offlineCandidateProfileAnswers = answers;
    }

    public void updateCandidate(RC2User user) {
        candidate = user;
    }

    public void setSignIn(RC2SignIn signIn) {
        this.signIn = signIn;
    }

    public void setOfflineEvaluations(List<RC2Evaluation> evaluations) {
        offlineEvaluations = evaluations;
    }

    /**
     * A second call with the same evaluation id replaces the earlier list instead of merging with
     * it.
     */
    public void addEvaluationAnswers(Integer evalId, List<RC2FieldAnswer> evaluationAnswers) {
        if (offlineEvaluationAnswers == null) {
            offlineEvaluationAnswers = new SerializableSparseArray<>();
        }

        offlineEvaluationAnswers.put(evalId, evaluationAnswers);
    }

    public void addEvaluationFormQuestions(Integer evalId, List<FormQuestion> evaluationQuestions) {
        if (offlineEvaluationFormQuestions == null) {
            offlineEvaluationFormQuestions = new SparseArray<>();
        }

        offlineEvaluationFormQuestions.put(evalId, evaluationQuestions);
    }

    public RC2User getCandidate() {
        return candidate;
    }

    public Integer getEventId() {
        return eventId;
    }

    /**
     * Creating the array first means a candidate with no stored answers yields the ids of an empty
     * array rather than failing on a null field.
     */
    public Set<Integer> getEvaluationIds() {
        if (offlineEvaluationAnswers == null) {
            offlineEvaluationAnswers = new SerializableSparseArray<>();
        }

        return offlineEvaluationAnswers.keySet();
    }

    /**
     * Needs addEvaluationAnswers or getEvaluationIds to have run first, because only those create
     * the array.
     */
    public List<RC2FieldAnswer> getEvaluationAnswers(Integer evalId) {
        return offlineEvaluationAnswers.get(evalId);
    }

    public List<RC2Evaluation> getOfflineEvaluations() {
        return offlineEvaluations;
    }

    /**
     * Needs addEvaluationFormQuestions to have run first, because nothing else creates this array.
     */
    public List<FormQuestion> getOfflineEvaluationFormQuestions(Integer evalId) {
        return offlineEvaluationFormQuestions.get(evalId);
    }

    /**
     * Returns the stored list itself, so items a caller adds to it stay on this candidate.
     */
    public List<RC2Document> getDocuments() {
        if (offlineDocuments == null) {
            offlineDocuments = new ArrayList<>();
        }

        return offlineDocuments;
    }

    public List<FilePickerFile> getOfflineFilepickerDocuments() {
        return offlineFilepickerDocuments;
    }

    /**
     * Like getDocuments, the lazily created list is kept, so later additions through it are
     * retained.
     */
    public List<RC2FieldAnswer> getCandidateProfileAnswers() {
        if (offlineCandidateProfileAnswers == null) {
            offlineCandidateProfileAnswers = new ArrayList<>();
        }

        return offlineCandidateProfileAnswers;
    }

    /**
     * Falls back to the current time when there is no sign-in or its time is empty. The fallback
     * is computed on each call, so two calls can return different times.
     */
    public String getSignInTime() {
        if (signIn == null || TextUtils.isEmpty(signIn.getSignedIntoTime())) {
            return DateUtils.getCurrentDateTimeForDatabase();
        } else {
            return signIn.getSignedIntoTime();
        }
    }

    /**
     * Null means this candidate has no sign-in record yet.
     */
    public Integer getSignInId() {
        if(signIn == null) {
            return null;
        } else {
            return signIn.getSignInId();
        }
    }

    /**
     * Relies on the user passed to the constructor or updateCandidate being non-null.
     */
    public Integer getCandidateId() {
        return candidate.getUserId();
    }
}

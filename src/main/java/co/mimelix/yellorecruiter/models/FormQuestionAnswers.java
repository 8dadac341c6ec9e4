/*
 * Turns a map of raw RC2FieldAnswer lists into a SparseArray of parsed answer lists keyed by field
 * id, the shape FieldAnswerRequestBody accepts. Only questions that are not headers, whose main
 * field type is UNKNOWN and whose field id is not Integer.MIN_VALUE get an entry. Parsing runs
 * once, on the first getFieldAnswers call, and the result is cached.
 */
package co.mimelix.yellorecruiter.models;

import android.text.TextUtils;
import android.util.SparseArray;

import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.modelutils.RC2FieldAnswerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * FormQuestionAnswers.java
 * <p>
 * Get all the answers of the questions from the array of field answers
 */
public class FormQuestionAnswers {

    private SparseArray<List<Object>> parsedFieldAnswers; // parsed answers keyed by field id, built lazily
    private List<FormQuestion> formQuestions;
    private Map<Integer, List<RC2FieldAnswer>> fieldAnswers; // raw answers keyed by field id

    public static FormQuestionAnswers getInstance(List<FormQuestion> formQuestions,
            Map<Integer, List<RC2FieldAnswer>> fieldAnswers) {
        return new FormQuestionAnswers(formQuestions, fieldAnswers);
    }

    public FormQuestionAnswers(List<FormQuestion> formQuestions,
            Map<Integer, List<RC2FieldAnswer>> fieldAnswers) {
        this.formQuestions = formQuestions;
        this.fieldAnswers = fieldAnswers;
    }

    /**
     * Later calls return the cached array, so changes made to the question list or the raw map
     * after the first call are not seen.
     */
    public SparseArray<List<Object>> getFieldAnswers() {
        if (parsedFieldAnswers == null) {
            parseFieldAnswers();
        }
        return parsedFieldAnswers;
    }

    private void parseFieldAnswers() {
        parsedFieldAnswers = new SparseArray<>();
        for (FormQuestion question : formQuestions) {
            setFormQuestion(question);
        }
    }

    private void setFormQuestion(FormQuestion formQuestion) {
        if (!formQuestion.isHeader() && FormQuestion.MainFieldType.UNKNOWN
                .equals(formQuestion.getMainFieldType())
                && formQuestion.getFieldId() != Integer.MIN_VALUE) {
            Integer fieldId = formQuestion.getFieldId();
            setAnswersForField(fieldId);
        }
    }

    private void setAnswersForField(Integer fieldId) {
        // Every qualifying question gets a list, possibly empty, even when the raw map has no
        // answers for its field. A second question with the same field id appends that field's
        // answers to the existing list again.
        if (parsedFieldAnswers.get(fieldId) == null) {
            parsedFieldAnswers.put(fieldId, new ArrayList<>());
        }

        if (fieldAnswers.get(fieldId) != null) {
            for (RC2FieldAnswer rc2FieldAnswer : fieldAnswers.get(fieldId)) {
                // Null answers and empty answer text are skipped, as are answers that
                // RC2FieldAnswerUtils formats to null. For example, raw answers null, "" and "x"
                // yield at most one entry.
                if (rc2FieldAnswer != null && !TextUtils.isEmpty(rc2FieldAnswer.getAnswer())) {
                    Object formattedAnswer = RC2FieldAnswerUtils.getFieldAnswer(rc2FieldAnswer);
                    if (formattedAnswer != null) {
                        parsedFieldAnswers.get(fieldId).add(
                                formattedAnswer
                        );
                    }
                }
            }
        }
    }

}

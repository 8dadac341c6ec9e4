/*
 * Holds the results of the overview loads: the first resume document, the chosen evaluation, the
 * grouped field answers and counts of further items. The loads fill it, and the results are read
 * back together once every load has finished.
 */
package co.mimelix.yellorecruiter.users.overview;

import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2FieldAnswer;

import java.util.List;
import java.util.Map;

class OverviewModel {

    private RC2Document firstDocument;
    /**
     * Number of documents beyond firstDocument; it is -1 when the loaded list was empty.
     */
    private int numMoreDocuments;

    private RC2Evaluation mostRecentEvaluation;
    /**
     * Evaluations not shown as mostRecentEvaluation: size minus one when one was picked, else the
     * full size.
     */
    private int numMoreEvaluations;

    /**
     * Maps a field id to that field's answers; it holds at most three ids and is null when no
     * answers were found.
     */
    private Map<Integer, List<RC2FieldAnswer>> fields;

    /**
     * Each call returns a new instance, so every presenter gets its own model.
     */
    static OverviewModel getInstance() {
        return new OverviewModel();
    }

    private OverviewModel() {
    }

    RC2Document getFirstDocument() {
        return firstDocument;
    }

    void setFirstDocument(RC2Document firstDocument) {
        this.firstDocument = firstDocument;
    }

    int getNumMoreDocuments() {
        return numMoreDocuments;
    }

    void setNumMoreDocuments(int numMoreDocuments) {
        this.numMoreDocuments = numMoreDocuments;
    }

    RC2Evaluation getMostRecentEvaluation() {
        return mostRecentEvaluation;
    }

    void setMostRecentEvaluation(RC2Evaluation mostRecentEvaluation) {
        this.mostRecentEvaluation = mostRecentEvaluation;
    }

    int getNumMoreEvaluations() {
        return numMoreEvaluations;
    }

    void setNumMoreEvaluations(int numMoreEvaluations) {
        this.numMoreEvaluations = numMoreEvaluations;
    }

    Map<Integer, List<RC2FieldAnswer>> getFields() {
        return fields;
    }

    void setFields(Map<Integer, List<RC2FieldAnswer>> fields) {
        this.fields = fields;
    }
}

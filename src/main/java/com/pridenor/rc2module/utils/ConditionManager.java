/*
 * Loads show, hide and restrict-answer conditions for a set of form questions from an SQLCipher
 * database once, when the manager is built, then checks them against answers on each
 * runAllConditionChecks call. The constructor records the question ids in form order, the
 * questions hidden by default, and a lookup by id. init runs one of two joined queries, and
 * createMapping folds the ordered rows into Condition objects plus per-field default answer
 * restrictions. runAllConditionChecks finds the fulfilled conditions, repeating while hiding
 * clears answers that other conditions depend on, then stores the shown field set and any answer
 * restrictions. getShownFields, getHiddenFields and getRestrictedAnswers only report the state
 * left by the latest run, so runAllConditionChecks must be called first.
 */
package com.pridenor.rc2module.utils;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2ConditionField;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.util.SerializableSparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

import timber.log.Timber;

/**
 * This holds conditions from the database, and runs checks on them against the user's answers.
 *
 */

public class ConditionManager implements IConditionManager {
    private final String fieldOwnerType;
    private List<Condition> conditions;
    /**
     * Keyed by target field id. getFulfilledConditions writes false for each unfulfilled
     * condition's target, then runAllConditionChecks writes true for each fulfilled one, so a
     * field targeted by one failing and one passing condition ends up true.
     */
    private SparseBooleanArray atLeastOneConditionFulfilled = new SparseBooleanArray();
    private  SparseBooleanArray isRestrictingAnswers = new SparseBooleanArray();
    /**
     * Empty until runAllConditionChecks replaces it, so before the first run getShownFields
     * reports nothing and getHiddenFields reports every field.
     */
    private Set<Integer> shownFieldIds = Collections.emptySet();
    /**
     * Answer restrictions from DEFAULT rows, keyed by field id. They are filled once in
     * createMapping and used by getRestrictedAnswers only for fields that no fulfilled condition
     * restricts.
     */
    private final SerializableSparseArray<HashSet<Integer>> defaultRestrictedAnswers = new SerializableSparseArray<>();
    /**
     * Ids of questions not displayed by default; such a field stays hidden unless a fulfilled
     * condition targets it.
     */
    private Set<Integer> defaultHiddenFields = new HashSet<>();

    // Only includes fields that have been restricted so far
    private SerializableSparseArray<HashSet<Integer>> restrictedAnswers = new SerializableSparseArray<>();

    /**
     * Field ids in the order of the supplied questions. This order gives each condition's earliest
     * trigger position and the IN list of the fields query.
     */
    private List<Integer> fieldIds;
    private SerializableSparseArray<FormQuestion> formQuestionsMap;

    private Integer formId;

    /**
     * Questions whose field id is Integer.MIN_VALUE are left out of every structure. init runs
     * last because both queries read formId, fieldOwnerType and fieldIds, and Condition positions
     * are looked up in fieldIds.
     */
    private ConditionManager(SQLiteDatabase db, Integer formId, List<FormQuestion> formQuestions, String fieldOwnerType) {
        this.formId = formId;
        this.fieldIds = new ArrayList<>();
        this.formQuestionsMap = new SerializableSparseArray<>();
        this.fieldOwnerType = fieldOwnerType;
        for (FormQuestion question : formQuestions) {
            if (question.getFieldId() != Integer.MIN_VALUE) {
                this.fieldIds.add(question.getFieldId());
                this.formQuestionsMap.put(question.getFieldId(), question);

                if(!question.isDisplayByDefault())
                    this.defaultHiddenFields.add(question.getFieldId());
            }
        }
        init(db);
    }

    /**
     * A null formId makes init use the fields query, which selects conditions whose owner type is
     * the given string and whose owner is one of the questions' fields.
     */
    public static IConditionManager getFieldConditionManager(SQLiteDatabase db, List<FormQuestion> formQuestions, String fieldOwnerType) {
        return new ConditionManager(db, null, formQuestions, fieldOwnerType);
    }

    /**
     * A form manager fixes the owner type to "forms" and reaches conditions through the form's
     * form fields.
     */
    public static IConditionManager getFormConditionManager(SQLiteDatabase db, Integer formId, List<FormQuestion> formQuestions) {
        return new ConditionManager(db, formId, formQuestions,"forms");
    }

    private void init(SQLiteDatabase db) {
        // try-with-resources closes the cursor after createMapping has read every row.
        try (Cursor cursor = db.query((this.formId == null) ? getFieldsQuery() : getFormsQuery(), null)) {
            createMapping(cursor);
        }
    }

    /**
     * Creates a query that gets all conditions owned by the given fields.
     * @return query
     */
    private String getFieldsQuery() {
        String query = "SELECT conditionfields.* ";
        query += String.format("FROM %s conditions ", "conditions");
        query += String.format("JOIN %s conditionfields ON conditionfields.%s = conditions.%s ","conditionfields", "conditionid", "conditionid");
        query += String.format("JOIN %s fields ON fields.%s = conditionfields.%s ", "fields", "fieldid", "fieldid");
        // The owner ids are the comma-joined fieldIds, so only conditions owned by this manager's
        // questions are returned.
        query += String.format("WHERE conditions.%s = \"%s\" AND conditions.%s IN (%s) ", "ownertype", this.fieldOwnerType, "ownerid", TextUtils.join(",", this.fieldIds));
        // Ordering by condition id, then type, keeps each condition's rows next to each other,
        // which createMapping needs to group them.
        query += String.format("ORDER BY conditions.%s, conditionfields.%s, fields.%s", "conditionid", "conditiontype", "sorting");
        return query;
    }

    /**
     * Creates a query that gets all conditions for a form.
     * @return query
     */
    private String getFormsQuery() {
        String query = "SELECT conditionfields.* ";
        query += String.format("FROM %s formfields ", "formfields");
        query += String.format("JOIN %s formfieldcondition ON formfieldcondition.%s = formfields.%s ","formfieldcondition", "formfieldid","formfieldid");
        query += String.format("JOIN %s conditions ON conditions.%s = formfieldcondition.%s ","conditions", "conditionid", "conditionid");
        query += String.format("JOIN %s conditionfields ON conditionfields.%s = conditions.%s ","conditionfields", "conditionid", "conditionid");
        // Locale.US keeps the %d form id in ASCII digits whatever the device locale is.
        query += String.format(Locale.US, "WHERE conditions.%s = \"%s\" AND formfields.%s = %d ", "ownertype", "forms", "formid", this.formId);
        // A condition field reached through several form fields would otherwise appear once per
        // form field; grouping by its id keeps one row for each.
        query += String.format("GROUP BY conditionfields.%s ", "conditionfieldid");
        query += String.format("ORDER BY conditions.%s, conditionfields.%s, formfields.%s", "conditionid", "conditiontype", "sorting");
        return query;
    }

    /**
     * Creates a mapping of all the possible conditions.
     * @param cursor cursor containing the data for the condition query
     */
    private void createMapping(Cursor cursor){
        // Consecutive IF rows with the same condition id collect on one Condition, and a THEN row
        // carrying the id of the preceding IF rows completes it and adds it to the list. A THEN
        // row whose id differs from the last IF row is dropped and starts a fresh Condition, so a
        // condition is kept only when its IF rows come before its THEN row in the query's
        // ordering.
        this.conditions = new ArrayList<>();
        Condition condition = new Condition();
        // -1 forces a mismatch on the first IF row, so it starts from a fresh Condition.
        Integer lastConditionId = -1;
        WonderfulCursorWrapper wrapper = new WonderfulCursorWrapper(cursor);
        RC2ConditionField.Builder builder = new RC2ConditionField.Builder();
        if(cursor.moveToFirst())
        {
            while(!cursor.isAfterLast())
            {
                RC2ConditionField conditionField = builder.build(wrapper);
                if(conditionField.getConditionType() == RC2ConditionField.ConditionType.IF)
                {
                    if (!lastConditionId.equals(conditionField.getConditionId())) {
                        condition = new Condition();
                    }
                    condition.addIfCondition(conditionField, this.fieldIds);
                    lastConditionId = conditionField.getConditionId();
                }
                else if(conditionField.getConditionType() == RC2ConditionField.ConditionType.THEN) {
                    if (!lastConditionId.equals(conditionField.getConditionId())) {
                        condition = new Condition();
                    } else {
                        condition.setThenCondition(conditionField);
                        this.conditions.add(condition);
                        // A fresh Condition keeps later rows from modifying the one just stored.
                        condition = new Condition();
                    }
                }
                else if(conditionField.getConditionType() == RC2ConditionField.ConditionType.DEFAULT)
                {
                    // A later DEFAULT row for the same field replaces the earlier set instead of
                    // merging with it.
                    defaultRestrictedAnswers.put(conditionField.getFieldId(), new HashSet<>(conditionField.getAnswers()));
                }
                cursor.moveToNext();
            }
        }
    }

    /**
     * Runs all necessary conditions checks.
     *
     * @param allAnswers All the relevant answers for the user's form
     */
    @Override
    public Set<Integer> runAllConditionChecks(Map<Integer, List<RC2FieldAnswer>> allAnswers) {
        // Restrictions are rebuilt on every run, so a restriction from an earlier run lapses once
        // its condition is no longer fulfilled.
        this.restrictedAnswers = new SerializableSparseArray<>();
        SerializableSparseArray<List<RC2FieldAnswer>> answerMap = new SerializableSparseArray<>(allAnswers);
        // Shown ids start as every form field. HIDE removes one occurrence, while SHOW and
        // RESTRICT_ANSWERS append one, so a field can appear more than once until the set is built
        // below.
        List<Integer> allFieldIds = new ArrayList<>(this.fieldIds);
        // Sorts in descending order of earliest trigger position, so conditions whose first IF
        // field sits later in the form come first. The hide-first sort inside
        // getFulfilledConditions is stable, so this order survives within the hide and non-hide
        // groups. Positions range from -1 to the field count, so the subtraction cannot overflow.
        Collections.sort(conditions, (o1, o2) -> o2.earliestIfFieldInFormPosition - o1.earliestIfFieldInFormPosition);
        // getFulfilledConditions may delete entries from answerMap as it cascades, so the
        // conditions returned are judged against the answers left after hiding.
        for(Condition condition : getFulfilledConditions(answerMap)) {
            atLeastOneConditionFulfilled.append(condition.thenFieldId, true);
            // Fulfilled conditions arrive with HIDE first, so when one field is both hidden and
            // shown, its removal happens before the append and the field ends up shown.
            switch(condition.thenAction) {
                case HIDE:
                    allFieldIds.remove(condition.thenFieldId);
                    break;
                case SHOW:
                    allFieldIds.add(condition.thenFieldId);
                    break;
                case RESTRICT_ANSWERS:
                    HashSet<Integer> thisRestrictedAnswers = restrictedAnswers.get(condition.thenFieldId);
                    if(thisRestrictedAnswers == null) {
                        thisRestrictedAnswers = new HashSet<>();
                    }
                    // Restrictions from several fulfilled conditions on one field are combined:
                    // options {1,2} and {2,5} give {1,2,5}.
                    thisRestrictedAnswers.addAll(condition.thenAnswers);
                    restrictedAnswers.put(condition.thenFieldId, thisRestrictedAnswers);
                    isRestrictingAnswers.append(condition.thenFieldId, true);
                    // A restricted field also counts as shown.
                    allFieldIds.add(condition.thenFieldId);
                    break;
                default:
                    Timber.e("Unknown condition action: %s", condition.thenAction);
            }
        }

        // Loops over a copy because allFieldIds changes inside the loop. Each duplicate in the
        // copy removes one more occurrence, so all occurrences go.
        List<Integer> allFieldsToRemove = new ArrayList<>(allFieldIds);

        for(Integer fieldId: allFieldsToRemove) {
            // if the field is displayed by default, then it can be shown or hidden by any condition
            // if it is hidden by default then it can only be shown if there is a condition that shows it
            // so we need to remove it if the above is not true
            if(defaultHiddenFields.contains(fieldId) && !atLeastOneConditionFulfilled.get(fieldId)) {
                allFieldIds.remove(fieldId);
            }
        }
        // Both getShownFields and getIdsToClearAnswersFrom read this set.
        this.shownFieldIds = new HashSet<>(allFieldIds);
        return getIdsToClearAnswersFrom();
    }

    /**
     * Retrieves all fulfilled conditions.
     * @param answersMap map of field ids to answers
     * @return list of all fulfilled conditions
     */
    private List<Condition> getFulfilledConditions(SparseArray<List<RC2FieldAnswer>> answersMap) {
        List<Condition> fulfilledConditions = new ArrayList<>();

        // first figure out which conditions have been fulfilled
        for(Condition condition : this.conditions) {
            if(checkConditions(condition.ifConditions, answersMap)) {
                fulfilledConditions.add(condition);
            }
            else
            {
                atLeastOneConditionFulfilled.append(condition.thenFieldId, false);
            }
        }

        // now sort the list
        Collections.sort(fulfilledConditions, Condition.sortHideFirst());

        // now remove answers for fields that will be hidden, cascading if necessary
        boolean fieldsWereHidden = false;
        // showFields collects the targets of fulfilled SHOW and RESTRICT_ANSWERS conditions;
        // hideFields collects the targets of fulfilled HIDE conditions plus every default-hidden
        // field.
        Set<Integer> showFields = new HashSet<>();
        Set<Integer> hideFields = new HashSet<>();
        for(Condition condition : fulfilledConditions) {
            if(condition.thenAction == RC2ConditionField.ConditionAction.HIDE) {
                hideFields.add(condition.thenFieldId);
            }
            else {
                showFields.add(condition.thenFieldId);
            }
        }

        for (Integer field :defaultHiddenFields)
        {
            hideFields.add(field);
        }

        // a field that any fulfilled condition shows or restricts is not treated as hidden
        hideFields.removeAll(showFields);

        // Only fields with a non-empty answer list are deleted, so fieldsWereHidden means an
        // answer was really removed and the next round sees fewer answers.
        for(Integer hiddenFieldId : hideFields) {
            if (answersMap.get(hiddenFieldId) != null) {
                if (!answersMap.get(hiddenFieldId).isEmpty()) {
                    answersMap.delete(hiddenFieldId);
                    fieldsWereHidden = true;
                }
            }
        }

        // if some fields were hidden, then we have to re-run the process to find out if the hidden fields caused a cascading effect
        if(fieldsWereHidden) {
            // Example: given "if A=1 then HIDE B" and "if B=2 then SHOW C", the answers A=1 and
            // B=2 fulfil both conditions. B's answer is deleted, and the rerun no longer fulfils
            // the second condition, so C is not shown. Each round deletes at least one key from a
            // finite map, so the recursion ends.
            fulfilledConditions = getFulfilledConditions(answersMap);
        }

        return fulfilledConditions;
    }

    /**
     * Checks to see if the conditions listed have been fulfilled.
     * @param ifConditions list of conditions that are needed to be fulfilled
     * @param answersMap answers for the user
     * @return whether the if condition has been fulfilled
     */
    boolean checkConditions(List<RC2ConditionField> ifConditions, SparseArray<List<RC2FieldAnswer>> answersMap) {
        // Every IF field must match, and a field matches when any of its answers has an option id
        // in that IF row's answer set. A missing or empty answer list fails the whole condition,
        // and an empty ifConditions list passes.
        for(RC2ConditionField ifCondition : ifConditions) {
            List<RC2FieldAnswer> fieldAnswers = answersMap.get(ifCondition.getFieldId());
            if(fieldAnswers == null || fieldAnswers.isEmpty()) {
                return false;
            }
            Set<Integer> conditionAnswers = ifCondition.getAnswers();
            boolean match = false;

            final int fieldAnswersLength = fieldAnswers.size();
            for(int i = 0; i < fieldAnswersLength; i++) {
                RC2FieldAnswer answer = fieldAnswers.get(i);
                // Null answer entries are skipped, not counted as a match.
                if(answer != null && conditionAnswers.contains(answer.getOptionId())) {
                    match = true;
                    break;
                }
            }

            if(!match) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the hidden form fields (every fieldId not in shownFieldIds) except those whose
     * question owner type is "candidates"; runAllConditionChecks returns these as the fields whose
     * answers should be cleared.
     */
    private Set<Integer> getIdsToClearAnswersFrom() {
        Set<Integer> nonCandidateFormHiddenQuestions = new HashSet<>();
        Set<Integer> hiddenFields = new HashSet<>(this.fieldIds);
        hiddenFields.removeAll(this.shownFieldIds);
        for(Integer hiddenFieldId : hiddenFields) {
            // Never null, because formQuestionsMap and fieldIds are filled from the same
            // questions.
            FormQuestion currField = this.formQuestionsMap.get(hiddenFieldId);

            if (!"candidates".equals(currField.getOwnerType()))
                nonCandidateFormHiddenQuestions.add(hiddenFieldId);
            }

        return nonCandidateFormHiddenQuestions;
    }

    @Override
    public Set<Integer> getShownFields() {
        return this.shownFieldIds;
    }

    @Override
    public Set<Integer> getHiddenFields() {
        // The same set difference as getIdsToClearAnswersFrom, without the owner-type filter.
        Set<Integer> hiddenFields = new HashSet<>(this.fieldIds);
        hiddenFields.removeAll(this.shownFieldIds);

        return hiddenFields;
    }

    /**
     * Restrictions from the last run's fulfilled conditions replace the defaults instead of
     * merging with them: condition options {3} with default {3,4} give {3}. Returns null, not an
     * empty set, when there are neither.
     */
    @Override
    public Set<Integer> getRestrictedAnswers(Integer fieldId) {
        Set<Integer> answers = new HashSet<>();
        HashSet<Integer> restrictions = this.restrictedAnswers.get(fieldId);
        if(restrictions != null) {
            answers.addAll(restrictions);
        }
        else {
            Set<Integer> defaultRestrictions = this.defaultRestrictedAnswers.get(fieldId);

            if (defaultRestrictions != null) {
                answers.addAll(defaultRestrictions);
            }
        }

        return answers.isEmpty() ? null : answers;
    }

    /**
     * Helper class for storing conditions in one object.
     */
    private static class Condition {

        private List<RC2ConditionField> ifConditions;
        /**
         * The smallest index in fieldIds of any IF field, or -1 before any IF row is added;
         * indexOf also gives -1 for a field not in the form.
         */
        private int earliestIfFieldInFormPosition;
        private Integer thenFieldId;
        private Set<Integer> thenAnswers;
        private RC2ConditionField.ConditionAction thenAction;

        /**
         * createMapping stores a Condition only after setThenCondition has overwritten these THEN
         * defaults.
         */
        Condition() {
            super();
            this.ifConditions = new ArrayList<>();
            this.earliestIfFieldInFormPosition = -1;
            this.thenFieldId = 0;
            this.thenAnswers = new HashSet<>();
            this.thenAction = RC2ConditionField.ConditionAction.SHOW;
        }

        void addIfCondition(RC2ConditionField conditionField, List<Integer> allFieldIds) {
            this.ifConditions.add(conditionField);
            int position = allFieldIds.indexOf(conditionField.getFieldId());
            // Example: with fieldIds [10, 20, 30], IF rows on 30 and then 20 give positions 2 and
            // then 1, leaving 1.
            if(this.earliestIfFieldInFormPosition == -1 || position < this.earliestIfFieldInFormPosition) {
                this.earliestIfFieldInFormPosition = position;
            }
        }

        void setThenCondition(RC2ConditionField conditionField) {
            this.thenFieldId = conditionField.getFieldId();
            this.thenAnswers = conditionField.getAnswers();
            this.thenAction = conditionField.getConditionAction();
        }

        /**
         * Puts HIDE before every other action and treats all non-HIDE actions as equal, so with a
         * stable sort the earlier order is otherwise kept.
         */
        static Comparator<Condition> sortHideFirst() {
            return (a1, a2) -> {

                RC2ConditionField.ConditionAction action1 = a1.thenAction;
                RC2ConditionField.ConditionAction action2 = a2.thenAction;

                if (action1 == action2) {
                    return 0;
                }
                if (action1 == RC2ConditionField.ConditionAction.HIDE) {
                    return -1;
                }
                if (action2 == RC2ConditionField.ConditionAction.HIDE) {
                    return 1;
                }
                return 0;
            };
        }
    }
}

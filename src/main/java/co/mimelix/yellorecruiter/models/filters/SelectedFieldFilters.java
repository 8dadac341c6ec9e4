/*
 * Keeps the filters a user has chosen, one FieldFilter per field id, along with a running count of
 * selected conditions. Each updateFilters overload takes one kind of filter item. Most overloads
 * first subtract what the field's existing filter added to the count, then build a new filter from
 * the item's current state. They store that filter, or remove the field when nothing is selected.
 * The select overload instead adds or removes one answer per toggle. The count is never recomputed
 * from the array, so every change must go through these methods, and clearFilters resets both
 * together.
 */
package co.mimelix.yellorecruiter.models.filters;

import android.text.TextUtils;
import android.util.SparseArray;

import co.mimelix.yellorecruiter.filter.adapter.items.AttendanceItem;
import co.mimelix.yellorecruiter.filter.adapter.items.ChildItem;
import co.mimelix.yellorecruiter.filter.adapter.items.DateItem;
import co.mimelix.yellorecruiter.filter.adapter.items.NumberItem;
import co.mimelix.yellorecruiter.filter.adapter.items.PreferenceItem;
import co.mimelix.yellorecruiter.filter.adapter.items.ResumeItem;
import co.mimelix.yellorecruiter.filter.adapter.items.SingleSelectItem;

import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.filter.AttendanceFieldFilter;
import com.pridenor.rc2module.models.filter.DateFieldFilter;
import com.pridenor.rc2module.models.filter.FieldFilter;
import com.pridenor.rc2module.models.filter.NumberFieldFilter;
import com.pridenor.rc2module.models.filter.PreferenceFieldFilter;
import com.pridenor.rc2module.models.filter.ResumeFieldFilter;
import com.pridenor.rc2module.models.filter.SelectFieldFilter;
import com.pridenor.rc2module.models.filter.SingleSelectFilter;

import java.util.ArrayList;
import java.util.List;

public class SelectedFieldFilters {

    /**
     * Counts conditions, not fields; for example, a number filter with a greater-than and a
     * less-than value adds 2.
     */
    private int selectedFilters = 0;
    /**
     * One filter per field id; each overload casts the stored filter to its own filter type, so a
     * field id must always be updated through the same overload.
     */
    private SparseArray<FieldFilter> fieldFilters = new SparseArray<>();

    /**
     * Package-private so that SharedEventFilters, or a test in this package, supplies the
     * instance.
     */
    SelectedFieldFilters()  {}

    /**
     * Copies the values in ascending field id order into a new list, so changing the list does not
     * change the stored filters.
     */
    public List<FieldFilter> getFieldFilters() {
        List<FieldFilter> filters = new ArrayList<>();

        int sparseLength = fieldFilters.size();

        for (int index = 0; index < sparseLength; index++) {
            filters.add(fieldFilters.valueAt(index));
        }

        return filters;
    }

    public int totalSelectedFilters() {
        return selectedFilters;
    }

    /**
     * Toggles one choice of a multi-select field.
     */
    void updateFilters(ChildItem item) {
        FormQuestion formQuestion = item.getFormQuestion();
        SelectFieldFilter selectFieldFilter = (SelectFieldFilter) fieldFilters.get(formQuestion.getFieldId());

        List<Integer> answers = new ArrayList<>();
        // Reuses the existing filter's answer list, changing it in place before a new filter wraps
        // it.
        if (selectFieldFilter != null) {
            answers = selectFieldFilter.getAnswers();
        }

        Integer fieldId = formQuestion.getFieldId();
        String answerType = formQuestion.getAnswerType().name();
        String ownerType = formQuestion.getOwnerType();


        if (item.isSelected()) {
            answers.add(item.getItemId());
            FieldFilter filter = new SelectFieldFilter(fieldId, answerType, ownerType, answers);
            fieldFilters.put(filter.getFieldId(), filter);

            // Each selection counts one, so selecting three choices of one field adds 3.
            selectedFilters ++;
        } else {

            answers.remove(item.getItemId());
            SelectFieldFilter filter = new SelectFieldFilter(fieldId, answerType, ownerType, answers);

            // When the last choice is deselected, the field is dropped rather than kept with no
            // answers.
            if (filter.getAnswers().isEmpty()) {
                fieldFilters.remove(filter.getFieldId());
            } else {
                fieldFilters.put(filter.getFieldId(), filter);
            }

            // Deselecting takes one off the count; selecting 3 choices and deselecting 1 leaves 2.
            selectedFilters --;
        }
    }

    /**
     * The any-choice and first-choice lists each count one when non-empty, so this field adds 0, 1
     * or 2.
     */
    void updateFilters(PreferenceItem item) {
        FormQuestion formQuestion = item.getFormQuestion();
        List<RC2FieldAnswer> anyChoiceAnswers = item.getAnyChoiceAnswers();
        List<RC2FieldAnswer> firstChoiceAnswers = item.getFirstChoiceAnswers();

        PreferenceFieldFilter preferenceFieldFilter = (PreferenceFieldFilter) fieldFilters.get(formQuestion.getFieldId());
        // Removes the old filter's share first. For example, an old filter with both lists filled
        // and a new one with only first-choice gives minus 2, then plus 1.
        if (preferenceFieldFilter != null) {
            if (!preferenceFieldFilter.getAnyChoiceAnswers().isEmpty()) {
                selectedFilters --;
            }

            if (!preferenceFieldFilter.getFirstChoiceAnswers().isEmpty()) {
                selectedFilters --;
            }
        }

        if (anyChoiceAnswers.isEmpty() && firstChoiceAnswers.isEmpty()) {

            fieldFilters.remove(formQuestion.getFieldId());

        } else {
            FieldFilter filter = new PreferenceFieldFilter(
                    formQuestion.getFieldId(),
                    formQuestion.getAnswerType().name(),
                    formQuestion.getOwnerType(),
                    anyChoiceAnswers,
                    firstChoiceAnswers);

            fieldFilters.put(filter.getFieldId(), filter);

            if (!anyChoiceAnswers.isEmpty()) {
                selectedFilters ++;
            }

            if (!firstChoiceAnswers.isEmpty()) {
                selectedFilters ++;
            }
        }
    }

    /**
     * The count changes by the number of non-null conditions the builder produced, not by one.
     */
    void updateFilters(NumberItem item) {
        FormQuestion formQuestion = item.getFormQuestion();
        NumberFieldFilter numberFieldFilter = (NumberFieldFilter) fieldFilters.get(formQuestion.getFieldId());

        if (numberFieldFilter != null) {
            selectedFilters -= numberFieldFilter.getTotalNonNullFilters();
        }

        NumberFieldFilter filter = new NumberFieldFilter.NumberFieldFilterBuilder(
                formQuestion.getFieldId(),
                formQuestion.getAnswerType().name(),
                formQuestion.getOwnerType())
                .thatEquals(item.getEqualsNumber())
                .thatDoesNotEqual(item.getDoesNotEqualsNumber())
                .thatIsGreaterThan(item.getGreaterThanNumber())
                .thatIsLessThan(item.getLessThanNumber())
                .thatHasNumberRange(item.getNumberRange())
                .build();

        // With every condition null, the field is removed and adds nothing to the count.
        if (filter.getTotalNonNullFilters() > 0) {
            fieldFilters.put(formQuestion.getFieldId(), filter);
            selectedFilters += filter.getTotalNonNullFilters();
        } else {
            fieldFilters.remove(formQuestion.getFieldId());
        }
    }

    /**
     * A date range counts one and needs both ends; if either the start or the end is empty, the
     * field is removed.
     */
    void updateFilters(DateItem item) {

        DateFieldFilter dateFieldFilter = (DateFieldFilter) fieldFilters.get(item.getFieldId());
        if (dateFieldFilter != null) {
            selectedFilters --;
        }

        if (TextUtils.isEmpty(item.getStartingDate()) || TextUtils.isEmpty(item.getEndingDate())) {
            fieldFilters.remove(item.getFieldId());
        } else {

            FormQuestion formQuestion = item.getFormQuestion();

            FieldFilter filter = new DateFieldFilter(
                    item.getFieldId(),
                    formQuestion.getAnswerType().name(),
                    formQuestion.getOwnerType(),
                    item.getStartingDate(),
                    item.getEndingDate());

            fieldFilters.put(item.getFieldId(), filter);
            selectedFilters ++;
        }
    }

    /**
     * Handles single-choice items. Only ResumeItem and AttendanceItem are accepted, each mapped to
     * its own filter type.
     */
    void updateFilters(SingleSelectItem item) {
        SingleSelectFilter filter = (SingleSelectFilter) fieldFilters.get(item.getFieldId());

        // Takes off the old filter's one before deciding whether the item still has a selection.
        if (filter != null) {
            selectedFilters--;
        }

        if (item.hasSelection()) {
            FormQuestion formQuestion = item.getFormQuestion();

            if (item instanceof ResumeItem) {
                filter = new ResumeFieldFilter(
                        item.getFieldId(),
                        formQuestion.getAnswerType().name(),
                        formQuestion.getOwnerType(),
                        item.getSelection());

            } else if (item instanceof AttendanceItem) {
                filter = new AttendanceFieldFilter(
                        item.getFieldId(),
                        formQuestion.getAnswerType().name(),
                        formQuestion.getOwnerType(),
                        item.getSelection());
            } else {
                // Any other SingleSelectItem subtype is rejected here.
                throw new IllegalStateException("Unknown single select item: " + item.getClass().getCanonicalName());
            }

            fieldFilters.put(item.getFieldId(), filter);
            selectedFilters ++;
        } else {
            fieldFilters.remove(item.getFieldId());
        }
    }

    /**
     * Resets the count together with the array so the two stay in step.
     */
    void clearFilters() {

        selectedFilters = 0;
        fieldFilters.clear();
    }
}

/*
 * Turns each kind of field filter into a SQL condition of the form users.userid IN (...) or NOT IN
 * (...), for use inside a larger WHERE clause. generateSQL dispatches on the filter's concrete
 * type and, for most types, on its owner type or field id. It then nests small builders: an answer
 * condition is wrapped into a fieldanswers owner subquery, which for evaluation-owned fields is
 * mapped through the evaluations table to a user id within the given event. Every method is static
 * and no fields exist, so no state is shared and call order does not matter.
 */
package com.pridenor.rc2module.utils.filter;

import android.text.TextUtils;

import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.filter.AttendanceFieldFilter;
import com.pridenor.rc2module.models.filter.DateFieldFilter;
import com.pridenor.rc2module.models.filter.FieldFilter;
import com.pridenor.rc2module.models.filter.NumberFieldFilter;
import com.pridenor.rc2module.models.filter.PreferenceFieldFilter;
import com.pridenor.rc2module.models.filter.ResumeFieldFilter;
import com.pridenor.rc2module.models.filter.SelectFieldFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Generates full SQL where clause queries based on the
 * data within the {@link com.pridenor.rc2module.models.filter.FieldFilter} object.
 */

public class FieldFilterUtil {

    private FieldFilterUtil() {
    }

    /**
     * Branches that build nothing fall through to the exception at the end. Number and Date
     * filters with another owner type instead return an empty string, as does a Resume filter
     * whose selection is not 1 or 2.
     */
    public static String generateSQL(FieldFilter fieldFilter, Integer eventID) {
        if (fieldFilter instanceof SelectFieldFilter) {
            if ("evaluations".equals(fieldFilter.getOwnerType())) {
                // For evaluation-owned fields, the answer rows belong to evaluations. So
                // fieldanswers.ownerid is matched against evaluations.evaluationid, and the
                // resulting userid values are limited to eventID.
                return wrapQueryInUser(generateQueryForEvaluation(generateQueryForCandidate(generateSelectAnswerQuery((SelectFieldFilter) fieldFilter)), eventID));

            } else if ("candidates".equals(fieldFilter.getOwnerType())) {
                return wrapQueryInUser(generateQueryForCandidate(generateSelectAnswerQuery((SelectFieldFilter) fieldFilter)));

            } else if (fieldFilter.getFieldId() == -344) {
                return wrapQueryInUser(generateStringForEvaluators((SelectFieldFilter) fieldFilter, eventID));

            } else if (fieldFilter.getFieldId() == -2942) {
                return wrapQueryInUser(generateStringForReviewForms((SelectFieldFilter) fieldFilter, eventID));

            } else if (fieldFilter.getFieldId() == -4023) {
                return wrapQueryInUser(generateStringForReviewFormStatus((SelectFieldFilter) fieldFilter, eventID));
            }

        } else if (fieldFilter instanceof PreferenceFieldFilter) {
            PreferenceFieldFilter preferenceFilter = (PreferenceFieldFilter) fieldFilter;

            if ("evaluations".equals(fieldFilter.getOwnerType())) {
                StringBuilder preferenceQuery = new StringBuilder();

                // Any-choice and first-choice answers become separate user subqueries joined by
                // OR; if both lists are empty, the result is an empty string.
                if (!preferenceFilter.getAnyChoiceAnswers().isEmpty()) {
                    preferenceQuery.append(
                            wrapQueryInUser(
                                    generateQueryForEvaluation(
                                            generatePreferenceAnyChoiceQuery(preferenceFilter.getAnyChoiceAnswers()),
                                            eventID)));
                }

                if (!preferenceFilter.getFirstChoiceAnswers().isEmpty()) {
                    // getOr yields OR only when an any-choice part was already written. Because
                    // wrapQueryInUser pads with spaces, the joined text reads ' users.userid IN
                    // (...) OR users.userid IN (...) '.
                    preferenceQuery.append(getOr(preferenceQuery.length()));
                    preferenceQuery.append(
                            wrapQueryInUser(
                                    generateQueryForEvaluation(
                                            generatePreferenceFirstChoiceQuery(preferenceFilter.getFirstChoiceAnswers()),
                                            eventID)));
                }

                return preferenceQuery.toString();

            } else if ("candidates".equals(fieldFilter.getOwnerType())) {
                // Candidate-owned preference answers are matched on fieldanswers.ownerid directly,
                // without the evaluation mapping.
                StringBuilder preferenceQuery = new StringBuilder();

                if (!preferenceFilter.getAnyChoiceAnswers().isEmpty()) {
                    preferenceQuery.append(wrapQueryInUser(generatePreferenceAnyChoiceQuery(preferenceFilter.getAnyChoiceAnswers())));
                }

                if (!preferenceFilter.getFirstChoiceAnswers().isEmpty()) {
                    preferenceQuery.append(getOr(preferenceQuery.length()));
                    preferenceQuery.append(wrapQueryInUser(generatePreferenceFirstChoiceQuery(preferenceFilter.getFirstChoiceAnswers())));
                }

                return preferenceQuery.toString();
            }

        } else if (fieldFilter instanceof NumberFieldFilter) {
            NumberFieldFilter numberFieldFilter = (NumberFieldFilter) fieldFilter;
            StringBuilder query = new StringBuilder();

            if ("evaluations".equals(fieldFilter.getOwnerType())) {
                query.append(wrapQueryInUser(generateQueryForEvaluation(generateQueryForCandidate(generateQueryForNumbers(numberFieldFilter)), eventID)));

            } else if ("candidates".equals(fieldFilter.getOwnerType())) {
                query.append(wrapQueryInUser(generateQueryForCandidate(generateQueryForNumbers(numberFieldFilter))));

            }

            return query.toString();

        } else if (fieldFilter instanceof DateFieldFilter) {
            DateFieldFilter dateFieldFilter = (DateFieldFilter) fieldFilter;
            StringBuilder query = new StringBuilder();

            if ("evaluations".equals(fieldFilter.getOwnerType())) {
                query.append(wrapQueryInUser(generateQueryForEvaluation(generateQueryForCandidate(generateQueryForDate(dateFieldFilter)), eventID)));

            } else if ("candidates".equals(fieldFilter.getOwnerType())) {
                query.append(wrapQueryInUser(generateQueryForCandidate(generateQueryForDate(dateFieldFilter))));

            }

            return query.toString();

        } else if (fieldFilter instanceof ResumeFieldFilter) {
            ResumeFieldFilter resumeFilter = (ResumeFieldFilter) fieldFilter;
            StringBuilder query = new StringBuilder();

            // Selection 1 keeps users who have a resume document, selection 2 keeps users without
            // one, and any other value leaves the query empty.
            if (resumeFilter.getSelection() == 1) {
                query.append(wrapQueryInUser(generateQueryForResume()));

            } else if (resumeFilter.getSelection() == 2) {
                query.append(wrapQueryNotInUser(generateQueryForResume()));
            }

            return query.toString();

        } else if (fieldFilter instanceof AttendanceFieldFilter) {
            return wrapQueryInUser(generateStringForAttendanceStatus((AttendanceFieldFilter) fieldFilter, eventID));
        }

        // Reached when no branch above returned. Examples are a SelectFieldFilter whose owner type
        // and field id match none of the cases, a PreferenceFieldFilter with another owner type,
        // or a filter class not listed here.
        throw new UnsupportedOperationException(String.format(Locale.US, "For event with id %d, this FieldFilter object does not have a filter query associated %s ", eventID, fieldFilter.toString()));
    }

    private static String generateQueryForDate(DateFieldFilter dateFilter) {
        // Delegates to the clause class, whose toString yields either the date condition or an
        // empty string.
        return new DateFieldFilterQueryWhereClause(dateFilter).toString();
    }

    /**
     * User must have answered the question AND
     * meet at least ONE of the criteria for number
     * to match the filter
     */
    private static String generateQueryForNumbers(NumberFieldFilter numberFieldFilter) {
        // Each non-null criterion appends one comparison, prefixed by OR only after the first, so
        // the criteria act as alternatives. With doesNotEqual 5 and greaterThan 10 on field 7, the
        // result is 'fieldid = 7 AND (  CAST(answer AS INTEGER) <> 5 OR CAST(answer AS INTEGER) >=
        // 10)'.
        StringBuilder builder = new StringBuilder();
        if (numberFieldFilter.getDoesNotEqualNumber() != null) {
            builder.append(String.format(Locale.US, " %s CAST(%s AS INTEGER) <> %d",
                    getOr(builder.length()), "answer",
                    numberFieldFilter.getDoesNotEqualNumber()));
        }

        if (numberFieldFilter.getGreaterThanNumber() != null) {
            // The greater-than and less-than bounds are inclusive, compared with >= and <=.
            builder.append(String.format(Locale.US, " %s CAST(%s AS INTEGER) >= %d",
                    getOr(builder.length()), "answer",
                    numberFieldFilter.getGreaterThanNumber()));
        }

        if (numberFieldFilter.getLessThanNumber() != null) {
            builder.append(String.format(Locale.US, " %s CAST(%s AS INTEGER) <= %d",
                    getOr(builder.length()), "answer",
                    numberFieldFilter.getLessThanNumber()));
        }

        if (numberFieldFilter.getEqualsNumber() != null) {
            builder.append(String.format(Locale.US, " %s CAST(%s AS INTEGER) = %d",
                    getOr(builder.length()), "answer",
                    numberFieldFilter.getEqualsNumber()));
        }

        // The range pair adds both bounds, inclusive, as one parenthesized alternative.
        if (numberFieldFilter.hasNumberRange()) {
            builder.append(String.format(Locale.US, " %s (CAST(%s AS INTEGER) >= %d AND CAST(%s AS INTEGER) <= %d)",
                    getOr(builder.length()),
                    "answer", numberFieldFilter.getNumberRange().first,
                    "answer", numberFieldFilter.getNumberRange().second));
        }

        // The field id test sits outside the parentheses so it applies to every OR'd criterion;
        // answer text is cast to INTEGER so the comparisons are numeric.
        return String.format(Locale.US, "%s = %d AND (%s)",
                "fieldid", numberFieldFilter.getFieldId(), builder.toString());
    }

    private static String wrapQueryInUser(String query) {
        // Turns a subquery that yields user ids into a condition on users.userid, so the
        // surrounding query must have a users table in scope.
        return String.format(" users.%s IN (%s) ", "userid", query);
    }

    private static String wrapQueryNotInUser(String query) {
        return String.format(" users.%s NOT IN (%s) ", "userid", query);
    }

    /**
     * User should have uploaded a resume
     */
    private static String generateQueryForResume() {
        // Selects the owner ids of documents whose type is resume, with no event restriction.
        return String.format(Locale.US, "SELECT %s FROM %s WHERE %s = '%s'",
                "ownerid", "documents", "type",
                "resume");
    }

    /**
     * User must have an evaluation matching the given query within
     * the event id provided.
     */
    private static String generateQueryForEvaluation(String query, Integer eventId) {
        // The inner query must yield evaluation ids; only evaluations in eventId contribute their
        // userid.
        return String.format(Locale.US, "SELECT %s FROM %s WHERE %s IN (%s) AND %s = %d",
                "userid", "evaluations", "evaluationid", query,
                "eventid", eventId);
    }

    private static String generateStringForEvaluators(SelectFieldFilter selectFieldFilter,
                                                      Integer eventId) {
        // Selected answer ids are joined into a comma-separated list for the IN clause; for
        // example, [4, 9] gives '4, 9'.
        StringBuilder idStringBuilder = new StringBuilder();
        String separator = "";
        for (Integer answerId : selectFieldFilter.getAnswers()) {
            idStringBuilder.append(separator);
            idStringBuilder.append(answerId);
            separator = ", ";
        }
        String idString = idStringBuilder.toString();

        // An evaluation counts if its status is not draft or its evaluationid is above zero.
        String scoreString = String.format("%s.%s != '%s' OR %s.%s > 0", "evaluations",
                "status", "draft",
                "evaluations", "evaluationid");

        // The answer ids are matched against evaluations.ownerid within the event.
        return String.format(Locale.US, "SELECT %s FROM %s WHERE %s = %d AND %s in (%s) AND (%s) ",
                "userid", "evaluations", "eventid", eventId,
                "ownerid", idString, scoreString);
    }

    private static String generateStringForReviewForms(SelectFieldFilter selectFieldFilter,
                                                       Integer eventId) {
        StringBuilder idStringBuilder = new StringBuilder();
        String separator = "";
        for (Integer answerId : selectFieldFilter.getAnswers()) {
            idStringBuilder.append(separator);
            idStringBuilder.append(answerId);
            separator = ", ";
        }
        String idString = idStringBuilder.toString();

        String scoreString = String.format("%s.%s != '%s' OR %s.%s > 0", "evaluations",
                "status", "draft",
                "evaluations", "evaluationid");

        // Same shape as the evaluator query, but the ids are matched against formid.
        return String.format(Locale.US,
                "SELECT %s FROM %s WHERE %s = %d AND %s in (%s) AND (%s) ",
                "userid", "evaluations", "eventid", eventId,
                "formid", idString, scoreString);
    }

    private static String generateStringForReviewFormStatus(SelectFieldFilter selectFieldFilter,
                                                            Integer eventId) {
        List<String> statuses = new ArrayList<>();
        // The SELECT 0 placeholders keep both sides of the final UNION valid when an option is not
        // chosen; they add only the value 0 to the set of user ids.
        String evaluationQuery = "SELECT 0";
        String notViewedQuery = "SELECT 0";
        // Answer 1 maps to both the completed and offline statuses, and answer 2 maps to draft;
        // all of them go into a single IN list.
        if (selectFieldFilter.getAnswers().contains(1)) {
            statuses.add("'completed'");
            statuses.add("'offline'");
        }

        if (selectFieldFilter.getAnswers().contains(2)) {
            statuses.add("'draft'");
        }

        if (!statuses.isEmpty()) {
            evaluationQuery = String.format(Locale.US,
                    "SELECT %s FROM %s WHERE %s = %d AND %s IN (%s)",
                    "userid", "evaluations", "eventid", eventId,
                    "status", TextUtils.join(", ", statuses));
        }

        if (selectFieldFilter.getAnswers().contains(3)) {
            // Answer 3 selects attendees of the event who have no evaluation at all in that event.
            notViewedQuery = String.format(Locale.US, "SELECT %s.%s FROM %s %s WHERE %s.%s = %d " +
                            "AND %s.%s NOT IN (SELECT %s.%s FROM %s %s WHERE %s.%s = %d) ",
                    "attendees", "userid",
                    "attendees", "attendees",
                    "attendees", "eventid", eventId,
                    "attendees", "userid",
                    "evaluations", "userid",
                    "evaluations", "evaluations",
                    "evaluations", "eventid", eventId);
        }

        // For example, answers [2, 3] give the draft-status subquery UNION the
        // attendees-without-evaluation subquery, while answers [3] alone leave SELECT 0 on the
        // left.
        return String.format("%s UNION %s", evaluationQuery, notViewedQuery);
    }

    private static String generateStringForAttendanceStatus(AttendanceFieldFilter attendanceFieldFilter,
                                                            Integer eventId) {
        String isOrIsNotString;
        // Through the LEFT JOIN, selection 1 keeps users who have a signin row (signinid is not
        // null) and selection 2 keeps those without one; any other value throws.
        if (attendanceFieldFilter.getSelection() == 1) {
            isOrIsNotString = " not ";
        } else if (attendanceFieldFilter.getSelection() == 2) {
            isOrIsNotString = "";
        } else {
            throw new IllegalStateException("Unknown attendance status: " + attendanceFieldFilter.getSelection());
        }

        // Users are limited to attendees of the event; the signins join matches on userid only,
        // with no event condition.
        return String.format(Locale.US, "SELECT users.%s FROM %s users JOIN %s attendees ON " +
                        "attendees.%s = users.%s LEFT JOIN %s signins ON signins.%s = users.%s " +
                        "WHERE attendees.%s = % d AND signins.%s is %s null", "userid",
                "users", "attendees", "userid",
                "userid", "signins", "userid",
                "userid", "eventid", eventId, "signinid", isOrIsNotString);
    }

    /**
     * Selects the owners of field answers that match the given condition.
     * <p>
     * A user can have multiple answers for the same field id
     */
    private static String generateQueryForCandidate(String condition) {
        // The condition is parenthesized so that OR-joined answer tests stay grouped within the
        // WHERE.
        return String.format(Locale.US, "SELECT %s FROM %s WHERE (%s)",
                "ownerid", "fieldanswers", condition);
    }

    /**
     * Selects the owners of preference answers that match the given condition.
     * <p>
     * A user can have multiple preference answers for the same field id
     */
    private static String generatePreferenceQuery(String condition) {
        // Produces the same SQL as generateQueryForCandidate.
        return String.format(Locale.US, "SELECT %s FROM %s WHERE (%s)",
                "ownerid", "fieldanswers", condition);
    }

    private static String generatePreferenceAnyChoiceQuery(List<RC2FieldAnswer> answers) {
        // Each answer's option id becomes a linkedanswerid test, and the tests are joined by OR.
        StringBuilder stringBuilder = new StringBuilder();
        if (!answers.isEmpty()) {
            int length = answers.size();
            for (int i = 0; i < length; i++) {
                if (i > 0) {
                    stringBuilder.append(" OR ");
                }

                stringBuilder.append(getLinkedAnswerQuery(answers.get(i).getOptionId()));
            }
        }

        return generatePreferenceQuery(stringBuilder.toString());
    }

    private static String generatePreferenceFirstChoiceQuery(List<RC2FieldAnswer> answers) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!answers.isEmpty()) {
            int length = answers.size();
            for (int i = 0; i < length; i++) {

                if (i == 0) {
                    // The selectionorder = 1 test opens a parenthesis at the first answer that is
                    // closed after the last, so it applies to every OR'd option. Options a and b
                    // give 'selectionorder = 1 AND (linkedanswerid = a OR linkedanswerid = b)'.
                    stringBuilder.append(String.format("%s = 1 AND (", "selectionorder"));
                } else {
                    stringBuilder.append(" OR ");
                }

                stringBuilder.append(getLinkedAnswerQuery(answers.get(i).getOptionId()));

                if (i == length - 1) {
                    stringBuilder.append(")");
                }
            }
        }

        return generatePreferenceQuery(stringBuilder.toString());
    }

    private static String generateSelectAnswerQuery(SelectFieldFilter selectFilter) {
        StringBuilder stringBuilder = new StringBuilder();
        // Answer ids become OR-joined linkedanswerid tests; an empty answer list yields an empty
        // string.
        for (int i = 0, length = selectFilter.getAnswers().size(); i < length; i++) {

            if (i > 0) {
                stringBuilder.append(" OR ");
            }

            stringBuilder.append(FieldFilterUtil.getLinkedAnswerQuery(selectFilter.getAnswers().get(i)));
        }
        return stringBuilder.toString();
    }

    private static String getOr(int length) {
        // Callers pass the current builder length, so the first part appended gets no OR prefix.
        return length > 0 ? "OR" : "";
    }

    private static String getLinkedAnswerQuery(Integer linkedAnswerId) {
        // Builds a single equality test, such as 'linkedanswerid = 12'.
        return String.format(Locale.US, "%s = %d", "linkedanswerid", linkedAnswerId);
    }
}

/*
 * Loads stored answers for a set of questions from the "answers" DAO, wraps each one as a filter
 * sub item, narrows them to an optional search query and groups them by question. getAnswers
 * builds a flat stream of FilterAnswer items and filterAndGroup filters, groups and orders it;
 * getInstance chains the two with compose. Each item's filter group id is looked up in the same
 * question map, so it has to be a key there.
 */
package co.mimelix.yellorecruiter.filter;

import co.mimelix.yellorecruiter.utils.FilterUtils;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2AnswerDao;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Answer;
import com.pridenor.rc2module.models.filter.FilterAnswer;
import com.pridenor.rc2module.models.filter.FilterSubItem;

import io.reactivex.Observable;
import io.reactivex.observables.GroupedObservable;

import java.util.Comparator;
import java.util.Map;

public class FilterAnswersObservable {
    public static Observable<GroupedObservable<FormQuestion, FilterSubItem>> getInstance(String query, Map<Integer, FormQuestion> allPredefinedQuestions, boolean sort) {
        return getAnswers(allPredefinedQuestions).compose(questionsWithAnswers -> filterAndGroup(questionsWithAnswers, query, allPredefinedQuestions, sort));
    }

    private static Observable<FilterSubItem> getAnswers(Map<Integer, FormQuestion> allPredefinedQuestions) {
        return ((RC2AnswerDao) DaoManager.getDaoManager().getDao("answers"))
                .getAnswers(allPredefinedQuestions.keySet())
                .map(questionsWithAnswers -> {
                    for (FormQuestion formQuestion : allPredefinedQuestions.values()) {
                        // Questions that need an answer get a placeholder answer so they still show up
                        if (formQuestion.needsAnswer())
                            questionsWithAnswers.add(new RC2Answer.Builder().build(formQuestion.getFieldId()));
                    }

                    return questionsWithAnswers;
                })
                .concatMap(Observable::fromIterable)
                .map(FilterAnswer::new);
    }

    private static Observable<GroupedObservable<FormQuestion, FilterSubItem>> filterAndGroup(Observable<FilterSubItem> questionsWithAnswers, String query, Map<Integer, FormQuestion> allPredefinedQuestions, boolean sort) {
        // The first filter keeps an item when the query is null, or when the query appears
        // case-insensitively (through FilterUtils) in the item text or in its question's label.
        return questionsWithAnswers
                .filter(val -> query == null || FilterUtils.lowerCaseContains(val.getText(), query) || FilterUtils.lowerCaseContains(allPredefinedQuestions.get(val.getFilterGroupId()).getLabel(), query))
                .filter(val -> {
                    // With a query, items of a PREFERENCE_SELECT question pass only when the
                    // question label matches, so a match in answer text alone is not enough for
                    // that type. Items of other types that passed the first filter always pass
                    // here.
                    FormQuestion formQuestion = allPredefinedQuestions.get(val.getFilterGroupId());
                    return query == null || FilterUtils.lowerCaseContains(formQuestion.getLabel(), query) || !FormQuestion.AnswerType.PREFERENCE_SELECT.equals(formQuestion.getAnswerType());
                })
                .groupBy(val -> allPredefinedQuestions.get(val.getFilterGroupId()))
                .sorted(sort(sort));
    }

    /**
     * Groups are ordered only after the upstream completes, since sorted needs every group first.
     * When sort is true and the first group's sort order is positive, groups compare by label
     * ignoring case. Otherwise they compare by sort order ascending: orders 2 and 5 give 2 - 5 =
     * -3, so order 2 comes first.
     */
    private static Comparator<GroupedObservable<FormQuestion, FilterSubItem>> sort(boolean sort) {
        return (o1, o2) -> sort && o1.getKey().getSortOrder() > 0
                ? o1.getKey().getLabel().compareToIgnoreCase(o2.getKey().getLabel())
                : o1.getKey().getSortOrder() - o2.getKey().getSortOrder();
    }

    /**
     * Only the static methods are used, so no instances are created.
     */
    private FilterAnswersObservable() {
    }
}

/*
 * Decides whether a wrapped schedule item passes a text search, as an RxJava Predicate usable in a
 * filter. An item passes if its count is positive, if FilterUtils.lowerCaseContains finds the
 * query in its name or location, or if it finds the query in the name of any interview a
 * LinkedInterviews item holds.
 */
package co.mimelix.yellorecruiter.calendar;

import co.mimelix.yellorecruiter.models.LinkedInterviews;
import co.mimelix.yellorecruiter.utils.FilterUtils;

import com.pridenor.rc2module.models.RC2Interview;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;

public class SearchableScheduleItemPredicate implements Predicate<SearchableScheduleItem> {

    private String query;

    public static SearchableScheduleItemPredicate getInstance(String query) {
        return new SearchableScheduleItemPredicate(query);
    }

    private SearchableScheduleItemPredicate(String query) {
        this.query = query;
    }

    @Override
    public boolean test(@NonNull SearchableScheduleItem searchableScheduleItem) {
        // A positive count lets the item through before any text check, whatever the query; count
        // 1 with any query passes. The checks short-circuit, so linked interviews are scanned only
        // when all earlier checks fail.
        return searchableScheduleItem.getUserCount() > 0
            || FilterUtils.lowerCaseContains(searchableScheduleItem.getName(), query)
            || FilterUtils.lowerCaseContains(searchableScheduleItem.getLocation(), query)
            || checkLinkedInterviews(searchableScheduleItem);
    }

    private boolean checkLinkedInterviews(@NonNull SearchableScheduleItem searchableScheduleItem) {
        // Only LinkedInterviews items are scanned. The first interview whose name matches returns
        // true; otherwise the result is false.
        if (searchableScheduleItem.getScheduleItem() instanceof LinkedInterviews) {
            for (RC2Interview interview : ((LinkedInterviews) searchableScheduleItem.getScheduleItem()).getInterviews()) {
                if (FilterUtils.lowerCaseContains(interview.getName(), query)) {
                    return true;
                }
            }
        }
        return false;
    }
}

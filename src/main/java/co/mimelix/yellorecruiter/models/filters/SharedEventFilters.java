/*
 * Shares one set of selected filters across the app and publishes it to observers. updateFilters
 * sends each item to the SelectedFieldFilters overload for its type. It then pushes that same
 * instance into a BehaviorSubject, and observers receive it only after 500 ms with no further
 * change. The same filters are passed to the users DAO to query an event's candidates.
 */
package co.mimelix.yellorecruiter.models.filters;

import co.mimelix.yellorecruiter.filter.adapter.items.ChildItem;
import co.mimelix.yellorecruiter.filter.adapter.items.DateItem;
import co.mimelix.yellorecruiter.filter.adapter.items.FilterItem;
import co.mimelix.yellorecruiter.filter.adapter.items.NumberItem;
import co.mimelix.yellorecruiter.filter.adapter.items.PreferenceItem;
import co.mimelix.yellorecruiter.filter.adapter.items.SingleSelectItem;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.utils.UserSortType;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SharedEventFilters {

    /**
     * Debounce window in milliseconds.
     */
    private static final int FILTER_DELAY = 500;
    private static SharedEventFilters instance = null;

    private final Scheduler scheduler;
    private final SelectedFieldFilters selectedFieldFilters;
    private final Subject<SelectedFieldFilters> eventFiltersSubject;

    /**
     * Created on the first call with a fresh filter set and the io scheduler, then reused for
     * later calls.
     */
    public static SharedEventFilters getInstance() {
        if (instance == null) {
            instance = new SharedEventFilters(new SelectedFieldFilters(), Schedulers.io());
        }

        return instance;
    }

    /**
     * Package-private so a different scheduler can be passed in. The initial emission means new
     * subscribers get the current filters even before any update.
     */
    SharedEventFilters(SelectedFieldFilters selectedFilters, Scheduler scheduler) {
        this.selectedFieldFilters = selectedFilters;
        this.scheduler = scheduler;
        this.eventFiltersSubject = BehaviorSubject.create();
        notifyFilterChanged();
    }

    public Observable<SelectedFieldFilters> getEventFiltersObservable() {
        // Quick updates collapse into one emission; three updates 100 ms apart emit once, 500 ms
        // after the last.
        return eventFiltersSubject.debounce(FILTER_DELAY, TimeUnit.MILLISECONDS, scheduler);
    }

    public void updateFilters(FilterItem item) {

        // The checks run in order and the first matching type wins.
        if (item instanceof ChildItem) {
            selectedFieldFilters.updateFilters((ChildItem) item);
        } else if (item instanceof PreferenceItem) {
            selectedFieldFilters.updateFilters((PreferenceItem) item);
        } else if (item instanceof NumberItem) {
            selectedFieldFilters.updateFilters((NumberItem) item);
        } else if (item instanceof DateItem) {
            selectedFieldFilters.updateFilters((DateItem) item);
        } else if (item instanceof SingleSelectItem) {
            selectedFieldFilters.updateFilters((SingleSelectItem) item);
        } else {
            throw new IllegalArgumentException("updateFilters currently does not support: " + item.getClass());
        }

        notifyFilterChanged();
    }

    /**
     * Sends no notification, so observers see the cleared state only with the next update.
     */
    public void clearFilters() {
        selectedFieldFilters.clearFilters();
    }

    /**
     * Queries through the DAO registered as "users". singleOrError fails unless that query emits
     * exactly one list.
     */
    public Single<List<RC2User>> getFilteredUsersForEvent(DaoManager manager, Integer eventId, UserSortType sort, Integer limit) {
        return ((RC2UserDao) manager.getDao("users"))
        .getFilteredCandidatesForEvent(selectedFieldFilters.getFieldFilters(), eventId, sort, limit)
        .singleOrError();
    }

    public int totalSelectedFilters() {
        return selectedFieldFilters.totalSelectedFilters();
    }

    /**
     * Emits the shared mutable instance, not a copy, so a subscriber always reads the latest
     * state.
     */
    private void notifyFilterChanged() {
        eventFiltersSubject.onNext(selectedFieldFilters);
    }
}

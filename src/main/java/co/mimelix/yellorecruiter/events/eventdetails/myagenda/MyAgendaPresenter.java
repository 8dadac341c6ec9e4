/*
 * Presenter for the my-agenda list: it loads the current user, then schedule items, splits them
 * into past, now, up next and later sections under date headers, and drives scrolling, the add
 * button and opening a preselected item. Reloads come from changes in four DAO tables or from a
 * refresh stream supplied by the view; each source is throttled to 500 ms, then merged and
 * throttled again before local data is read. hasPresentOrFutureItems is cleared in loadData, set
 * while splitIntoGroups handles any non-past group, and read in onNext to decide whether the add
 * button shows.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda;

import co.mimelix.yellorecruiter.calendar.BaseCalendarItemsPresenter;
import co.mimelix.yellorecruiter.calendar.items.DateCalendarItem;
import co.mimelix.yellorecruiter.calendar.items.ViewPastItemsCalendarItem;
import co.mimelix.yellorecruiter.calendar.items.sections.LaterCalendarItem;
import co.mimelix.yellorecruiter.calendar.items.sections.NowCalendarItem;
import co.mimelix.yellorecruiter.calendar.items.sections.UpNextCalendarItem;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.UpdateEventObservable;
import co.mimelix.yellorecruiter.models.widgets.WidgetClick;
import co.mimelix.yellorecruiter.utils.Analytics;

import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.ScheduleItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyAgendaPresenter extends BaseCalendarItemsPresenter<MyAgendaView> {

  private static final long THROTTLE_TIME_MS = 500L;

  /**
   * -1 means no position is stored; scheduleUpdated stores one and onNext uses it once.
   */
  int previousScrollPosition = -1;
  boolean hasPresentOrFutureItems = false;

  MyAgendaPresenter(RC2Event event) {
    super(event);
  }

  @Override public void onNewViewStateInstance() {
    getViewState().setListAdapter(canAddCandidate());
    // The user lookup below runs on the io schedulers; ignoreElements passes on only completion,
    // so loadData starts after setUser has run.
    getViewState().requestUpdates();
    ((RC2UserDao) getDaoManager().getDao("users")).getUserById(getUserPreferences().getMyUserId())
        .compose(getTransformer().applyIoSchedulers())
        .doOnNext(user -> setUser(user.get()))
        .ignoreElements()
        .subscribe(this::loadData);
  }

  void subscribeToUpdates(Observable<Object> refreshObservable) {
    // The second throttle collapses the two sources: a table change and a refresh click 200 ms
    // apart trigger one local reload.
    addSubscription(Observable.merge(getDaoUpdatesObservable(), getForceRefreshObservable(refreshObservable))
        .throttleFirst(THROTTLE_TIME_MS, TimeUnit.MILLISECONDS, getTransformer().getComputationScheduler())
        .flatMap(event -> getLocalDataObservable())
        .compose(getTransformer().applyIoSchedulers())
        .subscribe(this::onNext, error -> {
          // An error ends the stream, so the view is asked to subscribe again.
          onError(error);
          getViewState().requestUpdates();
        }));
  }

  Observable<List<ScheduleItem>> getLocalDataObservable() {
    // The null argument is passed to the base method, and each trigger yields the whole result as
    // one list.
    return getLocalDataObservable(null).toList().toObservable();
  }

  Observable<MyAgendaUpdate> getDaoUpdatesObservable() {
    return getDaoManager().updates("sessions", "sessionattendances", "interviews", "slotattendances")
        .throttleFirst(THROTTLE_TIME_MS, TimeUnit.MILLISECONDS, getTransformer().getComputationScheduler())
        .map(daoUpdate -> MyAgendaUpdate.INSTANCE);
  }

  Observable<MyAgendaUpdate> getForceRefreshObservable(Observable<Object> refreshObservable) {
    return refreshObservable
        .throttleFirst(THROTTLE_TIME_MS, TimeUnit.MILLISECONDS, getTransformer().getComputationScheduler())
        .subscribeOn(getTransformer().getMainScheduler())
        .flatMap(event -> {
          // Offline, an error is shown but a marker is still emitted, so local data is reloaded
          // anyway.
          if (isConnectedToInternet()) {
            getViewState().showLoading();
            // The event update must complete before the marker is emitted, so the following local
            // read sees the fetched data.
            return UpdateEventObservable.getCompletable(getEvent())
                .subscribeOn(getTransformer().getIoScheduler())
                .andThen(Observable.just(MyAgendaUpdate.INSTANCE));
          } else {
            getViewState().showOfflineRefreshError();
            return Observable.just(MyAgendaUpdate.INSTANCE);
          }
        });
  }

  @Override public void onRestoredViewState() {
    // Unlike a new view state, the user is not fetched again here.
    getViewState().requestUpdates();
    loadData();
  }

  protected final boolean canAddCandidate() {
    // All three checks must pass: the manual-interview permission and both feature flags.
    return getUserPreferences().hasUserPermission(PermissionContract.CANDIDATES.PROFILE, PermissionContract.TYPES.MANUAL_INTERVIEW) &&
        getFeatureFlagManager().isFeatureEnabled("schedule_candidate") &&
        getFeatureFlagManager().isFeatureEnabled("my_agenda_add_candidate");
  }

  void searchHit() {
    getViewState().startSearchActivity(getEvent(), getUser());
  }

  void scheduleUpdated(int currentPosition) {
    previousScrollPosition = currentPosition;
  }

  @Override protected void onNext(List<ScheduleItem> items) {
    super.onNext(items);

    if (!items.isEmpty()) {
      // if we have an item selected, set the list to scroll to just above that item
      if (selectedScheduleItem != null) {
        // offset by 1 so the group name will appear before the item
        getViewState().scrollTo(items.indexOf(selectedScheduleItem) - 1);
      }
      // otherwise, if a previous scroll position was recorded, scroll back to it
      else if (previousScrollPosition >= 0) {
        getViewState().scrollTo(previousScrollPosition);

        // reset the scroll position tracker so it is only applied once
        previousScrollPosition = -1;
      }

      // The flag was set by modifyGroup while this result was being split.
      getViewState().showFab(hasPresentOrFutureItems);

      // Runs on every non-empty result and does nothing when no item is selected or it is neither
      // an interview nor a session.
      showSelectedScheduleItem();
    }
  }

  private void showSelectedScheduleItem() {
    // if we should immediately navigate to a particular ScheduleItem, show either an interview or session
    if (selectedScheduleItem instanceof RC2Interview) {
      getViewState().showSchedule(getEvent(), (RC2Interview) selectedScheduleItem);
    }
    else if (selectedScheduleItem instanceof RC2Session) {
      getViewState().showSession(getEvent(), (RC2Session) selectedScheduleItem);
    }
  }

  @Override protected Observable<ScheduleItem> splitIntoGroups(Observable<ScheduleItem> scheduleItems) {
    // Each agenda group is cached because modifyGroup subscribes to it twice, once for the first
    // or last element and once for the items. Then items are regrouped under equal
    // DateCalendarItem keys, each key emitted first as the date header. For example, past A and B
    // and active C give A, B, a view-past entry, a now entry, C, with date headers placed before
    // each date group.
    return scheduleItems.groupBy(this::assignMyAgendaGroup)
        .concatMap(group -> modifyGroup(group.getKey(), group.cache()))
        .groupBy(groupedScheduleItem -> new DateCalendarItem(groupedScheduleItem.getDate(), groupedScheduleItem.isPast()))
        .concatMap(groupedCalendarItems -> groupedCalendarItems.startWith(groupedCalendarItems.getKey()));
  }

  MyAgendaGroup assignMyAgendaGroup(ScheduleItem scheduleItem) {
    // Past is tested first, so a past item lands in PAST whatever its other flags say.
    return scheduleItem.isPast() ? MyAgendaGroup.PAST :
        (scheduleItem.isActive() ? MyAgendaGroup.NOW :
            (scheduleItem.isComingUpWithinTheNextHour() ? MyAgendaGroup.UP_NEXT : MyAgendaGroup.LATER));
  }

  Observable<ScheduleItem> modifyGroup(MyAgendaGroup key, Observable<ScheduleItem> group) {
    if (key == MyAgendaGroup.PAST) {
      // The view-past entry uses the last past item's date and comes after all past items.
      return group.lastElement().map(item -> createMyAgendaCalendarItem(MyAgendaGroup.PAST, item)).toObservable().startWith(group);
    }
    hasPresentOrFutureItems = true;
    // Other groups get their section entry from the first item's date, placed before the items.
    return group.firstElement().map(item -> createMyAgendaCalendarItem(key, item)).toObservable().concatWith(group);
  }

  ScheduleItem createMyAgendaCalendarItem(MyAgendaGroup groupKey, ScheduleItem baseItem) {
    ScheduleItem item;
    switch (groupKey) {
      case PAST: item = new ViewPastItemsCalendarItem(baseItem.getDate()); break;
      case NOW: item = new NowCalendarItem(baseItem.getDate()); break;
      // Only the up-next entry carries the minutes until the item starts.
      case UP_NEXT: item = new UpNextCalendarItem(baseItem.getDate(), baseItem.getMinutesUntilStart()); break;
      default: item = new LaterCalendarItem(baseItem.getDate()); break;
    }
    return item;
  }

  void refreshClicked() {
    // Unlike the forced refresh, this only reloads local data and records the analytics action; no
    // event update is fetched.
    if (isConnectedToInternet()) {
      getAnalytics().trackAction(Analytics.ACTION.MY_AGENDA_REFRESH);
      loadData();
    } else {
      getViewState().showOfflineRefreshError();
    }
  }

  @Override public void loadData() {
    // The button stays hidden until onNext finds a present or future group in this load.
    hasPresentOrFutureItems = false;
    getViewState().showFab(false);
    getViewState().showLoading();
    super.loadData();
  }

  @Override public void itemClicked(WidgetClick click, boolean fromEmptySchedule) {
    // Only the add-candidate click is blocked offline; every other click goes to the base handler.
    if ("my_agenda_add_candidate".equals(click.getType()) && !isConnectedToInternet()) {
      getViewState().showOfflineAddCandidateError();
    } else {
      super.itemClicked(click, fromEmptySchedule);
    }
  }

  @Override protected Integer compareScheduleItems(ScheduleItem item1, ScheduleItem item2) {
    // past events should always be above present/future events
    if (item1.isPast() && !item2.isPast()) {
      // Past items sort before non-past ones; two items on the same side of that split use the
      // base ordering.
      return -1;
    }
    else if (!item1.isPast() && item2.isPast()) {
      return 1;
    }

    // otherwise fall back to the default ordering
    return super.compareScheduleItems(item1, item2);
  }

  enum MyAgendaGroup {
    PAST,
    NOW,
    UP_NEXT,
    LATER
  }
}

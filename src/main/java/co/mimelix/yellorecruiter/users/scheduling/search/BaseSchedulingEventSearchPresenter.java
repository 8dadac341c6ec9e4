/*
 * Holds the SchedulingManager for a scheduling search presenter, on top of the event search
 * presenter.
 */
package co.mimelix.yellorecruiter.users.scheduling.search;

import co.mimelix.yellorecruiter.events.eventsearch.EventSearchPresenter;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

public class BaseSchedulingEventSearchPresenter<V extends BaseSchedulingEventSearchView> extends EventSearchPresenter<V> {

    /**
     * Set once in the constructor and shared with subclasses.
     */
    protected final SchedulingManager schedulingManager;

    protected BaseSchedulingEventSearchPresenter(SchedulingManager schedulingManager){
        super();
        this.schedulingManager = schedulingManager;
    }

}

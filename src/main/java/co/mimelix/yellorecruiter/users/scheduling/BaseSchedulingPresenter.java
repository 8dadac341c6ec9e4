/*
 * Drives the event-picking screen for the users held by the SchedulingManager. On a new view state
 * it fills the header for one user or a batch and shows the selected event. It then streams that
 * event's history from the local events DAO, deduplicated, into onNext, which switches the view to
 * the recent layout and adds one card per event. Picks of the default or a recent event pass an
 * online check before reaching continueToEvent, which subclasses implement.
 */
package co.mimelix.yellorecruiter.users.scheduling;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.events.usecases.LoadEventByIdUseCase;

import com.pridenor.rc2module.database.RC2EventDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

public abstract class BaseSchedulingPresenter<V extends BaseSchedulingView> extends RxPresenter<V, List<RC2Event>>
{
	protected final SchedulingManager schedulingManager;

    public BaseSchedulingPresenter(SchedulingManager schedulingManager)
    {
        this.schedulingManager = schedulingManager;
    }

    // region Presenter Implementation 

    @Override
	public void onNewViewStateInstance()
	{
		Set<RC2User> users = schedulingManager.getUsers();
		RC2Event event = schedulingManager.getSelectedEvent();

		// Exactly one user gets the named layout; any other count, including zero, gets the batch
		// layout with that count.
		if(users.size() == 1)
		{
			getViewState().setupDefaultLayout(users.iterator().next().getFirstName());
		}
		else
		{
			getViewState().setupBatchLayout(users.size());
		}

		// The manager's selected event must be set here, or these getters fail on null.
		getViewState().setupEvent(event.getBannerImageUrl(), event.getEventName(), event.getEventDateTimeFormattedString(true), event.getLocation());
		RC2EventDao dao = (RC2EventDao) getDaoManager().getDao("events");
		// The history list is flattened into single events, repeats removed by equals, then
		// collected back into one list, so onNext receives one duplicate-free list.
		observable = dao.getEventsFromHistory(event.getEventId())
				.flatMap(Observable::fromIterable)
				.distinct()
				.toList()
				.toObservable();
		subscribe();
	}

	@Override
	protected void onNext(List<RC2Event> events)
	{
		// Empty history leaves the default layout untouched.
		if(!events.isEmpty())
		{
			getViewState().showRecentLayout();
			for(RC2Event event : events)
			{
				getViewState().addRecent(event, event.getEventName(), event.getEventDateTimeFormattedString(true),
						event.getLocation());
			}
		}
	}

    // endregion

    // region Listeners

    public void searchClicked()
	{
		getViewState().startSearchActivity(schedulingManager);
	}

    // endregion
    
	// region Methods

    abstract protected void continueToEvent(RC2Event event);

    abstract protected void showLoading();

    void defaultEventPicked()
	{
		if(!isConnectedToInternet())
		{
			getViewState().showOfflineError();
			return;
		}

		// The default pick reuses the original event already held by the manager, with no network
		// load.
		continueToEvent(schedulingManager.getOriginalEvent());
	}

	void eventPicked(RC2Event event)
	{
		if(!isConnectedToInternet())
		{
			getViewState().showOfflineError();
			return;
		}

		// A recent pick first loads the full event by id; on success the unwrapped event goes to
		// continueToEvent, and failures go to onError.
		showLoading();

		addSubscription(LoadEventByIdUseCase.getInstance(event.getEventId(), true, true)
				.execute()
				.map(Optional::get)
				.compose(getTransformer().applySingleIoSchedulers())
				.subscribe(this::continueToEvent, this::onError));
	}

	// endregion
}

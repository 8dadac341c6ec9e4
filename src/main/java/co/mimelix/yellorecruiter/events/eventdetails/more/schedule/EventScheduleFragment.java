/*
 * Shows an event's schedule in a LCERecyclerView with a sticky date header, a search entry and a
 * refresh button, all driven by an EventSchedulePresenter built from the event in the arguments.
 * requestUpdates gives the presenter the refresh-button clicks and pull-to-refresh events as
 * streams, and the presenter answers through the EventScheduleView methods for loading, items,
 * selection, errors and navigation. If the host activity implements EventScheduleInterface, it
 * gets the first chance to open a schedule item and is told about deselection and FAB visibility;
 * otherwise the fragment starts the activity itself. The host reference is kept from onAttach
 * until onDetach.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseFragment;
import co.mimelix.yellorecruiter.events.eventdetails.DateScrollable;
import co.mimelix.yellorecruiter.events.eventdetails.more.ScheduleErrorUtil;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.search.EventScheduleSearchActivity;
import co.mimelix.yellorecruiter.utils.animation.FadeInAnimation;
import co.mimelix.yellorecruiter.utils.animation.FadeOutAnimation;
import co.mimelix.yellorecruiter.utils.animation.SharedElementTransitionCompat;
import co.mimelix.yellorecruiter.views.LCERecyclerView;
import co.mimelix.yellorecruiter.views.StickyHeadersScrollListener;

import com.jakewharton.rxbinding2.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;

public class EventScheduleFragment extends BaseFragment<EventScheduleView, EventSchedulePresenter> implements EventScheduleView, EventScheduleAdapter.EventScheduleAdapterInterface, DateScrollable {
	/**
	 * Bundle key for the event, read by createPresenter and searchClicked.
	 */
	protected static final String ARGUMENT_EVENT = "event";

	@BindView(R.id.lcerecyclerview)
	LCERecyclerView recyclerView;
	@BindView(R.id.layout_date_calendar_item)
	View dateCalendarItemView;
	@BindView(R.id.text_date_calendar_item)
	TextView dateCalendarItemText;
	@BindView(R.id.view_search)
	View searchContainer;
	@BindView(R.id.text_search)
	View searchText;
	@BindView(R.id.view_refresh)
	View refreshButton;
	/**
	 * Set in onViewCreated; the methods that use it expect the view to exist already.
	 */
	EventScheduleAdapter eventScheduleAdapter;
	/**
	 * Null when the host does not implement EventScheduleInterface, and again after onDetach;
	 * every use checks for null first.
	 */
	EventScheduleInterface eventScheduleInterface;

	public static EventScheduleFragment getInstance(RC2Event event) {
		EventScheduleFragment eventScheduleFragment = new EventScheduleFragment();
		Bundle args = new Bundle();
		args.putParcelable(ARGUMENT_EVENT, event);
		eventScheduleFragment.setArguments(args);
		return eventScheduleFragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof EventScheduleInterface) {
			this.eventScheduleInterface = (EventScheduleInterface) activity;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		eventScheduleAdapter = EventScheduleAdapter.getAdapter(getContext(), this);
		recyclerView.setAdapter(eventScheduleAdapter);

		// The adapter provides header text and grouping through StickyHeadersInterface, and this
		// listener shows them in the pinned date views passed here.
		recyclerView.getRecyclerView().addOnScrollListener(new StickyHeadersScrollListener<>(recyclerView.getRecyclerView(),
				dateCalendarItemText, dateCalendarItemView));
		recyclerView.setEmptyText(R.string.event_schedule_empty);
	}

	@Override
	public void requestUpdates() {
		// Both refresh sources go to the presenter as observables, and the presenter does the
		// subscribing.
		getPresenter().subscribeToUpdates(RxView.clicks(refreshButton), RxSwipeRefreshLayout.refreshes(recyclerView.getRefreshLayout()));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The search text fades in on every resume, because searchClicked fades it out before
		// opening the search screen.
		FadeInAnimation.start(searchText);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		this.eventScheduleInterface = null;
	}

	@Override
	public EventSchedulePresenter createPresenter() {
		return new EventSchedulePresenter(getArguments().<RC2Event>getParcelable(ARGUMENT_EVENT));
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_event_schedule;
	}

	@Override
	public void showLoading(boolean showRefreshing) {
		recyclerView.showLoading(showRefreshing);
	}

	@Override
	public void showItems(List<ScheduleItem> items, int targetPosition) {
		eventScheduleAdapter.setItems(items);
		recyclerView.showContent();

		// A target of -1 means no scroll, so the list stays where it is.
		if (targetPosition != -1) {
			scrollToPosition(targetPosition);
		}
	}

	@Override
	public void goToScheduleItem(RC2Event event, ScheduleItem scheduleItem) {
		// A true return from the host means it handled the item; with no host, or a false return,
		// the fragment opens an intent from EventScheduleIntentLoader.
		if (this.eventScheduleInterface == null || !this.eventScheduleInterface.eventScheduleSelected(event, scheduleItem))
			startActivity(EventScheduleIntentLoader.getStartIntent(getActivity(), event, scheduleItem));
	}

	@Override
	public void showOfflineError() {
		// Stops the pull-to-refresh spinner before the offline dialog appears.
		recyclerView.getRefreshLayout().setRefreshing(false);
		AlertDialogFragment.getOfflineInstance(R.string.refresh_offline_error).show(getChildFragmentManager(), null);
	}

	@Override
	public void showGenericError() {
		ScheduleErrorUtil.showGenericError(getChildFragmentManager());
	}

	@Override
	public void showSelected(ScheduleItem scheduleItem) {
		if (scheduleItem != null) {
			eventScheduleAdapter.setSelected(scheduleItem, false);
			// Scrolls to the row just above the selected item: an item at position 5 puts position
			// 4 at the top with offset 0.
			scrollToPosition(eventScheduleAdapter.findItemPosition(scheduleItem) - 1);
		}
		else {
			// A null item clears the selection, and first tells the host if there is one.
			if (this.eventScheduleInterface != null) {
				this.eventScheduleInterface.eventScheduleDeselected();
			}

			eventScheduleAdapter.deselectItems();
		}
	}

	@Override
	public boolean onScheduleSelected(ScheduleItem scheduleItem) {
		// The presenter's answer decides whether the adapter marks the tapped item as selected.
		return getPresenter().scheduleSelected(scheduleItem);
	}

	@OnClick(R.id.text_search)
	public void searchClicked() {
		Intent intent = EventScheduleSearchActivity.getStartIntent(getContext(), getArguments().<RC2Event>getParcelable(ARGUMENT_EVENT));
		// The search activity starts only after the fade-out finishes, with searchContainer as the
		// shared element.
		FadeOutAnimation.start(searchText, () -> SharedElementTransitionCompat.startActivity(this, intent, searchContainer));
	}

	private void scrollToPosition(int targetPosition) {
		// Offset 0 puts the target row flush with the top edge of the list.
		recyclerView.getLinearLayoutManager().scrollToPositionWithOffset(targetPosition, 0);
	}

	@Override
	public void scrollToNow() {
		int targetIndex = getPresenter().findTodayPosition(eventScheduleAdapter.getFilteredItems());
		// The index moves down one when the first visible row is above today: with the first
		// visible row at 2 and today at 10, the scroll goes to 11; with the first visible row at
		// 12, it goes to 10.
		if (recyclerView.getLinearLayoutManager().findFirstVisibleItemPosition() < targetIndex) {
			targetIndex = targetIndex + 1;
		}
		recyclerView.getRecyclerView().smoothScrollToPosition(targetIndex);
	}

	@Override
	public void showFab(boolean show) {
		// With no host, the FAB request is dropped.
		if (eventScheduleInterface == null)
			return;

		eventScheduleInterface.showEventScheduleFab(show);
	}

	/**
	 * Optional host callbacks; eventScheduleSelected returns true when the host has handled the
	 * item itself.
	 */
	public interface EventScheduleInterface {
		boolean eventScheduleSelected(RC2Event event, ScheduleItem scheduleItem);

		void eventScheduleDeselected();

		void showEventScheduleFab(boolean visible);
	}
}

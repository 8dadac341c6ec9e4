/*
 * Finds the fragment's six bound views in the source layout and assigns them to its fields, and
 * connects clicks on the search text to searchClicked through a DebouncingOnClickListener. The
 * search view is also kept in searchTextView, so unbind can remove that listener after clearing
 * the fragment's fields. Every lookup is required, so a layout missing any of these ids fails
 * here.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public class EventScheduleFragment_ViewBinding implements Unbinder {
	private EventScheduleFragment target;

	/**
	 * Kept separately from target.searchText because unbind clears the fragment's fields first but
	 * still has to remove the listener.
	 */
	private View searchTextView;

	public EventScheduleFragment_ViewBinding(EventScheduleFragment target, View source) {
		this.target = target;

		target.searchContainer = Utils.findRequiredView(source, R.id.view_search, "field 'searchContainer'");
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lcerecyclerview, "field 'recyclerView'", LCERecyclerView.class);
		target.dateCalendarItemText = Utils.findRequiredViewAsType(source, R.id.text_date_calendar_item, "field 'dateCalendarItemText'", TextView.class);
		target.dateCalendarItemView = Utils.findRequiredView(source, R.id.layout_date_calendar_item, "field 'dateCalendarItemView'");
		View view = Utils.findRequiredView(source, R.id.text_search, "field 'searchText' and method 'searchClicked'");
		target.searchText = view;
		searchTextView = view;
		// The debouncing listener ignores clicks that come too close together, so a quick double
		// tap triggers searchClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.searchClicked();
			}
		});
		target.refreshButton = Utils.findRequiredView(source, R.id.view_refresh, "field 'refreshButton'");
	}

	@Override
	public void unbind() {
		EventScheduleFragment target = this.target;
		// Unbinding twice throws, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.searchContainer = null;
		target.recyclerView = null;
		target.dateCalendarItemText = null;
		target.dateCalendarItemView = null;
		target.searchText = null;
		target.refreshButton = null;

		// Removing the listener drops the anonymous class's reference to the fragment.
		searchTextView.setOnClickListener(null);
		searchTextView = null;
	}
}

/*
 * RecyclerView adapter that shows a flat list of Widgetable items, handing view types, holder
 * creation and binding to an AdapterDelegatesManager. The constructor registers the click
 * listener, hides the header and footer, and then calls addDelegates, which subclasses override to
 * register other item types. setEvents replaces the list, and clearItems empties it.
 */
package co.mimelix.yellorecruiter.events.eventsearch;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.models.widgets.EventsWidget;
import co.mimelix.yellorecruiter.models.widgets.WidgetClick;
import co.mimelix.yellorecruiter.models.widgets.Widgetable;
import co.mimelix.yellorecruiter.utils.AdapterDelegatesManager;
import co.mimelix.yellorecruiter.utils.ClearItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ClearItems {

    /**
     * Replaced wholesale by setEvents and clearItems, never edited in place.
     */
    protected List<Widgetable> widgets = new ArrayList<>();
    protected final AdapterDelegatesManager delegates = new AdapterDelegatesManager();

    protected EventSearchAdapter(Context context, WidgetClick.ClickListener clickListener) {
        delegates.setListener(clickListener);
        delegates.hideHeader();
        delegates.hideFooter();
        // Runs during construction, so an override sees only state that was set before this call.
        addDelegates(context);
    }

    public static EventSearchAdapter getAdapter(Context context, WidgetClick.ClickListener clickListener) {
        return new EventSearchAdapter(context, clickListener);
    }

    protected void addDelegates(Context context) {
        delegates.addDelegate(new EventsWidget.EventsSearchWidgetAdapter(context));
    }

    public void setEvents(List<Widgetable> eventList) {
        // Keeps the caller's list rather than a copy, so later changes to that list show up after
        // the next refresh.
        widgets = eventList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return delegates.getItemViewType(widgets, position);
    }

    @Override
    public int getItemCount() {
        return widgets.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates.onBindViewHolder(widgets, position, holder);
    }

    @Override
    public void clearItems() {
        // An immutable empty list; the next setEvents swaps in a new list rather than adding to
        // this one.
        widgets = Collections.emptyList();
        notifyDataSetChanged();
    }
}

/*
 * Shows in a RecyclerView the event widgets for one selected date. The adapter holds no list of
 * its own. Each count, view type and bind call asks the callback for the widgets of selectedDate.
 * A null answer from the callback is treated as an empty list. View creation, binding and
 * recycling are handed to an AdapterDelegatesManager set up with a single EventsWidgetAdapter
 * delegate and no header or footer.
 */
package co.mimelix.yellorecruiter.events.eventlist

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.mimelix.yellorecruiter.models.widgets.EventsWidget
import co.mimelix.yellorecruiter.models.widgets.WidgetClick
import co.mimelix.yellorecruiter.models.widgets.Widgetable
import co.mimelix.yellorecruiter.utils.AdapterDelegatesManager

import org.joda.time.LocalDate

class EventListAdapter(
        context: Context,
        listener: WidgetClick.ClickListener,
        private val callback: EventListAdapterInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting the date redraws every row, because all positions now come from a different list.
     */
    var selectedDate: LocalDate = LocalDate()
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    /**
     * Click events from the delegate go to the listener passed to the constructor.
     */
    private var delegates: AdapterDelegatesManager<List<Widgetable?>?> =
            AdapterDelegatesManager<List<Widgetable?>?>().apply {
                setListener(listener)
                hideHeader()
                hideFooter()
                addDelegate(EventsWidget.EventsWidgetAdapter(context))
            }

    override fun getItemViewType(i: Int): Int {
        return delegates.getItemViewType(callback.getEvents(selectedDate) ?: emptyList(), i)
    }

    /**
     * Returns 0 when the callback has no list for the date, so nothing is bound. The callback
     * should return the same list between this call and the bind calls, or positions can go out of
     * range.
     */
    override fun getItemCount(): Int {
        return callback.getEvents(selectedDate)?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegates.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is skipped when the callback returns null.
        callback.getEvents(selectedDate)?.let { events ->
            delegates.onBindViewHolder(events, position, holder)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegates.onViewRecycled(holder)
    }

    /**
     * Supplies widgets for a date. Null is allowed, and so are null entries inside the list.
     */
    interface EventListAdapterInterface {
        fun getEvents(date: LocalDate): List<EventsWidget?>?
    }
}

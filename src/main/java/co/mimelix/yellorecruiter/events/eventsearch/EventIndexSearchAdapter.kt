/*
 * Sets up the event search list so it shows date rows and index-search event rows. It also hands
 * its widget list to the sticky-headers library through StickyHeaderHandler.
 */
package co.mimelix.yellorecruiter.events.eventsearch

import android.content.Context
import co.mimelix.yellorecruiter.models.widgets.DateWidget
import co.mimelix.yellorecruiter.models.widgets.EventsWidget
import co.mimelix.yellorecruiter.models.widgets.WidgetClick
import co.mimelix.yellorecruiter.models.widgets.Widgetable
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler

class EventIndexSearchAdapter(context: Context, listener: WidgetClick.ClickListener) : EventSearchAdapter(context,listener), StickyHeaderHandler{
    /**
     * Fills the base class's delegate hook with two renderers: one for date widgets and one for
     * index-search event widgets.
     */
    override fun addDelegates(context: Context) {
        delegates.addDelegate(DateWidget.DateWidgetAdapter(context))
        delegates.addDelegate(EventsWidget.EventsIndexSearchWidgetAdapter(context))
    }

    /**
     * Returns the same widgets list the adapter displays, so the positions StickyHeaderHandler
     * sees match the adapter's positions.
     */
    override fun getAdapterData(): List<Widgetable> =widgets

}

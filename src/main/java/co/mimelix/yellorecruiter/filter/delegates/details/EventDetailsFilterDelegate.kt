/*
 * Builds the event-details section of the filter list from the attendance-status delegate alone,
 * passing its items straight through the section header transformer.
 */
package co.mimelix.yellorecruiter.filter.delegates.details

import co.mimelix.yellorecruiter.filter.FilterConfig
import co.mimelix.yellorecruiter.filter.FilterHeaderItemTransformer
import co.mimelix.yellorecruiter.filter.adapter.items.FilterDetailsHeader
import co.mimelix.yellorecruiter.filter.delegates.FilterDelegate
import co.mimelix.yellorecruiter.filter.delegates.details.parent.EventAttendanceStatusFilterDelegate

import com.mikepenz.fastadapter.IItem
import com.pridenor.rc2module.utils.StringLoader

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class EventDetailsFilterDelegate(
        override val filterConfig: FilterConfig,
        override val stringLoader: StringLoader,
        private val filterHeaderItemTransformer: ObservableTransformer<IItem<*, *>, IItem<*, *>> = FilterHeaderItemTransformer(filterConfig, FilterDetailsHeader.EVENT_DETAILS),
        private val eventAttendanceStatusFilterDelegate: FilterDelegate = EventAttendanceStatusFilterDelegate(filterConfig, stringLoader)
) : FilterDelegate {

    override fun execute(): Observable<IItem<*, *>> {
        // Unlike the candidate and evaluation sections, no defaultIfEmpty placeholder is added
        // here, so an empty attendance stream reaches the header transformer with no items at all.
        return eventAttendanceStatusFilterDelegate.execute().compose(filterHeaderItemTransformer)
    }
}

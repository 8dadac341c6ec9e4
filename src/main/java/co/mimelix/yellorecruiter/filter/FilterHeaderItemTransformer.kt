/*
 * Groups a stream of filter items under a section header: with a search query the items pass
 * through flat behind a HeaderSearchItem, otherwise they become the sub-items of one expandable
 * HeaderItem.
 */
package co.mimelix.yellorecruiter.filter

import co.mimelix.yellorecruiter.filter.adapter.items.FilterDetailsHeader
import co.mimelix.yellorecruiter.filter.adapter.items.HeaderItem
import co.mimelix.yellorecruiter.filter.adapter.items.HeaderSearchItem
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.commons.items.AbstractExpandableItem
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

internal class FilterHeaderItemTransformer(private val filterConfig: FilterConfig,
                                           private val filterDetailsHeader: FilterDetailsHeader) : ObservableTransformer<IItem<*, *>, IItem<*, *>> {

    override fun apply(upstream: Observable<IItem<*, *>>): ObservableSource<IItem<*, *>> {
        // With a null searchQuery the elvis branch runs: items not of type AbstractExpandableItem
        // make the cast throw, toList waits for upstream completion, and exactly one HeaderItem is
        // emitted, even with no items.
        return filterConfig.searchQuery?.let {
            upstream.startWith(HeaderSearchItem(filterDetailsHeader))
        } ?: upstream
                .map { it as AbstractExpandableItem<*, *, *> }
                .toList()
                .map { HeaderItem(filterDetailsHeader).withSubItems(it) as IItem<*,*> }
                .toObservable()

    }

}

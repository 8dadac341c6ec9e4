/*
 * Bundles the inputs for building filter items and picks text formatters from them: a non-null
 * search query yields a SearchResultTextFormatter for both parent and child rows, otherwise
 * children get ChildItemTextFormatter and parents DefaultTextFormatter.
 */
package co.mimelix.yellorecruiter.filter

import co.mimelix.yellorecruiter.filter.adapter.items.FilterItem
import co.mimelix.yellorecruiter.utils.textformatter.ChildItemTextFormatter
import co.mimelix.yellorecruiter.utils.textformatter.DefaultTextFormatter
import co.mimelix.yellorecruiter.utils.textformatter.SearchResultTextFormatter
import co.mimelix.yellorecruiter.utils.textformatter.TextFormatter
import io.reactivex.functions.Consumer

data class FilterConfig(val eventId: Int,
                        val userId: Int?,
                        val searchQuery: String?,
                        val filterConsumer: Consumer<FilterItem<*, *>>) {

    /**
     * The getter runs on every read, so each access builds a new formatter instance.
     */
    val childTextFormatter: TextFormatter
        get() = searchQuery?.let { SearchResultTextFormatter(searchQuery) }
                ?: ChildItemTextFormatter()

    val parentTextFormatter: TextFormatter
        get() = searchQuery?.let { SearchResultTextFormatter(searchQuery) }
                ?: DefaultTextFormatter()

}

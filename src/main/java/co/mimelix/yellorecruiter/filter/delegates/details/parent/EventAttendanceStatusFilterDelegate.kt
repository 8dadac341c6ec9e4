/*
 * Builds the attendance section of the filter list as an Rx stream. One attendance child is
 * checked against the search query, handed to the filter consumer if it survives, and then placed
 * under a parent question item. The query decides the result: the parent comes out expanded,
 * collapsed, or not at all.
 */
package co.mimelix.yellorecruiter.filter.delegates.details.parent

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.filter.FilterConfig
import co.mimelix.yellorecruiter.filter.adapter.items.AttendanceItem
import co.mimelix.yellorecruiter.filter.adapter.items.FilterItem
import co.mimelix.yellorecruiter.filter.adapter.items.FormQuestionItem
import co.mimelix.yellorecruiter.filter.delegates.FilterDelegate

import com.mikepenz.fastadapter.IItem
import com.pridenor.rc2module.models.FormQuestion
import com.pridenor.rc2module.utils.StringLoader

import io.reactivex.Observable

class EventAttendanceStatusFilterDelegate(override val filterConfig: FilterConfig,
                                          override val stringLoader: StringLoader) : FilterDelegate {

    override fun execute(): Observable<IItem<*, *>> {
        val parentItem = FormQuestionItem(getAttendanceStatusFormQuestion(), filterConfig.parentTextFormatter)

        // Since && binds before ||, the child passes if its own label contains the non-empty query
        // (ignoring case), or if the query is empty or matches the parent label; only survivors
        // reach filterConsumer.
        return Observable.just(AttendanceItem(getAttendanceStatusFormQuestion()))
                .filter { item -> filterConfig.searchQuery.isNullOrEmpty().not() && item.label.contains(filterConfig.searchQuery.orEmpty(), ignoreCase = true) || getFormStatusInSearchQuery() }
                .doOnNext(filterConfig.filterConsumer)
                .map { item -> item as FilterItem<*, *> }
                .toList()
                .flatMapObservable { childItems ->
                    if (childItems.isEmpty() && !getFormStatusInSearchQuery()) {
                        Observable.empty<IItem<*, *>>()
                    } else if (filterConfig.searchQuery.isNullOrEmpty().not() && !getFormStatusInSearchQuery()) {
                        // Reached only when the child matched but the parent label did not, so the
                        // parent is opened and the child is also emitted flat after it.
                        Observable.concat(Observable.just(parentItem.withSubItems(childItems).withIsExpanded(true)), Observable.fromIterable(childItems))
                    } else {
                        Observable.just(parentItem.withSubItems(childItems) as IItem<*, *>)
                    }
                }
    }

    private fun getAttendanceStatusFormQuestion(): FormQuestion = FormQuestion("attendance", -1, stringLoader.getString(R.string.filter_subcategory_attendance), -2952)

    private fun getFormStatusInSearchQuery(): Boolean = filterConfig.searchQuery.isNullOrEmpty() || getAttendanceStatusFormQuestion().label.contains(filterConfig.searchQuery.orEmpty(), ignoreCase = true)

}

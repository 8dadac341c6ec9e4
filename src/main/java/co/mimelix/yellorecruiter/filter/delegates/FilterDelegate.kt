package co.mimelix.yellorecruiter.filter.delegates

import co.mimelix.yellorecruiter.filter.FilterConfig

import com.mikepenz.fastadapter.IItem
import com.pridenor.rc2module.utils.StringLoader

import io.reactivex.Observable

/**
 * Builds one filter section. Delegates share a filter config and a string loader so nested
 * delegates can be created from them.
 */
interface FilterDelegate {
    val stringLoader: StringLoader

    /**
     * @return IItem representing the filter parent for this delegate (Ex: Reviewed By, Review Form, etc.)
     */
    fun execute(): Observable<IItem<*, *>>

    val filterConfig: FilterConfig
}

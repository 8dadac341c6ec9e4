/*
 * Adds loading, result binding, a data source and a per-item match test to the search callbacks.
 */
package co.mimelix.yellorecruiter.base.search

import io.reactivex.Single

interface ResultSearchUseCaseAdapter<M>: SearchUseCaseAdapter {

    /**
     * The default does nothing, so implementers override it only if they show loading.
     */
    fun onShowLoading() = Unit

    fun onBindResults(results: List<M>)

    val dataSource: Single<List<M>>

    fun predicateModel(model: M, query: String): Boolean
}

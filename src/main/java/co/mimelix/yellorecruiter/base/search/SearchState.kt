/*
 * The states a search can emit: view visibility, loading, matched results, a query, or a failed
 * load with its cause.
 */
package co.mimelix.yellorecruiter.base.search

sealed class SearchState {

    data class UI(val isKeyboardShown: Boolean,
                  val isCloseButtonShown: Boolean) : SearchState()

    object Loading : SearchState()

    data class Result<M>(val results: List<M>) : SearchState()

    data class Query(val query: String) : SearchState()

    data class Error(val error: Throwable) : SearchState()
}

/*
 * Extends SearchUseCaseAdapter with a callback for each new query text.
 */
package co.mimelix.yellorecruiter.base.search

interface QuerySearchUseCaseAdapter : SearchUseCaseAdapter {
    fun onQueryTextChange(newText: String)
}

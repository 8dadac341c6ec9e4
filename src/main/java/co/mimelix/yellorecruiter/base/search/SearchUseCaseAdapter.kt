/*
 * The callbacks a search screen implements for close-button visibility, keyboard visibility and
 * errors.
 */
package co.mimelix.yellorecruiter.base.search

interface SearchUseCaseAdapter {

    fun onCloseButtonVisibilityUpdated(isVisible: Boolean)

    fun onKeyboardVisibilityUpdated(isVisible: Boolean)

    fun onError(error: Throwable)
}

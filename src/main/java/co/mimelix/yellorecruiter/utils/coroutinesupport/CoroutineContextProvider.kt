package co.mimelix.yellorecruiter.utils.coroutinesupport

import kotlin.coroutines.CoroutineContext

/**
 * Abstracts the dispatchers so callers can be given other contexts, for example in tests, instead
 * of using Dispatchers directly.
 */
interface CoroutineContextProvider {

    /**
     * Default dispatcher for work that is not tied to the main thread or to IO.
     */
    public val default: CoroutineContext

    /**
     * IO dispatcher backed by a shared pool of threads.
     */
    val IO: CoroutineContext

    /**
     * Main dispatches work to the main thread.
     */
    val main: CoroutineContext
}

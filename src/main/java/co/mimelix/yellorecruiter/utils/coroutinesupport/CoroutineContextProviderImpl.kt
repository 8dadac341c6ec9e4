/*
 * Supplies the standard kotlinx Main, IO and Default dispatchers through one shared singleton,
 * each resolved lazily on first access.
 */
package co.mimelix.yellorecruiter.utils.coroutinesupport

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object CoroutineContextProviderImpl : CoroutineContextProvider {
    override val main: CoroutineContext by lazy { Dispatchers.Main }
    override val IO: CoroutineContext by lazy { Dispatchers.IO }
    override val default: CoroutineContext by lazy { Dispatchers.Default }
}

package co.mimelix.yellorecruiter.yoda.networking

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Any request passing through this interceptor fails with IllegalAccessError.
 */
class YodaMockInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        throw IllegalAccessError("This YodaMockInterceptor is only meant for testing purposes while BE is still being developed.  It is only for debug mode.")
    }
}

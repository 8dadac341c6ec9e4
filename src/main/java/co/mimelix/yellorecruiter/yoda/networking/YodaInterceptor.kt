/*
 * Sets Accept and Content-Type to application/json on each request passing through; OkHttp's
 * header() replaces any value already set under those names.
 */
package co.mimelix.yellorecruiter.yoda.networking

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the JSON headers every students API request carries.
 */
class YodaInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .build()
        return chain.proceed(request)
    }
}

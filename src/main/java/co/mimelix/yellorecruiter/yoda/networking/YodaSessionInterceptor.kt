/*
 * Adds an Authorization header built by NetworkModule from the stored access token, plus a
 * Client-ID header, while a user is logged in; otherwise the request passes through unchanged.
 */
package co.mimelix.yellorecruiter.yoda.networking

import com.pridenor.rc2module.network.NetworkModule
import com.pridenor.rc2module.utils.RetrofitUtils
import okhttp3.Interceptor
import okhttp3.Response

class YodaSessionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        if(RetrofitUtils.isYodaUserLoggedIn()) {
            val token = RetrofitUtils.getYodaAccessToken()
            // addHeader appends, so a request already carrying Authorization ends up with two
            // values.
            requestBuilder.addHeader("Authorization", NetworkModule.getAuthorizationHeader(token))
            requestBuilder.addHeader("Client-ID", "YOUR_CLIENT_ID")
        }

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}

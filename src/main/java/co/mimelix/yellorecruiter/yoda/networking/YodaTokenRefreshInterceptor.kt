/*
 * Forwards each request and, when the status is 401, opens the join event screen with the stored
 * context and returns a replacement 401 response instead of the original.
 */
package co.mimelix.yellorecruiter.yoda.networking

import android.content.Context
import co.mimelix.yellorecruiter.yoda.registration.existingevent.JoinEvent
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response

class YodaTokenRefreshInterceptor(var applicationContext: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The replacement keeps the original body so callers can still read it, but drops the
        // original headers and reports HTTP/2 with a fixed message.
        if (response.code == 401) {
           // Each 401 response triggers its own call, including concurrent ones.
           JoinEvent.startJoinEventAsClearTop(applicationContext)
            //token is no longer valid: send the user back to the join event screen
            return Response.Builder()
                    .code(401)
                    .body(response.body)
                    .protocol(Protocol.HTTP_2)
                    .message("Unauthorized user, please login again.")
                    .request(chain.request())
                    .build()
        }

        // Any status other than 401 passes through untouched.
        return response
    }
}

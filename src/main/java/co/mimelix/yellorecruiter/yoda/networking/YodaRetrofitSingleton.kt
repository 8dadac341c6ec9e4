/*
 * Builds one Retrofit instance lazily and reuses it for the object's lifetime; init must store the
 * Application before the first getRetrofitService call, or reading the lateinit field throws
 * UninitializedPropertyAccessException.
 */
package co.mimelix.yellorecruiter.yoda.networking

import android.app.Application
import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object YodaRetrofitSingleton {

    private lateinit var application : Application

    private var retrofit : Retrofit? = null

    fun init(application: Application) {
        this.application = application
    }

    fun getRetrofitService(): Retrofit {
        if (retrofit == null) {
            val headerInterceptor = YodaInterceptor()
            val sessionHeaderInterceptor = YodaSessionInterceptor()
            val context : Context = application.applicationContext
            val tokenRefreshInterceptor = YodaTokenRefreshInterceptor(context)
            // Interceptors run in the order added, so the token refresh interceptor checks the
            // response after the session and header interceptors have added their headers.
            val httpClient = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).addInterceptor(tokenRefreshInterceptor).addInterceptor(sessionHeaderInterceptor).addInterceptor(headerInterceptor)
            // The yello.studentsApiUrl system property overrides the fallback base URL when set.
            retrofit = Retrofit.Builder().baseUrl(System.getProperty("yello.studentsApiUrl", "https://students-api.recruiter.example")).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(httpClient.build()).build()
        }
        return retrofit!!
    }
}

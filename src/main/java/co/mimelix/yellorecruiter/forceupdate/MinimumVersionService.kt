package co.mimelix.yellorecruiter.forceupdate

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object MinimumVersionService {

    /**
     * Built on first access and reused; base URL is required by Retrofit even though the endpoint
     * is absolute.
     */
    val api: IMinimumVersionService by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .baseUrl("https://s3.amazonaws.com")
            .build().create(IMinimumVersionService::class.java)
    }
}

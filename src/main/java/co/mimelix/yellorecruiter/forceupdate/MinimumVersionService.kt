package co.mimelix.yellorecruiter.forceupdate

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object MinimumVersionService {

    /**
     * Built on first access and reused; the S3 base URL comes from the yello.s3Url setting.
     */
    val api: IMinimumVersionService by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .baseUrl(System.getProperty("yello.s3Url", "https://s3.amazonaws.com"))
            .build().create(IMinimumVersionService::class.java)
    }
}

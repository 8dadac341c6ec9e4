/*
 * Lazily builds one Retrofit client on the first read of api, with Gson and RxJava2 adapters, and
 * returns its ICandidateOptInService implementation; an unset property falls back to the default
 * base URL.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidateoptin

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object CandidateOptInService {
    val api by lazy {
        // The S3 base URL comes from the yello.s3Url setting.
        var client = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(System.getProperty("yello.s3Url", "https://s3.amazonaws.com"))
            .build()

        client.create(ICandidateOptInService::class.java)
    }

}

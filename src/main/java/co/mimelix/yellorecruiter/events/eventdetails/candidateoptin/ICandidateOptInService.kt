package co.mimelix.yellorecruiter.events.eventdetails.candidateoptin

import io.reactivex.Single

import retrofit2.http.GET

interface ICandidateOptInService {
    /**
     * An absolute URL here replaces the Retrofit base URL for this call.
     */
    @GET("https://s3.amazonaws.com/sample-bucket/metadata/opt_in_text_production.json")
    fun getCandidateOptInConfig(): Single<CandidateOptInText>
}

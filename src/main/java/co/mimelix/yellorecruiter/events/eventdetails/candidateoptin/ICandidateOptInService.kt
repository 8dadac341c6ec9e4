package co.mimelix.yellorecruiter.events.eventdetails.candidateoptin

import io.reactivex.Single

import retrofit2.http.GET

interface ICandidateOptInService {
    /**
     * Resolved against the S3 base URL set in CandidateOptInService.
     */
    @GET("sample-bucket/metadata/opt_in_text_production.json")
    fun getCandidateOptInConfig(): Single<CandidateOptInText>
}

package co.mimelix.yellorecruiter.forceupdate

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.GET

interface IMinimumVersionService {
    /**
     * The absolute URL overrides the Retrofit base URL for this call.
     */
    @GET("https://s3.amazonaws.com/example-bucket/metadata/android/min_versions_production.json")
    fun getMinimumVersionConfig(): Deferred<Response<List<MinimumVersionConfig>>>
}

package co.mimelix.yellorecruiter.forceupdate

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.GET

interface IMinimumVersionService {
    /**
     * Resolved against the S3 base URL set in MinimumVersionService.
     */
    @GET("example-bucket/metadata/android/min_versions_production.json")
    fun getMinimumVersionConfig(): Deferred<Response<List<MinimumVersionConfig>>>
}

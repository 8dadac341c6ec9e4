/*
 * Implements AuthRepository and IMinimumVersionService by turning each login task's stream into
 * the RxJava type the interface asks for, and by forwarding the minimum-version lookup to a shared
 * service api. Most methods take the task's first item as a Single, which fails with
 * NoSuchElementException if the task completes empty; resetPassword instead falls back to false.
 * loginUser returns the task's Observable unchanged, and getFeatureFlags returns the task's own
 * Single.
 */
package co.mimelix.yellorecruiter.login

import co.mimelix.yellorecruiter.forceupdate.IMinimumVersionService
import co.mimelix.yellorecruiter.forceupdate.MinimumVersionConfig
import co.mimelix.yellorecruiter.forceupdate.MinimumVersionService
import co.mimelix.yellorecruiter.tasks.AuthRepository

import com.pridenor.rc2module.models.FeatureFlag
import com.pridenor.rc2module.tasks.login.AdminLoginTask
import com.pridenor.rc2module.tasks.login.DownloadFeatureFlagsTask
import com.pridenor.rc2module.tasks.login.GetClientConfigurationsForClientTokenTask
import com.pridenor.rc2module.tasks.login.GetClientTokenTask
import com.pridenor.rc2module.tasks.login.GetDomainsTask
import com.pridenor.rc2module.tasks.login.LoginTask
import com.pridenor.rc2module.tasks.login.ResetPasswordTask
import com.pridenor.rc2module.utils.login.Domain

import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.GET

/**
 * A repository which interacts with the tasks to get the actual data
 */
open class LoginTaskRepository : AuthRepository, IMinimumVersionService {
    /**
     * Read once when the repository is built and reused for every getMinimumVersionConfig call.
     */
    private val delegate = MinimumVersionService.api

    override fun loginUser(apiUrl: String, domainName: String, email: String, password: String,
                           isProduction: Boolean): Observable<Boolean> {
        return LoginTask.getInstance(apiUrl, domainName, email, password, isProduction)
    }

    override fun resetPassword(accessToken: String, clientName: String,
                                      userName: String): Single<Boolean> {
        // single(false) yields false when the task emits nothing and signals an error if it emits
        // more than one item.
        return ResetPasswordTask.getInstance(accessToken, clientName, userName).single(false)
    }

    override fun getClientToken(clientName: String?): Single<String> {
        // clientName may be null; BaseLoginPresenter calls this with null.
        return GetClientTokenTask.getInstance(clientName).firstOrError()
    }

    override fun getDomains(accessToken: String, emailAddress: String): Single<List<Domain>> {
        return GetDomainsTask.getInstance(accessToken, emailAddress).firstOrError()
    }

    override fun getAdminDomain(apiUrl: String, emailAddress: String, accessToken: String): Single<List<Domain>> {
        return AdminLoginTask.getInstance(apiUrl, emailAddress, accessToken).firstOrError()
    }

    override fun getAdminClientToken(apiUrl: String, clientName: String?): Single<String> {
        return AdminLoginTask.getAdminClientToken(apiUrl, clientName).firstOrError()
    }

    override fun getClientConfigurationForClientToken(domain: Domain): Single<Domain> {
        return GetClientConfigurationsForClientTokenTask.getInstance(domain).firstOrError()
    }

    override fun getFeatureFlags(): Single<List<FeatureFlag>> {
        return DownloadFeatureFlagsTask.getInstance()
    }


    @GET("https://s3.amazonaws.com/pridenor-enterprise-app-ipas/metadata/android/min_versions_production.json")
    override fun getMinimumVersionConfig(): Deferred<Response<List<MinimumVersionConfig>>> {
        // Returns the delegate's Deferred as is; a Retrofit Response can hold an error status, so
        // whoever awaits it checks for success.
        return delegate.getMinimumVersionConfig()
    }

}

/*
 * Declares the authentication calls as RxJava streams and inherits the minimum version check.
 * Domains and client tokens come from their own calls, and loginUser then takes the domain and
 * client token as plain strings.
 */
package co.mimelix.yellorecruiter.tasks

import co.mimelix.yellorecruiter.forceupdate.IMinimumVersionService
import com.pridenor.rc2module.models.FeatureFlag
import com.pridenor.rc2module.utils.login.Domain
import io.reactivex.Observable
import io.reactivex.Single

interface AuthRepository : IMinimumVersionService {
    fun getClientToken(username: String?): Single<String>
    fun getClientConfigurationForClientToken(domain: Domain): Single<Domain>
    fun getDomains(username: String, password: String): Single<List<Domain>>
    fun getAdminDomain(username: String, password: String, clientToken: String): Single<List<Domain>>
    /**
     * Unlike the Single calls, login returns an Observable of Boolean, so it may emit more than
     * once.
     */
    fun loginUser(username: String, password: String, domain: String, clientToken: String, rememberMe: Boolean): Observable<Boolean>
    fun getAdminClientToken(username: String, password: String?): Single<String>
    fun getFeatureFlags(): Single<List<FeatureFlag>>
    fun resetPassword(clientToken: String, resetToken: String, newPassword: String): Single<Boolean>
}

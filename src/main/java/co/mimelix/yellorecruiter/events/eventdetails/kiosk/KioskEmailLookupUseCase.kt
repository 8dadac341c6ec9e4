/*
 * Resolves a kiosk email address to a Candidate. When the device is online it asks the user
 * repository; otherwise it reads the local database. The offline path finds the stored user by
 * email and emits NoCandidate when there is no match. When a user is found, it attaches that
 * user's offline forms and then offline disclaimers before converting with toRC2Candidate. Every
 * step is chained as an Observable through flatMap or map.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk

import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import co.mimelix.yellorecruiter.tasks.UserRepository

import com.pridenor.rc2module.database.DaoManager
import com.pridenor.rc2module.database.OfflineDisclaimerDao
import com.pridenor.rc2module.database.OfflineUserFormDao
import com.pridenor.rc2module.database.RC2UserDao
import com.pridenor.rc2module.models.Candidate
import com.pridenor.rc2module.models.NoCandidate
import com.pridenor.rc2module.models.RC2User
import com.pridenor.rc2module.models.toRC2Candidate

import io.reactivex.Observable

class KioskEmailLookupUseCase(
    private val emailAddress: String,
    private val userRepository: UserRepository,
    private val environmentRepository: EnvironmentRepository,
    private val daoManager: DaoManager
) : IKioskEmailLookupUseCase {

    // Without a connection the candidate is looked up in the local database instead.
    override fun lookupEmail(): Observable<Candidate> =
            when{
                environmentRepository.isConnectedToInternet() -> lookupCandidate()
                else -> lookupLocalDatabase()
            }

    /**
     * This always queries remotely, whatever the connectivity; lookupEmail is the entry point that
     * chooses between remote and local lookup.
     */
    override fun lookupCandidate(): Observable<Candidate> =
            userRepository.emailLookUp(emailAddress)


    private fun lookupLocalDatabase(): Observable<Candidate> =
        (daoManager.getDao<RC2UserDao>("users"))
                .getUserByEmail(emailAddress)
                .flatMap { optionalUser ->
                    when{
                        // An empty optional means no stored user has this email, so the stream
                        // emits the NoCandidate marker rather than an error.
                        optionalUser.isEmpty() -> Observable.just(NoCandidate)
                        else -> getRC2User(optionalUser.get())
                    }
                }

    /**
     * Forms are loaded before disclaimers. Both steps set fields on the same RC2User instance and
     * pass it on, so the final candidate carries both lists.
     */
    private fun getRC2User(user: RC2User): Observable<Candidate> =
            Observable.just(user)
                    .flatMap(::lookupUserForms)
                    .flatMap(::lookupUserDisclaimers)
                    .map { it.toRC2Candidate() }

    /**
     * A failing forms query is replaced by an empty list, so a read error gives a candidate with
     * no offline forms instead of failing the whole lookup.
     */
    private fun lookupUserForms(user: RC2User): Observable<RC2User> =
            (daoManager.getDao<OfflineUserFormDao>("offlineuserform"))
                    .getOfflineForms(user.userId)
                    .onErrorResumeNext(Observable.just(listOf()))
                    .map {
                        user.offlineForms = it
                        user
                    }

    /**
     * This uses the same empty-list fallback as lookupUserForms, applied to disclaimers.
     */
    private fun lookupUserDisclaimers(user: RC2User): Observable<RC2User> =
            (daoManager.getDao<OfflineDisclaimerDao>("offlinedisclaimer"))
                    .getOfflineDisclaimers(user.userId)
                    .onErrorResumeNext(Observable.just(listOf()))
                    .map {
                        user.offlineDisclaimers = it
                        user
                    }



}

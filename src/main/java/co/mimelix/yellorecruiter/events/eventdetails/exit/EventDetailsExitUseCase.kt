/*
 * Builds the confirmation dialog shown when leaving an event. Being offline takes priority; only
 * when online are the event's offline-stored users counted, and a positive count selects a plural
 * warning and is reported to analytics. Otherwise the plain exit message is used, and every path
 * ends in a Success state with the same title and buttons.
 */
package co.mimelix.yellorecruiter.events.eventdetails.exit

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.UseCase
import co.mimelix.yellorecruiter.events.eventdetails.EventId
import co.mimelix.yellorecruiter.models.FormattedString
import co.mimelix.yellorecruiter.models.MessageState
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import co.mimelix.yellorecruiter.utils.Analytics
import com.pridenor.rc2module.database.DaoManager
import com.pridenor.rc2module.database.RC2UserDao
import io.reactivex.Maybe
import io.reactivex.Single

class EventDetailsExitUseCase constructor(
    @EventId private val eventId: Int,
    private val analytics: Analytics,
    private val daoManager: DaoManager,
    private val environment: EnvironmentRepository
) : UseCase<Single<MessageState>> {

    /**
     * switchIfEmpty subscribes to the user count only when checkInternet completes empty, that is
     * while connected; e.g. online with 3 offline users gives the plural text for 3.
     */
    override fun execute(): Single<MessageState> =
        checkInternet()
            .switchIfEmpty(checkUnsyncedCandidates())
            .map {
                when (it) {
                    is Exiting.Offline -> FormattedString.StringRes(R.string.event_exit_while_offline)
                    is Exiting.WithUnsyncedOfflineCandidates ->
                        FormattedString.PluralRes(R.plurals.event_exit_with_unsync_data, it.numOfflineCandidates, listOf(it.numOfflineCandidates))
                }
            }
            .toSingle(FormattedString.StringRes(R.string.event_exit_message))
            .map { MessageState.Success(FormattedString.StringRes(R.string.event_exit_title), it, FormattedString.StringRes(R.string.confirm_exit_button), FormattedString.StringRes(R.string.cancel)) }

    /**
     * The connectivity check runs at subscription: disconnected emits Offline, connected filters
     * it out and completes empty.
     */
    private fun checkInternet(): Maybe<Exiting> =
        Single.just(Exiting.Offline)
            .filter { !environment.isConnectedToInternet() }
            .cast(Exiting::class.java)

    private fun checkUnsyncedCandidates(): Maybe<Exiting> =
        (daoManager.getDao("users") as RC2UserDao)
            .countAllOfflineUsers(eventId)
            .filter { it > 0 }
            .map {
                // Inside map, so tracking fires only when a positive count is emitted.
                analytics.trackAction(Analytics.ACTION.LEAVE_EVENT_WITH_OFFLINE_DATA)
                Exiting.WithUnsyncedOfflineCandidates(it)
            }
            .cast(Exiting::class.java)

    private sealed class Exiting {
        object Offline : Exiting()
        class WithUnsyncedOfflineCandidates(val numOfflineCandidates: Int) : Exiting()
    }
}

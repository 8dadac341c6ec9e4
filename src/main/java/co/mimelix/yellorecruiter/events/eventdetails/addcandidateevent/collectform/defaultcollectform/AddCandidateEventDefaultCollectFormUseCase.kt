package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.defaultcollectform

import co.mimelix.yellorecruiter.events.usecases.EventCollectFormUseCase
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Use-Case for interacting with default collect forms for add candidate dialog within a recruiter app.
 * Collect Forms should be of collect form task type, even though they are saved under [com.pridenor.rc2module.models.RC2Form] ids.
 * @param eventId the id of the event currently
 */
class AddCandidateEventDefaultCollectFormUseCase(
  private val eventId: Int
) : EventCollectFormUseCase(eventId) {

  /**
   * Check whether or not the event has a collect form saved as default of the [com.pridenor.rc2module.models.RC2Form] type.
   * @return a single emitting a boolean as the result.
   */
  fun hasSavedDefaultCollectFormForEvent(): Single<Boolean> {
    // An empty result from the lookup maps to false, so a missing default is not an error.
    return eventDefaultCollectFormDao.loadDefaultCollectForm(eventId)
        .map { true }
        .toSingle(false)
  }

  /**
   * Check whether or not the dialog has been shown before to set a default collect form for the event.
   * @return a single emitting a boolean as the result.
   */
  fun hasSeenDialog(): Single<Boolean> = eventDefaultCollectFormDao.hasSeenDialog(eventId)

  /**
   * Save the [com.pridenor.rc2module.models.RC2Form] id as a default collect form for the event.
   * @param rc2FormId the Collect form id
   */
  fun saveDefaultCollectFormForEvent(rc2FormId: Int): Completable {
    // The insert is deferred until subscription, so building this Completable alone writes
    // nothing.
    return Completable.fromAction {
      eventDefaultCollectFormDao.insertDefaultCollectForm(eventId, rc2FormId)
    }
  }

  /**
   * Remove the saved default collect form for the event.
   */
  fun clearDefaultCollectFormForEvent(): Completable {
    // Removal is likewise deferred until subscription and applies to this event only.
    return Completable.fromAction {
      eventDefaultCollectFormDao.removeDefaultCollectForm(eventId)
    }
  }

  companion object {

    /**
     * Get an instance of the use-case.
     * @param eventId the id of the current event
     * @return the use-case.
     */
    @JvmStatic
    fun getInstance(eventId: Int): AddCandidateEventDefaultCollectFormUseCase {
      // Each call builds a new use-case; no instance is shared between callers.
      return AddCandidateEventDefaultCollectFormUseCase(eventId)
    }
  }
}

package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.defaultcollectform

import co.mimelix.yellorecruiter.base.BaseSingleUseCase
import com.pridenor.rc2module.database.RC2FormDao
import com.pridenor.rc2module.models.RC2Form
import com.pridenor.rc2module.utils.Optional
import io.reactivex.Single

/**
 * Use-Case for getting the default collect form when performing make-user actions in kiosk mode.
 */
class KioskDefaultCollectFormUseCase : BaseSingleUseCase<RC2Form>(),
    DefaultCollectFormUseCase {

  /**
   * Execute the use-case to get the default collect form.
   * @return a single emitting the default collect form. Will error out if the default collect form is unavailable.
   */
  override fun execute(): Single<RC2Form> {
    // The default form must arrive as exactly one emission; an empty or multi-item source errors
    // through singleOrError.
    return daoManager.getDao<RC2FormDao>("forms")
        .defaultUserCollectForm
        .singleOrError()
        .map(Optional<RC2Form>::get)
  }

  /**
   * The instance getter returns a fresh use-case on every access rather than a cached one.
   */
  companion object {

    /**
     * Get an instance of the use-case.
     * @return the use-case.
     */
    @JvmStatic
    val instance: KioskDefaultCollectFormUseCase
      get() = KioskDefaultCollectFormUseCase()
  }
}

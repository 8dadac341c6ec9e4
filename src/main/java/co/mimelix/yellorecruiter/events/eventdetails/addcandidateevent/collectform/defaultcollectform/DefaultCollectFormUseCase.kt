package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.defaultcollectform

import com.pridenor.rc2module.models.RC2Form
import io.reactivex.Single

/**
 * Use-case for loading the default models.
 */
interface DefaultCollectFormUseCase {

  /**
   * Load the default collect form for use with creating the collect form.
   * @return a single emitting the default models for the use-case.
   */
  fun execute(): Single<RC2Form>
}

/*
 * Supplies kiosk panel dependencies to Dagger: it reads the event from the fragment arguments,
 * builds the event's collect form use case from it, and gives a language selector, a cloud
 * services setting string and the kiosk preferences.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kioskpanel

import co.mimelix.yellorecruiter.base.UseCase
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.code.UserPreferencesLanguageCode
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.selector.LanguageSelector
import co.mimelix.yellorecruiter.events.usecases.EventCollectFormUseCase
import co.mimelix.yellorecruiter.utils.EventKioskPreferences
import co.mimelix.yellorecruiter.utils.EventPreferences
import com.pridenor.rc2module.RC2Module
import com.pridenor.rc2module.database.DaoManager
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2Form
import dagger.Module
import dagger.Provides
import io.reactivex.Single
import javax.inject.Named

@Module
class KioskPanelModule {

    /**
     * Throws if the fragment has no arguments or no event under the key, so the fragment must be
     * made through getInstance.
     */
    @Provides
    fun event(kioskPanelFragment: KioskPanelFragment): RC2Event =
        kioskPanelFragment.requireArguments().getParcelable(KioskPanelFragment.ARGUMENT_EVENT)!!

    /**
     * The event id is converted with toInt; with no scope here, a new use case is built per
     * injection.
     */
    @Provides
    fun eventCollectFormUseCase(rc2Event: RC2Event): UseCase<Single<RC2Form>> =
        EventCollectFormUseCase(rc2Event.eventId.toInt())

    @Provides
    fun languageSelector(daoManager: DaoManager): LanguageSelector =
        LanguageSelector.getInstance(daoManager, UserPreferencesLanguageCode.getInstance())

    @Provides
    @Named("cloudServicesKeyValue")
    fun cloudServicesKeyValue(): String = RC2Module.getSharedPreferences().getString("pref_cloud_services", "") ?: ""

    @Provides
    fun eventKioskPreferences(): EventKioskPreferences = EventPreferences

}

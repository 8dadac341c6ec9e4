/*
 * Dagger module that generates the Android injector HomeActivity uses for AndroidInjection.inject.
 */
package co.mimelix.yellorecruiter.home

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface HomeUIModule {
    @ContributesAndroidInjector
    fun home(): HomeActivity
}

/*
 * Supplies the @Password String by reading the fragment's password argument, with an empty-string
 * fallback; requireArguments throws if the fragment has no arguments.
 */
package co.mimelix.yellorecruiter.login.fingerprintsave

import co.mimelix.yellorecruiter.login.Password
import co.mimelix.yellorecruiter.login.fingerprintsave.FingerprintSaveDialogFragment.Companion.ARGUMENT_PASSWORD

import dagger.Module
import dagger.Provides

@Module
class FingerprintSaveDialogModule {

    @Provides
    @Password
    fun providePassword(fingerprintSaveDialogFragment: FingerprintSaveDialogFragment): String {
        return fingerprintSaveDialogFragment.requireArguments().getString(ARGUMENT_PASSWORD, "")
    }
}

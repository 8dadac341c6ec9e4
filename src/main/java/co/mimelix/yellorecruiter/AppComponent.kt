/*
 * Injection entry points for the app object and the two wrapper types.
 */
package co.mimelix.yellorecruiter

import co.mimelix.yellorecruiter.utils.diutils.PresenterWrapper
import co.mimelix.yellorecruiter.utils.diutils.UseCaseWrapper

interface AppComponent {
    fun inject(app: App)
    fun inject(useCase: UseCaseWrapper)
    fun inject(presenter: PresenterWrapper)
}

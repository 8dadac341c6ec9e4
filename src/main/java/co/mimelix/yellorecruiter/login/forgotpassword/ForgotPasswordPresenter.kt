package co.mimelix.yellorecruiter.login.forgotpassword

import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.tasks.AuthRepository
import co.mimelix.yellorecruiter.utils.RxTransformer
import com.pridenor.rc2module.utils.RetrofitUtils
import com.pridenor.rc2module.utils.login.Domain
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

/**
 * Asks the domain to send a password reset e-mail: a client token for the domain first, then the
 * reset request for the address entered.
 */
open class ForgotPasswordPresenter(
    private val username: String,
    private val domain: Domain,
    private val transformer: RxTransformer,
    private val authRepository: AuthRepository
) : EriksenBasePresenter<ForgotPasswordView>() {

    private val disposable = CompositeDisposable()

    override fun onNewViewStateInstance() {
        viewState?.setUsername(username)
    }

    fun resetPassword(email: String) {
        viewState?.showLoading()
        // The reset request needs the client token, so it is fetched first. The address is
        // trimmed, so stray spaces are not sent.
        disposable.add(authRepository.getClientToken(domain.domainName)
            .flatMap { accessToken -> authRepository.resetPassword(accessToken, domain.domainName, email.trim()) }
            .compose(transformer.applySingleIoSchedulers())
            .subscribe({ viewState?.showSuccess() }, ::onError))
    }

    private fun onError(e: Throwable) {
        Timber.i(e)
        // As elsewhere in the login, an error code of -1 means the server was never reached.
        if (e is IOException || (e is HttpException && RetrofitUtils.getErrorCode(e) == -1)) {
            viewState?.showOfflineError()
        } else {
            viewState?.showError()
        }
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        // clear() rather than dispose() drops the pending request but lets the composite take new
        // requests once a view attaches again.
        disposable.clear()
    }
}

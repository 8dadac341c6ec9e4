package co.mimelix.yellorecruiter.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.hannesdorfmann.mosby.mvp.MvpPresenter

/**
 * Base for MVP dialogs that build their own view in onCreateView; the presenter is attached once
 * the view exists and detached with it.
 */
abstract class BaseDialogFragment2<V : BaseView, P : MvpPresenter<V>> : DialogFragment(), BaseView {

    private var mvpPresenter: P? = null

    /**
     * Created on first read and then kept, so calls made before onViewCreated reach the presenter
     * that is later attached.
     */
    val presenter: P
        get() = mvpPresenter ?: createPresenter().also { mvpPresenter = it }

    abstract fun createPresenter(): P

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this as V)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reads the backing field so a fragment whose presenter was never created does not build
        // one just to detach it.
        mvpPresenter?.detachView(false)
    }

    override fun logout(sessionExpired: Boolean) {
        logoutUser(sessionExpired)
    }

    override fun showKeyboard() {
        openKeyboard()
    }

    override fun hideKeyboard() {
        closeKeyboard()
    }
}

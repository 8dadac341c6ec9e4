package co.mimelix.yellorecruiter.base

import androidx.fragment.app.Fragment
import co.mimelix.eriksen.MvpViewState
import co.mimelix.yellorecruiter.utils.ViewStateBinder
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import timber.log.Timber

/**
 * Base presenter that keeps an optional [MvpViewState] in step with the attached view.
 */
// We allow overriding onNewViewStateInstance, even if it's empty.
@Suppress("EmptyFunctionBlock")
open class EriksenBasePresenter<V : BaseView> : MvpBasePresenter<V>() {

    private var mvpViewState: MvpViewState<V>? = null
    private var isFirstLaunch: Boolean

    /**
     * Returns the bound view state when it is itself a BaseView, and otherwise the attached view,
     * which may be null.
     */
    val viewState: V?
        get() {
            val view: V? = if (mvpViewState is BaseView) {
                mvpViewState as V
            } else {
                null
            }
            return view ?: getView()
        }

    init {
        try {
            // A binding failure is only logged, and the presenter then works without a view state.
            mvpViewState = ViewStateBinder.bind(this)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        isFirstLaunch = true
    }

    override fun detachView(retainInstance: Boolean) {
        if (retainInstance) {
            if (mvpViewState != null) {
                mvpViewState?.detachView(view)
            }
        } else {
            if (mvpViewState != null) {
                mvpViewState?.destroyView(view)
            }
        }
        super.detachView(retainInstance)
    }

    /**
     * For fragments, any stale view state is detached and destroyed before the new view is
     * attached.
     */
    override fun attachView(view: V) {
        super.attachView(view)
        if (mvpViewState != null) {
            if (view is Fragment) {
                mvpViewState!!.detachView(view)
                mvpViewState!!.destroyView(view)
            }
            mvpViewState!!.attachView(view)
        }
        // The first attach calls onNewViewStateInstance; every later attach calls
        // onRestoredViewState.
        if (isFirstLaunch) {
            isFirstLaunch = false
            onNewViewStateInstance()
        } else {
            onRestoredViewState()
        }
    }

    /**
     * Attaches the view for tests without triggering [onNewViewStateInstance] or [onRestoredViewState].
     */
    fun attachViewForTest(view: V) {
        super.attachView(view)
        if (mvpViewState != null) {
            mvpViewState!!.attachView(view)
        }
    }

    open fun onNewViewStateInstance() { // can be overriden to trigger actions when presenter at first launch
    }

    open fun onRestoredViewState() { // can be overriden to trigger actions when presenter is restored
    }
}

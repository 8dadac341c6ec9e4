/*
 * Base fragment for MVP screens that names the monitoring interaction after the concrete class,
 * retains its instance and injects dependencies on attach. Logout and keyboard requests from
 * BaseView are handed to the fragment helper functions, which forward them to the host activity.
 */
package co.mimelix.yellorecruiter.base

import android.content.Context
import android.os.Bundle
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby.mvp.MvpFragment
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegate
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvvspDelegate
import com.newrelic.agent.android.NewRelic
import dagger.android.support.AndroidSupportInjection

/**
 * Base class for all MVP Fragments. WARN: All fragments are set to retain instance!
 */
abstract class DaggerMVPFragment<V : BaseView, P : MvpBasePresenter<V>> : MvpFragment<V, P>(),
    BaseView {

    override fun onCreate(savedInstanceState: Bundle?) {
        NewRelic.setInteractionName(this::class.java.simpleName)
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach, after the superclass call, so injected fields are ready
        // before onCreate runs.
        AndroidSupportInjection.inject(this)
    }

    override fun getMvpDelegate(): FragmentMvpDelegate<V, P> {
        return FragmentMvvspDelegate(this)
    }

    override fun logout(forced: Boolean) {
        logoutUser(forced)
    }

    override fun hideKeyboard() {
        closeKeyboard()
    }

    override fun showKeyboard() {
        openKeyboard()
    }
}

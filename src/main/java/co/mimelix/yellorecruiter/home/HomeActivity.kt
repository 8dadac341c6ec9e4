/*
 * Home screen showing event, evaluations and settings tiles inside the shared navigation frame.
 * Dagger injects HomePresenter, which createPresenter hands to the base NavigationActivity. The
 * presenter then calls setEventVisible and setEvaluationsVisible to hide the tiles the user has no
 * permission for.
 */
package co.mimelix.yellorecruiter.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.NavigationActivity
import co.mimelix.yellorecruiter.databinding.ActivityHomeBinding
import co.mimelix.yellorecruiter.utils.Util

import dagger.android.AndroidInjection

import javax.inject.Inject

class HomeActivity : NavigationActivity<HomeView, HomePresenter>(), HomeView {

    @Inject
    lateinit var homePresenter: HomePresenter

    private lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so homePresenter is already set if the base class
        // asks createPresenter for it during its own onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // binding is touched only after super.onCreate, which relies on the base class having
        // called getContentView there; otherwise the lateinit access throws.
        setupToolbar()
        binding.run {
            layoutEvent.setOnClickListener { navigate(2) }
            layoutEvaluations.setOnClickListener { navigate(3) }
            layoutSettings.setOnClickListener { navigate(R.id.navigation_settings) }
        }
    }

    private fun setupToolbar() {
        // A null outline provider removes the app bar's elevation shadow.
        binding.appbar.outlineProvider = null
        val statusBarColor = ContextCompat.getColor(this, R.color.login_status_bar)
        val window = window
        // The status bar color below only takes effect while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = statusBarColor
        Util.setToolbarIcon(this, binding.toolbar, R.drawable.ic_logo_small_api19)
    }

    override fun getContentView(): View {
        // binding is assigned here, the only place it is set.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): HomePresenter = homePresenter

    override fun setEventVisible(isVisible: Boolean) {
        binding.layoutEvent.visibility = isVisibleOrGone(isVisible)
    }

    override fun setEvaluationsVisible(isVisible: Boolean) {
        binding.layoutEvaluations.visibility = isVisibleOrGone(isVisible)
    }

    override fun getActionItem(): Int = 1

    override fun hasTabs(): Boolean = false

    companion object {
        fun getStartIntent(context: Context): Intent = Intent(context, HomeActivity::class.java)
    }
}

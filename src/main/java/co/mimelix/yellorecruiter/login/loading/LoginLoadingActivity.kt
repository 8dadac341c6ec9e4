/*
 * Shows a progress screen after login, building its layout through view binding and hosting
 * LoginLoadingPresenter. The presenter drives it with three calls: a greeting text; hideLoading,
 * which only closes the screen; and showSuccess, which opens HomeActivity and closes this one.
 */
package co.mimelix.yellorecruiter.login.loading

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.work.WorkManager

import co.mimelix.yellorecruiter.Mode
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.background.LoadGenericEventDetailsWorkManager
import co.mimelix.yellorecruiter.base.BaseActivity
import co.mimelix.yellorecruiter.databinding.ActivityLoginLoadingBinding
import co.mimelix.yellorecruiter.home.HomeActivity
import co.mimelix.yellorecruiter.setNewColorFilter

class LoginLoadingActivity : BaseActivity<LoginLoadingView, LoginLoadingPresenter>(), LoginLoadingView {

    /**
     * Assigned in getContentView; onCreate reads it after super.onCreate, so getContentView must
     * have run by then or the lateinit access throws.
     */
    private lateinit var binding: ActivityLoginLoadingBinding

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, LoginLoadingActivity::class.java)
        }
    }

    override fun getContentView(): View {
        binding = ActivityLoginLoadingBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The presenter sees only a UseCase<Unit>; the WorkManager-backed class behind it is chosen
     * here.
     */
    override fun createPresenter(): LoginLoadingPresenter {
        return LoginLoadingPresenter(
            loadGenericEventDetailsWorkManager = LoadGenericEventDetailsWorkManager(WorkManager.getInstance())
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.login_status_bar)
        val drawable: Drawable = binding.progressBar.indeterminateDrawable
        // Tints the indeterminate spinner with the primary colour in SRC_IN mode, so the drawable
        // keeps its shape and takes only the new colour.
        drawable.setNewColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), Mode.SRC_IN)
    }

    override fun showLoadingText(userName: String) {
        binding.textLoading.text = getString(R.string.login_loading_title, userName)
    }

    override fun hideLoading() {
        // finish is the whole of hideLoading, so the screen closes without opening anything else.
        finish()
    }

    override fun showSuccess() {
        startActivity(HomeActivity.getStartIntent(context = this))
        finish()
    }
}

/*
 * Base activity for MVP screens that sets up Dagger injection, a presenter created on demand, and
 * shared behaviour. That behaviour covers a portrait lock on phones, secure windows, the home
 * button acting as back, an unavailable-app dialog, keyboard handling and logout. Injection runs
 * before super.onCreate, so injected fields are set before the superclass setup runs. The activity
 * also serves as the injector for its fragments through the injected dispatching injector.
 */
package co.mimelix.yellorecruiter.base

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDelegate
import co.mimelix.eriksen.mosby.MvpActivity
import co.mimelix.yellorecruiter.R
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpDelegate
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvvspDelegate
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.utils.Utils
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Base class to be used by any activity using the MVP design pattern.
 */
abstract class BaseActivity2<V : BaseView, P : MvpPresenter<V>> :
    MvpActivity<V, P>(), AlertDialogFragment.AlertDialogInterface, HasAndroidInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>


    /**
     * Fragments hosted here receive their injections from this dispatching injector.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        if (resources.getBoolean(R.bool.is_phone)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Marks the instance for retention, but shouldInstanceBeRetained still returns false once
        // the activity is finishing.
        retainInstance = true

        // Removes screenshots / screen recordings / etc
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun shouldInstanceBeRetained(): Boolean {
        return retainInstance && !isFinishing
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun getMvpDelegate(): ActivityMvpDelegate<V, P> {
        return ActivityMvvspDelegate(this)
    }

    override fun getPresenter(): P {
        // The presenter is created lazily on first access and reused afterwards. If
        // createPresenter returns null, the NullPointerException below is thrown.
        if (presenter == null) {
            presenter = createPresenter()
        }
        return presenter ?: throw NullPointerException(
                "Presenter is null! Do you return null in createPresenter()?"
        )
    }

    /**
     * Empty by default; subclasses override these to react to dialog buttons.
     */
    override fun positiveButtonPressed(requestCode: Int, bundle: Bundle?) {

    }

    override fun negativeButtonPressed(requestCode: Int, bundle: Bundle?) {

    }

    protected fun showApplicationUnavailableError() {
        val alertFragment = AlertDialogFragment.getInstance(
                APPLICATION_UNAVAILABLE_DIALOG,
                getString(R.string.no_supported_apps_title),
                getString(R.string.no_supported_apps_message),
                null,
                null
        )
        alertFragment.show(supportFragmentManager, null)
    }

    /**
     * Forces the keyboard to open
     */
    fun showKeyboard() {
        Utils.showKeyboard(this)
    }

    fun hideKeyboard() {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
        var view: View? = currentFocus
        // If no view currently has focus, fall back to the decor view to get a window token
        if (view == null) {
            // Returns without doing anything when the window has no decor view yet.
            view = window.peekDecorView() ?: return
        }
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun logout(forced: Boolean) {
        performLogout(forced)
    }

    companion object {
        private const val APPLICATION_UNAVAILABLE_DIALOG = 53

        init {
            // Enables AppCompat's loading of vector drawables from resources, once, when the
            // companion object is first initialised.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}

/*
 * Shows a blocking progress dialog while the interface's default clear-session chain runs, then
 * reacts to its result. The chain calls interfaceResetDbAndClearReferences partway through, then
 * either interfaceClearSessionDone or interfaceClearSessionError, and both of those dismiss the
 * dialog held in loadingDialog.
 */
package co.mimelix.yellorecruiter.settings

import android.app.Activity
import android.content.Intent

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.login.SplashActivity
import co.mimelix.yellorecruiter.views.LoadingDialogSimple

import com.pridenor.rc2module.RC2Module
import com.pridenor.rc2module.database.DaoManager
import com.pridenor.rc2module.utils.preferences.UserPreferences

import timber.log.Timber

class LogoutUtilsImpl internal constructor(private val currentActivity: Activity) : LogoutUtilsInterface {

  companion object {
    /**
     * Wipes the database and all stored user preferences; since it sits in the companion, it can
     * run without an activity instance.
     */
    fun resetDBAndClearReferences() {
      DaoManager.getDaoManager().resetDatabase()
      val userPreferences = UserPreferences.getInstance(RC2Module.getSharedPreferences())
      userPreferences.clearPreferences()
    }
  }

  private var loadingDialog: LoadingDialogSimple? = null

  /**
   * The dialog is built once and reused, and is non-cancelable so the user cannot dismiss it while
   * data is being deleted.
   */
  fun clearSessionWithDialog(path: String) {
    if (loadingDialog == null) {
      loadingDialog = LoadingDialogSimple(currentActivity, RC2Module.getContext().getString(R.string.loading_please_wait)).apply {
        setCancelable(false)
      }
    }
    if (loadingDialog?.isShowing == false) {
      loadingDialog?.show()
    }
    interfaceClearSession(path, currentActivity)
  }

  override fun interfaceClearSessionDone(isSuccessful: Boolean) {
    hideLoadingDialog()
    if (isSuccessful) {
      // The clear-task and new-task flags empty the back stack, so the user cannot navigate back
      // into screens of the logged-out session.
      val startIntent = SplashActivity.getStartIntent(currentActivity, true)
            .apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
      currentActivity.startActivity(startIntent)
    }
  }

  override fun interfaceClearSessionError(error: Throwable) {
    hideLoadingDialog()
    Timber.e(error)
  }

  override fun interfaceResetDbAndClearReferences() {
    Companion.resetDBAndClearReferences()
  }

  private fun hideLoadingDialog() {
    if (loadingDialog?.isShowing == true) {
      loadingDialog?.dismiss()
    }
  }
}

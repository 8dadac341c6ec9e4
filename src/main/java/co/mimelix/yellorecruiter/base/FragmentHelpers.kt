/*
 * Fragment extensions that forward keyboard and logout requests to the host activity. Keyboard
 * calls do nothing unless that activity implements KeyboardListener.
 */
package co.mimelix.yellorecruiter.base

import androidx.fragment.app.Fragment
import co.mimelix.yellorecruiter.utils.KeyboardListener

fun Fragment.openKeyboard() {
    val activity = activity
    if (activity is KeyboardListener) {
        activity.showKeyboard()
    }
}

fun Fragment.closeKeyboard() {
    // Falls back to the parent fragment's activity when this fragment has none.
    val activity = activity ?: parentFragment?.activity
    if (activity is KeyboardListener) {
        activity.hideKeyboard()
    }
}

fun Fragment.logoutUser(forced: Boolean) {
    BaseSimpleActivity.logout(activity, forced)
}

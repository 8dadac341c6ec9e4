/*
 * Extension helpers shared by activities for toolbar setup, home-icon and menu tinting, logout and
 * view visibility. The ActivityHelpers object exposes each helper as a static method for Java
 * callers. setupToolbar accepts either a branded wrapper or a plain Toolbar under the given id. It
 * installs the resulting Toolbar as the support action bar with the up button shown.
 */
package co.mimelix.yellorecruiter.base

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import co.mimelix.yellorecruiter.Mode
import co.mimelix.yellorecruiter.login.SplashActivity
import co.mimelix.yellorecruiter.setNewColorFilter
import co.mimelix.yellorecruiter.utils.Util
import co.mimelix.yellorecruiter.views.BrandedToolbar

@JvmOverloads
fun AppCompatActivity.setupToolbar(
    @IdRes toolbarId: Int,
    hideTabs: Boolean = false
): Toolbar {
    return findViewById<View>(toolbarId).let { view ->
        val toolbar: Toolbar
        // A BrandedToolbar wraps the real Toolbar. It is set up against the window first, its tabs
        // are hidden when asked, and its inner toolbar is used.
        if (view is BrandedToolbar) {
            view.setupToolbar(window)
            if (hideTabs) {
                view.hideTabs()
            }
            toolbar = view.toolbar
        } else {
            // Any other view under this id must be a Toolbar, or this cast throws
            // ClassCastException.
            toolbar = view as Toolbar
        }
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar
    }
}

fun AppCompatActivity.setHomeButtonImage(
    @DrawableRes drawableId: Int,
    @ColorRes tintId: Int
) {
    // Home button image
    Util.tint(
        this,
        ContextCompat.getDrawable(this, drawableId),
        tintId
    ).let { tintedDrawable ->
        supportActionBar?.setHomeAsUpIndicator(tintedDrawable)
    }
}

fun Activity.tintMenu(
    menu: Menu,
    @ColorRes tintColor: Int
) {
    for (pos in 0 until menu.size()) {
        val item: MenuItem = menu.getItem(pos)
        val icon = item.icon
        if (icon != null) {
            // mutate gives this item its own drawable state, so the color filter does not tint
            // other users of the same drawable resource.
            val tintedDrawable = icon.mutate()
            tintedDrawable.setNewColorFilter(
                ContextCompat.getColor(this, tintColor),
                Mode.SRC_ATOP
            )
            item.icon = tintedDrawable
        }
    }
}

fun Activity.performLogout(forced: Boolean) {
    SplashActivity.getStartIntent(this, forced).apply {
        // Clearing the task removes every existing activity, leaving the splash screen alone so
        // back cannot return to a logged-in screen.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(this)
    }
}

/**
 * false maps to GONE, which removes the view from layout instead of just hiding it.
 */
internal inline fun Boolean.isVisibleOrGone() = if (this) View.VISIBLE else View.GONE

/**
 * The helpers above in static form, as Java and Kotlin callers reach them through ActivityHelpers.
 */
object ActivityHelpers {
    @JvmStatic
    @JvmOverloads
    fun setupToolbar(activity: AppCompatActivity, @IdRes toolbarId: Int, hideTabs: Boolean = false): Toolbar =
        activity.setupToolbar(toolbarId, hideTabs)

    @JvmStatic
    fun setHomeButtonImage(activity: AppCompatActivity, @DrawableRes drawableId: Int, @ColorRes tintId: Int) =
        activity.setHomeButtonImage(drawableId, tintId)

    @JvmStatic
    fun tintMenu(activity: Activity, menu: Menu, @ColorRes tintColor: Int) = activity.tintMenu(menu, tintColor)

    @JvmStatic
    fun performLogout(activity: Activity, forced: Boolean) = activity.performLogout(forced)

    @JvmStatic
    fun isVisibleOrGone(visible: Boolean) = visible.isVisibleOrGone()
}

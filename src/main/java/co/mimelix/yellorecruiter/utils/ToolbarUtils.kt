package co.mimelix.yellorecruiter.utils

import android.view.View
import android.view.Window
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.ActivityHelpers
import co.mimelix.yellorecruiter.views.BrandedToolbar

/**
 * A class to handle any toolbar setup or other logic not specific to an Activity or Fragment
 */
class ToolbarUtils {
    companion object {

        /**
         * Inflate Toolbar, initialize title, allow for style updates
         * @param activity Our current activity, which has the toolbar as one of its children
         * @param toolbarId The resource id pointer to this activity's toolbar
         * @param homeEnabled Will the user be allowed to navigate back to the previous screen?
         * @param window A reference to this activity's window, so we can set the color
         * @param skipStatusBarColor We only allow the status bar color to be set if this is
         * false. This is to be used in screens where the default toolbar color is overridden
         * @param title The desired string to be used as the title of this screen
         * @param showLogo Is this activity supposed to display a logo in its toolbar?
         * @param toolbarColorRes Optional value to change toolbar color
         * @param iconRes Optional value to change logo icon shown in center of toolbar
         */
        fun setupToolbar(
            activity: AppCompatActivity,
            toolbarId: Int,
            homeEnabled: Boolean,
            window: Window,
            skipStatusBarColor: Boolean = false,
            title: String = "",
            showLogo: Boolean = true,
            @ColorRes toolbarColorRes: Int? = null,
            @DrawableRes iconRes: Int? = null
        ) {
            // The shared helper returns the toolbar used for elevation and the logo below, so it
            // must run before those steps.
            val toolbar = ActivityHelpers.setupToolbar(activity, toolbarId, homeEnabled)
            //Set up the title of the current activity
            activity.supportActionBar?.title = title

            //Set the toolbar elevation to 0 so it will blend with the background
            toolbar.elevation = 0.toFloat()

            // Screens that override the default toolbar color pass true here so that their status
            // bar color is left unchanged.
            if (!skipStatusBarColor) {
                //Set the status bar color
                window.statusBarColor = ContextCompat.getColor(activity, R.color.login_status_bar)
            }

            //If we want to display the centered logo, then set that up
            if (showLogo) {
                // A null iconRes falls back to the default small logo, so showing the logo never
                // requires an icon argument.
                val icon = iconRes ?: R.drawable.ic_logo_small_api19
                Util.setToolbarIcon(activity, toolbar, icon)
            }

            // change toolbar color if requested
            toolbarColorRes?.let { c ->
                val view = activity.findViewById<View>(toolbarId)

                // The color is applied only when the view is a BrandedToolbar; any other toolbar
                // type ignores toolbarColorRes without an error.
                if (view is BrandedToolbar) {
                    val color = ContextCompat.getColor(activity, c)
                    view.setToolbarColor(color)
                }
            }
        }
    }
}

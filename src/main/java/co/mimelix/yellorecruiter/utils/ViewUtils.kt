package co.mimelix.yellorecruiter.utils

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import co.mimelix.yellorecruiter.R
import com.google.android.material.snackbar.Snackbar

/**
 * This class handles logic for any Views that may be used on multiple types of controllers
 * or are used in a way that it makes sense to wrap the View logic into a static function.
 *
 * As a general rule of thumb, we want to encapsulate View logic into these functions here
 * as long as the logic applies to more than one Activity or Fragment.  If we are only
 * using the function ONCE to handle logic for a singular Activity or Fragment, try an
 * inline extension function in the same class file.
 */
class ViewUtils {
    companion object {

        /**
         * Helper function to both set the text and visibility at the same time
         * @param textView The widget that has both text and visibility
         * @param text The text to be set, visibility will be based on null or empty status
         */
        fun setTextAndVisibility(textView: TextView, text: String?) {
            // The text is set even when it is null or empty, so the view never keeps stale text
            // while hidden.
            textView.text = text
            setVisibleOrGone(textView, !text.isNullOrEmpty())
        }

        /**
         * This function will handle both setting our text content in a [TextView] and either
         * have it be visible or gone.  If we don't have valid text, make sure the view is
         * removed entirely from the hierarchy.
         *
         * If other work is needed on the [textView], don't use this helper, use the View
         * itself and set visibility manually right afterwards.
         *
         * @param textView The [TextView] that we want to set text on or make gone
         * @param text Our text value or null
         * @param context Current context to get the right text format, only needed if we want
         * to pass in a text format and only add the text if it's not null or empty
         * @param textFormat Defaults to -1 if we don't want to format the text
         */
        fun setTextAndVisibility(
                textView: TextView,
                text: String?,
                context: Context? = null,
                @StringRes textFormat: Int = -1
        ) {
            var parseText = text
            // Formatting needs both a real format id and a context; if either is missing, the raw
            // text is shown as it is.
            if (textFormat != -1 && context != null) {
                // Empty or null text is never formatted, so a format string with fixed wording
                // cannot make an empty value visible.
                parseText = if (!parseText.isNullOrEmpty()) {
                    context.getString(textFormat, text)
                } else {
                    text
                }
            }
            // Visibility follows the formatted result, so a non-empty formatted string keeps the
            // view shown.
            textView.text = parseText
            setVisibleOrGone(textView, !parseText.isNullOrEmpty())
        }

        /**
         * Helper to make views "gone" rather than invisible within a layout with a boolean
         * @param view The item that we want to set visibility on
         * @param visible Take in boolean instead of a value of visible or invisible, this is
         * usually to reduce duplicate null checks
         */
        fun setVisibleOrGone(view: View, visible: Boolean?) {
            // A null value counts as not visible, so the view becomes gone rather than invisible
            // and takes no layout space.
            if (visible == true) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        /**
         * This will tint the indeterminate drawable of this progress bar, which is used to
         * simulate a spinner on a [Button].
         *
         * Since all controllers will use white text, this an all white spinner, so we can set this up
         * in one way for every single [Button] we want to use.
         *
         * @param context The current context
         * @param progressBarView To save on casting, we will assume we only call this function
         * with an already assigned [ProgressBar] in the view hierarchy
         */
        fun setUpSpinnerOnButton(
                context: Context,
                progressBarView: ProgressBar
        ) {
            //Set the tinting on our indeterminate drawable as white
            val spinnerColor = ContextCompat.getColor(context, android.R.color.white)
            // The tint is applied to the progress bar's shared indeterminate drawable, and
            // SRC_IN mode replaces the drawable's colors with white while keeping its alpha.
            progressBarView.indeterminateDrawable.setTint(spinnerColor)
            progressBarView.indeterminateDrawable.setTintMode(PorterDuff.Mode.SRC_IN)
        }

        /**
         * A helper to show the spinner and loading text on our [buttonView] at the same time
         * @param context The current context, to get display strings
         * @param buttonView The current button showing us text, we will disable and transform it
         * @param progressBarView Our spinner that is on top of our button
         * @param buttonLoadingText Our "loading" text which hides the [buttonView] text
         * @param skipVisibility Allow for not setting the visibility of the [progressBarView], for
         * situations where we want to set up the indeterminate state but don't want to show the
         * spinner yet
         */
        fun showLoadingButtonSpinner(
                context: Context,
                buttonView: Button,
                progressBarView: View,
                @StringRes buttonLoadingText: Int,
                skipVisibility: Boolean
        ) {
            // Disabling the button stops repeat taps while loading; the activated state lets the
            // layout style the loading look.
            buttonView.isEnabled = false
            buttonView.isActivated = true
            buttonView.text = context.getString(buttonLoadingText)
            // The visibility is only written when it has to change, and skipVisibility leaves a
            // hidden spinner hidden.
            if ((progressBarView.visibility != View.VISIBLE) && !skipVisibility) {
                progressBarView.visibility = View.VISIBLE
            }
        }

        /**
         * Clean up our spinner and button that is tied to a loading spinner and text
         * @param context The current context, to get display strings
         * @param buttonView The current button that we are re-enabling and changing the label
         * back to our typical button text
         * @param progressBarView Our spinner that is on top of our button
         * @param buttonText Our text that was hidden by the spinner showing
         */
        fun dismissLoadingButtonSpinner(
                context: Context,
                buttonView: Button,
                progressBarView: View,
                @StringRes buttonText: Int
        ) {
            // This undoes every state change made by showLoadingButtonSpinner; the spinner is
            // always set to gone whatever skipVisibility was used before.
            buttonView.isEnabled = true
            buttonView.isActivated = false
            buttonView.text = context.getString(buttonText)
            progressBarView.visibility = View.GONE
        }

        /**
         * Shows a snackbar with a custom drawable and text
         * @param context The current context
         * @param coordinatorLayout The root of the XML, often the first view visible in the window
         * @param icon The icon to show at the beginning of the snackbar
         * @param textDescription The text of this snackbar to be shown in the middle
         * @param snackbarBackgroundColor The background color to be used
         * @param snackbarTextColor The desired text color
         */
        fun showSnackbarWithCustomization(
                context: Context,
                coordinatorLayout: CoordinatorLayout,
                @DrawableRes icon: Int,
                textDescription: String?,
                @ColorRes snackbarBackgroundColor: Int,
                @ColorRes snackbarTextColor: Int?
        ) {
            // A null description becomes an empty message, since the snackbar needs non-null text.
            Snackbar.make(coordinatorLayout, textDescription
                    ?: "", Snackbar.LENGTH_LONG).also { snackbar ->
                snackbar.view.findViewById<TextView>(R.id.snackbar_text).also { textView ->
                    textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                    // The padding separates the leading icon from the message text.
                    textView.compoundDrawablePadding = context.resources.getDimensionPixelOffset(
                            R.dimen.custom_snackbar_padding
                    )
                    // A null text color keeps the snackbar's default text color.
                    if (snackbarTextColor != null) {
                        textView.setTextColor(
                                ContextCompat.getColor(
                                        context,
                                        snackbarTextColor
                                )
                        )
                    }
                }
                // This call takes a color resource and resolves it here, so callers must pass a
                // resource id and not a resolved color.
                snackbar.view.setBackgroundColor(
                        ContextCompat.getColor(context, snackbarBackgroundColor)
                )
            }.show()
        }

        /**
         * We want to allow our fragment's width to only be a certain percentage of our total device's
         * screen and then have a max height based on the max height we want to show
         *
         * @param resources The current resources class, to access other function parameterization
         * and metrics
         * @param window Our window context to set the layout params
         * @param widthPercentage The ratio of the desired width to the total screen size in pixels
         * @param height The height to set on the window
         *
         * @see Window.setLayout
         */
        fun resizeLayoutToFitPercentageOfScreen(
                resources: Resources,
                window: Window,
                widthPercentage: Double = .9,
                height: Int = WindowManager.LayoutParams.WRAP_CONTENT
        ) {
            // The width is a fraction of the full screen width, truncated; for example, 1080
            // pixels at 0.9 gives 972.
            val width = (resources.displayMetrics.widthPixels * widthPercentage).toInt()
            window.setLayout(width, height)
        }

        /**
         * This function will set an animation on a TextView.  We will animate the counter value
         * from 0 to the incoming value
         * @param value The incoming value we want to go to
         * @param textView The textView to set the end value on
         * @param duration The duration of the animation
         */
        fun setAnimationAndValue(
                value: Int,
                textView: TextView?,
                duration: Long = 1500L
        ) {
            // The counter always starts from 0, so a negative value counts downward, and a null
            // textView still runs the animator without showing anything.
            val myAnim = ValueAnimator.ofInt(0, value)
            myAnim.duration = duration
            myAnim.addUpdateListener { animation ->
                textView?.text = animation.animatedValue.toString()
            }
            myAnim.start()
        }

        /**
         * Get the metrics color a position in the color array
         * @param position The location to check the color at
         * @return @IntRes of the color resource id
         */
        @ColorRes
        fun getMetricsColorAtPosition(position: Int): Int {
            // A list of metrics colors we will use for charts
            val metricsColorList = intArrayOf(
                    R.color.metrics_blue_light,
                    R.color.metrics_blue_violet,
                    R.color.metrics_red_violet,
                    R.color.metrics_green,
                    R.color.metrics_yellow_orange,
                    R.color.metrics_blue,
                    R.color.metrics_red_orange,
                    R.color.metrics_violet,
                    R.color.metrics_orange,
                    R.color.metrics_blue_green,
                    R.color.metrics_yellow_green,
                    R.color.metrics_yellow
            )
            // Any position outside the twelve-item palette, including negative ones, falls back to
            // the "other" color rather than wrapping round.
            return when (position) {
                in metricsColorList.indices -> metricsColorList[position]
                else -> getMetricsOtherColor()
            }
        }

        /**
         * Get the color we use for a section of the metrics graph that isn't a useful color
         *
         * @return The [ColorRes] of our metrics other color
         */
        @ColorRes
        fun getMetricsOtherColor(): Int {
            return R.color.metrics_other
        }
    }
}

/*
 * Builds a spannable copy of a string in which the first "Yello" is drawn as the passport logo
 * image, with a 2 dp value passed to the span. If the drawable cannot be loaded, the text is
 * returned without any span.
 */
package co.mimelix.yellorecruiter.utils.textformatter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned

import androidx.appcompat.content.res.AppCompatResources

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.utils.CenteredImageSpan
import co.mimelix.yellorecruiter.utils.Util

import java.util.regex.Pattern

import timber.log.Timber

fun replaceYelloWithYelloLogo(string: String, context: Context): SpannableStringBuilder {
  val retVal = SpannableStringBuilder(string)
  var yelloLogoDrawable: Drawable? = null

  try {
    yelloLogoDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_passport_logo)
    // Bounds must be set before the drawable goes into a span, and the intrinsic size keeps its
    // natural dimensions. A null drawable throws here and is caught below.
    yelloLogoDrawable!!.setBounds(
        0,
        0,
        yelloLogoDrawable.intrinsicWidth,
        yelloLogoDrawable.intrinsicHeight
    )
  } catch (e: Exception) {
    Timber.e("Exception loading drawable passport logo")
  }

  val m = Pattern.compile("(Yello)").matcher(string)
  // find() runs only once, so only the first match gets the image; in "Welcome to Yello" the span
  // covers indices 11 to 16.
  if (m.find() && null != yelloLogoDrawable) {
    retVal.setSpan(CenteredImageSpan(Util.dpToPx(context, 2), yelloLogoDrawable),
        m.start(), m.end(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  }

  return retVal
}

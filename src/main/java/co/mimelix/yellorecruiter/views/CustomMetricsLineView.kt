/*
 * A metric row with a title, a percentage shown as animated text and as a progress bar, and an
 * animated total count with an optional description. The constructor reads the initial values from
 * XML attributes and pushes them through the same update methods that callers use later.
 * updateTotalCountAndDescription and calculatePercentageAndUpdate redraw the row at any time. Each
 * percentage update restarts both animations from 0, over animationDuration milliseconds.
 */
package co.mimelix.yellorecruiter.views

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.databinding.CustomMetricsLineViewBinding
import co.mimelix.yellorecruiter.utils.ViewUtils
import com.pridenor.rc2module.utils.UtilsKt

class CustomMetricsLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var title: String? = null
    private var countDescription: String? = null
    private var totalCount: Int = 0
    private var percentage: Int = 0
    /**
     * Duration in milliseconds for the percentage text and bar animations; the count animation is
     * handled by ViewUtils.setAnimationAndValue.
     */
    private var animationDuration: Long = 1500
    /**
     * Minimum width of the count text in ems; 0 when the attribute is absent.
     */
    private var totalCountMinEms: Int = 0

    private lateinit var binding: CustomMetricsLineViewBinding

    init {
        binding = CustomMetricsLineViewBinding.inflate(LayoutInflater.from(context), this, true)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomMetricsLineView, 0, 0)
        try {
            title = a.getString(R.styleable.CustomMetricsLineView_cmlv_title)
            countDescription = a.getString(R.styleable.CustomMetricsLineView_cmlv_count_description)
            totalCount = a.getInt(R.styleable.CustomMetricsLineView_cmlv_total_count, 0)
            percentage = a.getInt(R.styleable.CustomMetricsLineView_cmlv_percentage, 0)
            totalCountMinEms = a.getInt(R.styleable.CustomMetricsLineView_cmlv_total_count_min_ems,totalCountMinEms)
        } finally {
            a.recycle()
        }

        updateTitle(title)
        updatePercentage(percentage)
        updateTotalCountAndDescription(totalCount, countDescription,totalCountMinEms)
    }

    private fun updateTitle(newTitle: String?) {
        binding.cmlvTitle.text = newTitle ?: ""
    }

    private fun updatePercentage(newPercentage: Int?) {
        setPercentageAnimationAndValue(newPercentage)
        setProgressBarAnimationAndValue(newPercentage)
    }

    /**
     * newTotalCountMinEms defaults to 0, so a call without the third argument resets the minimum
     * width set from XML.
     */
    fun updateTotalCountAndDescription(newTotalCount: Int?, newCountDescription: String?,newTotalCountMinEms: Int = 0) {
        // A null description becomes "", which also hides the description view.
        val count = newCountDescription ?: ""
        binding.cmlvCount.minEms = newTotalCountMinEms
        setCountAnimationAndValue(newTotalCount)
        binding.cmlvCountDescription.text = count
        binding.cmlvCountDescription.visibility = if (count.isEmpty()) GONE else VISIBLE
    }

    fun calculatePercentageAndUpdate(dividend: Int?, divisor: Int?) {
        // Whatever UtilsKt.calculatePercentageRoundToInt returns goes through updatePercentage,
        // where null blanks the percentage text and sets the bar to 0.
        updatePercentage(UtilsKt.calculatePercentageRoundToInt(dividend, divisor))
    }

    private fun setProgressBarAnimationAndValue(progress: Int?) {
        // The bar is reset first because ObjectAnimator, given a single value, takes its start
        // value from the property's current value; with the reset, the bar grows from 0, for
        // example 0 to 60.
        binding.progressBar.progress = 0
        val progressInt: Int = progress ?: 0
        val progressBarAnimate = ObjectAnimator.ofInt(binding.progressBar, "progress", progressInt)
        progressBarAnimate.duration = animationDuration
        progressBarAnimate.start()
        binding.progressBar.progress = progressInt
    }

    /**
     * Null clears the text. Otherwise the text counts up from 0, for example through "0%" and
     * "37%" to "75%" for 75.
     */
    private fun setPercentageAnimationAndValue(progress: Int?) {
        if (progress == null) {
            binding.cmlvPercentage.text = ""
        } else {
            val percentageViewAnimate = ValueAnimator.ofInt(0, progress)
            percentageViewAnimate.duration = animationDuration
            percentageViewAnimate.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue
                binding.cmlvPercentage.text = value.toString() + "%"
            }
            percentageViewAnimate.start()
        }
    }

    private fun setCountAnimationAndValue(count: Int?) {
        // A null count is shown as 0.
        ViewUtils.setAnimationAndValue(count ?: 0, binding.cmlvCount)
    }
}

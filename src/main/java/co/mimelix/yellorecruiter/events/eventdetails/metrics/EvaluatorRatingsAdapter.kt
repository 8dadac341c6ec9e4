/*
 * Binds CustomEvaluatorRating items into rows that show a coloured chip, a label, a percentage
 * that counts up and a rating total. onBindViewHolder passes each position and item to
 * ViewHolder.bind. bind also reads the adapter's filteredItems and itemCount, so every row's
 * layout depends on the whole list.
 */
@file:JvmName("EvaluatorRatingsAdapterKt")

package co.mimelix.yellorecruiter.events.eventdetails.metrics

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter
import co.mimelix.yellorecruiter.utils.ViewUtils
import com.pridenor.rc2module.models.CustomEvaluatorRating

/**
 * Default for singleLineForTitle, so rating labels are cut to one ellipsized line unless the
 * caller passes false.
 */
const val SINGLE_LINE = true

class EvaluatorRatingsAdapter(
    val context: Context, val singleLineForTitle: Boolean = SINGLE_LINE
) : BaseRecyclerAdapter<CustomEvaluatorRating, EvaluatorRatingsAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_evaluation_by_rating, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, get(position))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val ratingColor: CardView = itemView.findViewById(R.id.item_rating_icon)
        private val name: TextView = itemView.findViewById(R.id.item_rating_name)
        private val percentage: TextView = itemView.findViewById(R.id.item_rating_percentage)
        private val total: TextView = itemView.findViewById(R.id.item_rating_total)
        private val divider: View = itemView.findViewById(R.id.item_rating_divider)

        fun bind(position: Int, customEvaluatorRating: CustomEvaluatorRating) {

            // This only ever switches single-line on; when the flag is false, bind leaves the
            // label's line settings as inflated.
            if (singleLineForTitle) {
                name.apply {
                    setSingleLine()
                    ellipsize = TextUtils.TruncateAt.END
                }
            }

            // The chip colour comes from the row position, not the rating, so a rating that moves
            // to another position gets another colour.
            ratingColor.setCardBackgroundColor(
                ContextCompat.getColor(context, ViewUtils.getMetricsColorAtPosition(position))
            )

            name.text = customEvaluatorRating.base.label

            setPercentageAndValue(customEvaluatorRating.getPercentageRoundedToInt(), percentage)

            ViewUtils.setAnimationAndValue(customEvaluatorRating.getRatingCount(), total)

            // Setting the min ems for 'total' textview.
            this@EvaluatorRatingsAdapter.filteredItems?.maxByOrNull { it.getRatingCount().toString().length }?.getRatingCount().apply {
                // The widest count is chosen by digit length across filteredItems. For example,
                // counts 7, 120 and 45 pick 120, which gives minEms 3, so every row's total column
                // is three ems wide and the columns line up.
                total.minEms = this.toString().length
            }

            // Remove the divider for last item.
            divider.visibility = if (position == (this@EvaluatorRatingsAdapter.itemCount - 1)) GONE else VISIBLE
        }

        /**
         * Each call starts a new 1.5 second animation from 0 up to the rounded percentage, so a
         * row that binds again replays the count.
         */
        private fun setPercentageAndValue(value: Int, percentage: TextView) {

            val animator = ValueAnimator.ofInt(0, value)
            animator.duration = 1500
            animator.addUpdateListener {
                percentage.text = animator.animatedValue.toString() + "%"
            }
            animator.start()
        }
    }
}

/*
 * Binds CustomEvaluatorStaff items into RecyclerView rows, each showing a 1-based rank, the staff
 * member's full name and an evaluation count. Inactive staff are drawn in the silver colour with a
 * blank count; active staff are drawn in the nighttime colour, with the count set through
 * ViewUtils.setAnimationAndValue.
 */
package co.mimelix.yellorecruiter.events.eventdetails.metrics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter
import co.mimelix.yellorecruiter.utils.ViewUtils
import com.pridenor.rc2module.models.CustomEvaluatorStaff

class StaffEvaluatorsAdapter(val context: Context) :
    BaseRecyclerAdapter<CustomEvaluatorStaff, StaffEvaluatorsAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_evaluation_by_staff, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The result of get is cast to CustomEvaluatorStaff, so an element of any other type
        // throws ClassCastException here.
        holder.bind(position, get(position) as CustomEvaluatorStaff)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val lineNumber = itemView.findViewById<TextView>(R.id.item_evaluation_by_staff_line_number)
        private val fullName = itemView.findViewById<TextView>(R.id.item_evaluation_by_staff_name)
        private val count = itemView.findViewById<TextView>(R.id.item_evaluation_by_staff_count_value)
        private val divider = itemView.findViewById<View>(R.id.item_evaluation_by_staff_divider)

        fun bind(position: Int, customEvaluatorStaff: CustomEvaluatorStaff) {
            val staff = customEvaluatorStaff.base
            val isActive = customEvaluatorStaff.isActive

            // The rank comes from the adapter position, not from the data, so position 0 shows
            // "1." and position 4 shows "5.".
            lineNumber.text = "${position + 1}."
            fullName.text = "${staff.firstName} ${staff.lastName}"
            setAnimationAndValue(count, staff.evaluationCount, isActive)

            // Hides the divider only on the last row: with 3 items, positions 0 and 1 show it and
            // position 2 does not.
            divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE

            val textColor = when (isActive) {
                true -> ContextCompat.getColor(context, R.color.YP_Nighttime)
                false -> ContextCompat.getColor(context, R.color.YP_Silver)
            }
            lineNumber.setTextColor(textColor)
            fullName.setTextColor(textColor)
            count.setTextColor(textColor)
        }

        /**
         * Inactive rows get an empty string instead of the count, so a recycled view bound to an
         * inactive staff member does not keep an earlier row's number.
         */
        private fun setAnimationAndValue(textView: TextView, countValue: Int, isActive: Boolean) {
            when {
                isActive -> ViewUtils.setAnimationAndValue(countValue, textView)
                else -> textView.text = ""
            }
        }
    }
}

package co.mimelix.yellorecruiter.yoda.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter
import co.mimelix.yellorecruiter.utils.ViewUtils.Companion.setTextAndVisibility
import co.mimelix.yellorecruiter.utils.ViewUtils.Companion.setVisibleOrGone

/**
 * Binds CandidateItem rows into the item_candidate_yoda_main layout, with the backing list,
 * get(position) and filteredItems coming from BaseRecyclerAdapter. onBindViewHolder passes both
 * the position and the item to YodaMainScreenCandidateProfileViewHolder.bind, which sets the title
 * and description. bind also routes row taps to the listener from setOnItemClickListener and shows
 * a bottom divider on every row except the last.
 */
class YodaMainScreenCandidatesAdapter<T>(
    val context: Context, val showRightArrow: Boolean? = null
) : BaseRecyclerAdapter<CandidateItem<T>, YodaMainScreenCandidatesAdapter<T>.YodaMainScreenCandidateProfileViewHolder>(
    context
) {
    /**
     * Stays null until setOnItemClickListener is called, and until then row taps are ignored.
     */
    private var clickListener: YodaMainScreenCandidateItemClickListener<T>? = null

    fun setOnItemClickListener(clickListener: YodaMainScreenCandidateItemClickListener<T>) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        YodaMainScreenCandidateProfileViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_candidate_yoda_main, parent, false)
        )

    override fun onBindViewHolder(holder: YodaMainScreenCandidateProfileViewHolder, position: Int) {
        // The position is passed as well as the item, so bind can tell whether this row is last.
        holder.bind(position, get(position))
    }

    inner class YodaMainScreenCandidateProfileViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val rootLL = itemView.findViewById<LinearLayout>(R.id.item_candidate_root_layout)
        private val title = itemView.findViewById<TextView>(R.id.item_candidate_profile_title)
        private val description =
            itemView.findViewById<TextView>(R.id.item_candidate_profile_description)
        private val dividerView =
            itemView.findViewById<View>(R.id.item_candidate_divider_line_bottom)


        /**
         * With three filtered items, positions 0 and 1 show the divider and position 2 hides it.
         * The check uses filteredItems.size at bind time.
         */
        fun bind(position: Int, candidateItem: CandidateItem<T>) {
            // The listener is set again on each bind because holders are recycled. Without a
            // registered listener the tap is ignored, and a null genericItem is passed through
            // unchanged.
            rootLL.setOnClickListener {
                clickListener?.onItemClick(candidateItem.genericItem)
            }
            setTextAndVisibility(title, candidateItem.title)
            setTextAndVisibility(description, candidateItem.description)
            // No bottom divider under the last item
            setVisibleOrGone(dividerView, position != filteredItems.size - 1)
        }
    }
}

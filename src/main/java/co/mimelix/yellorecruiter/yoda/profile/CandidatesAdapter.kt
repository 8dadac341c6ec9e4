/*
 * Binds CandidateItem rows into the item_candidate layout for a RecyclerView, while
 * BaseRecyclerAdapter supplies the backing list and get(position). onCreateViewHolder inflates a
 * row, and onBindViewHolder fetches the item at that position. CandidateProfileViewHolder then
 * writes the item's title, description, check mark and arrow, and routes the row's click to the
 * listener registered through setOnItemClickListener.
 */
package co.mimelix.yellorecruiter.yoda.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter
import co.mimelix.yellorecruiter.utils.ViewUtils.Companion.setTextAndVisibility
import co.mimelix.yellorecruiter.utils.ViewUtils.Companion.setVisibleOrGone

class CandidatesAdapter<T>(
    val context: Context, val showRightArrow: Boolean? = null
) : BaseRecyclerAdapter<CandidateItem<T>, CandidatesAdapter<T>.CandidateProfileViewHolder>(context) {
    /**
     * Stays null until setOnItemClickListener is called, and until then row taps are ignored.
     */
    private var clickListener: CandidateItemClickListener<T>? = null

    fun setOnItemClickListener(clickListener: CandidateItemClickListener<T>) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CandidateProfileViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_candidate, parent, false)
        )

    override fun onBindViewHolder(holder: CandidateProfileViewHolder, position: Int) {
        holder.bind(get(position))
    }

    inner class CandidateProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rootRL =
            itemView.findViewById<RelativeLayout>(R.id.item_candidate_root_layout)
        private val title =
            itemView.findViewById<TextView>(R.id.item_candidate_profile_title)
        private val description =
            itemView.findViewById<TextView>(R.id.item_candidate_profile_description)
        private val rightArrow =
            itemView.findViewById<ImageView>(R.id.item_candidate_arrow_right)
        private val checkMark =
            itemView.findViewById<ImageView>(R.id.item_candidate_profile_check_mark)

        fun bind(candidateItem: CandidateItem<T>) {
            // The listener is set again on each bind because holders are recycled across items.
            // clickListener is read when the tap happens, so a listener registered after binding
            // still receives it.
            rootRL.setOnClickListener {
                // The item's genericItem is passed even when it is null.
                clickListener?.onItemClick(candidateItem.genericItem)
            }
            setVisibleOrGone(checkMark, candidateItem.showCheckMark)
            setVisibleOrGone(rightArrow, showRightArrow)
            setTextAndVisibility(title, candidateItem.title)
            setTextAndVisibility(description, candidateItem.description)
        }
    }
}

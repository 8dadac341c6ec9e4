/*
 * Shows MasterEvent items as cards in a RecyclerView. onCreateViewHolder inflates the card layout,
 * and onBindViewHolder takes the item at that position from the BaseRecyclerAdapter storage and
 * lets the holder fill its views and wire the click. A tap reports only the event's id and name to
 * the listener given at construction.
 */
package co.mimelix.yellorecruiter.yoda.registration.masterevents

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter
import co.mimelix.yellorecruiter.utils.ViewUtils

class MasterEventAdapter(val context: Context, val clickListener: MasterEventClickListener) : BaseRecyclerAdapter<MasterEvent, MasterEventAdapter.MasterEventViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MasterEventViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_event_card_master, parent, false)
        return MasterEventViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MasterEventViewHolder, position: Int) {
        holder.bind(get(position), clickListener)
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter; the view lookups below run
     * once per created holder, not on every bind.
     */
    inner class MasterEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val rootLL: LinearLayout = itemView.findViewById(R.id.item_event_root_ll)
        private val image: ImageView = itemView.findViewById(R.id.image_event)
        private val title: TextView = itemView.findViewById(R.id.text_event_name)
        private val description: TextView = itemView.findViewById(R.id.text_event_time)
        private val host: TextView = itemView.findViewById(R.id.text_event_location)

        fun bind(masterEvent: MasterEvent, clickListener: MasterEventClickListener) {
            // The listener is set again on every bind so that a recycled card reports the event it
            // now shows, not the one it held before.
            rootLL.setOnClickListener { clickListener.onMasterEventClicked(masterEvent.id, masterEvent.name) }

            // The image is hidden for every master event; the time slot shows the date range and
            // the location slot shows the host.
            ViewUtils.setVisibleOrGone(image, false)
            ViewUtils.setTextAndVisibility(title, masterEvent.name)
            ViewUtils.setTextAndVisibility(description, masterEvent.smartDateRange)
            ViewUtils.setTextAndVisibility(host, masterEvent.host)
        }
    }
}

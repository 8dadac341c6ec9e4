/*
 * Shows one row per domain, each with a radio button and a display name tinted with the colours
 * passed in. Selection is single and held in selectedDomain. Every accepted assignment to it
 * reports the domain through callback and rebinds all rows, so only the row equal to the new
 * selection shows as checked.
 */
package co.mimelix.yellorecruiter.login.domain.domainlist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.ViewHelpers
import co.mimelix.yellorecruiter.databinding.ItemDomainBinding
import com.pridenor.rc2module.utils.login.Domain

class DomainAdapter(
    val context: Context,
    private val domains: List<Domain>,
    @ColorRes val radioButtonColor: Int = android.R.color.white,
    @ColorRes val radioButtonTextColor: Int = android.R.color.white,
    private val callback: (Domain) -> Unit
) : RecyclerView.Adapter<DomainAdapter.DomainViewHolder>() {

    override fun getItemCount(): Int {
        return domains.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DomainViewHolder {
        return DomainViewHolder(
            ViewHelpers.inflate(
                parent,
                R.layout.item_domain
            )
        )
    }

    override fun onBindViewHolder(holder: DomainViewHolder, position: Int) {
        val domain = domains[position]
        holder.radio.buttonTintList = ContextCompat.getColorStateList(context, radioButtonColor)
        holder.text.setTextColor(ContextCompat.getColor(context, radioButtonTextColor))
        holder.text.text = domain.displayName
        // The checked state is recomputed from selectedDomain on each bind rather than kept in the
        // holder, so a recycled row never keeps a stale check.
        holder.radio.isChecked = selectedDomain == domain
        holder.itemView.setOnClickListener {
            // A tap on an already checked row is ignored, so the callback does not fire again for
            // the same row.
            if (!holder.radio.isChecked) {
                selectedDomain = domains[position]
            }
        }
        holder.radio.setOnClickListener {
            // CompoundButton toggles itself before its click listener runs, so after a tap
            // isChecked is already true here.
            if (holder.radio.isChecked) {
                selectedDomain = domains[position]
            }
        }
    }

    class DomainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemDomainBinding.bind(itemView)

        val radio: RadioButton = binding.radio
        val text: TextView = binding.textFormName
    }

    var selectedDomain: Domain? = null
        set(value) {
            // Null is ignored, so a selection can never be cleared. Re-assigning the same domain
            // still invokes callback and refreshes the list.
            if (value != null) {
                field = value
                callback.invoke(value)
                // A full refresh is needed because the previously checked row's position is not
                // tracked.
                notifyDataSetChanged()
            }
        }

}

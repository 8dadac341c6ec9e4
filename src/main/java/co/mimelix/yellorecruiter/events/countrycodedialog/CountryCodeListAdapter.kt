/*
 * A RecyclerView ListAdapter that shows each CountryCode as a name and a "+code" label, and
 * reports taps to an optional listener. List diffs go through CountryCodeDiffUtil when new lists
 * are submitted.
 */
package co.mimelix.yellorecruiter.events.countrycodedialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.databinding.ItemCountryCodeListBinding

class CountryCodeListAdapter(var listener: CountryCodeSelected? = null) :
    ListAdapter<CountryCode, CountryCodeListAdapter.ViewHolder>(CountryCodeDiffUtil) {
    interface CountryCodeSelected {
        fun codeSelected(countryCode: CountryCode)
    }

    class ViewHolder(binding: ItemCountryCodeListBinding) : RecyclerView.ViewHolder(binding.root) {
        val textCountry: TextView = binding.textCountry
        val textCode: TextView = binding.textCode
        val countryCodeView: View = binding.countryCodeItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_country_code_list, parent, false)
        val binding = ItemCountryCodeListBinding.bind(v)
        return ViewHolder(binding)
    }

    /**
     * Re-sets the click listener on every bind, so a recycled row always reports the item it
     * currently shows. The listener is read at click time, so a null listener ignores taps.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context

        holder.countryCodeView.setOnClickListener {
            listener?.codeSelected(item)
        }
        // Uses the hash-based equals, so any entry with the none entry's code and empty strings is
        // shown the same way: a "none" label and a blank code.
        if (item == NoneCountryCode) {
            holder.textCountry.text = context.getString(R.string.country_code_none)
            holder.textCode.text = ""
        } else {
            holder.textCountry.text = item.name
            holder.textCode.text = context.getString(R.string.country_code_with_plus, item.code)
        }
    }
}

package co.mimelix.yellorecruiter.events.countrycodedialog

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when they hold the same country code entry.
 */
object CountryCodeDiffUtil : DiffUtil.ItemCallback<CountryCode>() {
    override fun areItemsTheSame(oldItem: CountryCode, newItem: CountryCode): Boolean = oldItem == newItem

    /**
     * Only filterableText is compared, so changes to other fields do not redraw a row.
     */
    override fun areContentsTheSame(oldItem: CountryCode, newItem: CountryCode): Boolean =
        oldItem.filterableText == newItem.filterableText
}

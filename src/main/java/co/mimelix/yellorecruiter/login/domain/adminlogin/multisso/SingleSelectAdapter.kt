/*
 * Shows a list of strings as single-choice radio rows and reports the chosen string through the
 * callback. Each bind sets colors, text and index-based content descriptions, then checks the
 * radio whose value equals selectedValue. Clicks write selectedValue, whose setter calls the
 * callback and rebinds every row, so only matching rows stay checked.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.ViewHelpers
import co.mimelix.yellorecruiter.databinding.ItemDomainBinding

class SingleSelectAdapter(
        val context: Context,
        private val values: List<String?>,
        val radioButtonColor: Int = android.R.color.white,
        val radioButtonTextColor: Int = android.R.color.white,
        private val callback: (String?) -> Unit) : RecyclerView.Adapter<SingleSelectAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return values.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ViewHelpers.inflate(parent, R.layout.item_domain))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val value = values[position]
        holder.radio.buttonTintList = ContextCompat.getColorStateList(context, radioButtonColor)
        holder.text.setTextColor(ContextCompat.getColor(context, radioButtonTextColor))
        holder.text.text = value

        holder.text.contentDescription = "text_form_name-$position"
        holder.radio.contentDescription = "text_form_radio-$position"

        // Compares by string equality, so a string listed twice shows both rows checked. Example:
        // values [a, b] with selectedValue b checks only row 1.
        holder.radio.isChecked = selectedValue == value

        holder.itemView.setOnClickListener {
            // A row tap selects only when its radio is unchecked, so tapping the chosen row does
            // not call the callback again.
            if (!holder.radio.isChecked) {
                selectedValue = values[position]
            }
        }

        holder.radio.setOnClickListener {
            // The RadioButton's own click has already checked it when this runs, so tapping the
            // chosen radio calls the callback again.
            if (holder.radio.isChecked) {
                selectedValue = values[position]
            }
        }
    }

    var selectedValue: String? = null
        set(value) {
            // Null is ignored: the old value stays, no callback fires and nothing is redrawn, so a
            // row holding null can never be selected.
            value?.let {
                field = it
                callback.invoke(it)
                notifyDataSetChanged()
            }
        }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemDomainBinding = ItemDomainBinding.bind(itemView)
        val radio: RadioButton = binding.radio
        val text: TextView = binding.textFormName
    }
}

/*
 * Describes one disclaimer: its title, body, checkbox wording and default checkbox state. Builder
 * creates one from a database cursor row, and the lazily built mapping ties JSON keys to columns
 * of the disclaimers table. isChecked starts from the default state but lies outside the
 * constructor, so equals, hashCode and copy ignore it.
 */
package com.pridenor.rc2module.models

import co.mimelix.wonderfulwriter.JsonPropertyMapping
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper

data class RC2Disclaimer(
        val disclaimerId: Int = INVALID_ID,
        val title: String = "",
        val body: String = "",
        val checkboxVerbiage: String = "",
        val defaultCheckboxState: Boolean = false
) {
    /**
     * Two disclaimers that differ only in isChecked compare equal and hash the same.
     */
    var isChecked: Boolean = defaultCheckboxState

    override fun toString(): String {
        // Only the id is returned, so a disclaimer with id 42 prints as "42".
        return disclaimerId.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RC2Disclaimer) return false

        return disclaimerId == other.disclaimerId
                && title == other.title
                && body == other.body
                && checkboxVerbiage == other.checkboxVerbiage
                && defaultCheckboxState == other.defaultCheckboxState
    }

    override fun hashCode(): Int {
        // Hashes the same five fields that equals compares, using the 31-multiplier scheme, so
        // equal disclaimers get equal hashes.
        var result = disclaimerId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + checkboxVerbiage.hashCode()
        result = 31 * result + if (defaultCheckboxState) 1 else 0
        return result
    }

    class Builder : BaseBuilder<RC2Disclaimer> {
        override fun build(wrapper: WonderfulCursorWrapper): RC2Disclaimer {
            val disclaimerId = wrapper.integerForColumnName("disclaimerid")
            val title = wrapper.stringForColumnName("title")
            val body = wrapper.stringForColumnName("body")
            val checkboxVerbiage = wrapper.stringForColumnName("checkbox_verbiage")
            val defaultCheckboxState = wrapper.booleanForColumnName("default_checkbox_state")

            // A null id falls back to INVALID_ID, and null text columns fall back to empty
            // strings.
            return RC2Disclaimer(disclaimerId
                    ?: INVALID_ID, title ?: "", body ?: "", checkboxVerbiage ?: "", defaultCheckboxState)
        }
    }

    companion object {
        /**
         * Integer.MIN_VALUE marks a disclaimer that has no id.
         */
        const val INVALID_ID = Integer.MIN_VALUE

        fun objectMapping(): JsonToDatabaseModelMapping {
            return mapping
        }

        /**
         * Built on the first call to objectMapping and reused after that. JSON "id" is read as a
         * number into the disclaimerid primary key, and default_checkbox_state is read as a
         * boolean.
         */
        private val mapping: JsonToDatabaseModelMapping by lazy {
            val disclaimerMapping = JsonToDatabaseModelMapping("disclaimers")
            disclaimerMapping.mapJsonNumberToPrimaryKeyColumn("id", "disclaimerid")
            disclaimerMapping.mapJsonKeyToColumn("default_checkbox_state", "default_checkbox_state", JsonPropertyMapping.ExpectedJsonType.Boolean)
            disclaimerMapping
        }

    }
}

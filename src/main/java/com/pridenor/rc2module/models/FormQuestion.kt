/*
 * Models one form question and how it is created and carried. Builder maps a database cursor row
 * to an instance, while the formQuestion DSL and the secondary constructor build one in code.
 * writeToParcel and CREATOR move it across Android parcels. Answer-type and main-field strings are
 * parsed into enums that drive displayType and needsAnswer. Identity is the field id alone, so
 * equality and hashing ignore every other property.
 */
package com.pridenor.rc2module.models

import android.os.Parcel
import android.os.Parcelable

import co.mimelix.wonderfulwriter.WonderfulCursorWrapper

/**
 * @param mainFieldType only if it's FormQuestion for the basic information fields of the candidate
 * @param ownerType only if it's FormQuestion for evaluations fields
 */
open class FormQuestion(
        open val label: String = "",
        open var fieldId: Int = INVALID_ID,
        open val mainFieldType: MainFieldType = MainFieldType.UNKNOWN,
        open val answerType: AnswerType = AnswerType.UNKNOWN,
        open val ownerType: String = "",
        open val preferenceSelectNumber : Int = 0,
        open val preferenceRequired: Int = 0,
        open val isDisplayByDefault: Boolean = false,
        open val isPrivate: Boolean = false,
        open val isRequired: Boolean = false,
        open val isHeader: Boolean = false,
        open val headerText: String = "",
        open val sortOrder: Int? = null
) : Parcelable {

    enum class MainFieldType{
        FIRST_NAME, LAST_NAME, EMAIL_ADDRESS, PHONE_NUMBER, UNKNOWN;
        companion object {
            /**
             * Matching ignores case, so "First_Name" gives FIRST_NAME; null or any unlisted string
             * gives UNKNOWN rather than throwing.
             */
            fun toMainFieldType(mValue: String?): MainFieldType {
                return when (mValue?.toLowerCase()) {
                    "first_name"    -> FIRST_NAME
                    "last_name"     -> LAST_NAME
                    "email_address" -> EMAIL_ADDRESS
                    "phone_number"  -> PHONE_NUMBER
                    else            -> UNKNOWN
                }
            }
        }
    }

    enum class AnswerType{
        TEXT, LONG_TEXT, SINGLE_SELECT, MULTIPLE_SELECT, DATE, PREFERENCE_SELECT, NUMBER, URL, UNKNOWN;
        companion object {
            /**
             * Same rule as toMainFieldType: "Single_Select" gives SINGLE_SELECT, while null or an
             * unlisted value such as "checkbox" gives UNKNOWN.
             */
            fun toAnswerType(mValue: String?): AnswerType {
                return when (mValue?.toLowerCase()) {
                    "text"              -> TEXT
                    "long_text"         -> LONG_TEXT
                    "single_select"     -> SINGLE_SELECT
                    "multiple_select"   -> MULTIPLE_SELECT
                    "preference_select" -> PREFERENCE_SELECT
                    "date"              -> DATE
                    "number"            -> NUMBER
                    "url"               -> URL
                    else                -> UNKNOWN
                }
            }
        }
    }

    /**
     * True only for NUMBER and DATE answers; every other type, UNKNOWN included, gives false.
     */
    open fun needsAnswer(): Boolean =
            answerType == AnswerType.NUMBER ||
                answerType == AnswerType.DATE

    enum class DisplayType {
        BUTTON, TEXT, LONG_TEXT, PHONE, PREFERENCE, NUMBER
    }

    /**
     * The main field type is checked first: a phone-number field shows as PHONE and the other
     * named main fields show as TEXT, whatever their answer type. Only UNKNOWN main fields fall
     * through to the answer type, so an UNKNOWN main field with a DATE answer maps to BUTTON, and
     * URL answers map to TEXT.
     */
    open val displayType: DisplayType
        get() = when (mainFieldType) {
            MainFieldType.PHONE_NUMBER -> DisplayType.PHONE
            MainFieldType.UNKNOWN -> when (answerType) {
                AnswerType.NUMBER -> DisplayType.NUMBER
                AnswerType.SINGLE_SELECT,
                AnswerType.MULTIPLE_SELECT,
                AnswerType.DATE,
                AnswerType.PREFERENCE_SELECT -> DisplayType.BUTTON
                AnswerType.LONG_TEXT -> DisplayType.LONG_TEXT
                else -> DisplayType.TEXT
            }
            else -> DisplayType.TEXT
        }

    companion object {
        /** Used when a question has no field id. */
        const val INVALID_ID: Int = Int.MIN_VALUE

        const val OWNER_TYPE_EVALUATIONS = "evaluations"

        @JvmField val CREATOR: Parcelable.Creator<FormQuestion> = object : Parcelable.Creator<FormQuestion> {
            // Reads fields in exactly the order writeToParcel writes them, and restores enums with
            // valueOf on their names rather than with the lowercase parsers. Sort order is read as
            // a flag int, followed by the value only when the flag is non-zero.
            override fun createFromParcel(source: Parcel): FormQuestion =
                    FormQuestion(
                            label = source.readString()!!,
                            fieldId = source.readInt(),
                            mainFieldType = MainFieldType.valueOf(source.readString()!!),
                            answerType = AnswerType.valueOf(source.readString()!!),
                            ownerType = source.readString()!!,
                            preferenceSelectNumber = source.readInt(),
                            preferenceRequired = source.readInt(),
                            isDisplayByDefault = source.readInt() != 0,
                            isPrivate = source.readInt() != 0,
                            isRequired = source.readInt() != 0,
                            isHeader = source.readInt() != 0,
                            headerText = source.readString()!!,
                            sortOrder = source.run{ if (readInt() == 0) null else readInt() }
                    )

            override fun newArray(size: Int): Array<FormQuestion?> =
                    arrayOfNulls(size)
        }

        /**
         * Runs the block on a fresh FormQuestionBuilder, so unset properties take the builder's
         * defaults: formQuestion { fieldId = 7 } gives a question with field id 7 that is
         * displayed by default.
         */
        inline fun formQuestion(details: FormQuestionBuilder.() -> Unit) : FormQuestion =
                FormQuestionBuilder().apply(details).build()

    }

    /**
     * Build [FormQuestion] instance from values in a database row.
     */
    class Builder : BaseBuilder<FormQuestion> {
        /**
         * A row counts as a header when the isheader column is true or fieldtype is exactly
         * "Header", with case mattering. A missing label or owner type becomes an empty string,
         * missing counts become 0 and a missing field id becomes INVALID_ID. sortOrder is passed
         * through as returned, so it may stay null.
         */
        override fun build(wrapper: WonderfulCursorWrapper): FormQuestion{
            val isHeader = wrapper.booleanForColumnName("isheader") || wrapper.stringForColumnName("fieldtype") == "Header"
            // For header rows whose headertext is null or blank, the description column supplies
            // the text; non-header rows keep headertext as is.
            val headerText = wrapper.stringForColumnName("headertext")
                    .let { if (isHeader && it.isNullOrBlank()) wrapper.stringForColumnName("description") else it }

            return FormQuestion(
                    label = wrapper.stringForColumnName ("label") ?: "",
                    fieldId = wrapper.integerForColumnName("fieldid") ?: INVALID_ID,
                    mainFieldType = MainFieldType.toMainFieldType(wrapper.stringForColumnName("mainfield")),
                    answerType = AnswerType.toAnswerType(wrapper.stringForColumnName("answertype")),
                    ownerType = wrapper.stringForColumnName("ownertype") ?: "",
                    preferenceSelectNumber = wrapper.integerForColumnName("preferenceselectnumber") ?: 0,
                    preferenceRequired = wrapper.integerForColumnName("preferenceselectnumberrequired") ?: 0,
                    isDisplayByDefault = wrapper.booleanForColumnName("displaybydefault"),
                    isPrivate = wrapper.booleanForColumnName("private"),
                    isRequired = wrapper.booleanForColumnName("required"),
                    isHeader = isHeader,
                    headerText = headerText ?: "",
                    sortOrder = wrapper.integerForColumnName("sorting")
            )
        }
    }

    /**
     * Compares fieldId only, so two questions with different labels but the same id are equal, and
     * all questions left at INVALID_ID equal one another; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean =
            when (other) {
                is FormQuestion -> fieldId == other.fieldId
                else -> false
            }

    override fun hashCode(): Int = fieldId

    override fun describeContents(): Int = 0

    /**
     * The write order must match CREATOR.createFromParcel field for field, because a change on one
     * side misreads every later field; booleans travel as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeInt(fieldId)
        dest.writeString(mainFieldType.name)
        dest.writeString(answerType.name)
        dest.writeString(ownerType)
        dest.writeInt(preferenceSelectNumber)
        dest.writeInt(preferenceRequired)
        dest.writeInt(if (isDisplayByDefault) 1 else 0)
        dest.writeInt(if (isPrivate) 1 else 0)
        dest.writeInt(if (isRequired) 1 else 0)
        dest.writeInt(if (isHeader) 1 else 0)
        dest.writeString(headerText)
        // A null sort order is written as a single 0, otherwise as 1 followed by the value
        sortOrder.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(it) } }
    }

    /**
     * Builds a multi-line template, then joins it into one line by replacing newlines with spaces;
     * headerText appears only for header questions.
     */
    override fun toString() = """
            FormQuestion { fieldId=$fieldId, label='$label',
            required=$isRequired, isHeader=$isHeader${if (isHeader) ", headerText='$headerText'" else ""},
            displayByDefault=$isDisplayByDefault, isPrivate=$isPrivate }
        """.trimIndent().replace("\n", " ")

    /**
     * Takes the answer type as a raw string and parses it with toAnswerType, so unknown strings
     * become UNKNOWN; all other properties get the primary constructor's defaults.
     */
    constructor(
            answerType : String,
            sortOrder: Int,
            label: String,
            fieldId: Int
    ) : this(
            label = label,
            fieldId = fieldId,
            mainFieldType = MainFieldType.UNKNOWN,
            answerType = AnswerType.toAnswerType(answerType),
            ownerType = "",
            preferenceSelectNumber = 0,
            preferenceRequired = 0,
            isDisplayByDefault = false,
            isPrivate = false,
            isRequired = false,
            isHeader = false,
            headerText = "",
            sortOrder = sortOrder
    )
}

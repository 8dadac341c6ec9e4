/*
 * Models a stored document that moves between a JSON feed, a database row and Android parcels.
 * objectMapping tells the JSON writer which keys fill which columns of the documents table, and
 * Builder turns a cursor row from that table back into an instance. writeToParcel and Creator
 * carry the same eleven values across process boundaries in a fixed order. The derived properties
 * all hang off fileType, which is read from the suffix of documentName, so extension, MIME type
 * and display colour follow from the name alone.
 */
package com.pridenor.rc2module.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import co.mimelix.wonderfulwriter.JsonPropertyMapping
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper
import com.pridenor.rc2module.R
import com.pridenor.rc2module.utils.DateUtils
import java.io.File
import org.joda.time.DateTime

/**
 * Every property is open with a default, so a subclass can override any value, and an instance
 * built with no arguments has documentId INVALID_ID and empty strings.
 */
open class RC2Document(open val documentId: Int = INVALID_ID, open val ownerId: Int = 0, open val ownerType: String = "",
                       open val documentName: String = "", open val documentType: String = "",
                       open val documentTitle: String = "", open val duration: Int = 0,
                       open val createdAt: String = "", open val updatedAt: String = "",
                       open val link: String = "",
                       open val localUrl: String = "") : Parcelable {

    //TODO: add check to see if file is accessable if it is in the localUrl property
    var file: File? = null
        get() {
            // isNotBlank already rules out an empty string, so a localUrl of "" or only spaces
            // yields null; otherwise a new File is built on each read, without checking that it
            // exists.
            if (localUrl.isNotBlank() && localUrl.isNotEmpty()) {
                return File(localUrl)
            }
            return null
        }

    val pdf: File?
        get() = null

    val extension: String
        get() {
            // PDF and UNKNOWN both fall to the else branch, so a document named "notes.txt" still
            // gets ".pdf".
            return when (fileType) {
                RC2Document.FileType.WORD -> ".doc"
                RC2Document.FileType.WORDXML -> ".docx"
                RC2Document.FileType.EXCEL -> ".xls"
                RC2Document.FileType.EXCELXML -> ".xlsx"
                else -> ".pdf" //TODO: Return something better than a random pdf
            }
        }


    /**
     * This document's updatedAt timestamp as a joda DateTime object
     */
    val updatedAtDateObject: DateTime
        get() = DateUtils.getObjectFromDateTimeString(updatedAt)

    open val fileType: FileType
        get() {
            // Matching is by case-sensitive suffix, so "CV.PDF" is UNKNOWN; ".docx" and ".doc"
            // cannot both match one name, so their order here does not matter.
            return when {
                documentName.endsWith(".pdf") -> RC2Document.FileType.PDF
                documentName.endsWith(".docx") -> RC2Document.FileType.WORDXML
                documentName.endsWith(".doc") -> RC2Document.FileType.WORD
                documentName.endsWith(".xlsx") -> RC2Document.FileType.EXCELXML
                documentName.endsWith(".xls") -> RC2Document.FileType.EXCEL
                else -> RC2Document.FileType.UNKNOWN
            }
        }

    //region: Helper Methods

    open fun getFileTypeColor(context: Context): Int {
        // UNKNOWN shares the Word blue, so only PDF and the two Excel types get their own colours.
        return when (fileType) {
            RC2Document.FileType.WORD, RC2Document.FileType.WORDXML -> ContextCompat.getColor(context, R.color.document_blue)
            RC2Document.FileType.EXCEL, RC2Document.FileType.EXCELXML -> ContextCompat.getColor(context, R.color.document_green)
            RC2Document.FileType.PDF -> ContextCompat.getColor(context, R.color.document_red)
            else -> ContextCompat.getColor(context, R.color.document_blue)
        }
    }

    open fun getMimeType(): String {
        // The when has no else branch, so adding a FileType constant stops this from compiling
        // until it is mapped; UNKNOWN yields the literal "unknown", not a real MIME type.
        return when (fileType) {
            RC2Document.FileType.WORD -> "application/msword"
            RC2Document.FileType.WORDXML -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            RC2Document.FileType.EXCEL -> "application/vnd.ms-excel"
            RC2Document.FileType.EXCELXML -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            RC2Document.FileType.PDF -> "application/pdf"
            RC2Document.FileType.UNKNOWN -> "unknown"
        }
    }

    open fun getReadableCreatedAt(timeDifference: Int, timeZone: String): String {

        val dateTimeObject = DateUtils.getDateTimeFromDateTimeString(createdAt)
        // timeDifference is the offset as hours and minutes in one number, so 530 shifts by 5:30;
        // the string still carries whatever zone the parsed createdAt had.
        val modifiedDateTime = dateTimeObject.plusMinutes(DateUtils.offsetMinutes(timeDifference))

        // With timeDifference 200, a createdAt of 13:05 renders as "March 04, 2024 at 3:05 PM"
        // followed by the timeZone label. YYYY is Joda's year of era.
        return modifiedDateTime.toString("MMMM dd, YYYY 'at' h:mm aa") + " " + timeZone
    }

    /**
     * Returns only documentName, so two documents with the same name print alike.
     */
    override fun toString(): String {
        return this.documentName
    }
    //endregion

    enum class FileType {
        WORDXML, WORD, EXCELXML, EXCEL, PDF, UNKNOWN
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay in step with createFromParcel: two Ints, four Strings, an Int,
     * then four Strings; changing one side alone shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(documentId)
        out.writeInt(ownerId)
        out.writeString(ownerType)
        out.writeString(documentName)
        out.writeString(documentType)
        out.writeString(documentTitle)
        out.writeInt(duration)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        out.writeString(link)
        out.writeString(localUrl)
    }

    class Creator : Parcelable.Creator<RC2Document> {
        override fun createFromParcel(parcel: Parcel): RC2Document {
            // Arguments are read positionally in writeToParcel's order; the !! calls throw if a
            // string slot held null, which writeToParcel does not write since every string it
            // writes is non-null.
            return RC2Document(parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RC2Document?> {
            return arrayOfNulls(size)
        }
    }

    class Builder : BaseBuilder<RC2Document> {

        //region: Object Creation

        override fun build(wrapper: WonderfulCursorWrapper): RC2Document {
            // Null columns fall back to the constructor defaults; localurl is read here although
            // objectMapping maps no JSON key to it, so its value has to come from elsewhere.
            return RC2Document(
                    documentId = wrapper.integerForColumnName("documentid") ?: INVALID_ID,
                    ownerId = wrapper.integerForColumnName("ownerid") ?: 0,
                    ownerType = wrapper.stringForColumnName("ownertype") ?: "",
                    documentName = wrapper.stringForColumnName("name") ?: "",
                    documentType = wrapper.stringForColumnName("type") ?: "",
                    documentTitle = wrapper.stringForColumnName("title") ?: "",
                    duration = wrapper.integerForColumnName("duration") ?: 0,
                    createdAt = wrapper.stringForColumnName("createdat") ?: "",
                    updatedAt = wrapper.stringForColumnName("updatedat") ?: "",
                    link = wrapper.stringForColumnName("link") ?: "",
                    localUrl = wrapper.stringForColumnName("localurl") ?: ""
            )
        }
        //endregion
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RC2Document> = Creator()

        /**
         * Marks a document with no id, the value Builder uses when the documentid column is null.
         */
        const val INVALID_ID = -1

        //Document Owner
        const val OWNER_TYPE_USER = "user"
        const val OWNER_TYPE_SESSION_OCCURRENCE = "event_session_occurrence"

        //Document Type
        const val DOCUMENT_TYPE_RESUME = "resume"

        //region: ObjectMapping
        fun objectMapping(): JsonToDatabaseModelMapping {

            val mapping = JsonToDatabaseModelMapping("documents")
            // The JSON id becomes the primary key of the documents table; document_size fills a
            // size column that Builder never reads.
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "documentid")
            mapping.mapJsonKeyToColumn("owner_id", "ownerid", JsonPropertyMapping.ExpectedJsonType.Number)
            mapping.mapJsonKeyToColumn("owner_type", "ownertype", JsonPropertyMapping.ExpectedJsonType.String)
            mapping.mapJsonKeyToColumn("document_name", "name", JsonPropertyMapping.ExpectedJsonType.String)
            mapping.mapJsonKeyToColumn("document_type", "type", JsonPropertyMapping.ExpectedJsonType.String)
            mapping.mapJsonKeyToColumn("document_size", "size", JsonPropertyMapping.ExpectedJsonType.Number)
            mapping.mapJsonKeyToColumn("document_title", "title", JsonPropertyMapping.ExpectedJsonType.String)
            mapping.mapJsonKeyToColumn("duration", "duration", JsonPropertyMapping.ExpectedJsonType.Number)
            mapping.mapJsonKeyToColumn("created_at", "createdat", JsonPropertyMapping.ExpectedJsonType.String)
            mapping.mapJsonKeyToColumn("updated_at", "updatedat", JsonPropertyMapping.ExpectedJsonType.String)
            mapping.mapJsonKeyToColumn("link", "link", JsonPropertyMapping.ExpectedJsonType.String)

            return mapping
        }
        //endregion
    }
}

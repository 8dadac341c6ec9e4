/*
 * Models a document slot on a form, tied to a form by formId and typed by one of four string
 * constants. objectMapping fills the formdocuments table from JSON and Builder reads rows of it
 * back; Builder can also make a fresh resume slot without a cursor.
 */
package com.pridenor.rc2module.models

import androidx.annotation.StringDef
import co.mimelix.wonderfulwriter.JsonPropertyMapping
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper

class RC2FormDocument(val documentId: Int = INVALID_ID,
                      val documentName: String = "",
                      val formId: Int = 0,
                      @FormDocumentType val documentType: String = OTHER,
                      val isRequired: Boolean = false) {

    /**
     * SOURCE retention means the StringDef check exists only for lint, so nothing stops other
     * strings at run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(OTHER, RESUME, TRANSCRIPTION, APPLICATION)
    annotation class FormDocumentType

    class Builder : BaseBuilder<RC2FormDocument> {

        private var formId: Int = 0
        override fun build(wrapper: WonderfulCursorWrapper): RC2FormDocument {
            // A null type column yields an empty string rather than OTHER, so documentType can
            // fall outside the four constants.
            return RC2FormDocument(documentId = wrapper.integerForColumnName("documentid") ?: INVALID_ID,
                                   documentName = wrapper.stringForColumnName("name") ?: "",
                                   formId = wrapper.integerForColumnName("formid") ?: 0,
                                   documentType = wrapper.stringForColumnName("type") ?: "",
                                   isRequired = wrapper.booleanForColumnName("required"))
        }

        fun build(): RC2FormDocument {
            // Produces a non-required RESUME slot with INVALID_ID and an empty name, tied to this
            // builder's formId.
            return RC2FormDocument(documentType = RESUME, formId = this.formId)
        }

    }

    companion object {

        const val INVALID_ID = -1

        const val OTHER = "Other"
        const val RESUME = "Resume"
        const val TRANSCRIPTION = "Transcription"
        const val APPLICATION = "Application"

        fun objectMapping(): JsonToDatabaseModelMapping {

            val mapping = JsonToDatabaseModelMapping("formdocuments")
            // No JSON key fills the name column that Builder reads.
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "documentid")
            mapping.mapJsonKeyToColumn("form_id", "formid", JsonPropertyMapping.ExpectedJsonType.Number)
            mapping.mapJsonKeyToColumn("type", "type", JsonPropertyMapping.ExpectedJsonType.String)
            mapping.mapJsonKeyToColumn("required", "required", JsonPropertyMapping.ExpectedJsonType.Boolean)

            return mapping
        }
    }

    override fun toString(): String {
        return documentName
    }
}

/*
 * Turns a nullable file-picker result into an S3DocumentAnswer for the given document type,
 * keeping null.
 */
@file:JvmName("S3DocumentConverter")

package co.mimelix.yellorecruiter.forms.extensions

import co.mimelix.yellorecruiter.forms.models.S3DocumentAnswer
import io.filepicker.models.FPFile

fun FPFile?.toS3DocumentAnswer(documentType: String): S3DocumentAnswer? {
    return this?.let {
        S3DocumentAnswer(it.size, it.key, it.filename, documentType)
    }
}

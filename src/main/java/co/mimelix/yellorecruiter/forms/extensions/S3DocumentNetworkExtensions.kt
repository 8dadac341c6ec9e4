/*
 * Collects every S3DocumentAnswer among the form responses and turns each into a map for a request
 * body, keyed by the JSON names below.
 */
@file:JvmName("S3DocumentNetworkExtensions")

package co.mimelix.yellorecruiter.forms.extensions

import co.mimelix.yelloforms.models.FormResponses
import co.mimelix.yellorecruiter.forms.models.S3DocumentAnswer

private const val JSON_KEY = "s3_file_location"
private const val JSON_FILENAME = "filename"
private const val JSON_TYPE = "type"
private const val JSON_SIZE = "size"

private fun S3DocumentAnswer.asHashMap(): Map<String, Any> {
    return mapOf(
        JSON_KEY to s3StorageLink,
        JSON_FILENAME to name,
        JSON_TYPE to documentType,
        JSON_SIZE to size
    )
}

/**
 * Responses whose value is not an S3DocumentAnswer are ignored, and documents keep the iteration
 * order of the responses.
 */
private fun FormResponses.getS3Documents(): List<S3DocumentAnswer> {
    val s3DocumentList = ArrayList<S3DocumentAnswer>()
    forEach { response ->
        (response.value as? S3DocumentAnswer)?.let { s3DocumentList.add(it) }
    }
    return s3DocumentList
}

fun FormResponses.getDocumentsForPostMap(): List<Map<String, Any>> {
    return getS3Documents().map { it.asHashMap() }
}

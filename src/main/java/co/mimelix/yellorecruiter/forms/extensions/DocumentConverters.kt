/*
 * Maps form documents and uploaded document answers between the yelloforms and RC2 models. A
 * document id of -1 means no document: incoming objects with it become null or NotAnswered, and
 * unparseable outgoing ids become -1 and yield null.
 */
@file:JvmName("DocumentConverters")
@file:JvmMultifileClass

package co.mimelix.yellorecruiter.forms.extensions

import co.mimelix.yelloforms.models.Answer
import co.mimelix.yelloforms.models.Document
import co.mimelix.yelloforms.models.DocumentAnswer
import co.mimelix.yelloforms.models.Form
import co.mimelix.yelloforms.models.NotAnswered
import co.mimelix.yelloforms.models.QuestionDetails

import com.pridenor.rc2module.models.RC2Document
import com.pridenor.rc2module.models.RC2FormDocument
import com.pridenor.rc2module.utils.forms.toRC2FormDocumentId

/**
 * "rc2fdoc:12" gives 12, and unparseable text gives -1.
 */
fun String.toRC2FormDocumentId() = removePrefix("rc2fdoc:").toIntOrNull() ?: -1

/**
 * A null receiver and a documentId of -1 both yield null.
 */
fun RC2FormDocument?.toDocument() = this?.takeIf { it.documentId != -1 }?.run {
    Document(
        QuestionDetails(
            id = documentId.toRC2FormDocumentId(),
            label = documentName,
            isRequired = false
        )
    )
}

/**
 * Gives null when the id does not parse, and the result is never marked required.
 */
fun Document.toRC2FormDocument() = id.toRC2FormDocumentId()
        .takeIf { it != -1 }
        ?.let { docId ->
            RC2FormDocument(docId, label, isRequired = false)
        }

fun RC2Document?.toDocumentAnswer(): Answer = this?.takeIf { it.documentId != -1 }?.run {
    // Only the name and local URL are kept.
    DocumentAnswer(documentName, localUrl)
} ?: NotAnswered

/**
 * Only the name and type are copied.
 */
fun DocumentAnswer.toRC2Document() = RC2Document(
    documentName = documentName,
    documentType = documentType
)

fun Form.toDocumentList() = filterIsInstance<Document>()

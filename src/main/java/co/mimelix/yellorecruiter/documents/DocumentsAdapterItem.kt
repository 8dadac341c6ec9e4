/*
 * Pairs a document's display text with its RC2Document, which supplies the file-type color.
 */
package co.mimelix.yellorecruiter.documents

import android.content.Context
import com.pridenor.rc2module.models.RC2Document

data class DocumentsAdapterItem(
    val title: String,
    val name: String,
    val fileType: String,
    val updated: String,
    val document: RC2Document
) {
    /**
     * The color is looked up on each call and never cached.
     */
    fun fileTypeColor(context: Context): Int {
        return document.getFileTypeColor(context)
    }
}

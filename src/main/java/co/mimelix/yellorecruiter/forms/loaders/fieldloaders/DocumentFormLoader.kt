/*
 * Loads a form's documents in the selected language, English by default, as fields from the first
 * list the query emits, and fails if the query emits none.
 */
package co.mimelix.yellorecruiter.forms.loaders.fieldloaders

import co.mimelix.yelloforms.models.Field
import co.mimelix.yellorecruiter.forms.extensions.toDocument
import com.pridenor.rc2module.database.RC2FormDocumentDao
import com.pridenor.rc2module.models.RC2FormDocument
import io.reactivex.Single

open class DocumentFormLoader(private val formDocumentDao: RC2FormDocumentDao,
                              private val rc2FormId: Int,
                              private val selectedLanguage: String = "en")
    : FieldLoader {


    override fun loadFields(): Single<List<Field>> {
        return formDocumentDao.getFormDocumentsByForm(rc2FormId, selectedLanguage)
            .map { convertDocumentsList(it) }
            .firstOrError()
    }

    private fun convertDocumentsList(documents: List<RC2FormDocument>): List<Field> {
        return documents
            .mapNotNull { it.toDocument() }
    }
}

/*
 * Loads one form's questions in the selected language, English by default, and wraps the resulting
 * fields in a Form.
 */
package co.mimelix.yellorecruiter.forms.loaders

import co.mimelix.yelloforms.models.Form
import co.mimelix.yellorecruiter.forms.loaders.fieldloaders.toFields
import com.pridenor.rc2module.database.FormQuestionDao
import io.reactivex.Single

open class SimpleFormLoader(private val formQuestionDao: FormQuestionDao, private val formId: Int,
                       protected val selectedLanguage: String = "en") : FormLoader {


    override fun loadForm(): Single<Form> {
        return loadFormQuestions()
            .map { Form(it) }
    }

    /**
     * Uses only the first query emission; toFields drops questions that don't convert and gives
     * questions without an id random negative ids.
     */
    protected fun loadFormQuestions() = formQuestionDao.getAllFormQuestions(formId, null, null, selectedLanguage)
        .firstOrError()
        .toFields()
}

/*
 * Gives a FieldLoader caller a form's question fields, taken from the first list the question
 * query emits.
 */
package co.mimelix.yellorecruiter.forms.loaders.fieldloaders

import co.mimelix.yelloforms.models.Field
import com.pridenor.rc2module.database.FormQuestionDao
import io.reactivex.Single

/**
 *  A FieldLoader that loads Questions for a Form.
 */
open class QuestionFormLoader(private val formQuestionDao: FormQuestionDao,
                                private val formId: Int,
                                private val selectedLanguage: String = "en") : FieldLoader {

    override fun loadFields(): Single<List<Field>> {
        return formQuestionDao.getAllFormQuestions(formId, null, null, selectedLanguage)
            .firstOrError()
            .toFields()
    }
}

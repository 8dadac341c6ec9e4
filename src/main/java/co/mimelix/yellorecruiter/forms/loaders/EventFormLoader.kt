/*
 * Loads the event's form by taking the first question list the DAO emits, converting it to fields
 * and wrapping them in a form.
 */
package co.mimelix.yellorecruiter.forms.loaders

import co.mimelix.yelloforms.models.Form
import co.mimelix.yellorecruiter.forms.loaders.fieldloaders.toFields

import com.pridenor.rc2module.database.FormQuestionDao

import io.reactivex.Single

open class EventFormLoader(
        private val formQuestionDao: FormQuestionDao
) : FormLoader {
    override fun loadForm(): Single<Form> {
        return formQuestionDao.formQuestionsForEvent
                .firstOrError()
                .toFields()
                .map { Form(it) }
    }
}

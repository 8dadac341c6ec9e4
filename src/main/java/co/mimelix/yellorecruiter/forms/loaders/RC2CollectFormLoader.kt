/*
 * Builds a form whose question fields are followed by its disclaimer fields, in the selected
 * language. loadForm zips the inherited question load with loadDisclaimers, so a failure in either
 * one fails the form, and it drops null fields before building the Form.
 */
package co.mimelix.yellorecruiter.forms.loaders

import co.mimelix.yelloforms.models.Field
import co.mimelix.yelloforms.models.Form
import co.mimelix.yellorecruiter.forms.extensions.toDisclaimer
import com.pridenor.rc2module.database.FormQuestionDao
import com.pridenor.rc2module.database.RC2DisclaimerDao
import com.pridenor.rc2module.models.RC2Disclaimer
import com.pridenor.rc2module.models.RC2Form
import io.reactivex.Single
import io.reactivex.functions.BiFunction

open class RC2CollectFormLoader(formQuestionDao: FormQuestionDao,
                                private val disclaimerDao: RC2DisclaimerDao,
                                private val rc2Form: RC2Form,
                                selectedLanguage: String)
    : SimpleFormLoader(formQuestionDao, rc2Form.formId, selectedLanguage) {

    private val listCombiner = BiFunction<List<Field>, List<Field?>, List<Field?>> { questions, disclaimers ->
        questions + disclaimers
    }

    override fun loadForm(): Single<Form> {
        // Concatenation puts every question before every disclaimer.
        return Single.zip(loadFormQuestions(), loadDisclaimers(), listCombiner)
            .map { Form(it.filterNotNull()) }
    }

    private fun convertDisclaimersList(disclaimers: List<RC2Disclaimer>, sortOrder: List<String>): List<Field?> {
        return disclaimers
            .sortedBy { sortOrder.indexOf(it.disclaimerId.toString()) }
            .map { it.toDisclaimer() }
    }

    protected fun loadDisclaimers(): Single<List<Field?>> {
        // Trimmed ids set the order: "3, 1" gives ["3", "1"], so disclaimer 3 sorts before 1, and
        // an id missing from the list gets index -1 and sorts first.
        val disclaimerIds = rc2Form.disclaimerIds.split(",").map { it.trim() }
        // Only the first list the query emits is used.
        return disclaimerDao.getDisclaimersByDisclaimerIds(rc2Form.disclaimerIds, selectedLanguage)
            .map { convertDisclaimersList(it, disclaimerIds) }
            .firstOrError()
    }
}

/*
 * Queries a form's disclaimers with its comma-separated id string in the selected language and
 * turns the first result list into fields ordered like that string.
 */
package co.mimelix.yellorecruiter.forms.loaders.fieldloaders

import co.mimelix.yelloforms.models.Field
import co.mimelix.yellorecruiter.forms.extensions.toDisclaimer
import com.pridenor.rc2module.database.RC2DisclaimerDao
import com.pridenor.rc2module.models.RC2Disclaimer
import com.pridenor.rc2module.models.RC2Form
import io.reactivex.Single

/**
 *  A FieldLoader that loads the Disclaimers of a Form, in the order of its disclaimer ids.
 */
open class DisclaimerFormLoader(private val disclaimerDao: RC2DisclaimerDao,
                                private val rc2Form: RC2Form,
                                private val selectedLanguage: String = "en") : FieldLoader {

    override fun loadFields(): Single<List<Field>> {
        // Trimming makes "2, 5" give ["2", "5"], so disclaimer 5 gets index 1 and follows 2, while
        // an id not in the string gets -1 and comes first.
        val disclaimerIds = rc2Form.disclaimerIds.split(",").map { it.trim() }
        return disclaimerDao.getDisclaimersByDisclaimerIds(rc2Form.disclaimerIds, selectedLanguage)
            .map { convertDisclaimersList(it, disclaimerIds) }
            .firstOrError()
    }

    private fun convertDisclaimersList(disclaimers: List<RC2Disclaimer>, sortOrder: List<String>): List<Field> {
        return disclaimers
            .sortedBy { sortOrder.indexOf(it.disclaimerId.toString()) }
            .map { it.toDisclaimer() }
    }
}

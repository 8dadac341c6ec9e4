/*
 * Produces a single email template by id: the task repository first downloads it, then the local
 * email-template DAO reads it back.
 */
package co.mimelix.yellorecruiter.workflows.email

import co.mimelix.yellorecruiter.base.BaseSingleUseCase

import com.pridenor.rc2module.database.RC2EmailTemplateDao
import com.pridenor.rc2module.models.RC2EmailTemplate
import com.pridenor.rc2module.utils.Optional

import io.reactivex.Single

class EmailTemplateUseCase(val templateId: Int) : BaseSingleUseCase<Optional<RC2EmailTemplate>>() {
    companion object {
        @JvmStatic
        fun getInstance(templateId: Int) : EmailTemplateUseCase {
            return EmailTemplateUseCase(templateId)
        }
    }

    override fun execute(): Single<Optional<RC2EmailTemplate>> {
        val rc2EmailTemplateDao = getDaoManager().getDao("emailtemplates") as RC2EmailTemplateDao
        return getTaskRepository()
            .downloadEmailTemplate(templateId)
            .andThen(rc2EmailTemplateDao.getEmailTemplate(templateId).singleOrError())
    }
}

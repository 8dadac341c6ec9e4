package co.mimelix.yellorecruiter.users.email.template

import co.mimelix.yellorecruiter.base.BaseSingleUseCase

import com.pridenor.rc2module.database.RC2EmailTemplateDao
import com.pridenor.rc2module.models.RC2EmailTemplate

import io.reactivex.Single

/**
 * The e-mail templates of one type ("candidate", "admin", "candidate_consent_request"), downloaded
 * first and then read from the database.
 */
class EmailTemplatesUseCase(val type: String) : BaseSingleUseCase<List<RC2EmailTemplate>>() {
    companion object {
        @JvmStatic
        fun getInstance(type: String): EmailTemplatesUseCase {
            return EmailTemplatesUseCase(type)
        }
    }

    override fun execute(): Single<List<RC2EmailTemplate>> {
        // The download must complete before the database is read, and a failed download ends the
        // Single without reading it. firstOrError takes only the first emission of the database
        // stream, so the Single can finish.
        val rc2EmailTemplateDao = getDaoManager().getDao<RC2EmailTemplateDao>("emailtemplates")
        // The list is handed on as a mutable copy, since the template dialog puts its "none" entry
        // in front.
        return getTaskRepository()
            .getEmailTemplates(type)
            .andThen(rc2EmailTemplateDao.getEmailTemplates(type).firstOrError())
            .map { ArrayList(it) }
    }
}

/*
 * Builds a list of Completable download calls from the repository at construction, and execute
 * runs them together. Translation-related arguments are true only on non-phone devices with kiosk
 * translations enabled. The theme is added only for non-phones, and languages only when
 * translations are wanted.
 */
package co.mimelix.yellorecruiter.background

import co.mimelix.yellorecruiter.events.eventdetails.HasKioskTranslations
import co.mimelix.yellorecruiter.events.eventdetails.IsPhone
import co.mimelix.yellorecruiter.tasks.TaskRepository
import io.reactivex.Completable

class LoadGenericEventDetailsUseCase(
    taskRepository: TaskRepository,
    @IsPhone isPhone: Boolean,
    @HasKioskTranslations hasKioskTranslations: Boolean,
) {

    private val tasks: MutableList<Completable>
    /**
     * True only when isPhone is false and hasKioskTranslations is true. For example, a tablet with
     * translations off gives false, so languages are skipped and every translation argument is
     * false.
     */
    private var shouldDownloadTranslations = !isPhone && hasKioskTranslations

    init {
        tasks = mutableListOf(
            taskRepository.downloadAllForms(
                "user_collection",
                shouldDownloadTranslations,
                true
            ),
            taskRepository.downloadAllFields(
                "candidates",
                true,
                true,
                shouldDownloadTranslations
            ),
            taskRepository.downloadAllDisclaimers(
                shouldDownloadTranslations,
                true
            ),
            taskRepository.getEmailTemplates("candidate", true),
            taskRepository.getEmailTemplates("candidate_consent_request", true),
            taskRepository.downloadFieldAnswers("candidates", null, true, shouldDownloadTranslations)
        )

        if (!isPhone) tasks.add(taskRepository.getTheme())
        if (shouldDownloadTranslations) tasks.add(taskRepository.downloadLanguages(true))
    }

    /**
     * Completable.merge subscribes to all tasks at once and terminates with the first error.
     */
    fun execute(): Completable = Completable.merge(tasks)
}

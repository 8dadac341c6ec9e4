/*
 * Base for scheduling option labels loaded through a shared StringLoader. The event label is null
 * unless a subclass overrides it.
 */
package co.mimelix.yellorecruiter.users.scheduling.options.resource

import com.pridenor.rc2module.utils.StringLoader

abstract class SchedulingOptionsResource(protected val stringLoader: StringLoader) {

    abstract fun getInterviewOptionText(): CharSequence

    abstract fun getSessionOptionText(): CharSequence

    open fun getEventOptionText(): CharSequence? {
        return null
    }
}

/*
 * Supplies add-to-interview and add-to-session labels through the inherited StringLoader, plus an
 * attach-to-event label.
 */
package co.mimelix.yellorecruiter.users.scheduling.options.resource

import co.mimelix.yellorecruiter.R

import com.pridenor.rc2module.utils.StringLoader

class ScheduleOptionsResource(stringLoader: StringLoader) : SchedulingOptionsResource(stringLoader) {

    override fun getInterviewOptionText(): CharSequence {
        return stringLoader.getString(R.string.schedule_options_add_to_interview)
    }

    override fun getSessionOptionText(): CharSequence {
        return stringLoader.getString(R.string.schedule_options_add_to_session)
    }

    /**
     * This overrides the base default of null, so scheduling gets event option text while
     * InviteOptionsResource returns none.
     */
    override fun getEventOptionText(): CharSequence? {
        return stringLoader.getString(R.string.schedule_options_attach_event)
    }
}

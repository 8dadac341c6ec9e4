/*
 * Supplies invite-worded interview and session labels through the inherited StringLoader. It keeps
 * the base null event label, so invites offer no event option text.
 */
package co.mimelix.yellorecruiter.users.scheduling.options.resource

import co.mimelix.yellorecruiter.R

import com.pridenor.rc2module.utils.StringLoader

class InviteOptionsResource(stringLoader: StringLoader) : SchedulingOptionsResource(stringLoader) {

    override fun getInterviewOptionText(): CharSequence {
        return stringLoader.getString(R.string.schedule_options_invite_to_interview)
    }

    override fun getSessionOptionText(): CharSequence {
        return stringLoader.getString(R.string.schedule_options_invite_to_session)
    }
}

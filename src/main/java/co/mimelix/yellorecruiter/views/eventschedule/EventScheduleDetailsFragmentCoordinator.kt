/*
 * Shows a details fragment for a selected schedule item in R.id.layout_event_schedule, then runs
 * the details transition. On failure it removes that fragment after an error dialog and runs the
 * empty transition. eventScheduleDetailsFragment holds the shown fragment, so
 * removeDetailsFragment can choose the dialog text and remove it. Removal does nothing unless
 * select has put a session or interview fragment there.
 */
package co.mimelix.yellorecruiter.views.eventschedule

import androidx.fragment.app.Fragment
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsFragmentInterface
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.InterviewScheduleFragment
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.SessionScheduleFragment
import co.mimelix.yellorecruiter.models.LinkedInterviews
import co.mimelix.yellorecruiter.utils.animation.transition.FadeTransition
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2Interview
import com.pridenor.rc2module.models.RC2Session
import com.pridenor.rc2module.models.ScheduleItem

class EventScheduleDetailsFragmentCoordinator(
        private val eventDetailsFragmentInterface: EventDetailsFragmentInterface,
        private val showDetailsTransition: FadeTransition,
        private val showEmptyTransition: FadeTransition
) {
    /**
     * This is null until selectDetailsFragment runs, and it is set back to null by
     * removeDetailsFragment.
     */
    var eventScheduleDetailsFragment: Fragment? = null

    fun selectDetailsFragment(event: RC2Event, eventSchedule: ScheduleItem) {
        // For example, both RC2Interview and LinkedInterviews open InterviewScheduleFragment. Any
        // other type throws before any transaction runs or transition starts.
        eventScheduleDetailsFragment = when (eventSchedule) {
            is RC2Session -> SessionScheduleFragment.getInstance(event, eventSchedule)
            is RC2Interview -> InterviewScheduleFragment.getInstance(event, eventSchedule)
            is LinkedInterviews -> InterviewScheduleFragment.getInstance(event, eventSchedule)
            else -> throw UnsupportedOperationException("eventSchedule must be of type RC2Session, RC2Interview, or LinkedInterviews.")
        }.also {
            it?.let {
                // replace drops whatever fragment the container held, including one from an
                // earlier selection.
                eventDetailsFragmentInterface.supportFragmentManager.beginTransaction().replace(R.id.layout_event_schedule, it, null).commit()
            }
        }
        showDetailsTransition.start()
    }

    fun removeDetailsFragment() {
        // The error message depends on the fragment type: session or interview. With no fragment
        // held, or another type, it returns early with no dialog, no removal and no transition.
        when (eventScheduleDetailsFragment) {
            is SessionScheduleFragment -> AlertDialogFragment.getApiErrorInstance(R.string.load_session_detail_api_error).show(eventDetailsFragmentInterface.supportFragmentManager, null)
            is InterviewScheduleFragment -> AlertDialogFragment.getApiErrorInstance(R.string.load_interview_detail_api_error).show(eventDetailsFragmentInterface.supportFragmentManager, null)
            else -> return
        }

        eventScheduleDetailsFragment?.let {
            eventDetailsFragmentInterface.supportFragmentManager.beginTransaction().remove(it).commit()
        }
        // Clearing the field makes a repeated call return early instead of showing a second
        // dialog.
        eventScheduleDetailsFragment = null
        showEmptyTransition.start()
    }
}

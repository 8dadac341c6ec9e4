/*
 * Chooses the detail screen for a schedule item: sessions open SessionScheduleActivity, while
 * single interviews and grouped LinkedInterviews both open InterviewScheduleActivity through the
 * overload matching their type.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule;

import android.content.Context;
import android.content.Intent;

import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.InterviewScheduleActivity;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.SessionScheduleActivity;
import co.mimelix.yellorecruiter.models.LinkedInterviews;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.ScheduleItem;

public class EventScheduleIntentLoader {

    private EventScheduleIntentLoader() {
        //don't allow instantiation
    }

    /**
     * The instanceof checks run in a fixed order, and each cast selects the matching
     * getStartIntent overload, so no branch needs its own extras.
     */
    public static Intent getStartIntent(final Context context, final RC2Event event, final ScheduleItem scheduleItem) {
        if (scheduleItem instanceof RC2Session) {
            return SessionScheduleActivity.getStartIntent(context, event, (RC2Session) scheduleItem);
        } else if (scheduleItem instanceof RC2Interview) {
            return InterviewScheduleActivity.getStartIntent(context, event, (RC2Interview) scheduleItem);
        } else if (scheduleItem instanceof LinkedInterviews) {
            return InterviewScheduleActivity.getStartIntent(context, event, (LinkedInterviews) scheduleItem);
        } else {
            // Any other ScheduleItem subtype, including a DateCalendarItem header, fails here, so
            // a new item type needs its own branch.
            throw new UnsupportedOperationException("Event Schedule does not support loading details of ScheduleItems that are not RC2Sessions, RC2Interviews, or LinkedInterviews.");
        }
    }
}

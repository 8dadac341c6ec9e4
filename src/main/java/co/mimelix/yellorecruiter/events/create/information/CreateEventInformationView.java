/*
 * Contract the presenter uses to drive the event information screen. Besides rendering state
 * through ReduxView, it asks the view to open the event type, date, time and time zone pickers. It
 * also shows a required-field error count or a start-time conflict alert.
 */
package co.mimelix.yellorecruiter.events.create.information;

import co.mimelix.yellorecruiter.base.ReduxView;

import com.pridenor.rc2module.models.RC2EventType;
import com.pridenor.rc2module.models.RC2TimeZone;

import java.util.List;
import java.util.Set;

public interface CreateEventInformationView extends ReduxView<CreateEventInformationState> {
    void showEventTypePicker(List<RC2EventType> eventTypeList, Set<RC2EventType> selectedEventTypes);

    void showDatePicker(String selectedDate);

    void showTimePicker(int selectedTime, String timeString);

    void showTimeZonePicker(List<RC2TimeZone> timeZoneList, Set<RC2TimeZone> selectedTimeZones);

    void showFieldErrorDialog(int errorCount);

    void showStartTimeError();
}

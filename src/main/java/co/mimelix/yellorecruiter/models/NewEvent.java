/*
 * Holds the values entered for a new event and turns them into the POST body that creates it.
 * createEventPostMap copies the name, location, date and time zone name, and takes the event
 * type's id. It converts the readable start and end times into the backend time format through
 * DateUtils, then adds the answered fields and, when any are given, the ids of attached evaluation
 * forms. All fields are final, and the class is Parcelable: the Parcel constructor reads fields in
 * exactly the order writeToParcel writes them.
 */
package co.mimelix.yellorecruiter.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridenor.rc2module.models.RC2EventType;
import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.models.RC2TimeZone;
import com.pridenor.rc2module.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewEvent implements Parcelable {

    private final String eventName;
    private final String eventLocation;
    private final RC2EventType selectedEventType;
    /**
     * The date goes into the body unchanged; only the two time strings are reformatted.
     */
    private final String dateSelected;
    private final String startTimeSelected;
    private final String endTimeSelected;
    private final RC2TimeZone selectedTimeZone;

    public NewEvent(String eventName, String eventLocation, RC2EventType selectedEventType,
            String dateSelected, String startTimeSelected, String endTimeSelected,
            RC2TimeZone selectedTimeZone) {
        this.eventName = eventName;
        this.eventLocation = eventLocation;
        this.selectedEventType = selectedEventType;
        this.dateSelected = dateSelected;
        this.startTimeSelected = startTimeSelected;
        this.endTimeSelected = endTimeSelected;
        this.selectedTimeZone = selectedTimeZone;
    }

    @Override
    public String toString() {
        return "NewEvent{" + "eventName='" + eventName + '\'' + ", eventLocation='" + eventLocation
                + '\'' + ", selectedEventType=" + selectedEventType + ", dateSelected='"
                + dateSelected + '\'' + ", startTimeSelected='" + startTimeSelected + '\''
                + ", endTimeSelected='" + endTimeSelected + '\'' + ", selectedTimeZone="
                + selectedTimeZone + '}';
    }

    /**
     * Create Event Map containing all the information for the body of the POST request when adding
     * a new event.
     *
     * @param fields List of all the fields answered for the event request.
     * @param forms evaluation forms attached to the event; added only when not empty
     * @return returns the post body
     */
    public Map<String, Object> createEventPostMap(List<Map<String, Object>> fields,
            Set<RC2Form> forms) {
        Map<String, Object> body = new HashMap<>();
        body.put("name", this.eventName);
        body.put("location", this.eventLocation);
        // selectedEventType and, below, selectedTimeZone must be non-null, since their id and name
        // are read directly.
        body.put("event_type_id", this.selectedEventType.getId());
        body.put("date", this.dateSelected);
        body.put("start_time", getFormattedTimeString(this.startTimeSelected));
        body.put("end_time", getFormattedTimeString(this.endTimeSelected));
        body.put("time_zone", this.selectedTimeZone.getName());
        body.put("fields", fields);

        // forms must be non-null. An empty set leaves the evaluations key out of the body rather
        // than sending an empty list.
        if (!forms.isEmpty()) {
            List<Integer> evaluations = new ArrayList<>();
            // Ids follow the set's iteration order, which depends on the Set implementation the
            // caller passes.
            for (RC2Form form : forms) {
                evaluations.add(form.getFormId());
            }
            body.put("evaluations", evaluations);
        }
        return body;
    }

    /**
     * Converts a readable time string into the time string format used for the backend.
     *
     * @param time time to be formatted
     * @return returns the formatted time
     */
    private String getFormattedTimeString(String time) {
        // Parses the readable string into a time object, then formats that object as the backend
        // time string.
        return DateUtils.fromObjectToDatabaseTimeString(
                DateUtils.fromReadableTimeToObject(time)
        );
    }

    /**
     * Parcelable Portion
     */

    protected NewEvent(Parcel in) {
        // The read order must match writeToParcel exactly: the strings are read by position alone,
        // so swapping two lines would silently exchange values.
        eventName = in.readString();
        eventLocation = in.readString();
        // Passing the class loader of each Parcelable type lets readParcelable recreate the
        // RC2EventType and RC2TimeZone instances.
        selectedEventType = in.readParcelable(RC2EventType.class.getClassLoader());
        dateSelected = in.readString();
        startTimeSelected = in.readString();
        endTimeSelected = in.readString();
        selectedTimeZone = in.readParcelable(RC2TimeZone.class.getClassLoader());
    }

    public static final Creator<NewEvent> CREATOR = new Creator<NewEvent>() {
        @Override
        public NewEvent createFromParcel(Parcel in) {
            return new NewEvent(in);
        }

        @Override
        public NewEvent[] newArray(int size) {
            return new NewEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written in the order in which the Parcel constructor reads it.
        dest.writeString(eventName);
        dest.writeString(eventLocation);
        dest.writeParcelable(selectedEventType, flags);
        dest.writeString(dateSelected);
        dest.writeString(startTimeSelected);
        dest.writeString(endTimeSelected);
        dest.writeParcelable(selectedTimeZone, flags);
    }
}

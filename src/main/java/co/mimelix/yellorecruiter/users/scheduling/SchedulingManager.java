/*
 * Holds the state of one scheduling flow: the event it started on, the event now chosen, the users
 * being scheduled, the chosen schedule items, the slot item, the email template and the scheduling
 * type. Screens pass it between each other as a Parcelable, and the copy constructor lets a caller
 * change a copy while the source stays as it was. writeToParcel and the Parcel constructor form
 * one wire format and must keep the same field order. Schedule items are written with their class
 * name first, so they can be read back with a matching class loader.
 */
package co.mimelix.yellorecruiter.users.scheduling;

import android.os.Parcel;
import android.os.Parcelable;

import co.mimelix.yellorecruiter.models.LinkedInterviews;

import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Object for passing around what information is needed to continue this scheduling event or session.
 */
public class SchedulingManager implements Parcelable {

    /**
     * Stays the event the flow began on. selectedEvent starts equal to it and is changed only
     * through selectEvent, and every event-derived getter reads selectedEvent.
     */
    private final RC2Event originalEvent;
    private RC2Event selectedEvent;

    /**
     * A HashSet, so users that are equal to each other are stored once. The public constructors
     * refuse an empty set.
     */
    private final Set<RC2User> users = new HashSet<>();

    private boolean batchSelect = false;
    /**
     * Kept in order because getSelectedScheduleItem treats the first element as the single
     * selection.
     */
    private final List<ScheduleItem> selectedScheduleItems = new ArrayList<>();

    /**
     * May be null. writeToParcel records a presence byte for it instead of writing a null
     * parcelable.
     */
    private ScheduleItem selectedSlotItem;
    private RC2EmailTemplate selectedEmailTemplate;

    public static final int TYPE_DEFAULT = -1;
    public static final int TYPE_SESSION = 1;
    public static final int TYPE_INTERVIEW = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface SchedulingType {}
    /**
     * Starts at TYPE_DEFAULT, which isEventType reports as an event.
     */
    private int schedulingType = TYPE_DEFAULT;


    /**
     * @param originalEvent The event/future matching pool we were originally on before making any scheduling changes.
     * @param users         The user or users for which we are scheduling actions.
     */
    public SchedulingManager(RC2Event originalEvent, Set<RC2User> users) {
        this.originalEvent = originalEvent;
        // Starting selectedEvent as the original lets getEventId, getEventName and getRsvpOption
        // work before any selectEvent call.
        this.selectedEvent = originalEvent;

        // The check runs before anything is copied. A null set fails here with a
        // NullPointerException from isEmpty.
        if (users.isEmpty()) {
            throw new IllegalStateException("SchedulingManager must have at least 1 user to start a schedule. " +
                    "Be sure to pass in a non-empty collection of users to" +
                    "properly create this object.");
        }
        // Copies the references into this object's own set, so later changes to the caller's set
        // do not reach this manager.
        this.users.addAll(users);
    }

    public SchedulingManager(RC2Event originalEvent, RC2User user) {
        // Wraps the one user in a one-element set, so it always passes the emptiness check.
        this(originalEvent, new HashSet<>(Collections.singleton(user)));
    }

    /**
     * Copy constructor.
     */
    public SchedulingManager(SchedulingManager other) {
        this.originalEvent = other.originalEvent;
        this.selectedEvent = other.selectedEvent;

        // The copy gets new collections that hold the same element objects. Changing the copy's
        // selection leaves the source's lists alone, but the users and items themselves are
        // shared.
        this.users.addAll(other.users);

        this.batchSelect = other.batchSelect;
        this.selectedScheduleItems.addAll(other.selectedScheduleItems);

        this.selectedSlotItem = other.selectedSlotItem;
        this.selectedEmailTemplate = other.selectedEmailTemplate;

        this.schedulingType = other.schedulingType;
    }

    protected SchedulingManager(Parcel in) {
        // Reads in exactly the order writeToParcel writes. Adding or moving a field on one side
        // without the other misaligns every read after it.
        originalEvent = in.readParcelable(RC2Event.class.getClassLoader());
        selectedEvent = in.readParcelable(RC2Event.class.getClassLoader());

        RC2User[] userArray = in.createTypedArray(RC2User.CREATOR);
        this.users.addAll(Arrays.asList(userArray));

        // Byte 0x00 means false; any other value means true.
        batchSelect = in.readByte() != 0x00;

        // Get all of our ScheduleItems
        final int numItems = in.readInt();
        ScheduleItem item;
        for (int i = 0; i < numItems; i++) {
            // Each item is read as its class-name string and then the parcelable. For example, a
            // count of 2 is followed by name, item, name, item.
            item = in.readParcelable(getScheduleItemClassLoader(in.readString()));
            selectedScheduleItems.add(item);
        }

        // When the presence byte is 0x00, no name or parcelable follows and the slot item stays
        // null.
        final boolean hasSelectedSlotItem = in.readByte() != 0x00;
        if (hasSelectedSlotItem) {
            selectedSlotItem = in.readParcelable(getScheduleItemClassLoader(in.readString()));
        }

        selectedEmailTemplate = in.readParcelable(RC2EmailTemplate.class.getClassLoader());

        schedulingType = in.readInt();
    }

    /**
     * Looks up the class loader for a {@link ScheduleItem} class by its name.
     *
     * @return The class loader for the provided {@link ScheduleItem} class.
     * @throws IllegalStateException If the provided class is not RC2Session, RC2Interview, LinkedInterviews or ScheduleItem.
     */
    private ClassLoader getScheduleItemClassLoader(String className) {
        // Matches the exact class name only. A name outside these four, including an unlisted
        // subclass, throws while reading the parcel, so new ScheduleItem types must be added here.
        if (RC2Session.class.getName().equals(className)) {
            return RC2Session.class.getClassLoader();
        } else if (RC2Interview.class.getName().equals(className)) {
            return RC2Interview.class.getClassLoader();
        } else if (LinkedInterviews.class.getName().equals(className)) {
            return LinkedInterviews.class.getClassLoader();
        } else if (ScheduleItem.class.getName().equals(className)) {
            return ScheduleItem.class.getClassLoader();
        } else {
            throw new IllegalStateException("SchedulingManager should only be used with ScheduleItems that are of type " +
                    "RC2Session, RC2Interview, LinkedInterviews, or ScheduleItems.");
        }
    }

    public RC2Event getOriginalEvent() {
        return originalEvent;
    }

    public RC2Event getSelectedEvent() {
        return selectedEvent;
    }

    /**
     * Only the current event changes; getOriginalEvent still returns the starting event.
     */
    public void selectEvent(RC2Event event) {
        selectedEvent = event;
    }

    public Integer getEventId() {
        return selectedEvent.getEventId();
    }

    public String getEventName() {
        return selectedEvent.getEventName();
    }

    public Set<RC2User> getUsers() {
        return users;
    }

    public int getNumUsers() {
        return users.size();
    }

    public Integer getSingleUserId() {
        // Returns null for zero or several users. With exactly one user, the iterator's first
        // element is that user.
        if (getNumUsers() != 1) {
            return null;
        }

        return getUsers().iterator().next().getUserId();
    }

    public RC2User getSingleUser() {
        if (getNumUsers() != 1) {
            return null;
        }

        return getUsers().iterator().next();
    }

    public boolean isEventBeforeNow() {
        // Checks the end date of the selected event, not the original one.
        return selectedEvent.getEndDateObject().isBeforeNow();
    }

    /**
     * Batch select is whether or not we intend to operate on multiple users with our actions.
     */
    public boolean isBatchSelect() {
        return batchSelect;
    }

    public void setBatchSelect(boolean batchSelect) {
        this.batchSelect = batchSelect;
    }

    public List<ScheduleItem> getSelectedScheduleItems() {
        return selectedScheduleItems;
    }

    public void selectScheduleItems(List<ScheduleItem> selectedScheduleItems) {
        // The empty check runs before clear(), so a rejected call leaves the previous selection as
        // it was.
        if (!selectedScheduleItems.isEmpty()) {
            this.selectedScheduleItems.clear();
            this.selectedScheduleItems.addAll(selectedScheduleItems);
        } else {
            throw new IllegalStateException("Be sure to actually select some ScheduleItems when calling this method.");
        }
    }

    public ScheduleItem getSelectedScheduleItem() {
        return selectedScheduleItems.isEmpty() ? null : selectedScheduleItems.get(0);
    }

    public void selectScheduleItem(ScheduleItem selectedScheduleItem) {
        // Replaces the whole selection with one item. A null argument is stored as the only
        // element.
        this.selectedScheduleItems.clear();
        this.selectedScheduleItems.add(selectedScheduleItem);
    }

    /**
     * The actual session or interview or block {@link ScheduleItem} we are going to schedule.
     */
    public ScheduleItem getSelectedSlotItem() {
        return selectedSlotItem;
    }

    public void setSelectedSlotItem(ScheduleItem selectedSlotItem) {
        this.selectedSlotItem = selectedSlotItem;
    }

    public RC2EmailTemplate getSelectedEmailTemplate() {
        return selectedEmailTemplate;
    }

    public void selectEmailTemplate(RC2EmailTemplate selectedEmailTemplate) {
        this.selectedEmailTemplate = selectedEmailTemplate;
    }

    public boolean isInterviewType() {
        return schedulingType == TYPE_INTERVIEW;
    }

    public boolean isSessionType() {
        return schedulingType == TYPE_SESSION;
    }

    public boolean isEventType() {
        // True for TYPE_DEFAULT and for any value other than TYPE_SESSION and TYPE_INTERVIEW.
        return !isInterviewType() && !isSessionType();
    }

    public void setSchedulingType(int schedulingType) {
        this.schedulingType = schedulingType;
    }

    public String getRsvpOption() {
        return selectedEvent.getRsvpOption();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(originalEvent, flags);
        dest.writeParcelable(selectedEvent, flags);

        // The set becomes an array in its iteration order. The restored set compares by equality,
        // not by that order.
        dest.writeTypedArray(users.toArray(new RC2User[users.size()]), 0);

        dest.writeByte((byte) (batchSelect ? 0x01 : 0x00));

        // Save our ScheduleItems
        final int numItems = selectedScheduleItems.size();
        dest.writeInt(numItems);
        for (ScheduleItem item : selectedScheduleItems) {
            // Save the model that is representing this ScheduleItem.
            dest.writeString(item.getClass().getName());
            dest.writeParcelable(item, 0);
        }

        // Save our selected "to schedule" ScheduleItem
        if (selectedSlotItem == null) {
            // Presence byte that the Parcel constructor reads as hasSelectedSlotItem.
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeString(selectedSlotItem.getClass().getName());
            dest.writeParcelable(selectedSlotItem, flags);
        }

        dest.writeParcelable(selectedEmailTemplate, 0);

        dest.writeInt(schedulingType);
    }

    /**
     * Android uses this to rebuild the object through the protected Parcel constructor.
     */
    public static final Creator<SchedulingManager> CREATOR = new Creator<SchedulingManager>() {
        @Override
        public SchedulingManager createFromParcel(Parcel in) {
            return new SchedulingManager(in);
        }

        @Override
        public SchedulingManager[] newArray(int size) {
            return new SchedulingManager[size];
        }
    };
}

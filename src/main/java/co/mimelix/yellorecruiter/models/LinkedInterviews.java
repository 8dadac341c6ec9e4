/*
 * Presents an ordered list of RC2Interview objects as one ScheduleItem. Nearly every getter
 * delegates to the first interview in the list, while getEndTime reads the last one. So with
 * interviews A then B, the item starts at A's start time and ends at B's end time. No sorting
 * happens here, so that span follows insertion order. Equality compares the superclass state and
 * the list, while hashing and parceling are built around the list.
 */
package co.mimelix.yellorecruiter.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * LinkedInterviews.java
 * <p>
 * Multiple interviews shown as a single schedule item. Most values are taken from the first
 * interview, the end time from the last one.
 */
public class LinkedInterviews extends ScheduleItem {

    private List<RC2Interview> interviews = new ArrayList<>();

    public LinkedInterviews() {
    }

    /**
     * Stores the given list itself rather than a copy, so later changes by the caller show through
     * and addInterview writes into the caller's list.
     */
    public LinkedInterviews(List<RC2Interview> interviews) {
        this.interviews = interviews;
    }

    public void addInterview(RC2Interview interview) {
        interviews.add(interview);
    }

    public List<RC2Interview> getInterviews() {
        return interviews;
    }

    /**
     * Returns false for a null or empty list, and stops at the first interview reporting open
     * slots in the future.
     */
    public boolean containsAtLeastOneOpenInterviewSlotsInFuture() {
        if (interviews != null && !interviews.isEmpty()) {
            for (RC2Interview interview : interviews) {
                if (interview.hasOpenSlotsInFuture()) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getSize() {
        return interviews.size();
    }

    /**
     * Like the other get(0) delegates, this needs at least one interview: an empty list makes
     * get(0) throw IndexOutOfBoundsException.
     */
    @Override
    public String getDate() {
        return interviews.get(0).getDate();
    }

    @Override
    public LocalDate getDateObject() {
        return interviews.get(0).getDateObject();
    }

    @Override
    public Integer getOccurrenceId() {
        return interviews.get(0).getOccurrenceId();
    }

    /**
     * List of occurrence Ids
     *
     * @return returns all occurrence IDs
     */
    public List<Integer> getAllOccurrenceIds() {
        // One entry per interview in list order, with duplicate ids kept.
        List<Integer> list = new ArrayList<>();
        for (RC2Interview interview : interviews) {
            list.add(interview.getOccurrenceId());
        }
        return list;
    }

    @Override
    public ScheduleType getType() {
        // A fixed value, whatever the linked interviews contain.
        return ScheduleType.SCHEDULE;
    }

    @Override
    public String getName() {
        return interviews.get(0).getGroupName();
    }

    @Override
    public String getTimeFormattedString() {
        return interviews.get(0).getTimeFormattedString();
    }

    @Override
    public String getLocation(Context context) {
        return interviews.get(0).getLocation(context);
    }

    @Override
    public String getLocation() {
        return interviews.get(0).getLocation();
    }

    @Override
    public Integer getTotalSlots() {
        return interviews.get(0).getTotalSlots();
    }

    @Override
    public Integer getSlotsOpen() {
        return interviews.get(0).getSlotsOpen();
    }

    public RC2Interview getFirstInterview() {
        return interviews.get(0);
    }

    @Override
    public String getStartTime() {
        return interviews.get(0).getStartTime();
    }

    @Override
    public String getEndTime() {
        // Takes the last interview, so the item's end matches the end of the final linked slot in
        // list order.
        return interviews.get(interviews.size() - 1).getEndTime();
    }

    @Override
    public Integer getOffset() {
        return interviews.get(0).getOffset();
    }

    @Override
    public boolean isPast() {
        return interviews.get(0).isPast();
    }

    @Override
    public boolean hasCandidateConfirmationEmailTemplate() {
        return interviews.get(0).hasCandidateConfirmationEmailTemplate();
    }

    public Integer getGroupId() {
        return interviews.get(0).getGroupId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals a
        // LinkedInterviews.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LinkedInterviews that = (LinkedInterviews) o;
        return interviews.equals(that.interviews);
    }

    @Override
    public int hashCode() {
        // Uses the list only. Objects that are equal under equals have equal lists, so they hash
        // alike.
        return interviews.hashCode();
    }

    /**
     * Parcelable Information
     */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass fields, and the Parcel constructor reads them back in the
        // same order.
        dest.writeTypedList(this.interviews);
    }

    protected LinkedInterviews(Parcel in) {
        super(in);
        // createTypedArrayList builds a new ArrayList, so a parceled copy no longer shares its
        // list with the original.
        this.interviews = in.createTypedArrayList(RC2Interview.CREATOR);
    }

    public static final Parcelable.Creator<LinkedInterviews> CREATOR = new Parcelable.Creator<LinkedInterviews>() {
        @Override
        public LinkedInterviews createFromParcel(Parcel source) {
            return new LinkedInterviews(source);
        }

        @Override
        public LinkedInterviews[] newArray(int size) {
            return new LinkedInterviews[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

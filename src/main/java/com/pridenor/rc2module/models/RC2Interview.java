/*
 * Models one interview schedule entry on top of ScheduleItem. A cursor constructor fills it from
 * one database row, and objectMapping describes how interview JSON is stored into the "interviews"
 * table. Users attached afterwards through addParticipant are split by isAdminType into an ordered
 * interviewer list and a single candidate, and a list of open slots can be set separately.
 * Equality and hashing cover the scalar fields and the candidate but not the interviewer or
 * open-slot lists. The parcel format carries interviewers but not open slots, and its read order
 * must mirror its write order exactly.
 */
package com.pridenor.rc2module.models;

import android.os.Parcel;
import android.os.Parcelable;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;
import co.mimelix.wonderfulwriter.transformations.ChildIDTransformation;

import com.pridenor.rc2module.R;
import com.pridenor.rc2module.RC2Module;

import java.util.ArrayList;
import java.util.List;

public class RC2Interview extends ScheduleItem implements Parcelable {

    /**
     * Created on the first objectMapping call and returned on every later call.
     */
    private static JsonToDatabaseModelMapping mapping;

    private Integer scheduleId;
    private String description;
    private Integer slotId;
    private Integer groupId;
    private String groupName;
    private boolean hasVideo;

    private RC2User candidate;
    private List<RC2User> interviewers;
    private List<RC2Interview> openInterviewSlots;

    /**
     * Reads one row whose columns span interview, slot, occurrence and group data (for example
     * "interviewslotid", "date", "isbreak" and "groupname"), so the cursor handed in is expected
     * to carry all of them. The candidate, interviewer and open-slot lists are not read here and
     * start out null.
     */
    public RC2Interview(WonderfulCursorWrapper wonderfulCursorWrapper) {
        scheduleId                          = wonderfulCursorWrapper.integerForColumnName("interviewid");
        name                                = wonderfulCursorWrapper.stringForColumnName("name");
        location                            = wonderfulCursorWrapper.stringForColumnName("location");
        description                         = wonderfulCursorWrapper.stringForColumnName("description");
        startTime                           = wonderfulCursorWrapper.stringForColumnName("starttime");
        endTime                             = wonderfulCursorWrapper.stringForColumnName("endtime");
        timeZone                            = wonderfulCursorWrapper.stringForColumnName("timezone");
        String firstName                    = wonderfulCursorWrapper.stringForColumnName("firstname");
        String lastName                     = wonderfulCursorWrapper.stringForColumnName("lastname");
        // Both name parts are needed: "Ann" and "Lee" give "Ann Lee", while "Ann" with a null last
        // name gives "" rather than "Ann null".
        scheduledWith                       = firstName == null || lastName == null ? "" : firstName + " " + lastName;
        totalSlots                          = wonderfulCursorWrapper.integerForColumnName("totalslots");
        filledSlots                         = wonderfulCursorWrapper.integerForColumnName("filledslots");
        date                                = wonderfulCursorWrapper.stringForColumnName("date");
        occurrenceId                        = wonderfulCursorWrapper.integerForColumnName("interviewoccurrenceid");
        slotId                              = wonderfulCursorWrapper.integerForColumnName("interviewslotid");
        // Every cursor-built interview is typed SCHEDULE whatever the row holds.
        type                                = ScheduleType.SCHEDULE;
        candidateConfirmationEmailTemplateId= wonderfulCursorWrapper.integerForColumnName("candidateconfirmationemailtemplateid");
        sorting                             = wonderfulCursorWrapper.integerForColumnName("sorting");
        groupId                             = wonderfulCursorWrapper.integerForColumnName("groupid");
        groupName                           = wonderfulCursorWrapper.stringForColumnName("groupname");
        hasVideo                            = wonderfulCursorWrapper.booleanForColumnName("supportsvideointerviewing");
        isBreak                             = wonderfulCursorWrapper.booleanForColumnName("isbreak");
        isHardBreak                         = wonderfulCursorWrapper.booleanForColumnName("ishardbreak");
        breakName                           = wonderfulCursorWrapper.stringForColumnName("breakname");
        offset                              = wonderfulCursorWrapper.integerForColumnName("offset");
    }

    /**
     * The first call needs RC2Module.getContext() to return a usable context, because the location
     * default is resolved from a string resource at that moment and then fixed in the cached
     * mapping.
     */
    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("interviews");
            mapping.mapJsonNumberToPrimaryKeyColumn               ("id",                  "interviewid");
            mapping.mapJsonStringToColumn                         ("location",            "location",             RC2Module.getContext().getString(R.string.schedule_no_location));
            mapping.mapJsonStringToColumn                         ("description",         "description",          "No description.");
            // Maps the JSON keys "name" and "alternate_name" to the "name" column through the
            // library's fallback variant.
            mapping.mapJsonStringToColumnWithFallback             ("name",                "alternate_name",       "name");
            // Stores the nested "interview_schedule_group" object into "groupid", the same column
            // that RC2InterviewScheduleGroup uses as its primary key, via ChildIDTransformation.
            mapping.mapJsonKeyToColumnWithTransformation(
                    "interview_schedule_group",
                    "groupid",
                    JsonPropertyMapping.ExpectedJsonType.Json,
                    new ChildIDTransformation()
            );
        }

        return mapping;
    }

    public void setOpenInterviewSlots(List<RC2Interview> openInterviewSlots) {
        this.openInterviewSlots = openInterviewSlots;
    }

    /**
     * Creates the list on demand, so callers can add to the result even after
     * setOpenInterviewSlots(null), and later calls return that same list.
     */
    public List<RC2Interview> getOpenInterviewSlots() {
        if (openInterviewSlots == null) {
            openInterviewSlots = new ArrayList<>();
        }
        return openInterviewSlots;
    }

    /**
     * Looks only at the last slot, so it relies on the list being in time order. For example, with
     * three slots where only the last is not past, it returns true. A null or empty list gives
     * false and, unlike the getter, does not create a list.
     */
    @SuppressWarnings("unused")
    public boolean hasOpenSlotsInFuture() {
        boolean hasSlots = false;

        if (openInterviewSlots != null && !openInterviewSlots.isEmpty()) {
            hasSlots = !openInterviewSlots.get(openInterviewSlots.size() - 1).isPast();
        }
        return hasSlots;
    }

    /**
     * Unboxes scheduleId, so a row with a null "interviewid" makes this throw.
     */
    public int getInterviewId() {
        return scheduleId;
    }

    public String getDescription() {
        return description;
    }

    public RC2User getCandidate() {
        return candidate;
    }

    /**
     * Returns the live list, which stays null until the first addInterviewer call.
     */
    public List<RC2User> getInterviewers() {
        return interviewers;
    }

    public boolean hasInterviewers() {
        return interviewers != null && !interviewers.isEmpty();
    }

    public boolean hasCandidate() { return candidate != null; }

    public void setCandidate(RC2User candidate) {
        this.candidate = candidate;
    }

    public boolean hasVideo() { return hasVideo; }

    /**
     * Skips users already present according to RC2User.equals, even the priority user. A
     * priorityUserId of -1 means no priority. Otherwise the matching user goes to the front: with
     * priority 7, adding users 3 and then 7 gives [7, 3].
     */
    public void addInterviewer(RC2User interviewer, int priorityUserId) {
        if (interviewers == null) {
            interviewers = new ArrayList<>();
        }
        if (!interviewers.contains(interviewer)) {
            if (priorityUserId != -1 && interviewer.getUserId().equals(priorityUserId)) {
                interviewers.add(0, interviewer);
            } else {
                interviewers.add(interviewer);
            }
        }
    }

    public void addParticipant(RC2User user) {
        addParticipant(user, -1);
    }

    /**
     * Admin-type users become interviewers. Any other user replaces the candidate, so with several
     * non-admin users the last one wins.
     */
    public void addParticipant(RC2User user, int priorityUserId) {
        if (user.isAdminType()) {
            addInterviewer(user, priorityUserId);
        } else {
            setCandidate(user);
        }
    }

    /**
     * Passes -1, so interviewers keep the order of the given list with no one moved to the front.
     */
    public void addParticipants(List<RC2User> participants) {
        for (RC2User participant : participants) {
            addParticipant(participant);
        }
    }

    /**
     * Needs at least one earlier addInterviewer call, since the list is null until then.
     */
    public void removeInterviewer(RC2User interviewer) {
        interviewers.remove(interviewer);
    }

    /**
     * Interviewers come first in list order, followed by the candidate, joined by ", ". For
     * example, "A Smith, B Jones, C Lee". With no participants it returns "".
     */
    public String getParticipantNames() {
        StringBuilder participantNames = new StringBuilder();
        String delimiter = "";

        List<RC2User> participants = new ArrayList<>();

        if (getInterviewers() != null) {
            participants.addAll(getInterviewers());
        }
        if (candidate != null) {
            participants.add(candidate);
        }

        for (RC2User participant : participants) {
            participantNames.append(delimiter).append(participant.getFullName());
            delimiter = ", ";
        }

        return participantNames.toString();
    }

    /**
     * An admin viewer gets a new list holding the candidate, or an empty list when there is none.
     * Anyone else gets the internal interviewer list itself, which may be null and whose changes
     * affect this interview.
     */
    public List<RC2User> getOppositeParticipants(boolean isAdminViewing) {
        if (isAdminViewing) {
            List<RC2User> candidates = new ArrayList<>();
            if (candidate != null) {
                candidates.add(candidate);
            }
            return candidates;
        } else {
            return interviewers;
        }
    }

    public Integer getSlotId() {
        return slotId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Also requires ScheduleItem.equals to agree. Interviewers and open slots are left out, so two
     * interviews with different interviewer lists can still be equal.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        RC2Interview RC2Interview = (RC2Interview) o;

        if (hasVideo != RC2Interview.hasVideo) return false;
        if (scheduleId != null ? !scheduleId.equals(RC2Interview.scheduleId) : RC2Interview.scheduleId != null)
            return false;
        if (description != null ? !description.equals(RC2Interview.description) : RC2Interview.description != null)
            return false;
        if (slotId != null ? !slotId.equals(RC2Interview.slotId) : RC2Interview.slotId != null)
            return false;
        if (groupId != null ? !groupId.equals(RC2Interview.groupId) : RC2Interview.groupId != null)
            return false;
        if (groupName != null ? !groupName.equals(RC2Interview.groupName) : RC2Interview.groupName != null)
            return false;
        return candidate != null ? candidate.equals(RC2Interview.candidate) : RC2Interview.candidate == null;

    }

    /**
     * Mixes the same fields that equals compares, on top of the ScheduleItem hash, so equal
     * objects hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (scheduleId != null ? scheduleId.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (slotId != null ? slotId.hashCode() : 0);
        result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
        result = 31 * result + (groupName != null ? groupName.hashCode() : 0);
        result = 31 * result + (hasVideo ? 1 : 0);
        result = 31 * result + (candidate != null ? candidate.hashCode() : 0);
        return result;
    }

    /**
     * Candidate and group name are left out of the text.
     */
    @Override
    public String toString() {
        return "RC2Interview{" +
               "hasVideo=" + hasVideo +
               ", groupId=" + groupId +
               ", slotId=" + slotId +
               ", description='" + description + '\'' +
               ", scheduleId=" + scheduleId +
               '}';
    }

    /**
     * Must read in exactly the order writeToParcel writes. Each nullable Integer is a presence
     * byte followed by the int only when the byte is nonzero. Open slots are not in the parcel, so
     * they come back null and getOpenInterviewSlots then yields an empty list.
     */
    protected RC2Interview(Parcel in) {
        super(in);
        scheduleId = in.readByte() == 0x00 ? null : in.readInt();
        description = in.readString();
        slotId = in.readByte() == 0x00 ? null : in.readInt();
        groupId = in.readByte() == 0x00 ? null : in.readInt();
        groupName = in.readString();
        hasVideo = in.readByte() != 0x00;
        candidate = in.readParcelable(RC2User.class.getClassLoader());
        interviewers = in.createTypedArrayList(RC2User.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // For example, scheduleId 42 is written as byte 0x01 then int 42, and a null one as byte
        // 0x00 alone.
        if (scheduleId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(scheduleId);
        }
        dest.writeString(description);
        if (slotId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(slotId);
        }
        if (groupId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(groupId);
        }
        dest.writeString(groupName);
        dest.writeByte((byte) (hasVideo ? 0x01 : 0x00));
        dest.writeParcelable(candidate, flags);
        dest.writeTypedList(interviewers);
    }

    /**
     * Lets Android rebuild instances from a parcel via the protected constructor.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<RC2Interview> CREATOR = new Parcelable.Creator<RC2Interview>() {
        @Override
        public RC2Interview createFromParcel(Parcel in) {
            return new RC2Interview(in);
        }

        @Override
        public RC2Interview[] newArray(int size) {
            return new RC2Interview[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Lets generic code that only knows BaseBuilder turn cursor rows into interviews.
     */
    public static class Builder implements BaseBuilder<RC2Interview> {
        @Override
        public RC2Interview build(WonderfulCursorWrapper wonderfulCursorWrapper) {
            return new RC2Interview(wonderfulCursorWrapper);
        }
    }
}

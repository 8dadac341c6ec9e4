/*
 * Models one schedulable session read from a local database row, exposing capacity, speaker,
 * document and invitation data for the schedule, and carries it between Android components as a
 * Parcelable. Rows reach it through the nested Builder, which calls the private cursor
 * constructor, while objectMapping describes how server JSON fills the "sessions" table. The
 * ScheduleItem overrides getTotalSlots and getFilledSlots both report candidate figures, never
 * staff figures. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.pridenor.rc2module.models;

import android.os.Parcel;
import android.os.Parcelable;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import com.pridenor.rc2module.R;
import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class RC2Session extends ScheduleItem implements Parcelable {

    // Lets generic loading code turn each cursor row into an RC2Session without reaching the
    // private constructor.
    public static class Builder implements BaseBuilder<RC2Session> {

        @Override
        public RC2Session build(WonderfulCursorWrapper cursorWrapper) {
            return new RC2Session(cursorWrapper);
        }

    }

    /**
     * Total slots of a session are its candidate capacity
     */
    @Override
    public Integer getTotalSlots() {
        return getMaxCandidates();
    }

    /**
     * Candidate slots/capacity
     */
    public Integer getMaxCandidates() {
        return maxCandidates;
    }

    /**
     * Staff slots/capacity
     */
    public int getMaxStaff() {
        return maxStaff;
    }

    public boolean getCanHaveUnlimitedCandidates() {
        return canHaveUnlimitedCandidates;
    }

    public boolean getCanHaveUnlimitedStaff() {
        return canHaveUnlimitedStaff;
    }

    public boolean getShouldHideEndTime() {
        return shouldHideEndTime;
    }

    // The unlimited flag short-circuits the check; otherwise the filled count must be below the
    // maximum, so 10 filled of 10 gives false and 9 of 10 gives true. A null filled count reads as
    // 0 through getFilledCandidateSlots.
    public boolean hasOpenCandidateSlots() {
        return getCanHaveUnlimitedCandidates()
                    || getFilledCandidateSlots() < getMaxCandidates();
    }

    // Same rule as hasOpenCandidateSlots, applied to the staff flag, staff fill and staff maximum.
    public boolean hasOpenStaffSlots() {
        return getCanHaveUnlimitedStaff()
                || getFilledStaffSlots() < getMaxStaff();
    }
    // replaceAll works on non-overlapping pairs from left to right, so "a\n\nb" becomes "a\nb" but
    // three newlines in a row leave two.
    public String getDescription() {
        // description is stored as HTML; render it to plain text and collapse blank lines
        return StringUtils.fromHtml(description).toString().replaceAll("\\n\\n", "\n");
    }

    public String getBannerUri() {
        return bannerUri;
    }

    // A null speaker list counts as zero instead of throwing.
    public int getNumSpeakers() {
        return speakers == null ? 0 : speakers.size();
    }

    // A null count is replaced by 0 and stored back in the field, so later reads and writeToParcel
    // see 0 rather than null.
    public Integer getFilledCandidateSlots() {
        if (filledCandidateSlots == null) {

            filledCandidateSlots = 0;
        }
        return filledCandidateSlots;
    }

    public Integer getFilledStaffSlots() {
        if (filledStaffSlots == null) {

            filledStaffSlots = 0;
        }
        return filledStaffSlots;
    }

    public void setFilledCandidateSlots(Integer filledCandidateSlots) {
        this.filledCandidateSlots = filledCandidateSlots;
    }

    public void setFilledStaffSlots(Integer filledStaffSlots) {
        this.filledStaffSlots = filledStaffSlots;
    }

    public int getNumDocuments() {
        return documents == null ? 0 : documents.size();
    }

    public List<RC2User> getSpeakers() {
        return speakers;
    }

    public List<RC2Document> getDocuments() {
        return documents;
    }

    // The list is created on the first add, so a session built from a cursor has null speakers
    // until one is added or set.
    public void addSpeaker(RC2User speaker) {
        if (speakers == null) {
            speakers = new ArrayList<>();
        }

        speakers.add(speaker);
    }

    // Keeps the caller's list reference, so a later addSpeaker appends to that same list.
    public void setSpeakers(List<RC2User> speakers) {
        this.speakers = speakers;
    }

    public void setDocuments(List<RC2Document> documents) {
        this.documents = documents;
    }

    public void addDocument(RC2Document document) {
        if (documents == null) {
            documents = new ArrayList<>();
        }

        documents.add(document);
    }

    // contains is a substring test on the raw status column, so any status text holding "invited"
    // counts.
    public boolean isSelectedUserInvited() {
        return inviteStatus != null && inviteStatus.contains(RC2SessionAttendance.SESSION_ATTENDANCE_STATUS_INVITED);
    }
    // Registered or accepted count as attached, the same two statuses that
    // RC2SessionAttendance.SESSION_ATTENDANCE_SQL selects.
    public boolean isSelectedUserAttached() {
        return inviteStatus != null && (inviteStatus.contains(RC2SessionAttendance.SESSION_ATTENDANCE_STATUS_REGISTERED) || inviteStatus.contains(RC2SessionAttendance.SESSION_ATTENDANCE_STATUS_ACCEPTED));
    }

    public int getSessionId() {

        return sessionId;
    }

    // Cached mapping shared by every caller and built on the first objectMapping call.
    private static JsonToDatabaseModelMapping mapping;

    // Builds the JSON-to-table rules for "sessions" on the first call: the JSON id becomes the
    // primary key sessionid, times and capacities are copied as typed values, and location and
    // description get default text. The location default comes from string resources through
    // RC2Module's context, so that context must be available before the first call.
    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("sessions");
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "sessionid");
            mapping.mapJsonKeyToColumn("start_time", "starttime",  JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("end_time", "endtime", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("max_capacity_candidates", "maxcandidates", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("max_capacity_staff", "maxstaff", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("unlimited_candidates", "canhaveunlimitedcandidates", JsonPropertyMapping.ExpectedJsonType.Boolean);
            mapping.mapJsonKeyToColumn("unlimited_staff", "canhaveunlimitedstaff", JsonPropertyMapping.ExpectedJsonType.Boolean);
            mapping.mapJsonKeyToColumn("hide_end_time", "shouldhideendtime", JsonPropertyMapping.ExpectedJsonType.Boolean);
            mapping.mapJsonStringToColumn("location","location", RC2Module.getContext().getString(R.string.schedule_no_location));
            mapping.mapJsonStringToColumn("description","description","No description.");
            mapping.mapJsonStringToColumnWithFallback("name", "alternate_name", "name");
        }
        return mapping;
    }

    private Integer sessionId;

    // for candidates
    private Integer maxCandidates;

    // for staff
    private Integer maxStaff;

    // for candidates
    private Boolean canHaveUnlimitedCandidates;

    // for staff
    private Boolean canHaveUnlimitedStaff;

    private Boolean shouldHideEndTime;
    private String description;
    private String bannerUri;
    private Integer filledCandidateSlots;
    private Integer filledStaffSlots;
    private List<RC2User> speakers;
    private List<RC2Document> documents;
    // Final: set once from the "status" column or from the parcel and never changed afterwards.
    private final String inviteStatus;
    
    // Reads one joined row. Besides the session columns it needs sessionoccurrenceid, date,
    // sorting, banneruri and candidateconfirmationemailtemplateid, which the occurrence mapping
    // writes, and "status", which the attendance mapping writes. type is fixed to SESSION for
    // every row built here.
    private RC2Session(WonderfulCursorWrapper cursorWrapper) {

        sessionId = cursorWrapper.integerForColumnName("sessionid");

        name = cursorWrapper.stringForColumnName("name");
        startTime = cursorWrapper.stringForColumnName("starttime");
        endTime = cursorWrapper.stringForColumnName("endtime");
        timeZone = cursorWrapper.stringForColumnName("timezone");

        maxCandidates = cursorWrapper.integerForColumnName("maxcandidates");
        maxStaff = cursorWrapper.integerForColumnName("maxstaff");

        canHaveUnlimitedCandidates = cursorWrapper.booleanForColumnName("canhaveunlimitedcandidates");
        canHaveUnlimitedStaff = cursorWrapper.booleanForColumnName("canhaveunlimitedstaff");

        shouldHideEndTime = cursorWrapper.booleanForColumnName("shouldhideendtime");
        location = cursorWrapper.stringForColumnName("location");
        description = cursorWrapper.stringForColumnName("description");
        bannerUri = cursorWrapper.stringForColumnName("banneruri");
        type = ScheduleType.SESSION;
        filledCandidateSlots = cursorWrapper.integerForColumnName("filledcandidateslots");
        filledStaffSlots = cursorWrapper.integerForColumnName("filledstaffslots");
        date = cursorWrapper.stringForColumnName("date");

        occurrenceId = cursorWrapper.integerForColumnName("sessionoccurrenceid");
        candidateConfirmationEmailTemplateId = cursorWrapper.integerForColumnName("candidateconfirmationemailtemplateid");
        sorting = cursorWrapper.integerForColumnName("sorting");
        offset = cursorWrapper.integerForColumnName("offset");

        inviteStatus = cursorWrapper.stringForColumnName("status");
    }

    // Equality needs the same class, the superclass's equality and an equal sessionId, and two
    // null ids count as equal.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        RC2Session that = (RC2Session) o;

        return sessionId != null ? sessionId.equals(that.sessionId) : that.sessionId == null;

    }

    // Mixes the superclass hash with the id as 31 * result + id hash, so objects that are equal
    // get equal hashes; a null id adds 0.
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        return result;
    }

    // Each nullable Integer is preceded by a flag byte: 0x00 means null and no int follows, and
    // any other value means an int follows.
    protected RC2Session(Parcel in) {
        super(in);
        sessionId = in.readByte() == 0x00 ? null : in.readInt();
        maxCandidates = in.readByte() == 0x00 ? null : in.readInt();
        maxStaff = in.readByte() == 0x00 ? null : in.readInt();
        // Booleans travel as single bytes, so they come back as plain true or false and never as
        // null.
        canHaveUnlimitedCandidates = in.readByte() != 0x00;
        canHaveUnlimitedStaff = in.readByte() != 0x00;
        shouldHideEndTime = in.readByte() != 0x00;
        description = in.readString();
        bannerUri = in.readString();
        filledCandidateSlots = in.readByte() == 0x00 ? null : in.readInt();
        filledStaffSlots = in.readByte() == 0x00 ? null : in.readInt();
        // Documents are not part of the parcel, so they are null after unparceling.
        speakers = in.createTypedArrayList(RC2User.CREATOR);
        inviteStatus = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // For example, sessionId 42 is written as byte 0x01 followed by int 42, while null writes
        // only byte 0x00.
        if (sessionId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(sessionId);
        }
        if (maxCandidates == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(maxCandidates);
        }
        if (maxStaff == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(maxStaff);
        }
        dest.writeByte((byte) (canHaveUnlimitedCandidates ? 0x01 : 0x00));
        dest.writeByte((byte) (canHaveUnlimitedStaff ? 0x01 : 0x00));
        dest.writeByte((byte) (shouldHideEndTime ? 0x01 : 0x00));
        dest.writeString(description);
        dest.writeString(bannerUri);
        if (filledCandidateSlots == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(filledCandidateSlots);
        }
        if (filledStaffSlots == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(filledStaffSlots);
        }
        // Pairs with createTypedArrayList(RC2User.CREATOR) in the Parcel constructor, and both
        // must stay at the same position in the sequence.
        dest.writeTypedList(speakers);
        dest.writeString(inviteStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Reports candidate fill only, to match getTotalSlots.
    @Override
    public Integer getFilledSlots() {
        return getFilledCandidateSlots();
    }

    // Android looks up this static CREATOR field to rebuild RC2Session instances and arrays from a
    // Parcel.
    public static final Creator<RC2Session> CREATOR = new Creator<RC2Session>() {
        @Override
        public RC2Session createFromParcel(Parcel in) {
            return new RC2Session(in);
        }

        @Override
        public RC2Session[] newArray(int size) {
            return new RC2Session[size];
        }
    };
}

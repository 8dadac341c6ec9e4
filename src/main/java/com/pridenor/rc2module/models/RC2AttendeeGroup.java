/*
 * Models a group of attendees, read from the attendeegroups table or built from a name and a list
 * of user ids, with the ids kept as one comma-separated string. objectMapping maps server JSON
 * into that table, including the user_ids array into the userids column. The cursor constructor
 * reads that column back and counts the ids into size for display. Groups order by sorting, are
 * equal by attendeeGroupId alone, and pass through Parcel with only some of their fields.
 */
package com.pridenor.rc2module.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import java.util.List;

public class RC2AttendeeGroup implements Comparable<RC2AttendeeGroup>, Parcelable {

    private Integer attendeeGroupId;
    @SuppressWarnings("unused")
    private Integer eventId;
    private Integer sorting;
    private String name;
    private String mainGroupType;
    private String userIdString;
    private int size;
    /**
     * Only the id-list constructor sets this list; the cursor and Parcel paths keep just
     * userIdString.
     */
    private List<Integer> userIds;

    private static JsonToDatabaseModelMapping mapping;

    private static final Integer CANDIDATE_ID = -101;
    private static final Integer STAFF_ID = -102;
    private static final Integer RECENTLY_VIEWED_ID = -103;

    private RC2AttendeeGroup(Integer attendeeGroupId, String name, List<Integer> userIds) {
        this(attendeeGroupId, name);
        this.userIds = userIds;
        // For [4, 9] this gives "4,9", the comma-separated form the cursor constructor counts.
        userIdString = TextUtils.join(",", userIds);
    }

    private RC2AttendeeGroup(Integer attendeeGroupId, String name) {
        this.attendeeGroupId = attendeeGroupId;
        this.name = name;
    }

    private RC2AttendeeGroup(WonderfulCursorWrapper cursorWrapper) {
        this.attendeeGroupId = cursorWrapper.integerForColumnName("attendeegroupid");
        this.eventId = cursorWrapper.integerForColumnName("eventid");
        this.sorting = cursorWrapper.integerForColumnName("sorting");
        this.name = cursorWrapper.stringForColumnName("name");
        this.mainGroupType = cursorWrapper.stringForColumnName("maingrouptype");
        this.userIdString = cursorWrapper.stringForColumnName("userids");
        // Example: "12,40,7" has length 7 and 5 without commas, so 2 separators plus 1 gives size
        // 3; both "" and null give 0.
        if(userIdString != null) {
            // one more id than there are separators, unless the list is empty
            size = userIdString.length() - userIdString.replace(",", "").length();

            if(userIdString.length() > 0) {
                size += 1;
            }
        } else {
            size = 0;
        }
    }

    @SuppressWarnings("unused")
    public static JsonToDatabaseModelMapping objectMapping() {
        if(mapping == null) {
            mapping = new JsonToDatabaseModelMapping("attendeegroups");

            mapping.mapJsonNumberToPrimaryKeyColumn("id", "attendeegroupid");
            mapping.mapJsonKeyToColumn("event_id", "eventid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("sorting", "sorting", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("name", "name", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("main_group_type", "maingrouptype", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("user_ids", "userids", JsonPropertyMapping.ExpectedJsonType.JsonArray);
        }

        return mapping;
    }

    /**
     * Compares by sorting, which only the cursor constructor fills; both groups need a non-null
     * sorting, or unboxing throws.
     */
    @Override
    public int compareTo(RC2AttendeeGroup another) {
        return sorting.compareTo(another.getSorting());
    }

    @Override
    public String toString() {
        // Renders as the name and the member count, e.g. "Guests (3)".
        return name + " (" + size + ")";
    }

    public int getSorting() {
        return sorting;
    }

    /**
     * Equality and hashCode rest only on attendeeGroupId, which must be non-null; because getClass
     * is compared, a subclass instance never equals one of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RC2AttendeeGroup that = (RC2AttendeeGroup) o;

        return attendeeGroupId.equals(that.attendeeGroupId);

    }

    @Override
    public int hashCode() {
        return attendeeGroupId.hashCode();
    }

    public static class Builder implements BaseBuilder<RC2AttendeeGroup> {

        @Override
        public RC2AttendeeGroup build(WonderfulCursorWrapper cursorWrapper) {
            return new RC2AttendeeGroup(cursorWrapper);
        }
    }

    /*
    Parcelable implementation
     */


    protected RC2AttendeeGroup(Parcel in) {
        // Order must match writeToParcel; eventId, sorting and the userIds list are not carried,
        // so they come back null.
        attendeeGroupId = in.readInt();
        name = in.readString();
        size = in.readInt();
        mainGroupType = in.readString();
        userIdString = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(attendeeGroupId);
        dest.writeString(name);
        dest.writeInt(size);
        dest.writeString(mainGroupType);
        dest.writeString(userIdString);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RC2AttendeeGroup> CREATOR = new Creator<RC2AttendeeGroup>() {
        @Override
        public RC2AttendeeGroup createFromParcel(Parcel in) {
            return new RC2AttendeeGroup(in);
        }

        @Override
        public RC2AttendeeGroup[] newArray(int size) {
            return new RC2AttendeeGroup[size];
        }
    };
}

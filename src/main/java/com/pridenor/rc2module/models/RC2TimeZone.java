/*
 * Represents a selectable time zone, with its name and GMT offset taken from the "timezones"
 * table. The static mapping writes JSON into that table, and the cursor constructor reads the same
 * two columns back. Selection lists use the name for both the item id and the item text. The two
 * fields are parcelled in a fixed order, name first and then offset.
 */
package com.pridenor.rc2module.models;

import android.os.Parcel;
import android.os.Parcelable;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import com.pridenor.rc2module.utils.SelectionInterface;

public class RC2TimeZone implements SelectionInterface
{

    public static class Builder implements BaseBuilder<RC2TimeZone>
    {
        @Override
        public RC2TimeZone build(final WonderfulCursorWrapper cursor)
        {
            return new RC2TimeZone(cursor);
        }
    }

    private static JsonToDatabaseModelMapping mapping;

    public static JsonToDatabaseModelMapping objectMapping()
    {
        if (mapping == null)
        {
            // No primary key column is mapped here, unlike the task mapping; both values are
            // stored as strings.
            mapping = new JsonToDatabaseModelMapping("timezones");
            mapping.mapJsonKeyToColumn("name", "timezonename", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("gmt_offset", "timezoneoffset", JsonPropertyMapping.ExpectedJsonType.String);
        }

        return mapping;
    }

    private String name;
    private String offset;

    private RC2TimeZone(WonderfulCursorWrapper cursor)
    {
        name = cursor.stringForColumnName("timezonename");
        offset = cursor.stringForColumnName("timezoneoffset");
    }

    public String getName()
    {
        return name;
    }

    public String getOffset()
    {
        return offset;
    }

    @Override
    public String toString()
    {
        // A name "UTC" with offset "+00:00" is rendered as "UTC (+00:00)".
        return String.format("%s (%s)", getName(), getOffset());
    }

    @Override
    public long getItemId()
    {
        // The id is the hash of the name, so different names can share an id, and a null name
        // makes this call throw.
        return getName().hashCode();
    }

    @Override
    public String getItemText()
    {
        return getName();
    }

    protected RC2TimeZone(final Parcel in)
    {
        // Reads name and then offset, the order writeToParcel writes them in.
        name = in.readString();
        offset = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i)
    {
        parcel.writeString(name);
        parcel.writeString(offset);
    }

    public static final Parcelable.Creator<RC2TimeZone> CREATOR = new Parcelable.Creator<RC2TimeZone>()
    {
        @Override
        public RC2TimeZone createFromParcel(final Parcel in)
        {
            return new RC2TimeZone(in);
        }

        @Override
        public RC2TimeZone[] newArray(final int size)
        {
            return new RC2TimeZone[size];
        }
    };
}

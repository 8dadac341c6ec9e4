/*
 * Holds one event type as an id and a label, read from a row of the eventtypes table whose JSON
 * layout objectMapping defines. Through SelectionInterface it offers the id and label as a list
 * item. Its Parcel constructor and writeToParcel copy both fields in the same sequence.
 */
package com.pridenor.rc2module.models;

import android.os.Parcel;
import android.os.Parcelable;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import com.pridenor.rc2module.utils.SelectionInterface;

public class RC2EventType implements SelectionInterface {

    private static JsonToDatabaseModelMapping mapping;

    private Integer id;

    private String label;

    /**
     * Builds an RC2EventType using the provided {@link WonderfulCursorWrapper}
     *
     * @param wrapper the cursor wrapper to build the object with
     */
    private RC2EventType(WonderfulCursorWrapper wrapper) {
        // The sorting column that objectMapping fills is not read into the object.
        this.id = wrapper.integerForColumnName("eventtypeid");
        this.label = wrapper.stringForColumnName("eventtypename");
    }

    /**
     * Gets the JSON to Database Model Mapping used by {@link Model} to convert JSON
     * responses to model type.
     * @return the JsonToDatabaseModelMapping used by {@link Model} to store JSON responses into
     * SQLite objects
     */
    public static JsonToDatabaseModelMapping objectMapping() {
        // Built on the first call and reused afterwards.
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("eventtypes");
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "eventtypeid");
            mapping.mapJsonKeyToColumn("name", "eventtypename", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("sorting", "eventtypesorting", JsonPropertyMapping.ExpectedJsonType.Number);
        }
        return mapping;
    }

    public Integer getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    /**
     * String conversion of an instance yields its display label.
     */
    @Override
    public String toString() {
        return getLabel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RC2EventType that = (RC2EventType) o;

        // Compares ids only, so two types with the same id but different labels are equal,
        // consistent with hashCode.
        return id.equals(that.id);

    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    // SelectionInterface implementation

    @Override
    public long getItemId() {
        // Unboxes the Integer id and widens it to long.
        return this.getId();
    }

    @Override
    public String getItemText() {
        return this.getLabel();
    }

    // Parcelable

    protected RC2EventType(Parcel in) {
        // Reads id then label, the sequence writeToParcel writes them. id travels as a plain int,
        // so it needs to be non-null when written.
        id = in.readInt();
        label = in.readString();
    }

    /**
     * writeToParcel and describeContents override methods that reach this class through
     * SelectionInterface, its only declared supertype.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unparceling; createFromParcel goes through the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<RC2EventType> CREATOR = new Parcelable.Creator<RC2EventType>() {
        @Override
        public RC2EventType createFromParcel(Parcel source) {
            return new RC2EventType(source);
        }

        @Override
        public RC2EventType[] newArray(int size) {
            return new RC2EventType[size];
        }
    };

    /**
     * Builder for RC2EventType objects
     */
    public static class Builder implements BaseBuilder<RC2EventType> {

        @Override
        public RC2EventType build(WonderfulCursorWrapper wrapper) {
            return new RC2EventType(wrapper);
        }
    }
}

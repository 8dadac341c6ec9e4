package com.pridenor.rc2module.models;

import android.os.Parcel;
import android.os.Parcelable;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import com.pridenor.rc2module.utils.SelectionInterface;

/**
 * @class RC2Reason
 * @brief Model for the RC2 Task Reasons
 */
public class RC2Reason implements SelectionInterface {

    /**
     * Shared mapping, built lazily by objectMapping().
     */
    private static JsonToDatabaseModelMapping mapping;

    private Integer reasonId;
    private Integer sorting;
    private String text;


    /**
     * Reason processing
     * @param cursor Current Cursor position of the DB
     */
    private RC2Reason(WonderfulCursorWrapper cursor) {
        reasonId = cursor.integerForColumnName("reasonid");
        sorting = cursor.integerForColumnName("sorting");
        text = cursor.stringForColumnName("text");
    }



    /**
     * ID for the Reason
     * @return ID of the Reason
     */
    public Integer getReasonId() {
        return reasonId;
    }


    /**
     * Order of the Reasons by Sorting
     * @return Sorting of the Reason
     */
    public Integer getSorting() {
        return sorting;
    }


    /**
     * Text of the Reason
     * @return Text of the Reason
     */
    public String getText() {
        return text;
    }


    /**
     * Reason text
     * @return ToString of the Reason
     */
    @Override
    public String toString() {
       // Shows only the reason text, for example in a selection list.
       return getText();
    }


    /**
     * JSONObject Mapping callback method
     * @return JSONObject map of the Reason
     */
    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("reasons");

            mapping.mapJsonNumberToPrimaryKeyColumn("id", "reasonid");
            mapping.mapJsonKeyToColumn("sorting", "sorting", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("text", "text", JsonPropertyMapping.ExpectedJsonType.String);
        }

        return mapping;
    }


    @Override
    public long getItemId() {
        // Unboxes the Integer id, so a null reasonId throws NullPointerException.
        return getReasonId();
    }

    @Override
    public String getItemText() {
        return getText();
    }




    /**
     * Field order must match writeToParcel exactly: reasonId, sorting, then text.
     */
    protected RC2Reason(Parcel in) {
        reasonId = in.readInt();
        sorting = in.readInt();
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes, so null reasonId or sorting throws NullPointerException.
        dest.writeInt(reasonId);
        dest.writeInt(sorting);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RC2Reason> CREATOR = new Parcelable.Creator<RC2Reason>() {
        @Override
        public RC2Reason createFromParcel(Parcel in) {
            return new RC2Reason(in);
        }

        @Override
        public RC2Reason[] newArray(int size) {
            return new RC2Reason[size];
        }
    };





    /**
     * @Class Builder
     * @brief Builder for the RC2Reason
     */
    public static class Builder implements BaseBuilder<RC2Reason> {

        @Override
        public RC2Reason build(WonderfulCursorWrapper cursor) {
            return new RC2Reason(cursor);
        }
    }





}

/*
 * Models one selectable answer option of a field, built from a row of the answers table, from a
 * stored field answer, or as an empty placeholder. objectMapping builds the mapping that stores
 * server JSON into that table, and the cursor constructor reads those columns back. Identity rests
 * on the answer id when it is positive and on the label otherwise, so equals and hashCode follow
 * the same rule. Instances also travel through Parcel, and the read order there must match the
 * write order.
 */
package com.pridenor.rc2module.models;

import android.os.Parcel;
import android.os.Parcelable;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import com.pridenor.rc2module.utils.SelectionInterface;

public class RC2Answer implements SelectionInterface{

    private Integer answerId;
    private Integer fieldId;
    private String label;
    private Integer sorting;
    /**
     * Set from the archived column; the other constructors leave it false.
     */
    private boolean archived;

    /**
     * Built on the first call to objectMapping and shared by every later caller.
     */
    private static JsonToDatabaseModelMapping mapping;

    /**
     * Used by the Builder for answers that have no table row; archived always starts false here.
     */
    private RC2Answer(Integer answerId, Integer fieldId, String label, Integer sorting) {
        this.answerId = answerId;
        this.fieldId = fieldId;
        this.label = label;
        this.sorting = sorting;
        this.archived = false;
    }

    private RC2Answer(WonderfulCursorWrapper cursorWrapper) {
        this.answerId = cursorWrapper.integerForColumnName("answerid");
        this.fieldId = cursorWrapper.integerForColumnName("fieldid");
        this.label = cursorWrapper.stringForColumnName("label");
        this.sorting = cursorWrapper.integerForColumnName("sorting");
        this.archived = cursorWrapper.booleanForColumnName("archived");
    }
    
    /**
     * Stores the JSON id as the answerid primary key and field_id, sorting and archived in their
     * columns; later calls return the cached instance.
     */
    public static JsonToDatabaseModelMapping objectMapping() {
        if(mapping == null) {
            mapping = new JsonToDatabaseModelMapping("answers");

            mapping.mapJsonNumberToPrimaryKeyColumn("id", "answerid");
            mapping.mapJsonKeyToColumn("field_id", "fieldid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("sorting", "sorting", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("archived", "archived", JsonPropertyMapping.ExpectedJsonType.Boolean);
        }

        return mapping;
    }

    public Integer getFieldId() {
        return fieldId;
    }

    public Integer getAnswerId() {
        return answerId;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return getLabel();
    }

    /**
     * Example: an answer with id 5 equals any answer with id 5 whatever its label, and two
     * placeholders from build(Integer) both have id -1 and label "", so they are equal.
     */
    @Override
    public boolean equals(Object o) {
        if(!(o instanceof RC2Answer)) {
            return false;
        }
        
        RC2Answer otherAnswer = (RC2Answer) o;

        // An id that is null or not above zero means there is no server id, so equality falls
        // back to comparing labels.
        if(getAnswerId() == null || getAnswerId() <= 0) {
            return getLabel().equals(otherAnswer.getLabel());
        }

        return getAnswerId().equals(otherAnswer.getAnswerId());
    }

    /**
     * Mirrors equals by hashing the label when the id is missing or not positive and otherwise
     * returning the id itself, so equal answers share a hash.
     */
    @Override
    public int hashCode() {
        if(getAnswerId() == null || getAnswerId() <= 0) {
            return getLabel().hashCode();
        }

        return getAnswerId();
    }

    /**
     * Unboxes answerId into a long, so answerId must be non-null; placeholders report -1.
     */
    @Override
    public long getItemId() {
        return getAnswerId();
    }

    @Override
    public String getItemText() {
        return getLabel();
    }

    public boolean isArchived() {
        return archived;
    }

    public static class Builder implements BaseBuilder<RC2Answer> {

        @Override
        public RC2Answer build(WonderfulCursorWrapper cursorWrapper) {
            return new RC2Answer(cursorWrapper);
        }

        /**
         * Copies option id, field id and answer text from a stored field answer, with sorting -1;
         * if the option id is null or not positive, equality uses this label.
         */
        public RC2Answer build(RC2FieldAnswer answerValue) {
            return new RC2Answer(answerValue.getOptionId(), answerValue.getFieldId(), answerValue.getAnswer(), -1);
        }

        /**
         * Empty placeholder for a field: id -1 and an empty label, so it equals other placeholders
         * by label.
         */
        public RC2Answer build(Integer fieldId) {
            return new RC2Answer(-1, fieldId, "", -1);
        }
    }

    /*
    Parcelable setup.
     */

    protected RC2Answer(Parcel in) {
        // Reads in the order writeToParcel writes; changing one side alone shifts every later
        // value.
        answerId = in.readInt();
        fieldId = in.readInt();
        label = in.readString();
        sorting = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes each Integer, so answerId, fieldId and sorting must be non-null here.
        dest.writeInt(answerId);
        dest.writeInt(fieldId);
        dest.writeString(label);
        dest.writeInt(sorting);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RC2Answer> CREATOR = new Parcelable.Creator<RC2Answer>() {
        @Override
        public RC2Answer createFromParcel(Parcel in) {
            return new RC2Answer(in);
        }

        @Override
        public RC2Answer[] newArray(int size) {
            return new RC2Answer[size];
        }
    };
}

/*
 * Models one stored answer to a form field, linking an owner, a field and an optional option to
 * the answer text. objectMapping describes how server JSON is written into the fieldanswers table.
 * Builder.build(cursor) reads a row of that table back through the private cursor constructor.
 * Builder's other methods assemble a new answer in memory from owner, field, option, text and row
 * id. The Parcel constructor and writeToParcel let the object pass between Android components and
 * must keep the same field order.
 */
package com.pridenor.rc2module.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

public class RC2FieldAnswer implements Parcelable{
    /**
     * Shared by all instances, built on the first objectMapping call and returned again on every
     * later call.
     */
    private static JsonToDatabaseModelMapping mapping;
    /**
     * ownerId and fieldId are final, so each constructor has to assign them exactly once.
     */
    private final Integer ownerId;
    private final Integer fieldId;
    private Integer fieldAnswerId;
    private Integer optionId;
    private Integer selectionOrder;
    private String answer;
    private String strippedAnswer;
    private Integer sorting;
    private String fieldLabel;
    private FormQuestion.AnswerType answerType;
    private String ownerType;
    private String answerTypeString;

    private RC2FieldAnswer(final WonderfulCursorWrapper cursorWrapper) {
        fieldAnswerId = cursorWrapper.integerForColumnName("fieldanswerid");
        ownerId = cursorWrapper.integerForColumnName("ownerid");
        fieldId = cursorWrapper.integerForColumnName("fieldid");
        // linkedanswerid may come back as a String or an Integer, so its type is checked before it
        // becomes optionId; any other type, including null, leaves optionId null.
        Object object = cursorWrapper.valueForColumnName("linkedanswerid");
        // An empty string or the literal text "null" counts as no option and becomes 0, so ""
        // gives 0 while "17" falls through to the parse below and gives 17.
        if (object instanceof String && (TextUtils.isEmpty((String) object) || "null".equals(object))) {
            optionId = 0;
        }
        else if (object instanceof Integer) {
            optionId = (Integer)object;
        }
        else if (object instanceof String) {
            // Integer.valueOf throws NumberFormatException for text that is not a whole number,
            // such as "abc".
            optionId = Integer.valueOf((String)object);
        }
        answer = cursorWrapper.stringForColumnName("answer");
        selectionOrder = cursorWrapper.integerForColumnName("selectionorder");
        fieldLabel = cursorWrapper.stringForColumnName("label");
        sorting = cursorWrapper.integerForColumnName("sorting");
        ownerType = cursorWrapper.stringForColumnName("ownertype");

        //noinspection ConstantConditions
        answerTypeString = cursorWrapper.stringForColumnName("answertype");
        // answerType is resolved only when the column has text; otherwise it stays null until
        // getAnswerType substitutes TEXT.
        if (answerTypeString != null) {
            answerType = FormQuestion.AnswerType.Companion.toAnswerType(answerTypeString);
        }
    }

    /**
     * Used by Builder.build(); fields it does not take, such as label, sorting and selectionOrder,
     * stay null.
     */
    private RC2FieldAnswer(final Integer ownerId, final Integer fieldId, final Integer optionId, final String answer) {
        this.ownerId = ownerId;
        this.fieldId = fieldId;
        this.optionId = optionId;
        this.answer = answer;
    }

    /**
     * Table and column names here must match those the cursor constructor reads for the same data,
     * such as ownerid, fieldid and linkedanswerid.
     */
    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("fieldanswers");
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "fieldanswerid");
            mapping.mapJsonKeyToColumn("owner_id", "ownerid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("field_id", "fieldid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("selection_order", "selectionorder", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("linked_answer_type", "linkedanswertype", JsonPropertyMapping.ExpectedJsonType.String);
            // linked_answer_id, with field_answer_id given as the fallback key, fills the
            // linkedanswerid column that the cursor constructor turns into optionId.
            mapping.mapJsonStringToColumnWithFallback("linked_answer_id", "field_answer_id", "linkedanswerid");
            mapping.mapJsonStringToColumn("answer", "answer", "");
            mapping.mapJsonStringToColumn("owner_type", "ownertype", "");
            mapping.mapJsonKeyToColumn("offline_exists", "offlineexists", JsonPropertyMapping.ExpectedJsonType.Number);
        }
        return mapping;
    }

    @Override
    public String toString() {
        // Returns the trimmed answer, so "  yes " prints as "yes", and an empty string rather than
        // null when there is no answer.
        if(TextUtils.isEmpty(getAnswer())){
            return "";
        }
        return getAnswer().trim();
    }

    public Integer getFieldAnswerId() {
        return fieldAnswerId;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public int getFieldId() {
        //noinspection ConstantConditions
        return fieldId;
    }

    public String getFieldLabel() {
        return fieldLabel;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public FormQuestion.AnswerType getAnswerType() {
        // Falls back to TEXT and stores it, so later calls return the same value even when no
        // answer type was loaded or set.
        if (answerType == null) {
            answerType = FormQuestion.AnswerType.TEXT;
        }
        return answerType;
    }

    public void setAnswerType(final FormQuestion.AnswerType answerType) {
        this.answerType = answerType;
    }

    public Integer getOptionId() {
        return optionId;
    }

    public Integer getSelectionOrder() {
        return selectionOrder;
    }

    public Integer getSorting() {
        return sorting;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getAnswerTypeString() {
        return answerTypeString;
    }

    /**
     * Either wraps a cursor row through build(cursor), or collects owner, field, option, text and
     * row id for build(); values never set stay null in the result.
     */
    public static class Builder implements BaseBuilder<RC2FieldAnswer> {
        private Integer ownerId;
        private Integer fieldId;
        private Integer optionId;
        private Integer fieldAnswerId;
        private String answer;

        @Override
        public RC2FieldAnswer build(final WonderfulCursorWrapper cursor) {
            return new RC2FieldAnswer(cursor);
        }

        public Builder createAnswer(final Integer ownerId, final Integer fieldId, final Integer optionId) {
            this.ownerId = ownerId;
            this.fieldId = fieldId;
            this.optionId = optionId;
            return this;
        }

        public Builder setAnswer(String answer) {
            this.answer = answer;
            return this;
        }

        public Builder setFieldAnswerId(Integer fieldAnswerId) {
            this.fieldAnswerId = fieldAnswerId;
            return this;
        }

        public RC2FieldAnswer build() {
            RC2FieldAnswer rc2FieldAnswer = new RC2FieldAnswer(ownerId, fieldId, optionId, answer);
            // fieldAnswerId has no constructor parameter, so it is copied in after construction; a
            // new answer not yet stored can leave it null.
            rc2FieldAnswer.fieldAnswerId = fieldAnswerId;
            return rc2FieldAnswer;
        }
    }




    /**
     * Reads fields in exactly the order writeToParcel writes them; each nullable Integer is
     * preceded by a flag byte, 0 meaning null and 1 meaning an int follows.
     */
    protected RC2FieldAnswer(Parcel in) {
        fieldAnswerId = in.readByte() == 0x00 ? null : in.readInt();
        ownerId = in.readByte() == 0x00 ? null : in.readInt();
        fieldId = in.readByte() == 0x00 ? null : in.readInt();
        optionId = in.readByte() == 0x00 ? null : in.readInt();
        selectionOrder = in.readByte() == 0x00 ? null : in.readInt();
        fieldLabel = in.readString();
        answerType = (FormQuestion.AnswerType) in.readValue(FormQuestion.AnswerType.class.getClassLoader());
        answer = in.readString();
        strippedAnswer = in.readString();
        ownerType = in.readString();
        sorting = in.readByte() == 0x00 ? null : in.readInt();
        answerTypeString = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable Integer is written as a flag byte then the value, so fieldAnswerId 5
        // becomes 0x01 then 5 and null becomes a single 0x00; any reordering here needs the same
        // change in the Parcel constructor.
        if (fieldAnswerId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(fieldAnswerId);
        }
        if (ownerId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(ownerId);
        }
        if (fieldId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(fieldId);
        }
        if (optionId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(optionId);
        }
        if (selectionOrder == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(selectionOrder);
        }
        dest.writeString(fieldLabel);
        // The enum goes through writeValue, which the Parcel constructor reads back with readValue
        // and a cast.
        dest.writeValue(answerType);
        dest.writeString(answer);
        dest.writeString(strippedAnswer);
        dest.writeString(ownerType);
        if (sorting == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(sorting);
        }
        dest.writeString(answerTypeString);
    }

    @SuppressWarnings("unused")
    public static final Creator<RC2FieldAnswer> CREATOR = new Creator<RC2FieldAnswer>() {
        @Override
        public RC2FieldAnswer createFromParcel(Parcel in) {
            return new RC2FieldAnswer(in);
        }

        @Override
        public RC2FieldAnswer[] newArray(int size) {
            return new RC2FieldAnswer[size];
        }
    };
}

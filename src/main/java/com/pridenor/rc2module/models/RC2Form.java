/*
 * Models a form read from the forms table, with its name, type, sorting, slug and a string of
 * disclaimer ids. objectMapping describes how server JSON fills that table, and
 * Builder.build(cursor) turns a row back into an object through the private cursor constructor.
 * Two forms are equal when their formId matches, and the selection methods expose that id and the
 * name as item id and text. The Parcel constructor and writeToParcel move the same six fields in
 * the same order.
 */
package com.pridenor.rc2module.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import com.pridenor.rc2module.utils.SelectionInterface;

public class RC2Form implements SelectionInterface {
    private static JsonToDatabaseModelMapping mapping;
    private Integer formId;
    private String name;
    private String slug;
    private String formType;
    private Integer sorting;
    private String disclaimerIds;
    public static final String USER_FORMS = "user_collection";
    public static final String EVALUATIONS = "evaluation";


    public static final String DISCLAIMERS_DELIMITER = ",";

    private RC2Form(final WonderfulCursorWrapper cursorWrapper) {
        formId = cursorWrapper.integerForColumnName("formid");
        name = cursorWrapper.stringForColumnName("formname");
        formType = cursorWrapper.stringForColumnName("formtype");
        sorting = cursorWrapper.integerForColumnName("sorting");
        // Holds the disclaimers column as text; objectMapping fills that column from the
        // disclaimer_ids JSON array.
        disclaimerIds = cursorWrapper.stringForColumnName("disclaimers");
        slug = cursorWrapper.stringForColumnName("slug");
    }

    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("forms");
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "formid");
            // The JSON name key fills the formname column, which the cursor constructor reads as
            // name.
            mapping.mapJsonStringToColumnWithFallback("name", "name", "formname");
            mapping.mapJsonKeyToColumn("form_type", "formtype", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("sorting", "sorting", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("disclaimer_ids", "disclaimers", JsonPropertyMapping.ExpectedJsonType.JsonArray);
            // slug is the only key here mapped with the preserve-null variant.
            mapping.mapJsonKeyToColumnPreserveNull("slug", "slug", JsonPropertyMapping.ExpectedJsonType.String);
        }
        return mapping;
    }

    public int getSorting() {
        return sorting;
    }

    public int getFormId() {
        return formId;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getDisclaimerIds() {
        return disclaimerIds;
    }

    /**
     * True only for a non-null, non-empty string, so a missing value and an empty one both mean no
     * disclaimers.
     */
    public boolean hasDisclaimers(){
        //noinspection ConstantConditions
        return !TextUtils.isEmpty(disclaimerIds);
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public boolean equals(Object o) {
        // After the identity and class checks only formId decides, so two forms with different
        // names but the same id are equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RC2Form rc2Form = (RC2Form) o;
        //noinspection ConstantConditions
        return formId.equals(rc2Form.formId);

    }

    @Override
    public int hashCode() {
        // Hashes formId alone, matching equals.
        return formId.hashCode();
    }

    @Override
    public long getItemId() {
        return getFormId();
    }

    @Override
    public String getItemText() {
        return getName();
    }

    public static class Builder implements BaseBuilder<RC2Form> {
        @Override
        public RC2Form build(final WonderfulCursorWrapper cursor) {
            return new RC2Form(cursor);
        }
    }


    /**
     * Reads in writeToParcel's order; formId and sorting are plain ints with no null flag.
     */
    protected RC2Form(Parcel in) {
        formId = in.readInt();
        name = in.readString();
        formType = in.readString();
        sorting = in.readInt();
        disclaimerIds = in.readString();
        slug = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(formId);
        dest.writeString(name);
        dest.writeString(formType);
        dest.writeInt(sorting);
        dest.writeString(disclaimerIds);
        dest.writeString(slug);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<RC2Form> CREATOR = new Parcelable.Creator<RC2Form>() {
        @Override
        public RC2Form createFromParcel(Parcel in) {
            return new RC2Form(in);
        }

        @Override
        public RC2Form[] newArray(int size) {
            return new RC2Form[size];
        }
    };
}

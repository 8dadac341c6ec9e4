/*
 * Represents one evaluation, in which an answering user fills in a form about a subject user. It
 * is loaded from an evaluations cursor row or built directly from ids through Builder. inject
 * passes the object to ModelsComponent. userPreferences, which is not declared here, supplies the
 * logged-in user's id and full name; the evaluator methods use them to detect and rename the
 * current user. Status strings drive the completed and draft checks. Timestamps are kept as text
 * and converted from UTC to the device zone on demand. The Parcelable pair writes each nullable
 * Integer as a presence byte followed by its value and reads the fields back in the same order.
 */
package com.pridenor.rc2module.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import com.pridenor.rc2module.R;
import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.database.RC2EvaluationDao;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class RC2Evaluation extends Model<RC2EvaluationDao> implements Parcelable {

    /**
     * Built by the first objectMapping call and reused by all later calls.
     */
    private static JsonToDatabaseModelMapping mapping;

    /**
     * Status values compared against the status column. isCompleted uses STATUS_COMPLETED, and
     * isDraft compares with the literal "draft".
     */
    public static final String STATUS_COMPLETED = "completed";
    public static final String STATUS_OFFLINE = "offline";
    public static final String STATUS_DRAFT = "draft";

    public static class Builder implements BaseBuilder<RC2Evaluation> {
        @Override
        public RC2Evaluation build(WonderfulCursorWrapper cursor) {
            return new RC2Evaluation(cursor);
        }

        /**
         * Status, timestamps and event name stay null on the result, so isCompleted returns false
         * for it.
         */
        public RC2Evaluation build(Integer formRequestId, Integer formId, Integer evaluatorId, String formName, String evaluator, Integer subjectId) {
            return new RC2Evaluation(formRequestId, formId, evaluatorId, formName, evaluator, subjectId);
        }
    }

    private Integer formRequestId;
    private Integer formId;
    private Integer evaluatorId;
    private String formName;
    private String evaluator;
    private Integer subjectId;
    private String status;
    private String createdAt;
    private String updatedAt;
    private String dateString;
    private String eventName;

    @Override
    protected void inject(ModelsComponent modelsComponent) {
        modelsComponent.inject(this);
    }

    private RC2Evaluation(WonderfulCursorWrapper cursor) {
        // evaluationid is the primary key that objectMapping fills from the JSON id.
        this.formRequestId = cursor.integerForColumnName("evaluationid");
        this.formId = cursor.integerForColumnName("formid");
        // ownerid holds the answering user, from answering_user_id in objectMapping.
        this.evaluatorId = cursor.integerForColumnName("ownerid");
        this.formName = cursor.stringForColumnName("formname");
        // Joins first and last name with a space. When both columns are null, concatenation gives
        // the text "null null", which the evaluator getters treat as a missing evaluator.
        this.evaluator = cursor.stringForColumnName("firstname") + " " + cursor.stringForColumnName("lastname");
        // userid holds the subject user, from subject_user_id in objectMapping.
        this.subjectId = cursor.integerForColumnName("userid");
        this.status = cursor.stringForColumnName("status");
        this.createdAt = cursor.stringForColumnName("createdat");
        this.updatedAt = cursor.stringForColumnName("updatedat");
        // The name column is not among those objectMapping writes to evaluations, so the cursor
        // row must supply it alongside the evaluation columns.
        this.eventName = cursor.stringForColumnName("name");
    }

    private RC2Evaluation(Integer formRequestId, Integer formId, Integer evaluatorId, String formName, String evaluator, Integer subjectId) {
        this.formRequestId = formRequestId;
        this.formId = formId;
        this.evaluatorId = evaluatorId;
        this.formName = formName;
        this.evaluator = evaluator;
        this.subjectId = subjectId;
    }

    public static JsonToDatabaseModelMapping objectMapping() {
        if(mapping == null) {
            mapping = new JsonToDatabaseModelMapping("evaluations");
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "evaluationid");
            mapping.mapJsonKeyToColumn("form_id", "formid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("answering_user_id", "ownerid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("subject_user_id", "userid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("event_id", "eventid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("status", "status", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("created_at", "createdat", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("updated_at", "updatedat", JsonPropertyMapping.ExpectedJsonType.String);
        }
        return mapping;
    }

    @Override
    public String getTable() {
        return "evaluations";
    }

    /**
     * Turns a null id into 0 and stores it, so later reads, toString and parcelling also see 0.
     */
    public Integer getFormRequestId() {
        if (formRequestId == null) {
            formRequestId = 0;
        }
        return formRequestId;
    }

    public String getFormName() {
        return formName;
    }

    public Integer getEvaluatorId() {
        return evaluatorId;
    }

    /**
     * Unboxes evaluatorId, so the id must not be null.
     */
    public boolean isEvaluatorLoggedInUser() {
        return getEvaluatorId().intValue() == userPreferences.getMyUserId();
    }

    public Integer getFormId() {
        return formId;
    }

    /**
     * For the logged-in user, the stored name is replaced with their current full name. Otherwise
     * "null null" is replaced with the evaluator_missing string. The replacement is written back
     * into evaluator, so later calls, toString and parcelling see it.
     */
    public String getEvaluator() {
        if (evaluatorId.intValue() == userPreferences.getMyUserId()) {
            evaluator = (String)userPreferences.getMyFullName().get();
        } else if ("null null".equalsIgnoreCase(evaluator)) {
            evaluator = RC2Module.getContext().getString(R.string.evaluator_missing);
        }
        return evaluator;
    }

    /**
     * Checks the raw field instead of calling getEvaluator, so a missing name takes priority even
     * for the logged-in user. Otherwise it fills formatResId with the name as the first argument.
     * The second argument is the selfResId text for the logged-in user and an empty string for
     * anyone else.
     */
    public String getFormattedEvaluatorString(Context context, int selfResId, int formatResId){
        if ("null null".equalsIgnoreCase(evaluator)) {
            return context.getString(R.string.evaluator_missing);
        }
        String selfString = isEvaluatorLoggedInUser() ? context.getString(selfResId) : "";
        return context.getString(formatResId, isEvaluatorLoggedInUser() ? (String)userPreferences.getMyFullName().get() : evaluator, selfString);
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    //============================== Useful for Debugging ==============================\\
    public String toString() {
        return "RC2Evaluation{" +
                "formRequestId=" + formRequestId +
                ", formId=" + formId +
                ", evaluatorId=" + evaluatorId +
                ", formName='" + formName + '\'' +
                ", evaluator='" + evaluator + '\'' +
                '}';
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdateAtFormattedString() {
        return getTimeFormattedString(getUpdatedAt());
    }

    /**
     * Parses time in the yyyy-MM-dd HH:mm:ss pattern as UTC, moves it to the device's default
     * zone, and prints weekday, month, day, year, 12-hour time, AM/PM marker and zone. Text that
     * does not match the pattern makes parseDateTime throw IllegalArgumentException.
     */
    private String getTimeFormattedString(String time) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        String parseZone = "UTC";
        return DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.forID(parseZone)) // Parsing from UTC to Local time
                .parseDateTime(time).withZone(DateTimeZone.getDefault())
                .toString("EEE, MMM d, YYYY h:mm aa z");
    }

    /**
     * Compares the raw timestamp strings, ignoring case. Identical created and updated text counts
     * as not updated. updatedAt must not be null.
     */
    public boolean isUpdated() {
        return !getUpdatedAt().equalsIgnoreCase(getCreatedAt());
    }

    public boolean isCompleted() {
        // Only the "completed" status counts as completed; null, "draft" and "offline" do not.
        return STATUS_COMPLETED.equals(status);
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * Unlike isCompleted, this calls equals on status itself, so status must not be null.
     */
    public boolean isDraft() {
        return status.equals("draft");
    }

    //============================== Parcelable ==============================\\

    protected RC2Evaluation(Parcel in) {
        // Each nullable Integer is preceded by a byte: 0 means null and nothing follows, 1 means
        // an int follows. Reads must match writeToParcel field by field, or every later field
        // shifts.
        if (in.readByte() == 0) {
            formRequestId = null;
        } else {
            formRequestId = in.readInt();
        }
        if (in.readByte() == 0) {
            formId = null;
        } else {
            formId = in.readInt();
        }
        if (in.readByte() == 0) {
            evaluatorId = null;
        } else {
            evaluatorId = in.readInt();
        }
        formName = in.readString();
        evaluator = in.readString();
        if (in.readByte() == 0) {
            subjectId = null;
        } else {
            subjectId = in.readInt();
        }
        status = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        dateString = in.readString();
        eventName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the parcel layout. Adding a field means adding it at the
        // same position in the Parcel constructor.
        if (formRequestId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(formRequestId);
        }
        if (formId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(formId);
        }
        if (evaluatorId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(evaluatorId);
        }
        dest.writeString(formName);
        dest.writeString(evaluator);
        if (subjectId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subjectId);
        }
        dest.writeString(status);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(dateString);
        dest.writeString(eventName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RC2Evaluation> CREATOR = new Creator<RC2Evaluation>() {
        @Override
        public RC2Evaluation createFromParcel(Parcel in) {
            return new RC2Evaluation(in);
        }

        @Override
        public RC2Evaluation[] newArray(int size) {
            return new RC2Evaluation[size];
        }
    };
}

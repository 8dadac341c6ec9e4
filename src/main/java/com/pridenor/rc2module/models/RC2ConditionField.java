/*
 * Turns one condition-field row from a database cursor into an object through Builder. The
 * constructor reads the condition and field ids and the type and action strings, and parses a
 * comma-separated answers column into a set of integer ids. objectMapping lazily builds one shared
 * description of how JSON keys map to columns of the conditionfields table. The type and action
 * getters turn the stored lower-case strings into enums and fall back to a fixed value when a
 * string is unrecognised.
 */
package com.pridenor.rc2module.models;

import android.text.TextUtils;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import java.util.HashSet;
import java.util.Set;

public class RC2ConditionField {

    /**
     * Created on the first objectMapping call and returned unchanged by every later call.
     */
    private static JsonToDatabaseModelMapping mapping;

    public enum ConditionType {
        IF, THEN, DEFAULT
    }

    public enum ConditionAction {
        SHOW, HIDE, RESTRICT_ANSWERS
    }

    public static class Builder implements BaseBuilder<RC2ConditionField> {
        @Override
        public RC2ConditionField build(WonderfulCursorWrapper cursor) {
            return new RC2ConditionField(cursor);
        }
    }

    private RC2ConditionField(WonderfulCursorWrapper cursor) {
        this.conditionId = cursor.integerForColumnName("conditionid");
        this.fieldId = cursor.integerForColumnName("fieldid");
        this.conditionType = cursor.stringForColumnName("conditiontype");
        this.conditionAction = cursor.stringForColumnName("conditionaction");
        // A value such as "3,8" gives the set {3, 8}, and a repeated id is kept once. An empty or
        // null column leaves the set empty.
        String answersAsCommaSeparatedString = cursor.stringForColumnName("answers");
        answers = new HashSet<>();
        if (!TextUtils.isEmpty(answersAsCommaSeparatedString)) {
            for (String answerIdAsString : answersAsCommaSeparatedString.split(",")) {
                // Pieces are not trimmed, so "3, 8" throws NumberFormatException on " 8", as does
                // any non-numeric piece.
                answers.add(Integer.valueOf(answerIdAsString));
            }
        }
    }

    public static JsonToDatabaseModelMapping objectMapping() {
        if(mapping == null) {
            mapping = new JsonToDatabaseModelMapping("conditionfields");
            // The JSON id becomes the primary key conditionfieldid, which the constructor does not
            // read.
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "conditionfieldid");
            mapping.mapJsonKeyToColumn("condition_id", "conditionid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("field_id", "fieldid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("condition_type", "conditiontype", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("condition_action", "conditionaction", JsonPropertyMapping.ExpectedJsonType.String);
            // The constructor parses this column as comma-separated integer ids.
            mapping.mapJsonKeyToColumn("answers", "answers", JsonPropertyMapping.ExpectedJsonType.JsonArray);

        }
        return mapping;
    }

    private Integer conditionId;
    private Integer fieldId;
    private String conditionType;
    private String conditionAction;
    private Set<Integer> answers;

    public Integer getConditionId() {
        return conditionId;
    }

    public Integer getFieldId() {
        return fieldId;
    }

    public ConditionType getConditionType() {
        // Unrecognised strings fall back to IF, the same as "if". A null conditionType throws
        // NullPointerException, because switching on a null String does.
        switch (conditionType) {
            case "default":
                return ConditionType.DEFAULT;
            case "then":
                return ConditionType.THEN;
            case "if":
                return ConditionType.IF;
            default:
                return ConditionType.IF;
        }
    }

    public ConditionAction getConditionAction() {
        switch (conditionAction) {
            // The default label sits above "show" and falls through to it, so any unrecognised
            // string yields SHOW. A null string throws NullPointerException.
            default:
            case "show":
                return ConditionAction.SHOW;
            case "hide":
                return ConditionAction.HIDE;
            case "restrict_answers":
                return ConditionAction.RESTRICT_ANSWERS;
        }
    }

    /**
     * Returns the field itself, so changes a caller makes to the set change this object.
     */
    public Set<Integer> getAnswers() {
        return answers;
    }

    @Override
    public String toString() {
        return "RC2ConditionFields{" +
                "conditionId=" + conditionId +
                ", fieldId=" + fieldId +
                ", conditionType='" + conditionType + '\'' +
                ", conditionAction='" + conditionAction + '\'' +
                ", answers=" + answers +
                '}';
    }
}

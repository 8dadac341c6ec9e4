/*
 * Models one complete action row from the completeactions table: the ids it links to and its flags
 * for drafts, feedback text and reasons. objectMapping maps server JSON into that table without a
 * primary key entry, and the cursor constructor reads the columns back, including the local _id.
 * That _id is the key getAssignees hands to RC2CompleteActionDao, which is looked up lazily
 * through DaoManager by table name and cached on the instance. The hasAssignees flag comes from
 * neither the cursor nor JSON; a caller sets it, and it survives Parcel along with the ids and
 * flags.
 */
package com.pridenor.rc2module.models;

import android.os.Parcel;
import android.os.Parcelable;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import com.pridenor.rc2module.database.CompleteActionAssigneesDao;
import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2CompleteActionDao;

import io.reactivex.Observable;

import java.util.List;

public class RC2CompleteAction implements Parcelable {

    private Integer id;
    private Integer actionId;
    private Integer activityId;
    private Integer formId;
    private Integer formRequestId;
    private Integer emailTemplateId;
    private Integer taskId;
    private boolean canSaveAsDraft;
    private boolean allowFeedbackText;
    private boolean feedbackTextRequired;
    private boolean allowReasons;
    private boolean reasonsRequired;

    /**
     * Only set through hasAssignees(boolean) or the Parcel constructor; otherwise false.
     */
    private boolean hasAssignees;

    /**
     * Each DAO is resolved on first use by its getter below; DAOs are not parcelled, so an
     * unparcelled action looks them up again.
     */
    private CompleteActionAssigneesDao completeActionAssigneesDao;
    private RC2CompleteActionDao completeActionDao;

    private static JsonToDatabaseModelMapping mapping;

    /**
     * The _id column is the local row id and has no entry in the JSON mapping.
     */
    private RC2CompleteAction(WonderfulCursorWrapper cursorWrapper) {
        this.id = cursorWrapper.integerForColumnName("_id");
        this.actionId = cursorWrapper.integerForColumnName("actionid");
        this.activityId = cursorWrapper.integerForColumnName("activityid");
        this.formId = cursorWrapper.integerForColumnName("formid");
        this.formRequestId = cursorWrapper.integerForColumnName("formrequestid");
        this.emailTemplateId = cursorWrapper.integerForColumnName("emailtemplateid");
        this.taskId = cursorWrapper.integerForColumnName("taskid");
        this.canSaveAsDraft = cursorWrapper.booleanForColumnName("cansaveasdraft");
        this.allowFeedbackText = cursorWrapper.booleanForColumnName("allowfeedbacktext");
        this.feedbackTextRequired = cursorWrapper.booleanForColumnName("feedbacktextrequired");
        this.allowReasons = cursorWrapper.booleanForColumnName("allowreasons");
        this.reasonsRequired = cursorWrapper.booleanForColumnName("reasonsrequired");
    }

    /**
     * Each entry maps an id key as a number or a flag key as a boolean; later calls reuse the
     * cached mapping.
     */
    @SuppressWarnings("unused")
    public static JsonToDatabaseModelMapping objectMapping() {
        if(mapping == null) {
            mapping = new JsonToDatabaseModelMapping("completeactions");

            mapping.mapJsonKeyToColumn("action_id", "actionid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("activity_id", "activityid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("form_id", "formid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("form_request_id", "formrequestid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("email_template_id", "emailtemplateid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("task_id", "taskid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("can_save_as_draft", "cansaveasdraft", JsonPropertyMapping.ExpectedJsonType.Boolean);
            mapping.mapJsonKeyToColumn("allow_feedback_text", "allowfeedbacktext", JsonPropertyMapping.ExpectedJsonType.Boolean);
            mapping.mapJsonKeyToColumn("feedback_text_required", "feedbacktextrequired", JsonPropertyMapping.ExpectedJsonType.Boolean);
            mapping.mapJsonKeyToColumn("allow_reasons", "allowreasons", JsonPropertyMapping.ExpectedJsonType.Boolean);
            mapping.mapJsonKeyToColumn("reasons_required", "reasonsrequired", JsonPropertyMapping.ExpectedJsonType.Boolean);

        }

        return mapping;
    }

    public Integer getActionId() {
        return actionId;
    }

    public Integer getActivityId() {
        return activityId;
    }

    /**
     * Passes this row's local id, not actionId, to the DAO, so id must be set, as it is by the
     * cursor and Parcel constructors.
     */
    public Observable<List<RC2User>> getAssignees() {
        return getCompleteActionDao().getAssignees(this.id);
    }

    public Integer getEmailTemplateId() {
        return emailTemplateId;
    }

    public Integer getFormId() {
        return formId;
    }

    public Integer getFormRequestId() {
        return formRequestId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public boolean canSaveAsDraft() {
        return canSaveAsDraft;
    }

    /**
     * A null or non-positive id means no template: 0 gives false and 7 gives true.
     */
    public boolean hasEmailTemplate() {
        return emailTemplateId != null && emailTemplateId > 0;
    }

    public boolean allowFeedbackText() {
        return allowFeedbackText;
    }

    public boolean feedbackTextRequired() {
        return feedbackTextRequired;
    }

    public boolean allowReasons() {
        return allowReasons;
    }

    public boolean reasonsRequired() {
        return reasonsRequired;
    }

    private CompleteActionAssigneesDao getCompleteActionAssigneesDao() {
        if(completeActionAssigneesDao == null) {
            // The cast expects DaoManager to hold this DAO type under that name; any other type
            // throws ClassCastException here.
            completeActionAssigneesDao = (CompleteActionAssigneesDao) DaoManager.getDaoManager().getDao("completeactionassignees");
        }

        return completeActionAssigneesDao;
    }

    private RC2CompleteActionDao getCompleteActionDao() {
        if(completeActionDao == null) {
            completeActionDao = (RC2CompleteActionDao) DaoManager.getDaoManager().getDao("completeactions");
        }

        return completeActionDao;
    }

    /**
     * Setter and getter share the name hasAssignees and differ only by the parameter.
     */
    public void hasAssignees(boolean hasAssignees) {
        this.hasAssignees = hasAssignees;
    }

    public boolean hasAssignees() {
        return hasAssignees;
    }

    /*
    Parcelable Implementation
     */

    protected RC2CompleteAction(Parcel in) {
        // Reads in writeToParcel's order: three required ids, then four nullable ids through
        // readValue, then six flags as bytes, where any nonzero byte means true.
        id = in.readInt();
        actionId = in.readInt();
        activityId = in.readInt();
        emailTemplateId = (Integer) in.readValue(Integer.class.getClassLoader());
        formId = (Integer) in.readValue(Integer.class.getClassLoader());
        formRequestId = (Integer) in.readValue(Integer.class.getClassLoader());
        taskId = (Integer) in.readValue(Integer.class.getClassLoader());
        canSaveAsDraft = in.readByte() != 0;
        allowFeedbackText = in.readByte() != 0;
        feedbackTextRequired = in.readByte() != 0;
        allowReasons = in.readByte() != 0;
        reasonsRequired = in.readByte() != 0;
        hasAssignees = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id, actionId and activityId are unboxed and must be non-null. The optional ids
        // (emailTemplateId, formId, formRequestId, taskId) are written as values, so null is kept.
        dest.writeInt(id);
        dest.writeInt(actionId);
        dest.writeInt(activityId);
        // emailTemplateId is written before formId, unlike the field order, and the Parcel
        // constructor reads it in that same position; keep both sides aligned.
        dest.writeValue(emailTemplateId);
        dest.writeValue(formId);
        dest.writeValue(formRequestId);
        dest.writeValue(taskId);
        dest.writeByte((byte) (canSaveAsDraft ? 1 : 0));
        dest.writeByte((byte) (allowFeedbackText ? 1 : 0));
        dest.writeByte((byte) (feedbackTextRequired ? 1 : 0));
        dest.writeByte((byte) (allowReasons ? 1 : 0));
        dest.writeByte((byte) (reasonsRequired ? 1 : 0));
        dest.writeByte((byte) (hasAssignees ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RC2CompleteAction> CREATOR = new Creator<RC2CompleteAction>() {
        @Override
        public RC2CompleteAction createFromParcel(Parcel in) {
            return new RC2CompleteAction(in);
        }

        @Override
        public RC2CompleteAction[] newArray(int size) {
            return new RC2CompleteAction[size];
        }
    };

    /**
     * Exposes the private cursor constructor through BaseBuilder.
     */
    public static class Builder implements BaseBuilder<RC2CompleteAction> {

        @Override
        public RC2CompleteAction build(WonderfulCursorWrapper cursorWrapper) {
            return new RC2CompleteAction(cursorWrapper);
        }
    }
}

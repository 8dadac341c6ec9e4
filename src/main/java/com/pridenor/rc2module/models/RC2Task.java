/*
 * Holds one task row read from a database cursor and turns its dates, color and names into display
 * values. JSON is written into the "tasks" table through the static mapping, and the cursor
 * constructor reads those columns plus subject, assignee, previous-assignee and activity columns
 * that the mapping does not write. The task's own due date takes precedence over the activity due
 * date in every due-date method. The Parcel constructor and writeToParcel carry all sixteen stored
 * fields in one fixed order, but not the cached assigned-date object, which is rebuilt on demand.
 */
package com.pridenor.rc2module.models;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;
import co.mimelix.wonderfulwriter.transformations.ChildIDTransformation;

import com.pridenor.rc2module.R;
import com.pridenor.rc2module.database.RC2TaskDao;
import com.pridenor.rc2module.utils.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class RC2Task extends Model<RC2TaskDao> implements Parcelable
{
    /**
     * Gives generic query code a way to create an RC2Task from a cursor, since the cursor
     * constructor is private.
     */
    public static class Builder implements BaseBuilder<RC2Task>
    {
        @Override
        public RC2Task build(final WonderfulCursorWrapper cursor)
        {
            return new RC2Task(cursor);
        }
    }

    @Override
    protected void inject(final ModelsComponent modelsComponent)
    {
        modelsComponent.inject(this);
    }

    @Override
    public String getTable()
    {
        // Matches the table name given to the JSON mapping, so rows written from JSON are the ones
        // read back here.
        return "tasks";
    }

    private static JsonToDatabaseModelMapping mapping;

    public static JsonToDatabaseModelMapping objectMapping()
    {
        // The mapping is built on the first call and the same instance is returned afterwards.
        if (mapping == null)
        {
            mapping = new JsonToDatabaseModelMapping("tasks");
            // The JSON "id" number becomes the taskid primary key, which the cursor constructor
            // reads back as taskId.
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "taskid");
            mapping.mapJsonKeyToColumn("status", "status", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("color", "color", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("due_date", "taskduedate", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("assigned_date", "assigned", JsonPropertyMapping.ExpectedJsonType.String);
            // The assignee arrives as a JSON object rather than a number, and
            // ChildIDTransformation turns it into the value stored in assigneeid.
            mapping.mapJsonKeyToColumnWithTransformation("assignee", "assigneeid",
                                                         JsonPropertyMapping.ExpectedJsonType.Json,
                                                         new ChildIDTransformation());
            mapping.mapJsonKeyToColumnWithTransformation("previous_assignee", "previousAssigneeId",
                                                         JsonPropertyMapping.ExpectedJsonType.Json,
                                                         new ChildIDTransformation());
        }

        return mapping;
    }

    private final Integer taskId;
    private final Integer assigneeId;
    private final String status;
    private final String color;
    private final String dueDate;
    private final String assignedDate;
    private final Integer subjectId;
    private final String subjectName;
    private final String subjectLastName;
    private final String subjectEmail;
    private final String assigneeName;
    private final String activityDueDate;
    private final String previousAssigneeName;
    private final Integer previousAssigneeId;
    private final Integer activityId;
    private final Integer eventId;

    private RC2Task(final WonderfulCursorWrapper cursor)
    {
        taskId = cursor.integerForColumnName("taskid");
        assigneeId = cursor.integerForColumnName("assigneeid");
        previousAssigneeId = cursor.integerForColumnName("previousAssigneeId");
        status = cursor.stringForColumnName("status");
        color = cursor.stringForColumnName("color");
        final String cursorTaskDueDate = cursor.stringForColumnName("taskduedate");
        // A stored text "null" counts as no due date, which lets getActivityDueDateObject fall
        // back to the activity due date.
        dueDate = "null".equals(cursorTaskDueDate) ? null : cursorTaskDueDate;
        assignedDate = cursor.stringForColumnName("assigned");
        subjectId = cursor.integerForColumnName("subjectid");
        final String stringForColumnName = cursor.stringForColumnName("firstname");
        subjectLastName = cursor.stringForColumnName("lastname");
        // String concatenation writes a null part as the text "null", so a first name "Ann" with a
        // null last name gives "Ann null".
        subjectName = stringForColumnName + " " + subjectLastName;
        subjectEmail = cursor.stringForColumnName("email");
        // valueForColumnName results are joined with a space, so the same "null" text appears when
        // either name column is null.
        assigneeName = cursor.valueForColumnName("assigneeFirstName") + " " + cursor.valueForColumnName("assigneeLastName");
        previousAssigneeName = cursor.valueForColumnName("previousAssigneeFirstName") + " " + cursor.valueForColumnName("previousAssigneeLastName");
        final String cursorActivityDueDate = cursor.stringForColumnName("duedate");
        // Same "null"-text rule as the task due date, so activityDueDate is either a real value or
        // null.
        activityDueDate = TextUtils.equals(cursorActivityDueDate, "null") ? null : cursorActivityDueDate;
        activityId = cursor.integerForColumnName("activityid");
        eventId = cursor.integerForColumnName("eventid");
    }

    public Integer getTaskId()
    {
        return taskId;
    }

    public Integer getAssigneeId()
    {
        return assigneeId;
    }

    public String getStatus()
    {
        return status;
    }

    /**
     * @return the task color parsed from its hex string, or 0 if the task has no color
     */
    public int getColor()
    {
        if (hasTaskColor())
        {
            // The stored color has no leading '#', so "FF0000" becomes "#FF0000" and parses to
            // opaque red; parseColor throws if the text is not a color it recognizes.
            return Color.parseColor(String.format("#%s", color));
        }

        return 0;
    }
    /**
     * Only null or an empty string count as no color.
     */
    public boolean hasTaskColor()
    {
        return !TextUtils.isEmpty(color);
    }

    public CharSequence getFormattedDueDate(final Context context)
    {
        // Returns null when neither due date is set, and callers get null back as well.
        DateTime dueDate = getActivityDueDateObject();
        SpannableString date = null;
        if (dueDate != null)
        {
            final String dueDateString = getDateStringForDueDate(context, dueDate);
            // isBeforeNow compares the full time, not the day, so a task due earlier today is
            // shown as overdue with the word for today.
            if (dueDate.isBeforeNow())
            {
                date = new SpannableString(context.getString(R.string.evaluations_due_date_overdue, dueDateString));
                // The red span covers the whole overdue text, not just the date part.
                date.setSpan(new ForegroundColorSpan(Color.RED), 0, date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            else
            {
                date = new SpannableString(context.getString(R.string.evaluations_due_date_due, dueDateString));
            }
        }

        return date;
    }

    private String getDateStringForDueDate(final Context context, final DateTime dueDateObj)
    {
        final LocalDate dueDate = dueDateObj.toLocalDate();
        final LocalDate today = new LocalDate();

        // Only the calendar day is compared here, so the time of day never changes which word is
        // chosen.
        if (dueDate.equals(today))
        {
            return context.getString(R.string.today);
        }
        else if (dueDate.minusDays(1).equals(today))
        {
            return context.getString(R.string.tomorrow);
        }
        else if (dueDate.plusDays(1).equals(today))
        {
            return context.getString(R.string.yesterday);
        }
        else
        {
            // Any other day is shown as a formatted date string rather than a relative word.
            return DateUtils.getApiDateFromDateTime(dueDateObj);
        }
    }

    public String getFormattedAssignedDate()
    {
        // Parses assignedDate again on every call, unlike getAssignedDateObject, which caches its
        // result.
        return DateUtils.getApiDateFromDateTime(DateUtils.getObjectFromDateTimeString(assignedDate));
    }

    /**
     * Caches the parsed assigned date; a null parse result is not cached, so the parse is tried
     * again on the next call.
     */
    private DateTime assignedDateObject;
    public DateTime getAssignedDateObject()
    {
        if (assignedDateObject == null)
        {
            assignedDateObject = DateUtils.getObjectFromDateTimeString(assignedDate);
        }

        return assignedDateObject;
    }

    public String getSubjectName()
    {
        return subjectName;
    }

    public String getSubjectLastName()
    {
        return subjectLastName;
    }

    public String getSubjectEmail()
    {
        return subjectEmail;
    }

    public String getAssigneeName()
    {
        return assigneeName;
    }
    public String getPreviousAssigneeName()
    {
        return previousAssigneeName;
    }
    public Integer getPreviousAssigneeId()
    {
        return previousAssigneeId;
    }
    public DateTime getActivityDueDateObject()
    {
        // The activity due date is used only when the task has no due date of its own; for
        // example, an empty dueDate with a set activityDueDate parses the activity date.
        if (TextUtils.isEmpty(dueDate) && !TextUtils.isEmpty(activityDueDate) && !TextUtils.equals(activityDueDate, "null"))
        {
            return DateUtils.getObjectFromDateTimeString(activityDueDate);
        }
        else if (!TextUtils.isEmpty(dueDate))
        {
            // The task's own due date wins whenever it is non-empty, whatever the activity due
            // date holds.
            return DateUtils.getObjectFromDateTimeString(dueDate);
        }

        return null;
    }

    public boolean isAssigneeLoggedInUser()
    {
        // A null assignee gives false before any unboxing, so tasks with no assignee never match
        // the user.
        return assigneeId != null && assigneeId.intValue() == userPreferences.getMyUserId();
    }

    public Integer getActivityId()
    {
        return activityId;
    }

    public Integer getEventId()
    {
        return eventId;
    }

    public Integer getSubjectId()
    {
        return subjectId;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them: four ids, ten strings,
     * then two ids.
     */
    protected RC2Task(final Parcel in)
    {
        // readInt always returns a value, so the task and subject ids cannot come back as null;
        // the ids read with readValue keep a null.
        taskId = in.readInt();
        assigneeId = (Integer) in.readValue(Integer.class.getClassLoader());
        subjectId = in.readInt();
        previousAssigneeId= (Integer) in.readValue(Integer.class.getClassLoader());
        status = in.readString();
        color = in.readString();
        dueDate = in.readString();
        assignedDate = in.readString();
        subjectName = in.readString();
        subjectLastName = in.readString();
        subjectEmail = in.readString();
        assigneeName = in.readString();
        activityDueDate = in.readString();
        previousAssigneeName = in.readString();
        // These two ids are written with writeValue, so a null survives the round trip.
        activityId = (Integer) in.readValue(Integer.class.getClassLoader());
        eventId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i)
    {
        // writeInt unboxes its Integer, so a null task or subject id here throws. The write order
        // must match the Parcel constructor.
        parcel.writeInt(taskId);
        parcel.writeValue(assigneeId);
        parcel.writeInt(subjectId);
        parcel.writeValue(previousAssigneeId);
        parcel.writeString(status);
        parcel.writeString(color);
        parcel.writeString(dueDate);
        parcel.writeString(assignedDate);
        parcel.writeString(subjectName);
        parcel.writeString(subjectLastName);
        parcel.writeString(subjectEmail);
        parcel.writeString(assigneeName);
        parcel.writeString(activityDueDate);
        parcel.writeString(previousAssigneeName);
        parcel.writeValue(activityId);
        parcel.writeValue(eventId);
    }

    /**
     * Android finds the Parcelable factory through this public static field named CREATOR.
     */
    public static final Parcelable.Creator<RC2Task> CREATOR = new Parcelable.Creator<RC2Task>()
    {
        @Override
        public RC2Task createFromParcel(final Parcel in)
        {
            return new RC2Task(in);
        }

        @Override
        public RC2Task[] newArray(final int size)
        {
            return new RC2Task[size];
        }
    };
}

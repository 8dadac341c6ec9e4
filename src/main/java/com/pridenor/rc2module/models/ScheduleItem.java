/*
 * Holds one scheduled occurrence built from a date string, "HH:mm:ss" start and end strings, an
 * hour-based offset and slot counts, and turns them into display text, Joda date-time values and
 * checks against the current time. Date parts and the start and end DateTime values are computed
 * lazily and cached in fields. setCalendars fills both DateTimes the first time either one is
 * asked for, reading the date through getYear, getMonthNum and getDay. isActive, isPast and
 * getMinutesUntilStart compare those cached DateTimes with the current clock, while equals and
 * hashCode cover the same sixteen source fields.
 */
package com.pridenor.rc2module.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridenor.rc2module.R;
import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.utils.DateUtils;
import com.pridenor.rc2module.utils.SelectionInterface;
import com.pridenor.rc2module.utils.StringLoader;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import timber.log.Timber;

/**
 * @class Schedule
 * <p/>
 * Represents a particular schedule.
 * <p/>
 */
public class ScheduleItem implements SelectionInterface {

    /**
     * Public constructor for Schedule.
     *
     * @param date  The date.
     */
    public ScheduleItem(String date) {
        // Only the date is set and every other field stays null or false. With no times,
        // getTimeFormattedString returns an empty string and setCalendars falls back to an end of
        // 23:59.
        this.date = date;
    }


    /**
     * getTimeFormattedString
     * <p/>
     * Returns a formatted string representing the start and end time of the session.
     * Adds the time zone after the end time.
     */
    public String getTimeFormattedString() {
        // The empty result is returned only when both times are null. With just a start time of
        // "09:00:00", the end part formats to "" and the result is "9:00a - ".
        if (getStartTime() == null && getEndTime() == null) return "";
        String tmp = getStartTimeFormattedString() + getEndTimeFormattedString();

        // TextUtils.isEmpty treats both null and "" as empty, so no trailing space is added when
        // there is no zone text.
        if (!TextUtils.isEmpty(timeZone))
            tmp += " " + timeZone;

        return tmp;
    }

    /**
     * Builds a compact range by dropping a shared a/p marker from the start and removing every
     * ":00". For "09:00:00" to "10:30:00", the formatted "9:00a" and "10:30a" share "a", giving "9
     * - 10:30a". For "11:00:00" to "13:00:00" the markers differ and the result is "11a - 1p".
     */
    public String getTruncatedTime() {
        String startTime = formatTime(getStartTime());
        String endTime = formatTime(getEndTime());
        String startAmPm = startTime.isEmpty() ? "" : String.valueOf(startTime.charAt(startTime.length() - 1));
        String endAmPm = endTime.isEmpty() ? "" : String.valueOf(endTime.charAt(endTime.length() - 1));
        // The empty check keeps substring from running on an empty start; when both times are
        // missing the result is just " - ".
        if (!startTime.isEmpty() && startAmPm.equals(endAmPm)) {
            startTime = startTime.substring(0, startTime.length() - 1);
        }
        // replace removes each ":00" anywhere in the string, so whole hours lose their minutes
        // while "10:30a" stays intact.
        startTime = startTime.replace(":00", "");
        endTime = endTime.replace(":00", "");
        return startTime + " - " + endTime;
    }

    /**
     * getStartTimeFormattedString
     * <p/>
     * Returns a formatted string representing the start time of the session.
     */
    public String getStartTimeFormattedString() {
        return getStartTimeFormattedString(true);
    }

    /**
     * doUseDash picks a spaced " - " or a bare "-" after the start time; the separator is added
     * even when the start time formats to "".
     */
    public String getStartTimeFormattedString(boolean doUseDash) {
        return formatTime(getStartTime()) + (doUseDash ? " - " : "-");
    }


    /**
     * getEndTimeFormattedString
     * <p/>
     * Returns a formatted string representing the end time of the session.
     */
    public String getEndTimeFormattedString() {
        return formatTime(getEndTime());
    }


    /**
     * Parses an "HH:mm:ss" string and reformats it to a 12-hour clock, then cuts the trailing "M"
     * and lowers the case, so "14:05:00" becomes "2:05PM" and then "2:05p". Null input returns an
     * empty string, and a parse failure is logged through Timber and also returns an empty string.
     */
    private String formatTime(String time) {
        // New SimpleDateFormat instances are made on each call because that class keeps mutable
        // state and is not thread-safe. Locale.US makes the AM/PM marker the two-letter form that
        // the substring step expects.
        DateFormat baseFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        DateFormat formatter = new SimpleDateFormat("h:mma", Locale.US);

        try {
            if (time != null) {
                Date date = baseFormat.parse(time);
                String result = formatter.format(date);
                return result.substring(0, result.length() - 1).toLowerCase();
            }
        } catch (ParseException pe) {
            Timber.e(pe);
        }

        return "";
    }

    /**
     * getTotalSlots
     * <p/>
     * Returns the total count of slots.
     */
    public Integer getTotalSlots() {
        // A null count is replaced by 0 and stored, so calling this getter changes a field that
        // equals and hashCode read.
        if (totalSlots == null) {
            totalSlots = 0;
        }
        return totalSlots;
    }


    /**
     * getFilledSlots
     * <p/>
     * Returns the total count of filled slots.
     */
    public Integer getFilledSlots() {
        if (filledSlots == null) {
            filledSlots = 0;
        }
        return filledSlots;
    }


    /**
     * getSlotsOpen
     * <p/>
     * Returns the total count of slots open.
     */
    public Integer getSlotsOpen() {
        // The open count is derived once and cached, so later changes to the total or filled
        // counts are not reflected. A value already present, for example one restored from a
        // parcel, is used as is.
        if (slotsOpen == null) {
            slotsOpen = getTotalSlots() - getFilledSlots();
        }

        // Overfilled items are clamped, so 5 total and 7 filled gives -2 and then 0.
        if (slotsOpen < 0) {
            slotsOpen = 0;
        }

        return slotsOpen;
    }


    /**
     * getName
     * <p/>
     * Returns the name of the event.
     */
    public String getName() {
        return this.name;
    }


    /**
     * getType
     * <p/>
     * Gets the {@link ScheduleItem.ScheduleType} of the schedule.
     */
    public ScheduleType getType() {
        return this.type;
    }


    /**
     * @return The location
     */
    public String getLocation() {
        return location;
    }

    public boolean hasLocation() {
        // A location made only of spaces counts as present here, although the getLocation
        // overloads treat it as missing.
        return !TextUtils.isEmpty(location) && !"Location not specified.".equals(location);
    }

    /**
     * getLocation
     * <p/>
     * Gets the location of the schedule. If no location exists, returns the
     * schedule_no_location string resource.
     */
    public String getLocation(Context context) {
        // isEmpty runs first, so trim is never called on a null location; a blank or
        // whitespace-only value returns the localized fallback string.
        if (TextUtils.isEmpty(location) || TextUtils.isEmpty(location.trim())) {
            return context.getString(R.string.schedule_no_location);
        } else {
            return location;
        }
    }

    /**
     * Same fallback rule as the Context overload, with the string read through a StringLoader
     * instead of a Context.
     */
    public String getLocation(StringLoader loader) {
        if (TextUtils.isEmpty(location) || TextUtils.isEmpty(location.trim())) {
            return loader.getString(R.string.schedule_no_location);
        } else {
            return location;
        }
    }


    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }


    /**
     * getDate
     * <p/>
     * Gets the starting date of the schedule.
     */
    public String getDate() {
        // A null date is replaced by "" and stored, which also changes what equals and hashCode
        // compare.
        if (date == null) {
            date = "";
        }
        return this.date;
    }


    /**
     * getDateObject
     * <p/>
     * Returns the starting date of the schedule.
     *
     * @return {@see LocalDate}
     */
    public LocalDate getDateObject() {
        // Parsed once from the raw date field and cached, so a later change to date is not seen.
        // The month, year, day and weekday getters all format this value.
        if (this.dateObject == null)
            this.dateObject = DateUtils.getObjectFromDatabaseDate(date);
        return this.dateObject;
    }


    /**
     * getStartTimeObject
     * <p/>
     * Gets the starting time of the schedule.
     */
    public DateTime getStartTimeObject() {
        // setCalendars fills both start and end, so one call serves both getters. With no start
        // time the field stays null, this getter returns null and setCalendars runs again on each
        // call.
        if (this.startTimeObject == null)
            setCalendars();
        return this.startTimeObject;
    }


    /**
     * getEndTimeObject
     * <p/>
     * Gets the ending time of the schedule.
     */
    public DateTime getEndTimeObject() {
        if (endTimeObject == null) {
            setCalendars();
        }
        return this.endTimeObject;
    }


    /**
     * getMonth
     * <p/>
     * Returns a 3-letter representation of this schedule's month. (i.e. Jan, Feb, etc.)
     */
    public String getMonth() {
        // month, year and day are cached after their first call, while getMonthNum and
        // getDayOfWeekString are formatted anew each time.
        if (month == null) {
            month = getDateObject().toString("MMM");
        }
        return month;
    }


    /**
     * getMonthNum
     * <p/>
     * Returns a numerical representation of this schedule's month.
     */
    public String getMonthNum() {
        // "M" gives the month without padding, such as "3" for March, which setCalendars passes to
        // Integer.parseInt.
        return getDateObject().toString("M");
    }


    /**
     * getYear
     * <p/>
     * Returns the year that the schedule will take place.
     */
    public String getYear() {
        if (year == null) {
            year = getDateObject().toString("yyyy");
        }
        return year;
    }

    /**
     * getDay
     * <p/>
     * Returns the day that the schedule will take place.
     */
    public String getDay() {
        if (day == null) {
            day = getDateObject().toString("d");
        }
        return day;
    }

    public String getDayOfWeekString() {
        return getDateObject().toString("EEE");
    }

    /**
     * getOffset
     * <p/>
     * Get the time zone difference between UTC and schedule's event.
     */
    public Integer getOffset() {
        // A missing offset counts as 0 without being stored, so setCalendars then builds its
        // DateTimes in UTC.
        return this.offset == null ? 0 : this.offset;
    }


    /**
     * isActive
     * <p/>
     * Returns whether the event is happening right now.
     */
    public boolean isActive() {
        // Active means the start is at or before now and the end is strictly after now, so an item
        // ending exactly now is not active but counts as past.
        return !getStartTimeObject().isAfterNow() && getEndTimeObject().isAfterNow();
    }

    /**
     * isPast
     * <p/>
     * Returns whether the event happened before right now.
     */
    public boolean isPast() {
        if (endTimeObject == null)
            setCalendars();
        // An end time equal to now counts as past, matching the exclusive end used by isActive.
        return endTimeObject != null && (endTimeObject.isBeforeNow() || endTimeObject.isEqualNow());
    }

    /**
     * isPastDay
     * <p/>
     * Returns whether the date of the occurrence is before today
     *
     * @return boolean
     */
    public boolean isPastDay() {
        // The end's calendar date is taken in the item's own offset zone and compared with today's
        // date in the device's default zone.
        if (endTimeObject == null) setCalendars();
        return endTimeObject.toLocalDate().isBefore(LocalDate.now());
    }

    /**
     * isComingUpWithinTheNextHour
     * <p/>
     * Returns whether the event is happening within the next hour.
     */
    public boolean isComingUpWithinTheNextHour() {

        // True only when now lies strictly between one hour before the start and the start itself.
        // For a 10:00 start, 9:15 gives true while 8:59 and 10:00 give false.
        return getStartTimeObject().isAfterNow() && getStartTimeObject().minusHours(1).isBeforeNow();
    }


    /**
     * setCalendars
     * <p/>
     * Helper method to build the start and end {@link DateTime} values from the date,
     * the times and the offset. Without an end time the end is set to 23:59.
     */
    private void setCalendars() {
        // The offset is hours times 100 (-600 is -6:00, see RC2Event), so times 10 * 60 * 60 gives
        // the milliseconds passed to forOffsetMillis below. Both start and end use this same zone.
        int offsetMillis = ((getOffset() * 10) * 60) * 60;
        // Only the hour and minute parts of the split are read, so "14:45:00" gives 14:45 and the
        // seconds are dropped. Start and end take the same calendar day from the date, so an end
        // earlier than the start is not moved to the next day.
        if (getStartTime() != null) {
            String[] times = getStartTime().split(":");
            this.startTimeObject = new DateTime(Integer.parseInt(getYear()),
                    Integer.parseInt(getMonthNum()),
                    Integer.parseInt(getDay()),
                    Integer.parseInt(times[0]),
                    Integer.parseInt(times[1]),
                    DateTimeZone.forOffsetMillis(offsetMillis));
        }

        if (endTime != null) {
            String[] times = getEndTime().split(":");
            this.endTimeObject = new DateTime(Integer.parseInt(getYear()),
                    Integer.parseInt(getMonthNum()),
                    Integer.parseInt(getDay()),
                    Integer.parseInt(times[0]),
                    Integer.parseInt(times[1]),
                    DateTimeZone.forOffsetMillis(offsetMillis));
        } else {
            // Without an end time, the item is treated as running to 23:59 on its own date in the
            // offset zone.
            this.endTimeObject = new DateTime(Integer.parseInt(getYear()),
                    Integer.parseInt(getMonthNum()),
                    Integer.parseInt(getDay()),
                    23,
                    59,
                    DateTimeZone.forOffsetMillis(offsetMillis)
            );
        }
    }


    /**
     * getOccurrenceId
     * <p/>
     * Returns the ID of this occurrence.
     */
    public Integer getOccurrenceId() {
        return this.occurrenceId;
    }


    /**
     * The millisecond gap is truncated toward zero into minutes and then one is added. A start 90
     * seconds away gives 1 + 1 = 2 and 30 seconds away gives 1. Thirty seconds past the start
     * still gives 1, and 90 seconds past gives 0.
     */
    public int getMinutesUntilStart() {
        // get current time -----------------------------------------------------------
        DateTime now = DateTime.now();

        // get time until start -------------------------------------------------------
        long timeUntilStart = getStartTimeObject().getMillis() - now.getMillis();

        timeUntilStart = TimeUnit.MILLISECONDS.toMinutes(timeUntilStart);
        return (int) timeUntilStart + 1;
    }

    public boolean isBreak() {
        return isBreak;
    }

    public boolean isHardBreak() {
        return isHardBreak;
    }

    public String getBreakName() {
        return breakName;
    }

    public boolean hasCandidateConfirmationEmailTemplate() {
        // Only the presence of the template id matters; its value is not read in this class.
        return candidateConfirmationEmailTemplateId != null;
    }

    /**
     * Compares sixteen source fields and leaves out the derived caches (slotsOpen, month, year,
     * day and the Joda objects) as well as signedInCount and candidateConfirmationEmailTemplateId.
     * The getClass check means a subclass instance never equals a plain ScheduleItem.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScheduleItem that = (ScheduleItem) o;

        if (isBreak != that.isBreak) return false;
        if (isHardBreak != that.isHardBreak) return false;
        if (type != that.type) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (location != null ? !location.equals(that.location) : that.location != null)
            return false;
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null)
            return false;
        if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null) return false;
        if (scheduledWith != null ? !scheduledWith.equals(that.scheduledWith) : that.scheduledWith != null)
            return false;
        if (breakName != null ? !breakName.equals(that.breakName) : that.breakName != null)
            return false;
        if (totalSlots != null ? !totalSlots.equals(that.totalSlots) : that.totalSlots != null)
            return false;
        if (filledSlots != null ? !filledSlots.equals(that.filledSlots) : that.filledSlots != null)
            return false;
        if (date != null ? !date.equals(that.date) : that.date != null) return false;
        if (offset != null ? !offset.equals(that.offset) : that.offset != null) return false;
        if (timeZone != null ? !timeZone.equals(that.timeZone) : that.timeZone != null)
            return false;
        if (occurrenceId != null ? !occurrenceId.equals(that.occurrenceId) : that.occurrenceId != null)
            return false;
        return sorting != null ? sorting.equals(that.sorting) : that.sorting == null;

    }

    /**
     * Combines exactly the fields equals compares, with null as 0 and booleans as 1 or 0, chained
     * by multiplying by 31, so equal items hash alike. Because getTotalSlots, getFilledSlots and
     * getDate replace nulls in place, calling them can change the hash of an item already held in
     * a hash-based collection.
     */
    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (scheduledWith != null ? scheduledWith.hashCode() : 0);
        result = 31 * result + (breakName != null ? breakName.hashCode() : 0);
        result = 31 * result + (totalSlots != null ? totalSlots.hashCode() : 0);
        result = 31 * result + (filledSlots != null ? filledSlots.hashCode() : 0);
        result = 31 * result + (isBreak ? 1 : 0);
        result = 31 * result + (isHardBreak ? 1 : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (offset != null ? offset.hashCode() : 0);
        result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
        result = 31 * result + (occurrenceId != null ? occurrenceId.hashCode() : 0);
        result = 31 * result + (sorting != null ? sorting.hashCode() : 0);
        return result;
    }

    /**
     * ScheduleType is the enumeration of the kinds a schedule item can be.
     */
    public enum ScheduleType {
        /**
         * The labels are read from string resources when the enum class is first loaded, so
         * RC2Module.getContext() must already return a usable context at that point.
         */
        SESSION(RC2Module.getContext().getString(R.string.session)),
        SCHEDULE(RC2Module.getContext().getString(R.string.schedule));
        private String readable;

        ScheduleType(String readable) {
            this.readable = readable;
        }

        /**
         * Returns the localized label rather than the constant name.
         */
        @Override
        public String toString() {
            return readable;
        }
    }


    /**
     * -------------------------------------------------------------------------
     * VARIABLES SECTION
     * -------------------------------------------------------------------------
     */
    protected String name;
    protected ScheduleType type;
    protected String location;
    /**
     * Times are kept as "HH:mm:ss" strings; formatTime parses them whole and setCalendars splits
     * them on ":".
     */
    protected String startTime;
    protected String endTime;
    protected String scheduledWith;
    protected Integer totalSlots;
    protected Integer filledSlots;
    /**
     * Lazily derived by getSlotsOpen from the total and filled counts unless already set.
     */
    protected Integer slotsOpen;
    protected String date;
    /**
     * Caches filled by getMonth, getYear and getDay; they are also written to and read from the
     * parcel.
     */
    private String month, year, day;
    protected Integer offset;
    protected String timeZone;
    /**
     * Lazily built caches: getDateObject fills the date, and setCalendars fills both DateTimes
     * together.
     */
    private LocalDate dateObject;
    private DateTime startTimeObject, endTimeObject;
    protected Integer occurrenceId;
    protected Integer signedInCount;
    protected Integer sorting;
    protected boolean isBreak;
    protected boolean isHardBreak;
    protected String breakName;
    Integer candidateConfirmationEmailTemplateId;


    /**
     * Leaves every field unset, unlike the public constructor, which at least stores the date.
     */
    protected ScheduleItem() {
    }
    /**
     * -------------------------------------------------------------------------
     * SELECTION INTERFACE IMPLEMENTATION SECTION
     * -------------------------------------------------------------------------
     */
    @Override
    public long getItemId() {
        // Unboxes occurrenceId into the long id the selection interface uses.
        return getOccurrenceId();
    }

    @Override
    public String getItemText() {
        return getName();
    }

    /**
     * ------------------------------------------------------------------------
     * PARCELABLE CODE SECTION
     * ------------------------------------------------------------------------
     */
    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Reads each field in exactly the order writeToParcel writes it. A change on one side must be
     * mirrored on the other, or every later field is read from the wrong bytes.
     */
    protected ScheduleItem(Parcel in) {
        this.name = in.readString();
        this.type = (ScheduleType) in.readValue(ScheduleType.class.getClassLoader());
        this.location = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.scheduledWith = in.readString();
        // Each nullable Integer is preceded by a flag byte: 0 means null, and 1 means an int
        // follows.
        if (in.readByte() == 0) {
            this.totalSlots = null;
        } else {
            this.totalSlots = in.readInt();
        }
        if (in.readByte() == 0) {
            this.filledSlots = null;
        } else {
            this.filledSlots = in.readInt();
        }
        if (in.readByte() == 0) {
            this.slotsOpen = null;
        } else {
            this.slotsOpen = in.readInt();
        }
        this.date = in.readString();
        this.month = in.readString();
        this.year = in.readString();
        this.day = in.readString();
        if (in.readByte() == 0) {
            this.offset = null;
        } else {
            this.offset = in.readInt();
        }
        this.timeZone = in.readString();
        // The cached date and DateTime values travel with the item, so a restored copy need not
        // rebuild them, and null caches stay null.
        this.dateObject = (LocalDate) in.readValue(LocalDate.class.getClassLoader());
        this.startTimeObject = (DateTime) in.readValue(DateTime.class.getClassLoader());
        this.endTimeObject = (DateTime) in.readValue(DateTime.class.getClassLoader());
        if (in.readByte() == 0) {
            this.occurrenceId = null;
        } else {
            this.occurrenceId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.signedInCount = null;
        } else {
            this.signedInCount = in.readInt();
        }
        if (in.readByte() == 0) {
            this.sorting = null;
        } else {
            this.sorting = in.readInt();
        }
        if (in.readByte() == 0) {
            this.candidateConfirmationEmailTemplateId = null;
        } else {
            this.candidateConfirmationEmailTemplateId = in.readInt();
        }
        // Booleans take one byte each, and any nonzero value reads back as true.
        this.isBreak = in.readByte() != 0;
        this.isHardBreak = in.readByte() != 0;
        this.breakName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeValue tags the value with its kind, which lets readValue restore the enum, the Joda
        // objects or a null.
        dest.writeValue(this.type);
        dest.writeString(this.location);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.scheduledWith);
        // Flag byte 0 marks null, while 1 is followed by the int, matching the reads in the parcel
        // constructor.
        if (this.totalSlots == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.totalSlots);
        }
        if (this.filledSlots == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.filledSlots);
        }
        if (this.slotsOpen == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.slotsOpen);
        }
        dest.writeString(this.date);
        dest.writeString(this.month);
        dest.writeString(this.year);
        dest.writeString(this.day);
        if (this.offset == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.offset);
        }
        dest.writeString(this.timeZone);
        dest.writeValue(this.dateObject);
        dest.writeValue(this.startTimeObject);
        dest.writeValue(this.endTimeObject);
        if (this.occurrenceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.occurrenceId);
        }
        if (this.signedInCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.signedInCount);
        }
        if (this.sorting == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.sorting);
        }
        if (this.candidateConfirmationEmailTemplateId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.candidateConfirmationEmailTemplateId);
        }
        // One byte per boolean, written in the same order the parcel constructor reads them.
        dest.writeByte((byte) (this.isBreak ? 1 : 0));
        dest.writeByte((byte) (this.isHardBreak ? 1 : 0));
        dest.writeString(this.breakName);
    }

    /**
     * Android uses this creator to rebuild single ScheduleItem objects through the protected
     * parcel constructor and to allocate typed arrays.
     */
    public static final Parcelable.Creator<ScheduleItem> CREATOR = new Parcelable.Creator<ScheduleItem>() {
        @Override
        public ScheduleItem createFromParcel(Parcel source) {
            return new ScheduleItem(source);
        }

        @Override
        public ScheduleItem[] newArray(int size) {
            return new ScheduleItem[size];
        }
    };
}

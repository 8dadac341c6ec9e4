/*
 * Represents one stored event row and the event JSON layout that fills it. objectMapping describes
 * how server JSON keys land in columns of the events table. The Builder is the outside route to
 * the private cursor constructor, which copies one query row into fields. The getters turn the raw
 * date, time and offset strings into Joda dates, UTC instants and display text through DateUtils,
 * and cache only the LocalDate. The Parcel constructor and writeToParcel copy the same fields in
 * one fixed sequence; the cached LocalDate is not carried and is rebuilt on demand.
 */
package com.pridenor.rc2module.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import com.pridenor.rc2module.database.RC2EventDao;
import com.pridenor.rc2module.utils.DateUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class RC2Event extends Model<RC2EventDao> implements Parcelable {
    /**
     * Joda pattern for an unpadded hour, minutes and the AM/PM marker. getEventTimeFormattedString
     * lowercases the result, so a nine o'clock start reads 9:00am.
     */
    private static final String READABLE_EVENT_TIME_FORMAT = "h:mma";
    /**
     * Named string values for rsvpOption; nothing in this class compares against them itself.
     */
    public static final String RSVP_NONE = "none";
    public static final String RSVP_SLOT = "select_own";
    public static final String RSVP_EVENT = "register";
    /**
     * Same literal that objectMapping passes for master_event_id and that isMasterEvent compares
     * against.
     */
    public static final String MASTER_EVENT_NONE = "none";

    /**
     * Built by the first objectMapping call and handed to every later caller.
     */
    private static JsonToDatabaseModelMapping mapping;

    /**
     * Lazy cache for getLocalDate. It stays null until the first call and is not written to a
     * Parcel.
     */
    private LocalDate localDate;

    private Integer eventId;

    private String eventName;

    private String alternativeName;

    private String slug;

    private String displayDate;

    private String location;

    private String externalDescription;

    private String eventSupport;

    private String brandingUrl;

    private String eventLogoUrl;

    private String bannerImageUrl;

    private String rsvpOption;

    private String strippedDescription;

    private String startDate;

    private String endDate;

    private String eventDate;

    private String date;

    private String startTime;

    private String endTime;

    private String timeZone;

    /**
     * Read by both UTC getters and written with writeInt, so those paths need it non-null.
     */
    private Integer offset;

    private String dateOnly;

    private Integer sessioncount;

    private Integer candidateConfirmationEmailTemplateId;

    private Integer candidateConfirmationTextTemplateId;

    private Integer staffSlotConfirmationTemplateId;

    private Integer totalDays;

    /**
     * Compared with the literal none by isMasterEvent; setMasterEvent can replace it.
     */
    private String masterEvent;

    /**
     * Occurrence day number from the day column; exposed by getOccurrenceDay.
     */
    private Integer day;

    /**
     * Builds the mapping on the first call and returns the same instance afterwards. The id key
     * becomes the eventid primary key. Keys mapped with PreserveNull and keys given a literal
     * third argument (the description text and none) are set up differently from plain typed keys.
     * The columns ismobileenabled, ischedulingenabled and galileoApp are stored but never read
     * back by this class.
     */
    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("events");
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "eventid");
            mapping.mapJsonKeyToColumn("name", "name", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("alternate_name", "alternativename", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("mobile_app", "ismobileenabled", JsonPropertyMapping.ExpectedJsonType.Boolean);
            mapping.mapJsonKeyToColumn("location", "location", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("time_zone", "timezone", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonStringToColumn("external_description", "description", "No description available.");
            mapping.mapJsonKeyToColumnPreserveNull("event_support", "eventsupporttext", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumnPreserveNull("branding_url", "brandingurl", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumnPreserveNull("event_logo", "logourl", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumnPreserveNull("banner_image", "bannerurl", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumnPreserveNull("candidate_rsvp_option", "rsvpoption", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumnPreserveNull("candidate_confirmation_email_template_id", "confirmationemailid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumnPreserveNull("candidate_confirmation_text_message_template_id", "confirmationtextid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumnPreserveNull("staff_slot_match_confirmation_email_template_id", "staffslotmatchconfirmationemailid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("pridenor_scheduling", "ischedulingenabled", JsonPropertyMapping.ExpectedJsonType.Boolean);
            mapping.mapJsonKeyToColumn("galileo_app", "galileoApp", JsonPropertyMapping.ExpectedJsonType.Boolean);
            mapping.mapJsonKeyToColumn("total_days", "totaldays", JsonPropertyMapping.ExpectedJsonType.Number);
            // The literal none here matches MASTER_EVENT_NONE and the check in isMasterEvent, so
            // changing one means changing the others.
            mapping.mapJsonStringToColumn("master_event_id", "masterevent", "none");
            mapping.mapJsonKeyToColumnPreserveNull("slug", "slug", JsonPropertyMapping.ExpectedJsonType.String);
        }
        return mapping;
    }

    /**
     * Inject dependencies into this Model
     * @param daggerComponent the Dagger component used to inject
     */
    @Override
    protected void inject(ModelsComponent daggerComponent) {
        daggerComponent.inject(this);
    }

    // database reader

    /**
     * Builds a new RC2Event using the provided {@link WonderfulCursorWrapper}
     * @param wrapper the cursor wrapper to build the object with
     */
    private RC2Event(WonderfulCursorWrapper wrapper) {
        // Copies one row column by column. Several columns read here, such as
        // sessionschedulecount, startdate, enddate, date, starttime, endtime, offset and day, are
        // not written by objectMapping, so they come from the query feeding the wrapper rather
        // than from the events mapping.
        this.sessioncount = wrapper.integerForColumnName("sessionschedulecount");
        this.eventId = wrapper.integerForColumnName("eventid");
        this.eventName = wrapper.stringForColumnName("name");
        this.alternativeName = wrapper.stringForColumnName("alternativename");
        this.slug = wrapper.stringForColumnName("slug");
        this.location = wrapper.stringForColumnName("location");
        this.timeZone = wrapper.stringForColumnName("timezone");
        this.externalDescription = wrapper.stringForColumnName("description");
        this.eventSupport = wrapper.stringForColumnName("eventsupporttext");
        this.brandingUrl = wrapper.stringForColumnName("brandingurl");
        this.eventLogoUrl = wrapper.stringForColumnName("logourl");
        this.bannerImageUrl = wrapper.stringForColumnName("bannerurl");
        this.rsvpOption = wrapper.stringForColumnName("rsvpoption");
        this.startDate = wrapper.stringForColumnName("startdate");
        // A null start date becomes placeholder text so later concatenation and parceling never
        // see null; endDate below gets the same treatment.
        if (this.startDate == null) {
            this.startDate = "Date Error";
        }
        this.endDate = wrapper.stringForColumnName("enddate");
        if (this.endDate == null) {
            this.endDate = "Date Error";
        }
        this.totalDays = wrapper.integerForColumnName("totaldays");
        this.masterEvent = wrapper.stringForColumnName("masterevent");
        this.date = wrapper.stringForColumnName("date");
        this.startTime = wrapper.stringForColumnName("starttime");
        this.endTime = wrapper.stringForColumnName("endtime");
        this.timeZone = wrapper.stringForColumnName("timezone");
        this.offset = wrapper.integerForColumnName("offset");
        this.day = wrapper.integerForColumnName("day");
        this.candidateConfirmationEmailTemplateId = wrapper.integerForColumnName("confirmationemailid");
        this.candidateConfirmationTextTemplateId = wrapper.integerForColumnName("confirmationtextid");
        this.staffSlotConfirmationTemplateId = wrapper.integerForColumnName("staffslotmatchconfirmationemailid");
    }

    // getters

    public String getEndDate() {
        return endDate;
    }

    /**
     * With an end time, joins endDate and endTime with a space and lets DateUtils parse the pair.
     * Without one, Joda's DateTime(Object) constructor parses endDate alone as an ISO string in
     * the default zone.
     */
    public DateTime getEndDateObject() {
        if (!TextUtils.isEmpty(endTime)) {
            return DateUtils.getDateTimeFromDateTimeString(endDate + " " + endTime);
        }
        return new DateTime(this.endDate);
    }

    /**
     * Gets a {@link DateTime} object associated with this event
     */
    public DateTime getDateObject() {
        // Pairs the occurrence date with endTime, so when an end time exists the result is the
        // occurrence's end on that date. Otherwise Joda parses date alone as an ISO string, which
        // for a plain date gives the start of that day in the default zone.
        if (!TextUtils.isEmpty(endTime)) {
            return DateUtils.getDateTimeFromDateTimeString(date + " " + endTime);
        }
        return new DateTime(this.date);
    }

    /**
     * Gets a {@link DateTime} object associated with this event which is in UTC
     */
    public DateTime getUTCStartDateObject() {
        // The offset is read as hours and minutes in one number: -0500 gives -5:00, and 530 gives
        // 5:30. A null offset throws on unboxing.
        DateTimeZone dateTimeZone = DateTimeZone.forOffsetMillis(DateUtils.offsetMinutes(getOffset()) * 60 * 1000);
        // withZoneRetainFields keeps the parsed wall-clock fields and relabels them with the
        // event's fixed offset, then toDateTime shifts to UTC. For example, 9:00 on the event date
        // at offset -0500 becomes 14:00 UTC on that date.
        return DateUtils.getDateTimeFromDateTimeString(date + " " + startTime).withZoneRetainFields(dateTimeZone)
                .toDateTime(DateTimeZone.UTC);
    }

    /**
     * Gets a {@link DateTime} object associated with this event which is in UTC
     */
    public DateTime getUTCEndDateObject() {
        // Same conversion as getUTCStartDateObject but with endTime; date, endTime and offset all
        // need to be set.
        DateTimeZone dateTimeZone = DateTimeZone.forOffsetMillis(DateUtils.offsetMinutes(getOffset()) * 60 * 1000);
        return DateUtils.getDateTimeFromDateTimeString(date + " " + endTime).withZoneRetainFields(dateTimeZone)
                .toDateTime(DateTimeZone.UTC);
    }

    public String getTimeZone() {
        return timeZone;
    }

    public Integer getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getSlug() {
        return slug;
    }

    public String getLocation() {
        return location;
    }

    public Integer getSessionCount() {
        return sessioncount;
    }

    /**
     * Returns the email template ID that is configured to be used for the candidate confirmation email
     */
    public Integer getCandidateConfirmationEmailTemplateId() {
        return candidateConfirmationEmailTemplateId;
    }

    /**
     * Returns the text template ID that is configured to be used for the candidate confirmation text
     */
    public Integer getCandidateConfirmationTextTemplateId() {
        return candidateConfirmationTextTemplateId;
    }

    /**
     * Only checks whether the template id is present; no getter exposes its value.
     */
    public boolean hasStaffSlotMatchConfirmation() {
        return staffSlotConfirmationTemplateId != null;
    }

    /**
     * Generates a formatted time string to represent the event's time
     */
    public String getEventTimeFormattedString() {
        // hasRange decides whether the dash goes in, so a lone start time prints without a
        // trailing dash. Times of nine and five with zone EST give 9:00am - 5:00pm EST. With no
        // times but a zone, the result is a leading space followed by the zone; with nothing set,
        // it is empty.
        boolean hasRange = !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime);
        String eventTimeString = "";
        if (!TextUtils.isEmpty(startTime)) {
            eventTimeString += DateUtils.fromDatabaseTimeToReadableTime(startTime, RC2Event.READABLE_EVENT_TIME_FORMAT).toLowerCase(Locale.getDefault());
        }
        if (hasRange) {
            eventTimeString += " - ";
        }
        if (!TextUtils.isEmpty(endTime)) {
            eventTimeString += DateUtils.fromDatabaseTimeToReadableTime(endTime, RC2Event.READABLE_EVENT_TIME_FORMAT).toLowerCase(Locale.getDefault());
        }
        if (!TextUtils.isEmpty(timeZone)) {
            eventTimeString += " " + timeZone;
        }
        return eventTimeString;
    }

    /**
     * Generates a formatted time string to represent the event's time and a formatted date string to represent the event
     * event's date combined in a readable fashion.
     */
    public String getEventDateTimeFormattedString(boolean includeYearInDate) {
        // The date part comes from the raw date string, not from the cached LocalDate; the flags
        // go straight to DateUtils.
        return getEventTimeFormattedString() + " - " + DateUtils.getReadableDateFromString(getDate(), false, false, includeYearInDate);
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Gets the date string associated with this event
     */
    public String getDate() {
        return date;
    }

    /**
     * Gets a {@link LocalDate} object associated with this event
     */
    public LocalDate getLocalDate() {
        // Parsed once and reused. Because the field is not parceled, an unparceled copy parses
        // again on its first call.
        if (localDate == null) {
            localDate = DateUtils.getObjectFromDatabaseDate(getDate());
        }
        return localDate;
    }

    /**
     * Gets the time zone offset for this event
     */
    public Integer getOffset() {
        return offset;
    }

    /**
     * Gets the url associated with the banner image for this event (if there is one)
     */
    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    /**
     * Generates a readable String date range given an RC2Event start and end date.
     */
    public String getDateRange() {
        // Picks the shortest wording by comparing year, then month, then day. A start of March 3
        // and an end of March 5 in one year take the third branch and give March 3 - 5 followed by
        // a comma and the year. A span from March 30 into April gives March 30 plus the readable
        // end date. A single day falls to the last branch and yields one readable date. Month
        // names follow the default locale.
        LocalDate localStartDate = DateUtils.getObjectFromDatabaseDate(startDate);
        int startMonth = localStartDate.getMonthOfYear();
        int startDay = localStartDate.getDayOfMonth();
        int startYear = localStartDate.getYear();

        LocalDate localEndDate = DateUtils.getObjectFromDatabaseDate(endDate);
        int endMonth = localEndDate.getMonthOfYear();
        int endDay = localEndDate.getDayOfMonth();
        int endYear = localEndDate.getYear();

        // Format date range.
        String dateStr;
        if (startYear != endYear) {
            dateStr = String.format("%s - %s",
                    DateUtils.getReadableDateFromObject(localStartDate, false, false),
                    DateUtils.getReadableDateFromObject(localEndDate, false, false));
        } else if (startMonth != endMonth) {
            dateStr = String.format("%s - %s",
                    localStartDate.toString("MMMM d"),
                    DateUtils.getReadableDateFromObject(localEndDate, false, false));
        } else if (startDay != endDay) {
            dateStr = String.format("%s - %s", localStartDate.toString("MMMM d"), localEndDate.toString("d, yyyy"));
        } else {
            dateStr = DateUtils.getReadableDateFromObject(localStartDate, false, false);
        }
        return dateStr;
    }

    /**
     * Generates a set of dates representing the set of events
     */
    public static Set<LocalDate> getDatesSet(List<RC2Event> events) {
        // A null list yields an empty set. Events sharing a date collapse to one entry. Each
        // element's getLocalDate call also fills that event's cache.
        Set<LocalDate> dates = new HashSet<>();
        if (events == null) {
            return dates;
        }
        for (RC2Event event : events) {
            dates.add(event.getLocalDate());
        }
        return dates;
    }

    public Integer getTotalDays() {
        return totalDays;
    }

    /**
     * The number day corresponding to the occurrence. Only used by
     * multi-day events.
     */
    public Integer getOccurrenceDay() {
        return day;
    }

    /**
     *  Returns true when an event has multiple occurrences.
     */
    public boolean isMultiDayEvent() {
        // A null totalDays counts as single-day; only two or more days return true.
        return totalDays != null && totalDays > 1;
    }

    /**
     * Gets rsvp option attached to this event
     */
    public String getRsvpOption() {
        return rsvpOption;
    }

    /**
     * Returns true if the event is a part of a multi-flow event.
     */
    public Boolean isMasterEvent() {
        // Any value other than the none literal counts as true, including an empty string.
        return !masterEvent.equals("none");
    }

    /**
     *  Gets the masterEvent id attached to this event.
     */
    public String getMasterEvent() {
        return masterEvent;
    }

    /**
     * Sets the masterEvent id.
     */
    public void setMasterEvent(String masterEvent) {
        // Leaves the cached LocalDate and all date fields untouched.
        this.masterEvent = masterEvent;
    }

    @Override
    public String toString() {
        return "RC2Event{" +
                "eventId=" + eventId +
                ", eventName='" + eventName + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RC2Event event = (RC2Event) o;

        // Equality rests on eventId alone, so two occurrences of one event with different dates
        // compare equal and collapse in hash-based collections; hashCode below follows the same
        // rule.
        return eventId != null ? eventId.equals(event.eventId) : event.eventId == null;

    }

    @Override
    public int hashCode() {
        return eventId.hashCode();
    }

    // Parcelable

    protected RC2Event(Parcel in) {
        // Field order must match writeToParcel exactly. eventId and offset are written as plain
        // ints, so they cannot be null when parceled.
        eventId = in.readInt();
        eventName = in.readString();
        alternativeName = in.readString();
        slug = in.readString();
        displayDate = in.readString();
        location = in.readString();
        externalDescription = in.readString();
        eventSupport = in.readString();
        brandingUrl = in.readString();
        eventLogoUrl = in.readString();
        bannerImageUrl = in.readString();
        rsvpOption = in.readString();
        strippedDescription = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        eventDate = in.readString();
        date = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        timeZone = in.readString();
        offset = in.readInt();
        dateOnly = in.readString();
        // Reads the presence byte first; 0 leaves the field null without consuming an int.
        candidateConfirmationEmailTemplateId = in.readByte() == 0 ? null : in.readInt();
        candidateConfirmationTextTemplateId = in.readByte() == 0 ? null : in.readInt();
        staffSlotConfirmationTemplateId = in.readByte() == 0 ? null : in.readInt();
        masterEvent = in.readString();
        sessioncount = in.readByte() == 0 ? null : in.readInt();
        totalDays = in.readByte() == 0 ? null : in.readInt();
        day = in.readByte() == 0 ? null : in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // localDate is skipped here and rebuilt from date after unparceling. writeInt unboxes
        // eventId and offset.
        dest.writeInt(this.eventId);
        dest.writeString(this.eventName);
        dest.writeString(this.alternativeName);
        dest.writeString(this.slug);
        dest.writeString(this.displayDate);
        dest.writeString(this.location);
        dest.writeString(this.externalDescription);
        dest.writeString(this.eventSupport);
        dest.writeString(this.brandingUrl);
        dest.writeString(this.eventLogoUrl);
        dest.writeString(this.bannerImageUrl);
        dest.writeString(this.rsvpOption);
        dest.writeString(this.strippedDescription);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.eventDate);
        dest.writeString(this.date);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.timeZone);
        dest.writeInt(this.offset);
        dest.writeString(this.dateOnly);
        // Nullable Integers use a presence byte. 0 means null with nothing after it; 1 means an
        // int follows. A null id writes just 0, while an id of 7 writes 1 then 7.
        if (this.candidateConfirmationEmailTemplateId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.candidateConfirmationEmailTemplateId);
        }
        if (this.candidateConfirmationTextTemplateId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.candidateConfirmationTextTemplateId);
        }
        if (this.staffSlotConfirmationTemplateId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.staffSlotConfirmationTemplateId);
        }
        dest.writeString(this.masterEvent);
        if (this.sessioncount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.sessioncount);
        }
        if (this.totalDays == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.totalDays);
        }
        if (this.day == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.day);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are parceled, so no content flags are reported.
        return 0;
    }

    @Override
    public String getTable() {
        // Matches the table name passed to JsonToDatabaseModelMapping in objectMapping.
        return "events";
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel; newArray only allocates.
     */
    public static final Creator<RC2Event> CREATOR = new Creator<RC2Event>() {
        @Override
        public RC2Event createFromParcel(Parcel source) {
            return new RC2Event(source);
        }

        @Override
        public RC2Event[] newArray(int size) {
            return new RC2Event[size];
        }
    };

    /**
     * Builder used to build RC2Events
     */
    public static class Builder implements BaseBuilder<RC2Event> {
        /**
         * The only way for code outside this class to reach the private cursor constructor; it
         * adds nothing beyond that call.
         */
        @Override
        public RC2Event build(WonderfulCursorWrapper wrapper) {
            return new RC2Event(wrapper);
        }
    }
}

/*
 * Converts dates and times between the database text forms, an API month/day/year form and
 * human-readable text using Joda-Time, and builds smart date ranges and localized "time ago"
 * strings. It also keeps one static date window. generateDateRange sets the middle, start and end
 * dates, addFutureTime and addPastTime widen it in place, and the getters read it, so
 * generateDateRange must run before the bounds are touched. Database date-times are written and
 * read as UTC, then shown in the device's default zone.
 */
package com.pridenor.rc2module.utils;

import android.content.Context;

import com.pridenor.rc2module.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.DateTimeParser;
import org.joda.time.format.DateTimeParserBucket;

public class DateUtils {
    private static final String DATABASE_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Joda formatters are immutable and thread-safe, so one shared instance parses every database
     * date.
     */
    private static final DateTimeFormatter DATABASE_DATE_FORMAT_PARSER = DateTimeFormat.forPattern(DATABASE_DATE_FORMAT);
    private static final String DATABASE_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String READABLE_DATE_FORMAT = "MMMM d, yyyy";
    /**
     * The same pattern as READABLE_DATE_FORMAT; getReadableDateFormatShortDay uses this one.
     */
    private static final String READABLE_DATE_FORMAT_SHORT_DAY = "MMMM d, yyyy";
    private static final String READABLE_MONTH_DAY = "MMMM dd";
    private static final String READABLE_MONTH_DAY_SHORT_DAY = "MMMM d";
    /**
     * "hh" with "aa" gives a 12-hour clock with an AM/PM marker.
     */
    private static final String READABLE_SHORT_MONTH_DATE_TIME_FORMAT = "MMMM dd, YYYY 'at' hh:mm aa";
    private static final String READABLE_SHORT_DAY_YEAR = "d, yyyy";
    private static final String READABLE_MONTH_YEAR = "MMMM YYYY";
    private static final String READABLE_DATE_TIME_FORMAT = "MMMM dd, YYYY 'at' hh:mm aa";
    private static final String READABLE_TIME_FORMAT = "hh:mm aa";
    private static final String READABLE_SHORT_DATE_FORMAT = "MMM d, yyyy";
    private static final String API_DATE_FORMAT = "MM/dd/yyyy";

    /**
     * Shared static window, null until generateDateRange runs and shared by every caller in the
     * process.
     */
    private static LocalDate middleDate;
    private static LocalDate startDateObject;
    private static LocalDate endDateObject;

    private static final String DATABASE_TIME_FORMAT = "HH:mm:ss";

    private DateUtils() {
    }

    private static DateTimeFormatter getDateTimeFormatter() {
        // Parses year-month-day, a literal T, then hour:minute:second. The appended parser
        // swallows whatever follows the seconds, so a zone offset or fraction is accepted but has
        // no effect, and the zone comes from the formatter.
        return new DateTimeFormatterBuilder()
                .appendYear(4, 4).appendLiteral("-")
                .appendMonthOfYear(2).appendLiteral("-")
                .appendDayOfMonth(2).appendLiteral("T")
                .appendHourOfDay(2).appendLiteral(":")
                .appendMinuteOfHour(2).appendLiteral(":")
                .appendSecondOfMinute(2)
                // anything after the seconds (e.g. a zone offset) is ignored
                .append(new DateTimeParser() {

                    /**
                     * Estimated length of the ignored remainder of the text.
                     */
                    @Override
                    public int estimateParsedLength() {
                        return 100;
                    }

                    /**
                     * Consumes the rest of the text without parsing it.
                     */
                    @Override
                    public int parseInto(DateTimeParserBucket bucket, String text, int position) {
                        // Returning the text length marks every remaining character as consumed,
                        // so the whole parse succeeds instead of failing on trailing text.
                        return text.length();
                    }
                }).toFormatter();
    }

    public static String getReadableDateFromString(final String date, final boolean includeDay, final boolean fullDay, final boolean shortMonthDate) {
        return getReadableDateFromObject(getObjectFromDatabaseDate(date), includeDay, fullDay, shortMonthDate);
    }

    public static String getReadableDateFromObject(final LocalDate date, final boolean includeDay, final boolean fullDay) {
        return getReadableDateFromObject(date, includeDay, fullDay, false);
    }

    public static String getReadableDateFromObject(final LocalDate date) {
        return getReadableDateFromObject(date, false, false, false);
    }

    /**
     * Example: includeDay and fullDay with shortMonthDayFormat false give "EEEE, MMMM d, yyyy".
     * includeDay alone gives the abbreviated "EEE" prefix, and fullDay has no effect without
     * includeDay.
     */
    public static String getReadableDateFromObject(final LocalDate date, final boolean includeDay, final boolean fullDay, final boolean shortMonthDayFormat) {
        String format;
        if (shortMonthDayFormat) {
            format = READABLE_SHORT_DATE_FORMAT;
        } else {
            format = READABLE_DATE_FORMAT;
        }

        String dayFormat = "";
        if (includeDay) {
            if (fullDay) {
                dayFormat = "EEEE";
            } else {
                dayFormat = "EEE";
            }
            format = dayFormat + ", " + format;
        }

        return date.toString(format);
    }


    public static String getReadableContentDateFromObject(final LocalDate date) {
        return date.toString(READABLE_MONTH_DAY);
    }

    public static String getReadableContentDateShortDayFromObject(final LocalDate date) {
        return date.toString(READABLE_MONTH_DAY_SHORT_DAY);
    }

    public static String getReadableDateFormatShortDay(final LocalDate date) {
        return date.toString(READABLE_DATE_FORMAT_SHORT_DAY);
    }

    public static String getReadableShortDayYear(final LocalDate date) {
        return date.toString(READABLE_SHORT_DAY_YEAR);
    }

    /**
     * Returns null for null input; otherwise the text must match yyyy-MM-dd or Joda throws
     * IllegalArgumentException.
     */
    public static LocalDate getObjectFromDatabaseDate(final String date) {
        if (date == null) {
            return null;
        }
        return DATABASE_DATE_FORMAT_PARSER.parseLocalDate(date);
    }

    public static String getReadableDateTimeFromObject(final DateTime date) {
        return date.toString(READABLE_DATE_TIME_FORMAT);
    }

    public static String getReadableShortMonthDateTimeFromObject(final DateTime date) {
        return date.toString(READABLE_SHORT_MONTH_DATE_TIME_FORMAT);
    }

    public static String getReadableMonthYearFromObject(final LocalDate date) {
        return date.toString(READABLE_MONTH_YEAR);
    }

    public static String getSmartDateRange(String startDate, String endDate) {
        return getSmartDateRange(getObjectFromDatabaseDate(startDate), getObjectFromDatabaseDate(endDate));
    }

    /**
     * Picks the most compact range text. It gives one date when only one end is set or both fall
     * on the same day, and both full dates when the years differ. It gives "MMMM d – MMMM d, yyyy"
     * when only the months differ, and "MMMM d–d, yyyy" with no spaces around the dash when only
     * the days differ. Both null gives an empty string.
     */
    public static String getSmartDateRange(LocalDate startDate, LocalDate endDate) {
        String dateText = "";
        if (startDate == null && endDate == null) {
            return dateText;
        } else if (startDate == null && endDate != null) {
            // Output single date
            dateText = DateUtils.getReadableDateFromObject(endDate);
        } else if (startDate != null && endDate == null) {
            // Output single date
            dateText = DateUtils.getReadableDateFromObject(startDate);
        } else {
            int startYear = startDate.getYear();
            int endYear = endDate.getYear();
            int startMonth = startDate.getMonthOfYear();
            int endMonth = endDate.getMonthOfYear();
            int startDay = startDate.getDayOfMonth();
            int endDay = endDate.getDayOfMonth();

            if (startYear != endYear) {
                dateText = DateUtils.getReadableDateFromObject(startDate) + " \u2013 " + DateUtils.getReadableDateFromObject(endDate);
            } else {
                if (startMonth != endMonth) {
                    dateText = DateUtils.getReadableContentDateShortDayFromObject(startDate) + " \u2013 " + DateUtils.getReadableDateFormatShortDay(endDate);
                } else {
                    if (startDay != endDay) {
                        dateText = DateUtils.getReadableContentDateShortDayFromObject(startDate) + "\u2013" + DateUtils.getReadableShortDayYear(endDate);
                    } else {
                        dateText = DateUtils.getReadableDateFromObject(startDate);
                    }
                }
            }
        }

        return dateText;
    }

    public static String getTimeSince(Context context, final String createDate) {
        // The event text is parsed in the default zone, and any offset after the seconds is
        // ignored.
        final DateTime eventTime = getDateTimeFormatter().parseDateTime(createDate);
        final DateTime currentTime = DateTime.now();

        // minutesBetween drops partial minutes, and an event later than now gives a negative count
        // that falls into the minutes branch.
        final Minutes minutes = Minutes.minutesBetween(eventTime, currentTime);
        int mins = minutes.getMinutes();
        if (mins < 60) {
            return context.getString(R.string.notifications_minutes_ago, mins);
        } else if (mins < 24 * 60) {
            // Integer division rounds down: 150 minutes report 2 hours.
            int hours = mins / 60;
            return context.getString(R.string.notifications_hours_ago, hours);
        } else {
            // More than a day
            mins = mins / (60 * 24);

            // mins now holds whole days: 3000 minutes / 1440 gives 2 days.
            return context.getString(R.string.notifications_days_ago, mins);
        }
    }

    /**
     * The minutes of an offset written as hours and minutes in one number: 530 is 5:30 and -600
     * is -6:00.
     */
    public static int offsetMinutes(final int offset) {
        // Java division and remainder both round toward zero, so the parts keep the same sign:
        // -630 gives -6 * 60 + -30 = -390.
        return offset / 100 * 60 + offset % 100;
    }

    public static DateTime getDateTimeFromDateTimeString(String datetimeString)
    {
        // Reads the text in the default zone, unlike getObjectFromDateTimeString, which reads
        // database text as UTC.
        return DateTimeFormat.forPattern(DATABASE_DATE_TIME_FORMAT).parseDateTime(datetimeString);
    }

    public static String getCurrentDateTimeForDatabase() {
        // UTC, so the stored text reads back correctly through getObjectFromDateTimeString, which
        // parses it as UTC.
        DateTime currentTimeInUtc = new DateTime(DateTimeZone.UTC);
        return currentTimeInUtc.toString(DATABASE_DATE_TIME_FORMAT);
    }

    public static String getCurrentDateForDatabase() {
        DateTime currentTimeInUtc = new DateTime(DateTimeZone.UTC);
        return currentTimeInUtc.toString(DATABASE_DATE_FORMAT);
    }

    /**
     * Replacing the space with "T" fits the database form yyyy-MM-dd HH:mm:ss to the T-separated
     * formatter.
     */
    public static DateTime getObjectFromDateTimeString(final String databaseDateTime) {
        // ensure the database date time gets parse as if it is in UTC
        // then convert it to the default timezone
        return getDateTimeFormatter()
                .withZone(DateTimeZone.UTC)
                .parseDateTime(databaseDateTime.replace(" ", "T"))
                .withZone(DateTimeZone.getDefault());
    }

    public static DateTime getObjectFromDateTimeStringWithZoneInUTC(String datetimeString)
    {
        // DateTime.parse reads ISO text with its own offset; withZone changes only the zone used
        // for display, not the instant.
        return DateTime.parse(datetimeString).withZone(DateTimeZone.UTC);
    }

    public static String getApiDateFromDateTime(final DateTime dateTime) {
        return dateTime.toString(API_DATE_FORMAT);
    }

    public static LocalTime fromReadableTimeToObject(final String time) {
        final DateTimeFormatter formatter = DateTimeFormat.forPattern(READABLE_TIME_FORMAT);
        return formatter.parseLocalTime(time);
    }

    public static String fromDatabaseTimeToReadableTime(final String time) {
        return fromDatabaseTimeToReadableTime(time, READABLE_TIME_FORMAT);
    }

    public static String fromDatabaseTimeToReadableTime(final String time, final String format) {
        final DateTimeFormatter formatter = DateTimeFormat.forPattern(DATABASE_TIME_FORMAT);
        final LocalTime localTime = formatter.parseLocalTime(time);
        return localTime.toString(format);
    }

    public static String fromObjectToDatabaseTimeString(final LocalTime time) {
        return time.toString(DATABASE_TIME_FORMAT);
    }

    /**
     * Turns MM/dd/yyyy into yyyy-MM-dd; a day or month out of range makes Joda throw.
     */
    public static String fromApiDateToDatabaseDate(final String date) {
        DateTimeFormatter dtf = DateTimeFormat.forPattern(API_DATE_FORMAT);
        LocalDate localDate = dtf.parseLocalDate(date);
        return localDate.toString(DATABASE_DATE_FORMAT);
    }

    public static void generateDateRange() {
        generateDateRange(new LocalDate());
    }

    /**
     * middleDate keeps the given date, while the window is built from the Sunday on or before it.
     * Joda numbers Monday 1 through Sunday 7, and dayOfWeek().withMinimumValue() gives the Monday
     * of that ISO week, so one day less is the Sunday before: a Wednesday moves back three days.
     * The window then covers 28 days, from seven days before that Sunday to twenty days after it.
     */
    public static void generateDateRange(LocalDate currentMiddleDate) {
        middleDate = currentMiddleDate;
        int dayOfWeek = currentMiddleDate.getDayOfWeek();
        if (dayOfWeek != DateTimeConstants.SUNDAY) {
            currentMiddleDate = currentMiddleDate.dayOfWeek().withMinimumValue().minusDays(1); // go back to Sunday, previous if a weekday
        }
        // range runs from one week before that Sunday to the day before three weeks after it
        startDateObject = currentMiddleDate.minusWeeks(1);
        endDateObject = currentMiddleDate.plusWeeks(3).minusDays(1);
    }

    public static LocalDate getMiddleDate() {
        return middleDate;
    }

    public static LocalDate getStartDateObject() {
        return startDateObject;
    }

    public static LocalDate getEndDateObject() {
        return endDateObject;
    }

    public static String getApiDateFormat(LocalDate date) {
        return date.toString(API_DATE_FORMAT);
    }

    /**
     * Moves the shared end bound 14 days later on each call and returns it; generateDateRange must
     * have run so endDateObject is set.
     */
    public static LocalDate addFutureTime() {
        endDateObject = endDateObject.plusDays(14);
        return endDateObject;
    }

    /**
     * Moves the shared start bound 7 days earlier on each call and returns it.
     */
    public static LocalDate addPastTime() {
        startDateObject = startDateObject.minusDays(7);
        return startDateObject;
    }

    public static boolean isToday(final DateTime date) {
        // Compares start-of-day instants, each taken in its own zone: the given date's zone for
        // its midnight and the default zone for today's.
        return date.withTimeAtStartOfDay().getMillis() == new DateTime().withTimeAtStartOfDay().getMillis();
    }

    public static DateTime getCurrentDateTime() {
        return DateTime.now();
    }

    public static boolean isPast(String datetimeString) {
        // The zone change leaves the instant alone, so the result depends only on the parsed time
        // and offset.
        DateTime dateTime = DateUtils.getObjectFromDateTimeStringWithZoneInUTC(datetimeString);
        return dateTime.isBeforeNow();
    }
}

/*
 * Date parsing and display helpers. Two parsers read UTC text into a Date, one with milliseconds
 * and a literal Z and one with a space-separated date and time; each returns null on empty or
 * unparseable input. formatFullDate renders a full date and time, and timeAgo turns a past Date
 * into a relative label or a formatted date. The shared static formatters use English month names
 * and the default time zone, while the parsers build a new formatter on every call.
 */
package app.ui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {

    public static final DateUtils instance = null;

    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.ENGLISH);
    /**
     * yearAgoFormat shows day, short month, year and time, with no space before AM/PM;
     * monthAgoFormat drops the year and spells the month in full.
     */
    public static final SimpleDateFormat yearAgoFormat = new SimpleDateFormat("dd MMM yyyy 'at' h:mma",
            Locale.ENGLISH);
    public static final SimpleDateFormat monthAgoFormat = new SimpleDateFormat("dd MMMM 'at' h:mma",
            Locale.ENGLISH);
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.ENGLISH);

    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mma", Locale.ENGLISH);
    public static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy",
            Locale.ENGLISH);

    /**
     * A new formatter is built per call; unlike yearAgoFormat, it puts a space before the AM/PM
     * marker, and a null timestamp gives an empty string.
     */
    public static final String formatFullDate(Date timeStamp) {
        return timeStamp != null
                ? new SimpleDateFormat("dd MMM yyyy 'at' h:mm a", Locale.ENGLISH).format(timeStamp)
                : "";
    }

    /**
     * Null or empty input returns null without parsing. Text that fails to match is caught, and
     * null is returned. The Z is matched as a literal, so the result is in UTC only because the
     * time zone is set explicitly below.
     */
    public static final Date parseIsoDate(String date) {
        Date result = null;
        if (!(date == null || date.length() == 0)) {
            TimeZone timeZone = TimeZone.getTimeZone("UTC");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.ENGLISH);
            dateFormat.setTimeZone(timeZone);
            try {
                result = dateFormat.parse(date);
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Same contract as parseIsoDate, but the pattern has a space instead of T and no milliseconds;
     * it is also read as UTC.
     */
    public static final Date parseDateTime(String date) {
        Date result = null;
        if (!(date == null || date.length() == 0)) {
            TimeZone timeZone = TimeZone.getTimeZone("UTC");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.ENGLISH);
            dateFormat.setTimeZone(timeZone);
            try {
                result = dateFormat.parse(date);
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    public static final String timeAgo(Date postDate) {
        if (postDate == null) {
            return "";
        } else {
            String result = "";
            try {
                Calendar calendar = Calendar.getInstance();
                Date currentDate = calendar.getTime();
                // Whole days are taken first, then the remainder is split into hours and minutes;
                // 26 hours 30 minutes gives days 1, hours 2, minutes 30.
                long different = currentDate.getTime() - postDate.getTime();
                long secondsInMilli = 1000L;
                long minutesInMilli = secondsInMilli * (long) 60;
                long hoursInMilli = minutesInMilli * (long) 60;
                long daysInMilli = hoursInMilli * (long) 24;
                long elapsedDays = different / daysInMilli;
                different %= daysInMilli;
                long elapsedHours = different / hoursInMilli;
                different %= hoursInMilli;
                long elapsedMinutes = different / minutesInMilli;
                different %= minutesInMilli;
                String displayDate = "";
                // A different calendar year always shows the full date with the year.
                if (!yearFormat.format(postDate).equals(yearFormat.format(currentDate))) {
                    displayDate = yearAgoFormat.format(postDate);
                } else if (!yearFormat.format(postDate).equals(yearFormat.format(currentDate))
                        || monthFormat.format(postDate).equals(monthFormat.format(currentDate))) {
                    // A gap of more than one day shows the date; exactly one day shows "1 day
                    // ago"; less than a day shows "3 hours ago" for 3h40m and "1 hour ago" for
                    // 1h59m. Zero or one minute, or a future date with negative parts, shows "just
                    // now".
                    if (elapsedDays > (long) 1) {
                        displayDate = String.valueOf(
                                elapsedDays > (long) 31 ? yearAgoFormat.format(postDate) : monthAgoFormat.format(postDate));
                    } else if (elapsedDays == (long) 1) {
                        displayDate = (new StringBuilder()).append(elapsedDays).append(" day ago").toString();
                    } else if (elapsedHours > (long) 1) {
                        displayDate = (new StringBuilder()).append(elapsedHours).append(" hours ago").toString();
                    } else if (elapsedHours == (long) 1) {
                        displayDate = (new StringBuilder()).append(elapsedHours).append(" hour ago").toString();
                    } else if (elapsedMinutes <= (long) 1) {
                        displayDate = "just now";
                    } else {
                        displayDate = (new StringBuilder()).append(elapsedMinutes).append(" minutes ago").toString();
                    }
                } else {
                    // Same year but a different month shows the date without the year, whatever
                    // the elapsed time.
                    displayDate = monthAgoFormat.format(postDate);
                }
                result = displayDate;
            } catch (NullPointerException ex) {
                ex.getMessage();
            }
            // If a NullPointerException was caught above, result is still the empty string.
            return result;
        }
    }

}

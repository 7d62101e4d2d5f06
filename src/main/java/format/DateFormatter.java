/*
 * Turns dates into display text: relative last-update labels, hh:mm:ss countdowns, hour labels,
 * and times with a zone offset. formatLastUpdate relies on elapsedSince, which measures wall-clock
 * time from a date to now in the default zone. It then picks a label by the largest whole unit
 * that has passed. Localised strings come from Android resources through the Context argument.
 */
package format;

import android.content.Context;

import views.BundleDumper;

import by.dorrinix.advert.R;
import by.dorrinix.abtest.util.DateUtils;
import by.dorrinix.abtest.util.Locales;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.util.PluralFormatter;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

public abstract class DateFormatter {
    static public final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locales.RU_BY);

    /**
     * A date on yesterday's calendar day wins over the elapsed-time checks. For example, at 01:00
     * an update at 22:00 the day before reads as yesterday, though only three hours passed.
     * Otherwise days are tried, then hours, then minutes: 3h20m gives the plural hours string for
     * 3.
     */
    static public String formatLastUpdate(Context context, Date date) {
        if (date == null) return "";

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);

        String lastUpdate;
        if (yesterday.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == dateCalendar.get(Calendar.DAY_OF_YEAR)) {
            lastUpdate = context.getString(R.string.last_advert_update_yesterday,
                    DateUtils.timeFormat.format(date));
        } else {
            Duration period = elapsedSince(date);
            if ((period != null ? period.toDays() : 0L) > 0) {
                lastUpdate = DateUtils.dateFormat.format(date);
            } else if ((period != null ? period.toHours() : 0L) > 0) {
                int hours = period != null ? (int) period.toHours() : 0;
                lastUpdate = PluralFormatter.formatPluralDefault(context, hours,
                        R.string.last_advert_update_one_hour,
                        R.string.last_advert_update_few_hours,
                        R.string.last_advert_update_many_hours, 0, null, 96);
            } else if ((period != null ? period.toMinutes() : 0L) > 0) {
                int minutes = period != null ? (int) period.toMinutes() : 0;
                lastUpdate = PluralFormatter.formatPluralDefault(context, minutes,
                        R.string.last_advert_update_one_minute,
                        R.string.last_advert_update_few_minutes,
                        R.string.last_advert_update_many_minutes, 0, null, 96);
            } else {
                // A negative duration means the date lies after now. That case gets a full date
                // from BundleDumper instead of the under-a-minute text.
                if ((period != null ? period.getSeconds() : 0L) >= 0) {
                    lastUpdate = context.getString(R.string.last_advert_update_less_then_minute);
                } else {
                    lastUpdate = BundleDumper.formatDate(context, date);
                }
            }
        }
        return lastUpdate;
    }

    /**
     * The difference is truncated toward zero to whole seconds, so anything under a second gives
     * 00:00:00. Hours do not wrap at 24: 3725 s gives 01:02:05 and 90000 s gives 25:00:00. Both
     * dates must be non-null, since getTime is called on each.
     */
    static public String formatCountdown(Date future, Date past) {
        long diffInMillis = future.getTime() - past.getTime();
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillis);

        if (totalSeconds >= 0) {
            long hours = totalSeconds / 3600;
            long mins = (totalSeconds % 3600) / 60;
            long secs = totalSeconds % 60;
            return String.format("%02d:%02d:%02d", hours, mins, secs);
        } else {
            // A moment already passed is shown as a zero countdown
            return formatCountdown(future, future);
        }
    }

    /**
     * Locale.US keeps ASCII digits. The hour is not range-checked, so 7 gives 07:00 and 25 gives
     * 25:00.
     */
    static public String formatHourLabel(int hour) {
        return String.format(Locale.US, "%02d:00", hour);
    }

    /**
     * Only the hour and minute of date reach the output; today's date just completes the
     * LocalDateTime. The appended offset is the default zone's offset at the current moment, not
     * at date.
     */
    static public String formatTimeWithZone(Date date) {
        LocalDate nowServer = LocalDate.now();
        LocalTime timeServer = LocalTime.of(DateUtils.getHour(date),
                DateUtils.toZonedDateTime(date).getMinute());
        LocalDateTime dateTimeServer = LocalDateTime.of(nowServer, timeServer);
        String zone = new SimpleDateFormat("ZZZZZ", Locale.getDefault())
                .format(System.currentTimeMillis());

        String time = String.format("%02d:%02d", dateTimeServer.getHour(), dateTimeServer.getMinute());
        return time + zone;
    }

    // Time passed from the given date until now in the system default zone.
    static public Duration elapsedSince(Date date) {
        if (date == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Clock clock = Clock.system(ZoneId.systemDefault());
        Duration period;
        long currentTimeMillis = System.currentTimeMillis();
        // floorDiv and floorMod keep the nanosecond part within 0..999,999,000, even for times
        // before 1970. now keeps millisecond precision while the date side below is cut to whole
        // seconds. For example, a date at 10:15:30.750 and now at 10:20:00.200 give 4m30.2s.
        long epochSeconds = Math.floorDiv(currentTimeMillis, 1000L);
        ZonedDateTime now = ZonedDateTime.ofInstant(
                Instant.ofEpochSecond(epochSeconds,
                        Math.floorMod(currentTimeMillis, 1000) * 1000000),
                clock.getZone());

        // Calendar months are zero-based, hence the +1. Duration.between converts now to its local
        // date-time, so both sides are compared as wall-clock times in the default zone.
        LocalDateTime localDateTimeServer = LocalDateTime.of(
                LocalDate.of(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)),
                LocalTime.of(calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)
                ));
        period = Duration.between(localDateTimeServer, now);
        return period;
    }
}

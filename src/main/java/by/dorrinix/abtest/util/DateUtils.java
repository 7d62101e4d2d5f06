/*
 * Converts between java.util.Date and LocalDateTime in the device's default time zone. It also
 * builds Dates for the current time, the current time shifted by hours, and a time of day on
 * today's date. now, nowWithOffset and parseDate build a LocalDateTime and turn it back into a
 * Date through toDate, and getHour reads through toZonedDateTime, so each result depends on
 * ZoneId.systemDefault() at call time.
 */
package by.dorrinix.abtest.util;

import java.text.SimpleDateFormat;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;
import java.util.Date;
import ui.ObjectStringHelper;

import kotlin.jvm.internal.Intrinsics;
import format.FormatHelpers;

public abstract class DateUtils {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locales.RU_BY);
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locales.RU_BY);
    public static final SimpleDateFormat dateTimeRuFormat = new SimpleDateFormat("dd.MM.yyyy в HH:mm", Locales.RU_BY);
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locales.RU_BY);

    public static final SimpleDateFormat dayMonthFormat = new SimpleDateFormat("d MMMM", Locales.RU_BY);
    public static final SimpleDateFormat dayMonthYearFormat = new SimpleDateFormat("dd MMMM yyyy", Locales.RU_BY);

    /**
     * Set to true in the static initializer, so now() takes the local date-time round trip.
     */
    public static final boolean useServerTime;

    public static Date toDate(LocalDateTime localDateTime) {
        // A null preferred offset makes ofLocal pick the earlier offset in an autumn overlap and
        // push a spring-gap time forward by the gap length, so every LocalDateTime maps to an
        // instant.
        ZonedDateTime zoned = ZonedDateTime.ofLocal(localDateTime, ZoneId.systemDefault(), null);
        Instant instant = Instant.ofEpochSecond(zoned.toEpochSecond(), zoned.toLocalTime().getNano());
        try {
            // toEpochMilli throws ArithmeticException for instants outside the long millisecond
            // range, and that is rethrown as IllegalArgumentException.
            return new Date(instant.toEpochMilli());
        } catch (ArithmeticException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static LocalDateTime toZonedDateTime(Date date) {
        long time;
        // A null date becomes epoch 0 (1970-01-01T00:00 UTC shifted by the zone's offset) instead
        // of throwing.
        if (date != null) {
            time = date.getTime();
        } else {
            time = 0L;
        }
        // floorDiv and floorMod keep the nanoseconds non-negative before 1970: -1 ms gives second
        // -1 and 999000000 nanoseconds.
        long seconds = Math.floorDiv(time, 1000L);
        Instant instant = Instant.ofEpochSecond(seconds, Math.floorMod(time, 1000) * 1000000);
        ZoneId zone = ZoneId.systemDefault();
        FormatHelpers.requireNonNull(instant, "instant");
        FormatHelpers.requireNonNull(zone, "zone");
        ZoneOffset offset = zone.getRules().getOffset(instant);
        return LocalDateTime.ofEpochSecond(instant.getEpochSecond(), instant.getNano(), offset);
    }

    public static Date now() {
        Date date;
        if (useServerTime) {
            Clock clock = Clock.system(ZoneId.systemDefault());
            long currentTimeMillis = System.currentTimeMillis();
            long seconds = Math.floorDiv(currentTimeMillis, 1000L);
            Instant instant = Instant.ofEpochSecond(seconds, Math.floorMod(currentTimeMillis, 1000) * 1000000);
            ZoneOffset offset = clock.getZone().getRules().getOffset(instant);
            // Wall-clock time goes back through toDate, so the result matches the current instant
            // to the millisecond, except in an autumn overlap, where toDate picks the earlier
            // offset.
            date = toDate(LocalDateTime.ofEpochSecond(instant.getEpochSecond(), instant.getNano(), offset));
        } else {
            date = new Date();
        }
        return date;
    }

    public static Date nowWithOffset(Integer offsetInHours) {
        Clock clock = Clock.system(ZoneId.systemDefault());
        long currentTimeMillis = System.currentTimeMillis();
        long seconds = Math.floorDiv(currentTimeMillis, 1000L);
        Instant instant = Instant.ofEpochSecond(seconds, Math.floorMod(currentTimeMillis, 1000) * 1000000);
        ZoneOffset offset = clock.getZone().getRules().getOffset(instant);
        return toDate(LocalDateTime
                .ofEpochSecond(instant.getEpochSecond(), instant.getNano(), offset)
                .plusHours(offsetInHours != null ? offsetInHours.intValue() : 0)
        );
    }

    public static Date parseDate(String time) {
        Intrinsics.checkNotNullParameter(time, "time");
        // Accepts HH:mm with optional seconds and fraction, such as "14:30" or "14:30:15.5".
        DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_TIME;
        FormatHelpers.requireNonNull(formatter, "formatter");
        TemporalQuery<LocalTime> query = LocalTime::from;
        Object parsedTime;
        try {
            TemporalAccessor parse = formatter.parse(time);
            parsedTime = query.queryFrom(parse);
        } catch (DateTimeParseException e2) {
            throw e2;
        } catch (RuntimeException ex) {
            String shown;
            // Text over 64 characters is cut to 64 plus "..." in the message only. The exception
            // still carries the full input.
            if (time.length() > 64) {
                shown = time.subSequence(0, 64).toString() + "...";
            } else {
                shown = time.toString();
            }
            throw new DateTimeParseException(ObjectStringHelper.concat("Text '", shown, "' could not be parsed: ")
                    .append(ex.getMessage()).toString(), time, 0, ex);
        }
        // "14:30" becomes today's date at 14:30 in the default zone.
        return toDate(LocalDateTime.of(LocalDate.now(), (LocalTime) parsedTime));
    }

    public static int getHour(Date date) {
        // Hour 0–23 in the default zone. A null date gives the epoch's hour there.
        return toZonedDateTime(date).getHour();
    }

    static {
        boolean mustHaveServerTime = true;
        useServerTime = mustHaveServerTime;
    }
}

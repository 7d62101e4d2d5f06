/*
 * Base for zoned date-times, built from subclass accessors for the date, local date-time, time,
 * offset and zone. Ordering goes by instant first: epoch seconds, then nano-of-second, then the
 * local date-time, then the zone id string. Queries for zone, offset, date and time are answered
 * from the same accessors. In int field access, the offset field is read from the offset and most
 * other fields from the local date-time.
 */
package chrono;

import datetime.LocalDateTime;
import datetime.LocalTime;
import datetime.ServerClock;
import datetime.ZoneId;
import datetime.ZoneOffset;

import temporal.ChronoUnit;
import temporal.SupportedField;
import temporal.TemporalException;
import temporal.TemporalField;
import temporal.TemporalFields;
import temporal.TemporalQuery;

import app.temporal.AbstractDateTimeAccessor;

public abstract class ChronoZonedDateTime extends AbstractDateTimeAccessor implements Comparable {
  public abstract ServerClock getChronology();

  public abstract LocalDateTime getLocalDate();

  public abstract LocalTime getLocalTime();

  public abstract ZoneOffset getOffset();

  public abstract ZoneId getZone();

  @Override
  public final int compareTo(Object other) {
    ChronoZonedDateTime otherZDT = (ChronoZonedDateTime) other;
    // Instants are compared first, so two values at the same moment in different zones are ordered
    // only by the later keys.
    int cmp = Long.compare(toEpochSecond(), otherZDT.toEpochSecond());
    if (cmp != 0) {
      return cmp;
    }
    // When the epoch seconds are equal, the nano-of-second difference breaks the tie.
    int cmp2 = getLocalTime().getNano() - otherZDT.getLocalTime().getNano();
    if (cmp2 != 0) {
      return cmp2;
    }
    int cmp3 = getLocalDate().compareDateTime(otherZDT.getLocalDate());
    if (cmp3 != 0) {
      return cmp3;
    }
    // Zone ids compare as strings, so values with equal instants and equal local date-times still
    // differ by zone.
    int cmp4 = getZone().getId().compareTo(otherZDT.getZone().getId());
    if (cmp4 != 0) {
      return cmp4;
    }
    getChronology().getClass();
    IsoChronology abstractChronology = IsoChronology.INSTANCE;
    otherZDT.getChronology().getClass();
    abstractChronology.getClass();
    return 0;
  }

  public final long toEpochSecond() {
    // The date accessor supplies the epoch day; local seconds minus offset seconds give UTC
    // seconds. For example, epoch day 0 at 02:00 with an offset of +7200 gives 0 + 7200 - 7200 =
    // 0.
    return (getChronology().getEpochDay() * 86400) + getLocalTime().toSecondOfDay() - ((long) getOffset().getTotalSeconds());
  }

  @Override
  public Object query(TemporalQuery query) {
    // Both zone queries return the zone itself, unlike the offset query further down.
    if (query == TemporalFields.ZONE_ID || query == TemporalFields.ZONE) {
      return getZone();
    }
    if (query == TemporalFields.CHRONOLOGY) {
      getChronology().getClass();
      return IsoChronology.INSTANCE;
    } else if (query == TemporalFields.PRECISION) {
      return ChronoUnit.NANOS;
    } else {
      if (query == TemporalFields.OFFSET) {
        return getOffset();
      }
      if (query == TemporalFields.LOCAL_DATE) {
        return ServerClock.ofEpochDay(getChronology().getEpochDay());
      }
      if (query == TemporalFields.LOCAL_TIME) {
        return getLocalTime();
      }
      return super.query(query);
    }
  }

  @Override
  public int get(TemporalField field) {
    if (!(field instanceof SupportedField)) {
      return super.get(field);
    }
    // Ordinal 28 does not fit in an int; ordinal 29 is the offset in seconds.
    switch (((SupportedField) field).ordinal()) {
      case 28:
        throw new TemporalException(kotlin.reflect.jvm.internal.impl.load.java.lazy.types.b_2.h("Field too large for an int: ", field));
      case 29:
        return getOffset().getTotalSeconds();
      default:
        // Each remaining field is read from the local date-time, whatever the offset is.
        return getLocalDate().get(field);
    }
  }
}

/*
 * Base for date-times that have no zone. Queries are answered from the date and time parts that
 * subclasses supply. An instant in epoch seconds can be derived once an offset is given.
 */
package chrono;

import datetime.LocalTime;
import datetime.ServerClock;
import datetime.ZoneOffset;

import temporal.ChronoUnit;
import temporal.Temporal;
import temporal.TemporalFields;
import temporal.TemporalQuery;

import app.temporal.AbstractDateTimeAccessor;
import format.FormatHelpers;

public abstract class ChronoDateTime extends AbstractDateTimeAccessor implements Temporal, Comparable {
  @Override
  public Object query(TemporalQuery query) {
    if (query == TemporalFields.CHRONOLOGY) {
      getDate().getClass();
      return IsoChronology.INSTANCE;
    } else if (query == TemporalFields.PRECISION) {
      return ChronoUnit.NANOS;
    } else {
      if (query == TemporalFields.LOCAL_DATE) {
        return ServerClock.ofEpochDay(getDate().getEpochDay());
      }
      if (query == TemporalFields.LOCAL_TIME) {
        return getTime();
      }
      // No zone or offset is held, so these queries answer null.
      if (query != TemporalFields.ZONE && query != TemporalFields.ZONE_ID && query != TemporalFields.OFFSET) {
        return super.query(query);
      }
      return null;
    }
  }

  public final long toEpochSecond(ZoneOffset offset) {
    FormatHelpers.requireNonNull(offset, "offset");
    // Days times 86400, plus the second of the day, minus the offset. For example, epoch day 1 at
    // 01:00 with an offset of +3600 gives 86400 + 3600 - 3600 = 86400.
    return (getDate().getEpochDay() * 86400) + getTime().toSecondOfDay() - ((long) offset.getTotalSeconds());
  }

  public abstract ServerClock getDate();

  public abstract LocalTime getTime();
}

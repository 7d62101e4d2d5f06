/*
 * Base for date-only temporals. Standard queries are answered from the subclass's epoch day,
 * reporting the ISO chronology and day precision.
 */
package chrono;

import datetime.ServerClock;

import temporal.ChronoUnit;
import temporal.Temporal;
import temporal.TemporalField;
import temporal.TemporalFields;
import temporal.TemporalQuery;

import app.temporal.AbstractDateTimeAccessor;

public abstract class ChronoDate extends AbstractDateTimeAccessor implements Temporal, Comparable {
  @Override
  public Object query(TemporalQuery query) {
    if (query == TemporalFields.CHRONOLOGY) {
      return IsoChronology.INSTANCE;
    }
    if (query == TemporalFields.PRECISION) {
      return ChronoUnit.DAYS;
    }
    if (query == TemporalFields.LOCAL_DATE) {
      return ServerClock.ofEpochDay(getEpochDay());
    }
    // A date holds no time, zone or offset, so these four queries answer null. Every other query
    // goes to the parent accessor.
    if (query != TemporalFields.LOCAL_TIME && query != TemporalFields.ZONE && query != TemporalFields.ZONE_ID && query != TemporalFields.OFFSET) {
      return super.query(query);
    }
    return null;
  }

  public abstract long getEpochDay();

  @Override
  public abstract boolean isSupported(TemporalField field);
}

/*
 * Resolves which chronology a temporal uses and merges resolved field values into a shared map. A
 * temporal that reports no chronology falls back to the ISO singleton. A field may be stored again
 * only with the value it already holds; a different value throws.
 */
package chrono;

import datetime.DateTimeException;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import temporal.FieldAccessor;
import temporal.SupportedField;
import temporal.TemporalFields;
import format.FormatHelpers;

public abstract class AbstractChronology implements Comparable {
  private static final ConcurrentHashMap id_Map = new ConcurrentHashMap();
  private static final ConcurrentHashMap cal_Map = new ConcurrentHashMap();

  static {
    // Probes for Unicode locale extension support; failure is ignored.
    try {
      Locale.class.getMethod("getUnicodeLocaleType", String.class);
    } catch (Throwable th) {
    }
  }

  public static AbstractChronology from(FieldAccessor temporal) {
    FormatHelpers.requireNonNull(temporal, "temporal");
    AbstractChronology chrono = (AbstractChronology) temporal.query(TemporalFields.CHRONOLOGY);
    // A null answer to the CHRONOLOGY query means the temporal names no calendar, so ISO is
    // assumed.
    return chrono != null ? chrono : IsoChronology.INSTANCE;
  }

  public static void updateFieldValue(HashMap map, SupportedField field, long value) {
    Long existing = (Long) map.get(field);
    // Repeating a value is allowed: with 5 already stored for a field, putting 5 again succeeds,
    // while putting 6 throws DateTimeException.
    if (existing == null || existing.longValue() == value) {
      map.put(field, Long.valueOf(value));
      return;
    }
    throw new DateTimeException("Invalid state, field: " + field + " " + existing + " conflicts with " + field + " " + value);
  }

  @Override
  public final int compareTo(Object obj) {
    ((AbstractChronology) obj).getClass();
    return 0;
  }

  @Override
  public final boolean equals(Object chrono) {
    if (this == chrono) {
      return true;
    }
    if (chrono instanceof AbstractChronology) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // XORs the class hash with a fixed constant, so all instances of one subclass share a single
    // hash value.
    return getClass().hashCode() ^ 0x11c65;
  }

  @Override
  public final String toString() {
    return "ISO";
  }
}

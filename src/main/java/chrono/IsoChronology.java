/*
 * Singleton ISO calendar. Serialization resolves back to its single instance, and it carries the
 * leap-year rule.
 */
package chrono;

import java.io.Serializable;

public final class IsoChronology extends AbstractChronology implements Serializable {
  public static final IsoChronology INSTANCE = new IsoChronology();
  private static final long serialVersionUID = -1440403870442975015L;

  private Object readResolve() {
    return INSTANCE;
  }

  public static boolean isLeapYear(long year) {
    // The low two bits test divisibility by 4, then centuries not divisible by 400 are excluded:
    // 1900 is not a leap year, 2000 is.
    return (3 & year) == 0 && (year % 100 != 0 || year % 400 == 0);
  }
}
